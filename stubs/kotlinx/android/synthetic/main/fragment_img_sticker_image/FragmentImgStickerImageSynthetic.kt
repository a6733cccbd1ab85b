// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout fragment_img_sticker_image: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_img_sticker_image

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val Fragment.rvImage: RecyclerView get() = requireView().findViewById(R.id.rvImage)

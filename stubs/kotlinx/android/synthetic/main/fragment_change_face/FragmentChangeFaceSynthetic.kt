// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout fragment_change_face: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_change_face

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R

val Fragment.imgGrantVip: ImageView get() = requireView().findViewById(R.id.imgGrantVip)
val Fragment.imgTag: ImageView get() = requireView().findViewById(R.id.imgTag)

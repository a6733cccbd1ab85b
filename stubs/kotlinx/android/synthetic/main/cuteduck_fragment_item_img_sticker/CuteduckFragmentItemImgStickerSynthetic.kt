// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout cuteduck_fragment_item_img_sticker (its views are in oblato_fragment_item_img_sticker, which the fragment inflates): each finds its view by id.
package kotlinx.android.synthetic.main.cuteduck_fragment_item_img_sticker

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.rvList)

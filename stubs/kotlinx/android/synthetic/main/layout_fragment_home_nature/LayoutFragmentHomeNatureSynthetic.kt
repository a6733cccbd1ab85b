// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout layout_fragment_home_nature: each finds its view by id.
package kotlinx.android.synthetic.main.layout_fragment_home_nature

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val Fragment.rvList: RecyclerView get() = requireView().findViewById(R.id.rvList)

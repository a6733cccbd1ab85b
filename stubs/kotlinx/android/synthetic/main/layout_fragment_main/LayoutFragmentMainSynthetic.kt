// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout layout_fragment_main: each finds its view by id.
package kotlinx.android.synthetic.main.layout_fragment_main

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.google.android.material.tabs.TabLayout

val Fragment.clNoNetRoot: ConstraintLayout get() = requireView().findViewById(R.id.clNoNetRoot)
val Fragment.imgGrantVip: ImageView get() = requireView().findViewById(R.id.imgGrantVip)
val Fragment.tbHome: TabLayout get() = requireView().findViewById(R.id.tbHome)
val Fragment.vpHome: ViewPager2 get() = requireView().findViewById(R.id.vpHome)

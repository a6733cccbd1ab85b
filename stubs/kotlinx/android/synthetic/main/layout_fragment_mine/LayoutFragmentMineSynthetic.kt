// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout layout_fragment_mine: each finds its view by id.
package kotlinx.android.synthetic.main.layout_fragment_mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.mine.MinePictureListView

/**
 * Unlike Kotlin synthetics, which cache views and give null when the fragment has no view, each
 * read here searches anew, and requireView then throws.
 */
val Fragment.clAbout: ConstraintLayout get() = requireView().findViewById(R.id.clAbout)
val Fragment.clGrantVip: ConstraintLayout get() = requireView().findViewById(R.id.clGrantVip)
val Fragment.clMineStyle: ConstraintLayout get() = requireView().findViewById(R.id.clMineStyle)
val Fragment.clMineWork: ConstraintLayout get() = requireView().findViewById(R.id.clMineWork)
val Fragment.clSetting: ConstraintLayout get() = requireView().findViewById(R.id.clSetting)
val Fragment.ivMessage: ImageView get() = requireView().findViewById(R.id.ivMessage)
val Fragment.minePicList: MinePictureListView get() = requireView().findViewById(R.id.minePicList)
val Fragment.tvGrantVip: TextView get() = requireView().findViewById(R.id.tvGrantVip)
val Fragment.tvMineEdit: TextView get() = requireView().findViewById(R.id.tvMineEdit)
val Fragment.tvVipDes: TextView get() = requireView().findViewById(R.id.tvVipDes)
val Fragment.tv_vip_card_title: TextView get() = requireView().findViewById(R.id.tv_vip_card_title)
val Fragment.viewHasMessage: View get() = requireView().findViewById(R.id.viewHasMessage)

// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout cuteduck_fragment_mine (its views are in oblato_fragment_mine, which the fragment inflates): each finds its view by id.
package kotlinx.android.synthetic.main.cuteduck_fragment_mine

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brimelor.wallpaper.base.custom.CaseNumberTextView
import com.dalritro.pipi.wallpaper.R

val Fragment.appCodeView: CaseNumberTextView get() = requireView().findViewById(R.id.appCodeView)
val Fragment.clAgreement: ConstraintLayout get() = requireView().findViewById(R.id.clAgreement)
val Fragment.clPrivacy: ConstraintLayout get() = requireView().findViewById(R.id.clPrivacy)
val Fragment.clSetting: ConstraintLayout get() = requireView().findViewById(R.id.clSetting)

// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout dialog_img_select_hint: each finds its view by id.
package kotlinx.android.synthetic.main.dialog_img_select_hint.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.tvSure: TextView get() = findViewById(R.id.tvSure)

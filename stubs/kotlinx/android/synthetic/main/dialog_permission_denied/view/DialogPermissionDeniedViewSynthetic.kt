// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout dialog_permission_denied: each finds its view by id.
package kotlinx.android.synthetic.main.dialog_permission_denied.view

import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val View.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val View.tvInfo: TextView get() = findViewById(R.id.tvInfo)
val View.tvSet: TextView get() = findViewById(R.id.tvSet)

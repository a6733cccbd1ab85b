// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout activity_cartoon_change_detail: each finds its view by id.
package kotlinx.android.synthetic.main.activity_cartoon_change_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Activity.ivSet: TextView get() = findViewById(R.id.ivSet)

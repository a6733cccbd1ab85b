// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout activity_making: each finds its view by id.
package kotlinx.android.synthetic.main.activity_making

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.MakingProgressBar

val Activity.flAd: FrameLayout get() = findViewById(R.id.flAd)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Activity.ivImage: ImageView get() = findViewById(R.id.ivImage)
val Activity.makingProgressBar: MakingProgressBar get() = findViewById(R.id.makingProgressBar)
val Activity.tvPass: TextView get() = findViewById(R.id.tvPass)

// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout activity_gender_select: each finds its view by id.
package kotlinx.android.synthetic.main.activity_gender_select

import android.app.Activity
import android.widget.RadioButton
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R

val Activity.imgBoy: RadioButton get() = findViewById(R.id.imgBoy)
val Activity.imgGirl: RadioButton get() = findViewById(R.id.imgGirl)
val Activity.tvEntrance: TextView get() = findViewById(R.id.tvEntrance)
val Activity.tvPass: TextView get() = findViewById(R.id.tvPass)

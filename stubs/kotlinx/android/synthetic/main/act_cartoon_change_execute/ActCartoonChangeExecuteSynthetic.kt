// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout act_cartoon_change_execute: each finds its view by id.
package kotlinx.android.synthetic.main.act_cartoon_change_execute

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R

val Activity.btSave: TextView get() = findViewById(R.id.btSave)
val Activity.cartoonList: RecyclerView get() = findViewById(R.id.cartoonList)
val Activity.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)

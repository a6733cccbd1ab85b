// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout act_art_filter: each finds its view by id.
package kotlinx.android.synthetic.main.act_art_filter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.google.android.material.tabs.TabLayout

val Activity.btSave: TextView get() = findViewById(R.id.btSave)
val Activity.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
val Activity.ivClose: ImageView get() = findViewById(R.id.ivClose)
val Activity.rvFilter: RecyclerView get() = findViewById(R.id.rvFilter)
val Activity.tlCategory: TabLayout get() = findViewById(R.id.tlCategory)

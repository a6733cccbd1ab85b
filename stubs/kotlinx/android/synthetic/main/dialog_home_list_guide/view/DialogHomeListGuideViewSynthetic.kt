// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout dialog_home_list_guide: each finds its view by id.
package kotlinx.android.synthetic.main.dialog_home_list_guide.view

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.dalritro.pipi.wallpaper.R

val View.cdView: CardView get() = findViewById(R.id.cdView)
val View.imgFinger: ImageView get() = findViewById(R.id.imgFinger)
val View.imgPreView: ImageView get() = findViewById(R.id.imgPreView)
val View.vRoot: View get() = findViewById(R.id.vRoot)

// Replaces the Kotlin Android Extensions synthetic accessors (kotlinx.android.synthetic, a compiler plugin that
// cannot run in Maven) for layout act_img_sticker_detail: each finds its view by id.
package kotlinx.android.synthetic.main.act_img_sticker_detail

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.brimelor.base.view.stickerview.ImageMattingView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout

val Activity.flBackground: FrameLayout get() = findViewById(R.id.flBackground)
val Activity.flStickerRoot: FrameLayout get() = findViewById(R.id.flStickerRoot)
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
val Activity.imgMattingView: ImageMattingView get() = findViewById(R.id.imgMattingView)
val Activity.tbCategory: MinAbleTabLayout get() = findViewById(R.id.tbCategory)
val Activity.tvAddImage: TextView get() = findViewById(R.id.tvAddImage)
val Activity.tvConfirm: TextView get() = findViewById(R.id.tvConfirm)
val Activity.vpImage: ViewPager2 get() = findViewById(R.id.vpImage)

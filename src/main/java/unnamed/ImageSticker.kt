/*
 * Builds the sticker's ImageView on demand; each createView call returns a fresh view at the given
 * position.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/** 图片贴纸：一张图，起始放在 ([x], [y]) 像素处，[mirror] 时左右翻转 */
class ImageSticker(
    private val context: Context,
    private val bitmap: Bitmap,
    private val x: Float,
    private val y: Float,
    private val mirror: Boolean
) : Sticker() {
    override fun createView(): View = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setImageBitmap(bitmap)
        // The qualified names are needed because inside apply, bare x and y are the ImageView's
        // own properties.
        x = this@ImageSticker.x
        y = this@ImageSticker.y
        // A scaleX of -1 flips the drawing about the view's pivot, which defaults to its centre,
        // so the position stays put.
        if (mirror) scaleX = -1f
    }
}

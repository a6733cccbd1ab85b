/*
 * Wraps Glide requests bound to the target view; the loadImage, loadRounded, loadRoundImage and
 * loadRoundedImage entries forward to the two load overloads.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** 把图片地址加载进 ImageView：带占位图，或按像素圆角 */
object ImageLoader {
    /**
     * Goes through ImageLoader2, while the load methods call Glide.with on the view directly.
     */
    @JvmStatic
    fun with(context: Context): RequestManager = ImageLoader2.with(context)

    @JvmStatic
    fun load(view: ImageView, url: String?, placeholder: Int, error: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }

    /** [radius] 为圆角像素，0 不裁圆角 */
    @JvmStatic
    fun load(view: ImageView, url: String?, radius: Int = 0) {
        // With radius 12 the image is center-cropped to the view and its corners rounded by 12 px;
        // a radius of 0 or below skips both steps, so no crop is applied either.
        val request = Glide.with(view).load(url)
        (if (radius > 0) request.transform(CenterCrop(), RoundedCorners(radius)) else request).into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Int, error: Int) = load(view, url, placeholder, error)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radius: Int = 0) = load(view, url, radius)

    @JvmStatic
    fun loadRounded(view: ImageView, url: String?, radius: Int) = load(view, url, radius)

    @JvmStatic
    fun loadRoundImage(view: ImageView, url: String?, radius: Int) = load(view, url, radius)

    @JvmStatic
    fun loadRoundedImage(view: ImageView, url: String?, radius: Int) = load(view, url, radius)
}

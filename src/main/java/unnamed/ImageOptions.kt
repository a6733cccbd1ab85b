/*
 * Two unrelated option sets for two image libraries; the Glide options are set in the constructor.
 */
package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nostra13.universalimageloader.core.DisplayImageOptions

/** 图片加载选项：Glide 请求用居中裁剪并缓存；广告图（Universal Image Loader）用 [getDefaultOptions] */
class ImageOptions : RequestOptions() {
    init {
        // Applied in init, so every new ImageOptions starts center-cropped, caching both source
        // and transformed images on disk.
        centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    companion object {
        @JvmStatic
        fun getDefaultOptions(): DisplayImageOptions =
            DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()
    }
}

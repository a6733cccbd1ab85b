package unnamed

import android.widget.ImageView

/** 把本地文件加载进图片，[radius] 为圆角像素 */
fun ImageView.loadFile(path: String, radius: Int) = ImageLoader.load(this, path, radius)

/** 把网络图片加载进图片，[radius] 为圆角像素 */
fun ImageView.loadUrl(url: String, radius: Int) = ImageLoader.load(this, url, radius)

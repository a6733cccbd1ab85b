/*
 * Each load call starts a new thread that fetches and decodes the layers one after another, then
 * posts the surviving layers to the main thread.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.content.Context
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerLayout
import java.net.URL

/**
 * 在后台下载贴纸模板各图层的图，就绪后在主线程交给回调，并带回本次加载的 [id]；下载不到的图层略去
 */
class ImgStickerLayoutLoader(
    context: Context,
    private val stickerBean: ImgStickerBean,
    private val id: String
) {
    interface Callback {
        fun onLoaded(layers: List<ImgStickerLayout>, id: String)
    }

    fun load(callback: Callback) {
        Thread {
            // A layer whose fetch throws or whose decode gives null is dropped; a decoded bitmap
            // is stored on the layer object itself, so stickerBean's layers change.
            val layers = stickerBean.layoutInfos.filter { layer ->
                runCatching { URL(layer.url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                    ?.also { layer.bitmap = it } != null
            }
            // id comes back unchanged so the receiver can match results to its request.
            Handler(Looper.getMainLooper()).post { callback.onLoaded(layers, id) }
        }.start()
    }
}

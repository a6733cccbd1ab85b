/*
 * Gets a font file for the current material, reusing a cached copy when one exists and downloading
 * it otherwise. Call initFontManager before fetchCustomFont, because fontManager is lateinit and
 * reading it first throws. fetchCustomFont wraps a network scope in a suspend call. It returns
 * null when material is null or when the scope fails.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.edit

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.bean.LastNameAvatarMaterial
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.DownloadProgressListener
import unnamed.FontManager
import unnamed.StringDecoder
import unnamed.hasText

class LastNameAvatarEditVM : ViewModel() {

    var material: LastNameAvatarMaterial? = null

    private lateinit var fontManager: FontManager

    fun initFontManager(context: Context) {
        fontManager = FontManager(context)
    }

    suspend fun fetchCustomFont(): File? = suspendCoroutine { continuation ->
        scopeNetLife {
            if (material == null) {
                continuation.resume(null)
                // Each branch returns right after resuming, because resuming the same continuation
                // a second time throws.
                return@scopeNetLife
            }
            // 获取字体名称
            val fontName = material?.resourceUrl?.split(StringDecoder.decode(""))?.lastOrNull()

            // 检查本地缓存
            if (fontName.hasText()) {
                val cachedFile = fontManager.getFontFile(fontName ?: "")
                if (cachedFile != null) {
                    continuation.resume(cachedFile)
                    return@scopeNetLife
                }
            }

            // 下载字体文件到字体目录
            val fontFile = Get<File>(material?.resourceUrl ?: "") {
                addDownloadListener(DownloadProgressListener())
                // The download is written into the font manager's directory rather than the
                // library's default location.
                setDownloadDir(fontManager.getFontDir())
            }.await()
            continuation.resume(fontFile)
        }.catch {
            // Lookup and download errors end up here and come back as null, so the caller does not
            // get an exception.
            continuation.resume(null)
        }
    }
}

/*
 * Saves a remote image or video into the device album. The public entry points pass a media type
 * to the permission step. If permission is granted, the file is downloaded to a timestamped path
 * under the external cache directory. The downloaded file is then handed to MediaFileChecker, the
 * result goes to the caller's callback, and the cache file is deleted.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.utils.MediaSaveError
import com.brimelor.wallpaper.utils.MediaTyeInfo
import java.io.File

object MediaSaver {

    private fun requestPermissionAndSave(
        context: Context,
        url: String,
        type: MediaTyeInfo,
        callback: MediaSaveCallback
    ) {
        // On denial, a toast is shown and PERMISSION_DETAIN is reported, so no download is
        // attempted.
        PermissionUtils.permission(StringDecoder.decode(""))
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    downloadToFile(context, url, type, callback)
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    callback.onError(MediaSaveError.PERMISSION_DETAIN)
                }
            }).request()
    }

    /**
     * The url parameter is not used. The file name comes from the current time in milliseconds,
     * with a per-type prefix and suffix.
     */
    private fun buildOutputPath(context: Context, type: MediaTyeInfo, url: String): String {
        return "${context.externalCacheDir?.absolutePath}${File.separator}" +
                "${StringDecoder.decode("")}${File.separator}" +
                when (type) {
                    MediaTyeInfo.VIDEO -> StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
                    MediaTyeInfo.IMAGE -> StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
                }
    }

    private fun downloadToFile(context: Context, url: String, type: MediaTyeInfo, callback: MediaSaveCallback) {
        val filePath = buildOutputPath(context, type, url)

        Downloader.download(url, filePath, object : DownloadCallback<String> {
            // Progress is ignored, so the caller only hears about the final outcome.
            override fun onProgress(current: Int, total: Int) {}

            override fun onError() {
                callback.onError(MediaSaveError.DOWNLOAD_FAILED)
            }

            // The file at filePath is deleted only after the callback has run, whether the album
            // save succeeded or failed. The onError path does not delete it.
            override fun onComplete(t: String) {
                val result = when (type) {
                    MediaTyeInfo.IMAGE -> MediaFileChecker.saveImageToAlbum(context, t)
                    MediaTyeInfo.VIDEO -> MediaFileChecker.saveVideoToAlbum(context, t)
                }
                if (result) {
                    callback.onSuccess()
                } else {
                    callback.onError(MediaSaveError.SAVE_FAILED)
                }
                // 删除临时文件
                FileUtils.delete(filePath)
            }
        })
    }

    /**
     * saveVideo and saveImage differ only in the media type they pass on.
     */
    fun saveVideo(
        context: Context,
        url: String,
        callback: MediaSaveCallback
    ) {
        requestPermissionAndSave(context, url, MediaTyeInfo.VIDEO, callback)
    }

    fun saveImage(
        context: Context,
        url: String,
        callback: MediaSaveCallback
    ) {
        requestPermissionAndSave(context, url, MediaTyeInfo.IMAGE, callback)
    }

}

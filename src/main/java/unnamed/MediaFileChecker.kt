/*
 * Copies a local file into the shared MediaStore image or video collection. It inserts a row with
 * the name, MIME type and relative folder, then streams the file's bytes into the Uri the resolver
 * returns. A bitmap is first written to a temporary JPEG in the cache directory, which is deleted
 * after the attempt whatever the result.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** 把本地图片、视频文件存进系统相册（MediaStore），返回是否成功 */
object MediaFileChecker {

    fun saveImageToAlbum(context: Context, path: String): Boolean =
        save(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", Environment.DIRECTORY_PICTURES)

    /** 先把图存成缓存文件（JPEG），再存进相册 */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        // The millisecond timestamp in the name keeps temp files from saves made at different
        // moments apart.
        val file = File(context.cacheDir, "album_${System.currentTimeMillis()}.jpg")
        // JPEG at quality 95 of 100. use closes the stream before the copy below reads the file.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // also deletes the temp file after the save, on success and on failure alike.
        return saveImageToAlbum(context, file.absolutePath).also { file.delete() }
    }

    fun saveVideoToAlbum(context: Context, path: String): Boolean =
        save(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES)

    private fun save(context: Context, path: String, collection: Uri, mimeType: String, dir: String): Boolean = try {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH places the item under the chosen standard folder, for example Pictures
            // for images and Movies for videos.
            put(MediaStore.MediaColumns.RELATIVE_PATH, dir)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(collection, values)
        // True needs three things: a non-null Uri, a source longer than zero bytes (a missing file
        // has length 0) and a non-null output stream. The chain is true only when the copy block
        // ran to its end.
        uri != null && file.length() > 0 && resolver.openOutputStream(uri)?.use { out ->
            file.inputStream().use { it.copyTo(out) }
            true
        } == true
    } catch (e: Exception) {
        // Any exception, for example from an unreadable source, is printed and reported as false.
        e.printStackTrace()
        false
    }
}

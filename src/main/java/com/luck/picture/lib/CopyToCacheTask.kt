/*
 * Copies a picked media item, opened through its smartPath URI, into a new file at targetFilePath.
 * It then reports the result to the callback on the main thread. An instance is a function type,
 * so it runs when invoked.
 */
package com.luck.picture.lib

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.expand.runOnMain
import java.io.File
import java.io.FileOutputStream
import unnamed.CopyCallback

internal class CopyToCacheTask(
    private val localMedia: LocalMedia,
    private val context: Context,
    private val targetFilePath: String,
    private val callBack: CopyCallback<File, Any?>
) : () -> Unit {

    override fun invoke() {
        try {
            val senderUri = Uri.parse(localMedia.smartPath)
            val inputStream = context.contentResolver.openInputStream(senderUri)
            val file = File(targetFilePath)
            val outputStream = FileOutputStream(file)

            // The content is copied in 1024-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(1024)
            var bytesRead: Int

            // A null stream from the resolver throws here and is reported through the catch block
            // below.
            while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            inputStream.close()
            outputStream.close()

            runOnMain {
                callBack.onSuccess(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, whether opening, reading or writing, reaches the callback as
            // onError(null), and the exception is only printed.
            runOnMain {
                callBack.onError(null)
            }
        }
    }
}

/*
 * Reads an image file's pixel width by decoding only its header bounds, returning -1 for a missing
 * file or any exception.
 */
package com.luck.picture.lib

import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import unnamed.StringDecoder

//region 工具函数

/**
 * 读取图片宽度
 *
 * @param fileName 图片路径
 * @return 图片宽度，读取失败返回-1
 */
internal fun readImageWidth(fileName: String): Int {
    var inStream: FileInputStream? = null
    return try {
        val file = File(fileName)
        if (!file.exists()) {
            // Throwing here reuses the catch below, so a missing file gives -1 like any other
            // failure.
            throw IllegalArgumentException(StringDecoder.decode("") + fileName)
        }
        inStream = FileInputStream(file)
        val opts = BitmapFactory.Options().apply {
            // Only the bounds are read; no bitmap memory is allocated.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(inStream, null, opts)
        opts.outWidth
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    } finally {
        // The stream is still null if the file was missing, so there is nothing to close.
        inStream?.close()
    }
}

//endregion

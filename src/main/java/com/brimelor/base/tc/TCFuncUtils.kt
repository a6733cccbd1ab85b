/*
 * Reads a file on a background task, Base64-encodes its bytes and reports success or failure
 * through the callback on the main thread.
 */
package com.brimelor.base.tc

import android.util.Base64
import com.brimelor.wallpaper.base.expand.runOnCached
import com.brimelor.wallpaper.base.expand.runOnMain
import java.io.File
import java.io.FileInputStream
import unnamed.ResultCallback3

object TCFuncUtils {
    fun media2Base64(path: String, media2Base64Call: ResultCallback3) {
        runOnCached {
            try {
                val f = FileInputStream(File(path))
                // The buffer is sized by available(), and only the length that the single read
                // fills gets encoded.
                val buffer = ByteArray(f.available())
                val length = f.read(buffer)
                f.close()
                val base64 = Base64.encodeToString(buffer, 0, length, Base64.DEFAULT)
                runOnMain {
                    media2Base64Call.onSuccess(base64)
                }
            } catch (e: Exception) {
                runOnMain {
                    media2Base64Call.onFailed()
                }
            }
        }
    }
}

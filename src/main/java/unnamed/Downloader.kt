/*
 * Downloads a URL on a new thread with a blocking OkHttp call and writes the body to the file
 * through an 8 KB buffer. Progress and the outcome are posted to a main-thread handler, so every
 * callback runs on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** 下载进度与结果（回到主线程） */
interface DownloadCallback<T> {
    fun onProgress(current: Int, total: Int)
    fun onError()
    fun onComplete(t: T)
}

/** 把地址下载到本地文件，完成时回调文件路径 */
object Downloader {
    private val client by lazy { OkHttpClient() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun download(url: String, filePath: String, callback: DownloadCallback<String>) {
        Thread {
            val ok = try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    // A non-success status or a missing body ends in onError, and no file is
                    // written.
                    if (!response.isSuccessful || body == null) return@use false
                    val file = File(filePath).apply { parentFile?.mkdirs() }
                    // contentLength is -1 when the server sends no length, so total may be -1.
                    val total = body.contentLength().toInt()
                    var current = 0
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                current += n
                                mainHandler.post { callback.onProgress(current, total) }
                            }
                        }
                    }
                    true
                }
            } catch (e: Exception) {
                // Any exception, such as a malformed URL or a dropped connection, becomes a
                // failure instead of ending the thread.
                e.printStackTrace()
                false
            }
            // Posted after the streams and the response are closed, so onComplete sees the whole
            // file.
            mainHandler.post { if (ok) callback.onComplete(filePath) else callback.onError() }
        }.start()
    }
}

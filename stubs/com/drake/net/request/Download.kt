// Stand-in for drake Net's download-to-file: writes a File result's body into the configured dir/name.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.interfaces.Progress
import okhttp3.Response
import java.io.File

fun Response.file(): File {
    val config = request.tag(DownloadConfig::class.java) ?: DownloadConfig()
    val dir = File(config.dir ?: NetConfig.app.filesDir.absolutePath)
    // Without a configured name, this stub takes the URL's last path segment, while Net's download
    // first tries the name from the Content-Disposition header.
    val name = config.name?.takeIf { it.isNotEmpty() }
        ?: request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    dir.mkdirs()
    val file = File(dir, name)
    val body = body ?: return file.apply { writeBytes(ByteArray(0)) }
    val total = body.contentLength()
    var done = 0L
    var last = 0L
    val interval = config.listeners.minOfOrNull { it.interval } ?: 0L
    body.byteStream().use { input ->
        file.outputStream().use { out ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                out.write(buf, 0, n)
                done += n
                val now = System.currentTimeMillis()
                if (config.listeners.isNotEmpty() && now - last >= interval) {
                    last = now
                    config.listeners.forEach { it.onProgress(Progress(done, total, false)) }
                }
            }
        }
    }
    config.listeners.forEach { it.onProgress(Progress(done, total, true)) }
    return file
}

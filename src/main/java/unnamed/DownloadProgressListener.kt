/*
 * Logs each progress update at debug level as bytes received over total bytes.
 */
package unnamed

import com.drake.net.interfaces.Progress
import com.drake.net.interfaces.ProgressListener

/** 把下载进度写进日志 */
class DownloadProgressListener : ProgressListener() {
    override fun onProgress(p: Progress) {
        Logger.debug("DownloadProgressListener", "${p.currentByteCount}/${p.totalByteCount}")
    }
}

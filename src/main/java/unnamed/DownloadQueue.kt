/*
 * Runs queued download tasks one at a time through FileDownloader. enqueue puts a task at the head
 * of the list and starts processing only when idle. processNext takes the head task and skips it
 * if its key was already seen, its url is empty, or it is reusable and its file exists. Otherwise
 * it starts a download whose completed and error callbacks call processNext again, so the chain
 * continues until the list is empty. The running flag and activeKeys are shared by all these
 * paths, and both are touched outside the synchronized list.
 */
package unnamed

import android.text.TextUtils
import com.brimelor.wallpaper.base.DownloadTask
import com.brimelor.wallpaper.base.constants.Tag
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.util.Collections
import java.util.LinkedList

// 下载任务队列管理类
class DownloadQueue {
    // 任务集合，线程安全
    private val tasks: MutableList<DownloadTask> = Collections.synchronizedList(ArrayList())
    // 当前状态
    private var running = false
    /**
     * Keys of tasks already started. Completed tasks keep their key, so a later identical task is
     * skipped until clear(); failed tasks lose theirs.
     */
    private val activeKeys = LinkedList<String>()


    /**
     * Skipped tasks recurse straight into the next one, while started downloads continue from
     * their listener callbacks.
     */
    private fun processNext() {
        val downloadTask = pollTask()
        if (downloadTask == null) { // 所有任务均已结束，重置状态即可再添加任务后继续启动了
            running = false
            return
        }
        running = true // 正在轮询队列任务中
        // A task saving to "/a.jpg" from url "u" gets the key "/a.jpg_u".
        val key = buildKey(downloadTask)
        val url = downloadTask.url
        if (!activeKeys.contains(key) && !TextUtils.isEmpty(url)) {
            activeKeys.add(key)
        } else {
            // 重复或地址为空的下载任务忽略
            log(StringDecoder.decode("") + downloadTask.savePath)
            // 继续下一个
            processNext()
            return
        }
        // 存储路径
        val savePath = downloadTask.savePath
        // 任务复用判定
        if (downloadTask.isReuse && File(savePath).exists()) {
            log(StringDecoder.decode("") + downloadTask.savePath)
            // 继续下一个
            processNext()
            return
        }
        FileDownloader.getImpl()
            // 下载地址
            .create(url)
            // 本地保存路径
            .setPath(savePath)
            .setListener(object : FileDownloadListener() {
                override fun pending(call: BaseDownloadTask?, downloadedBytes: Int, totalBytes: Int) {
                    log(StringDecoder.decode(""))
                }

                override fun progress(call: BaseDownloadTask?, downloadedBytes: Int, totalBytes: Int) {
                    log(StringDecoder.decode("") + url + StringDecoder.decode("") + totalBytes + "/" + downloadedBytes)
                }

                override fun retry(call: BaseDownloadTask?, e: Throwable?, retryCount: Int, downloadedBytes: Int) {

                }

                override fun completed(call: BaseDownloadTask?) {
                    log(StringDecoder.decode("") + url + ")")
                    // 继续下一个
                    processNext()
                }

                override fun error(call: BaseDownloadTask?, e: Throwable?) {
                    log(StringDecoder.decode("") + url)
                    // Dropping the key lets the same savePath and url be enqueued and tried again,
                    // unlike completed tasks.
                    activeKeys.remove(key)
                    // 继续下一个
                    processNext()
                }

                override fun paused(call: BaseDownloadTask?, downloadedBytes: Int, totalBytes: Int) {
                }

                override fun warn(call: BaseDownloadTask?) {
                }

            })
            // 开始进行下载操作
            .start()
    }

    private fun buildKey(task: DownloadTask): String {
        return task.savePath + "_" + task.url
    }


    /**
     * Removes and returns the head task, or returns null when the list is empty.
     */
    private fun pollTask(): DownloadTask? {
        var result: DownloadTask? = null
        val size = tasks.size
        if (size > 0) {
            result = tasks.removeAt(0)
        }
        return result
    }

    private fun log(message: String) {
        Tag.infoTag(message, StringDecoder.decode(""))
    }

    /**
     * Does not reset running or stop a download in flight; that download's callback will still
     * call processNext.
     */
    fun clear() {
        tasks.clear()
        activeKeys.clear()
    }

    /**
     * Inserting at index 0 makes the latest task run next. If A is running and B then C are
     * enqueued, C runs before B once A ends.
     */
    fun enqueue(task: DownloadTask) {
        tasks.add(0, task)
        if (!running) {
            processNext()
        }
    }
}

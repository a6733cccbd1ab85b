/*
 * Posts delayed tasks to the main thread and runs others on a background pool; both the handler
 * and the pool are created on first use.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** 主线程延时任务与后台执行 */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A cached pool reuses idle threads and creates new ones as needed, with no upper limit.
     */
    private val background by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    @JvmStatic
    fun runInBackground(task: Runnable) {
        background.execute(task)
    }
}

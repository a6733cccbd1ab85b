/*
 * Background blocks go to a shared cached pool, which reuses idle threads and adds new ones as
 * needed; all other blocks go through ThreadUtils.runOnUiThread.
 */
package unnamed

import com.blankj.utilcode.util.ThreadUtils
import java.util.concurrent.Executors

/** 执行一段任务：background 为 true 时放到后台线程，否则在主线程 */
object ExecManager {
    private val pool = Executors.newCachedThreadPool()

    fun execute(background: Boolean, block: () -> Unit) {
        if (background) pool.execute(block) else ThreadUtils.runOnUiThread(block)
    }
}

/*
 * A plain ArrayList shared without locking; because track skips a view already listed, one untrack
 * call removes it.
 */
package unnamed

import android.view.View

/** 记录正在关闭的弹窗：开始关闭时登记，关闭完成后移除 */
object PopupTracker {
    val closing = ArrayList<View>()

    fun track(popup: View) {
        if (!closing.contains(popup)) closing.add(popup)
    }

    fun untrack(popup: View) {
        closing.remove(popup)
    }
}

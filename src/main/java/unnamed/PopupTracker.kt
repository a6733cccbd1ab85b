package unnamed

import android.view.View

/** 记录正在显示的弹窗，显示时登记，关闭时移除 */
object PopupTracker {
    val showing = ArrayList<View>()

    fun track(popup: View) {
        if (!showing.contains(popup)) showing.add(popup)
    }

    fun untrack(popup: View) {
        showing.remove(popup)
    }
}

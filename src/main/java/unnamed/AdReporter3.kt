/*
 * Holds one loading popup in a shared field. show first dismisses the held dialog, then puts a new
 * LoadingDialog on the top activity through XPopup, with back press and outside taps set not to
 * close it. dismiss clears the field, so a repeat call does nothing. Every alias maps to show or
 * dismiss.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.brimelor.wallpaper.base.LoadingDialog
import com.lxj.xpopup.XPopup

/**
 * 全局加载框：在当前界面上显示 [LoadingDialog]（可带文字），关闭时收起。
 * 各处以不同的名字调用显示与关闭。
 */
object AdReporter3 {
    private var dialog: LoadingDialog? = null

    @JvmStatic
    fun show(text: String = "") {
        // With no top activity, show returns before dismissing, so a dialog already up stays open.
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        dismiss()
        dialog = LoadingDialog(activity, text).also {
            XPopup.Builder(activity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(it)?.show()
        }
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        // Cleared so a later dismiss or show won't touch the closed dialog.
        dialog = null
    }

    fun report(text: String = "") = show(text)
    fun reportRequest() = show()
    fun reportEntry() = show()
    fun showLoading() = show()
    fun start(text: String) = show(text)
    fun startLoad(text: String) = show(text)

    fun reportEvent() = dismiss()
    fun reportClick() = dismiss()
    fun reportFinished() = dismiss()
    fun reportEnd() = dismiss()
    fun finishReport() = dismiss()
    fun finish() = dismiss()
    fun flush() = dismiss()
    fun close() = dismiss()
    fun complete() = dismiss()
    fun track() = dismiss()
    fun dismissLoading() = dismiss()
    fun dismissProgress() = dismiss()
    fun hideLoading() = dismiss()
    fun stopLoading() = dismiss()
}

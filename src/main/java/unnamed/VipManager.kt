/*
 * Singleton that tracks a once-per-day check through a date stored in shared preferences and keeps
 * in-memory enabled and pending-refresh flags. It also downloads a file to a fixed path under the
 * app's external files directory and picks which VIP dialog to show. shouldCheckToday compares the
 * stored date with today's date, and saveTodayDate records today so later checks that day return
 * false. Reading a stored date from an earlier day also switches enabled off as a side effect.
 * Neither flag is persisted, so both reset when the process restarts.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import com.dalritro.pipi.wallpaper.vip.dialog.GrantVipDialog
import com.dalritro.pipi.wallpaper.vip.dialog.VipStateDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VipManager {

    /**
     * Preferences key under which saveTodayDate stores the last check date.
     */
    private val lastDateKey = StringDecoder.decode("")
    private var pendingRefresh = false

    @JvmField
    val vipFileName = StringDecoder.decode("")

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        VipManager.enabled = enabled
    }

    /**
     * Returns true only when a non-empty stored date equals today's formatted date. A stored date
     * from another day also clears enabled, so calling shouldCheckToday can change what isEnabled
     * returns.
     */
    private fun isDateSavedToday(): Boolean {
        val date = SPUtils.getInstance().getString(lastDateKey)
        if (TextUtils.isEmpty(date)) {
            return false
        }
        return if (date == getTodayDate()) {
            true
        } else {
            enabled = false
            false
        }
    }

    private fun getTodayDate(): String {
        // Builds a new formatter on each call, so the result follows the device clock and default
        // time zone at the moment of the call.
        return SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(Date())
    }

    fun markPendingRefresh() {
        pendingRefresh = true
    }

    fun shouldCheckToday() = !isDateSavedToday()

    fun saveTodayDate() {
        SPUtils.getInstance().put(lastDateKey, getTodayDate())
    }

    /**
     * If getExternalFilesDir returns null, the ?. call yields null and the string template writes
     * the literal text null at the start of the path.
     */
    private fun getFilePath(context: Context) =
        "${context.getExternalFilesDir(StringDecoder.decode(""))?.absolutePath}${File.separator}${StringDecoder.decode("")}"

    /**
     * Removes any earlier file at the target path before starting, so getExistingFile cannot
     * return the previous copy while this download runs.
     */
    fun downloadFile(context: Context, url: String, onComplete: Callback2<Unit>) {
        val filePath = getFilePath(context)
        val old = File(filePath)
        if (old.exists()) {
            old.delete()
        }
        FileDownloader.getImpl()
            .create(url)
            .setPath(filePath)
            .setListener(object : FileDownloadListener() {
                override fun warn(call: BaseDownloadTask?) {
                }

                override fun completed(call: BaseDownloadTask?) {
                    Tag.logMessage(StringDecoder.decode("") + url + ")", StringDecoder.decode(""))
                    // Both completion and error invoke the same callback with no status, so the
                    // caller must use getExistingFile to learn whether a file arrived.
                    onComplete.invoke()
                }

                override fun error(call: BaseDownloadTask?, e: Throwable?) {
                    Tag.logMessage(StringDecoder.decode("") + url + ")", StringDecoder.decode(""))
                    onComplete.invoke()
                }

                override fun pending(call: BaseDownloadTask?, current: Int, total: Int) {
                }

                override fun progress(call: BaseDownloadTask?, current: Int, total: Int) {
                }

                override fun paused(call: BaseDownloadTask?, current: Int, total: Int) {
                }

            })
            .start()
    }

    /**
     * Returns the file only when it exists at the computed path; otherwise it returns null.
     */
    fun getExistingFile(context: Context): File? {
        val file = File(getFilePath(context))
        return if (file.exists()) {
            file
        } else {
            null
        }
    }

    fun isEnabled() = enabled

    fun isPendingRefresh() = pendingRefresh
    fun clearPendingRefresh() {
        pendingRefresh = false
    }

    /**
     * 显示vip信息提示弹窗
     * @param callback vip弹窗回调 VipCallback
     */
    fun showVipDialog(
        activity: Activity,
        options: VipViewCommon.GrantOptions = VipViewCommon.GrantOptions(),
        callback: VipCallback = object : VipCallback {}
    ) {
        // VIP users get the status dialog, and everyone else gets the grant dialog, which is the
        // only one that receives the callback.
        if (UserManager.isVip()) {
            VipStateDialog.show(activity, options)
        } else {
            GrantVipDialog.show(activity, options, callback)
        }
    }

}

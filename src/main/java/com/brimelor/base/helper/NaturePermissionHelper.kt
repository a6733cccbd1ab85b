/*
 * Runs a runtime permission request through a chain of dialogs and a persisted denial counter.
 * Each public request method first returns onGranted at once if the permissions are already
 * granted. Otherwise it compares the stored count for that permission with requestLimit. Once the
 * limit is reached, it shows a dialog that leads to the app settings screen. Below the limit,
 * logged-in users see a pre-request dialog, then a hint dialog stays up while the system request
 * runs. Each denial raises the stored count, so later calls move to the settings dialog; both
 * flows share the one hint-dialog reference.
 */
package com.brimelor.base.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.dialog.Before2RequestPermissionDialog
import com.brimelor.base.dialog.PermissionHintDialog
import com.brimelor.base.dialog.RequestPermissionDialog
import java.lang.ref.WeakReference
import unnamed.BlockFunction
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

object NaturePermissionHelper {

    /**
     * SPUtils key under which RW denials are counted, read and written only through
     * getRwRequestCount and increaseRwRequestCount.
     */
    @JvmField
    val rwRequestCountKey = StringDecoder.decode("")
    @JvmField
    val cameraRequestCountKey = StringDecoder.decode("")
    // Once this many requests were counted, the user is sent to the app settings dialog instead
    private val requestLimit = if (RomUtils.isVivo()) 1 else 2
    /**
     * Weak reference to the hint dialog that is showing now, shared by both flows so that at most
     * one hint is on screen.
     */
    private var hintDialogRef: WeakReference<PermissionHintDialog>? = null

    private fun doBefore2RequestPermission(
        activity: Activity,
        shortHint: String,
        longHint: String,
        callback: BlockFunction<Boolean, Unit>,
    ) {
        // Logged-out users skip the pre-request dialog and go straight to the request.
        if (!UserManager.isLoggedIn()) {
            callback(true)
            return
        }
        // The dialog passes the user's Boolean choice to callback.
        XPopup.Builder(activity).asCustom(Before2RequestPermissionDialog(
            activity,
            shortHint, longHint) { callback(it) }).show()
    }

    private fun dismissHintDialog() {
        // Does nothing when no hint was shown or the dialog has already been collected.
        hintDialogRef?.get()?.dismiss()
    }

    private fun showPermissionHintDialog(context: Context, message: String) {
        // Any earlier hint is dismissed before it is replaced, so two hints never stack.
        hintDialogRef?.get()?.dismiss()
        hintDialogRef = WeakReference(PermissionHintDialog(context, message))
        // Shown without animation so it appears at once, just before the system request starts.
        XPopup.Builder(context)
            .animationDuration(0).popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(hintDialogRef!!.get()).show()
    }

    private fun showRequestDialog(
        activity: Activity,
        shortContent: String,
        longContent: String,
        requestCode: Int,callback: PermissionCallback
    ) {
        // Cancel reports onDenied, and confirm opens the app settings under requestCode.
        RequestPermissionDialog.show(
            activity,
            shortContent,
            longContent,
            RequestDialogCallback(activity, requestCode, callback)
        )
    }

    /**
     * requestTitle and requestInfo feed the pre-request and hint dialogs, while shortContent and
     * longContent are used only when the limit was already reached at call time.
     */
    fun requestPermission4RW(
        mActivity: Activity,
        callback: PermissionCallback,
        requestTitle: String,
        requestInfo: String,
        shortContent: String,
        longContent: String
    ) {
        // Only when both permissions are granted are all dialogs skipped.
        if (PermissionUtils.isGranted(StringDecoder.decode(""), StringDecoder.decode(""))) {
            callback.onGranted()
            return
        }
        // For example, on a non-Vivo device with a stored count of 2, the system prompt is skipped
        // and the settings dialog is shown.
        if (getRwRequestCount() >= requestLimit) {
            showRequestDialog(mActivity, shortContent, longContent, PermissionRequestCodes.rwRequestCode,callback)
            return
        }
        doBefore2RequestPermission(
            mActivity,
            requestTitle,
            requestInfo,
        ) {
            // The hint is dismissed by RwPermissionCallback on either result.
            showPermissionHintDialog(mActivity, requestInfo)
            PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode(""))
                .callback(RwPermissionCallback(callback, mActivity, requestTitle, requestInfo)).request()
        }

    }

    /**
     * Follows the same flow as requestPermission4RW, but its texts are fixed and denial is handled
     * inline.
     */
    fun requestPermission4Camera(mActivity: Activity, callback: PermissionCallback) {
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            callback.onGranted()
            return
        }
        if (getCameraRequestCount() >= requestLimit) {
            showRequestDialog(mActivity, StringDecoder.decode(""), StringDecoder.decode(""),
                PermissionRequestCodes.cameraRequestCode,callback)
            return
        }
        doBefore2RequestPermission(mActivity, StringDecoder.decode(""), StringDecoder.decode("")) {
            showPermissionHintDialog(mActivity, StringDecoder.decode(""))
            PermissionUtils.permission(StringDecoder.decode(""))
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        // The count is raised before it is read: the first denial gives 1 and
                        // reports onDenied, and the second gives 2 and shows the settings dialog.
                        increaseCameraRequestCount()
                        val requestCount = getCameraRequestCount()
                        if (requestCount == 0 || requestCount == 1) {
                            callback.onDenied()
                        } else {
                            showRequestDialog(mActivity, StringDecoder.decode(""), StringDecoder.decode(""),
                                PermissionRequestCodes.cameraRequestCode,callback)
                        }
                    }
                }).request()
        }
    }

    fun increaseRwRequestCount() {
        // Stores one more than the current count, so the first call stores 1.
        val requestCount = getRwRequestCount() + 1
        SPUtils.getInstance().put(rwRequestCountKey, requestCount)
    }

    fun getRwRequestCount(): Int {
        // Returns 0 when nothing has been stored yet.
        return SPUtils.getInstance().getInt(rwRequestCountKey, 0)
    }

    fun increaseCameraRequestCount() {
        val requestCount = getCameraRequestCount() + 1
        SPUtils.getInstance().put(cameraRequestCountKey, requestCount)
    }

    fun getCameraRequestCount(): Int {
        return SPUtils.getInstance().getInt(cameraRequestCountKey, 0)
    }

    // Request codes used when opening the app settings screen
    object PermissionRequestCodes {
        /**
         * These are vars, so whatever value is current when showRequestDialog runs is the one
         * passed to startActivityForResult.
         */
        var rwRequestCode = 0x0010001

        var cameraRequestCode = 0x0010002

    }


    /**
     * Connects the settings dialog to the caller: cancel is reported as a denial, while confirm
     * opens the settings and reports nothing.
     */
    private class RequestDialogCallback(
        private val activity: Activity,
        private val requestCode: Int,
        private val callback: PermissionCallback,
    ) : RequestPermissionDialog.Callback2 {

        override fun onCancel() {
            callback.onDenied()
        }

        override fun onConfirm() {
            openAppSettings(activity, requestCode)

        }
    }


    /**
     * Keeps requestTitle and requestInfo so that a denial past the limit can reuse them in the
     * settings dialog.
     */
    private class RwPermissionCallback(
        private val callback: PermissionCallback,
        private val activity: Activity,
        private val requestTitle: String,
        private val requestInfo: String,
    ) : PermissionUtils.SimpleCallback {

        override fun onGranted() {
            dismissHintDialog()
            callback.onGranted()
        }

        override fun onDenied() {
            dismissHintDialog()
            // The count is read before it is raised. On a non-Vivo device the first denial reads
            // 0, stores 1 and reports onDenied. The second reads 1, stores 2 and reports onDenied.
            // The next call then sees 2 and goes straight to the settings dialog.
            val requestCount = getRwRequestCount()
            increaseRwRequestCount()
            if (requestCount >= requestLimit) {
                showRequestDialog(activity, requestTitle, requestInfo, PermissionRequestCodes.rwRequestCode, callback)
            } else {
                callback.onDenied()
            }
        }

    }

    /**
     * Receives the outcome of a request flow, but confirming the settings dialog calls neither
     * method.
     */
    interface PermissionCallback {

        fun onGranted()

        fun onDenied()
    }

    /**
     * Builds an intent whose data URI carries this app's package name and starts it for a result
     * under requestCode.
     */
    fun openAppSettings(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent(StringDecoder.decode(""))
            val uri = Uri.fromParts(StringDecoder.decode(""), activity.packageName, null)
            intent.data = uri
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // Failures, such as no activity handling the intent, are printed and swallowed without
            // notifying any callback.
            e.printStackTrace()
        }
    }
}

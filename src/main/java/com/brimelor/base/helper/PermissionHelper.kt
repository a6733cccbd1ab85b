/*
 * Runs two runtime permission flows, a read-write one and a camera one, and each flow reports to a
 * PermissionCallback. A request returns at once if the permission is already granted. If the
 * stored denial count has reached maxDeniedCount, it skips the system prompt and shows
 * RequestPermissionDialog instead. Otherwise it may show a pre-request dialog, then a hint
 * overlay, logs an event and asks the system through PermissionUtils. Denials are counted in
 * SPUtils so they persist, and the one hint overlay is held in a shared weak reference that each
 * outcome dismisses.
 */
package com.brimelor.base.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.dialog.Before2RequestPermissionDialog
import com.brimelor.base.dialog.PermissionHintDialog
import com.brimelor.base.dialog.RequestPermissionDialog
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene

import java.lang.ref.WeakReference

import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

object PermissionHelper {
    /**
     * Holds only the latest hint dialog; the reference is weak, so this object does not keep the
     * dialog or its context alive.
     */
    private var hintDialogRef: WeakReference<PermissionHintDialog>? = null

    /**
     * These distinct codes go to RequestPermissionDialog so the read-write and camera flows can be
     * told apart.
     */
    object RequestCodes {
        var rwRequestCode = 0x00010001
        var cameraRequestCode = 0x00010002
    }

    private fun showBefore2RequestDialog(
        activity: Activity,
        title: String,
        content: String,
        callback: (Boolean) -> Unit
    ) {
        // With no logged-in user the pre-request dialog is skipped, and the flow continues at once
        // with true.
        if (!UserManager.isLoggedIn()) {
            callback(true)
            return
        }
        XPopup.Builder(activity)
            .asCustom(Before2RequestPermissionDialog(activity, title, content) { callback(it) })
            .show()
    }

    private fun dismissHintDialog() {
        hintDialogRef?.get()?.dismiss()
    }

    private fun showPermissionHintDialog(context: Context, message: String) {
        // Only one hint shows at a time, because any earlier hint is dismissed before the
        // reference is replaced.
        hintDialogRef?.get()?.dismiss()
        hintDialogRef = WeakReference(PermissionHintDialog(context, message))
        // Zero duration and no animation make the hint appear at once, alongside the system
        // prompt.
        XPopup.Builder(context)
            .animationDuration(0)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(hintDialogRef!!.get())
            .show()
    }

    private fun showRequestPermissionDialog(
        activity: Activity,
        title: String,
        content: String,
        requestCode: Int,
        callback: PermissionCallback
    ) {
        // Wraps the caller's callback and the request code in a RequestPermissionCallback; this
        // dialog is reached only once denials hit the limit.
        RequestPermissionDialog.show(activity, title, content, object : RequestPermissionCallback(
            activity, requestCode, callback
        ) {})
    }

    /**
     * 读写
     */
    fun requestReadWritePermission(activity: Activity, params: Params, callback: PermissionCallback) {
        // Both permissions must be granted; if they are, nothing is shown, no event is logged and
        // the denial count is left unchanged.
        if (PermissionUtils.isGranted(
                StringDecoder.decode(""), StringDecoder.decode("")
            )
        ) {
            callback.onGranted()
            return
        }
        // Once the limit is reached, the system prompt is not tried again and the explanatory
        // dialog is shown instead.
        if (getRwDeniedCount() >= maxDeniedCount) {
            showRequestPermissionDialog(
                activity, StringDecoder.decode(""), StringDecoder.decode(""),
                RequestCodes.rwRequestCode, callback
            )
            return
        }
        // The lambda does not read the Boolean; whenever the callback fires, it shows the hint,
        // logs a request event and starts the system request.
        showBefore2RequestDialog(activity, StringDecoder.decode(""), StringDecoder.decode("")) {
            showPermissionHintDialog(activity, StringDecoder.decode(""))
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    mMapperFunctionScene = SceneMapper.mapFunctionScene(params.scene),
                    mFromPage = SceneMapper.mapFromPage(params.scene)
                )
            )
            // The results arrive later, and the hint stays visible until one of these callbacks
            // dismisses it.
            PermissionUtils.permission(
                StringDecoder.decode(""), StringDecoder.decode("")
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.createEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                mMapperFunctionScene = SceneMapper.mapFunctionScene(params.scene),
                                mFromPage = SceneMapper.mapFromPage(params.scene)
                            )
                        )
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        // The count is raised before it is read below, so a first denial sees 1.
                        incrementRwDeniedCount()
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.createEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                mMapperFunctionScene = SceneMapper.mapFunctionScene(params.scene),
                                mFromPage = SceneMapper.mapFromPage(params.scene)
                            )
                        )
                        // Example with a limit of 2: the first denial gives 1 and reports
                        // onDenied; the second gives 2 and shows the dialog; the next call then
                        // meets the limit check and goes straight to the dialog. On Vivo the limit
                        // is 1, so one denial reports onDenied and the next call already meets the
                        // limit.
                        when (getRwDeniedCount()) {
                            0, 1 -> {
                                callback.onDenied()
                            }
                            else -> {
                                showRequestPermissionDialog(
                                    activity, StringDecoder.decode(""), StringDecoder.decode(""),
                                    RequestCodes.rwRequestCode, callback
                                )
                            }
                        }
                    }
                }).request()
        }
    }

    /**
     * 相机权限
     */
    fun requestCameraPermission(activity: Activity, params: Params, callback: PermissionCallback) {
        // Same flow as the read-write request, but with a single permission, its own denial
        // counter and the camera request code.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            callback.onGranted()
            return
        }
        if (getCameraDeniedCount() >= maxDeniedCount) {
            showRequestPermissionDialog(
                activity, StringDecoder.decode(""), StringDecoder.decode(""),
                RequestCodes.cameraRequestCode, callback
            )
            return
        }
        showBefore2RequestDialog(activity, StringDecoder.decode(""), StringDecoder.decode("")) {
            showPermissionHintDialog(activity, StringDecoder.decode(""))
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    mMapperFunctionScene = SceneMapper.mapFunctionScene(params.scene),
                    mFromPage = SceneMapper.mapFromPage(params.scene)
                )
            )
            PermissionUtils.permission(StringDecoder.decode(""))
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.createEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                mMapperFunctionScene = SceneMapper.mapFunctionScene(params.scene),
                                mFromPage = SceneMapper.mapFromPage(params.scene)
                            )
                        )
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        // Raised before the when below reads it, as in the read-write flow.
                        incrementCameraDeniedCount()
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.createEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                mMapperFunctionScene = SceneMapper.mapFunctionScene(params.scene),
                                mFromPage = SceneMapper.mapFromPage(params.scene)
                            )
                        )
                        // The 0 and 1 cases are literal values, not maxDeniedCount, so on any ROM
                        // a first denial reports onDenied and a second shows the dialog.
                        when (getCameraDeniedCount()) {
                            0, 1 -> {
                                callback.onDenied()
                            }
                            else -> {
                                showRequestPermissionDialog(
                                    activity, StringDecoder.decode(""), StringDecoder.decode(""),
                                    RequestCodes.cameraRequestCode, callback
                                )
                            }
                        }
                    }
                }).request()
        }
    }

    @JvmField
    val rwDeniedCountKey = StringDecoder.decode("")

    /**
     * Returns 0 when nothing has been stored yet.
     */
    fun getRwDeniedCount(): Int {
        return SPUtils.getInstance().getInt(rwDeniedCountKey, 0)
    }

    /**
     * Stores the current value plus one under the same key that getRwDeniedCount reads.
     */
    fun incrementRwDeniedCount() {
        SPUtils.getInstance().put(rwDeniedCountKey, getRwDeniedCount() + 1)
    }

    /**
     * Preference key for the camera denial counter, used the same way as the read-write key.
     */
    @JvmField
    val cameraDeniedCountKey = StringDecoder.decode("")

    /**
     * Returns 0 when nothing has been stored yet.
     */
    fun getCameraDeniedCount(): Int {
        return SPUtils.getInstance().getInt(cameraDeniedCountKey, 0)
    }

    fun incrementCameraDeniedCount() {
        SPUtils.getInstance().put(cameraDeniedCountKey, getCameraDeniedCount() + 1)
    }

    /**
     * Builds an intent from a decoded action and a URI whose scheme-specific part is this app's
     * package name, then starts it for a result under the given code. Any exception, such as no
     * activity that can handle the intent, is printed and ignored.
     */
    fun openAppSettings(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent(StringDecoder.decode(""))
            intent.data = Uri.fromParts(StringDecoder.decode(""), activity.packageName, null)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Denial limit, 1 on Vivo ROMs and 2 elsewhere, compared with >= before any system prompt is
     * tried.
     */
    private val maxDeniedCount = if (RomUtils.isVivo()) 1 else 2

    /**
     * Result sink for both requests; onGranted also fires at once when the permission is already
     * held.
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    @Keep
    data class Params(val scene: FunctionScene, var fromPage: PageTag)
}

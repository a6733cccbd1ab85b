/*
 * Only cancel reports to the PermissionHelper callback. Confirm hands the stored requestCode to
 * openAppSettings and leaves the outcome unreported here.
 */
package com.brimelor.base.helper

import android.app.Activity
import com.brimelor.base.dialog.RequestPermissionDialog

/** 去设置页的权限弹窗：取消视为拒绝，确认时打开应用设置页 */
abstract class RequestPermissionCallback(
    private val activity: Activity,
    private val requestCode: Int,
    private val callback: PermissionHelper.PermissionCallback
) : RequestPermissionDialog.Callback2 {

    override fun onCancel() {
        callback.onDenied()
    }

    override fun onConfirm() {
        PermissionHelper.openAppSettings(activity, requestCode)
    }
}

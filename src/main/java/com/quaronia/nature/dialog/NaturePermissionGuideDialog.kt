/*
 * Popup that sends the user to the app's system settings to grant a list of permissions and
 * reports the outcome through an optional callback. It is built only through the companion's
 * showPermissionGuide functions. When its view is created, it starts observing the activity
 * lifecycle, and it stops on dismiss. After the settings button is pressed, the next ON_RESUME
 * re-checks the permissions, shows a toast, calls the callback and dismisses.
 */
package com.quaronia.nature.dialog

import android.Manifest
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.quaronia.nature.R
import com.quaronia.nature.databinding.NatureDialogPermissionGuideBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.AppNavigator
import unnamed.PermissionHelper

class NaturePermissionGuideDialog private constructor(
    val activity: FragmentActivity,
    var callback: ((success: Boolean) -> Unit)? = null
) : BasePopupWindow(activity), LifecycleEventObserver {

    companion object {
        fun showPermissionGuide(
            activity: FragmentActivity,
            waitForGrantingList: List<String>,
            description: String
        ) {
            NaturePermissionGuideDialog(activity).apply {
                this.waitForGrantingList = waitForGrantingList
                this.description = description
            }.showPopupWindow()
        }

        /**
         * Unlike the other overload, this one accepts a callback, and a null or empty description
         * leaves the layout's own text in place.
         */
        fun showPermissionGuide(
            activity: FragmentActivity,
            waitForGrantingList: List<String>,
            callback: ((success: Boolean) -> Unit)? = null,
            description: String? = null
        ) {
            NaturePermissionGuideDialog(activity).apply {
                this.waitForGrantingList = waitForGrantingList
                this.callback = callback
                description?.let {
                    if (it.isNotEmpty()) {
                        this.description = it
                    }
                }
            }.showPopupWindow()
        }
    }

    private lateinit var binding: NatureDialogPermissionGuideBinding
    private var description: String = ""
    private var waitForGrantingList: List<String> = listOf()
    /**
     * Set only by the settings button; until then, ON_RESUME does nothing.
     */
    private var permissionRequested = false

    init {
        setContentView(createPopupById(R.layout.nature_dialog_permission_guide))
        setOutSideDismiss(false)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Re-check the permissions when coming back from the settings screen
                if (!permissionRequested) {
                    return
                }
                // If the list contains WRITE_SETTINGS, only Settings.System.canWrite decides the
                // result, and the other permissions are not checked.
                val result = if (waitForGrantingList.contains(Manifest.permission.WRITE_SETTINGS)) {
                    if (Settings.System.canWrite(Utils.getApp())) {
                        callback?.invoke(true)
                        "开启权限成功！快来体验功能吧!"
                    } else {
                        callback?.invoke(false)
                        "权限设置失败"
                    }
                } else if (PermissionHelper.isGranted(waitForGrantingList)) {
                    callback?.invoke(true)
                    "开启权限成功！快来体验功能吧!"
                } else {
                    callback?.invoke(false)
                    "权限设置失败，请重新设置开启${PermissionHelper.toNameString(PermissionHelper.filterNotGranted(waitForGrantingList))}权限"
                }
                ToastUtils.showShort(result)
                dismiss()
            }
            else -> {
                //no-op
            }
        }


    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Paired with removeObserver in dismiss, so the dialog receives lifecycle events only
        // while it is shown.
        activity.lifecycle.addObserver(this)
        binding = NatureDialogPermissionGuideBinding.bind(contentView)
        binding.btnGoSetting.setOnClickListener {
            AppNavigator.gotoApplicationSetting(activity)
            permissionRequested = true
        }
        binding.ivClose.setOnClickListener {
            callback?.invoke(false)
            dismiss()
        }
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // binding is assigned in onViewCreated, which must have run by this point, or the lateinit
        // access throws.
        if (description.isNotEmpty()) {
            binding.tvDescription.text = description
        }
        // The Huawei-only section is shown only when Build.MANUFACTURER is exactly "HUAWEI".
        if (Build.MANUFACTURER == "HUAWEI") {
            binding.llHwShow.visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        activity.lifecycle.removeObserver(this)
        super.dismiss()
    }
}

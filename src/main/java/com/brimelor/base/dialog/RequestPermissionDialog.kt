/*
 * Centered set/cancel popup, built through the companion show, that reports the user's choice only
 * once it has dismissed. Tapping set marks it confirmed before dismissing. Tapping cancel, or
 * dismissing it any other way, leaves the flag false, so onDismiss calls onCancel. Each dismissal
 * calls exactly one of the two callback methods.
 */
package com.brimelor.base.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.R
import com.lxj.xpopup.XPopup

class RequestPermissionDialog private constructor(
    context: Context,
    var title: String,
    var info: String,
    var callback: Callback2
) : BaseCenterPopupView(
    context
) {

    companion object {
        fun show(
            context: Context,
            title: String,
            info: String, callback: Callback2
        ) {
            XPopup.Builder(context)
                .asCustom(RequestPermissionDialog(context, title, info, callback))
                .show()
        }
    }

    private var confirmed: Boolean = false

    interface Callback2 {
        fun onCancel()
        fun onConfirm()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (confirmed) {
            callback.onConfirm()
        } else {
            callback.onCancel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_dialog
    }

    /**
     * The 64dp total side margin is subtracted from the screen width. For example, a 1080px screen
     * at density 3 caps the popup at 1080 − 192 = 888px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    @Suppress("Warnings")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            // This flag must be set before dismiss(), because onDismiss reads it to choose
            // onConfirm over onCancel.
            confirmed = true
            dismiss()
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = info
    }
}

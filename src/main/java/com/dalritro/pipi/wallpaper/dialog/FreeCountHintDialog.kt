/*
 * Full-screen hint popup, shown through the companion show, which builds it with XPopup around the
 * given activity. Showing it reports a display event. The close icon and the confirm area each
 * report their own click event and then dismiss, so both paths end the same way and differ only in
 * the tracked data. Every report builds its payload with EventTracker.copy, using the named page,
 * module, operation and provider-area fields.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R

import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder

/**
 * 免费次数提示弹框
 */
class FreeCountHintDialog(var mActivity: Activity) : BaseFullScreenPopupView(mActivity) {

    companion object {
        /**
         * 显示弹框
         * @param activity Activity实例
         */
        fun show(activity: Activity) {
            // Each call creates a new dialog instance, and no shown-state is kept here.
            XPopup.Builder(activity)
                .asCustom(FreeCountHintDialog(activity))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_free_count_hint
    }

    /**
     * The ids looked up below must exist in dialog_free_count_hint; if one is missing,
     * findViewById returns null and the setOnClickListener call throws.
     */
    override fun onCreate() {
        super.onCreate()

        // 关闭按钮
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // 上报关闭事件
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    operationName = StringDecoder.decode(""),
                    providerArea = StringDecoder.decode("")
                )
            )
            // The report is sent first and the dialog is dismissed second, the same order the
            // confirm handler uses.
            dismiss()
        }

        // 确认按钮
        findViewById<ConstraintLayout>(R.id.confirm).setOnClickListener {
            // 上报点击事件
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    pageName = StringDecoder.decode(""),
                    moduleName = StringDecoder.decode(""),
                    operationName = StringDecoder.decode(""),
                    providerArea = StringDecoder.decode("")
                )
            )
            // Confirm does nothing beyond tracking and closing.
            dismiss()
        }
    }

    /**
     * The display event leaves out operationName, which both click reports set.
     */
    override fun onShow() {
        super.onShow()
        // 上报弹框事件
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.copy(
                pageName = StringDecoder.decode(""),
                moduleName = StringDecoder.decode(""),
                providerArea = StringDecoder.decode(""),
            )
        )
    }
}

/*
 * Shows a centered popup after a payment, built on the activity of the pay controller it is given.
 * Both the finish text and the close icon first log a click event and then dismiss the popup. That
 * event carries the controller's source, extension name and result code. Dismissal then notifies
 * the caller's DismissCallback. Destruction logs one more event that adds gender, plan id, pay
 * type and goods name. The controller's activity must already be set when the popup is
 * constructed, because the superclass receives it.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipPayController

/**
 * 支付成功弹窗
 */
class PaySuccessfulDialog(
    var payTask: VipPayController,
    var callback: DismissCallback,
) : BaseCenterPopupView(payTask.activity) {

    /**
     * Implemented by the caller to learn that the popup has been dismissed, whichever control
     * closed it.
     */
    interface DismissCallback {
        fun close()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_successful

    /**
     * Caps the width at the screen width minus 64dp; for example, a 1080px screen at density 3
     * gives 1080 - 192 = 888px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal, so the caller's close() fires only once the popup is
        // already going away.
        callback.close()
    }

    override fun onCreate() {
        super.onCreate()
        // The finish text logs the click with the current pay state and then dismisses, which in
        // turn reaches onDismiss and the callback.
        popupContentView.findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.copy(
                    from = StringDecoder.decode(""),
                    which = StringDecoder.decode(""),
                    button = StringDecoder.decode(""),
                    close = StringDecoder.decode(""),
                    vipScene = payTask.source,
                    extName = payTask.baseBean?.extName ?: "",
                    vipResult = payTask.resultCode,
                ),
            )
            dismiss()
        }
        // The close icon follows the same log-then-dismiss order as the finish text, with an event
        // built from the same controller fields.
        popupContentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.copy(
                    from = StringDecoder.decode(""),
                    which = StringDecoder.decode(""),
                    button = StringDecoder.decode(""),
                    close = StringDecoder.decode(""),
                    vipScene = payTask.source,
                    extName = payTask.baseBean?.extName ?: "",
                    vipResult = payTask.resultCode,
                ),
            )
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent on destruction whichever control closed the popup; a missing plan id, extension
        // name or goods name is reported as an empty string.
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copy(
                from = StringDecoder.decode(""),
                which = StringDecoder.decode(""),
                close = StringDecoder.decode(""),
                gender = UserManager.getGender().code,
                planId = payTask.baseBean?.execId ?: "",
                vipScene = payTask.source,
                vipPayType = payTask.payType.des,
                vipGoodsName = payTask.vipProductBean.showGoodsName ?: "",
                extName = payTask.baseBean?.extName ?: "",
                vipResult = payTask.resultCode,
            ),
        )
    }

}

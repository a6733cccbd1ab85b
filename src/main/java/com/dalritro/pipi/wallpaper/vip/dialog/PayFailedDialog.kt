/*
 * Shows a centered dialog after a VIP payment fails. It uses the VipPayController as its host
 * activity and as the source of tracking fields such as goods name, pay channel, source and result
 * code. The retain button and the close icon each record an event and dismiss the dialog. The
 * confirmed flag records which one was used, and onDismiss reads it to call either onConfirm or
 * close on the PayFailedCallback. Destroying the dialog records one more event with the full set
 * of fields.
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
 * The dialog's context is payTask.activity, so the controller must already hold an activity when
 * this dialog is constructed.
 */
class PayFailedDialog(var payTask: VipPayController, var callback: PayFailedCallback) : BaseCenterPopupView(payTask.activity) {

    private var confirmed: Int = 0 // 1 once the retain button was tapped

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.tvRetain).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    gender = UserManager.getGender().code, goodsName = payTask.vipProductBean.showGoodsName ?: "",
                    payChannel = payTask.payType.des, execId = payTask.baseBean?.execId ?: "", extName = payTask.baseBean?.extName?:"",
                    source = payTask.source, resultCode = payTask.resultCode
                )
            )
            // This must be set before dismiss so that onDismiss sees the retain choice. Any other
            // dismissal leaves it at 0 and leads to close.
            confirmed = 1
            dismiss()
        }
        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // Unlike the retain event, this one leaves out gender, goods name, pay channel and
            // execId.
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                    source = payTask.source, extName = payTask.baseBean?.extName?:"",
                    resultCode = payTask.resultCode
                )
            )
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_failed

    override fun onDestroy() {
        super.onDestroy()
        // A null baseBean, or null fields inside it, become empty strings here, as in the retain
        // handler, so these fields are sent as empty strings rather than null.
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.copy(
                StringDecoder.decode(""), StringDecoder.decode(""), contents = StringDecoder.decode(""),
                gender = UserManager.getGender().code, goodsName = payTask.vipProductBean.showGoodsName ?: "",
                payChannel = payTask.payType.des, execId = payTask.baseBean?.execId ?: "", extName = payTask.baseBean?.extName?:"",
                source = payTask.source, resultCode = payTask.resultCode
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // The flag is never reset, so after retain every later dismissal also calls onConfirm. The
        // close icon, or any dismissal while the flag is still 0, calls close.
        if (confirmed == 1) {
            callback.onConfirm()
        } else
            callback.close()
    }

    interface PayFailedCallback {
        fun close()
        fun onConfirm()
    }

}

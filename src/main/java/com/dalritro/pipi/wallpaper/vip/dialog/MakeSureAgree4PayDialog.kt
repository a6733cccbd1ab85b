/*
 * Shows a centered XPopup dialog, opened through the companion's show, that asks for agreement
 * before a payment goes ahead. The cancel and agree buttons each record a tracking event and
 * dismiss the dialog, and only agree then runs the caller's callback. Two other text views build a
 * string from decoded pieces and localized text and pass it to IntentExtras.launch. Destroying the
 * dialog records one more event.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.IntentExtras
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * agreeCallback is run only from the agree button and never from cancel.
 */
class MakeSureAgree4PayDialog(context: Context, var agreeCallback: Callback2<Unit>) :
    BaseCenterPopupView(context) {

    /**
     * Width is capped at the screen width minus 64dp; on a 1080px screen at density 3 that is 1080
     * - 192 = 888px.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun onShow() {
        super.onShow()
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
        bindClickListeners()
    }

    private fun initViews() {}

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.copy(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            // Dismissal is requested before the callback runs, so the callback starts while the
            // dialog is already closing.
            dismiss()
            agreeCallback.invoke()
        }
        // The launch string is built in this order: a decoded prefix, the locale text from
        // UserManager, a decoded middle piece, the decoded suffix, then a decoded tail. The dialog
        // stays open afterwards.
        findViewById<TextView>(R.id.tvAgreeVip).setOnClickListener {
            val suffix = StringDecoder.decode("")
            val text = UserManager.getLocalizedLocaleText()
            IntentExtras.launch(
                this@MakeSureAgree4PayDialog.context,
                StringDecoder.decode("") + text + StringDecoder.decode("") + suffix + StringDecoder.decode("")
            )
        }
        // Uses the same string layout as the handler above, with the terms text from UserManager
        // in the middle slot.
        findViewById<TextView>(R.id.tvAgreeAuto).setOnClickListener {
            val suffix = StringDecoder.decode("")
            val text = UserManager.getLocalizedTermsText()
            IntentExtras.launch(
                this@MakeSureAgree4PayDialog.context,
                StringDecoder.decode("") + text + StringDecoder.decode("") + suffix + StringDecoder.decode("")
            )
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_sure_agree_for_pay_dialog

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.copy(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                contents = StringDecoder.decode("")
            )
        )
    }

    companion object Launcher {
        /**
         * The Activity acts as both the XPopup builder's host and the dialog's context.
         */
        fun show(activity: Activity, agreeCallback: Callback2<Unit>) {
            XPopup.Builder(activity).asCustom(MakeSureAgree4PayDialog(activity, agreeCallback)).show()
        }
    }


}

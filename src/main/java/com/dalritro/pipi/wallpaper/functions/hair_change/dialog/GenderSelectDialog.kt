/*
 * Shows a bottom popup where the user picks a gender, and hands the choice to the caller's
 * callback. show builds it through XPopup with no outside-touch dismissal and no shadow. Each
 * image click reports an event, calls the callback with BOY or GIRL, then dismisses. Dismissal and
 * the back key each report their own event too.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.R

import unnamed.Callback3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder

/**
 *    desc   : 性别选择 弹窗展示
 */
@SuppressLint("ViewConstructor")
class GenderSelectDialog(context: Context, private val callback: Callback3<GenderEnum>) :
    BaseBottomPopupView(context) {

    companion object {
        fun show(context: Context, callback: Callback3<GenderEnum>) {
            // Touching outside does not close it, so the user leaves only by picking a gender or
            // pressing back.
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(GenderSelectDialog(context, callback))
                .show()
        }
    }

    // 上报弹窗相关事件
    private fun trackEvent(action: String, detail: String) {
        // Every event goes under one decoded event name, with action and detail added after two
        // fixed decoded parameters.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), action, detail)
        )
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivMan).setOnClickListener {
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            callback.call(GenderEnum.BOY)
            // Dismissing runs onDismiss as well, so a pick reports two events.
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWoman).setOnClickListener {
            trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            callback.call(GenderEnum.GIRL)
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        //弹窗取消
        trackEvent("", StringDecoder.decode(""))
    }

    override fun onBackPressed(): Boolean {
        trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // Inside an Activity, back closes the whole screen rather than just the popup, and
        // returning true skips the default handling.
        if (context is Activity) {
            (context as Activity).finish()
            return true
        }
        return super.onBackPressed()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_change_hair_gender_select
}

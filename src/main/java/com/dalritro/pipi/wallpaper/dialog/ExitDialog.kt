/*
 * Center popup that asks the user to confirm leaving the app, and can also load an ad into its own
 * container when it is created. onCreate wires the close, cancel and exit views. Cancel and exit
 * each report an event through trackEvent before dismissing or exiting, and onShow reports a
 * display event. trackEvent fills in default page and extra values, wraps them with
 * EventTracker.copy and passes the result to EventTracker.track.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R

import unnamed.AdController
import unnamed.AdState
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * showAd is read only in onCreate, so changing it after the dialog is created does not affect
 * whether the ad loads.
 */
class ExitDialog(
    var activity: Activity,
    var showAd: Boolean = true
) : BaseCenterPopupView(activity) {

    /** 获取对话框最大宽度（屏幕宽度 - 左右边距各32dp） */
    override fun getMaxWidth(): Int {
        // Leaves 32dp on each side; for example, a 1080px-wide screen at density 3 gives 1080 -
        // 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f * 2)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exit_dialog
    }

    override fun onShow() {
        super.onShow()
        // 上报弹框事件
        trackEvent("", extra = StringDecoder.decode(""))
    }

    override fun onCreate() {
        super.onCreate()
        // The close icon dismisses without reporting anything, unlike cancel and exit.
        popupContentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            dismiss()
        }
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            // Exit does not call dismiss; the app exits directly once the event is reported.
            AppUtils.exitApp()
        }
        if (showAd) {
            // 在广告容器中加载广告
            AdController.Builder(AdTag.AD_33001)
                .enableShowWhenLoaded()
                .setContainer(AdState().apply {
                    // The ad is hosted in the layout's flAd FrameLayout, and the activity given to
                    // the dialog is the one passed to loadAd.
                    container = findViewById<FrameLayout>(R.id.flAd)
                })
                .build()
                .loadAd(activity)
        }
    }

    /** 事件上报 */
    private fun trackEvent(
        eventName: String,
        pageName: String = StringDecoder.decode(""),
        extra: String = StringDecoder.decode("")
    ) {
        // Every report from this dialog goes through here, so pageName and extra fall back to the
        // same defaults unless a caller passes them.
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.copy(
                StringDecoder.decode(""),
                pageName,
                eventName,
                extra,
            )
        )
    }
}

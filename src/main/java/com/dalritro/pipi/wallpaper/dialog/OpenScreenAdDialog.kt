/*
 * Shows a full-screen popup that loads an ad for the given tag into the launcher layout and ends
 * itself when the ad fails to load, is skipped, fails to show or is closed. The popup has no
 * animation and ignores back presses and outside touches, so only the ad listener can dismiss it.
 * Every dismissal reaches callback.onFinish through onDismiss, so the caller always learns when
 * the flow is over. The adShown flag lets the finish path track and dismiss only once, even if
 * several listener events fire. Tracking events are also sent when the ad is shown and when the
 * popup is destroyed.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdState
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder.decode

/**
 * The constructor is private, so instances are only created through show, which applies the popup
 * settings this dialog depends on.
 */
class OpenScreenAdDialog private constructor(
    var mActivity: Activity,
    private var tag: AdTag,
    var callback: Callback2
) : BaseFullScreenPopupView(mActivity) {

    /**
     * This is set true the first time the finish lambda runs. Any later fail, skip or close event
     * then does nothing, so the tracking and dismiss happen once.
     */
    private var adShown = false

    interface Callback2 {
        fun onFinish()
    }

    companion object {
        fun show(activity: Activity, tag: AdTag, callback: Callback2) {
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(OpenScreenAdDialog(activity, tag, callback))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()

        //隐藏进度条
        context.run {
            // The progress bar is found through a resource id resolved by name at runtime. The
            // safe call on the next line leaves the layout unchanged if no view is found.
            val progressBar = popupContentView.findViewById<LaunchProgressBar>(
                resources.getIdentifier(
                    decode(""),
                    decode(""),
                    packageName
                )
            )
            progressBar?.visibility = GONE
        }

        // The ad listener calls this lambda for every ending of the ad.
        loadAd {
            if (!adShown) {
                // 埋点
                EventTracker.track(decode(""), EventTracker.buildParams(
                    decode(""),
                    decode(""),
                    decode(""),
                    decode(""),
                    source = decode("")
                )
                )
                adShown = true
                dismiss()
            }
        }
    }

    private fun loadAd(onFinished: () -> Unit) {

        // Loads the splash ad and shows it inside this dialog
        AdController.Builder(tag).setListener(object : AdListener2() {

            var firstShow = true

            override fun onAdFailed(ad: AdController) {
                onFinished()
            }

            override fun onAdSkipped(ad: AdController) {
                onFinished()
            }

            override fun onAdShowFailed(ad: AdController) {
                onFinished()
            }

            // Inside apply, the ad's ConstraintLayout is made visible while the AdState is built,
            // before show is called. The ad is drawn into the flLaunch4Ad frame.
            override fun onAdLoaded(ad: AdController) {
                ad.show(mActivity, AdState().apply {
                    container = findViewById<FrameLayout>(R.id.flLaunch4Ad)
                    findViewById<ConstraintLayout>(R.id.llLaunchAd).visibility = VISIBLE
                })
            }

            override fun onAdClosed(ad: AdController) {
                onFinished()
            }

            override fun onAdShown(ad: AdController) {
                super.onAdShown(ad)

                // 埋点
                EventTracker.track(decode(""), EventTracker.buildParams(
                    decode(""),
                    decode(""),
                    action = decode(""),
                    source = decode("")
                )
                )

            }

            // Clicks do not end the flow. Only the fail, skip, show-failed and close events do.
            override fun onAdClicked(ad: AdController) {

            }
        }).build().loadAd(mActivity)
    }

    /**
     * Any dismissal, including the one from the finish lambda, hands control back to the caller
     * here.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback.onFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track(decode(""), EventTracker.buildParams(
            decode(""),
            decode(""),
            action = decode(""),
            source = decode("")
        ))
    }

    /**
     * The launcher layout is reused because it contains the flLaunch4Ad and llLaunchAd views that
     * the ad listener looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.activity_launcher
    }
}

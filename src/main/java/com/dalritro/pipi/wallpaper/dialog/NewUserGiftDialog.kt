/*
 * A full-screen popup that offers new users a reward ad. The companion show() is the entry point.
 * onCreate sets up the close button, schedules an optional automatic ad load and wires both
 * buttons. The automatic timer and the play button both lead to loadRewardAd. A successful load
 * dismisses the popup, adds one effect count and opens a hint dialog; a failure or timeout shows a
 * toast and leaves the popup open. The shared handler holds only the automatic timer, and
 * onDismiss and the play button clear it so one timer cannot start another load.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 新人礼物弹窗
 */
class NewUserGiftDialog(activity: Activity, var params: GiftParams) :
    BaseFullScreenPopupView(activity) {

    /**
     * The ad tag defaults to AD_44001 when a caller gives none.
     */
    data class GiftParams(
        var adTag: AdTag = AdTag.AD_44001
    )

    var mActivity: Activity = activity
    /**
     * Bound to the main looper, so the delayed auto-show callback runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 设置关闭按钮显示
     */
    private fun setupCloseButton() {
        val appConfig = UserManager.getAppConfig()
        // A missing config falls back to 4 seconds, so the close button appears after 4000 ms.
        val closeButtonDelay = appConfig?.newUserGiftCloseViewTime ?: 4
        
        if (UserManager.isLoggedIn()) {
            // 已登录用户，直接显示关闭按钮
            findViewById<ImageView>(R.id.imgClose)?.visibility = View.VISIBLE
        } else {
            // 未登录用户，延迟显示
            findViewById<ImageView>(R.id.imgClose)?.postDelayed({
                showCloseButton()
            }, closeButtonDelay * 1000L)
        }
    }

    /**
     * 设置自动显示广告
     */
    private fun scheduleShowAd() {
        val appConfig = UserManager.getAppConfig()
        // A missing config yields 0, which turns the automatic ad off.
        val showAdTime = appConfig?.newUserGiftShowAdTime ?: 0
        
        // Only positive values schedule a load; 3 becomes a 3000 ms delay.
        if (showAdTime > 0) {
            handler.postDelayed({
                onAutoShowTimeout()
            }, showAdTime * 1000L)
        }
    }

    /**
     * 显示关闭按钮
     */
    private fun showCloseButton() {
        findViewById<ImageView>(R.id.imgClose)?.visibility = View.VISIBLE
    }

    /**
     * 自动显示广告倒计时结束
     */
    private fun onAutoShowTimeout() {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        // Starts the same reward-ad flow as the play button.
        loadRewardAd()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Passing null removes every pending callback, so the auto-show timer cannot load an ad
        // after the popup is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_user_gift

    override fun onDestroy() {
        super.onDestroy()
        // The third event field keeps its default value
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionName = StringDecoder.decode("")
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        
        // 设置关闭按钮
        setupCloseButton()
        
        // 设置按钮自动显示广告
        scheduleShowAd()
        
        // 关闭按钮点击事件
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }
        
        // 播放广告按钮点击事件
        findViewById<LottieAnimationView>(R.id.vPlayAd).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            // Cancels the pending auto-show so the timer cannot start a second load after this
            // tap.
            handler.removeCallbacksAndMessages(null)
            loadRewardAd()
        }
    }

    /**
     * 加载激励广告
     */
    private fun loadRewardAd() {
        AdReporter3.report()
        // The ad is built with the tag from params.
        AdController.Builder(params.adTag)
            .enableShowWhenLoaded()
            .setListener(object : AdListener2() {
                override fun onAdLoaded(ad: AdController) {
                    super.onAdLoaded(ad)
                    // Dismissing here also clears the handler through onDismiss before the hint
                    // dialog opens.
                    dismiss()
                    showFreeCountHint()
                }

                override fun onAdFailed(ad: AdController) {
                    super.onAdFailed(ad)
                    AdReporter3.reportEvent()
                    // The popup stays open after a failure or timeout, so the user can tap play
                    // again.
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

                override fun onAdTimeout(ad: AdController) {
                    super.onAdTimeout(ad)
                    AdReporter3.reportEvent()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }

                override fun onAdClosed(ad: AdController) {
                    super.onAdClosed(ad)
                    AdReporter3.reportEvent()
                }
            })
            .build()
            .loadAd(mActivity)
    }

    /**
     * 显示免费次数提示
     */
    private fun showFreeCountHint() {
        // Each successful ad load adds exactly one effect.
        SpecialEffectsModuleHelper.addEffectCount(1)
        FreeCountHintDialog.show(mActivity)
    }

    companion object {
        /**
         * 显示弹窗
         */
        fun show(activity: Activity, params: GiftParams) {
            // Outside taps and the back key are disabled, so the popup closes only through the
            // close button or a loaded ad.
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(NewUserGiftDialog(activity, params))
                .show()
        }
    }
}

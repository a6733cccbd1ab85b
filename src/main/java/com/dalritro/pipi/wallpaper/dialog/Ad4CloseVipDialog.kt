/*
 * Shows a centered popup that counts down and then plays an ad, and reports to the caller whether
 * that ad ended in a reward. When the dialog appears, it preloads the ad and starts the timer. The
 * ad loads when the timer runs out or the user taps the play area. Ad listener callbacks set the
 * shared rewardGranted flag before dismissing. onDismiss reads that flag to call exactly one
 * DialogCallback method. Tracking events go out at each step, using the category, gender, material
 * id and mapped scene from Params.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean

import kotlin.math.ceil

import unnamed.AdController
import unnamed.AdFailureHandler
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * The activity is used both to build the popup and to load and show the ad; params fills the
 * tracking events, and callback hears the final outcome.
 */
class Ad4CloseVipDialog(private val activity: Activity, var params: Params, var callback: DialogCallback) :
    BaseCenterPopupView(activity) {

    /**
     * onDismiss calls exactly one of these per dismissal: onSuccess if rewardGranted is true,
     * otherwise close.
     */
    interface DialogCallback {
        fun onSuccess()
        fun close()
    }

    /**
     * Created in init, started in onShow, and cancelled by a tap on the play area or by onDismiss.
     */
    private val countDownTimer: CountDownTimer
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_for_close_vip
    }

    /**
     * Both preloadAd and loadAd use this tag, so the preload and the shown ad refer to the same
     * placement.
     */
    private val ad get() = AdTag.AD_44016

    init {
        // Seconds come from the app config, falling back to 5 when the config or its field is
        // null; 5 gives a 5000 ms timer ticking every 1000 ms.
        val time = UserManager.getAppConfig()?.timeForAdVideoFaceChange ?: 5
        countDownTimer = object : CountDownTimer(time.toLong() * 1000L, 1000L) {
            // When the countdown ends, the ad starts on its own: the timer text is hidden, an
            // event is tracked, and the ad is loaded without a tap.
            override fun onFinish() {
                findViewById<TextView>(R.id.tvTimeInfo).visibility = INVISIBLE
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        this@Ad4CloseVipDialog.params.categoryName,
                        gender = UserManager.getGender().code,
                        materialId = this@Ad4CloseVipDialog.params.bean.materialId ?: "",
                        scene = SceneMapper.mapScene(this@Ad4CloseVipDialog.params.scene)
                    )
                )
                loadAd()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounding up keeps the shown number from dropping early: 4300 ms left shows 5,
                // and 800 ms left shows 1.
                val seconds = ceil(millisUntilFinished * 1.0 / 1000).toInt()
                val s = seconds.toString() + StringDecoder.decode("")
                findViewById<TextView>(R.id.tvTimeInfo).text = s
            }

        }
    }

    /**
     * Tracks an event carrying only the mapped scene; it runs after reward, finish, failure and
     * close.
     */
    private fun reportAdEvent() {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                scene = SceneMapper.mapScene(params.scene)
            )
        )
    }


    /**
     * Stays false until a reward, finish or close callback sets it. onDismiss reads it to choose
     * which callback to fire.
     */
    private var rewardGranted = false
    /**
     * enableShowWhenLoaded makes the ad display as soon as it loads, and the listener below drives
     * what happens next.
     */
    private fun loadAd() {
        AdReporter3.report()
        AdController.Builder(ad)
            .enableShowWhenLoaded()
            .setToastText(StringDecoder.decode(""))
            .setListener(object : AdListener2() {
                // The flag is set before dismiss, so onDismiss sees true and calls onSuccess.
                override fun onAdRewarded(adController: AdController) {
                    super.onAdRewarded(adController)
                    rewardGranted = true
                    AdReporter3.reportFinished()
                    reportAdEvent()
                    dismiss()
                }

                // Follows the same path as onAdRewarded: set the flag, report, then dismiss.
                override fun onAdFinished(adController: AdController) {
                    super.onAdFinished(adController)
                    rewardGranted = true
                    AdReporter3.reportFinished()
                    reportAdEvent()
                    dismiss()
                }

                // On failure the dialog stays open and rewardGranted keeps its value.
                override fun onAdFailed(adController: AdController) {
                    super.onAdFailed(adController)
                    reportAdEvent()
                    AdFailureHandler.handleFailure()
                }


                override fun onAdShown(adController: AdController) {
                    super.onAdShown(adController)
                    AdReporter3.reportFinished()
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            scene = SceneMapper.mapScene(params.scene)
                        )
                    )
                }

                // Closing the ad also sets the flag before dismiss, so onDismiss treats this as
                // success.
                override fun onAdClosed(adController: AdController) {
                    super.onAdClosed(adController)
                    rewardGranted = true
                    dismiss()
                    reportAdEvent()
                }
            })
            .build().loadAd(activity)
    }

    /**
     * Builds a controller with no listener and no show-when-loaded, so nothing in this class
     * reacts to the result of this load.
     */
    private fun preloadAd() {
        AdController.Builder(ad)
            .build().loadAd(activity)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops a pending onFinish from loading an ad and touching views after the
        // dialog is gone.
        countDownTimer.cancel()
        if (rewardGranted) {
            callback.onSuccess()
        } else {
            callback.close()
        }
    }

    /**
     * Tracks the display, preloads the ad, then starts the countdown.
     */
    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                params.categoryName,
                gender = UserManager.getGender().code,
                materialId = params.bean.materialId ?: "",
                scene = SceneMapper.mapScene(params.scene)
            )
        )
        preloadAd()
        countDownTimer.start()
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<ConstraintLayout>(R.id.clPlayAd).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    params.categoryName,
                    gender = UserManager.getGender().code,
                    materialId = params.bean.materialId ?: "",
                    scene = SceneMapper.mapScene(params.scene)
                )
            )

            // Cancelling first stops onFinish from calling loadAd a second time.
            countDownTimer.cancel()
            loadAd()
        }
        // Dismisses right away; unless an ad callback already set rewardGranted, onDismiss then
        // calls close.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {

            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    params.categoryName,
                    gender = UserManager.getGender().code,
                    materialId = params.bean.materialId ?: "",
                    scene = SceneMapper.mapScene(params.scene)
                )
            )
            dismiss()
        }
    }


    @Keep
    data class Params(
        var bean: MaterialBean,
        var localMedia: LocalMedia,
        var categoryName: String,
        val scene: FunctionScene
    )

    companion object {
        // region 公开方法
        fun show(activity: Activity, params: Params, callback: DialogCallback) {
            // With touch-outside dismissal off and no shadow, the dialog ends only through the
            // close button or an ad callback.
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(Ad4CloseVipDialog(activity, params, callback))
                .show()
        }
    }
}

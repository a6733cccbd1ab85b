/*
 * Shows a full-screen popup that counts down the configured number of seconds and then loads and
 * shows an ad, or does so at once when the user taps the play area. On show it preloads the same
 * ad tag, starts the timer and logs an event. Each tick writes the seconds left, rounded up, into
 * the time label. Whichever path starts the ad cancels or outlives the timer, and any ad outcome
 * except a click dismisses the popup, which cancels the timer again. Every event reads the current
 * dialogParams.scene and maps it to a page and a scene.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import kotlin.math.ceil
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

class MakeSuccess4FirstDialog(
    private val hostActivity: Activity,
    private var dialogParams: Params
) : BaseFullScreenPopupView(hostActivity) {

    // Counts down the configured number of seconds, then starts the ad on its own
    private val countDownTimer: CountDownTimer

    @Keep
    data class Params(var scene: FunctionScene) {
        override fun toString(): String {
            return StringDecoder.decode("") + scene + ")"
        }
    }

    /**
     * Setting this replaces dialogParams, so any event logged afterwards uses the new scene,
     * because every tracking call reads it when it fires.
     */
    var params: Params
        get() = dialogParams
        set(value) {
            dialogParams = value
        }

    init {
        val config = UserManager.getAppConfig()
        // Falls back to 5 seconds when there is no app config or the field is null.
        val timeForAd = config?.timeForAdFirstMakeSuccess ?: 5

        // The multiply is done in Long and ticks come every 1000 ms, so a value of 5 gives a 5000
        // ms run.
        countDownTimer = object : CountDownTimer(timeForAd * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounding up means 4300 ms left shows 5 and 300 ms left shows 1, so the label
                // never shows 0 before onFinish.
                val roundedSeconds = ceil(millisUntilFinished / 1000.0).toInt()
                findViewById<TextView>(R.id.tvTimeInfo).text = "${roundedSeconds}${StringDecoder.decode("")}"
            }

            override fun onFinish() {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildEvent(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                        page = SceneMapper.mapPage(dialogParams.scene), scene = SceneMapper.mapScene(dialogParams.scene))
                )
                // The label is hidden before the ad request, because no further ticks will update
                // it.
                findViewById<TextView>(R.id.tvTimeInfo).visibility = View.GONE
                loadAndShowAd()
            }
        }
    }

    private fun logDisplayEvent() {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                page = SceneMapper.mapPage(dialogParams.scene), scene = SceneMapper.mapScene(dialogParams.scene))
        )
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ConstraintLayout>(R.id.clPlayAd).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                    page = SceneMapper.mapPage(dialogParams.scene), scene = SceneMapper.mapScene(dialogParams.scene))
            )
            // The timer is cancelled first so that onFinish cannot start a second ad load after
            // this tap.
            countDownTimer.cancel()
            loadAndShowAd()
        }
    }

    /**
     * Sets up the ad to show as soon as it loads. Loaded, failed and timed-out results all dismiss
     * the popup and log the display event.
     */
    private fun loadAndShowAd() {
        AdReporter3.report()
        AdController.Builder(AdTag.AD_44010)
            .enableShowWhenLoaded()
            .setListener(object : AdListener2() {
                override fun onAdLoaded(adController: AdController) {
                    super.onAdLoaded(adController)
                    this@MakeSuccess4FirstDialog.dismiss()
                    logDisplayEvent()
                }

                override fun onAdFailed(adController: AdController) {
                    super.onAdFailed(adController)
                    AdReporter3.complete()
                    this@MakeSuccess4FirstDialog.dismiss()
                    logDisplayEvent()
                }

                override fun onAdTimeout(adController: AdController) {
                    super.onAdTimeout(adController)
                    AdReporter3.complete()
                    this@MakeSuccess4FirstDialog.dismiss()
                    logDisplayEvent()
                }

                // A click only reports completion and logs; it does not dismiss the popup.
                override fun onAdClicked(adController: AdController) {
                    super.onAdClicked(adController)
                    AdReporter3.complete()
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                            page = SceneMapper.mapPage(dialogParams.scene), scene = SceneMapper.mapScene(dialogParams.scene))
                    )
                }
            }).build().loadAd(hostActivity)
    }

    /**
     * Uses the same tag with no listener and without show-when-loaded, so this call only starts a
     * load.
     */
    private fun preloadAd() {
        AdController.Builder(AdTag.AD_44010).build().loadAd(hostActivity)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_success_for_first

    // the popup's dismiss and show hooks: the countdown runs while the dialog shows
    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops a pending onFinish from requesting an ad after the popup is gone.
        countDownTimer.cancel()
    }

    override fun onShow() {
        super.onShow()
        preloadAd()
        countDownTimer.start()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(StringDecoder.decode(""),StringDecoder.decode(""), element = StringDecoder.decode(""),
                page = SceneMapper.mapPage(dialogParams.scene), scene = SceneMapper.mapScene(dialogParams.scene))
        )
    }

    companion object {
        /**
         * Each call builds a new dialog with no animation and no shadow behind it, and passes the
         * caller's params through unchanged.
         */
        fun show(activity: Activity, params: Params) {
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(MakeSuccess4FirstDialog(activity, params))
                .show()
        }
    }
}

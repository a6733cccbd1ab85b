/*
 * Shows a full-screen popup that previews the user's chosen media and unlocks a face-change effect
 * through a reward ad. On show it reports an event, starts an ad for the scene through showAdOnly
 * and starts a countdown. When the countdown ends or the play area is tapped, showRewardAd loads
 * the ad. Its listener callbacks set the shared rewarded flag and dismiss the popup. onDismiss
 * then turns that flag into exactly one RewardCallback call: onReward if the flag is set, close
 * otherwise. getAd picks the ad tag from params.scene for both ad requests.
 */
package com.dalritro.pipi.wallpaper.functions.video_face_change

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean

import kotlin.math.ceil

import unnamed.AdController
import unnamed.AdFailureHandler
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.EventTracker
import unnamed.ImageLoader2
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

class EffectsFaceChangeAdUnlockDialog(
    private val activity: Activity,
    var params: Params,
    var callback: RewardCallback
) : BaseFullScreenPopupView(activity) {
    /**
     * Set to true by the ad listener once the ad is shown, closed or rewarded, and never reset. It
     * is read only in onDismiss, so it must be set before dismiss runs.
     */
    private var rewarded = false

    // Counts down on screen and plays the reward ad automatically when it runs out.
    private val countDownTimer = object : CountDownTimer(
        (UserManager.getAppConfig()?.timeForAdVideoFaceChange
            ?: 5) * 1000L, 1000L
    ) {
        // Runs once the full duration has elapsed. The duration is timeForAdVideoFaceChange
        // seconds from the app config, or 5 seconds (5000 ms) when the config or that field is
        // null. The countdown text is hidden before the ad is requested.
        override fun onFinish() {
            findViewById<TextView>(R.id.tvTimeInfo).visibility = View.GONE
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    source = StringDecoder.decode(""),
                    isSuccess = StringDecoder.decode(""),
                    exitClick = StringDecoder.decode(""),
                    dialogDetailClick = StringDecoder.decode(""),
                    itemType = params.categoryName,
                    viewState = params.bean.unlockType().des,
                    magicCode = UserManager.getGender().code,
                    itemId = params.bean.materialId ?: "",
                    moduleType = SceneMapper.mapScene(params.scene),
                )
            )
            showRewardAd()
        }

        // Rounds the remaining time up to whole seconds, so 4300 ms shows 5 and 300 ms shows 1.
        // The label therefore never reads 0 before onFinish.
        override fun onTick(millisUntilFinished: Long) {
            findViewById<TextView>(R.id.tvTimeInfo).text =
                "${ceil(millisUntilFinished.toDouble() / 1000).toInt()}" + StringDecoder.decode("")
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops a countdown that is still running from calling showRewardAd after
        // the popup is gone, for example when the close button dismisses it early.
        countDownTimer.cancel()
        // Every dismissal ends in one of the two callbacks. Closing through ivClose before any ad
        // event leaves rewarded false and calls close().
        if (rewarded) {
            callback.onReward()
        } else {
            callback.close()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_video_face_change_ad_unlock
    }

    private fun showRewardAd() {
        AdReporter3.report()
        AdController.Builder(getAd())
            .enableShowWhenLoaded()
            .setToastText(StringDecoder.decode(""))
            .setListener(object : AdListener2() {
                override fun onAdLoaded(ad: AdController) {
                    super.onAdLoaded(ad)
                    AdReporter3.reportFinished()
                    EventTracker.report(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            source = StringDecoder.decode(""),
                            isSuccess = StringDecoder.decode(""),
                            exitClick = StringDecoder.decode(""),
                            dialogDetailClick = StringDecoder.decode(""),
                            moduleType = SceneMapper.mapScene(params.scene),
                        )
                    )
                }

                override fun onAdShowed(ad: AdController) {
                    super.onAdShowed(ad)
                    // Showing the ad already counts as rewarded. The flag is set and the popup
                    // dismissed here, so onReward fires even if onAdRewarded never comes.
                    rewarded = true
                    dismiss()
                    reportAdResult()
                }

                // A failure leaves rewarded unchanged and does not dismiss. The popup stays open,
                // and tapping the play area calls showRewardAd again.
                override fun onAdFailed(ad: AdController) {
                    super.onAdFailed(ad)
                    reportAdResult()
                    AdFailureHandler.handle()
                }

                override fun onAdClosed(ad: AdController) {
                    super.onAdClosed(ad)
                    rewarded = true
                    AdReporter3.reportFinished()
                    reportAdResult()
                    dismiss()
                }

                // onAdClosed and onAdRewarded both set the flag, report and dismiss, so either one
                // alone is enough to grant the reward.
                override fun onAdRewarded(ad: AdController) {
                    super.onAdRewarded(ad)
                    rewarded = true
                    AdReporter3.reportFinished()
                    reportAdResult()
                    dismiss()
                }
            })
            .build()
            .loadAd(activity)
    }

    /**
     * Only IMG_FACE_CHANGE gets its own tag. VIDEO_FACE_CHANGE and every other scene share
     * AD_44003.
     */
    private fun getAd(): AdTag {
        return when (params.scene) {
            FunctionScene.VIDEO_FACE_CHANGE -> AdTag.AD_44003
            FunctionScene.IMG_FACE_CHANGE -> AdTag.AD_44011
            else -> {
                AdTag.AD_44003
            }
        }
    }

    /**
     * Called by the shown, failed, closed and rewarded callbacks. This event carries only the
     * scene-derived moduleType, not the material fields.
     */
    private fun reportAdResult() {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                source = StringDecoder.decode(""),
                isSuccess = StringDecoder.decode(""),
                exitClick = StringDecoder.decode(""),
                dialogDetailClick = StringDecoder.decode(""),
                moduleType = SceneMapper.mapScene(params.scene)
            )
        )
    }

    @Keep
    data class Params(
        var bean: MaterialBean,
        var localMedia: LocalMedia,
        var categoryName: String,
        val scene: FunctionScene,
    )

    /**
     * Exactly one of these methods is called per dismissal, chosen by rewarded in onDismiss.
     */
    interface RewardCallback {
        fun onReward()
        fun close()
    }

    override fun onCreate() {
        super.onCreate()
        // The preview comes from localMedia.path, the media the effect will be applied to.
        ImageLoader2.with(activity)
            .load(params.localMedia.path)
            .into(findViewById<ImageView>(R.id.imgPreView))
        findViewById<ConstraintLayout>(R.id.clPlayAd).setOnClickListener {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    source = StringDecoder.decode(""),
                    isSuccess = StringDecoder.decode(""),
                    exitClick = StringDecoder.decode(""),
                    dialogDetailClick = StringDecoder.decode(""),
                    itemType = params.categoryName,
                    viewState = params.bean.unlockType().des,
                    magicCode = UserManager.getGender().code,
                    itemId = params.bean.materialId ?: "",
                    moduleType = SceneMapper.mapScene(params.scene),
                )
            )
            // The countdown is cancelled first so its onFinish cannot start a second showRewardAd
            // on top of this one.
            countDownTimer.cancel()
            showRewardAd()
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    source = StringDecoder.decode(""),
                    isSuccess = StringDecoder.decode(""),
                    exitClick = StringDecoder.decode(""),
                    dialogDetailClick = StringDecoder.decode(""),
                    itemType = params.categoryName,
                    viewState = params.bean.unlockType().des,
                    magicCode = UserManager.getGender().code,
                    itemId = params.bean.materialId ?: "",
                    moduleType = SceneMapper.mapScene(params.scene),
                )
            )
            // Dismissing here, before any ad event has set the flag, ends in callback.close().
            dismiss()
        }
    }

    /**
     * Uses the same scene tag as the reward ad but has no listener, so nothing it triggers changes
     * rewarded or dismisses the popup.
     */
    private fun showAdOnly() {
        AdController.Builder(getAd()).build().loadAd(activity)
    }

    override fun onShow() {
        super.onShow()
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                source = StringDecoder.decode(""),
                isSuccess = StringDecoder.decode(""),
                dialogDetailClick = StringDecoder.decode(""),
                itemType = params.categoryName,
                viewState = params.bean.unlockType().des,
                magicCode = UserManager.getGender().code,
                itemId = params.bean.materialId ?: "",
                itemName = params.bean.name ?: "",
                moduleType = SceneMapper.mapScene(params.scene),
            )
        )
        // showAdOnly runs before the countdown starts, giving it the whole countdown before
        // showRewardAd requests an ad with the same tag.
        showAdOnly()
        countDownTimer.start()
    }

    companion object {
        /**
         * Each call builds a new popup with no animation and no shadow background.
         * isDestroyOnDismiss(false) keeps its view after dismissal.
         */
        fun show(activity: Activity, params: Params, callback: RewardCallback) {
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(EffectsFaceChangeAdUnlockDialog(activity, params, callback))
                .show()
        }
    }

}

/*
 * Drives the main screen's pop-ups and ads from the host activity's lifecycle events and from
 * EventBus messages. The constructor registers the instance as a lifecycle observer and an
 * EventBus subscriber. ON_CREATE sets the shared flag canShowPop to false, so the first ON_START
 * after creation is skipped. Later ON_START events can load the AD_22003 launch pop-up, gated by
 * VIP status and PopManager. showPop picks the exit path, which reaches ExitDialog either directly
 * or after an ad closes, fails or times out. ON_DESTROY unregisters from EventBus and releases
 * PopManager.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ActivityUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.base.message.CloseImgSelectMessage
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.dialog.ExitDialog
import com.dalritro.pipi.wallpaper.dialog.NewUserGiftDialog
import com.dalritro.pipi.wallpaper.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.AdState
import unnamed.EventTracker
import unnamed.IntTag
import unnamed.PopEvent
import unnamed.PopManager
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * MainPopHelper - 主界面启动弹窗处理总控制逻辑
 */
class MainPopHelper(activity: MainActivity) :
    LifecycleObserver {

    /**
     * Reassigning this property later does not move the lifecycle observer or EventBus
     * registration made in init, which stay tied to the constructor's activity.
     */
    var activity: MainActivity = activity
    private val tagPrefix = StringDecoder.decode("")

    /**
     * A LifecycleRegistry replays the events up to the owner's current state to a newly added
     * observer, so an instance built after onCreate still receives ON_CREATE.
     */
    init {
        this.activity.lifecycle.addObserver(this)
        // Registration stays active until release() runs on ON_DESTROY; the three @Subscribe
        // methods are delivered on the main thread.
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        release()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        showStartPop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        PopManager.init()
        // Setting the flag to false here makes the next showStartPop consume it instead of showing
        // a pop-up. Because the flag lives in the companion object, every instance shares it.
        canShowPop = false
        // With a launch count of 1 the AD_22001 ad is skipped; from a count of 2 on it loads.
        if (UserManager.getLaunchCount() > 1) {
            showAd22001()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(zp: PopEvent) {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        // showAd22002 loads into whichever activity is on top, not necessarily this.activity.
        showAd22002()
    }

    /**
     * 弹出退出弹窗
     */
    fun showPop(activity: Activity) {
        // Logged-in users go straight to the exit dialog. Otherwise, a first launch with no scene
        // counts uses AD_44012 and every other case uses AD_22009. Both ad paths show the exit
        // dialog in onAdClosed, onAdFailed and onAdTimeout.
        if (UserManager.isLoggedIn()) {
            showExitDialog(activity)
        } else if (UserManager.getLaunchCount() == 1
            && !SpecialEffectsModuleHelper.hasSceneCounts()
        ) {
            showAd44012(activity)
        } else {
            showAd22009(activity)
        }
    }

    /**
     * 弹出退出弹窗
     */
    fun showExitDialog(activity: Activity) {
        XPopup.Builder(activity)
            .asCustom(ExitDialog(activity))
            .show()
    }

    /**
     * 弹出 22010广告，如果失败弹出退出窗口
     */
    private fun showAd22010OrExit(activity: Activity) {
        // This uses the same condition as the AD_44012 branch of showPop. When the condition is
        // false, the exit dialog opens with no ad request.
        if (UserManager.getLaunchCount() == 1
            && !SpecialEffectsModuleHelper.hasSceneCounts()
        ) {
            AdReporter3.reportRequest()
            AdController.Builder(AdTag.AD_22010)
                .enableShowWhenLoaded()
                .enableIgnoreStatus()
                .setContainer(AdState())
                .setListener(object : AdListener2() {
                    override fun onAdClosed(ad: AdController) {
                        showExitDialog(activity)
                    }

                    override fun onAdFailed(ad: AdController) {
                        AdReporter3.reportEvent()
                        showExitDialog(activity)
                    }

                    override fun onAdTimeout(ad: AdController) {
                        AdReporter3.reportEvent()
                        showExitDialog(activity)
                    }

                    // A shown ad only reports the event here. The exit dialog waits for
                    // onAdClosed.
                    override fun onAdShown(ad: AdController) {
                        AdReporter3.reportEvent()
                    }
                })
                .build()
                .loadAd(activity)
        } else {
            showExitDialog(activity)
        }

    }

    private fun showAd22001() {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        // No listener is set, so nothing follows the result of this load.
        AdController.Builder(AdTag.AD_22001)
            .enableShowWhenLoaded()
            .build()
            .loadAd(activity)
    }

    private fun showStartPop() {

        // A finishing activity returns without touching canShowPop, so the skip flag is left as it
        // was.
        if (activity.isFinishing) {
            return
        }
        // 创建后的第一次 onStart 不弹出
        if (!canShowPop) {
            Tag.logMessage(tagPrefix + StringDecoder.decode(""))
            canShowPop = true
            return
        }
        emptyHook()
        if (UserManager.isVip()) {
            return
        }

        //处理启动弹窗
        if (PopManager.canShow()) {
            Tag.logMessage(tagPrefix + StringDecoder.decode(""))
            EventTracker.track(
                StringDecoder.decode(""), EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            AdController.Builder(AdTag.AD_22003)
                .enableShowWhenLoaded()
                .setContainer(AdState())
                .setListener(object : AdListener2() {
                    override fun onAdShown(ad: AdController) {
                        EventTracker.track(
                            StringDecoder.decode(""), EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                        )
                        PopManager.markShown()
                    }
                }).build().loadAd(activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ef: IntTag) {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        // A tag of 1 selects AD_44015. Any other value, including 0, selects AD_44001.
        val tag = if (ef.tag == 1) AdTag.AD_44015 else AdTag.AD_44001
        NewUserGiftDialog.show(
            activity,
            NewUserGiftDialog.GiftParams(tag)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: CloseImgSelectMessage) {
        Tag.logMessage(tagPrefix + StringDecoder.decode(""))
        maybeShowCloseImgAd()
    }

    /**
     * 尝试显示广告
     */
    private fun maybeShowCloseImgAd() {
        // The ad is considered only when another activity is on top of this one.
        if (ActivityUtils.getTopActivity() == activity) {
            return
        }
        val appConfigBean = UserManager.getAppConfig()
        // The probability falls back to 50 when either the config or its field is null.
        val showMaxRate = appConfigBean?.close4ImgSelectProbability_sm ?: 50

        // random lies in 0..99, so a rate of 50 passes for 50 of 100 values. A rate of 0 or less
        // never passes, and a rate of 100 or more always passes.
        val random = (Math.random() * 100).toInt()
        Tag.logMessage(StringDecoder.decode("") + random + StringDecoder.decode("") + showMaxRate)
        if (random < showMaxRate) {
            AdController.Builder(AdTag.AD_22005)
                .enableShowWhenLoaded()
                .build()
                .loadAd(activity)

        }

    }

    private fun emptyHook() {
        return
    }

    private fun release() {
        // Unregistering first means no EventBus message reaches this instance after PopManager is
        // released.
        EventBus.getDefault().unregister(this)
        PopManager.release()
    }

    //44012
    private fun showAd44012(activity: Activity) {
        AdReporter3.reportRequest()
        // Unlike AD_22009 and AD_22010, this builder sets no AdState container.
        AdController.Builder(AdTag.AD_44012)
            .enableShowWhenLoaded()
            .enableIgnoreStatus()
            .setListener(object : AdListener2() {
                override fun onAdClosed(ad: AdController) {
                    showExitDialog(activity)
                }

                override fun onAdFailed(ad: AdController) {
                    AdReporter3.reportEvent()
                    showExitDialog(activity)
                }

                override fun onAdTimeout(ad: AdController) {
                    AdReporter3.reportEvent()
                    showExitDialog(activity)
                }

                override fun onAdShown(ad: AdController) {
                    AdReporter3.reportEvent()
                }
            })
            .build()
            .loadAd(activity)
    }

    private fun showAd22009(activity: Activity) {
        AdReporter3.reportRequest()
        AdController.Builder(AdTag.AD_22009)
            .enableShowWhenLoaded()
            .enableIgnoreStatus()
            .setContainer(AdState())
            .setListener(object : AdListener2() {
                override fun onAdClosed(ad: AdController) {
                    showExitDialog(activity)
                }

                override fun onAdFailed(ad: AdController) {
                    AdReporter3.reportEvent()
                    showExitDialog(activity)
                }

                override fun onAdTimeout(ad: AdController) {
                    AdReporter3.reportEvent()
                    showExitDialog(activity)
                }

                override fun onAdShown(ad: AdController) {
                    AdReporter3.reportEvent()
                }
            })
            .build()
            .loadAd(activity)
    }

    private fun showAd22002() {
        // getTopActivity may return an activity other than the one this helper observes, and the
        // ad loads there.
        val activity = ActivityUtils.getTopActivity()
        Tag.logMessage(StringDecoder.decode(""))
        AdController.Builder(AdTag.AD_22002)
            .enableShowWhenLoaded()
            .build()
            .loadAd(activity)
    }

    companion object {
        @JvmStatic
        var canShowPop = true
    }
}

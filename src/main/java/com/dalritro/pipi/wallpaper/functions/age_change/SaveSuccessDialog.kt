/*
 * Shows a centered popup after a save, with share shortcuts and an ad. The companion show() builds
 * it through XPopup. Once it is created, onCreate wires the buttons and then requests the ad into
 * flAd. Each share button logs a tracking event and then opens the chosen app. The confirm button
 * logs and closes the popup, and onDestroy logs one more event.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.event_helper.SaveSuccessEventHelper
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import unnamed.AdController
import unnamed.AdState
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder

/**
 * eventHelper supplies the page, unlock scene and age id that every tracking call here reads. It
 * is a public var, so replacing it changes what later events report.
 */
class SaveSuccessDialog(mContext: Context, eventHelper: SaveSuccessEventHelper) : BaseCenterPopupView(mContext) {
    private val context = mContext
    var eventHelper = eventHelper

    /**
     * Callers open the dialog through this rather than the constructor. The dialog is wrapped as a
     * custom view in an XPopup builder with default options.
     */
    companion object Launcher {
        fun show(context: Context, helper: SaveSuccessEventHelper) {
            XPopup.Builder(context)
                .asCustom(SaveSuccessDialog(context, helper))
                .show()
        }
    }

    private fun clickWechat() {
        openAppLink(AppLinkHelper.AppInfo.Wechat)
    }

    private fun clickDouyin() {
        openAppLink(AppLinkHelper.AppInfo.DouYin)
    }

    private fun clickKs() {
        openAppLink(AppLinkHelper.AppInfo.KS)
    }

    /**
     * Unlike the share events, this one carries no unlock value or share channel. A null fromPage
     * is reported as an empty page.
     */
    private fun clickKnow() {
        EventTracker.track(
            eventName = StringDecoder.decode(""),
            event = EventTracker.buildEvent(
                eventOperator = StringDecoder.decode(""),
                tabType = StringDecoder.decode(""),
                containerType = StringDecoder.decode(""),
                eventAction = StringDecoder.decode(""),
                page = eventHelper.fromPage?.info ?: "",
                unlockScene = eventHelper.unlockScene,
            )
        )
        dismiss()
    }

    private fun loadAd() {
        // The ad is only shown when the popup is hosted by an Activity
        val activity = getContext() as? Activity ?: return
        // With enableShowWhenLoaded, the ad appears as soon as it has loaded, placed in this
        // dialog's flAd frame.
        AdController.Builder(AdTag.AD_33005)
            .enableShowWhenLoaded()
            .setContainer(
                AdState().also {
                    it.container = findViewById<FrameLayout>(R.id.flAd)
                }
            )
            .build()
            .loadAd(activity)
    }

    private fun bindClicks() {
        findViewById<TextView>(R.id.tvKnow).setOnClickListener { clickKnow() }
        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener { clickWechat() }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener { clickDouyin() }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener { clickKs() }
    }

    /**
     * The event is tracked before the app is opened, so it is logged even if opening throws.
     * shareChannel carries the target app's package name.
     */
    private fun openAppLink(info: AppLinkHelper.AppInfo) {
        EventTracker.track(
            eventName = StringDecoder.decode(""),
            event = EventTracker.buildEvent(
                eventOperator = StringDecoder.decode(""),
                tabType = StringDecoder.decode(""),
                containerType = StringDecoder.decode(""),
                eventAction = StringDecoder.decode(""),
                page = eventHelper.fromPage?.info ?: "",
                unlockScene = eventHelper.unlockScene,
                unlockValue = eventHelper.ageId,
                shareChannel = info.packageName,
            )
        )
        AppLinkHelper.open(context, info)
    }

    /**
     * Runs after the base teardown. It reports the age id, like the share events, but without a
     * share channel.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track(
            eventName = StringDecoder.decode(""),
            event = EventTracker.buildEvent(
                eventOperator = StringDecoder.decode(""),
                tabType = StringDecoder.decode(""),
                containerType = "",
                eventAction = StringDecoder.decode(""),
                page = eventHelper.fromPage?.info ?: "",
                unlockScene = eventHelper.unlockScene,
                unlockValue = eventHelper.ageId,
            )
        )
    }

    /**
     * The buttons are wired before the ad request starts.
     */
    override fun onCreate() {
        super.onCreate()
        bindClicks()
        loadAd()
    }

    /**
     * This layout must contain tvKnow, the three share icons and flAd, because bindClicks and
     * loadAd look them up by id.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_save_success
}

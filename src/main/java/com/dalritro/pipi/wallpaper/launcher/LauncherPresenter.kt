/*
 * Runs the app's launch sequence as a chain of steps on a main-thread Handler, then opens the main
 * screen. start() posts INIT, and each step posts the next message only when its callback returns:
 * init, consent, AB code, tab config, ad switch, app config, user info, and finally the launch ad.
 * Network steps post the next message on failure as well as on success, so one failed request does
 * not stall the launch. The finishing flag and the activity reference are the only state shared
 * across steps, and release() drops any steps still queued.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.base.ad.bean.AdBean
import com.brimelor.base.ad.bean.AppConfigBean
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.launcher.usermaterial.UserMaterialBean
import com.dalritro.pipi.wallpaper.main.MainTabHelper
import com.dalritro.pipi.wallpaper.main.TabConfigBean
import com.dalritro.pipi.wallpaper.widget.helper.WidgetPopHelper
import org.json.JSONObject
import unnamed.AdController
import unnamed.AdFailureHandler
import unnamed.AdListener2
import unnamed.AdReporter2
import unnamed.AdSdkInitializer
import unnamed.AdState
import unnamed.AppConfig4
import unnamed.ApiRequests
import unnamed.BaseRequest.JsonCallback
import unnamed.Callback3
import unnamed.EventTracker
import unnamed.FeatureLoader
import unnamed.Logger
import unnamed.Navigator
import unnamed.PushHelper
import unnamed.RequestApi
import unnamed.SdkEntry
import unnamed.SensorsAnalyticsManager
import unnamed.SettingsFetcher
import unnamed.StateListener
import unnamed.StringDecoder
import unnamed.UserInfoFetcher
import unnamed.UserManager

/**
 * Holds the launcher activity and drives its start-up; callers must call start() to begin and
 * release() when the activity goes away.
 */
class LauncherPresenter(mActivity: MyLauncherActivity) {
    private var activity: MyLauncherActivity = mActivity
    /**
     * Set once by finishLaunch so that navigation and finish happen at most once, even if several
     * ad callbacks fire.
     */
    private var finishing = false

    /**
     * Handles INIT. Reporting, analytics and the ad SDK are set up first; the chain continues only
     * from the refreshConfig callback, after consent, with REQUEST_AB_CODE.
     */
    private fun init() {
        AdReporter2.reportLaunch()
        SensorsAnalyticsManager.init(activity.application)
        AdSdkInitializer.initialize()
        // Push is initialized only when isInitAllowed() returns false.
        if (!AppConfig4.isInitAllowed()) {
            PushHelper.initPush(activity)
        }
        // The Int passed to the callback is ignored; any completion moves on to the consent step.
        SettingsFetcher.refreshConfig(object : Callback3<Int> {
            override fun call(value: Int) {
                requestPermissions {
                    sendMessage(LaunchMessage.REQUEST_AB_CODE)
                }
            }
        })
        val launchCount = UserManager.getLaunchCount()
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.params(
                event = StringDecoder.decode(""), pageId = StringDecoder.decode(""),
                priority = StringDecoder.decode(""),
                isFirst = StringDecoder.decode(if (launchCount == 1) "" else "")
            )
        )
    }

    /**
     * Calls consentGranted when the listener reports onReset, or when onActiveChanged reports
     * false; onActiveChanged(true) does nothing, so the launch waits.
     */
    fun requestPermissions(consentGranted: () -> Unit) {
        SdkEntry.requestConsent(
            activity,
            object : StateListener {
                override fun onReset() {
                    consentGranted()
                }

                override fun onActiveChanged(isVisibilityWall: Boolean) {
                    if (!isVisibilityWall) {
                        consentGranted()
                    }
                }
            }
        )
    }

    /**
     * Every step goes through this, so each step's work runs on the main looper no matter which
     * thread delivered the callback.
     */
    private fun sendMessage(what: LaunchMessage) {
        handler.sendEmptyMessage(what.code)
    }

    /**
     * Handles REQUEST_USER_INFO. The result of fetchDeviceInfo is not checked, and the user info
     * fetch always follows it.
     */
    private fun requestUserInfo() {
        UserManager.fetchDeviceInfo(object : UserManager.LoginCallback {
            override fun onResult(success: Int) {
                UserInfoFetcher().fetch(object : JsonCallback {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (jsonObject != null) {
                            val bean = GsonUtils.fromJson<UserMaterialBean>(
                                jsonObject.optString(StringDecoder.decode("")),
                                UserMaterialBean::class.java
                            )
                            // The uuid is logged before it is replaced; a null materialName is
                            // stored as an empty string.
                            if (bean != null) {
                                Logger.put(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""
                                    ) + UserManager.getUuid()
                                )
                                UserManager.setUuid(bean.materialName ?: "")
                            }
                        }
                        // Sent whether or not the JSON or bean was null, so the ad step always
                        // follows a successful response.
                        sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
                    }

                    override fun onFailure(jsonObject: JSONObject?) {
                        sendMessage(LaunchMessage.EXECUTE_AD_AND_GO)
                    }
                })
            }
        })
    }

    /**
     * Handles EXECUTE_AD_AND_GO, the last step. It records an event and finishes the launch once
     * the ad is done, or right away for VIP users.
     */
    private fun executeAdAndGo() {
        showAdOrRun {
            val launchCount = UserManager.getLaunchCount()
            EventTracker.track(
                StringDecoder.decode(""), EventTracker.params(
                    event = StringDecoder.decode(""), pageId = StringDecoder.decode(""),
                    moduleId = StringDecoder.decode(""),
                    priority = StringDecoder.decode(""),
                    isFirst = StringDecoder.decode(if (launchCount == 1) "" else "")
                )
            )
            finishLaunch()
        }
    }

    private fun showWidgetPop() {
        WidgetPopHelper.showWidgetPop(activity)
    }

    /**
     * VIP users run runnable at once with no ad load. Others load an ad with a timeout, and
     * runnable runs on click, failure, skip or close. Because runnable can be reached through more
     * than one callback, finishLaunch guards itself.
     */
    private fun showAdOrRun(runnable: () -> Unit) {
        if (UserManager.isVip()) {
            runnable.invoke()
        } else {
            val adTag = chooseAdTag()
            AdController.Builder(adTag)
                .enableTimeout()
                .setListener(object : AdListener2() {
                    // Starts true and is not changed in the listener, so skip and close both
                    // invoke runnable.
                    var shouldInvoke = true
                    override fun onAdShown(ad: AdController) {
                        super.onAdShown(ad)
                        val launchCount = UserManager.getLaunchCount()
                        EventTracker.track(
                            StringDecoder.decode(""), EventTracker.params(
                                event = StringDecoder.decode(""), pageId = StringDecoder.decode(""),
                                priority = StringDecoder.decode(""),
                                isFirst = StringDecoder.decode(if (launchCount == 1) "" else "")
                            )
                        )
                    }

                    override fun onAdClicked(ad: AdController) {
                        runnable.invoke()
                    }

                    override fun onAdFailed(ad: AdController) {
                        runnable.invoke()
                    }

                    override fun onAdSkipped(ad: AdController) {
                        if (shouldInvoke) {
                            runnable.invoke()
                        }
                    }

                    override fun onAdClosed(ad: AdController) {
                        if (shouldInvoke) {
                            runnable.invoke()
                        }
                    }

                    // Reveals the launch ad layout and shows the ad inside the flLaunch4Ad frame
                    // of the current activity.
                    override fun onAdLoaded(ad: AdController) {
                        val adState = AdState().apply {
                            container = getActivity().findViewById<FrameLayout>(R.id.flLaunch4Ad)
                        }
                        getActivity().findViewById<ConstraintLayout>(R.id.llLaunchAd).visibility =
                            View.VISIBLE
                        ad.show(activity, adState)
                    }
                })
                .build()
                .loadAd(activity)
        }
    }

    /**
     * Bound to the main looper. It maps each LaunchMessage code to its step; codes with no
     * matching branch are ignored.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                LaunchMessage.INIT.code -> {
                    init()
                }
                LaunchMessage.REQUEST_AB_CODE.code -> {
                    // The feedback config fetch is started alongside and does not gate the next
                    // step; only loadAbCode's callback posts REQUEST_MAIN_TAB.
                    requestAbCode()
                    SpecialEffectsModuleHelper.fetchFeedbackConfig()
                }
                LaunchMessage.REQUEST_MAIN_TAB.code -> {
                    requestTabConfig()
                }
                LaunchMessage.REQUEST_AD_SWITCH.code -> {
                    fetchAdSwitch()
                }
                LaunchMessage.REQUEST_APP_CONFIG.code -> {
                    requestAppConfig()
                }
                LaunchMessage.REQUEST_USER_INFO.code -> {
                    requestUserInfo()
                }
                LaunchMessage.EXECUTE_AD_AND_GO.code -> {
                    executeAdAndGo()
                }
            }
        }

    }

    /**
     * Posts rather than calls init, so start-up begins on a later pass of the main looper.
     */
    fun start() {
        sendMessage(LaunchMessage.INIT)
    }

    fun release() {
        // A null token removes every pending message, so queued steps are dropped; callbacks
        // already in flight can still post.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Handles REQUEST_MAIN_TAB. Tabs are updated only when the response parses to a non-null list;
     * a null JSON leaves the current tabs unchanged.
     */
    private fun requestTabConfig() {
        ApiRequests().request(object : JsonCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                var configBeans: ArrayList<TabConfigBean>? = null
                if (jsonObject != null) {
                    configBeans = GsonUtils.fromJson(
                        jsonObject.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(TabConfigBean::class.java)
                    )
                }
                Tag.infoTag(
                    StringDecoder.decode("")
                )
                configBeans?.let {
                    MainTabHelper.updateTabs(it)
                }
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }

            override fun onFailure(jsonObject: JSONObject?) {
                Tag.infoTag(
                    StringDecoder.decode("")
                )
                sendMessage(LaunchMessage.REQUEST_AD_SWITCH)
            }
        })
    }

    /**
     * Handles REQUEST_AD_SWITCH. The switch value decides how AdFailureHandler treats ads, then
     * REQUEST_APP_CONFIG follows in both outcomes.
     */
    private fun fetchAdSwitch() {
        RequestApi().fetchAdOpenState(object : JsonCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                val adBean = jsonObject?.run {
                    GsonUtils.fromJson(
                        optString(StringDecoder.decode("")), AdBean::class.java
                    )
                }
                Tag.logDefault(
                    StringDecoder.decode("") + adBean?.adOpenState
                )
                // A missing bean or state counts as 1. For example, a null JSON leads to
                // showOnOpen, 0 leads to handleClose, and any other value such as 2 does neither.
                when (adBean?.adOpenState ?: 1) {
                    0 -> {
                        AdFailureHandler.handleClose()
                    }
                    1 -> {
                        AdFailureHandler.showOnOpen()
                    }
                    else -> {}
                }
                sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }

            override fun onFailure(jsonObject: JSONObject?) {
                Tag.logDefault(StringDecoder.decode(""))
                sendMessage(LaunchMessage.REQUEST_APP_CONFIG)
            }
        })
        // Runs right after the request is issued, without waiting for its response.
        AdFailureHandler.startListening()
    }

    /**
     * Handles REQUEST_APP_CONFIG. setAppConfig is called even with null when the response JSON is
     * null, and REQUEST_USER_INFO follows in every case.
     */
    fun requestAppConfig() {
        RequestApi().fetchAppConfig(object : JsonCallback {
            override fun onSuccess(jsonObject: JSONObject?) {
                Tag.infoTag(
                    StringDecoder.decode("") + jsonObject
                )
                val appConfigBean = jsonObject?.run {
                    GsonUtils.fromJson(
                        optString(StringDecoder.decode("")), AppConfigBean::class.java
                    )
                }
                UserManager.setAppConfig(appConfigBean)
                sendMessage(LaunchMessage.REQUEST_USER_INFO)
            }

            override fun onFailure(jsonObject: JSONObject?) {
                Tag.infoTag(
                    StringDecoder.decode("") + jsonObject
                )
                sendMessage(LaunchMessage.REQUEST_USER_INFO)
            }
        })
    }

    /**
     * Handles the AB-code step. The Int result is ignored, and completion always posts
     * REQUEST_MAIN_TAB.
     */
    private fun requestAbCode() {
        FeatureLoader.loadAbCode(object : Callback3<Int> {
            override fun call(value: Int) {
                sendMessage(LaunchMessage.REQUEST_MAIN_TAB)
            }
        })
    }

    /**
     * Later calls are ignored once finishing is set. The main screen is opened before this
     * activity finishes.
     */
    private fun finishLaunch() {
        if (!finishing) {
            finishing = true
            Navigator.openMain(activity)
            activity.finish()
        }
    }

    fun getActivity(): MyLauncherActivity {
        return activity
    }

    /**
     * Lets a newer activity instance replace the one used for views, navigation and finishing.
     */
    fun setActivity(mActivity: MyLauncherActivity) {
        this.activity = mActivity
    }

    /**
     * The first rule wins: ads enabled and logged in gives AD_99991 even on a first launch;
     * otherwise a first launch gives AD_11001, and any other launch gives AD_11002.
     */
    private fun chooseAdTag(): AdTag {
        return if (AppConfig4.isAdEnabled() && UserManager.isLoggedIn()) {
            AdTag.AD_99991
        } else if (UserManager.isFirstLaunch()) {
            AdTag.AD_11001
        } else {
            AdTag.AD_11002
        }
    }
}

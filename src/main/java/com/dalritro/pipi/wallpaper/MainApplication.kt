/*
 * Sets up process-wide state when the app starts. attachBaseContext fills AppInfoProvider with
 * fixed values before onCreate runs. onCreate stores the static application reference and then
 * calls initApp. initApp stops early in any process other than the main one, so SDK config,
 * networking, analytics, request headers, debug callbacks, ARouter and refresh-layout defaults are
 * set up only in the main process. The companion's application is set in every process, while
 * instance is set only in the main one.
 */
package com.dalritro.pipi.wallpaper

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dalritro.pipi.wallpaper.main.MainActivity

import org.json.JSONObject

import unnamed.ActivityLifecycle
import unnamed.AdLogger
import unnamed.AppConfig
import unnamed.AppInfoHelper
import unnamed.AppInfoProvider
import unnamed.AuthSettings
import unnamed.HeaderManager
import unnamed.PushHelper
import unnamed.SdkConfig
import unnamed.SdkEnvironment
import unnamed.SensorsAnalyticsManager
import unnamed.SettingsFetcher
import unnamed.StatsTracker
import unnamed.StringDecoder
import unnamed.UserManager

class MainApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, so the AppInfoProvider values are in place before onCreate
        // and initApp run.
        initConfig()
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logMessage(StringDecoder.decode("")+System.currentTimeMillis())
        if (SdkEnvironment.isDebug()) {
            AdLogger.setDebug(true)
        }
        // Must be assigned before initApp, because initSdkConfig passes application to
        // SdkEnvironment.configure and reading a lateinit property before assignment throws.
        application = this
        initApp()
    }

    private fun initArouter() {
        // The logging and debug switches are turned on only in debug, and before ARouter.init so
        // they apply to initialisation.
        if (SdkEnvironment.isDebug()) {
            ARouter.openLog()     // Print log
            ARouter.openDebug()
            ARouter.printStackTrace() // Print the stack trace of the log
        }

        ARouter.init(this)

    }


    private fun initApp() {
        // Only initialize in the main process
        if (AppInfoHelper.getCurrentProcessName(this) != packageName) return
        // The SDK config is built first, before networking, analytics and the other services below
        // are set up.
        initSdkConfig()
        NetConfigHelper.init(this)
        // Push auth is switched off only when AuthSettings reports auth as disabled.
        if (!AuthSettings.isAuthEnabled()) {
            PushHelper.disableAuth(this)
        }
        SensorsAnalyticsManager.init(this)
        SettingsFetcher.agreePrivacy()
        StatsTracker.startTracking()
        // Set only on the main-process path, so instance stays null in every other process.
        instance = this
        registerActivityLifecycleCallbacks(ActivityLifecycle)

        initHeaders()
        initCallbacks()
        initArouter()
        initRefreshLayout()
    }

    private fun initConfig() {
        AppInfoProvider.apply {
            setMainActivity(MainActivity::class.java.canonicalName?:StringDecoder.decode(""))
            setAppId(StringDecoder.decode(""))
            // The version code is a fixed 205 rather than being read from the package info.
            setVersionCode(205)
            setChannel("")
            setVersionName("")
            setAppName(StringDecoder.decode(""))
            setBrand("")
            setModel("")
            setDeviceId("")
            setImei("")
            setAndroidId("")
            setMacAddress("")
            setSdkVersion("")
            setManufacturer("")
            setNetworkType("")
            setCarrier("")
            setSignature(StringDecoder.decode(""))
            setRegion("")
            setLanguage(StringDecoder.decode(""))
            setCountry(StringDecoder.decode(""))
        }
    }

    private fun initCallbacks() {
        if (SdkEnvironment.isDebug()) {
            // Installed only in debug; both checks ask SettingsFetcher at call time, so they
            // follow the current settings.
            AppConfig.setCallback(object : AppConfig.Callback {
                override fun isConfigEnabled(): Boolean {
                    return SettingsFetcher.isConfigEnabled()
                }

                override fun isPrivacyAllowed(): Boolean {
                    return SettingsFetcher.isPrivacyAllowed()
                }
            })
        }
    }

    private fun initHeaders() {
        HeaderManager.setHeaderProvider(object : HeaderManager.HeaderProvider {
            override fun getHeaders(): JSONObject? {
                // Returns null until privacy is allowed; after that, the params are built fresh on
                // every request.
                if (!SettingsFetcher.isPrivacyAllowed()) return null
                return UserManager.buildUploadParams()
            }
        })

    }

    companion object ApplicationAccessor {
        /**
         * Assigned in onCreate in every process, and reading it earlier throws.
         */
        lateinit var application: MainApplication
        var instance: MainApplication? = null
    }

    private fun initSdkConfig() {
        val sConfig = SdkConfig.Builder()
            .setEnvironment(1)
            .setAppKey(StringDecoder.decode(""))
            .setSecret("")
            .setServerUrl(StringDecoder.decode(""))
            .setDebugUrl("")
            .build()
        SdkEnvironment.configure( application,sConfig)
    }

    private fun initRefreshLayout() {
        //初始化全局默认头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            createHeader(this@MainApplication, context, layout)
        }
        // These creators become the global defaults for every SmartRefreshLayout created
        // afterwards.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            createFooter(this@MainApplication, context, layout)
        }
    }

    private fun createHeader(application: MainApplication, context: Context, layout: RefreshLayout): RefreshHeader {
        // The context and layout arguments are ignored, and the header is built on the application
        // context instead.
        return MaterialHeader(application)
    }

    private fun createFooter(application: MainApplication, context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(application)
    }


}

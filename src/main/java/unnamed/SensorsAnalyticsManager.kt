/*
 * Sets up the Sensors Analytics SDK once, if privacy is allowed, and wires it to app state. init
 * chooses a server by debug mode, starts the SDK, and then runs its steps in order: identify the
 * user, set the one-time profile, register static and dynamic super properties, add a listener and
 * a track callback, track the screen and track installation. The listener and the callback
 * schedule delayed flushes on the main looper. The callback also sends a signed OkHttp report at
 * most once per calendar day, using a day number kept in PreferenceStore.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.AppUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import java.io.IOException
import java.util.Calendar
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

/**
 * 神策分析管理器
 * 负责神策Android SDK的初始化、配置和事件追踪
 */
object SensorsAnalyticsManager {

    // 服务器地址配置（从StringDecoder读取）
    private val DEBUG_SERVER_URL = StringDecoder.decode("")
    private val RELEASE_SERVER_URL = StringDecoder.decode("")
    private val PROFILE_SET_ONCE_KEY = StringDecoder.decode("")
    /**
     * Guards init so it runs once per process. It lives only in memory.
     */
    private var isInitialized = false

    /**
     * 构建并注册超级属性
     */
    private fun buildSuperProperties() {
        // Some values go in twice under different decoded keys: the device token, the app key, and
        // the version code (once as a String, once as an Int).
        val superProperties = JSONObject()
        superProperties.put(StringDecoder.decode(""), AppConfig.getDeviceToken())
        superProperties.put(StringDecoder.decode(""), AppConfig.getAppKey())
        superProperties.put(StringDecoder.decode(""), AppConfig.getOsVersion())
        superProperties.put(StringDecoder.decode(""), AppConfig.getAppKey())
        superProperties.put(StringDecoder.decode(""), false)
        superProperties.put(StringDecoder.decode(""), AppConfig.getDeviceToken())
        superProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode().toString())
        superProperties.put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
        superProperties.put(StringDecoder.decode(""), AppInfoProvider.getBuildInfo())
        registerSuperProperties2(superProperties)
    }

    /**
     * 注册超级属性到神策SDK
     */
    fun registerSuperProperties2(superProperties: JSONObject) {
        // Public, so other code can add properties after init. Calling it before the SDK starts
        // reaches sharedInstance early.
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties)
    }

    /**
     * 初始化神策SDK
     */
    fun init(context: Context) {
        // 检查是否允许初始化
        if (SettingsFetcher.isPrivacyAllowed() && !isInitialized) {
            // The flag is set before anything else. If a later step throws, later calls to init do
            // not retry.
            isInitialized = true

            // 根据调试模式选择服务器地址
            val serverUrl = if (AppConfig.isDebug()) {
                DEBUG_SERVER_URL
            } else {
                RELEASE_SERVER_URL
            }

            // 配置神策SDK选项
            val sensorsDataAPI = SAConfigOptions(serverUrl).apply {
                enableHeatMap(true)
                // 自动采集事件类型位掩码
                setAutoTrackEventType(11)
                enableLog(AppConfig.isDebug())
            }

            // 启动神策SDK
            SensorsDataAPI.startWithConfigOptions(context, sensorsDataAPI)

            // 身份识别
            identifyUser()

            // 启用日志
            SensorsDataAPI.sharedInstance().enableLog(AppConfig.isDebug())

            // 设置首次打开属性
            profileSetFirstOpen()

            // 构建并注册超级属性
            buildSuperProperties()

            // 注册动态属性
            registerDynamicProperties()

            // 注册事件监听器
            registerEventListener()

            // 注册事件回调
            registerTrackEventCallback()

            // 追踪应用视图屏幕
            trackAppViewScreen()

            // 追踪安装
            SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""))
        }
    }

    /**
     * 注册动态超级属性
     */
    private fun registerDynamicProperties() {
        // The SDK calls this lambda when it builds events. The VIP value is therefore read at
        // tracking time, not frozen at init.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties {
            buildDynamicProperties()
        }
    }

    /**
     * 构建动态属性
     */
    private fun buildDynamicProperties(): JSONObject {
        return JSONObject().apply {
            put(
                StringDecoder.decode(""),
                if (UserManager.isVip()) StringDecoder.decode("")
                else StringDecoder.decode("")
            )
        }
    }

    /**
     * 注册用户身份
     */
    private fun identifyUser() {
        // Uses the ID built by getDistinctId.
        SensorsDataAPI.sharedInstance().identify(getDistinctId())
    }

    /**
     * 获取用户ID
     */
    private fun getDistinctId(): String {
        val builder = StringBuffer()
        // If the encoded token is non-empty, the ID is the encoded token followed by deviceId.
        // Otherwise it is the raw token, then a decoded separator, then deviceId. encodeText is
        // called twice with the same token.
        if (!TextUtils.isEmpty(SdkEntry.encodeText(AppConfig.getDeviceToken()))) {
            builder.append(SdkEntry.encodeText(AppConfig.getDeviceToken()))
            builder.append(DeviceInformation.deviceId)
        } else {
            builder.append(AppConfig.getDeviceToken())
            builder.append(StringDecoder.decode(""))
            builder.append(DeviceInformation.deviceId)
        }
        return builder.toString()
    }

    /**
     * 设置首次打开属性
     */
    private fun profileSetFirstOpen() {
        // The preference defaults to true, so the first run sends profileSetOnce. The flag is
        // cleared before the call, so this block is not repeated on later launches, even if
        // sending fails.
        if (PreferenceStore.store().getBoolean(PROFILE_SET_ONCE_KEY, true)) {
            PreferenceStore.store().put(PROFILE_SET_ONCE_KEY, false)
            val properties = JSONObject().apply {
                put(StringDecoder.decode(""), AppConfig.getDeviceToken())
                put(StringDecoder.decode(""), AppConfig.getAppKey())
                put(StringDecoder.decode(""), AppUtils.getAppName())
                put(StringDecoder.decode(""), AppUtils.getAppVersionCode().toString())
                put(StringDecoder.decode(""), AppUtils.getAppVersionCode())
                put(StringDecoder.decode(""), AppInfoProvider.getAppChannel())
            }
            SensorsDataAPI.sharedInstance().profileSetOnce(properties)
        }
    }

    /**
     * 注册事件监听器
     */
    private fun registerEventListener() {
        SensorsDataAPI.sharedInstance().addEventListener(object : SAEventListener {
            override fun trackEvent(jsonObject: JSONObject?) {
                // When jsonObject is non-null, optString returns an empty string for a missing
                // key, not null. So eventName is null only when jsonObject is null.
                val eventName = jsonObject?.optString(StringDecoder.decode(""))
                if (jsonObject != null && eventName != null && (
                            eventName.startsWith(StringDecoder.decode(""))
                            )) {
                    // For matching event names, flushes one second later on the main thread. Each
                    // match posts its own flush.
                    Handler(Looper.getMainLooper()).postDelayed({
                        flushEvents()
                    }, 1000)
                }
            }

            override fun login() {}
            override fun logout() {}
            override fun identify() {}
            override fun resetAnonymousId() {}

            private fun flushEvents() {
                SensorsDataAPI.sharedInstance().flush()
            }
        })
    }

    /**
     * 注册事件回调
     */
    private fun registerTrackEventCallback() {
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(object : SensorsDataTrackEventCallBack {
            // Returns true on every path. The callback only adds the daily report and flush around
            // matching events.
            override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
                // 每天只触发一次的事件处理
                if (eventName != null && (
                            (eventName.equals(StringDecoder.decode("")) ||
                                    (eventName.equals(StringDecoder.decode("")))
                                    ))) {
                    // 检查是否已上报
                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == PreferenceStore.store().getInt(StringDecoder.decode(""), 0)) {
                        return true
                    }
                    // The day is stored before sendReport, so a failed request is not retried the
                    // same day.
                    PreferenceStore.store().put(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    sendReport()
                    Handler(Looper.getMainLooper()).postDelayed({
                        flushEvents()
                    }, 300)
                }
                return true
            }

            private fun flushEvents() {
                SensorsDataAPI.sharedInstance().flush()
            }
        })
    }

    /**
     * 发送上报请求
     */
    private fun sendReport() {
        // The base is chosen by debug mode. The decoded path pieces, the AES-encrypted deviceId
        // and the device token are then appended in that order.
        val builder = StringBuffer()
        if (AppConfig.isDebug()) {
            builder.append(StringDecoder.decode(""))
        } else {
            builder.append(StringDecoder.decode(""))
        }

        val url = builder
            .append(StringDecoder.decode(""))
            .append(StringDecoder.decode(""))
            .append(AESUtils.encrypt(DeviceInformation.deviceId))
            .append(StringDecoder.decode(""))
            .append(AppConfig.getDeviceToken())
            .toString()

        // The current time in milliseconds is given to SignedRequestBuilder, which builds the
        // request for this URL.
        val timestamp = System.currentTimeMillis().toString()
        val request = SignedRequestBuilder(timestamp).build(url)

        // A new client is built for each report. enqueue runs the call asynchronously, and both
        // callbacks only log.
        val okHttpClient = OkHttpClient.Builder().build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            override fun onResponse(call: Call, response: Response) {
                // Logs the HTTP status code and message, wrapped in decoded text and a closing
                // brace.
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + response.code + StringDecoder.decode("") + response.message + "}")
            }
        })
    }

    /**
     * 追踪应用视图屏幕
     */
    private fun trackAppViewScreen() {
        try {
            // The try keeps an exception here from ending init, so trackInstallation still runs
            // after it.
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

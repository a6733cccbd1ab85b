/*
 * Answers app-wide switches. Privacy consent and organic-user status come from the registered
 * Callback, or from UserManager when none is set. Debug, context and app key are delegated to
 * AppConfig2, and server-pushed flags are read from the JSON that AppConfig2 saved.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.brimelor.wallpaper.base.AppMode
import com.brimelor.wallpaper.base.DeviceInformation
import org.json.JSONObject

/** 应用开关：调试、自然量模式、服务端配置项；会员状态取自 [UserManager] */
object AppConfig {
    /**
     * Null until setCallback runs; a later call replaces the earlier callback.
     */
    private var callback: Callback? = null

    interface Callback {
        fun isConfigEnabled(): Boolean

        fun isPrivacyAllowed(): Boolean
    }

    @JvmStatic
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    @JvmStatic
    fun getInstance(): AppConfig = this

    /** 已同意隐私协议 */
    fun isEnabled(): Boolean = callback?.isPrivacyAllowed() ?: UserManager.isAgreementAccepted()

    @JvmStatic
    fun isDebug(): Boolean = AppConfig2.isDebug()

    @JvmStatic
    fun getContext(): Context = AppConfig2.getContext()

    fun getAppKey(): String = AppConfig2.getAppKey()

    fun getDeviceToken(): String = DeviceInformation.deviceId

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun isVip(): Boolean = UserManager.isVip()

    fun getAppMode(): AppMode = UserManager.getAppMode()

    /** 自然量用户：服务端未开启配置 */
    fun isNatural(): Boolean = !(callback?.isConfigEnabled() ?: UserManager.isLoggedIn())

    /** 自然量界面用路由服务给出的 Tab（服务端配置） */
    fun isNatureEnabled(): Boolean = config().optBoolean("natureEnabled")

    /** 调试面板里填写的设备号 */
    fun saveDeviceId(deviceId: String) = DeviceInformation.saveDeviceId(deviceId)

    /**
     * Parses the saved JSON on every call. An empty or malformed string gives an empty object, so
     * each flag reads false and each string reads empty.
     */
    private fun config(): JSONObject = try {
        JSONObject(AppConfig2.getJson())
    } catch (e: Exception) {
        JSONObject()
    }

    /** 服务端配置的分组 */
    fun getConfigKey(): String = config().optString("configKey")

    fun getConfigValue(): String = config().optString("configValue")

    fun isHairChangeMode(): Boolean = config().optBoolean("hairChangeMode")
}

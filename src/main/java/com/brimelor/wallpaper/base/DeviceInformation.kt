/*
 * Reads device facts on demand. Each property re-queries SharedPreferences, Build, Locale,
 * ScreenUtils or NetworkUtils when read, so nothing is cached. The get-prefixed functions and
 * deviceId() just return those properties. deviceInfo packs the id, brand, model and OS version
 * into one JSON string.
 */
package com.brimelor.wallpaper.base

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/** 设备信息：设备号（调试面板填写的优先）、品牌型号、系统、语言、屏幕、网络 */
object DeviceInformation {
    private const val DEVICE_ID_KEY = "debug_device_id"

    /**
     * JvmName renames the getter so it does not clash with the explicit getDeviceId() below.
     * language, networkType and deviceInfo are renamed the same way.
     */
    @get:JvmName("deviceIdValue")
    val deviceId: String
        get() = SPUtils.getInstance().getString(DEVICE_ID_KEY, "").ifEmpty { DeviceUtils.getAndroidID() }

    /** 调试面板填写的设备号，之后 [deviceId] 用它 */
    fun saveDeviceId(deviceId: String) {
        SPUtils.getInstance().put(DEVICE_ID_KEY, deviceId)
    }

    val brand: String get() = Build.BRAND

    val model: String get() = Build.MODEL

    val osVersion: String get() = Build.VERSION.RELEASE

    @get:JvmName("languageValue")
    val language: String get() = Locale.getDefault().language

    /**
     * Width then height, joined by an asterisk; e.g. 1080 and 2400 give 1080*2400.
     */
    val screenInfo: String get() = "${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}"

    @get:JvmName("networkTypeValue")
    val networkType: String get() = NetworkUtils.getNetworkType().name

    @get:JvmName("deviceInfoValue")
    val deviceInfo: String
        get() = JSONObject().put("deviceId", deviceId).put("brand", brand).put("model", model)
            .put("osVersion", osVersion).toString()

    fun deviceId(): String = deviceId

    fun getDeviceId(): String = deviceId

    fun getDeviceInfo(): String = deviceInfo

    fun getLanguage(): String = language

    fun getNetworkType(): String = networkType

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getScreenSize(): String = screenInfo

    fun getTimeZone(): String = TimeZone.getDefault().id

    fun getCarrier(): String = NetworkUtils.getNetworkOperatorName()
}

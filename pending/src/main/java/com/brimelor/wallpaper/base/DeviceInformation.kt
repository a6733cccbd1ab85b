package com.brimelor.wallpaper.base

import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import org.json.JSONObject
import unnamed.AppConfig
import java.util.Locale
import java.util.TimeZone

/** 设备信息：设备号（调试面板填写的优先）、品牌型号、系统、语言、屏幕、网络 */
object DeviceInformation {
    @get:JvmName("deviceIdValue")
    val deviceId: String
        get() = AppConfig.savedDeviceId().ifEmpty { DeviceUtils.getAndroidID() }

    val brand: String get() = Build.BRAND

    val model: String get() = Build.MODEL

    val osVersion: String get() = Build.VERSION.RELEASE

    @get:JvmName("languageValue")
    val language: String get() = Locale.getDefault().language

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

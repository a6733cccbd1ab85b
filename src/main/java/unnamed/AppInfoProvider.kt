/*
 * Stores app and device facts that are written at start through setters and then read by config
 * and reporting code. Every field starts empty or zero, so a getter called before its setter
 * returns that default. Several getters combine fields, and the ad-SDK options at the end return
 * fixed values that no setter touches.
 */
package unnamed

/** 应用启动时写入的应用与设备信息，供配置、统计读取 */
object AppInfoProvider {
    private var mainActivity = ""
    private var appId = ""
    private var versionCode = 0
    private var channel = ""
    private var versionName = ""
    private var appName = ""
    private var brand = ""
    private var model = ""
    private var deviceId = ""
    private var imei = ""
    private var androidId = ""
    private var macAddress = ""
    private var sdkVersion = ""
    private var manufacturer = ""
    private var networkType = ""
    private var carrier = ""
    private var signature = ""
    private var region = ""
    private var language = ""
    private var country = ""

    fun setMainActivity(value: String) { mainActivity = value }
    fun setAppId(value: String) { appId = value }
    fun setVersionCode(value: Int) { versionCode = value }
    fun setChannel(value: String) { channel = value }
    fun setVersionName(value: String) { versionName = value }
    fun setAppName(value: String) { appName = value }
    fun setBrand(value: String) { brand = value }
    fun setModel(value: String) { model = value }
    fun setDeviceId(value: String) { deviceId = value }
    fun setImei(value: String) { imei = value }
    fun setAndroidId(value: String) { androidId = value }
    fun setMacAddress(value: String) { macAddress = value }
    fun setSdkVersion(value: String) { sdkVersion = value }
    fun setManufacturer(value: String) { manufacturer = value }
    fun setNetworkType(value: String) { networkType = value }
    fun setCarrier(value: String) { carrier = value }
    fun setSignature(value: String) { signature = value }
    fun setRegion(value: String) { region = value }
    fun setLanguage(value: String) { language = value }
    fun setCountry(value: String) { country = value }

    fun getAppId(): String = appId
    fun getAppName(): String = appName
    fun getAppChannel(): String = channel
    fun getDeviceModel(): String = model
    /**
     * Returns the stored sdkVersion string rather than Build.VERSION, so it stays empty until
     * setSdkVersion runs.
     */
    fun getOsVersion(): String = sdkVersion
    /**
     * Formats the name and code together: for example, versionName "1.2" and versionCode 12 give
     * "1.2(12)".
     */
    fun getBuildInfo(): String = "$versionName($versionCode)"
    /**
     * With appId "app" and the values above, this gives "app-1.2(12)".
     */
    fun getAppCode(): String = "$appId-$versionName($versionCode)"
    fun getPrimaryCode(): String = appId
    fun getSecondaryCode(): String = "$versionName($versionCode)"

    /** 广告 SDK 落地的界面类名 */
    fun getAdClassName(): String = mainActivity
    /**
     * Returns the same value as getAdClassName, since both read what setMainActivity stored.
     */
    fun getLandingActivity(): String = mainActivity
    /**
     * Not stored here; read from HostProvider on each call.
     */
    fun getReportPath(): String = HostProvider.getHost()

    // 广告 SDK 的其余选项：启动时没有写入，取默认值
    fun getAppKey(): String = ""
    /**
     * AppConfig2's getAppKey and getSlotId read getAppKey and this method, so they never reflect
     * data written at start.
     */
    fun getNativeId(): String = ""
    fun getTestDevices(): String = ""
    fun getAdStyle(): Int = 0
    fun getTrackingConfig(): Boolean = false
    fun getSkipEnabled(): Boolean = true
    fun getBannerEnabled(): Boolean = true
    fun getAllowNetwork(): Boolean = true
    fun getHotStart(): Boolean = false
    fun getScreenOrientation(): Int = 1
    fun getFullScreenOnly(): Boolean = false
    fun getStrictMode(): Boolean = false
}

/*
 * Keeps the app's remote settings state and drives SDK startup. refreshConfig and clearPrivacy
 * start SdkEntry without consent, using a request that buildRequest fills from AppConfig2 and
 * AppInfoProvider. agreePrivacy starts it with consent and then reopens the preference store that
 * isPrivacyAllowed reads. refreshConfig also registers a listener. On a 200 response,
 * handleResponse caches and saves the returned JSON and enabled flag, then reports to the caller.
 * collectParams includes encrypted device data and a signature only while the stored consent flag
 * is true.
 */
package unnamed

import android.app.Application
import androidx.core.text.util.AESUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.R
import org.json.JSONObject

object SettingsFetcher {
    /**
     * Starts empty and is replaced only by a 200 response. getConfigJson turns a null into an
     * empty string.
     */
    private var configJson: String? = ""
    /**
     * Defaults to true until a successful response replaces it.
     */
    private var enabled = true
    private var prefs: PrefsStore2? = null

    fun getConfigJson(): String = configJson.orEmpty()

    /**
     * A block reported by AppConfig4 overrides the fetched flag. For example, enabled true with
     * blocked true yields false.
     */
    fun isConfigEnabled(): Boolean = if (AppConfig4.isBlocked()) false else enabled

    // Lazily opens the preference store and reads the stored consent flag.
    fun isPrivacyAllowed(): Boolean {
        // Opened lazily on the first read unless agreePrivacy has already created the store.
        if (prefs == null) {
            prefs = PrefsStore2(
                AppConfig2.getContext(),
                StringDecoder.decode("")
            )
        }
        // Defaults to false, so a store without the key counts as no consent.
        return prefs!!.getBoolean(StringDecoder.decode(""), false)
    }

    fun clearPrivacy() {
        // Core init with false is followed by plain init. refreshConfig repeats the same pair in
        // the same order.
        SdkEntry.initCore(AppConfig2.getApplication(), false)
        SdkEntry.init(AppConfig2.getApplication(), createRequest())
    }

    fun agreePrivacy() {
        // Unlike clearPrivacy, this passes true and uses initWithConfig rather than init.
        SdkEntry.initCore(AppConfig2.getApplication(), true)
        SdkEntry.initWithConfig(AppConfig2.getApplication(), createRequest())
        // The store is recreated after init, so later isPrivacyAllowed calls read through this new
        // instance.
        prefs = PrefsStore2(
            AppConfig2.getContext(),
            StringDecoder.decode("")
        )
    }

    /**
     * The optional callback receives 200 after a successful fetch, or -1 otherwise.
     */
    fun refreshConfig(qs: Callback3<Int>? = null) {
        SdkEntry.initCore(AppConfig2.getApplication(), false)
        SdkEntry.init(AppConfig2.getApplication(), createRequest())
        fetchConfig(qs)
    }

    private fun createRequest(): AdConfig3 = buildRequest(AppConfig2.getApplication())

    private fun fetchConfig(qs: Callback3<Int>? = null) {
        // The result comes back through the listener registered under 2 and is not returned from
        // this method.
        SdkEntry.addListener(2) { mt -> handleResponse(qs, mt) }
    }

    // Stores the received config on success and reports 200, otherwise reports -1.
    private fun handleResponse(qs: Callback3<Int>?, mt: AccountInfo) {
        // Any other code, for example 500, leaves the cached JSON and flag unchanged and reports
        // -1.
        if (mt.code == 200) {
            enabled = mt.enabled
            val json = mt.json
            configJson = json
            // The JSON is kept in memory for getConfigJson and also handed to AppConfig2 to save.
            AppConfig2.saveJson(json)
            Tag.logMessage(StringDecoder.decode("") + enabled)
            Tag.logMessage(StringDecoder.decode("") + mt.json)
            // Builds a one-entry object holding the app name, which is then registered as an
            // analytics super property.
            val jSONObject = JSONObject().apply {
                AppConfig2.getAppKey()
                put(
                    StringDecoder.decode(""),
                    AppConfig2.getAppName()
                )
            }
            SensorsAnalyticsManager.registerSuperProperties2(jSONObject)
            // The callback fires only after the state is stored, so the caller sees the new
            // values.
            qs?.call(200)
        } else {
            qs?.call(-1)
        }
    }

    private fun buildRequest(application: Application?): AdConfig3 {
        // Class.forName throws if the named class is missing. That exception leaves createRequest
        // and the public init methods that call it.
        val adClass = Class.forName(AppInfoProvider.getAdClassName())
        // Values are read at call time. Only mode 1 and the boolean flags set to true are fixed
        // here.
        return AdConfig3.newBuilder()
            .soundEnabled(AppConfig2.isSoundOn())
            .appName(AppConfig2.getAppName())
            .allowNationalAdDownload(true)
            .mode(1)
            .drawId(AppConfig2.getAppKey())
            .title(application?.resources?.getString(R.string.app_name))
            .appId(AppInfoProvider.getAppId())
            .appKey(AppInfoProvider.getAppKey())
            .skipEnabled(AppInfoProvider.getSkipEnabled())
            .adStyle(AppInfoProvider.getAdStyle())
            .background(AppInfoProvider.getTrackingConfig())
            .bannerEnabled(AppInfoProvider.getBannerEnabled())
            .showAppIcon(true)
            .slotId(AppConfig2.getSlotId())
            .ttsVoice(adClass)
            .reportUrl(AppConfig2.getReportUrl())
            .extraData { }
            .enableDownloadNotification(true)
            .showAppIcon(true)
            .splashListener(StringDecoder.decode(""))
            .downloadConfirm(AppInfoProvider.getAllowNetwork())
            .testDevices(AppInfoProvider.getTestDevices())
            .enableAnalytics(AppInfoProvider.getHotStart())
            .screenOrientation(AppInfoProvider.getScreenOrientation())
            .fullScreenOnly(AppInfoProvider.getFullScreenOnly())
            .landingActivity(AppInfoProvider.getLandingActivity())
            .strictMode(AppInfoProvider.getStrictMode())
            .reportPath(AppInfoProvider.getReportPath())
            .nativeId(AppInfoProvider.getNativeId())
            .deviceModel(AppInfoProvider.getDeviceModel())
            .osVersion(AppInfoProvider.getOsVersion())
            .build()
    }

    // Device and app identifiers are only encrypted and signed once privacy consent is given.
    private fun collectParams(): JSONObject {
        // One timestamp feeds both the time field and the signature, so the two stay consistent.
        val timeInfo = System.currentTimeMillis()
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), AppConfig2.isSoundOn())
            put(StringDecoder.decode(""), AppConfig2.isSoundOn())
            // Consent is checked per field. Without it, the device info entry is an empty string
            // rather than encrypted data.
            put(StringDecoder.decode(""), if (isPrivacyAllowed()) AESUtils.encrypt(
                DeviceInformation.getDeviceInfo()
            ) else "")
            put(StringDecoder.decode(""), timeInfo)

            // The signature is likewise empty unless consent is stored.
            put(StringDecoder.decode(""),
                if (isPrivacyAllowed()) AESUtils.generateSign(
                    timeInfo,
                    StringDecoder.decode("")
                ) else "")
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(
                StringDecoder.decode(""),
                AppVersionHelper.getVersionName(AppConfig2.getContext())
            )
            put(StringDecoder.decode(""), AppVersionHelper.getVersionCode(AppConfig2.getContext()))
            put(StringDecoder.decode(""), AppVersionHelper.getVersionCode(AppConfig2.getContext()).toString())

            put(
                StringDecoder.decode(""),
                AppVersionHelper.getVersionName(AppConfig2.getContext())
            )
            put(StringDecoder.decode(""), DeviceInformation.getManufacturer())

            put(StringDecoder.decode(""), DeviceInformation.getManufacturer())
            put(StringDecoder.decode(""), DeviceInformation.getScreenSize())
            put(StringDecoder.decode(""), DeviceInformation.getLanguage())

            put(StringDecoder.decode(""), AppVersionHelper.getOpPackageName2())
            put(StringDecoder.decode(""), StringDecoder.decode(""))
            put(StringDecoder.decode(""), AppConfig2.getAppKey())
            put(StringDecoder.decode(""), AppConfig2.getAppKey())
            put(StringDecoder.decode(""), AppConfig2.getAppKey())

            put(StringDecoder.decode(""), DeviceInformation.getScreenSize())
            put(StringDecoder.decode(""), DeviceInformation.getTimeZone())
            put(StringDecoder.decode(""), DeviceInformation.getNetworkType())
            put(
                StringDecoder.decode(""),
                DeviceInformation.getCarrier()
            )
        }
        // The object is returned as built, with each value read fresh on every call.
        return jsonObject
    }
}

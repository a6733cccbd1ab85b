/*
 * A process-wide singleton that holds user and app state: in-memory fields for the uuid, app mode,
 * body type, main tab, app config and profile, and SPUtils-backed values for launch count, gender,
 * agreement flag, user info and a stored profile. Gender and profile are read from memory first
 * and, when absent, loaded from storage and cached. buildUploadParams assembles a JSON request
 * body from AppConfig2, DeviceInformation, AppVersionHelper and the current gender.
 * fetchDeviceInfo sends an ApiRequests call; on success it persists the account info, posts a
 * DevicesLoginMessage and reports to the callback. Localized texts are picked by device language,
 * with a fallback entry.
 */
package unnamed

import android.text.TextUtils
import androidx.core.text.util.AESUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.AppStyle
import com.brimelor.base.ad.bean.AppConfigBean
import com.brimelor.base.bean.DeviceInfo
import com.brimelor.base.bean.DeviceUserInfo
import com.brimelor.base.message.DevicesLoginMessage
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.AppMode
import com.brimelor.wallpaper.base.DeviceInformation
import com.brimelor.wallpaper.base.MainBodyType
import com.brimelor.wallpaper.base.bean.MainTabBean
import com.brimelor.wallpaper.base.constants.Tag
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.HashMap

object UserManager {
    /**
     * A compile-time false constant, so isDebugAllowed is false whatever the channel.
     */
    private const val debugEnabled = false
    private val genderKey = StringDecoder.decode("")
    var agreementKey = StringDecoder.decode("")
    private var uuid = ""
    private var appMode = AppMode.IAA
    private var bodyType: MainBodyType = MainBodyType.COMPANY
    /**
     * Null means not yet read from storage; getGender fills it lazily and setGender refreshes it
     * after writing.
     */
    private var gender: GenderEnum? = null
    private var appConfig: AppConfigBean? = null
    private var mainTab: MainTabBean? = null
    private var profile: Config3? = null
    /**
     * Kept only in memory, so it is false again after a process restart; markRestartPending sets
     * it and logout clears it.
     */
    private var restartPending: Boolean = false

    // 启动次数、uuid 等各处以方法调用
    fun isRestartPending(): Boolean = restartPending

    fun getUuid(): String = uuid

    fun setUuid(value: String) {
        uuid = value
    }

    /**
     * Reads 0 when nothing is stored yet, so after the first incrementLaunchCount the count is 1
     * and isFirstLaunch returns true.
     */
    fun getLaunchCount(): Int = SPUtils.getInstance().getInt(StringDecoder.decode(""), 0)

    fun isFirstLaunch(): Boolean = getLaunchCount() == 1

    fun isLoggedIn(): Boolean = SettingsFetcher.isConfigEnabled()

    val isFeatureDisabled: Boolean
        get() = false

    val isSpecialChannel: Boolean
        get() = SettingsFetcher.isConfigEnabled() && AppConfig2.getChannel() == StringDecoder.decode("")

    val isDebugAllowed: Boolean
        get() = debugEnabled && this.isSpecialChannel

    /**
     * A missing user info record or any vip value other than 1 gives false.
     */
    fun isVip(): Boolean = getUserInfo()?.vip == 1

    val profileToken: String
        get() = profile?.label ?: ""

    val hasProfile: Boolean
        get() = profile != null

    fun getUserInfo(): DeviceUserInfo? {
            // User info is kept as a JSON string written by saveUserInfo; a missing or empty
            // string yields null instead of a parse attempt.
            val saveString = SPUtils.getInstance().getString(StringDecoder.decode(""))
            return if (TextUtils.isEmpty(saveString)) null
            else GsonUtils.fromJson(saveString, DeviceUserInfo::class.java)
        }

    val cachedProfile: Config3?
        get() = profile

    fun getLocalizedLocaleText(): String = localize(LookupTables.getPrimaryTable())

    fun getLocalizedPolicyText(): String = localize(LookupTables.getSecondaryTable())

    fun getLocalizedTermsText(): String = localize(LookupTables.getActiveTable())

    fun incrementLaunchCount() {
        var count = getLaunchCount()
        // The pre-increment runs before logging and storing, so a stored 3 is logged and saved as
        // 4.
        Tag.logTagged(StringDecoder.decode("") + ++count)
        SPUtils.getInstance().put(StringDecoder.decode(""), count)
    }

    fun markRestartPending() {
        restartPending = true
    }

    /**
     * Only the activities and the restart flag are reset; stored user info, profile and launch
     * count are left in place.
     */
    fun logout() {
        ActivityUtils.finishAllActivities()
        restartPending = false
    }

    fun setMainTab(i: MainTabBean?) {
        mainTab = i
    }

    fun getMainTab(): MainTabBean? {
        return mainTab
    }

    private fun refreshGender() {
        gender = this.loadGender()
    }

    fun isAgreementAccepted(): Boolean {
        return SPUtils.getInstance().getBoolean(agreementKey)
    }

    fun markAgreementAccepted() {
        SPUtils.getInstance().put(agreementKey, true)
    }

    fun setGender(genderEnum: GenderEnum) {
        SPUtils.getInstance().put(genderKey, genderEnum.code)
        this.refreshGender()
    }

    private fun loadGender(): GenderEnum {
        // -1 is the default when nothing is stored; an unset value or any code other than BOY's or
        // GIRL's maps to UNKNOWN.
        val i = SPUtils.getInstance().getInt(genderKey, -1)
        return if (i == GenderEnum.BOY.code) {
            GenderEnum.BOY
        } else if (i == GenderEnum.GIRL.code) {
            GenderEnum.GIRL
        } else {
            GenderEnum.UNKNOWN
        }
    }

    fun getGender(): GenderEnum {
        // After the first load the cached value is reused, so a storage change becomes visible
        // only through setGender, which reloads it.
        if (gender == null) {
            gender = this.loadGender()
        }
        return if (gender != null) gender!! else GenderEnum.GIRL
    }

    fun containsUuidMarker(): Boolean {
        return uuid.contains(StringDecoder.decode(""))
    }

    private fun getAppStyle(): AppStyle {
        var str = AppStyle.NATURAL_MODE
        // NO_NATURAL_MODE is chosen only when a main tab is set and its naturalStatus is false;
        // with no tab the style stays natural.
        if (mainTab != null && !mainTab!!.naturalStatus) {
            str = AppStyle.NO_NATURAL_MODE
        }
        return str
    }

    private val isControlAppStyle: Boolean
        get() = if (this.mainTab == null) true else this.mainTab!!.controlAppStyle

    fun setAppConfig(configBean: AppConfigBean?) {
        appConfig = configBean
    }

    fun getAppConfig(): AppConfigBean? {
        return appConfig
    }

    fun isPersonalBody(): Boolean {
        return bodyType === MainBodyType.PERSONAL
    }

    val isCompanyBody: Boolean
        get() = bodyType === MainBodyType.COMPANY

    fun getAppMode(): AppMode {
        return appMode
    }

    val isIapMode: Boolean
        get() = appMode === AppMode.IAP

    val isIaaMode: Boolean
        get() = appMode === AppMode.IAA

    fun setAppMode(str: AppMode) {
        appMode = str
    }

    fun setBodyType(str: MainBodyType) {
        bodyType = str
    }

    fun getBodyType(): MainBodyType {
        return bodyType
    }

    /**
     * Only the in-memory value changes; storage is not written, and passing null makes the next
     * getOrLoadProfile read storage again.
     */
    fun setProfile(z: Config3?) {
        profile = z
    }

    /** Returns the cached profile, restoring it from storage when not yet loaded. */
    fun getOrLoadProfile(): Config3? {
        val cached = profile
        if (cached != null) {
            return cached
        }
        // The stored JSON is parsed once and cached in profile, so later calls return the cached
        // object without reading storage.
        val saveString = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(saveString)) {
            profile = GsonUtils.fromJson(saveString, Config3::class.java)
            return profile
        }
        return null
    }

    interface LoginCallback {
        fun onResult(state: Int)
    }

    fun buildUploadParams(): JSONObject {
        // The same timeNow value is placed in the params and passed to generateSign, so the
        // timestamp and signature match.
        val timeNow = System.currentTimeMillis()

        val params = JSONObject()

        params.put(StringDecoder.decode(""), AppConfig2.getAppId())
        params.put(StringDecoder.decode(""), AppConfig2.getAppId())
        // Device info is encrypted with AESUtils before it goes into the body.
        params.put(StringDecoder.decode(""), AESUtils.encrypt(DeviceInformation.deviceInfo))
        params.put(StringDecoder.decode(""), timeNow)
        params.put(
            StringDecoder.decode(""),
            AESUtils.generateSign(timeNow, StringDecoder.decode(""))
        )
        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
        params.put(StringDecoder.decode(""), StringDecoder.decode(""))

        params.put(StringDecoder.decode(""), AppVersionHelper.getVersionName(AppConfig2.getContext()))
        params.put(StringDecoder.decode(""), AppVersionHelper.getVersionCode(AppConfig2.getContext()))
        params.put(
            StringDecoder.decode(""),
            AppVersionHelper.getVersionCode(AppConfig2.getContext()).toString()
        )
        params.put(StringDecoder.decode(""), AppVersionHelper.getVersionName(AppConfig2.getContext()))

        params.put(StringDecoder.decode(""), DeviceInformation.brand)
        params.put(StringDecoder.decode(""), DeviceInformation.brand)
        params.put(StringDecoder.decode(""), DeviceInformation.model)
        params.put(StringDecoder.decode(""), DeviceInformation.osVersion)

        params.put(StringDecoder.decode(""), AppVersionHelper.getOpPackageName2())

        params.put(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        params.put(StringDecoder.decode(""), AppConfig2.getAppKey())
        params.put(StringDecoder.decode(""), AppConfig2.getChannel())
        params.put(StringDecoder.decode(""), AppConfig2.getChannel())
        params.put(StringDecoder.decode(""), DeviceInformation.model)
        params.put(StringDecoder.decode(""), DeviceInformation.language)
        params.put(StringDecoder.decode(""), DeviceInformation.screenInfo)
        params.put(StringDecoder.decode(""), DeviceInformation.networkType)

        // This is the same flag isLoggedIn reports.
        params.put(StringDecoder.decode(""), SettingsFetcher.isConfigEnabled())

        // getGender loads from storage if needed, so the field reflects the stored choice; it is
        // left out entirely while gender is UNKNOWN.
        val current = getGender()
        if (current !== GenderEnum.UNKNOWN) {
            params.put(StringDecoder.decode(""), current.code)
        }

        return params
    }

    fun fetchDeviceInfo(callback: LoginCallback? = null) {
        ApiRequests().request(object : BaseRequest.JsonCallback {
            override fun onSuccess(json: JSONObject?) {
                // If json is null, the field does not parse, or accountInfo is null, nothing is
                // saved, no event is posted and the callback is never invoked.
                var deviceInfo: DeviceInfo? = null
                if (json != null) {
                    deviceInfo = GsonUtils.fromJson<DeviceInfo>(
                        json.optString(StringDecoder.decode("")),
                        DeviceInfo::class.java
                    )
                }

                if (deviceInfo != null) {
                    val info = deviceInfo.accountInfo
                    if (info != null) {
                        // The account info is stored before the event is posted and the callback
                        // runs, so listeners reading getUserInfo see the new record.
                        saveUserInfo(info)
                        EventBus.getDefault().post(DevicesLoginMessage(info))
                        callback?.onResult(1)
                    }
                }
            }

            override fun onFailure(error: JSONObject?) {
                // Failure always reports 0, in contrast to the 1 sent on a successful save.
                callback?.onResult(0)
            }
        })
    }

    fun saveUserInfo(infoBean: DeviceUserInfo) {
        val json = GsonUtils.toJson(infoBean)
        // Each call overwrites the previous record; getUserInfo and isVip read this value back.
        SPUtils.getInstance().put(StringDecoder.decode(""), json)
    }

    private fun localize(map: HashMap<String, String>): String {
        val language = DeviceInformation.language

        // The device language must match a key exactly; otherwise the fallback entry is used, and
        // if that entry is absent the non-null assertion throws a NullPointerException.
        return if (map.containsKey(language)) {
            map[language]!!
        } else {
            map[StringDecoder.decode("")]!!
        }
    }
}

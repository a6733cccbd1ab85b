/*
 * Holds app-wide state: the Application from Utils and a weak reference to the last focused
 * Activity. App ids are forwarded from AppInfoProvider and the report host from HostProvider. The
 * server config JSON is kept in SPUtils under a fixed key.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import java.lang.ref.WeakReference

/** 应用级配置：应用对象、当前界面、渠道与 id、调试开关、服务端下发的配置 */
object AppConfig2 {
    private const val CONFIG_JSON_KEY = "app_config_json"
    /**
     * Weak, so a destroyed Activity is not kept alive; once it is collected, currentContext falls
     * back to the Application.
     */
    private var focused: WeakReference<Activity>? = null

    @JvmStatic
    val instance: AppConfig2 get() = this

    @JvmStatic
    fun getApplication(): Application = Utils.getApp()

    @JvmStatic
    fun getContext(): Context = getApplication()

    fun appContext(): Context = getApplication()

    /** 最近获得焦点的界面，没有时为应用 */
    fun currentContext(): Context = focused?.get() ?: getApplication()

    @JvmStatic
    fun onWindowFocused(activity: Activity) {
        // Each focus change replaces the previous reference.
        focused = WeakReference(activity)
    }

    @JvmStatic
    fun getAppId(): String = AppInfoProvider.getAppId()

    @JvmStatic
    fun getAppKey(): String = AppInfoProvider.getAppKey()

    @JvmStatic
    fun getChannel(): String = AppInfoProvider.getAppChannel()

    @JvmStatic
    fun getAppName(): String = AppInfoProvider.getAppName()

    @JvmStatic
    fun getSlotId(): String = AppInfoProvider.getNativeId()

    @JvmStatic
    fun getReportUrl(): String = HostProvider.getHost()

    /**
     * True only for a build whose manifest sets FLAG_DEBUGGABLE; isRawMode follows it.
     */
    @JvmStatic
    fun isDebug(): Boolean = getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** 调试包收发明文 */
    @JvmStatic
    fun isRawMode(): Boolean = isDebug()

    @JvmStatic
    fun isSoundOn(): Boolean = false

    @JvmStatic
    fun getFlavor(): Int = 0

    /** 调试面板选择的服务端：0 测试，1 正式，2 预发 */
    @JvmStatic
    fun serverType(): Int = PreferenceStore.store().getInt(StringDecoder.decode(""), 0)

    /** 保存服务端下发的配置 */
    @JvmStatic
    fun saveJson(json: String?) {
        // A null config is stored as an empty string, which AppConfig then parses as an empty
        // object.
        SPUtils.getInstance().put(CONFIG_JSON_KEY, json ?: "")
    }

    @JvmStatic
    fun getJson(): String = SPUtils.getInstance().getString(CONFIG_JSON_KEY, "")
}

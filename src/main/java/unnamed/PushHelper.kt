/*
 * Groups JPush and JCore setup, tag changes, a tag query and a report request behind one object.
 * initPush must run first: it sets collection authorization, turns off wakeup, geofencing and IM
 * location, then initializes JPush and clears the badge. queryTags needs the registration ID that
 * initialization produces, and returns silently without it.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.brimelor.wallpaper.base.constants.Tag
import org.json.JSONObject

object PushHelper {

    fun queryTags(context: Context, callback: (Set<String>) -> Unit) {
        // With no registration ID, no query is sent and the callback never fires.
        if (TextUtils.isEmpty(JPushInterface.getRegistrationID(context))) {
            return
        }

        RequestApi().queryTags(object : BaseRequest.JsonCallback {
            override fun onSuccess(response: JSONObject?) {
                val set = mutableSetOf<String>()
                callback.invoke(set)
            }

            // Failures are dropped, so the callback is not invoked on this path.
            override fun onFailure(response: JSONObject?) {}
        })
    }

    /**
     * 上报
     */
    fun sendReport(channel: String, referrer: String = "") {
        val param = JSONObject().apply {
            put(StringDecoder.decode(""), channel)
            put(StringDecoder.decode(""), referrer)
        }

        RequestApi().report(param, object : BaseRequest.JsonCallback {
            override fun onSuccess(response: JSONObject?) {
                // The preference flag is written only after a successful report, so a failed
                // report leaves it unset.
                PreferenceStore.store().put(StringDecoder.decode(""), true)
            }

            override fun onFailure(response: JSONObject?) {}
        })
    }

    /**
     * 初始化极光推送并记录注册ID
     */
    fun initPush(context: Context) {
        //禁用唤醒
        JCollectionAuth.enableAutoWakeup(context, false)
        // Authorization is granted before init, and disableAuth later revokes it with the same
        // call.
        JCollectionAuth.setAuth(context, true)
        JPushInterface.setGeofenceEnable(context, false)
        //禁用IM
        JCoreInterface.setImLBSEnable(context, false)
        JPushInterface.setDebugMode(AppConfig.isDebug())
        //初始化jpush
        JPushInterface.init(context.applicationContext)
        // The ID is read right after init and is logged only when it is non-empty.
        val regId = JPushInterface.getRegistrationID(context)
        if (!TextUtils.isEmpty(regId)) {
            Tag.logMessage(StringDecoder.decode("") + regId)
        }
        //清空角标
        JPushInterface.setBadgeNumber(context.applicationContext, 0)
    }

    /**
     * 添加标签
     */
    fun addTag(context: Context, tag: String) {
        // The 1 is the JPush sequence number, and addTags passes the same value.
        JPushInterface.addTags(context, 1, mutableSetOf<String>().apply { add(tag) })
    }

    /**
     * 标记极光去授权状态
     */
    fun disableAuth(context: Context) {
        //去授权
        JCollectionAuth.setAuth(context, false)
    }

    /**
     * 一次性批量添加多个 Tag
     */
    fun addTags(context: Context, tags: Set<String>) {
        JPushInterface.addTags(context, 1, tags)
    }
}

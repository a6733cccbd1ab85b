/*
 * Opens a user's or group's page in an installed third-party app, using link info that is either
 * cached or fetched when needed. resolveAndOpen is the entry point: with currentInfo set it
 * dispatches at once; otherwise it requests the info from MineApi, parses it with Gson, caches it
 * and then dispatches. dispatchLink picks the identifier for the LinkType. Each open helper checks
 * that the target package is installed, then appends that identifier to a URI prefix and starts an
 * activity for it, or shows a toast if the package is missing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.LinkType
import com.brimelor.wallpaper.base.bean.MediaLinkInfo
import com.brimelor.wallpaper.base.constants.Tag
import org.json.JSONObject

object ExternalLinkOpener {

    /**
     * Set by resolveAndOpen after a successful fetch; while it is null, each resolveAndOpen call
     * sends a new request.
     */
    var currentInfo: MediaLinkInfo? = null // 缓存的链接信息

    // 打开指定用户的快手页面
    private fun openKuaiShou(context: Context, kuaiShouUserId: String) {
        // Any exception from the package check or the toast is swallowed here, so the caller never
        // sees a failure.
        try {
            if (AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                startViewIntent(context, "${StringDecoder.decode("")}$kuaiShouUserId")
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
        }
    }

    // 打开指定抖音账号
    private fun openDouYin(context: Context, douyinUserId: String) {
        try {
            if (AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                startViewIntent(context, "${StringDecoder.decode("")}$douyinUserId")
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
        }
    }

    // 建立QQ交互
    private fun openQqApp(context: Context, groupKey: String) {
        try {
            if (AppUtils.isAppInstalled(StringDecoder.decode(""))) {
                startViewIntent(context, "${StringDecoder.decode("")}$groupKey")
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
        }
    }

    // 发送一个带 URI 数据的意图，用于打开指定 URI
    private fun startViewIntent(context: Context, uriStr: String) {
        try {
            val intent = Intent()
            intent.data = Uri.parse(uriStr) // 设置意图的 URI 数据
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK // 设置为新任务标志，以便从非 Activity 环境启动
            context.startActivity(intent) // 启动意图，打开指定的 URI
        } catch (e: Exception) {
            // Launch failures are only logged; nothing is returned to the caller.
            Tag.logTagged(StringDecoder.decode(""))
        }
    }

    // 根据类型决定跳转到哪个应用
    private fun dispatchLink(context: Context, type: LinkType, info: MediaLinkInfo) {
        // A null identifier for the chosen type, or any other LinkType, makes this call a no-op.
        when (type) {
            LinkType.QQ_GROUP -> info.qqGroupKey?.let { openQqApp(context, it) }
            LinkType.DOU_YIN -> info.douYinUserId?.let { openDouYin(context, it) }
            LinkType.KUAI_SHOU -> info.kuaiShouUserId?.let { openKuaiShou(context, it) }
            // Customer service shares openQqApp with QQ_GROUP and differs only in which key it
            // passes.
            LinkType.QQ_CUSTOMER_SERVICES -> info.customerKey?.let { openQqApp(context, it) }
            else -> {}
        }
    }

    // 获取链接信息后执行跳转，没有缓存时先异步请求
    fun resolveAndOpen(activity: Activity, type: LinkType) {
        // Read once into a local so that the null check and the dispatch see the same value.
        val info = currentInfo
        if (info != null) {
            // 已有信息，直接触发跳转
            dispatchLink(activity, type, info)
        } else {
            // 请求联系方式，成功后更新 currentInfo 并打开目标页
            MineApi().originalWebVideoUserInfo(object : BaseRequest.JsonCallback {
                override fun onSuccess(data: JSONObject?) {
                    val info: MediaLinkInfo = data?.let {
                        GsonUtils.fromJson(it.optString(StringDecoder.decode("")), MediaLinkInfo::class.java)
                    } ?: return
                    // Cached before dispatch so that later calls skip the network request.
                    currentInfo = info
                    dispatchLink(activity, type, info)
                }

                override fun onFailure(error: JSONObject?) {
                    // currentInfo stays null, so the next call tries the request again.
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        }
    }
}

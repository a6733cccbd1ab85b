/*
 * Keeps an in-memory map from app widget id to its BaseRemoteViews and mirrors the bound
 * WidgetBean list as a JSON array in SPUtils under WIDGET_LIST_KEY. init restores that map from
 * storage, and after MaterialWidgetLoader finishes it rebinds the beans whose code matches a fixed
 * value. bindWidget and updateWidget create or refresh views and persist the bean, and
 * removeWidget deletes from both the map and storage. requestPinWidget asks the launcher to pin a
 * provider and sends a broadcast to AddWidgetReceiver when it succeeds. refreshOnUiThread is
 * driven by a tick count and refreshes the entries whose interval divides that count.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import java.util.Collections
import java.util.HashMap
import unnamed.EventTracker
import unnamed.MaterialWidgetLoader
import unnamed.StringDecoder
import unnamed.WidgetViewsFactory

@SuppressLint("StaticFieldLeak")
object WidgetManager {


    /** key widget列表key */
    @JvmField
    val WIDGET_LIST_KEY               = StringDecoder.decode("")

    @JvmField
    val PREF_KEY_ONE               = StringDecoder.decode("")

    @JvmField
    val PREF_KEY_TWO               = StringDecoder.decode("")

    @JvmField
    val PREF_KEY_THREE             = StringDecoder.decode("")

    @JvmField
    val PREF_KEY_FOUR              = StringDecoder.decode("")

    @JvmField
    val PREF_KEY_FIVE              = StringDecoder.decode("")


    // appWidgetId 到 小部件view 的映射
    private val remoteViewsById = Collections.synchronizedMap(HashMap<Int, BaseRemoteViews>())


    /**
     * 初始化并加载本地存储过的 组件
     *
     * @param context Context
     */
    @SuppressLint("CheckResult")
    private fun initAndLaunchAllWidgetByLocal(context: Context) {
        // 从本地恢复已保存的组件
        if (remoteViewsById.isEmpty()) {
            // Restoring only into an empty map keeps a repeated init from replacing views that are
            // already live. A missing or empty stored string skips parsing entirely.
            val string = SPUtils.getInstance().getString(WIDGET_LIST_KEY)
            Tag.log(StringDecoder.decode("") + string)
            if (!TextUtils.isEmpty(string)) {

                // Each stored bean gets a fresh view keyed by its appWidgetId, so if an id appears
                // twice in the list, the later entry wins.
                val fromJson =
                    GsonUtils.fromJson<ArrayList<WidgetBean>>(string, GsonUtils.getListType(WidgetBean::class.java))
                fromJson.forEach {
                    Tag.log(StringDecoder.decode("") + it)
                    // 初始化 widgetRemoteView
                    remoteViewsById[it.appWidgetId] = WidgetViewsFactory.create(context, it)
                }

            }
        }

        // 素材加载后刷新匹配的组件
        MaterialWidgetLoader.load(true) { _ ->
            remoteViewsById.values.forEach { remoteView ->
                val widgetBean = remoteView.widgetBean
                // This callback runs whether or not the map was just restored. Each matching bean
                // goes through bindWidget, which replaces its view, refreshes it and rewrites
                // storage.
                if (widgetBean.code == StringDecoder.decode("")) {
                    Tag.log(StringDecoder.decode("") + widgetBean)
                    bindWidget(context, widgetBean.appWidgetId, widgetBean)

                }
            }
        }


    }


    /**
     * Holds a bean chosen before the system assigns a widget id. The next updateWidget call for an
     * id not yet in the map consumes it once.
     */
    private var pendingBean:WidgetBean? = null
    /**
     * 添加widget待处理的 最终的bean
     *
     * @param bean WidgetBean
     */
    private fun setPendingBean(bean: WidgetBean) {
        pendingBean = bean
    }


    /**
     * 我要添加的地方
     *
     * @param context Context 上下文
     * @param requestClz Class<*>  appWidgetProvider 子应用名字
     * @param requestCode AddWidgetRequestCode 入口类型
     */
    fun requestPinWidget(context: Context, requestClz: Class<*>, requestCode: AddWidgetRequestCode) {

        // The pin API exists from Android O. On older versions, or when the launcher does not
        // support pinning, nothing is requested and no callback ever fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager =
                context.getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(context, requestClz)

            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        state = StringDecoder.decode("")
                    )
                )

                // 设置添加WidgetReceiver的EXTRA_REQUEST_CODE值
                val extraRequestCode: Int = requestCode.code

                // Setting the package limits the broadcast to this app, and the action and extra
                // are the exact constants that AddWidgetReceiver checks.
                val intent = Intent()
                intent.setPackage(context.getPackageName())
                intent.action = AddWidgetReceiver.ACTION_ADD_WIDGET
                intent.putExtra(
                    AddWidgetReceiver.EXTRA_REQUEST_CODE,
                    requestCode.code
                )


                // 创建PendingIntent回传数据给AddWidgetReceiver
                // getBroadcast 须用FLAG_UPDATE_CURRENT，否则Intent extra 中的值不会更新
                val successCallback: PendingIntent =
                    PendingIntent.getBroadcast(context, extraRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                // The PendingIntent request code is requestCode.code, so each entry type keeps its
                // own callback. The system sends it only after the user accepts the pin.
                appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
            }
        }
    }

    /**
     * 保存widget
     *
     * @param bean WidgetBean
     */
    private fun saveWidgetBean(bean: WidgetBean) {
        // A bean whose appWidgetId is -1 is never persisted.
        if (bean.appWidgetId == -1) {
            return
        }
        Tag.log(StringDecoder.decode("") + bean)
        val sp = SPUtils.getInstance()
        val string = sp.getString(WIDGET_LIST_KEY)
        if (!TextUtils.isEmpty(string)) {

            val fromJson =
                GsonUtils.fromJson<ArrayList<WidgetBean>>(string, GsonUtils.getListType(WidgetBean::class.java))
            // 查找相同 appWidgetId 的旧记录
            var target: WidgetBean? = null
            // This linear scan keeps the last bean with a matching id, and only that one is
            // removed. For example, a stored list of ids [3, 5] becomes [3, new 5] when a bean
            // with id 5 is saved, so a replaced entry moves to the end.
            fromJson.forEach {
                if (it.appWidgetId == bean.appWidgetId) {
                    target = it
                }
            }
            // 移除旧记录
            target?.let {
                fromJson.remove(it)
            }

            fromJson.add(bean)
            val json = GsonUtils.toJson(fromJson)
            SPUtils.getInstance().put(WIDGET_LIST_KEY, json)

        } else {
            // With nothing stored yet, the list starts with just this bean.
            val fromJson = arrayListOf<WidgetBean>()
            fromJson.add(bean)
            val json = GsonUtils.toJson(fromJson)
            SPUtils.getInstance().put(WIDGET_LIST_KEY, json)
        }
    }


    /**
     * 绑定widget
     *
     * @param context Context
     * @param appWidgetId Int
     * @param bean WidgetBean
     */
    fun bindWidget(context: Context, appWidgetId: Int, bean: WidgetBean) {
        // The id is written into the caller's bean before saveWidgetBean runs, so the -1 check
        // sees the new id. The new view replaces any existing entry for that id.
        bean.appWidgetId = appWidgetId
        val itemRemoteViews = WidgetViewsFactory.create(context, bean)
        remoteViewsById[appWidgetId] = itemRemoteViews
        itemRemoteViews.refreshAll()
        saveWidgetBean(bean)
    }


    /**
     * 更新widget
     *
     * @param context Context
     * @param bean WidgetBean
     */
    fun updateWidget(context: Context, bean: WidgetBean) {
        // A known id only refreshes its existing view and writes nothing to storage. An unknown id
        // builds, refreshes, maps and persists a new view.
        if (remoteViewsById.containsKey(bean.appWidgetId)) {
            remoteViewsById[bean.appWidgetId]?.refreshAll()
        } else {
            var widgetBean = bean
            // The pending bean takes over the incoming id and is cleared, so any later unknown id
            // uses the bean passed in.
            pendingBean?.let {
                it.appWidgetId = bean.appWidgetId
                widgetBean = it
                pendingBean = null
            }
            val itemRemoteViews = WidgetViewsFactory.create(context, widgetBean)
            itemRemoteViews.refreshAll()
            remoteViewsById[widgetBean.appWidgetId] = itemRemoteViews
            saveWidgetBean(widgetBean)
        }
    }


    /**
     * 初始化
     *
     * @param context Context
     */
    fun init(context: Context) {
        initAndLaunchAllWidgetByLocal(context)
    }

    /**
     * 在主线程按计时点刷新widget
     * @param count Int 计时点
     */
    fun refreshOnUiThread(count: Int) {
        // The work is posted to the main thread, so the caller does not wait for the refresh.
        ThreadUtils.runOnUiThread {
            val snapshot = remoteViewsById.entries
            for ((_, widgetRemoteView) in snapshot) {
                if (widgetRemoteView == null) {
                    continue
                }
                // The value from getLayoutId() is used as the tick interval, and 0 is skipped
                // before the modulo. For example, an interval of 5 refreshes at counts 0, 5, 10
                // and so on.
                val intervalCnt = widgetRemoteView.getLayoutId()

                if (intervalCnt == 0) {
                    continue
                }
                if (count % intervalCnt == 0) {
                    // Entries that can refresh in the background are fully rebound through
                    // bindWidget with the application context, which also persists them. The
                    // others just push their current views.
                    if (widgetRemoteView.canRefreshInBackground()) {
                        bindWidget(
                            MainApplication.application,
                            widgetRemoteView.widgetBean.appWidgetId,
                            widgetRemoteView.widgetBean
                        )
                    } else {
                        widgetRemoteView.pushUpdate()
                    }
                }
            }
        }
    }

    /**
     * 移除widget
     *
     * @param context Context?
     * @param appWidgetId Int
     */
    fun removeWidget(context: Context?, appWidgetId: Int) {
        // The view leaves memory even when nothing is stored.
        remoteViewsById.remove(appWidgetId)
        val string = SPUtils.getInstance().getString(WIDGET_LIST_KEY)
        if (!TextUtils.isEmpty(string)) {
            val fromJson =
                GsonUtils.fromJson<ArrayList<WidgetBean>>(string, GsonUtils.getListType(WidgetBean::class.java))
            var target: WidgetBean? = null
            fromJson.forEach {
                if (it.appWidgetId == appWidgetId) {
                    target = it
                }
            }

            // When no bean matches, target stays null, nothing is removed and the unchanged list
            // is written back.
            fromJson.remove(target)
            val json = GsonUtils.toJson(fromJson)
            SPUtils.getInstance().put(WIDGET_LIST_KEY, json)
        }


        if (remoteViewsById.isEmpty()) {
        }
    }

}

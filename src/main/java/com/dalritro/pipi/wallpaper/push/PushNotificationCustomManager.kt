/*
 * Turns a JSON push payload into a system notification with a custom layout, and routes taps on
 * that notification back into the app. showPushMessage parses the payload into
 * NotificationCustomBean and fills a RemoteViews layout. applyBackground then paints the root view
 * and invokes the callback that calls showNotification. showNotification builds the notification,
 * registers a channel on Android O and later, attaches the tap PendingIntent through
 * buildContentIntent, posts it and records a tracking event. The tap Intent carries EXTRA_IS_PUSH
 * and the raw payload to MyLauncherActivity, where isPushIntent and handleNotificationIntent read
 * them back; requestCode is the only mutable state kept between calls.
 */
package com.dalritro.pipi.wallpaper.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AppConfig2
import unnamed.EventTracker
import unnamed.NavigationHelper
import unnamed.StringDecoder

/**
 * 推送通知自定义管理类
 *
 * 功能：
 * 1. 处理推送通知的显示和点击事件
 * 2. 管理通知的样式和布局
 * 3. 处理通知点击后的页面跳转
 */
object PushNotificationCustomManager {

    @JvmField
    val EXTRA_IS_PUSH = StringDecoder.decode("")
    private val CHANNEL_ID = StringDecoder.decode("")

    // 循环使用的请求码，避免不同通知的点击Intent互相覆盖
    private var requestCode = 1

    /**
     * 构建通知栏点击跳转Intent
     * @param mBuilder 通知构建器
     * @param result 推送数据
     */
    private fun buildContentIntent(
        mBuilder: NotificationCompat.Builder,
        result: String
    ) {
        // The raw JSON string is passed through unchanged, so handleNotificationIntent can parse
        // the same payload again when the user taps.
        val intent = Intent().apply {
            putExtra(EXTRA_IS_PUSH, true)
            putExtra(StringDecoder.decode(""), result)
            setClass(AppConfig2.instance.appContext(), MyLauncherActivity::class.java)
        }
        // requestCode wraps once it passes 10000: at 10000 this call yields 10001, and the next
        // call resets it to 1 and then yields 2, so codes in use run from 2 to 10001.
        if (requestCode > 10000) {
            requestCode = 1
        }
        requestCode += 1
        // A distinct request code gives each notification its own PendingIntent. If a code comes
        // round again after the wrap, FLAG_UPDATE_CURRENT replaces the older intent's extras with
        // the new payload.
        mBuilder.setContentIntent(
            PendingIntent.getActivity(
                AppConfig2.instance.appContext(),
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * 设置通知栏样式并发送通知
     * @param contentView 通知栏布局
     * @param result 推送数据
     */
    private fun showNotification(contentView: RemoteViews, result: String) {
        val notificationManager = AppConfig2.instance.currentContext().getSystemService(
            StringDecoder.decode("")) as NotificationManager

        val mBuilder = NotificationCompat.Builder(AppConfig2.instance.currentContext()).apply {
            setSmallIcon(R.mipmap.icon)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setCategory(StringDecoder.decode(""))
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            setCategory(StringDecoder.decode(""))

            // Notification channels exist only from API 26. Creating a channel whose ID is already
            // registered does not add a duplicate, so running this on every push is fine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    StringDecoder.decode(""),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(notificationChannel)
                setChannelId(CHANNEL_ID)
            }
            // The same RemoteViews serves as both the collapsed and the expanded layout.
            setContent(contentView)
            setCustomBigContentView(contentView)
        }
        buildContentIntent(mBuilder, result)
        // Because the ID is fixed at 101, each new push replaces the previous one in the shade
        // instead of stacking, while its tap intent still differs by requestCode.
        notificationManager.notify(101, mBuilder.build())
        EventTracker.instance.let {
            val newEvent = it.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
                StringDecoder.decode("")
            )
            it.track(
                StringDecoder.decode(""),
                newEvent
            )
        }
    }


    /**
     * 处理不同类型的背景样式
     * @param data 推送数据
     * @param remoteView 通知栏布局
     * @param block 处理完成后的回调
     */
    private fun applyBackground(
        data: NotificationCustomBean,
        remoteView: RemoteViews,
        block: () -> Unit
    ) {
        // The callback, and so the notification, runs only in this branch. Color.parseColor throws
        // IllegalArgumentException on an unparseable colour string, which propagates to the caller
        // before anything is posted.
        if (!TextUtils.isEmpty(data.backgroundColor)) {
            // 设置纯色背景
            remoteView.setInt(
                R.id.pusRooView,
                StringDecoder.decode(""),
                Color.parseColor(data.backgroundColor)
            )
            block()
        } else {
            TextUtils.isEmpty(data.backgroundImage)
        }
    }

    /**
     * 处理通知栏点击事件的回调
     * @param activity 当前Activity
     * @param intent 跳转Intent
     */
    fun handleNotificationIntent(activity: Activity, intent: Intent) {
        // A missing or malformed payload is caught and logged, which leaves data null; the code
        // then falls back to the default PageTag("") below.
        var data: NotificationCustomBean? = null
        var targetPage: PageTag? = null
        var parameter: String? = null
        val json = intent.getStringExtra(StringDecoder.decode(""))
        try {
            data = GsonUtils.fromJson(
                json,
                NotificationCustomBean::class.java
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        targetPage = data?.getTargetPage()
        if (null == targetPage) {
            targetPage = PageTag("")
        }
        parameter = data?.extra

        // For the default target, home is opened only when MainActivity is not yet launched, so a
        // main screen that is already running is left as it is.
        if (targetPage == PageTag("")) {
            if (!MainActivity.isLaunched()) {
                NavigationHelper.instance.openHome()
            }
        }
    }

    /**
     * 检查Intent是否为推送通知的Intent
     * @param intent 要检查的Intent
     */
    fun isPushIntent(intent: Intent): Boolean {
        // Defaults to false, so intents that do not carry the flag are never treated as push taps.
        return intent.getBooleanExtra(EXTRA_IS_PUSH, false)
    }

    /**
     * 根据推送数据构建通知栏布局
     * @param context 上下文
     * @param data 推送数据
     */
    @SuppressLint("RemoteViewLayout")
    fun showPushMessage(
        context: Context,
        data: String
    ) {
        // Unlike handleNotificationIntent, this parse is not wrapped in try/catch, so malformed
        // JSON throws to the caller and no notification is shown.
        val notificationData = GsonUtils.fromJson(data, NotificationCustomBean::class.java)

        val contentView = RemoteViews(context.packageName, R.layout.custom_push_layout_1)

        contentView.setTextViewText(R.id.copywritingContent, notificationData.copywritingContent)
        applyBackground(notificationData, contentView) {
            showNotification(contentView, data)
        }
    }
}

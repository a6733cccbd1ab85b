/*
 * Builds and pushes the RemoteViews for one home-screen widget described by widgetBean. Subclasses
 * create the RemoteViews once, lazily, through createRemoteViews, fill it in buildViews and send
 * it in pushToWidget. refreshAll runs build then push, while pushUpdate only resends. Helpers
 * render a View into a Bitmap, check bitmap memory against a screen-based limit, set text colors
 * from strings and build the launch PendingIntent that carries the widget id.
 */
package com.dalritro.pipi.wallpaper.widget.base

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.StringDecoder

/**
 * 组件设置的类
 */
abstract class BaseRemoteViews(var context: Context, var widgetBean: WidgetBean){

    /**
     * The request code is appWidgetId + 1000, so each widget keeps its own PendingIntent; with
     * FLAG_UPDATE_CURRENT a later call for the same widget replaces the extras, so the last id and
     * type set win.
     */
    fun createPendingIntent(id: Int, type: Int): PendingIntent {
        val intent = Intent(context, MyLauncherActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), widgetBean.appWidgetId)
        intent.putExtra(StringDecoder.decode(""), id)
        intent.putExtra(StringDecoder.decode(""), type)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context,
            widgetBean.appWidgetId + 1000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    // 检查图片占用内存是否小于 屏幕像素 * 4 * 1.5 / divisor
    private fun isBitmapSizeAllowed(bitmap: Bitmap, divisor: Int): Boolean {
        // This is a full-screen ARGB_8888 size times 1.5; for example, 1080x2340 gives 15,163,200
        // bytes, and with divisor 2 a bitmap must stay under 7,581,600.
        val maxBytes = ScreenUtils.getScreenWidth() * ScreenUtils.getScreenHeight() * 4 * 1.5
        val allocationByteCount = bitmap.allocationByteCount
        val limit = maxBytes / divisor
        val allowed = allocationByteCount < limit
        Tag.logMessage(
            StringDecoder.decode("") + maxBytes +
                    StringDecoder.decode("") + allocationByteCount +
                    StringDecoder.decode("") + limit +
                    StringDecoder.decode("") + allowed
        )
        return allowed
    }

    // 将 View 按指定宽高测量、布局并绘制为 Bitmap
    fun viewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // The layout uses the measured size, which the EXACTLY specs force to width and height, so
        // the drawing fills the whole bitmap.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun setTextColor2(viewId: Int, colorString: String?) {
        try {
            // A null or empty string leaves the current color; a string that parseColor rejects
            // throws an exception, which is swallowed, so a bad color is ignored.
            if (!TextUtils.isEmpty(colorString)) {
                remoteViews.setTextColor(viewId, Color.parseColor(colorString))
            }
        } catch (ignored: Exception) {
        }
    }


    fun pushUpdate() {
        pushToWidget()
    }

    fun updateWidget() {
        Tag.logMessage(StringDecoder.decode("") + widgetBean.appWidgetId)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Sends whatever remoteViews holds now and does not call buildViews first.
        appWidgetManager.updateAppWidget(widgetBean.appWidgetId, remoteViews)
    }

    /**
     * Created on the first access of remoteViews, after which the same instance is reused for
     * every later build and push.
     */
    private val remoteViewsLazy = lazy { createRemoteViews() }

    abstract fun getLayoutId(): Int

    abstract fun getPreviewLayoutId(): Int

    abstract fun getDefaultWidth(): Int

    val remoteViews: RemoteViews
        get() = remoteViewsLazy.value

    /**
     * 一次性刷新所有内容（界面和组件）
     */

    fun refreshAll() {
        // 触发构建界面（build）
        buildViews()
        // 推送已构建界面至桌面组件（push）
        pushToWidget()
    }

    /** 定时刷新时能否在后台重新绑定（否则只推送已构建的界面） */
    open fun canRefreshInBackground(): Boolean = false

    open fun isUpdating(): Boolean {
        return false
    }

    fun loadImage(url: String?, viewId: Int, scale: Int = 1) {
    }

    fun loadImageWithCallback(url: String?, viewId: Int, scale: Int = 1, onLoaded: () -> Unit) {
    }

    abstract fun createRemoteViews(): RemoteViews

    abstract fun buildViews()

    abstract fun pushToWidget()

    companion object {
        var secondsPerMinute = 60
        var secondsPerHour = 60 * 60
        var secondsPerDay = 24 * 60 * 60
        var scaleFactor = 1
    }

}

/*
 * Home-screen widget provider that reports tracking events and, when a broadcast carries an
 * integer extra equal to 1003, binds the widget id from the intent. onReceive runs the tracking
 * first and then hands the intent to execChange. execChange reads a second extra through
 * ExecManager, builds a WidgetBean with a decoded code and passes it to WidgetManager.bindWidget.
 * getWidgetBean builds a similar bean for any id on request.
 */
package com.dalritro.pipi.wallpaper.widget.elments.quick_entry

import android.content.Context
import android.content.Intent

import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.WidgetManager
import com.dalritro.pipi.wallpaper.widget.base.BaseAppWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.EventTracker
import unnamed.ExecManager
import unnamed.StringDecoder

/**
 * @description 壁纸 快速入口Widget
 */
class QuickEntryAppWidget : BaseAppWidget() {

    // 上报埋点
    private fun requestUpdate() {
        // Sends one tracking event. It is called only from onReceive, just before execChange.
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                content = StringDecoder.decode("")
            )
        )
    }

    private fun execChange(context: Context, intent: Intent) {
        ExecManager.execute(true) {
            // A missing extra yields -1, and then nothing is bound. With extra 42, WidgetBean(42)
            // is bound to widget id 42.
            val extra = intent.getIntExtra(StringDecoder.decode(""), -1)
            Tag.log(StringDecoder.decode("") + extra)
            if (extra != -1) {
                val widget = WidgetBean(extra)
                widget.code = StringDecoder.decode("")
                WidgetManager.bindWidget(context, appWidgetId = extra, widget)
            }
        }
    }

    /**
     * 当该窗口小部件从提供程序 widget 范围中移除时调用。
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // The base class handles the removal first, and only then is the deletion event tracked.
        super.onDeleted(context, appWidgetIds)
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
    }

    /**
     * 接收广播
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The base class has already seen the broadcast, so a null context or intent only skips
        // the quick-entry handling.
        if (context == null) return
        if (intent == null) return

        val extra = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Only 1003 triggers tracking and rebinding. Any other value, including -1 for a missing
        // extra, is ignored.
        if (extra == 1003) {
            requestUpdate()
            execChange(context, intent)
        }
    }

    override fun getWidgetBean(appWidgetId: Int): WidgetBean {
        // For id 7 this returns a bean with appWidgetId 7 and a decoded code, with the other
        // fields left at their defaults.
        val widget = WidgetBean(appWidgetId)
        widget.code = StringDecoder.decode("")
        return widget
    }
}

/*
 * Widget provider base that forwards the system's update and delete callbacks to WidgetManager, so
 * subclasses only map a widget id to its WidgetBean.
 */
package com.dalritro.pipi.wallpaper.widget.base

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.WidgetManager
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

abstract class BaseAppWidget : AppWidgetProvider() {

    /**
     * Called once for every id in an update batch, so it must produce a bean even for an id it has
     * not seen before.
     */
    abstract fun getWidgetBean(widgetId: Int): WidgetBean

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            WidgetManager.updateWidget(context, getWidgetBean(it))
        }
    }
    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {

    }
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { WidgetManager.removeWidget(context, it) }
    }
}

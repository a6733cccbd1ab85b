/*
 * Passes WidgetManager the activity, the quick-entry widget class and the QUICK_ENTRY code in one
 * call; showWidgetPop returns whatever requestPinWidget returns.
 */
package com.dalritro.pipi.wallpaper.widget.helper

import android.app.Activity
import com.dalritro.pipi.wallpaper.widget.AddWidgetRequestCode
import com.dalritro.pipi.wallpaper.widget.WidgetManager
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryAppWidget

/** 引导添加快捷入口组件：请求系统把它固定到桌面 */
object WidgetPopHelper {
    fun showWidgetPop(activity: Activity) =
        WidgetManager.requestPinWidget(activity, QuickEntryAppWidget::class.java, AddWidgetRequestCode.QUICK_ENTRY)
}

/*
 * Picks the remote views class for a widget by comparing its code to one decoded value.
 */
package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.QuickEntryRemoteViews

/** 按组件 code 给出它的界面：快速入口，其余用默认界面 */
object WidgetViewsFactory {
    /**
     * Any other code, null included, falls back to the default views.
     */
    fun create(context: Context, bean: WidgetBean): BaseRemoteViews =
        if (bean.code == StringDecoder.decode("")) QuickEntryRemoteViews(context, bean)
        else DefaultWidgetRemoteViews(context, bean)
}

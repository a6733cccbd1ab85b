/*
 * Builds the RemoteViews for the default widget. It always inflates one fixed layout and wires a
 * click on imgSet to a pending intent. That intent is created from the bean's rowNum, returned as
 * the preview layout id, and its colNum, returned as the default width.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.widget.base.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

class DefaultWidgetRemoteViews(context: Context, widgetBean: WidgetBean = WidgetBean()) :
    BaseRemoteViews(context,widgetBean) {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun pushToWidget() {

    }
    //给 imgSet 设置点击事件
    override fun buildViews() {
        val pendingIntent = createPendingIntent(getPreviewLayoutId(),getDefaultWidth())
        remoteViews.setOnClickPendingIntent(com.effect.kiyoduck.R.id.imgSet,pendingIntent)
    }

    override fun getDefaultWidth(): Int {
        return widgetBean.colNum
    }

    override fun getPreviewLayoutId(): Int {
        return widgetBean.rowNum
    }


    override fun createRemoteViews(): RemoteViews = RemoteViews(context.packageName, getWidgetLayoutId(getPreviewLayoutId(),getDefaultWidth()))

    /**
     * Both arguments are ignored, so every widget gets widget_default_22 whatever its row and
     * column counts.
     */
    private fun getWidgetLayoutId(previewLayoutId: Int, defaultWidth: Int): Int {
        return com.effect.kiyoduck.R.layout.widget_default_22
    }
}

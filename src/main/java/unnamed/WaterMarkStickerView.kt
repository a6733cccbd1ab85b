/*
 * Shows a watermark view, built by a factory from the bean, as a sticker item and fits the item to
 * that view's measured content. createView must run first: scheduleResize posts to the created
 * view and does nothing while it is null, and the posted step sets the item's height and width
 * from the measurements, then refreshes the layout.
 */
package unnamed

import android.content.Context
import android.view.View
import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean
import com.brimelor.base.view.stickerview.watermark.BaseWaterMarkView
import com.quaronia.nature.imagematting.stickerview.utils.NatureWaterMarkStickerProviderFactory

class WaterMarkStickerView(
    context: Context,
    val viewBean: WaterMarkViewBean
) : BaseWaterMarkItem(context, StringDecoder.decode("")) {
    var waterMarkView: BaseWaterMarkView? = null

    override fun createView(): View {
        waterMarkView = NatureWaterMarkStickerProviderFactory.createWaterMarkView(context, viewBean)
        return waterMarkView!!
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }


    fun scheduleResize() {
        // Posting defers the measurement read until the view's message queue runs it.
        waterMarkView?.post {
            updateLayoutSize(this)
        }
    }

    companion object{
        // Sizes the item to the measured content of its watermark view
        private fun updateLayoutSize(view: WaterMarkStickerView) {
            val barHeight = view.waterMarkView!!.viewContent.measuredHeight
            view.setItemHeight(barHeight)

            val layoutParams = view.getMarginLayoutParams()
            layoutParams.width = view.waterMarkView!!.viewContent.measuredWidth
            view.getMarginLayoutParams().height = (view.getItemHeight()).toInt()
            view.refreshLayout()
        }
    }
}

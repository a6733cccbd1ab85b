/*
 * Tracks one sticker's count and height, and keeps margin params on its view; the companion's
 * control sizes are shared by every item.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * 水印贴纸。[name] 为贴纸名；[count] 为同类贴纸的数量，多于一个时才可删除。
 * 伴生对象保存装饰框控制按钮的尺寸（像素）。
 */
abstract class BaseWaterMarkItem(val context: Context, val name: String) : Sticker() {
    var count = 1
    private var itemHeight = 0f

    fun setItemHeight(height: Int) {
        itemHeight = height.toFloat()
    }

    fun getItemHeight(): Float = itemHeight

    /**
     * Returns the view's own params when they are margin params, else installs new wrap-content
     * ones first, so edits to the result reach the view.
     */
    fun getMarginLayoutParams(): ViewGroup.MarginLayoutParams =
        (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .also { view.layoutParams = it }

    fun refreshLayout() {
        view.layoutParams = getMarginLayoutParams()
    }

    companion object {
        private var controlWidth = 0
        private var controlHeight = 0
        private var controlMargin = 0

        fun setItemWidth(width: Int) {
            controlWidth = width
        }

        fun getItemWidth(): Int = controlWidth

        /**
         * This is separate from the instance setItemHeight; inside an item, an unqualified call
         * reaches the instance one.
         */
        fun setItemHeight(height: Int) {
            controlHeight = height
        }

        fun getItemHeight(): Int = controlHeight

        fun setItemMargin(margin: Int) {
            controlMargin = margin
        }

        fun getItemMargin(): Int = controlMargin
    }
}

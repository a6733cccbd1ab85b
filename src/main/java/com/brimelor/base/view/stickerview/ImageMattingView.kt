/*
 * Extends the sticker container with a full-size overlay ImageView and a replace callback. Each
 * select reports either onShow with the sticker's index or onDismiss. A press on the selected
 * sticker reports onReplaceClick, and removeAll reports onReset. Touches that no sticker claims
 * reach onTouchEvent, which may clear the selection.
 */
package com.brimelor.base.view.stickerview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import unnamed.BaseWaterMarkItem
import unnamed.MattingToolConfig
import unnamed.Sticker

/**
 * 抠图拼贴画布：主体贴纸可点选、拖动，上面可盖一层前景图；
 * 再次点选中的贴纸时回调替换，点空白处按设置取消选中。
 */
class ImageMattingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ElementContainerView(context, attrs) {

    /** 跟随水印贴纸层级、图源、样式变化的元素 */
    interface MattingTarget : ContainerElement {
        fun updateOrder(item: BaseWaterMarkItem)

        fun updateSource(item: BaseWaterMarkItem)

        fun updateStyle(item: BaseWaterMarkItem)
    }

    interface OnReplaceClickCallBack {
        fun onShow()

        fun onReset()

        fun onDismiss()

        fun onIndexChange(index: Int)

        fun onReplaceClick()
    }

    private val overlay = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var needAutoUnSelect = true
    private var replaceCallBack: OnReplaceClickCallBack? = null

    fun setNeedAutoUnSelect(needAutoUnSelect: Boolean) {
        this.needAutoUnSelect = needAutoUnSelect
    }

    fun setOnReplaceClickCallBack(callBack: OnReplaceClickCallBack) {
        replaceCallBack = callBack
    }

    /** 贴纸控制框用默认配置 */
    fun prepareSticker() {
        // Must run before selecting, or select skips the decoration frame.
        DecorationView.init(resources, context, MattingToolConfig.createDefault())
    }

    /** 盖在贴纸上面的前景图，不接收点击 */
    fun setOverlayBitmap(bitmap: Bitmap) {
        overlay.setImageBitmap(bitmap)
        // The overlay is added only once. Later calls just swap the bitmap and raise it again.
        if (overlay.parent == null) addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        overlay.bringToFront()
    }

    override fun removeAll() {
        super.removeAll()
        // The overlay is removed too, so the next setOverlayBitmap adds it back.
        removeView(overlay)
        replaceCallBack?.onReset()
    }

    fun clearSelection() {
        if (selected != null) select(null)
    }

    /** 把选中贴纸的图换成 [bitmap] */
    fun setBitmap4CurSelectElement(bitmap: Bitmap) {
        val sticker = selected ?: return
        (sticker.view as? ImageView)?.setImageBitmap(bitmap) ?: return
        notifyUpdated(sticker)
        (sticker as? BaseWaterMarkItem)?.let { item -> forEachElement(MattingSourceListener(item)) }
    }

    override fun select(sticker: Sticker?) {
        super.select(sticker)
        if (sticker == null) {
            replaceCallBack?.onDismiss()
        } else {
            replaceCallBack?.onShow()
            // This is the position in stickers, which follows insertion order among the stickers
            // still present.
            replaceCallBack?.onIndexChange(stickers.indexOf(sticker))
        }
        // super.select may bring a sticker and its frame to the front, so the overlay is raised
        // again to stay on top.
        if (overlay.parent != null) overlay.bringToFront()
    }

    override fun onSelectedTap(sticker: Sticker) {
        replaceCallBack?.onReplaceClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && needAutoUnSelect) clearSelection()
        // Consumes every event. With needAutoUnSelect false, a press on empty space changes
        // nothing.
        return true
    }
}

/*
 * Keeps stickers in insertion order as child views, registered elements in a list, and at most one
 * selection with its DecorationView frame. Each add, remove, content change and drag becomes a
 * small Consumer object, run against every element in registration order. Touches on a sticker
 * view go to onStickerTouch. Subclasses hook in through select, onSelectedTap, notifyUpdated and
 * removeAll.
 */
package com.brimelor.base.view.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.BaseWaterMarkItem
import unnamed.Sticker

/**
 * 贴纸容器：放入贴纸的视图，点选、拖动贴纸；贴纸增删改时通知登记的 [ContainerElement]。
 * 选中的水印贴纸外面套一个 [DecorationView] 控制框（需先 DecorationView.init）。
 */
open class ElementContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** 关心容器中贴纸变化的元素 */
    interface ContainerElement {
        fun addSticker(sticker: Sticker)

        fun updateSticker(sticker: Sticker)

        fun removeSticker(sticker: Sticker)
    }

    interface Consumer<T> {
        fun accept(containerElement: T)
    }

    interface ElementListener<T> {
        fun accept(element: T)
    }

    /**
     * Drag steps reach elements as updateSticker, the same call UpdateStickerConsumer makes.
     */
    class MoveStickerConsumer(private val sticker: Sticker) : ElementContainerView.Consumer<ElementContainerView.ContainerElement?> {
        override fun accept(containerElement: ElementContainerView.ContainerElement?) {
            containerElement?.updateSticker(sticker)
        }
    }

    class AddStickerConsumer(private val sticker: Sticker) : ElementContainerView.Consumer<ElementContainerView.ContainerElement?> {
        override fun accept(containerElement: ElementContainerView.ContainerElement?) {
            containerElement?.addSticker(sticker)
        }
    }

    class UpdateStickerConsumer(private val sticker: Sticker) : ElementContainerView.Consumer<ElementContainerView.ContainerElement?> {
        override fun accept(containerElement: ElementContainerView.ContainerElement?) {
            containerElement?.updateSticker(sticker)
        }
    }

    class RemoveStickerConsumer(private val sticker: Sticker) : ElementContainerView.Consumer<ElementContainerView.ContainerElement?> {
        override fun accept(containerElement: ElementContainerView.ContainerElement?) {
            containerElement?.removeSticker(sticker)
        }
    }

    /**
     * Registration order is notification order. Adding one element twice makes it hear each event
     * twice.
     */
    private val elements = ArrayList<ContainerElement>()
    protected val stickers = ArrayList<Sticker>()
    private var decoration: DecorationView? = null
    var selected: Sticker? = null
        private set
    /**
     * Raw screen coordinates of the previous touch event, used to work out each move's delta.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun addElement(element: ContainerElement) {
        elements.add(element)
    }

    protected fun forEachElement(consumer: Consumer<ContainerElement?>) {
        elements.forEach { consumer.accept(it) }
    }

    protected fun forEachElement(listener: ElementListener<ContainerElement?>) {
        elements.forEach { listener.accept(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun addSticker(sticker: Sticker, select: Boolean) {
        stickers.add(sticker)
        addView(sticker.view)
        sticker.view.setOnTouchListener { _, event -> onStickerTouch(sticker, event) }
        forEachElement(AddStickerConsumer(sticker))
        if (select) select(sticker)
    }

    fun removeSticker(sticker: Sticker) {
        // Deselecting first takes the frame down before the sticker view leaves.
        if (selected == sticker) select(null)
        stickers.remove(sticker)
        removeView(sticker.view)
        forEachElement(RemoveStickerConsumer(sticker))
    }

    open fun removeAll() {
        // Loops over a copy, since removeSticker shrinks stickers during the loop.
        stickers.toList().forEach { removeSticker(it) }
    }

    /** 贴纸内容换过后通知 */
    protected fun notifyUpdated(sticker: Sticker) {
        forEachElement(UpdateStickerConsumer(sticker))
    }

    /** 选中一张贴纸（null 取消选中），水印贴纸套上控制框并放到最上层 */
    open fun select(sticker: Sticker?) {
        selected = sticker
        // The old frame is dropped on every call, so reselecting the same sticker rebuilds it.
        decoration?.let { removeView(it) }
        decoration = null
        // Null and non-watermark stickers stop here: they are selected, but not raised, framed or
        // passed to elements.
        val item = sticker as? BaseWaterMarkItem ?: return
        item.view.bringToFront()
        forEachElement(MattingOrderListener(item))
        // Without a prior DecorationView.init, the sticker is still raised but gets no frame.
        if (DecorationView.initialized) {
            decoration = DecorationView(context).also {
                it.setSticker(item, true)
                // The frame is sized and placed like the sticker view at this moment, and it is
                // added last, so it draws above the sticker.
                addView(it, LayoutParams(item.view.width, item.view.height))
                it.x = item.view.x
                it.y = item.view.y
            }
        }
    }

    /** 按下选中，拖动时平移贴纸 */
    protected open fun onStickerTouch(sticker: Sticker, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                // The first press selects. Only a later press on the already selected sticker
                // reaches onSelectedTap.
                if (selected != sticker) select(sticker) else onSelectedTap(sticker)
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates stay steady while the view moves under the finger. For example,
                // lastX 100 and rawX 112 move the sticker and its frame right by 12.
                moveBy(sticker.view, event.rawX - lastX, event.rawY - lastY)
                decoration?.let { moveBy(it, event.rawX - lastX, event.rawY - lastY) }
                lastX = event.rawX
                lastY = event.rawY
                forEachElement(MoveStickerConsumer(sticker))
            }
        }
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // listener.
        return true
    }

    /** 点到已选中的贴纸 */
    protected open fun onSelectedTap(sticker: Sticker) {}

    private fun moveBy(view: View, dx: Float, dy: Float) {
        view.x += dx
        view.y += dy
    }
}

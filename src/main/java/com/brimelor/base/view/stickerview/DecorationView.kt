/*
 * Draws a dashed frame, inset by one icon size, around a sticker, with control icons at its
 * corners and bottom center. Bitmaps, paints and flags live in the companion and are shared by
 * every instance, so init must run before any view is built, or the constructor throws. setSticker
 * supplies the item; onDraw draws nothing until it is non-null. Whether the top-left, top-right
 * and bottom-center icons appear depends on login state and an app config value, and the top-right
 * icon also needs a sticker count above one. Init also sets the BaseWaterMarkItem sizes that
 * onDraw uses to place the bottom-center icon.
 */
package com.brimelor.base.view.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import unnamed.AppConfig
import unnamed.BaseWaterMarkItem
import unnamed.DensityUtils
import unnamed.MattingToolConfig
import unnamed.StringDecoder
import unnamed.UserManager

open class DecorationView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * While null, onDraw returns right after the superclass draw.
     */
    private var sticker: BaseWaterMarkItem? = null
    private var showControls: Boolean = true

    companion object {
        /**
         * Assigned before init's early returns, so every init call updates it, even after the
         * first one.
         */
        private var decorEnabled: Boolean = true
        private const val STROKE_WIDTH = 8
        /**
         * One path shared by all instances; it is reset before each frame side is drawn.
         */
        private val framePath = Path()
        /**
         * Stays null until init; each one that is null is skipped in onDraw by its let block.
         */
        private var topLeftBitmap: Bitmap? = null
        private var bottomRightBitmap: Bitmap? = null
        private var topRightBitmap: Bitmap? = null
        private var bottomLeftBitmap: Bitmap? = null
        private var bottomCenterBitmap: Bitmap? = null
        private val linePaint = Paint()
        private val borderPaint = Paint()

        var initialized = false
            private set

        /**
         * Bitmaps and paints are set up only on the first call that has non-null resources and
         * context; later calls change only decorEnabled.
         */
        fun init(resources: Resources?, context: Context?, config: MattingToolConfig) {
            decorEnabled = config.replaceEnable
            if (resources == null || context == null) return
            if (initialized) return

            topLeftBitmap = BitmapFactory.decodeResource(resources, config.copy)
            bottomRightBitmap = BitmapFactory.decodeResource(resources, config.rotate)
            topRightBitmap = BitmapFactory.decodeResource(resources, config.delete)
            bottomLeftBitmap = BitmapFactory.decodeResource(resources, config.mirror)
            bottomCenterBitmap = BitmapFactory.decodeResource(resources, config.replace)
            linePaint.color = config.lineColor
            linePaint.apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                strokeWidth = STROKE_WIDTH.toFloat()
            }

            borderPaint.color = Color.parseColor(StringDecoder.decode(""))
            borderPaint.apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                strokeWidth = STROKE_WIDTH.toFloat()
            }
            //虚线
            val effect = DashPathEffect(floatArrayOf(15f, 15f), 0f)
            linePaint.pathEffect = effect
            initialized = true

            // Item width follows the copy icon when it decoded, otherwise 50 dp; height is 120 dp
            // and margin 36 dp.
            BaseWaterMarkItem.setItemWidth(if (topLeftBitmap != null) topLeftBitmap!!.width else DensityUtils.dp(context, 50F))
            BaseWaterMarkItem.setItemHeight(DensityUtils.dp(context, 120F))
            BaseWaterMarkItem.setItemMargin(DensityUtils.dp(context, 36F))
        }
    }

    init {
        // Fails when the view is built before DecorationView.init, for example when it is inflated
        // first.
        if (!initialized) throw RuntimeException(StringDecoder.decode(""))
    }

    /**
     * Only stores the values; no redraw is requested here.
     */
    fun setSticker(sticker: BaseWaterMarkItem?, showControls: Boolean) {
        this.sticker = sticker
        this.showControls = showControls
    }

    /**
     * Logged-out users always get the icon; logged-in users need decorEnabled and a config value
     * matching neither decoded string.
     */
    private fun canDrawBottomCenter(): Boolean {
        if (!UserManager.isLoggedIn()) {
            return true
        }
        if (!decorEnabled) {
            return false
        }
        val configValue = AppConfig.getConfigValue()
        return !(configValue == StringDecoder.decode("") || configValue == StringDecoder.decode(""))
    }

    /**
     * Logged-out users never get this icon.
     */
    private fun canDrawTopRight(): Boolean {
        return if (!UserManager.isLoggedIn()) {
            false
        } else AppConfig.getConfigValue() != StringDecoder.decode("")
    }

    private fun canDrawTopLeft(): Boolean {
        return if (!UserManager.isLoggedIn()) {
            false
        } else AppConfig.getConfigValue() != StringDecoder.decode("")
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (sticker == null) return
        canvas.save()
        // The frame is inset by the copy icon's size, or 50 dp. A 400x300 view with a 48 px icon
        // gives a frame from (48,48) to (352,252).
        val iconWidth = topLeftBitmap?.width ?: DensityUtils.dp(context, 50F)
        val iconHeight = topLeftBitmap?.height ?: DensityUtils.dp(context, 50F)
        val leftX = iconWidth.toFloat()
        val topY = iconHeight.toFloat()
        val rightX = (width - iconWidth).toFloat()
        val bottomY = (height - iconHeight).toFloat()
        framePath.apply {
            reset()
            moveTo(leftX, topY)
            lineTo(rightX, topY)
            // Each side is its own path, so the dash pattern starts afresh at each corner.
            canvas.drawPath(this, linePaint)

            reset()
            moveTo(rightX, topY)
            lineTo(rightX, bottomY)
            canvas.drawPath(this, linePaint)

            reset()
            moveTo(rightX, bottomY)
            lineTo(leftX, bottomY)
            canvas.drawPath(this, linePaint)

            reset()
            moveTo(leftX, bottomY)
            lineTo(leftX, topY)
            canvas.drawPath(this, linePaint)
        }




        //贴纸旋转 copy  镜像  删除 替换


        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        if (canDrawTopLeft()) {
            topLeftBitmap?.let {
                val w = iconWidth / 2
                val h = iconHeight / 2
                val src = Rect(0, 0, iconWidth, iconHeight)
                // The half-icon offset puts the icon's center on the frame corner: with a 48 px
                // icon the destination is (24,24)-(72,72), centered at (48,48).
                val dst = Rect(w, h, iconWidth + w, iconHeight + h)
                canvas.drawBitmap(it, src, dst, linePaint)
            }
        }

        bottomRightBitmap?.let {
            val src = Rect(0, 0, it.width, it.height)
            // Centered at (width minus its width, height minus its height), so it sits on the
            // frame corner when it matches the copy icon's size.
            val dst = Rect(
                width - it.width - it.width / 2, height - it.height - it.height / 2,
                width - it.width / 2, height - it.height / 2
            )
            canvas.drawBitmap(it, src, dst, linePaint)
        }

        // A count of one or less, or a null sticker, hides this icon.
        if (canDrawTopRight() && (sticker?.count ?: 0) > 1) {
            topRightBitmap?.let {
                val src = Rect(0, 0, it.width, it.height)
                val dst = Rect(
                    width - it.width - it.width / 2, 0 + it.height / 2,
                    width - it.width / 2, 0 + it.height + iconHeight / 2
                )
                canvas.drawBitmap(it, src, dst, linePaint)
            }
        }

        bottomLeftBitmap?.let {
            val w = iconWidth / 2
            val src = Rect(0, 0, iconWidth, iconHeight)
            // Left edge matches the top-left icon; vertical placement uses this bitmap's own
            // height.
            val dst = Rect(w, height - it.height - it.height / 2, iconWidth + w, height - it.height / 2)
            canvas.drawBitmap(it, src, dst, linePaint)
        }

        if (canDrawBottomCenter()) {
            bottomCenterBitmap?.let {
                // Centered horizontally, with the bottom edge at 1.5 item heights above the view's
                // bottom. At 3x density (item 360 px, margin 108 px) a 1000 px tall view gives top
                // 352 and bottom 460.
                val dst = Rect(
                    width / 2 - BaseWaterMarkItem.getItemWidth() / 2,
                    (height - 1.5 * BaseWaterMarkItem.getItemHeight()).toInt() - BaseWaterMarkItem.getItemMargin(),
                    width / 2 + BaseWaterMarkItem.getItemWidth() / 2,
                    (height - 1.5 * BaseWaterMarkItem.getItemHeight()).toInt()
                )
                canvas.drawBitmap(it, Rect(0, 0, it.width, it.height), dst, linePaint)
            }
        }


        // Balances the save made before the frame was drawn.
        canvas.restore()
    }
}

/*
 * A frame layout stacks a rounded-corner image under a transparent overlay that draws one line of
 * text sized to fit a rectangle. loadImage puts the decoded drawable in the image, records its
 * intrinsic size, and after the next layout works out a scale from that size to the view's size.
 * The overlay multiplies its stored bounds by that scale, so bounds given in image pixels land on
 * the displayed image. Each setter stores its value and invalidates the overlay. The overlay reads
 * the stroke and shadow fields of the outer view while drawing.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.min
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.ImageLoader2
import unnamed.dpIntToPxF

class LastNameAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The image fills the width, and adjustViewBounds lets its height follow the aspect ratio. The
     * outline clips it to a rounded rectangle with a 24 dp radius, taken from the view's current
     * size.
     */
    private val imageView = ImageView(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val width = view.width
                val height = view.height
                val radius = 24.dpIntToPxF(view.context)
                outline.setRoundRect(0, 0, width, height, radius)
            }
        }
        clipToOutline = true
    }
    /**
     * Holds the intrinsic width and height of the last loaded drawable, or null until the first
     * image arrives, in which case the scale stays 1.
     */
    private var imageSize: Pair<Int, Int>? = null
    /**
     * This is the smaller of the width and height ratios. For example, a 1000x800 image in a
     * 500x500 view gives min(0.5, 0.625) = 0.5.
     */
    private var scale: Float = 1.0f
    private val overlayView: OverlayView

    /**
     * The overlay reads these for its outline pass, and setStroke is the only place that changes
     * them.
     */
    private var strokeWidth: Float = 2f
    private var strokeColor: Int = Color.BLACK
    /**
     * The overlay's setShadow writes these, and every draw applies them to the text paint.
     */
    private var shadowRadius: Float = 3f
    private var shadowDx: Float = 1f
    private var shadowDy: Float = 1f
    private var shadowColor: Int = Color.BLACK

    // Scaled text bounds, reused on every overlay draw
    private val bounds = RectF()

    /**
     * The image is added first, so the overlay draws on top of it.
     */
    init {
        addView(imageView)
        overlayView = OverlayView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        addView(overlayView)
    }

    /**
     * Each image load registers a listener that removes itself on its first callback, so the scale
     * is worked out once per load from the laid-out size.
     */
    private fun scheduleScaleOnLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                imageSize?.let { (originalWidth, originalHeight) ->
                    val widthScale = width.toFloat() / originalWidth.toFloat()
                    val heightScale = height.toFloat() / originalHeight.toFloat()
                    scale = min(widthScale, heightScale)
                    overlayView.setScale(scale)
                }
            }
        })
    }

    fun setCustomFont(fontPath: String) {
        overlayView.setTypefacePath(fontPath)
    }

    fun setFontColor(color: Int) {
        overlayView.setTextColor(color)
    }

    fun setText(text: String) {
        overlayView.setText2(text)
    }

    fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) {
        overlayView.setShadow(radius, dx, dy, color)
    }

    /**
     * The stroke is kept in the outer view and only invalidates the overlay, which reads these
     * fields at draw time.
     */
    fun setStroke(width: Float, color: Int) {
        this.strokeWidth = width
        this.strokeColor = color
        overlayView.invalidate()
    }

    /**
     * The values are in the loaded image's pixel space, and the overlay scales them when it draws.
     */
    fun setBounds(left: Int, top: Int, width: Int, height: Int) {
        overlayView.setBounds(
            left.toFloat(), top.toFloat(), width.toFloat(), height.toFloat()
        )
    }

    fun loadImage(url: String) {
        ImageLoader2.with(context)
            .load(url).into(object :
                CustomTarget<Drawable>() {

                // Clearing leaves the image view showing the last drawable.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    imageView.setImageDrawable(resource)
                    // Storing the size and rescheduling the scale on each load keeps the text
                    // bounds in step with the new image.
                    imageSize =
                        Pair(resource.intrinsicWidth, resource.intrinsicHeight)
                    scheduleScaleOnLayout()
                }

            })
    }

    inner class OverlayView @JvmOverloads constructor(context: Context) :
        View(context) {
        private val strokePaint = Paint().apply {
            color = Color.RED
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        private val textPaint = Paint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
        private var text: String = ""
        /**
         * Stays null until setBounds is called, and nothing is drawn until then.
         */
        private var textBounds: RectF? = null
        private var scale = 1f
        private var textColor = Color.WHITE
        private var strokeColor = Color.WHITE

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // For example, bounds (100, 50, 300, 150) at scale 0.5 become (50, 25, 150, 75) in the
            // shared bounds field.
            textBounds?.let { relativeBounds ->
                bounds.set(
                    relativeBounds.left * scale,
                    relativeBounds.top * scale,
                    relativeBounds.right * scale,
                    relativeBounds.bottom * scale
                )

                if (text.length > 0) {
                    drawFittedText(canvas, bounds)
                }
            }
        }

        /**
         * The text size grows from 1 by one pixel until the text width or the line height reaches
         * 90% of the box. For a 100x40 box it stops once the width reaches 90 or the height
         * reaches 36.
         */
        private fun drawFittedText(canvas: Canvas, bounds: RectF) {
            textPaint.textSize = 1f
            var textWidth = textPaint.measureText(text)
            var textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
            var fontSize = 1f
            while (textWidth < bounds.width() * 0.9 && textHeight < bounds.height() * 0.9) {
                fontSize++
                textPaint.textSize = fontSize
                textWidth = textPaint.measureText(text)
                textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
            }

            // Stepping back one gives the last size at which both measures were under their
            // limits.
            fontSize--
            textPaint.textSize = fontSize
            val x = bounds.centerX()
            // Ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down and centres the glyphs vertically on the box.
            val y = bounds.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2)


            // The shadow is set before both passes, so the stroke and the fill both cast it.
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

            // The stroke is drawn first, and the fill drawn over it covers the stroke's inner
            // half, leaving an outline around the glyphs.
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = this@LastNameAvatarView.strokeWidth
            textPaint.color = this@LastNameAvatarView.strokeColor
            canvas.drawText(text, x, y, textPaint)


            textPaint.style = Paint.Style.FILL
            textPaint.color = textColor
            canvas.drawText(text, x, y, textPaint)
        }

        fun setBounds(left: Float, top: Float, width: Float, height: Float) {
            // Width and height become right and bottom edges, still unscaled.
            textBounds = RectF(left, top, left + width, top + height)
            invalidate()
        }

        fun setTextColor(textColor: Int) {
            this.textColor = textColor
            invalidate()
        }

        /**
         * If the font fails to load, the stack trace is printed and the default typeface is used,
         * so drawing goes on.
         */
        fun setTypefacePath(fontPath: String) {
            try {
                val typeface = Typeface.createFromFile(fontPath)
                textPaint.typeface = typeface
            } catch (e: Exception) {
                e.printStackTrace()
                textPaint.typeface = Typeface.DEFAULT
            }
            invalidate()
        }

        fun setText2(text: String) {
            this.text = text
            invalidate()
        }

        fun setScale(scale: Float) {
            this.scale = scale
            invalidate()
        }

        /**
         * These assignments write the outer view's shadow fields, which drawFittedText reads.
         */
        fun setShadow(radius: Float, dx: Float, dy: Float, color: Int) {
            shadowRadius = radius
            shadowDx = dx
            shadowDy = dy
            shadowColor = color
            invalidate()
        }
    }
}

/*
 * Draws a rounded bar whose fill animates from 0 to 95 percent over 1.5 seconds after
 * startProgress, then calls an optional listener. onMeasure stores the spec sizes, and
 * onSizeChanged insets both rectangles by the stroke width. Each animation frame moves the fill's
 * right edge through setCurProgress, and onDraw paints the track, the outline and then the fill.
 */
package com.dalritro.pipi.wallpaper.launcher.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R

class LaunchProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var width = ConvertUtils.dp2px(218f)
    private var height = ConvertUtils.dp2px(10f)
    private var bgPaint: Paint = Paint()
    private var strokePaint: Paint = Paint()
    private var progressPaint: Paint = Paint()
    private val strokeWidth = ConvertUtils.dp2px(1f).toFloat()
    private val bgRect = RectF()
    private val progressRect = RectF()

    /**
     * Computed once from the 10dp default height, so a different measured height does not change
     * the corner radius.
     */
    private val radius = height - strokeWidth * 2

    init {
        bgPaint.color = ColorUtils.getColor(R.color.bg_launch_progressbar)
        strokePaint.apply {
            strokeWidth = this@LaunchProgressBar.strokeWidth
            color = ColorUtils.getColor(R.color.stroke_launch_progressbar)
            style = Paint.Style.STROKE
        }
        progressPaint.color = ColorUtils.getColor(R.color.progress_launch_progressbar)
    }

    private fun setCurProgress(progress: Float) {
        // Only the right edge moves, and the left edge stays at strokeWidth. For example, a
        // 600px-wide view with a 3px stroke at 50 gives right = 594 × 0.5 = 297.
        progressRect.right = (width - strokeWidth * 2) * (progress / 100f)
        invalidate()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawRoundRect(bgRect, radius, radius, bgPaint)
            drawRoundRect(bgRect, radius, radius, strokePaint)
            drawRoundRect(progressRect, radius, radius, progressPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by the stroke width so the outline stays inside the view. The fill covers the full
        // track until the first animation frame.
        bgRect.set(
            strokeWidth, strokeWidth, width - strokeWidth,
            height - strokeWidth
        )
        progressRect.set(
            strokeWidth, strokeWidth, width - strokeWidth,
            height - strokeWidth
        )
    }

    fun startProgress(completeListener: CompleteListener? = null) {
        val valueAnimator = ValueAnimator.ofFloat(0f,95f)
        valueAnimator.addUpdateListener {
            setCurProgress(it.animatedValue as Float)
            // Fires on the frame whose value equals the 95 end value, so the bar itself never
            // reaches 100.
            if (it.animatedValue as Float == 95f) {
                completeListener?.onComplete()
            }
        }
        valueAnimator.setDuration(1500)
        valueAnimator.start()
    }

    interface CompleteListener {
        fun onComplete()
    }
}

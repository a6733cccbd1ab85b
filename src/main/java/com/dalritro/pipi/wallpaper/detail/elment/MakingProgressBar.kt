/*
 * Draws a rounded horizontal progress bar: a colored pill-shaped track, with a white pill that
 * grows from the left end. Progress is set as a percentage through setCurProgress, either directly
 * or frame by frame from startAnimation. It is turned into a pixel length that onDraw uses for the
 * white part.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder

/**
 *  进度条
 **/
class MakingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 进度条宽度
    private var width = ConvertUtils.dp2px(251f)

    // 进度条高度
    private var barHeight = ConvertUtils.dp2px(8f)

    // 进度条画笔
    private var progressPaint: Paint

    // 当前进度
    private var progressWidth: Float = 0f

    // 白色画笔
    private var fillPaint: Paint

    init {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.color = Color.parseColor(StringDecoder.decode(""))
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The track is a left half-disc (sweep -180 from the top), a middle rectangle and a right
        // half-disc. Each half-disc has diameter barHeight, which rounds both ends.
        canvas?.drawArc(0f, 0f, barHeight.toFloat(), barHeight.toFloat(), 270f, -180f, true, progressPaint)
        canvas?.drawRect(
            barHeight.toFloat() / 2,
            0f,
            width.toFloat() - barHeight / 2,
            barHeight.toFloat(),
            progressPaint
        )
        canvas?.drawArc(
            width - barHeight * 1f,
            0f,
            width.toFloat(),
            barHeight.toFloat(),
            270f,
            180f,
            true,
            progressPaint
        )

        // The white part is a cap circle at the left, a rectangle of length progressWidth, and a
        // second cap centered at the rectangle's right edge. At 0 percent the two caps overlap
        // into one dot.
        canvas?.drawCircle(barHeight.toFloat() / 2, barHeight.toFloat() / 2, barHeight.toFloat() / 2, fillPaint)
        canvas?.drawRect(
            barHeight.toFloat() / 2,
            0f,
            barHeight.toFloat() / 2 + progressWidth,
            barHeight.toFloat(),
            fillPaint
        )
        canvas?.drawCircle(
            barHeight.toFloat() / 2 + progressWidth,
            barHeight.toFloat() / 2,
            barHeight.toFloat() / 2,
            fillPaint
        )

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are taken as they are, whatever the mode, so wrap_content gets the
        // parent's available size.
        width = MeasureSpec.getSize(widthMeasureSpec)
        barHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, barHeight)
    }


    /**
     * 设置当前进度
     */
    fun setCurProgress(curProgress: Float) {
        // Expects 0 to 100 and does not clamp. Example: width 300 and barHeight 10 at 50 give 145,
        // so the head cap's center sits at 150. At 100 the cap's right edge lands exactly at 300.
        // The size at call time is used, so after a remeasure the old pixel length stays until the
        // next call.
        progressWidth = ((width - barHeight) * (curProgress / 100)).toFloat()
        invalidate()
    }


    /**
     * 开始动画
     */
    fun startAnimation(duration: Long) {
        // Each call starts a new animator from 0 to 100 over duration milliseconds, easing in and
        // out. Earlier animators are not stopped.
        val valueAnimator = ValueAnimator.ofFloat(0f, 100f)
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            setCurProgress(animation.animatedValue as Float)
        }
        valueAnimator.duration = duration
        valueAnimator.start()
    }

}

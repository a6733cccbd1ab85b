/*
 * Draws a horizontal slider: a rounded track line across the view's vertical middle, a coloured
 * segment covering the progress share of it, and a two-circle thumb at the segment's end.
 * onSizeChanged builds the track path and hands it to a PathMeasure. Every draw and drag
 * calculation then scales that path's length by progress, a fraction where 0 is the left end. A
 * drag starts only when a press lands inside the thumb bounds recorded by the last draw, and each
 * move shifts progress by the finger's horizontal delta. Every draw reports the progress as a
 * whole percentage to the registered listener.
 */
package com.brimelor.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder
import kotlin.math.floor
import kotlin.math.min

class DragProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Both sizes are converted from dp to pixels once. The track starts and ends half a thumb
     * diameter in from each edge, so the thumb never overhangs the view.
     */
    private val strokeWidth = ConvertUtils.dp2px(4f).toFloat()
    private val thumbDiameter = ConvertUtils.dp2px(16f).toFloat()

    private val trackColor =
        Color.parseColor(StringDecoder.decodeString(""))
    private val progressColor =
        Color.parseColor(StringDecoder.decodeString(""))
    private val outerKnobColor =
        Color.parseColor(StringDecoder.decodeString(""))
    private val innerKnobColor = Color.WHITE

    private val label = StringDecoder.decodeString("")
    private val textSize = 30f
    private val textColor = Color.WHITE

    private val barWidth = 10f
    private val barHeight = 20f
    private val barRadius = 10f

    private lateinit var progressPaint: Paint
    private lateinit var outerKnobPaint: Paint
    private lateinit var innerKnobPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var fontMetrics: Paint.FontMetricsInt

    private lateinit var trackPath: Path
    private lateinit var progressPath: Path
    private lateinit var pathMeasure: PathMeasure

    /**
     * Share of the track length that is filled, read by both drawing and dragging; the setter
     * stores the value without clamping and redraws.
     */
    var progress: Float = 0.5f
        set(value) {
            field = value
            invalidate()
        }

    private var progressListener: ProgressListener? = null

    /**
     * 是否正在拖动
     */
    private var dragging = false

    /**
     * 按下时的位置
     */
    private var touchDownX: Float = 0f

    /**
     * thumb(把手)
     * 包围矩形
     */
    private var thumbBounds: RectF? = null

    init {
        initPaints()
    }

    /**
     * Creates the paints, paths and PathMeasure once; they are lateinit, so this must run from
     * init before any draw or size change touches them.
     */
    private fun initPaints() {
        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        //进度条画笔
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            // One paint strokes both the track and the progress segment; drawProgress swaps its
            // colour between the two strokes.
            strokeWidth = this@DragProgressBar.strokeWidth
        }

        //外部的圆点
        outerKnobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = outerKnobColor
        }

        //内部的小圆点
        innerKnobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = innerKnobColor
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            //设置宽度
            strokeWidth = 1f
            //设置为实心
            style = Paint.Style.FILL
            //设置颜色
            color = textColor
            //设置字体大小
            setTextSize(this@DragProgressBar.textSize)
            //设置居中排列字体
            setTextAlign(Paint.Align.CENTER)
        }
        //得到文字的度量
        fontMetrics = textPaint.fontMetricsInt

        //实例化
        trackPath = Path()
        progressPath = Path()
        pathMeasure = PathMeasure()
    }

    /**
     * Strokes the full track, then copies the first progress share of its length into progressPath
     * and strokes that on top. For example, a 252 px track at 0.5 gives a 126 px filled segment.
     * progressPath is reset first because getSegment adds to the destination path.
     */
    private fun drawProgress(canvas: Canvas) {
        progressPath.reset()
        progressPaint.color = trackColor
        canvas.drawPath(trackPath, progressPaint)
        //截取片段
        val targetLength = pathMeasure.length * progress
        pathMeasure.getSegment(0f, targetLength, progressPath, true)
        progressPaint.color = progressColor
        canvas.drawPath(progressPath, progressPaint)
    }

    private fun drawThumb(canvas: Canvas) {
        //以进度条开头为基准点，加上当前进度对应的实际长度，算出中心点
        val cx = pathMeasure.length * progress + (thumbDiameter / 2)
        val y = height / 2f
        val left = cx - (thumbDiameter / 2)
        val top = y - (thumbDiameter / 2)
        val right = cx + (thumbDiameter / 2)
        val bottom = y + (thumbDiameter / 2)

        //点击区域
        thumbBounds = RectF(left, top, right, bottom)

        canvas.drawCircle(
            thumbBounds!!.centerX(),
            thumbBounds!!.centerY(),
            thumbDiameter / 2,
            outerKnobPaint
        )
        // The inner dot's radius is the outer radius minus 4 dp, e.g. 8 dp - 4 dp = 4 dp, which
        // leaves a coloured ring around it.
        canvas.drawCircle(
            thumbBounds!!.centerX(),
            thumbBounds!!.centerY(),
            thumbDiameter / 2 - ConvertUtils.dp2px(4f),
            innerKnobPaint
        )
    }

    /**
     * Runs on every draw, so the listener hears the value after each redraw, not only when it
     * changes; the percentage is floored, e.g. 0.619 gives 61.
     */
    private fun dispatchProgress(canvas: Canvas) {
        val value = floor((100 * progress).toDouble())
        progressListener?.onProgressChanged(value.toInt())
    }


    /**
     * An exact width from the parent is used as given; otherwise the width is the smaller of the
     * available size and 200 px.
     */
    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val size = MeasureSpec.getSize(widthMeasureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            else -> min(size, 200)
        }
    }

    /**
     * Without an exact height the view is just tall enough for the thumb.
     */
    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            else -> thumbDiameter.toInt()
        }
    }

    /**
     * Asks the parent on every touch event not to intercept, so a scrolling container cannot take
     * the drag away.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawProgress(canvas)

        drawThumb(canvas)

        dispatchProgress(canvas)
    }

    /**
     * measure
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * 布局大小改变时回调
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        trackPath.reset()
        trackPath.moveTo(thumbDiameter / 2, h / 2f)
        trackPath.lineTo(w - thumbDiameter / 2, h / 2f)
        //将路径设置到 计算器中，并绑定范围
        pathMeasure.setPath(trackPath, false)

        invalidate()

    }

    /**
     * 处理 点击 事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (thumbBounds != null && thumbBounds!!.contains(event.x, event.y)) {
                    touchDownX = event.x
                    dragging = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //判断是否是拖动
                if (dragging) {
                    // Moves are incremental: the delta since the last event is added to the
                    // current filled length, then clamped to the track. For example, 126 + 30 =
                    // 156 on a 252 px track gives a progress of about 0.619.
                    val dx = event.x - touchDownX
                    var pd = progress * pathMeasure.length + dx
                    pd = if (pd < 0) 0f else if (pd > pathMeasure.length) pathMeasure.length else pd
                    progress = pd / pathMeasure.length
                    invalidate()
                    //更新按下位置，下次以增量计算
                    touchDownX = event.x
                }
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
            }
            else -> {

            }
        }
        return dragging
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setProgressCallBack(call: ProgressListener) {
        this.progressListener = call
    }

    interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }

}

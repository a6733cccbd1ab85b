/*
 * A RelativeLayout that puts itself into its own window through WindowManager and follows the
 * finger when dragged. When the finger is lifted after a drag, it animates sideways to the left or
 * right screen edge. dispatchTouchEvent records the down point, moves the window on each move
 * event with the top edge kept on screen, and snaps on release. addToWindow must run before any
 * touch, because it creates floatLayoutParams, which the other methods dereference with !!. The
 * view size is taken on the first layout and used for the bottom limit and the right edge.
 */
package com.brimelor.wallpaper.base.modify

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.RelativeLayout

import kotlin.math.abs

import unnamed.StringDecoder

/**
 * 可以被拖拽的view
 */
@SuppressLint("AppCompatCustomView")
open class DragViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var mScreenWidth: Int// 屏幕宽

    var mScreenHeight: Int// 屏幕高

    var mWidth = 0//int :控件的宽度

    var mHeight = 0 //int :控件的高度


    var mLastX = 0 // 按下时 x坐标

    var mLastY = 0 // 按下时 y坐标

    private var lastRawX = 0F // 最后一次 x坐标

    private var lastRawY = 0F // 最后一次 y坐标


    private var xInView = 0f //按下时在view内的位置

    var yInView = 0f //按下时在view内的位置


    var isDrag = false// 是否是拖拽

    var mTouchSlop: Int // 拖动的最小距离


    var floatLayoutParams: WindowManager.LayoutParams? = null// 悬浮窗的参数

    var mWindowManager: WindowManager


    /**
     * 重写触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        // The window moves on every move event, even below the slop; the slop only sets isDrag,
        // which decides whether up snaps and cancels the child click.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastX = event.rawX.toInt()
                mLastY = event.rawY.toInt()

                yInView = event.y
                xInView = event.x

                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // The offset is measured from the down point, e.g. down at rawX 100 and move to
                // 105 with a slop of 8 gives tx 5, which is not yet a drag.
                var tx = event.rawX.toInt() - mLastX
                var ty = event.rawY.toInt() - mLastY

                if (abs(tx) > mTouchSlop || abs(ty) > mTouchSlop) {
                    isDrag = true
                }

                lastRawX = event.rawX
                lastRawY = event.rawY

                updatePosition(false)

            }
            MotionEvent.ACTION_UP -> {
                if (isDrag) {
                    snapToEdge()
                    isDrag = false
                    // 拖拽结束不触发子View点击
                    event.action = MotionEvent.ACTION_CANCEL
                }
            }
        }
        // Every event still goes to the children; only a drag's up event reaches them as a cancel.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 拖放结束后吸附到边
     */
    private fun snapToEdge() {
        // 计算目标位置
        val endX = if (floatLayoutParams!!.x < mScreenWidth / 2) {
            // 吸附到左侧
            0
        } else {
            // 吸附到右侧
            mScreenWidth - mWidth
        }

        // 创建属性动画
        val animator = ValueAnimator.ofInt(floatLayoutParams!!.x, endX).apply {
            duration = 200 // 动画时长
            // Each frame writes the new x and relayouts the window; y is unchanged. The side is
            // chosen by the left edge, e.g. width 1080, mWidth 150 and x 600: 600 is not below
            // 540, so the view moves to 930.
            addUpdateListener {
                floatLayoutParams!!.x = it.animatedValue as Int
                mWindowManager.updateViewLayout(this@DragViewLayout, floatLayoutParams)
            }
        }

        // 启动动画
        animator.start()
    }


    /**
     * 更新位置
     */
    private fun updatePosition(reset: Boolean) {
        // Subtracting the finger's offset inside the view keeps the grabbed point under the
        // finger, e.g. rawX 300 with xInView 20 puts the left edge at 280.
        var newX = (lastRawX - xInView).toInt()
        var newY = (lastRawY - yInView).toInt()

        if (reset) {
            if (isOnRightHalf()) {
                newX = mScreenWidth
            } else {
                newX = 0
            }
        }


        //保证控件一直处于屏幕内
        if (newY < 0) {
            newY = 0
        }
        // Only y is clamped, so the bottom stays on screen; x may go past either side until the
        // snap.
        var maxY = mScreenHeight - mHeight
        if (newY > maxY) {
            newY = maxY
        }


        floatLayoutParams!!.x = newX
        floatLayoutParams!!.y = newY
        mWindowManager.updateViewLayout(this, floatLayoutParams)
    }

    /**
     * 判断是否在右半部分
     */

    fun isOnRightHalf(): Boolean {
        // 最后一次触摸的 x 坐标
        val windowX = lastRawX

        // Uses the last raw touch x, not the view's position.
        return windowX > mScreenWidth / 2
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The size is taken only once; before the first layout mHeight is 0, so maxY equals the
        // full screen height.
        if (mWidth == 0) {
            mWidth = width
            mHeight = height
        }

    }

    /**
     * The screen size and touch slop are read once at construction.
     */
    init {

        //获取屏幕宽高度
        mScreenWidth = context.resources.displayMetrics.widthPixels
        mScreenHeight = context.resources.displayMetrics.heightPixels
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop


        mWindowManager = getContext().getSystemService(StringDecoder.decode("")) as WindowManager

    }

    /**
     * 添加到 window 上
     */
    fun addToWindow() {

        // The flags keep the window from taking focus or blocking touches outside it;
        // FLAG_LAYOUT_NO_LIMITS lets it extend beyond the screen.
        floatLayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FIRST_SUB_WINDOW,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, // 设置不阻塞用户的触摸事件
            PixelFormat.RGBA_8888
        )

        floatLayoutParams!!.gravity = Gravity.TOP or Gravity.LEFT

        floatLayoutParams!!.x = 0
        // The view starts at the left edge, 40% down, e.g. a height of 2400 gives y 960.
        floatLayoutParams!!.y = (mScreenHeight * 0.4).toInt()

        // 将 view 添加到窗口
        mWindowManager.addView(
            this,
            floatLayoutParams
        )

    }

}

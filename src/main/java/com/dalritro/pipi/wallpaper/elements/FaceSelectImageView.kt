/*
 * Draws a stroke box around each face in a detection response, on top of the image. A tap inside a
 * box records that face as the response's selected face. setResponse stores the response and
 * redraws. onDraw and onTouchEvent both map face coordinates into view coordinates through rectOf.
 */
package com.dalritro.pipi.wallpaper.elements

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.brimelor.base.tc.DetectResponse
import com.brimelor.base.tc.FaceInfo

/**
 * 多人脸选择：在图片上框出检测到的人脸，点击框选中其一（记入 [DetectResponse.selectFaceInfo]）
 */
class FaceSelectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var response: DetectResponse? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    fun setResponse(response: DetectResponse) {
        this.response = response
        invalidate()
    }

    fun hasSelectedFace() = response?.selectFaceInfo != null

    /** 人脸框在本视图中的位置：按检测图宽度与视图宽度的比例缩放 */
    private fun rectOf(face: FaceInfo): RectF {
        // Uses the detected image width, else the drawable width, else the view width (scale 1).
        // Example: a 1000-wide image in a 500-wide view gives scale 0.5, so a face at X 200 with
        // Width 100 spans 100 to 150. The same width ratio scales Y.
        val imageWidth = response?.ImageWidth?.takeIf { it > 0 } ?: drawable?.intrinsicWidth ?: width
        val scale = if (imageWidth > 0) width.toFloat() / imageWidth else 1f
        return RectF(face.X * scale, face.Y * scale, (face.X + face.Width) * scale, (face.Y + face.Height) * scale)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val res = response ?: return
        res.faceInfos?.forEach { face ->
            paint.color = if (face == res.selectFaceInfo) Color.GREEN else Color.WHITE
            canvas.drawRect(rectOf(face), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until a response is set, touches get the default image view handling.
        val res = response ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            res.faceInfos?.firstOrNull { rectOf(it).contains(event.x, event.y) }?.let {
                res.selectFaceInfo = it
                invalidate()
            }
        }
        // Returning true also consumes ACTION_DOWN; without that, no ACTION_UP would reach this
        // view. The first face whose box holds the point wins, and a tap outside every box keeps
        // the current selection.
        return true
    }
}

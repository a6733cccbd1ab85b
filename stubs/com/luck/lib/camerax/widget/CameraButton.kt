// Stand-in for the PictureSelector camerax fork's CameraButton: a round shutter button that reports a capture
// when tapped while capture is enabled.
package com.luck.lib.camerax.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: CaptureListener? = null
    private var captureEnabled = true

    init {
        setOnClickListener { if (captureEnabled) listener?.onCapture() }
    }

    fun setListener(listener: CaptureListener?) {
        this.listener = listener
    }

    fun setButtonCaptureEnabled(enabled: Boolean) {
        captureEnabled = enabled
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        paint.color = Color.LTGRAY
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
        paint.color = if (captureEnabled) Color.WHITE else Color.GRAY
        canvas.drawCircle(width / 2f, height / 2f, r * 0.75f, paint)
    }

    interface CaptureListener {
        fun onCapture()
    }
}

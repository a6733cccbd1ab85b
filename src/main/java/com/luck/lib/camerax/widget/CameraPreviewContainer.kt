/*
 * Wraps a CameraX PreviewView that fills this frame and exposes its surface provider, so a Preview
 * use case can render into it. In onMeasure the width keeps the parent's spec, while the height is
 * replaced by the value PreviewSizer derives from the offered width and height.
 */
package com.luck.lib.camerax.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import unnamed.PreviewSizer

class CameraPreviewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val previewView: PreviewView = PreviewView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        addView(previewView)
    }

    val surfaceProvider: Preview.SurfaceProvider
        get() = previewView.surfaceProvider

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val previewHeight = PreviewSizer.calculateHeight(width, height)
        // The height is forced to EXACTLY previewHeight whatever mode the parent used, so the
        // MATCH_PARENT PreviewView child is measured to that height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY)
        )
    }
}

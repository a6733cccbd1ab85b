/*
 * Inflates a camera overlay holding gallery, camera-switch and shutter controls plus a panel that
 * shows a captured photo with confirm and cancel buttons, and forwards every tap to one registered
 * BottomListener. The photo's height is set once, at construction, from the screen size through
 * PreviewSizer. Confirm and cancel taps are dropped unless showPreview has made the panel visible.
 * Taps made before a listener is registered do nothing.
 */
package com.luck.lib.camerax.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.lib.camerax.R
import com.noober.background.view.BLTextView
import unnamed.PreviewSizer
import unnamed.DeviceInfo3.getScreenHeight
import unnamed.DeviceInfo3.getScreenWidth

class CameraCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * These lazy lookups only work after the inflate in init has added the layout, because each
     * one runs findViewById the first time it is read.
     */
    private val ivGallery: ImageView by lazy { findViewById(R.id.ivGallery) }
    private val ivFaceToggle: ImageView by lazy { findViewById(R.id.ivFaceToggle) }
    private val cameraBtn: CameraButton by lazy { findViewById(R.id.cameraBtn) }
    private val clPreview: FrameLayout by lazy { findViewById(R.id.clPreview) }
    private var bottomListener: BottomListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_camera_cover, this)

        val width = getScreenWidth(context)
        val height = getScreenHeight(context)

        // This is the same PreviewSizer calculation that CameraPreviewContainer.onMeasure uses,
        // but here it takes the full screen width and height rather than measured sizes.
        val previewHeight = PreviewSizer.calculateHeight(width, height)
        clPreview.findViewById<ImageView>(R.id.ivPreview)
            .layoutParams = FrameLayout.LayoutParams(width, previewHeight)

        ivGallery.setOnClickListener { bottomListener?.onGallery() }
        ivFaceToggle.setOnClickListener { bottomListener?.onFaceToggle() }
        cameraBtn.setListener(object : CameraButton.CaptureListener {
            // The Elvis operator makes the override return Unit when no listener is set, which
            // matches the interface's return type.
            override fun onCapture() = bottomListener?.onCapture() ?: Unit
        })

        clPreview.findViewById<BLTextView>(R.id.tvConfirm).setOnClickListener {
            // Confirm is only forwarded while the preview panel is visible, so a hidden panel
            // cannot trigger it.
            if (clPreview.visibility != VISIBLE) {
                return@setOnClickListener
            }
            bottomListener?.onConfirm()
        }
        clPreview.findViewById<BLTextView>(R.id.tvCancel).setOnClickListener {
            if (clPreview.visibility != VISIBLE) {
                return@setOnClickListener
            }
            bottomListener?.onCancel()
        }
    }

    fun getPreviewImageView(): ImageView {
        return clPreview.findViewById<ImageView>(R.id.ivPreview)
    }

    /**
     * Delegates directly to the shutter button without changing any state in this layout.
     */
    fun setButtonCaptureEnabled(enabled: Boolean) = cameraBtn.setButtonCaptureEnabled(enabled)

    /**
     * 设置相机的下部控件状态监听器。该方法用于注册并设置一个监听器，以监听相机操作中涉及的UI控件的点击事件。
     * 监听器包括取消、确认、进入相册、拍照以及切换前后置摄像头等操作。
     * @param listener BottomListener对象，用于处理关于底部控件的各种事件。
     */
    fun setCameraBottomListener(listener: BottomListener) {
        // Only one listener is held, so each call replaces the one registered before it.
        this.bottomListener = listener
    }

    fun hidePreview() {
        // GONE also makes the confirm and cancel handlers ignore taps until showPreview runs
        // again.
        clPreview.visibility = GONE
    }

    fun showPreview() {
        clPreview.visibility = VISIBLE
    }

    interface BottomListener {
        // 当取消操作时的回调函数
        fun onCancel()

        // 当确认操作时的回调函数
        fun onConfirm()

        // 当进入相册操作时的回调函数
        fun onGallery()

        // 当拍照操作时的回调函数
        fun onCapture()

        // 当切换前后置摄像头操作时的回调函数
        fun onFaceToggle()
    }
}

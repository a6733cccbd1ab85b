/*
 * Shows a full-screen popup that previews a picked image with its face-detection result and lets
 * the user cancel, confirm or change it. onCreate loads the preview and wires three buttons, and
 * each button records a tracking event, calls one Callback2 method, then dismisses. The preview
 * bitmap is scaled to the screen width, keeping its aspect ratio. Params is read throughout: media
 * feeds the preview, and scene feeds both the tracking module name and the confirm check.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.elements.FaceSelectImageView

import unnamed.EventTracker
import unnamed.ImageLoader2
import com.lxj.xpopup.XPopup
import com.bumptech.glide.request.target.CustomTarget
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.showShortText
import com.bumptech.glide.request.transition.Transition

class ImgFaceSelectDialog(
    var mActivity: Activity, var params: Params, var callback: Callback2
) : BaseFullScreenPopupView(mActivity) {
    companion object {
        /**
         * Builds the popup through XPopup and shows it at once; the popup itself then drives the
         * callbacks.
         */
        fun show(activity: Activity, params: Params, callback: Callback2) {
            XPopup.Builder(activity).asCustom(ImgFaceSelectDialog(activity, params, callback)).show()
        }
    }

    /**
     * Read only once the bitmap is ready, so the screen width is queried at most once per dialog.
     */
    val screenWidth: Int by lazy {
        ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Must run after super.onCreate, because loadPreview looks up views from the inflated
        // layout.
        loadPreview(params.media)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.onEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    page = StringDecoder.decode(""),
                    ckModule = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    contents = StringDecoder.decode(""),
                    module = SceneMapper.moduleName(params.scene)
                )
            )
            // The callback runs before dismiss, so the caller reacts while the popup is still
            // attached.
            callback.onCancel()
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.clSure).setOnClickListener {
            EventTracker.onEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    page = StringDecoder.decode(""),
                    ckModule = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    contents = StringDecoder.decode(""),
                    module = SceneMapper.moduleName(params.scene)
                )
            )
            // In the DUAL_FACE_IMG scene, confirm needs a face chosen on the preview; otherwise a
            // short toast is shown and the dialog stays open without calling onConfirm.
            if (params.scene == FunctionScene.DUAL_FACE_IMG && !findViewById<FaceSelectImageView>(
                    R.id.imgPreView
                ).hasSelectedFace()
            ) {
                showShortText(StringDecoder.decode(""), context)
                return@setOnClickListener
            }
            callback.onConfirm()
            dismiss()
        }

        findViewById<ConstraintLayout>(R.id.clChange).setOnClickListener {
            EventTracker.onEvent(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    page = StringDecoder.decode(""),
                    ckModule = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    contents = StringDecoder.decode(""),
                    module = SceneMapper.moduleName(params.scene)
                )
            )
            // Like cancel, this hands control back through the callback and closes; picking the
            // new image is left to the caller.
            callback.onChange()
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every teardown, whichever button closed the dialog; unlike the click events,
        // it passes no action parameter.
        EventTracker.onEvent(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                page = StringDecoder.decode(""),
                ckModule = StringDecoder.decode(""),
                contents = StringDecoder.decode(""),
                module = SceneMapper.moduleName(params.scene)
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_image_face_select
    }

    //加载预览图
    private fun loadPreview(media: LocalMedia) {
        val imgPreView = findViewById<FaceSelectImageView>(R.id.imgPreView)
        // The detection result is set before the bitmap arrives and again once it is ready, so the
        // view holds it both before and after the image is shown.
        imgPreView.setResponse(media.detectResponse)
        ImageLoader2.with(mActivity).asBitmap().load(media.path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val width = resource.width
                val height = resource.height
                // Keeps the aspect ratio at full screen width; for example, a 2000×3000 bitmap on
                // a 1080-wide screen gives 1080*3000/2000 = 1620 in integer math.
                val newImageHeight = screenWidth * height / width
                val layoutParams =
                    findViewById<FaceSelectImageView>(R.id.imgPreView).layoutParams
                layoutParams.width = screenWidth
                layoutParams.height = newImageHeight
                findViewById<FaceSelectImageView>(R.id.imgPreView).layoutParams = layoutParams
                findViewById<FaceSelectImageView>(R.id.imgPreView).setResponse(media.detectResponse)
                findViewById<FaceSelectImageView>(R.id.imgPreView).setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
    }

    /**
     * media is mutable but scene is fixed for the dialog's lifetime, and both the tracking module
     * name and the confirm rule depend on it.
     */
    data class Params(var media: LocalMedia, val scene: FunctionScene)

    /**
     * Each button calls exactly one of these methods and then dismisses the dialog.
     */
    interface Callback2 {
        fun onChange()
        fun onCancel()
        fun onConfirm()
    }
}

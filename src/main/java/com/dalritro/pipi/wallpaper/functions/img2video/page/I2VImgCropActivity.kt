/*
 * Lets the user crop an image for the image-to-video feature, check it through the view model, and
 * return it to the caller. A caller starts it with launch, passing select params, a media item and
 * a slot position. initViews reads these extras back, and setupCropView loads the media's file
 * into the crop view. The select button reopens the picker and reloads the crop view. Confirm
 * crops the image and runs detectImg under a loading dialog, then either returns the media with
 * the position or shows an error dialog that reopens the picker.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.dialog.FaceCheckErrorDialog
import com.luck.picture.lib.dialog.I2VIdentifyingDialog
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.setThrottleClickListener
import com.dalritro.pipi.wallpaper.databinding.ActivityI2vImgCropBinding
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VImgSelectParams
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VImgCropVM
import kotlinx.coroutines.launch
import java.io.File
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CancelAdapt
import unnamed.ImageSelectHelper
import unnamed.MediaListCallback
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder

class I2VImgCropActivity : BaseNatureActivity<ActivityI2vImgCropBinding, I2VImgCropVM>(),
    CancelAdapt {

    private var selectedMedia: LocalMedia? = null
    /**
     * Slot index given by the caller and sent back unchanged in the result, so the caller knows
     * which slot to fill. It defaults to 1 when the extra is absent.
     */
    private var position = 1

    companion object {
        /**
         * Callers match this code in their result handling to recognise results from this screen.
         */
        const val REQUEST_CODE = 10086

        private val EXTRA_PARAMS = StringDecoder.decode("")
        @JvmField
        val EXTRA_MEDIA = StringDecoder.decode("")
        @JvmField
        val EXTRA_POSITION = StringDecoder.decode("")
        @JvmField
        val EXTRA_FLAG = StringDecoder.decode("")

        /**
         * initViews reads the extras under the same keys used here, and confirmCrop reuses
         * EXTRA_POSITION and EXTRA_MEDIA for the result. All three must stay in step.
         */
        fun launch(
            activity: FragmentActivity,
            imgSelectParams: I2VImgSelectParams,
            localMedia: LocalMedia,
            position: Int
        ) {
            val intent = Intent(activity, I2VImgCropActivity::class.java)
                .putExtra(EXTRA_PARAMS, imgSelectParams)
                .putExtra(EXTRA_MEDIA, localMedia)
                .putExtra(EXTRA_POSITION, position)

            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // If no params arrive, selectParams stays null and launchSelector does nothing.
        viewModel.selectParams = intent.getParcelableExtra(EXTRA_PARAMS)
        selectedMedia = intent.getParcelableExtra(EXTRA_MEDIA)
        position = intent.getIntExtra(EXTRA_POSITION, 1)
        setupCropView()
        binding.selectView.setOnClickListener {
            launchSelector()
        }
        binding.confirmView.setThrottleClickListener {
            confirmCrop()
        }
        binding.backView.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * isSelectMode is passed to the picker unchanged. From a pick, only the first item is used,
     * and an empty result keeps the current image.
     */
    private fun launchSelector(isSelectMode: Boolean = false) {
        viewModel.selectParams?.also { params ->
            ImageSelectHelper.selectImgToVideo(
                this,
                params,
                isSelectMode,
                object : MediaListCallback {
                    override fun onSelected(result: MutableList<LocalMedia>) {
                        if (result.isNotEmpty()) {
                            // Screen adaptation is cancelled again for this activity before the
                            // crop view reloads with the new pick.
                            AutoSize.cancelAdapt(this@I2VImgCropActivity)
                            selectedMedia = result.first()
                            setupCropView()
                        }
                    }

                    override fun cancel() {
                    }
                }
            )
        }
    }

    private fun confirmCrop() {
        lifecycleScope.launch {
            // A null crop ends the coroutine quietly, with no dialog and no result set.
            val cropImage = binding.cropImageView.getCroppedImage() ?: return@launch
            val loading = I2VIdentifyingDialog(this@I2VImgCropActivity).apply {
                showPopupWindow()
            }
            // This suspends while the loading dialog is shown. A null result counts as a failed
            // check and leads to the error dialog instead of a result.
            val media = viewModel.detectImg(this@I2VImgCropActivity, cropImage)
            loading.dismiss()
            if (media != null) {
                setResult(
                    RESULT_OK, Intent().apply {
                        putExtra(EXTRA_POSITION, position)
                        putExtra(EXTRA_MEDIA, media)
                    }
                )
                finish()
            } else {
                showFaceCheckError()
            }
        }
    }

    private fun showFaceCheckError() {
        XPopup.Builder(this)
            .asCustom(
                FaceCheckErrorDialog(
                    this@I2VImgCropActivity,
                    FunctionScene.IMG_TO_VIDEO,
                    object : FaceCheckErrorDialog.ActionListener {

                        // Both actions reopen the picker and differ only in the mode flag:
                        // changing the image passes true, and playing passes false.
                        override fun onChangeImage() {
                            launchSelector(isSelectMode = true)
                        }
                        override fun onPlay() {
                            launchSelector(isSelectMode = false)
                        }
                    }
                )
            )
            .show()
    }

    private fun setupCropView() {
        lifecycleScope.launch {
            // This runs at start and after each new pick, so the crop view tracks the current
            // selectedMedia. Loading is asynchronous and tied to the activity's lifecycle scope.
            val uri = Uri.fromFile(File(selectedMedia?.realPath.orEmpty()))
            binding.cropImageView.setImageUriAsync(uri)
        }
    }
}

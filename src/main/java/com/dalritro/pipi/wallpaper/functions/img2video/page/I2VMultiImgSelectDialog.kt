/*
 * Shows a bottom popup where the user fills two image slots and, once both are filled, hands the
 * picked media to the activity's shared I2VDetailVM. Tapping a slot opens the image picker. A pick
 * with a non-empty i2VSampleOriginUrl is shown in that slot at once; any other pick is passed with
 * the slot number to I2VImgCropActivity. The observer on selectedMediaLiveData also fills a slot
 * from a (media, slot) pair. selectedMedia is the one state that drives the previews, delete
 * buttons and confirm button, and confirm needs VIP status or a granted VIP dialog.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.page

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.DialogI2vImgSelectBinding
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VImgSelectParams
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VCacheReleaseHelper
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VDetailVM
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import unnamed.ImageLoader2
import unnamed.ImageSelectHelper
import unnamed.MediaListCallback
import unnamed.StringUtils
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager
import com.lxj.xpopup.XPopup
import unnamed.dpIntToPxF

class I2VMultiImgSelectDialog(
    private val activity: FragmentActivity,
    private val imgSelectParams: I2VImgSelectParams
) : BaseBottomPopupView(activity) {

    companion object {
        /**
         * Slot numbers used as keys in selectedMedia; removeMedia and showMediaAt treat any number
         * other than SECOND_SLOT as the first slot.
         */
        private val FIRST_SLOT = 1
        private val SECOND_SLOT = 2

        /**
         * The popup closes when the user touches outside it, with no pick posted.
         */
        fun show(activity: FragmentActivity, imgSelectParams: I2VImgSelectParams) {
            XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .asCustom(I2VMultiImgSelectDialog(activity, imgSelectParams)).show()
        }
    }

    private lateinit var viewModel: I2VDetailVM
    private lateinit var binding: DialogI2vImgSelectBinding
    /**
     * Keyed by slot, so filling a slot again replaces its entry; with two slot keys the map holds
     * at most two values.
     */
    private val selectedMedia = HashMap<Int, LocalMedia>()

    override fun getImplLayoutId(): Int = R.layout.dialog_i2v_img_select

    override fun onCreate() {
        super.onCreate()
        binding = DialogI2vImgSelectBinding.bind(popupImplView)

        // Scoped to the activity, so this popup shares one I2VDetailVM instance with the activity;
        // NewInstanceFactory needs a no-argument constructor.
        viewModel = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[I2VDetailVM::class.java]

        // The pair carries the media first and its target slot second.
        viewModel.selectedMediaLiveData.observe(this) { pair ->
            val mediaList = pair.first
            val mediaIndex = pair.second
            showMediaAt(mediaList, mediaIndex)
        }

        binding.firstSelectLayout.setOnClickListener {
            pickMedia(FIRST_SLOT)
        }

        binding.secondSelectLayout.setOnClickListener {
            pickMedia(SECOND_SLOT)
        }

        binding.firstDeleteButton.setOnClickListener {
            removeMedia(FIRST_SLOT)
        }

        binding.secondDeleteButton.setOnClickListener {
            removeMedia(SECOND_SLOT)
        }

        binding.confirmButton.setOnClickListener {
            // Repeats the check in refreshConfirmButton, so a tap with fewer than two picks does
            // nothing.
            if (selectedMedia.values.size < 2)
                return@setOnClickListener

            if (UserManager.isVip()) {
                // The media list is posted only after the popup has finished dismissing.
                dismissWith {
                    viewModel.postMediaList(selectedMedia.values.toList())
                }
            } else {
                VipManager.showVipDialog(
                    activity,
                    VipViewCommon
                        .GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, FunctionScene.IMG_TO_VIDEO),
                    object : VipCallback {
                        override fun onGrantSuccess() {
                            dismissWith {
                                viewModel.postMediaList(selectedMedia.values.toList())
                            }
                        }

                        // Closing the VIP dialog without a grant leaves this popup open with both
                        // picks kept.
                        override fun close() {

                        }
                    }
                )
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun pickMedia(mediaIndex: Int) {
        ImageSelectHelper.selectImgToVideo(
            activity,
            imgSelectParams,
            false,
            object : MediaListCallback {
                override fun onSelected(result: MutableList<LocalMedia>) {
                    // Only the first picked item is used; an empty result changes nothing.
                    if (result.isEmpty())
                        return

                    val media = result.first()
                    if (StringUtils.isNotEmpty(media.i2VSampleOriginUrl)) {
                        showMediaAt(media, mediaIndex)
                    } else {
                        // No preview or map entry is set here; the slot stays empty until
                        // showMediaAt is called for it.
                        I2VImgCropActivity.launch(
                            activity,
                            imgSelectParams,
                            result.first(),
                            mediaIndex
                        )
                    }
                }

                override fun cancel() {}
            })
    }

    private fun removeMedia(mediaIndex: Int) {
        // The cached media is released before its entry is dropped; clearing an empty slot still
        // resets that slot's controls.
        val media = selectedMedia[mediaIndex]
        if (media != null) {
            I2VCacheReleaseHelper.removeImmediately(media)
        }
        selectedMedia.remove(mediaIndex)

        if (mediaIndex == SECOND_SLOT) {
            binding.secondImage.setImageDrawable(null)
            binding.secondDeleteButton.visibility = View.GONE
            // Clickability was turned off by showMediaAt; turning it back on lets the slot be
            // picked again.
            binding.secondSelectLayout.isClickable = true
        } else {
            binding.firstImage.setImageDrawable(null)
            binding.firstDeleteButton.visibility = View.GONE
            binding.firstSelectLayout.isClickable = true
        }

        refreshConfirmButton()
    }

    private fun showMediaAt(mediaList: LocalMedia, mediaIndex: Int) {
        // Prefers the sample origin URL and falls back to cacheFileName when that URL is null or
        // empty.
        val url = if (mediaList.i2VSampleOriginUrl.isNullOrEmpty())
            mediaList.cacheFileName else mediaList.i2VSampleOriginUrl

        if (mediaIndex == SECOND_SLOT) {
            binding.secondSelectLayout.isClickable = false
            binding.secondDeleteButton.visibility = View.VISIBLE
        } else {
            binding.firstSelectLayout.isClickable = false
            binding.firstDeleteButton.visibility = View.VISIBLE
        }

        // The preview starts loading before the map is updated, and the confirm button is
        // refreshed last, so it sees the new count.
        loadPreview(mediaIndex, url)
        selectedMedia[mediaIndex] = mediaList
        refreshConfirmButton()
    }

    private fun refreshConfirmButton() {
        // Example: one filled slot gives a count of 1, so confirm is dimmed to 0.5 and not
        // clickable; filling the second slot makes it 2, giving full opacity.
        if (selectedMedia.values.size < 2) {
            binding.confirmButton.isClickable = false
            binding.confirmButton.alpha = 0.5f
        } else {
            binding.confirmButton.isClickable = true
            binding.confirmButton.alpha = 1F
        }
    }

    private fun loadPreview(mediaIndex: Int, imgUrl: String?) {
        // Only the outer corners of each slot's preview are rounded
        val topLeft = if (mediaIndex == FIRST_SLOT) 12.dpIntToPxF(context) else 0f
        val topRight = if (mediaIndex == SECOND_SLOT) 12.dpIntToPxF(context) else 0f
        val bottomLeft = if (mediaIndex == FIRST_SLOT) 12.dpIntToPxF(context) else 0f
        val bottomRight = if (mediaIndex == SECOND_SLOT) 12.dpIntToPxF(context) else 0f
        // Any slot number other than SECOND_SLOT loads into the first image view.
        val target = if (mediaIndex == SECOND_SLOT)
            binding.secondImage else binding.firstImage

        // The image is center-cropped before the corners are rounded, so the rounding follows the
        // view's edges. CENTER_OUTSIDE downsampling keeps the decoded image at least as large as
        // the target. The arguments run clockwise from top-left, as GranularRoundedCorners
        // expects.
        ImageLoader2
            .with(context)
            .load(imgUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            topLeft,
                            topRight,
                            bottomRight,
                            bottomLeft
                        )
                    )
                    .downsample(DownsampleStrategy.CENTER_OUTSIDE)
            )
            .into(target)
    }

    /**
     * Adds nothing beyond the base dismissal handling.
     */
    override fun onDismiss() {
        super.onDismiss()
    }
}

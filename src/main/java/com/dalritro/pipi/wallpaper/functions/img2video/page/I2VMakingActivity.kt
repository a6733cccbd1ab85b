/*
 * Runs the screen where a chosen image-to-video template and its picked images are shown, paid for
 * and submitted, then watched until a result arrives. Launch goes through start(), which puts an
 * I2VMakeRawMaterial in the intent; initViews reads it into the view model and either submits at
 * once or shows a preview that waits for the submit button. Submitting swaps the prepare views for
 * the making views, runs the progress animations and may play a sample video. The view model's
 * LiveData then either opens the result screen or finishes with a cancelled result carrying a
 * message.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.page

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider

import androidx.constraintlayout.widget.Group

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.luck.picture.lib.entity.I2VSampleItem
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.slideOutLeft
import com.dalritro.pipi.wallpaper.databinding.ActivityI2vMakingBinding
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResultVideo
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VImgSelectParams
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VMakeRawMaterial
import com.dalritro.pipi.wallpaper.functions.img2video.bean.business.I2VUploadImgType
import com.dalritro.pipi.wallpaper.functions.img2video.dialog.I2VUnFinishTipDialog
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VHelper
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VPlayerMgr
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VMakingVM
import com.dalritro.pipi.wallpaper.vip.VipViewCommon

import java.lang.ref.WeakReference
import java.util.Locale

import razerdp.basepopup.BasePopupWindow

import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageSelectHelper
import unnamed.MediaListCallback
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager
import unnamed.dpIntToPx
import unnamed.dpIntToPxF

/**
 * All state that more than one method uses lives on viewModel (rawMaterial, listItem,
 * isSubmitting), so every step after initViews assumes initViews has already filled it in.
 */
class I2VMakingActivity : BaseNatureActivity<ActivityI2vMakingBinding, I2VMakingVM>() {
    /**
     * Set in playSampleVideo, so it stays null unless a sample video was started.
     */
    private var playerMgr: I2VPlayerMgr? = null
    /**
     * The main progress animator. The looping secondary-progress animator checks isRunning on it
     * to decide when to stop.
     */
    private var progressAnimator: Animator? = null
    override fun isStatusBarLightMode(): Boolean {
        return false
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reads the material under the same key that start() writes, so both must use
        // materialExtraKey.
        viewModel.rawMaterial = intent.getParcelableExtra(materialExtraKey)
        viewModel.listItem = viewModel.rawMaterial?.listItem
        EventTracker.trackShow(viewModel.statusMessage, viewModel.itemTitle)
        binding.btnSubmit.setOnClickListener {
            EventTracker.trackClick(
                viewModel.statusMessage,
                StringDecoder.decode(""),
                viewModel.itemTitle
            )

            checkVipAndMake()
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Both observers are registered before any submit call, so a result posted by submitTask
        // always has a listener.
        viewModel.videoResult.observe(this) {
            navigateToResult(it)
        }
        viewModel.messageLiveData.observe(this) {
            finishWithResult(it)
        }
        // TWO-type templates skip the preview and submit immediately, with no VIP check. Every
        // other type shows the preview and waits for btnSubmit.
        viewModel.listItem?.let {
            if (it.imgType == I2VUploadImgType.TWO.type) {
                startMaking()
            } else {
                bindPreviewImages()
            }
        }
    }

    private fun bindPreviewImages() {
        val rawMaterial = viewModel.rawMaterial ?: return
        val mediaList = rawMaterial.mediaList

        // With no media, it returns before setting the duration text and loading any image.
        if (mediaList.isEmpty()) return

        val listItem = rawMaterial.listItem

        // waitTime / 60 is integer division, so 150 gives 2 and any value under 60 gives 0.
        binding.tvDuration.text = String.format(
            Locale.CHINA,
            StringDecoder.decode(""),
            listItem.waitTime / 60
        )
        // GROUP templates show only the first media, so the first holder and the second image view
        // are hidden.
        if (listItem.imgType == I2VUploadImgType.GROUP.type) {
            binding.viewFirstHolder.visibility = View.GONE
            binding.ivSecond.visibility = View.GONE
        }

        // Both branches load the first media the same way. A non-empty i2VSampleOriginUrl wins;
        // otherwise cacheFileName is used, whether the URL is empty or null.
        when (listItem.imgType) {
            I2VUploadImgType.GROUP.type -> {
                ImageLoader.loadRounded(
                    binding.ivPreview,
                    mediaList.first().i2VSampleOriginUrl?.ifEmpty { mediaList.first().cacheFileName }
                        ?: mediaList.first().cacheFileName,
                    dpIntToPx(24, this)
                )
            }

            else -> {
                ImageLoader.loadRounded(
                    binding.ivPreview,
                    mediaList.first().i2VSampleOriginUrl?.ifEmpty { mediaList.first().cacheFileName }
                        ?: mediaList.first().cacheFileName,
                    dpIntToPx(24, this)
                )
                // The second image is loaded only when there are at least two media; with one,
                // ivSecond keeps whatever the layout gives it.
                if (mediaList.size > 1) {
                    ImageLoader.loadRounded(
                        binding.ivSecond,
                        mediaList[1].i2VSampleOriginUrl?.ifEmpty { mediaList[1].cacheFileName }
                            ?: mediaList[1].cacheFileName,
                        dpIntToPx(24, this)
                    )
                }
            }
        }
    }

    /**
     * 加载示例效果图，视频地址符合前缀时播放示例视频
     */
    private fun bindSampleVideo() {
        val listItem = viewModel.listItem ?: return
        //--------------视频效果图-------------
        listItem.thumbUrl.takeIf {
            it.isNotEmpty()
        }?.let {
            binding.ivSampleCover.run {
                visibility = View.VISIBLE
                ImageLoader.loadRounded(this, it.trim(), dpIntToPx(24, context))
                // The outline clips the view itself to the same 24dp radius used for the loaded
                // image, so the corners match.
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(
                            0, 0, view.width, view.height,
                            dpIntToPxF(24, view.context)
                        )
                    }
                }
                clipToOutline = true
            }
        }
        val key = listItem.videoUrl

        // Videos whose URL is empty or lacks the required prefix are never played, and the player
        // view is hidden instead.
        if (key.isEmpty() || !key.startsWith(StringDecoder.decode(""))) {
            binding.playerView.visibility = View.GONE
            return
        }

        playSampleVideo(key)
    }

    /**
     * 使用 ExoPlayer 进行视频播放
     */
    private fun playSampleVideo(key: String) {
        // The manager takes the activity lifecycle, and its error callback hides the player view.
        val playerMgr = I2VPlayerMgr(this, lifecycle)
        playerMgr.errorListener = (object : I2VPlayerMgr.ErrorListener{
            override fun onError() {
                binding.playerView.visibility = View.GONE
            }

        })
        this.playerMgr = playerMgr
        binding.playerView.apply {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height,
                        dpIntToPxF(24, view.context)
                    )
                }
            }
            clipToOutline = true
            // ZOOM fills the rounded frame and crops the video rather than letterboxing it.
            // useController = false hides the playback controls.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
            playerMgr.playVideo(this, key)
        }
    }

    private fun navigateToResult(result: I2VTaskResultVideo) {
        // finish() follows the launch, so back from the result screen does not return to this
        // making screen.
        I2VResultActivity.launch(this, result, viewModel.itemTitle)
        finish()
    }

    /**
     * 启动进度动画
     */
    private fun startProgressAnimation() {
        // 取消之前的动画
        progressAnimator?.cancel()

        // 创建加载动画
        progressAnimator = ValueAnimator.ofInt(30, binding.progressBar.max).apply {
            // Progress runs from 30 to progressBar.max over 5 * 60 * 1000 = 300000 ms, so with a
            // max of 100 it advances 70 steps in five minutes. It eases in and out.
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            duration = 5 * 60 * 1000L
            addUpdateListener {
                binding.progressBar.progress = it.animatedValue as Int
            }
        }
        progressAnimator?.start()


        // 创建 SecondaryProgress 重复动画
        ValueAnimator.ofInt(0, binding.progressBar.max).apply {
            // Secondary progress sweeps from 0 to max every 5000 ms and restarts forever, giving a
            // moving shimmer on top of the slow main progress.
            duration = 5000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = android.view.animation.AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                binding.progressBar.secondaryProgress = animation.animatedValue as Int
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // At each restart, the loop cancels itself once the main animator has ended or
                    // been cancelled. The shimmer can therefore run up to one more 5 s cycle after
                    // the main progress stops.
                    if (progressAnimator?.isRunning != true) {
                        cancel()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }.start()

    }

    private fun startMaking() {
        // The UI is switched before submitTask, so the making views and progress are already in
        // place when a fast result arrives.
        switchToMakingUi()
        viewModel.submitTask(this)
    }

    private fun switchToMakingUi() {
        EventTracker.trackShow(viewModel.resultUrl, viewModel.itemTitle)
        // The making group is shown, and the Lottie-style animation started, only after every
        // prepare view has slid out.
        hideViewsWithAnimation(binding.groupPrepare) {
            binding.groupPrepare.visibility = View.GONE
            binding.viewInvisible.visibility = View.INVISIBLE
            binding.groupMaking.visibility = View.VISIBLE
            binding.animView.playAnimation()
        }
        val baseTip = StringDecoder.decode("")
        val keywordTip = StringDecoder.decode("")
        // Colours only the keyword part of the status tip, found by indexOf in the base text.
        SpannableString(baseTip).apply {
            val start = baseTip.indexOf(keywordTip)
            val end = start + keywordTip.length
            setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StringDecoder.decode(
                            ""
                        )
                    )
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvStatus.text = this
        }
        // Progress starts before the sample video is bound, so a missing or failing video does not
        // affect it.
        startProgressAnimation()
        bindSampleVideo()
    }

    private fun finishWithResult(data: String) {
        val intent = Intent().apply {
            putExtra(resultExtraKey, data)
        }
        // Any message from the view model ends this screen as RESULT_CANCELED, with the message
        // under resultExtraKey for the caller.
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * A shared counter fires the callback once, when the last referenced view finishes. For three
     * views it fires on the third completion. A group with no referenced ids never fires it.
     */
    private fun hideViewsWithAnimation(group: Group, onAllAnimationsEnd: () -> Unit) {
        // 获取所有子 View
        val referencedIds = group.referencedIds
        val totalAnimations = referencedIds.size
        var completedAnimations = 0

        // 遍历所有 View，应用动画
        for (id in referencedIds) {
            // The ids come from the Group, so they are looked up on the activity's own hierarchy.
            val view = findViewById<View>(id)

            view.slideOutLeft {
                completedAnimations++
                if (completedAnimations == totalAnimations) {
                    onAllAnimationsEnd()
                }
            }
        }
    }

    /**
     * super is never called. While submitting, back shows the unfinished-task dialog; otherwise it
     * reopens the image picker, and this screen finishes from the picker callbacks.
     */
    override fun onBackPressed() {
        if (viewModel.isSubmitting) {
            EventTracker.trackClick(viewModel.resultUrl, StringDecoder.decode(""), viewModel.itemTitle)
            showUnfinishDialog()
        } else {
            EventTracker.trackClick(viewModel.statusMessage, StringDecoder.decode(""), viewModel.itemTitle)
            // The picker callbacks reach the activity only through this weak reference, so a
            // pending picker does not keep it alive.
            val selfReference = WeakReference(this)
            viewModel.listItem?.let {
                val isGroupType = it.imgType == I2VUploadImgType.GROUP.type
                val isFaceCheck = it.checkFace == 1
                // imgType 0 maps to combinType 0 and any other imgType to 1; imgType 2, for
                // example, keeps only sample graphs with combinType 1.
                val combinType = if (it.imgType == 0) 0 else 1
                val filterSelectList = it.phToVodGraphDtos.filter { dto ->
                    dto.combinType == combinType
                }.map { dto ->
                    I2VSampleItem(dto.graphUrl, dto.id, dto.combinType)
                }
                val params = I2VImgSelectParams(
                    isFaceCheck,
                    isGroupType,
                    filterSelectList
                )
                ImageSelectHelper.selectImgToVideo(
                    this,
                    params,
                    false,
                    object : MediaListCallback {
                        override fun onSelected(result: MutableList<LocalMedia>) {
                            // A new selection builds fresh raw material and starts a new instance
                            // of this screen before finishing this one. If the activity is already
                            // gone, nothing happens.
                            selfReference.get()?.let { activity ->
                                viewModel.listItem?.let { item ->
                                    val rawMaterial =
                                        I2VHelper.buildRawMaterial(result, item)
                                    start(activity, rawMaterial)
                                    activity.finish()
                                }
                            }
                        }

                        override fun cancel() {
                            // Cancelling the picker finishes this screen with no result set.
                            val activity = selfReference.get()
                            activity?.finish()
                        }

                    })
            }
        }
    }

    private fun showUnfinishDialog() {
        I2VUnFinishTipDialog.show(this, object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // However the dialog is dismissed, the screen finishes with RESULT_OK and no data.
                setResult(RESULT_OK)
                finish()
            }
        })
    }

    private fun checkVipAndMake() {
        // VIP users submit at once. Others submit only after onGrantSuccess from the VIP dialog.
        if (UserManager.isVip()) {
            startMaking()
        } else {
            VipManager.showVipDialog(
                this,
                VipViewCommon.GrantOptions(
                    VipViewCommon.GrantScene.FUNCTION_UNLOCK,
                    FunctionScene.IMG_TO_VIDEO
                ),
                object : VipCallback {
                    override fun onGrantSuccess() {
                        startMaking()
                    }

                    // Closing the VIP dialog leaves the preview in place, so the user can press
                    // submit again.
                    override fun close() {
                        //关闭
                    }

                })
        }
    }

    companion object {

        /**
         * Shared by start() and initViews, which must agree on it.
         */
        private val materialExtraKey = StringDecoder.decode("")

        @JvmField
        val resultExtraKey = StringDecoder.decode("")

        /**
         * Callers match this code in onActivityResult to get RESULT_CANCELED with a message, or
         * RESULT_OK after the unfinished dialog.
         */
        const val REQUEST_CODE = 10000
        /**
         * Launches for a result from the given activity, which must handle REQUEST_CODE.
         */
        fun start(activity: Activity, material: I2VMakeRawMaterial) {
            Intent(activity, I2VMakingActivity::class.java).apply {
                putExtra(materialExtraKey, material)
            }.run {
                activity.startActivityForResult(this, REQUEST_CODE)
            }
        }
    }
}

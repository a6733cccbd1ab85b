/*
 * Runs one dual-face image-making job and reports its outcome to the activity that started it for
 * a result. The start helper packs the chosen material and an encoded media-id list into the
 * intent. initViews unpacks them into the view model, loads the material thumbnail and observes
 * the view model's result and remaining-time streams. A Success state opens the result screen and
 * finishes with RESULT_OK, while any other state finishes with RESULT_CANCELED. A back press logs
 * an event and leaves only after the retain dialog confirms and the task is cancelled.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.making

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.databinding.ActivityDualFaceMakingBinding
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.detail.elment.MakingRetainDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlin.random.Random
import unnamed.EventTracker
import unnamed.IdListCodec
import unnamed.ImageLoader
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.dpIntToPx

class DualFaceMakingActivity :
    BaseNatureActivity<ActivityDualFaceMakingBinding, DualFaceMakingVM>() {

    /**
     * Starting the job is left to the view model, and its outcome arrives later through
     * resultLiveData, which initViews observes.
     */
    override fun onInitData() {
        viewModel.submitTask()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        submitMakeRequest(sourceTag = StringDecoder.decode(""))
        (intent.getStringExtra(EXTRA_SOURCE_IDS) ?: StringDecoder.decode("")).run {
            // A missing extra falls back to a default string before decoding, and the decoded
            // items are appended to any media the view model already holds.
            viewModel.selectedMedia.addAll(IdListCodec.decode(this))
        }
        // A missing extra gives null, so the thumbnail load is skipped and later material lookups
        // fall back to empty strings.
        viewModel.material = intent.getSerializableExtra(EXTRA_MATERIAL) as MaterialBean?
        viewModel.material?.thumbUrl?.let {
            ImageLoader.load(
                binding.thumbImage, it, 16.dpIntToPx(this)
            )
        }

        binding.backButton.setOnClickListener(::onBackClick)
        viewModel.resultLiveData.observe(this, ::handleUiEvent)
        viewModel.remainingTime.observe(this, ::updateProgress)
    }

    /**
     * Every state other than Success counts as a failed job.
     */
    private fun handleUiEvent(state: DualFaceMakingVM.UiState) = when (state) {
        is DualFaceMakingVM.UiState.Success -> {
            val path = state.imgUrl
            returnResult(path)
        }

        else -> {
            ToastUtils.showShort(StringDecoder.decode(""))
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun updateProgress(remainingTime: Long) {
        // Random.nextInt(1, 3) returns 1 or 2, so a remaining time of 5000 gives an animation
        // length of 5000 or 10000.
        binding.progressView.startAnimation(remainingTime * Random.nextInt(1, 3))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun getViewById(id: Int): View? {
        // The non-local return skips getOrPut's insert, so a missing view gives null and is not
        // cached, while found views stay cached by id until clearViewCache.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onBackPressed() {
        // Whole seconds since the view model's startTime, truncated by integer division, so 2500
        // ms elapsed gives 2.
        val duration = (System.currentTimeMillis() - viewModel.startTime) / 1000
        submitMakeRequest(
            categoryTag = StringDecoder.decode(""),
            sourceTag = StringDecoder.decode(""),
            materialName = viewModel.material?.unlockType()?.des ?: "",
            resultTag = viewModel.material?.videoNo ?: "",
            extraTag = duration.toString()
        )
        // The event is logged on every back press, even when the dialog is then dismissed; the
        // task is cancelled and the default back behaviour runs only when the dialog reports true.
        val dialog = MakingRetainDialog(this,
            FunctionScene.DUAL_FACE_IMG,
            BusinessScene.COMMON,
            resultCallback = {
                if (!it) return@MakingRetainDialog
                viewModel.cancelTask()
                super.onBackPressed()
            }
        )
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private fun submitMakeRequest(
        categoryTag: String = "",
        sourceTag: String = "",
        materialName: String = "",
        resultTag: String = "",
        extraTag: String = "",
        remark: String = ""
    ) = with(EventTracker) {
        // The category name comes from the material list held by EffectsDetailAct and falls back
        // to an empty string when any link in the chain is null.
        val bean = EffectsDetailAct.getMaterialListBean()
        val videoCategory = bean?.category?.categoryName ?: ""
        track(StringDecoder.decode(""),
            copy(pageName = StringDecoder.decode(""),
                actionName = StringDecoder.decode(""),
                categoryTag = categoryTag,
                sourceTag = sourceTag,
                categoryName = videoCategory,
                materialName = materialName,
                sceneLabel = UserManager.getGender().code,
                resultTag = resultTag,
                rangeInterval = SceneMapper.sceneTag(FunctionScene.DUAL_FACE_IMG),
                extraTag = extraTag,
                remark = remark,
                imageNo = SceneMapper.sceneId(FunctionScene.DUAL_FACE_IMG)
            )
        )
    }

    private fun returnResult(path: String) {
        // The holder passes the current material to the result screen with an empty label.
        val params = MakeResultAct.SelectionHolder().apply {
            item = viewModel.material
            label = ""
        }
        MakeResultAct.launch(
            this,
            params,
            path,
            FunctionScene.DUAL_FACE_IMG,
            BusinessScene.COMMON
        )
        // The result is set after launching the result screen, so the caller receives RESULT_OK
        // once this activity finishes.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * start passes this value as the request code, so the caller gets this activity's outcome
         * under it.
         */
        const val REQUEST_CODE = 10086
        private val EXTRA_MATERIAL = StringDecoder.decode("")
        private val EXTRA_SOURCE_IDS = StringDecoder.decode("")

        fun start(activity: Activity, mFileMaterial: MaterialBean, selectedMedia: List<LocalMedia>) {
            activity.startActivityForResult(
                Intent(activity, DualFaceMakingActivity::class.java).apply {
                    putExtra(EXTRA_MATERIAL, mFileMaterial)
                    // The media list is sent as one encoded string, and initViews decodes it back.
                    putExtra(EXTRA_SOURCE_IDS, IdListCodec.encode(selectedMedia))
                }, REQUEST_CODE
            )
        }
    }
}

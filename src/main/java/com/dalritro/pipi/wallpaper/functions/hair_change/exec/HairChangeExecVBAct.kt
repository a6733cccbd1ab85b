/*
 * Shows the user's picked photo beside a hairstyle result and lets them choose among three hair
 * options, unlock styles, compare with the original and save. It runs in one of two modes, picked
 * by viewModel.isTestGroupEnabled: test-group mode keeps its selection and results in
 * testGroupHolder and drives an expandable panel through ChangeHairViewHelper, while the other
 * mode reads and writes normalHolder. Clicks call into HairChangeExecVM, and its loading, uiState,
 * saveResult and materialUnlock streams come back through observers. These observers switch
 * between the editor and result layouts and show the loading, save or manual-pick dialogs.
 * viewModel.init(intent) has to run before any code reads selectedMedia, gender or the holders.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.exec

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.setThrottleClickListener
import com.dalritro.pipi.wallpaper.databinding.ActivityHairChangeExecBinding
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.HairChangeMakingLoading
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.SaveSuccessDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.manual.HairChangeManualDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import unnamed.AdReporter3
import unnamed.HairChangeUiState
import unnamed.PageTagParser
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager
import unnamed.hasText
import unnamed.loadFile
import unnamed.loadUrl

/**
 * Hair-change screen; its binding and viewModel types are fixed by the generic arguments passed to
 * BaseNatureActivity.
 */
class HairChangeExecVBAct : BaseNatureActivity<ActivityHairChangeExecBinding, HairChangeExecVM>() {

    companion object {
        /**
         * One debounce key is shared by all three option buttons, so a tap on any option blocks
         * taps on the others for the same 300 ms window.
         */
        private val clickDebounceKey = StringDecoder.decode("")
        @JvmField
        val logTag = StringDecoder.decode("")

        /**
         * Puts the page tag, the picked media and the gender into the intent before starting the
         * screen; initViews hands this same intent to viewModel.init.
         */
        fun start(context: Context, media: LocalMedia, ge: GenderEnum, tag: PageTag) {
            val intent = Intent(context, HairChangeExecVBAct::class.java)
            PageTagParser.write(intent, tag)
            intent.putExtra(StringDecoder.decode(""), media)
            intent.putExtra(StringDecoder.decode(""), ge)
            context.startActivity(intent)
        }
    }

    private lateinit var changeHairViewHelper: ChangeHairViewHelper
    /**
     * Counts how often back opened the manual-pick dialog. onBackPressed shows the dialog at most
     * twice per activity instance, and after that back closes the screen.
     */
    private var manualDialogShownCount = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(savedInstanceState: Bundle?) {
        // Must come first, because every later step reads selectedMedia, the holders or the mode
        // flag from the view model.
        viewModel.init(intent)
        viewModel.trackEvent(StringDecoder.decode(""), state = StringDecoder.decode(""))

        // The helper receives the test-group holder to lay out views for the test group. Whenever
        // it invokes onDismiss, the screen falls back to the editor layout.
        changeHairViewHelper = ChangeHairViewHelper(this, binding, viewModel.testGroupHolder)
        changeHairViewHelper.setupViewByTestGroup()
        changeHairViewHelper.startPulseAnimation()
        changeHairViewHelper.onDismiss = { showEditorView() }

        // The original photo loads from cacheFileName, and an empty path is passed when no media
        // is set.
        binding.originImage.loadFile(viewModel.selectedMedia?.cacheFileName ?: "", 0)
        // Starts on option 1: selectHairOption picks the editor or result layout for that type,
        // and showLevel keeps the helper in step.
        selectHairOption(1)
        changeHairViewHelper.showLevel(1)

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.optionOne.setOnClickListener { onHairOptionOneClick(it) }
        binding.optionTwo.setOnClickListener { onHairOptionTwoClick(it) }
        binding.optionThree.setOnClickListener { onHairOptionThreeClick(it) }
        binding.compareButton.setOnTouchListener { _, event -> onCompareTouch(event) }
        // In test mode the first tap only expands the helper panel. Once the panel is expanded, a
        // tap unlocks the selected material: VIP users unlock at once, and others unlock only from
        // onGrantSuccess after the VIP dialog. In the other mode, an existing selectedPath just
        // re-applies the selected type; otherwise the view model unlocks that type by hairstylist.
        binding.makeButton.setThrottleClickListener {
            viewModel.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            if (viewModel.isTestGroupEnabled) {
                if (changeHairViewHelper.isExpanded()) {
                    if (!UserManager.isVip()) {
                        VipManager.showVipDialog(this,
                            VipViewCommon.GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, FunctionScene.HAIR_CHANGE, viewModel.testGroupHolder.getHairChangeBean()),
                            object : VipCallback {
                                override fun onGrantSuccess() {
                                    viewModel.testGroupHolder.getSelectedMaterial()?.let { viewModel.unlockWithMaterialId(it) }
                                }
                            })
                    } else {
                        viewModel.testGroupHolder.getSelectedMaterial()?.let { viewModel.unlockWithMaterialId(it) }
                    }
                } else {
                    changeHairViewHelper.expand()
                }
            } else {
                if (viewModel.normalHolder.selectedPath.hasText()) {
                    viewModel.normalHolder.selectedType.let { selectHairOption(it) }
                } else {
                    viewModel.unlockByHairstylist(viewModel.normalHolder.selectedType)
                }
            }
        }

        binding.saveButton.setOnClickListener { onSaveClick(it) }

        // Each observer maps one view-model stream onto the UI handler below.
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.uiState.observe(this) { onHairStateChanged(it) }
        viewModel.saveResult.observe(this) { onSaveResult(it) }
        viewModel.materialUnlock.observe(this) { onMaterialSelected(it) }
    }

    /**
     * When loading is true, the making-loading dialog opens with the bean from whichever holder is
     * active, and the dialog's onComplete cancels the unlock. When it is false, the dialog
     * instance is cleared.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            val bean = if (viewModel.isTestGroupEnabled) viewModel.testGroupHolder.getHairChangeBean() else viewModel.normalHolder.getHairChangeBean()
            HairChangeMakingLoading.show(this, HairChangeMakingLoading.ParamsBean(viewModel.selectedMedia, bean, false, PageTag(""), viewModel.gender.code), object : HairChangeMakingLoading.LoadingCallback {
                override fun onComplete() { viewModel.cancelUnlock() }
            })
        } else {
            HairChangeMakingLoading.clearInstance()
        }
    }

    /**
     * Any new state switches to the result layout and loads the result image. In test mode an
     * empty resultUrl falls back to the original file at realPath, and a null selected result
     * leaves the image and tracking untouched. showResultView hides every guide first, so
     * showGuideIfNeeded starts from a clean slate.
     */
    private fun onHairStateChanged(state: HairChangeUiState) {
        showResultView()
        if (viewModel.isTestGroupEnabled) {
            val bean = viewModel.testGroupHolder.getSelectedResult()
            if (bean != null) {
                viewModel.trackEvent(StringDecoder.decode(""), state = StringDecoder.decode(""), bizType = bean.name)
                if (bean.resultUrl.isEmpty()) {
                    binding.resultImage.loadFile(viewModel.selectedMedia?.realPath ?: "", 0)
                } else {
                    binding.resultImage.loadUrl(bean.resultUrl, 0)
                }
            }
        } else {
            binding.resultImage.loadUrl(viewModel.normalHolder.selectedPath ?: "", 0)
            viewModel.trackEvent(StringDecoder.decode(""), state = StringDecoder.decode(""), bizType = viewModel.normalHolder.getResultByType(viewModel.normalHolder.selectedType)?.name ?: "")
        }
        showGuideIfNeeded()
    }

    /**
     * Tracking happens only when the pair's flag is true. The test holder's selectedType is
     * re-applied in either case.
     */
    private fun onMaterialSelected(pair: Pair<MaterialBean, Boolean>) {
        if (pair.second) {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), pair.first.name ?: "")
        }
        selectHairOption(viewModel.testGroupHolder.selectedType)
    }

    /**
     * AdReporter3.track runs for both outcomes. Success opens the save dialog with the active
     * holder's bean, and any other result shows a short toast.
     */
    private fun onSaveResult(result: HairChangeSaveResult) {
        AdReporter3.track()
        if (result is HairChangeSaveResult.Success) {
            SaveSuccessDialog.show(this, SaveSuccessDialog.ParamsBean(if (viewModel.isTestGroupEnabled) viewModel.testGroupHolder.getHairChangeBean() else viewModel.normalHolder.getHairChangeBean(), false, PageTag(""), viewModel.gender.code))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * Test mode: a null result for the type shows the editor; otherwise it loads the result URL,
     * or realPath when the URL is empty, and shows the result layout. This branch leaves
     * selectedType alone, because the click handlers set it. Normal mode: hasResult decides the
     * layout, a null URL leaves the image as it is, and selectedType is stored in both branches.
     */
    private fun selectHairOption(type: Int) {
        if (viewModel.isTestGroupEnabled) {
            if (viewModel.testGroupHolder.getResultForType(type) == null) {
                showEditorView()
            } else {
                viewModel.testGroupHolder.getResultForType(type)?.resultUrl?.let {
                    if (it.isEmpty()) binding.resultImage.loadFile(viewModel.selectedMedia?.realPath ?: "", 0)
                    else binding.resultImage.loadUrl(it, 0)
                }
                showResultView()
            }
        } else {
            if (viewModel.normalHolder.hasResult(type)) {
                showResultView()
                val url = viewModel.normalHolder.getResultUrl(type, StringDecoder.decode(""))
                if (url != null) {
                    if (url.isEmpty()) binding.resultImage.loadFile(viewModel.selectedMedia?.realPath ?: "", 0)
                    else binding.resultImage.loadUrl(url, 0)
                }
            } else {
                showEditorView()
            }
            viewModel.normalHolder.selectedType = type
        }
    }

    /**
     * Reveals at most one guide per call. The view model's unlocked and preview flags are set
     * right after a guide shows, so each guide appears only once, and both modes share the flags.
     * For example, type 1 with unlocked false shows the first guide and sets unlocked, and a later
     * type 1 shows nothing.
     */
    private fun showGuideIfNeeded() {
        if (viewModel.isTestGroupEnabled) {
            // Test mode shows guides only while the helper's panel is open, and type 3 has no
            // guide.
            if (!changeHairViewHelper.panelOpen) return
            if (viewModel.testGroupHolder.selectedType > 2) return
            if (viewModel.testGroupHolder.selectedType == 1 && !viewModel.unlocked) {
                binding.testGuideFirst.visibility = View.VISIBLE
                viewModel.unlocked = true
            } else if (viewModel.testGroupHolder.selectedType == 2 && !viewModel.preview) {
                binding.testGuideSecond.visibility = View.VISIBLE
                viewModel.preview = true
            }
        } else {
            if (viewModel.normalHolder.selectedType == 1 && !viewModel.unlocked) {
                binding.guideFirst.visibility = View.VISIBLE
                viewModel.unlocked = true
            } else if (viewModel.normalHolder.selectedType == 2 && !viewModel.preview) {
                binding.guideSecond.visibility = View.VISIBLE
                viewModel.preview = true
            }
        }
    }

    /**
     * The editor and result layouts never show together. Both switchers hide all four guides, so
     * only showGuideIfNeeded brings one back.
     */
    private fun showEditorView() {
        binding.saveButton.visibility = View.GONE
        binding.editorLayout.visibility = View.VISIBLE
        binding.resultLayout.visibility = View.GONE
        binding.testGuideFirst.visibility = View.GONE
        binding.testGuideSecond.visibility = View.GONE
        binding.guideFirst.visibility = View.GONE
        binding.guideSecond.visibility = View.GONE
    }

    private fun showResultView() {
        binding.saveButton.visibility = View.VISIBLE
        binding.editorLayout.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
        binding.testGuideFirst.visibility = View.GONE
        binding.testGuideSecond.visibility = View.GONE
        binding.guideFirst.visibility = View.GONE
        binding.guideSecond.visibility = View.GONE
    }

    /**
     * Result visibility is read from the live view state, and tracking and back handling branch on
     * it.
     */
    private fun isResultVisible(): Boolean = binding.resultLayout.visibility == View.VISIBLE

    /**
     * Tracks the exit with the selected material name (test mode) or the name at the helper's
     * level. Then, while fewer than two dialogs have been shown and the result layout is visible,
     * it offers the manual-pick dialog instead of closing. For example, the third back press on a
     * result sees a count of 2 and closes straight away.
     */
    override fun onBackPressed() {
        viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            if (viewModel.isTestGroupEnabled) viewModel.testGroupHolder.getSelectedMaterial()?.name ?: "" else viewModel.normalHolder.getResultByType(changeHairViewHelper.level)?.name ?: "")

        if (manualDialogShownCount < 2 && isResultVisible()) {
            manualDialogShownCount++
            val ge = viewModel.gender
            // -1 is sent when there is no media or its faceShape is null.
            val face = viewModel.selectedMedia?.faceShape ?: -1
            HairChangeManualDialog.show(this, ge, face, object : HairChangeManualDialog.ManualListener {
                override fun onSelected(bean: MaterialBean) {
                    // Picking a material collapses the test panel before the unlock, while closing
                    // the dialog performs the real back through super.
                    if (viewModel.isTestGroupEnabled) changeHairViewHelper.collapse()
                    viewModel.unlockWithMaterialId(bean)
                }

                override fun onClose() {
                    super@HairChangeExecVBAct.onBackPressed()
                }
            })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every option handler follows the same pattern: debounce, then track with the current level's
     * name and whether the target option already has a named result. Test mode sets selectedType
     * and always shows the editor, even if a result exists; normal mode goes through
     * selectHairOption. showLevel then syncs the helper.
     */
    private fun onHairOptionOneClick(v: View) {
        if (!DebouncingUtils.isValid(clickDebounceKey, 300L)) return
        if (viewModel.isTestGroupEnabled) {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), viewModel.testGroupHolder.getResultForType(changeHairViewHelper.level)?.name ?: "", (viewModel.testGroupHolder.getResultForType(1)?.name ?: "").let { if (it.hasText()) StringDecoder.decode("") else StringDecoder.decode("") })
            viewModel.testGroupHolder.selectedType = 1
            showEditorView()
        } else {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), viewModel.normalHolder.getResultByType(changeHairViewHelper.level)?.name ?: "", (viewModel.normalHolder.getResultByType(1)?.name ?: "").let { if (it.hasText()) StringDecoder.decode("") else StringDecoder.decode("") })
            selectHairOption(1)
        }
        changeHairViewHelper.showLevel(1)
    }

    /**
     * Same flow as option one, for type 2.
     */
    private fun onHairOptionTwoClick(v: View) {
        if (!DebouncingUtils.isValid(clickDebounceKey, 300L)) return
        if (viewModel.isTestGroupEnabled) {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), viewModel.testGroupHolder.getResultForType(changeHairViewHelper.level)?.name ?: "", (viewModel.testGroupHolder.getResultForType(2)?.name ?: "").let { if (it.hasText()) StringDecoder.decode("") else StringDecoder.decode("") })
            viewModel.testGroupHolder.selectedType = 2
            showEditorView()
        } else {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), viewModel.normalHolder.getResultByType(changeHairViewHelper.level)?.name ?: "", (viewModel.normalHolder.getResultByType(2)?.name ?: "").let { if (it.hasText()) StringDecoder.decode("") else StringDecoder.decode("") })
            selectHairOption(2)
        }
        changeHairViewHelper.showLevel(2)
    }

    /**
     * Same flow as option one, for type 3.
     */
    private fun onHairOptionThreeClick(v: View) {
        if (!DebouncingUtils.isValid(clickDebounceKey, 300L)) return
        if (viewModel.isTestGroupEnabled) {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), viewModel.testGroupHolder.getResultForType(changeHairViewHelper.level)?.name ?: "", (viewModel.testGroupHolder.getResultForType(3)?.name ?: "").let { if (it.hasText()) StringDecoder.decode("") else StringDecoder.decode("") })
            viewModel.testGroupHolder.selectedType = 3
            showEditorView()
        } else {
            viewModel.trackEvent(if (isResultVisible()) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), viewModel.normalHolder.getResultByType(changeHairViewHelper.level)?.name ?: "", (viewModel.normalHolder.getResultByType(3)?.name ?: "").let { if (it.hasText()) StringDecoder.decode("") else StringDecoder.decode("") })
            selectHairOption(3)
        }
        changeHairViewHelper.showLevel(3)
    }

    /**
     * Press-and-hold compare: ACTION_DOWN swaps resultImage to the original cached file. ACTION_UP
     * restores the result, using the test result URL (or realPath if it is empty) or
     * normalHolder's selectedPath. Returning true consumes the gesture, so ACTION_UP reaches this
     * listener.
     */
    private fun onCompareTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.resultImage.loadFile(viewModel.selectedMedia?.cacheFileName ?: "", 0)
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (viewModel.isTestGroupEnabled) {
                viewModel.testGroupHolder.getSelectedResult()?.resultUrl?.let {
                    if (it.isEmpty()) binding.resultImage.loadFile(viewModel.selectedMedia?.realPath ?: "", 0)
                    else binding.resultImage.loadUrl(it, 0)
                }
            } else {
                binding.resultImage.loadUrl(viewModel.normalHolder.selectedPath ?: "", 0)
            }
        }
        return true
    }

    /**
     * Reports the ad event first, then leaves saving to the view model, whose outcome arrives
     * through the saveResult observer.
     */
    private fun onSaveClick(v: View) {
        AdReporter3.report(StringDecoder.decode(""))
        viewModel.onClickSave(this)
    }

    /**
     * Sends the back button through onBackPressed so it gets the same tracking and manual-dialog
     * handling as system back.
     */
    private fun onBackClick(v: View) {
        onBackPressed()
    }
}

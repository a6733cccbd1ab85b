/*
 * Shows the finished result of an effect (a looping video or a still image from the given file
 * path) and offers saving to the gallery, opening sharing apps, and leaving the page. The caller
 * hands over a SelectionHolder through the companion's static slot before starting the activity,
 * and the page reads it whenever it lays out buttons, sends tracking events or picks which
 * save-feedback dialog to show. initViews reads the intent extras into fields that onInitData
 * later uses to choose the layout and media view. onDestroy releases the player and clears the
 * shared selection.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.CustomerFeedbackDispleasureDialog
import com.dalritro.pipi.wallpaper.detail.elment.CustomerFeedbackSatisfyDialog
import com.dalritro.pipi.wallpaper.detail.elment.MakeResultSaveSuccessDialog
import com.dalritro.pipi.wallpaper.detail.elment.SaveSuccessCustomerFeedbackDialog
import com.dalritro.pipi.wallpaper.dialog.MakeSuccess4FirstDialog
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import com.dalritro.pipi.wallpaper.new_user_guide.FirstMakeAct
import org.greenrobot.eventbus.EventBus
import unnamed.AdReporter3
import unnamed.EventTracker
import unnamed.ExecInfo
import unnamed.ImageLoader2
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.TagHolder
import unnamed.UserManager

/**
 * Result page whose buttons and tracking depend on two things: whether the selected item is a
 * MaterialBean or a MineWorkBean, and whether the page is part of the first-make guide.
 */
class MakeResultAct : BaseActivity() {

    companion object Launcher {
        /**
         * Process-wide slot that outlives any single activity instance; it is set before the
         * activity starts and cleared in onDestroy.
         */
        private var selection: SelectionHolder? = null

        /**
         * Stores the holder first so it is already readable when the new activity runs its setup,
         * then passes the path and both scene enums as intent extras.
         */
        fun launch(
            context: Context,
            holder: SelectionHolder,
            filePath: String,
            fc: FunctionScene,
            bs: BusinessScene = BusinessScene.COMMON
        ) {
            setSelection(holder)
            context.startActivity(Intent(context, MakeResultAct::class.java).apply {
                putExtra(StringDecoder.decode(""), filePath)
                putExtra(StringDecoder.decode(""), fc)
                putExtra(StringDecoder.decode(""), bs)
            })
        }

        fun getSelection(): SelectionHolder? = selection
        fun setSelection(holder: SelectionHolder?) { selection = holder }
    }

    /**
     * Built lazily, but onStart, onStop and onDestroy all touch it, so it is created even in image
     * scenes that never attach it to a view.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            // Loops the single result clip until the page stops it.
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Referring to the lazy property here works because the callback can only fire
                    // after the initializer has returned; it starts playback as soon as the media
                    // is ready.
                    if (state == Player.STATE_READY && !player.isPlaying) player.play()
                }
            })
        }
    }
    /**
     * Set to true when a save begins; handleExit reads it.
     */
    private var saving = false
    private var mediaPath = ""
    /**
     * Defaults used when the matching intent extra is missing or is not of the expected enum type.
     */
    private var functionScene = FunctionScene.VIDEO_FACE_CHANGE
    private var businessScene = BusinessScene.COMMON

    /**
     * Relies on initViews having already filled mediaPath and both scene fields from the intent.
     */
    override fun onInitData() {
        super.onInitData()
        Tag.logTagged(StringDecoder.decode("") + functionScene.des)
        val selection = getSelection()

        // The guide shows only llMain. Otherwise a material selection shows only llChange, and any
        // other selection, null included, hides both.
        when (businessScene) {
            BusinessScene.FIRST_MAKE_GUIDE -> {
                findViewById<LinearLayout>(R.id.llMain).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llChange).visibility = View.GONE
            }
            else -> {
                if (selection?.isMaterial() == true) {
                    findViewById<LinearLayout>(R.id.llMain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llChange).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llMain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llChange).visibility = View.GONE
                }
            }
        }

        // Video scenes attach the player to the view with its controller hidden and the frame
        // zoomed to fill. Image scenes load the path into the ImageView. Any other scene leaves
        // both views as the layout set them.
        when (functionScene) {
            FunctionScene.VIDEO_FACE_CHANGE, FunctionScene.PORTRAIT_DRIVER -> {
                findViewById<StyledPlayerView>(R.id.surfaceView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgPreView).visibility = View.GONE
                findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
                findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                findViewById<StyledPlayerView>(R.id.surfaceView).player = player
                // The path string is parsed as a URI, so a plain file path or a content URI both
                // go through Uri.parse.
                player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaPath)))
                player.prepare()
                player.play()
            }
            FunctionScene.IMG_FACE_CHANGE, FunctionScene.DUAL_FACE_IMG -> {
                findViewById<ImageView>(R.id.imgPreView).visibility = View.VISIBLE
                findViewById<StyledPlayerView>(R.id.surfaceView).visibility = View.GONE
                ImageLoader2.with(this).load(mediaPath).into(findViewById<ImageView>(R.id.imgPreView))
            }
            else -> Unit
        }

        // Only material selections get the centred short toast and the make-success dialog.
        if (selection?.isMaterial() == true) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(false)
                .show(StringDecoder.decode(""))
            SpecialEffectsModuleHelper.showMakeSuccess(MakeSuccess4FirstDialog.Params(functionScene))
        }
    }

    override fun initViews() {
        super.initViews()
        // A missing path becomes an empty string rather than null, so later Uri.parse and loader
        // calls always receive a value.
        mediaPath = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        functionScene = intent.getSerializableExtra(StringDecoder.decode("")) as? FunctionScene ?: FunctionScene.VIDEO_FACE_CHANGE
        businessScene = intent.getSerializableExtra(StringDecoder.decode("")) as? BusinessScene ?: BusinessScene.COMMON

        reportEvent("", StringDecoder.decode(""))
    }

    /**
     * Wires every button; the three share buttons each send an event and then open their target
     * app.
     */
    override fun onLoadData() {
        super.onLoadData()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            handleExit()
        }

        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener {
            reportEvent(StringDecoder.decode(""), codePosId = StringDecoder.decode(""))
            AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.Wechat)
        }

        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener {
            reportEvent(StringDecoder.decode(""), codePosId = StringDecoder.decode(""))
            AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.DouYin)
        }

        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener {
            reportEvent(StringDecoder.decode(""), codePosId = StringDecoder.decode(""))
            AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.KS)
        }

        // Sends a tracking event built from the selection, falling back to empty strings when the
        // item is not a MaterialBean, then posts a TagHolder on the default EventBus and closes
        // the page.
        findViewById<LinearLayout>(R.id.llChange).setOnClickListener {
            val selection = getSelection()
            val item = (selection?.item as? MaterialBean)
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    pageId = StringDecoder.decode(""),
                    belongPageId = StringDecoder.decode(""),
                    clickId = StringDecoder.decode(""),
                    belongClickId = StringDecoder.decode(""),
                    belongFirPageName = selection?.label ?: "",
                    materialCategoryName = item?.unlockType()?.des ?: "",
                    materialUserGender = UserManager.getGender().code,
                    materialId = item?.videoNo ?: "",
                    materialFunctionName = SceneMapper.sceneName(functionScene),
                    materialName = item?.name ?: "",
                    functionCode = SceneMapper.sceneCode(functionScene),
                )
            )
            EventBus.getDefault().post(TagHolder())
            finish()
        }
        // Closes any open FirstMakeAct. Then, if the user marker is present, it opens
        // HairChangeDetailAct; otherwise it opens MainActivity with CLEAR_TOP and NEW_TASK.
        findViewById<LinearLayout>(R.id.llMain).setOnClickListener {
            ActivityUtils.finishActivity(FirstMakeAct::class.java)
            if (UserManager.containsUuidMarker()) {
                HairChangeDetailAct.start(this, PageTag(StringDecoder.decode("")), true)
            } else {
                MainActivity.start(this, { Intent(this, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } })
            }

        }
        // Sends the button event before starting the save.
        findViewById<LinearLayout>(R.id.llSave).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            save()
        }
    }

    override fun getLayoutId() = R.layout.activity_make_result

    private fun showSaveSuccessDialog() {
        val content = MakeResultSaveSuccessDialog(this, functionScene)
        XPopup.Builder(this).asCustom(content).show()
    }

    /**
     * Both material and work selections get the success dialog; only material also sends an event
     * first. A null or other item shows nothing.
     */
    private fun checkSaveFeedback() {
        val selection = getSelection()
        when {
            selection?.isMaterial() == true -> {
                reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                showSaveSuccessDialog()
            }
            selection?.isMineWork() == true -> showSaveSuccessDialog()
        }
    }

    /**
     * In the guide the close action always goes to MainActivity before finishing. In every other
     * case the page finishes, and a material selection also sends an event first.
     */
    private fun handleExit() {
        if (businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            MainActivity.start(this)
            finish()
        } else {
            val selection = getSelection()
            if (selection?.isMaterial() == true) {
                reportEvent(StringDecoder.decode(""))
                if (!saving) finish()
                else finish()
            } else finish()
        }
    }

    /**
     * When the first dialog reports displeasure with true and the good-ideas list is empty, the
     * page finishes only if dissatisfied is false. With a non-empty list, the satisfy dialog opens
     * instead, and its callback finishes the page only when it passes true and dissatisfied is
     * false. The false branch does the same with the bad-ideas list and the displeasure dialog.
     */
    private fun showFeedbackDialog(dissatisfied: Boolean) {
        SaveSuccessCustomerFeedbackDialog.show(
            this, dissatisfied, functionScene,
            onDispleasure = {
                if (it) {
                    if (SpecialEffectsModuleHelper.getGoodIdeas().isEmpty()) {
                        if (!dissatisfied) finish()
                    } else {
                        CustomerFeedbackSatisfyDialog.show(this, functionScene, callback = {
                            if (it && !dissatisfied) finish()
                        })
                    }
                } else if (SpecialEffectsModuleHelper.getBadIdeas().isEmpty()) {
                    if (!dissatisfied) finish()
                } else {
                    CustomerFeedbackDispleasureDialog.show(this, functionScene, callback = {
                        if (it && !dissatisfied) finish()
                    })
                }
            },
            onConfirm = { if (it && !dissatisfied) finish() }
        )
    }

    /**
     * Sends the event through the material or the work reporter according to the item's type, and
     * sends nothing when the selection or its item is null.
     */
    private fun reportEvent(buttonName: String, resultInfo: String = StringDecoder.decode(""), clickId: String = "", pageId: String = "", codePosId: String = "") {
        val selection = getSelection()
        when {
            selection?.isMaterial() == true -> reportMaterialEvent(buttonName, StringDecoder.decode(""), resultInfo, clickId, pageId, codePosId)
            selection?.isMineWork() == true -> reportWorkEvent(buttonName, StringDecoder.decode(""), resultInfo, clickId, pageId, codePosId)
        }
    }

    /**
     * Returns without tracking unless the current item is a MaterialBean. The first-level page
     * name comes from EffectsDetailAct's material list category.
     */
    private fun reportMaterialEvent(buttonName: String, pageId: String = StringDecoder.decode(""), clickId: String = StringDecoder.decode(""), resultInfo: String = "", tabId: String = "", showActionId: String = "") {
        val item = getSelection()?.item as? MaterialBean ?: return
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(
            pageId = StringDecoder.decode(""),
            belongPageId = pageId,
            clickId = buttonName,
            belongClickId = clickId,
            belongFirPageName = EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: "",
            materialCategoryName = item.unlockType().des,
            materialUserGender = UserManager.getGender().code,
            materialId = item.videoNo ?: "",
            materialFunctionName = SceneMapper.sceneName(functionScene),
            showActionId = showActionId,
            materialName = item.name ?: "",
            functionCode = SceneMapper.sceneCode(functionScene)
        ))
    }

    /**
     * Counterpart for MineWorkBean items; it sends fewer fields, using the work's materialId as
     * the material id.
     */
    private fun reportWorkEvent(buttonName: String, pageId: String = StringDecoder.decode(""), clickId: String = StringDecoder.decode(""), resultInfo: String = "", tabId: String = "", showActionId: String = "") {
        val item = getSelection()?.item as? MineWorkBean ?: return
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildEvent(
            pageId = StringDecoder.decode(""),
            belongPageId = pageId,
            clickId = buttonName,
            belongClickId = clickId,
            materialId = item.materialId ?: "",
            materialFunctionName = SceneMapper.sceneName(functionScene),
            showActionId = showActionId,
            functionCode = SceneMapper.sceneCode(functionScene),
        ))
    }

    /**
     * The video scenes save through saveVideo and the image scenes through saveImage. Other scenes
     * only show a toast.
     */
    private fun save() {
        saving = true
        // Disabling the button prevents a second tap from starting an overlapping save; both
        // callbacks enable it again.
        findViewById<LinearLayout>(R.id.llSave).isEnabled = false

        // Success and error both enable the button again and stop the loading indicator. Success
        // then goes on to the feedback check, and an error shows a toast.
        val callback = object : MediaSaveCallback {
            override fun onSuccess() {
                findViewById<LinearLayout>(R.id.llSave).isEnabled = true
                AdReporter3.stopLoading()
                checkSaveFeedback()
            }
            override fun onError(error: MediaSaveError) {
                findViewById<LinearLayout>(R.id.llSave).isEnabled = true
                AdReporter3.stopLoading()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
        // Starts the loading indicator that both callbacks stop.
        AdReporter3.startLoad(StringDecoder.decode(""))
        when (functionScene) {
            FunctionScene.VIDEO_FACE_CHANGE, FunctionScene.PORTRAIT_DRIVER -> MediaSaver.saveVideo(this, mediaPath, callback)
            FunctionScene.IMG_FACE_CHANGE, FunctionScene.DUAL_FACE_IMG -> MediaSaver.saveImage(this, mediaPath, callback)
            else -> ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * Back is ignored during the first-make guide, so the close button is the only exit there.
     */
    override fun onBackPressed() {
        if (businessScene == BusinessScene.FIRST_MAKE_GUIDE) return
        handleExit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The try/catch keeps an exception from release from escaping onDestroy; it is only
        // printed.
        try { player.release() } catch (e: Exception) { e.printStackTrace() }
        // Clears the companion's shared slot so the holder is not kept after the page is gone.
        selection = null
    }

    /**
     * Playback follows visibility: it resumes on start and pauses on stop.
     */
    override fun onStart() { super.onStart(); player.play() }
    override fun onStop() { super.onStop(); player.pause() }

    /**
     * Holds the item shown on this page plus the label used as the first-level page name when
     * llChange is tapped.
     */
    class SelectionHolder {
        var item: ExecInfo? = null
        var label: String = ""

        /**
         * The item's runtime type decides the role; a null item makes both checks false.
         */
        fun isMaterial() = item is MaterialBean
        fun isMineWork() = item is MineWorkBean
    }
}

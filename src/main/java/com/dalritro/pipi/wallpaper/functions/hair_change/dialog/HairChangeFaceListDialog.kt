/*
 * Bottom popup for choosing a face image for a hair-change material, either from the list in
 * minePicList or from the image picker. The companion's show keeps at most one dialog alive by
 * dismissing the previous instance before building a new one. A chosen face reaches
 * PickCallback.onSelected through selectMedia, which flags mediaChosen before dismissing, so the
 * overridden dismiss calls onCancel only when the dialog closes without a choice. The edit button
 * toggles an edit mode that is mirrored into the list and disables the set button meanwhile.
 * Clicks and the final dismissal are tracked through reportClick.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.view.BLTextView
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangePictureListView
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.EventTracker
import unnamed.ImageSelectHelper
import com.lxj.xpopup.XPopup
import unnamed.ResultCallback5
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * The constructor is private, so instances come only from DialogLauncher.show.
 */
@SuppressLint("ViewConstructor")
internal class HairChangeFaceListDialog private constructor(
    context: Context,
    private val params: DialogParams,
    private val callback: PickCallback
) : BaseBottomPopupView(context) {

    /**
     * Set only by selectMedia; dismiss reads it to choose between a selection and a cancel.
     */
    private var mediaChosen = false

    /**
     * Clears the list's selection and leaves edit mode if the list still reports one, then hands
     * the media on like a list pick.
     */
    private fun applyPickedMedia(media: LocalMedia) {
        findViewById<HairChangePictureListView>(R.id.minePicList).clearSelection()

        if (findViewById<HairChangePictureListView>(R.id.minePicList).hasSelection()) {
            toggleEditMode()
        }

        selectMedia(media)
    }

    private fun toggleEditMode() {
        // The selected state of tvEdit is the only record of edit mode; the label, the set button
        // and the list all follow it.
        findViewById<TextView>(R.id.tvEdit).isSelected = !findViewById<TextView>(R.id.tvEdit).isSelected

        val selected = findViewById<TextView>(R.id.tvEdit).isSelected
        findViewById<TextView>(R.id.tvEdit).text = StringDecoder.decode(if (selected) "" else "")
        findViewById<BLTextView>(R.id.tvSet).isEnabled = !selected

        findViewById<HairChangePictureListView>(R.id.minePicList).setEditMode(selected)
    }

    private fun selectMedia(media: LocalMedia?) {
        if (media != null) {
            callback.onSelected(media)

            // This must be set before dismiss, otherwise the overridden dismiss would also fire
            // onCancel after onSelected.
            mediaChosen = true
            dismiss()
        }
    }

    /**
     * Missing category name or videoNo is sent as an empty string rather than null.
     */
    private fun reportClick(
        source: String,
        location: String = StringDecoder.decode(""),
        extra: String = StringDecoder.decode("")
    ) {
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildEvent(
                StringDecoder.decode(""),
                location, source, extra,
                EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: "",
                params.item.unlockType().des, UserManager.getGender().code,
                params.item.videoNo ?: "", SceneMapper.toTrackName(params.scene)
            )
        )
    }

    override fun dismiss() {
        // Closing without a face handed to the callback is a cancel
        if (!mediaChosen && isShow) callback.onCancel()
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every close path, including after a successful selection.
        reportClick("", extra = StringDecoder.decode(""))
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<HairChangePictureListView>(R.id.minePicList).setParams(
            HairChangePictureListView.Params(
                sceneMode = HairChangePictureListView.SceneMode.MAKE,
                scene = params.scene
            )
        )
        findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            if (!findViewById<HairChangePictureListView>(R.id.minePicList).hasSelection()) {
                reportClick(StringDecoder.decode(""))
            }
            toggleEditMode()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            reportClick(StringDecoder.decode(""))
            dismiss()
        }
        // Debounced so that a double tap cannot open two pickers or call onSelected twice.
        ClickUtils.applySingleDebouncing(findViewById<BLTextView>(R.id.tvSet)) {
            reportClick(StringDecoder.decode(""))
            val item = findViewById<HairChangePictureListView>(R.id.minePicList).getSelectedItem()
            // With no list item selected, the button opens the image picker instead; a
            // non-Activity context returns without doing anything.
            if (item == null) {
                ((context as? Activity) ?: return@applySingleDebouncing).let { act ->
                    ImageSelectHelper.selectImage(act, ImageSelectHelper.SelectParams(FunctionScene.VIDEO_FACE_CHANGE, PageTag(StringDecoder.decode(""))), object : ResultCallback5 {
                        override fun onSelected(media: LocalMedia) {
                            // The picked face is saved before it is applied.
                            SpecialEffectsModuleHelper.saveFaceMedia(media)
                            applyPickedMedia(media)
                        }

                        // A cancelled picker leaves this dialog open and unchanged.
                        override fun cancel() {

                        }
                    })
                }
            } else {
                selectMedia(item)
            }
        }

        findViewById<HairChangePictureListView>(R.id.minePicList).setEventCallback(object :
            HairChangePictureListView.EventCallback {
            override fun onListChanged() {
                findViewById<HairChangePictureListView>(R.id.minePicList).reset()
                // When the last item is gone while edit mode is still on, edit mode is switched
                // off so the set button becomes usable again.
                if (findViewById<HairChangePictureListView>(R.id.minePicList).isListEmpty() && findViewById<HairChangePictureListView>(R.id.minePicList).hasSelection()) {
                    toggleEditMode()
                }
            }

            override fun onMediaPicked(media: LocalMedia) {
                applyPickedMedia(media)
            }
        })

        // Loads the list for the material only after its params and event callback are set.
        findViewById<HairChangePictureListView>(R.id.minePicList).setMaterial(params.item)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_hair_change_face_list

    interface PickCallback {

        fun onSelected(media: LocalMedia)
        fun onCancel()
    }

    data class DialogParams(
        val item: MaterialBean,
        val scene: FunctionScene,
    )

    companion object DialogLauncher {

        private var instance: HairChangeFaceListDialog? = null

        fun show(activity: Activity, params: DialogParams, callback: PickCallback) {
            // A failure while dismissing the old dialog is logged, and the new one is shown
            // anyway.
            try {
                instance?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            instance = null
            // Closing the previous dialog this way fires its onCancel if it was showing with
            // nothing chosen.
            instance = HairChangeFaceListDialog(activity, params, callback)
            XPopup.Builder(activity).asCustom(instance).show()
        }
    }
}

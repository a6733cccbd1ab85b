/*
 * Shows a bottom sheet for a material where the user can pick a saved face picture, add a new one
 * from the image picker, or edit the saved list. The companion `show` closes any earlier dialog
 * before it builds and shows a new one. `onShow` sets up the list and the buttons. A picked media
 * goes through `handleMedia` and then `confirmMedia`, which passes it to
 * `callback.onMediaSelected`, sets `mediaSelected` and dismisses. That order stops `dismiss` from
 * also calling `onCancel`. Button clicks and each dismissal are reported through `reportEvent`.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.MinePictureListView
import unnamed.EventTracker
import unnamed.ImageSelectHelper
import unnamed.ResultCallback5
import com.lxj.xpopup.XPopup
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * The constructor is private, so instances are created only through the companion `show`.
 */
@SuppressLint("ViewConstructor")
class MyFaceListDialog private constructor(
    context: Context,
    private val request: MaterialRequest,
    private val callback: ResultCallback,
) : BaseBottomPopupView(context) {

    interface ResultCallback {
        fun onCancel()
        fun onMediaSelected(media: LocalMedia)
    }

    data class MaterialRequest(
        val material: MaterialBean,
        val scene: FunctionScene
    )

    /**
     * Only `confirmMedia` sets this, just before it dismisses. The flag is never reset, which is
     * safe because each `show` builds a fresh dialog.
     */
    private var mediaSelected = false

    override fun getImplLayoutId(): Int = R.layout.dialog_my_face_list

    /**
     * The list config is applied first, and `setMaterial` runs last, after the callbacks are
     * attached.
     */
    override fun onShow() {
        super.onShow()

        findViewById<MinePictureListView>(R.id.minePicList).setConfig(
            MinePictureListView.Config(MinePictureListView.SceneMode.MAKE, request.scene)
        )

        findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            // The click is reported only when the list has items, but edit mode toggles either
            // way.
            if (!findViewById<MinePictureListView>(R.id.minePicList).isEmpty()) {
                reportEvent(StringDecoder.decode(""))
            }
            toggleEditMode()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            dismiss()
        }

        // Debouncing keeps a quick double tap from opening the picker twice or confirming twice.
        ClickUtils.applySingleDebouncing(findViewById<TextView>(R.id.tvSet)) {
            reportEvent(StringDecoder.decode(""))
            val selectedMedia = findViewById<MinePictureListView>(R.id.minePicList).getSelectedItem()
            if (selectedMedia == null) {
                // If the context is not an Activity, the click only reports the event and does
                // nothing else.
                val activity = context as? Activity ?: return@applySingleDebouncing
                val params = ImageSelectHelper.SelectParams(
                    FunctionScene.VIDEO_FACE_CHANGE,
                    PageTag(StringDecoder.decode(""))
                )
                ImageSelectHelper.selectImage(activity, params, object : ResultCallback5 {
                    override fun onSelected(media: LocalMedia) {
                        // A picked image is first added to the face media with 0, then handled the
                        // same way as a pick from the list.
                        SpecialEffectsModuleHelper.addFaceMedia(media, 0)
                        handleMedia(media)
                    }

                    override fun cancel() {}
                })
            } else {
                confirmMedia(selectedMedia)
            }
        }

        findViewById<MinePictureListView>(R.id.minePicList).setEventCallback(
            object : MinePictureListView.EventCallback {
                override fun onDataChanged() {
                    findViewById<MinePictureListView>(R.id.minePicList).reload()
                    // The list is reloaded first. If it is loaded and empty afterwards, edit mode
                    // is flipped, for example to leave edit mode once the last item is deleted.
                    if (findViewById<MinePictureListView>(R.id.minePicList).isLoaded() &&
                        findViewById<MinePictureListView>(R.id.minePicList).isEmpty()
                    ) {
                        toggleEditMode()
                    }
                }

                override fun onItemSelected(media: LocalMedia) {
                    handleMedia(media)
                }
            }
        )

        findViewById<MinePictureListView>(R.id.minePicList).setMaterial(request.material)
    }

    // Closing without a media handed to the callback notifies onCancel
    override fun dismiss() {
        // The `isShow` check keeps `onCancel` from firing when an already closed dialog is
        // dismissed again, such as a stale instance closed by `show`.
        if (!mediaSelected && isShow) {
            callback.onCancel()
        }
        super.dismiss()
    }

    private fun handleMedia(media: LocalMedia) {
        // If the list is empty after the refresh, edit mode is flipped before the media is
        // confirmed.
        findViewById<MinePictureListView>(R.id.minePicList).refreshList()
        if (findViewById<MinePictureListView>(R.id.minePicList).isEmpty()) {
            toggleEditMode()
        }
        confirmMedia(media)
    }

    /**
     * The selected state of `tvEdit` is the edit mode flag. While editing, `tvSet` is disabled, so
     * nothing can be confirmed.
     */
    private fun toggleEditMode() {
        val newSelected = !findViewById<TextView>(R.id.tvEdit).isSelected
        findViewById<TextView>(R.id.tvEdit).isSelected = newSelected
        findViewById<TextView>(R.id.tvEdit).text =
            StringDecoder.decode(if (newSelected) "" else "")
        findViewById<TextView>(R.id.tvSet).isEnabled = !newSelected
        findViewById<MinePictureListView>(R.id.minePicList).setEditMode(newSelected)
    }

    private fun confirmMedia(media: LocalMedia?) {
        // A null media is ignored. The flag is set after the callback and before `dismiss`, so
        // `dismiss` sees it and skips `onCancel`.
        media ?: return
        callback.onMediaSelected(media)
        mediaSelected = true
        dismiss()
    }

    private fun reportEvent(
        clickType: String,
        entranceType: String = StringDecoder.decode(""),
        effect: String = StringDecoder.decode(""),
    ) {
        // A missing category name or `videoNo` is reported as an empty string.
        val material = EffectsDetailAct.getMaterialListBean()
        EventTracker.track(
            StringDecoder.decode(""), EventTracker.buildEvent(
                StringDecoder.decode(""),
                entranceType,
                clickType,
                effect,
                material?.category?.categoryName ?: "",
                request.material.unlockType().des,
                UserManager.getGender().code,
                request.material.videoNo ?: "",
                SceneMapper.map(request.scene)
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()

        // This runs on every dismissal, whether the user confirmed or cancelled.
        reportEvent("", effect = StringDecoder.decode(""))
    }

    companion object {
        private var instance: MyFaceListDialog? = null

        fun show(
            activity: Activity,
            request: MaterialRequest,
            callback: ResultCallback
        ) {
            // Exceptions from closing the earlier dialog are printed and ignored, so the new
            // dialog is still shown.
            try {
                instance?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            instance = null
            instance = MyFaceListDialog(activity, request, callback)
            val builder = XPopup.Builder(activity)
                .asCustom(instance)
            builder.show()
        }
    }
}

/*
 * Shows a full-screen loading popup for a hair change, with the user's photo over a background and
 * border picked by the style's level. The companion's show builds the popup, keeps a weak
 * reference to it so that clearInstance can close it from elsewhere, and displays it through
 * XPopup. Both the close button and the back key open a retain dialog. Whatever answer that dialog
 * reports, the caller's onComplete runs and this popup is dismissed. Dismissing the popup also
 * closes the retain dialog, and destroying it sends a tracking event.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairChangeBean
import java.lang.ref.WeakReference
import unnamed.Callback3
import unnamed.EventTracker
import unnamed.ImageLoader2
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

@SuppressLint("ViewConstructor")
class HairChangeMakingLoading(
    private val activity: Activity,
    var paramsBean: ParamsBean,
    var callback: LoadingCallback
) : BaseFullScreenPopupView(activity) {
    companion object {

        // Weak so that a shown popup is never kept alive by this holder
        private var currentInstance: WeakReference<HairChangeMakingLoading>? = null

        /**
         * Dismisses the tracked popup only if it is still alive, then drops the reference so a
         * later call does nothing.
         */
        fun clearInstance() {
            currentInstance?.get()?.dismiss()
            currentInstance = null
        }

        fun show(
            activity: Activity,
            paramsBean: ParamsBean,
            callback: LoadingCallback
        ) {
            // The reference is stored before showing, so clearInstance can reach the popup as soon
            // as show returns; a second show replaces the older reference.
            val dialog = HairChangeMakingLoading(activity, paramsBean, callback)
            currentInstance = WeakReference(dialog)
            // Back-key and outside-touch dismissal are turned off, so the popup closes only
            // through the retain dialog's callback or clearInstance.
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(dialog)
                .show()
        }
    }

    private fun onCloseClicked(dialog: HairChangeMakingLoading, view: View) {
        // The tracked duration is the current time minus startTime, in milliseconds, sent as a
        // string.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                dialog.paramsBean.tony.extName,
                genderCode = UserManager.getGender().code,
                fromPage = dialog.paramsBean.fromPageTag.info,
                duration = System.currentTimeMillis().minus(dialog.startTime).toString(),
                selectedGender = dialog.paramsBean.gender.toString(),
                faceShape = dialog.paramsBean.faceShape.toString()
            )
        )
        // Closing is not immediate; the retain dialog decides when onComplete runs.
        dialog.showRetainDialog()
    }

    interface LoadingCallback {
        fun onComplete()
    }

    @Keep
    data class ParamsBean(
        var localMedia: LocalMedia?,
        var tony: HairChangeBean,
        var isFree: Boolean,
        var fromPageTag: PageTag,
        var gender: Int,
        var faceShape: Int = -1
    )

    private fun showRetainDialog() {
        HairChangeMakingRetainDialog.show(
            activity, paramsBean, object : Callback3<Boolean> {
                // The Boolean is ignored, so any answer leads to onComplete followed by dismiss,
                // in that order.
                override fun call(t: Boolean) {
                    callback.onComplete()
                    dismiss()
                }
            })
    }

    override fun onDismiss() {
        super.onDismiss()
        // Closes a retain dialog still open above this popup, so it does not outlive it.
        HairChangeMakingRetainDialog.dismissCurrent()
    }

    override fun onBackPressed(): Boolean {
        showRetainDialog()
        // Returning true consumes the back key, so only the retain dialog reacts to it.
        return true
    }

    // Start time used to report how long the loading lasted when it is closed
    private var startTime = 0L
    override fun onDestroy() {
        super.onDestroy()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                contentName = paramsBean.tony.extName,
                genderCode = UserManager.getGender().code,
                fromPage = paramsBean.fromPageTag.info,
                selectedGender = paramsBean.gender.toString(),
                faceShape = paramsBean.faceShape.toString()
            )
        )
        // startTime is written after the event is sent.
        startTime = System.currentTimeMillis()
    }

    override fun onCreate() {
        super.onCreate()
        // The preview loads only when both localMedia and its path are non-null; otherwise the
        // image view keeps its layout default.
        paramsBean.localMedia?.path?.let {
            ImageLoader2.with(activity).load(it)
                .into(findViewById<ImageView>(R.id.imgPreView))
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { view ->
            onCloseClicked(this, view)
        }
        findViewById<ConstraintLayout>(R.id.bg).setBackgroundResource(
            when (paramsBean.tony.level) {
                1 -> R.mipmap.bg_change_hair_level_1
                2 -> R.mipmap.bg_change_hair_level_2
                3 -> R.mipmap.bg_change_hair_level_3
                else -> R.mipmap.bg_change_hair_level_1
            }
        )
        findViewById<ImageView>(R.id.imgBorder).setBackgroundResource(
            when (paramsBean.tony.level) {
                1 -> R.mipmap.img_change_hair_border_level_1
                2 -> R.mipmap.img_change_hair_border_level_2
                3 -> R.mipmap.img_change_hair_border_level_3
                else -> R.mipmap.img_change_hair_border_level_1
            }
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hair_change_making_loading
    }

}

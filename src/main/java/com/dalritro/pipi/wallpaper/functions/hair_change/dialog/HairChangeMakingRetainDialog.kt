/*
 * Shows a centered retain popup over the hair-change progress through XPopup, and keeps a weakly
 * held companion slot so other code can close it. The exit button records a tracking event,
 * reports true to the callback and dismisses. The retain button records a different event and
 * dismisses without calling the callback. Any dismissal clears the slot, and destruction records
 * one more event that carries whether the params mark the item as free.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import java.lang.ref.WeakReference
import unnamed.Callback3
import unnamed.EventTracker
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 换发替换 之 换发进度弹窗挽留弹窗
 */
@SuppressLint("ViewConstructor")
class HairChangeMakingRetainDialog(
    context: Context,
    var paramsBean: HairChangeMakingLoading.ParamsBean,
    private val callback: Callback3<Boolean>
) : BaseCenterPopupView(context) {

    companion object {
        // 弱引用保存当前显示的弹窗，便于外部关闭
        private var currentDialog: WeakReference<HairChangeMakingRetainDialog>? = null

        fun show(
            context: Context,
            paramsBean: HairChangeMakingLoading.ParamsBean,
            callback: Callback3<Boolean>
        ) {
            val dialog = HairChangeMakingRetainDialog(context, paramsBean, callback)
            // Stored before show is called, so dismissCurrent can reach the popup as soon as it
            // has been requested.
            currentDialog = WeakReference(dialog)
            XPopup.Builder(context).asCustom(dialog).show()
        }

        fun dismissCurrent() {
            // Does nothing if no dialog was shown, if it was already dismissed or if it has been
            // collected. The slot is cleared in every case.
            currentDialog?.get()?.dismiss()
            currentDialog = null
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Keeps the slot from pointing at a closed popup, whichever path dismissed it, including
        // both buttons.
        currentDialog = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hair_change_making_retain
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    pageId = StringDecoder.decode(""),
                    eventId = StringDecoder.decode(""),
                    moduleId = StringDecoder.decode(""),
                    regionId = StringDecoder.decode(""),
                    codeId = paramsBean.tony.extName,
                    eventContent = UserManager.getGender().code,
                    editPageFrom = paramsBean.fromPageTag.info,
                    needFaceFusion = paramsBean.faceShape.toString()
                )
            )
            // The callback runs before dismiss, so the caller receives true while the popup is
            // still attached.
            callback.call(true)
            dismiss()
        }
        findViewById<TextView>(R.id.tvRetain).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    pageId = StringDecoder.decode(""),
                    eventId = StringDecoder.decode(""),
                    moduleId = StringDecoder.decode(""),
                    regionId = StringDecoder.decode(""),
                    codeId = paramsBean.tony.extName,
                    eventContent = UserManager.getGender().code,
                    editPageFrom = paramsBean.fromPageTag.info,
                    clothesGender = paramsBean.gender.toString(),
                )
            )
            // Retaining only closes the popup. The callback is not called, so the caller keeps its
            // current state.
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires once for each destroyed popup, whether a button or some other path closed it.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                pageId = StringDecoder.decode(""),
                eventId = StringDecoder.decode(""),
                moduleId = StringDecoder.decode(""),
                regionId = StringDecoder.decode(""),
                codeId = paramsBean.tony.extName,
                eventArg2 = StringDecoder.decode(if (paramsBean.isFree) "" else ""),
                eventContent = UserManager.getGender().code,
                editPageFrom = paramsBean.fromPageTag.info,
                clothesGender = paramsBean.gender.toString(),
                needFaceFusion = paramsBean.faceShape.toString()
            )
        )
    }
}

/*
 * Shows a centered popup asking the user whether to leave the hair-change flow, with a message
 * built around a recommended hair style. Each of its two buttons logs a tracking event and then
 * dismisses the popup. The retain button also sets the confirm flag first, so onDismiss calls
 * onConfirm instead of close. onDestroy logs one more event with the same hair, gender and source
 * fields. Views are looked up through a per-instance cache that clearCache empties.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.bean.HairChangeBean

import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

class Retain4CloseDialog(context: Activity, private var params: ParamsBean, var callback: Callback)
    : BaseCenterPopupView(context) {

    // Set when the user chooses to stay; decides which callback runs once the dialog is dismissed
    private var confirm = false

    /**
     * Any dismissal that does not pass through the retain button leaves confirm false, so the
     * callback receives close.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (confirm) {
            callback.onConfirm()
        } else {
            callback.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // This event is logged on destroy whichever button was pressed, and a missing
        // hairResultBean is reported as empty materialId and name.
        EventTracker.event(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                actionResult = StringDecoder.decode(""),
                hairName = params.tony.extName,
                sex = UserManager.getGender().code,
                comeFrom = params.fromPageTag.info,
                materialId = params.tony.hairResultBean?.materialId ?: "",
                name = params.tony.hairResultBean?.name ?: "",
                hair_type = params.unLockTony,
                hairList = params.gender.toString()
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The message places the extName of recommendTony, not of the current tony, between two
        // decoded fragments.
        val message = StringDecoder.decode("") + params.recommendTony.extName + StringDecoder.decode("")
        (findCachedViewById(R.id.tvMessage) as TextView).text = message

        (findCachedViewById(R.id.tvExit) as TextView).setOnClickListener {
            EventTracker.event(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    actionResult = StringDecoder.decode(""),
                    hairName = params.tony.extName,
                    sex = UserManager.getGender().code,
                    comeFrom = params.fromPageTag.info,
                    materialId = params.tony.hairResultBean?.materialId ?: "",
                    name = params.tony.hairResultBean?.name ?: "",
                    hair_type = params.unLockTony,
                    hairList = params.gender.toString()
                )
            )

            // Confirm is still false here, so the resulting onDismiss reports close.
            dismiss()
        }

        (findCachedViewById(R.id.tvRetain) as TextView).setOnClickListener {
            EventTracker.event(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    actionResult = StringDecoder.decode(""),
                    hairName = params.tony.extName,
                    sex = UserManager.getGender().code,
                    comeFrom = params.fromPageTag.info,
                    materialId = params.tony.hairResultBean?.materialId ?: "",
                    name = params.tony.hairResultBean?.name ?: "",
                    hair_type = params.unLockTony,
                    hairList = params.gender.toString()
                )
            )
            // This must be set before dismiss so that onDismiss sees it and calls onConfirm.
            confirm = true
            dismiss()
        }
    }

    /**
     * The layout must provide tvMessage, tvExit and tvRetain as TextViews, because onCreate casts
     * each lookup to a non-null TextView.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_retain_for_close

    /**
     * Exactly one of these methods runs per dismissal, chosen by the confirm flag.
     */
    interface Callback {
        fun close()
        fun onConfirm()
    }

    @Keep
    data class ParamsBean(
        var tony: HairChangeBean,
        var isFree: Boolean,
        var fromPageTag: PageTag,
        var gender: Int,
        var unLockTony: String,
        var recommendTony: HairChangeBean
    )

    /**
     * This maps view ids to views that were already found, so each id is searched only once until
     * clearCache.
     */
    @JvmField
    val viewCache47: MutableMap<Int, View> = LinkedHashMap()

    override fun clearCache() {
        viewCache47.clear()
    }

    /**
     * If findViewById returns null, the return inside getOrPut exits with null and stores nothing,
     * so a missing id is searched again on the next call.
     */
    override fun findCachedViewById(viewId: Int): View? {
        return viewCache47.getOrPut(viewId) {
            findViewById<View?>(viewId)
                ?: return null
        }
    }
}

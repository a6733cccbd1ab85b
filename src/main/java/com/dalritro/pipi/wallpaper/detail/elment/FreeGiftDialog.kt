/*
 * Shows a screen-wide free gift popup where the user either closes it or claims the gift. On
 * dismissal, Listener learns which of the two happened. The action field carries that choice from
 * the click handlers to onDismiss. Each tap, and the popup's destruction, is logged with the
 * objectId, entry source and scene name from params, plus the user's gender code.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import unnamed.EventTracker
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

@SuppressLint("ViewConstructor")
class FreeGiftDialog(
    context: Context, private val params: MakeEffectsExtParams,
    private val listener: Listener
) : BaseCenterPopupView(context) {
    /**
     * A value of 0 means close and 1 means claim. Only onClaimClick sets it to 1, so any other
     * dismissal is reported as close.
     */
    private var action = 0

    interface Listener {

        //关闭
        fun close()

        fun onClaim()

    }

    override fun getMaxWidth(): Int {
        // The popup's maximum width is the full screen width.
        return ScreenUtils.getScreenWidth()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Any value other than 0 or 1 would notify neither listener method; this class assigns no
        // such value.
        when (action) {
            0 -> {
                listener.close()
            }

            1 -> {
                listener.onClaim()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An empty view_name is sent here as eventId, and the default event_id is overridden.
        reportEvent("", event_id = StringDecoder.decode(""))
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<LinearLayout>(R.id.llSet).setOnClickListener { onClaimClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_free_gift
    }

    private fun onCloseClick(view: View) {
        reportEvent(StringDecoder.decode(""))
        dismiss()
    }

    private fun onClaimClick(view: View) {
        reportEvent(StringDecoder.decode(""))
        // The flag must be set before dismiss(), because onDismiss reads it to choose onClaim.
        action = 1
        dismiss()
    }

    /**
     * view_name is sent as eventId and event_id as desc, while viewName is always the same fixed
     * value.
     */
    private fun reportEvent(
        view_name: String,
        activity_name: String = StringDecoder.decode(""),
        event_id: String = StringDecoder.decode("")
    ) {
        val id = StringDecoder.decode("")
        val object_id = params.objectId
        val source = params.activityEnter
        val recomm_action =
            SceneMapper.getSceneName(params.scene)
        // The gender code is read fresh on each report, so it reflects the user's current gender.
        val sex = UserManager.getGender().code
        EventTracker.track(
            id,
            EventTracker.buildParams(
                viewName = StringDecoder.decode(""),
                activityName = activity_name,
                eventId = view_name,
                desc = event_id,
                objectId = object_id,
                sex = sex,
                source = source,
                recommendAction = recomm_action
            )
        )
    }
}

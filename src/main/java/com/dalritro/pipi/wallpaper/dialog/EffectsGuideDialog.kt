/*
 * A full-screen guide popup for one MaterialBean that plays a finger animation. Tapping "set"
 * tracks an event, sets closeState to 1, dismisses the popup and hands the bean to listener.onSet.
 * Tapping the root view only dismisses. onDismiss tracks a close event only while closeState is
 * still 0, meaning the popup was left without tapping set. onDestroy tracks an exit event and
 * stores a preference flag so that isShown returns true from then on.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 效果引导弹框
 */
class EffectsGuideDialog(
    context: Context,
    var bean: MaterialBean,
    private var listener: Listener2
) : BaseFullScreenPopupView(context) {
    /**
     * This is 0 until "set" is tapped and 1 after. onDismiss reads it to tell the two ways of
     * closing apart.
     */
    var closeState = 0

    override fun getImplLayoutId() = R.layout.dialog_effects_guide

    companion object {
        private val KEY_GUIDE_SHOWN = StringDecoder.decode("")

        /**
         * 是否已经显示过
         * @return Boolean
         */
        fun isShown(): Boolean{
            // The flag defaults to false, so the guide counts as not shown until markShown has
            // run.
            return SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
        }

        /**
         * 设置已经显示过
         */
        fun markShown(){
            // SPUtils.put returns Unit, so this function returns nothing useful.
            return SPUtils.getInstance().put(StringDecoder.decode(""), true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgFinger).apply {
            // The animation is loaded with the popup's context and starts once, when the popup is
            // created.
            val imgAnim = AnimationUtils.loadAnimation(this@EffectsGuideDialog.context, R.anim.anim_effects_guide_dialog_finger)
            startAnimation(imgAnim)

        }

        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            // 点击设置上报
            EventTracker.track(
                eventId = StringDecoder.decode(""),
                param = EventTracker.buildParams(
                    contentType = StringDecoder.decode(""),
                    contentId = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    materialId = bean.materialId.toString(),
                    name = bean.name.toString(),
                    faceType = bean.faceType
                )
            )
            // closeState is set before dismiss() so that onDismiss sees 1 and skips the close
            // report. The listener is called after dismissal has started.
            closeState = 1
            dismiss()
            listener.onSet(bean)
        }

        // A root tap leaves closeState at 0, so onDismiss sends the close report.
        findViewById<View>(R.id.vRoot).setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if(closeState==0){
            // 未点击设置关闭上报
            EventTracker.track(
                eventId = StringDecoder.decode(""),
                param = EventTracker.buildParams(
                    contentType = StringDecoder.decode(""),
                    contentId = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    materialId = bean.materialId.toString(),
                    name = bean.name.toString(),
                    faceType = bean.faceType
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 退出页上报
        EventTracker.track(
            eventId = StringDecoder.decode(""),
            param = EventTracker.buildParams(
                contentType = StringDecoder.decode(""),
                contentId = StringDecoder.decode(""),
                action = null,
                page = StringDecoder.decode(""),
                materialId = bean.materialId.toString(),
                name = bean.name.toString(),
                faceType = bean.faceType
            )
        )
        // The popup is marked as shown in onDestroy, so the flag is stored whichever way it
        // closed.
        markShown()
    }

    /**
     * The popup calls this only from the "set" button, passing the popup's current bean.
     */
    interface Listener2{
        fun onSet(bean: MaterialBean)
    }
}

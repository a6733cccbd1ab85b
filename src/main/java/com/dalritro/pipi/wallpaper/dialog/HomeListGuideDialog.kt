/*
 * Shows a full-screen guide over one material item: the preview card is sized to half the screen
 * width minus margins, the item's thumbnail is loaded into it, and a finger animation plays.
 * Tapping the preview sets closeState to 1, dismisses, then calls the listener; tapping the root
 * only dismisses. onDismiss reports an event only while closeState is 0, and onDestroy reports
 * another event and stores the shown flag that isGuideShown reads.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.dialog_home_list_guide.view.*
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.dpIntToPx

class HomeListGuideDialog(
    context: Context,
    var bean: MaterialBean,
    private var listener: GuideListener
) : BaseFullScreenPopupView(context) {

    /**
     * onGuideFinished is called only from the preview tap, after dismiss.
     */
    interface GuideListener {
        fun onGuideFinished()
    }

    companion object {
        private val logTag: String = StringDecoder.decode("")
        /**
         * Defaults to false, so the guide counts as unshown until markGuideShown has stored true.
         */
        fun isGuideShown(): Boolean =
            SPUtils.getInstance().getBoolean(StringDecoder.decode(""), false)
        fun markGuideShown() =
            SPUtils.getInstance().put(StringDecoder.decode(""), true)
    }

    /**
     * Must be set before dismiss(), because onDismiss reads it to skip the plain-close report.
     */
    var closeState = 0 //关闭状态，0默认，1预览

    override fun getImplLayoutId(): Int = R.layout.dialog_home_list_guide

    override fun onCreate() {
        super.onCreate()
        // With dpIntToPx(40) = 120 on a 1080px screen, the width is (1080 - 120) / 2 = 480;
        // integer division drops an odd pixel.
        val width =
            (ScreenUtils.getScreenWidth() - dpIntToPx(2 * 20, context)) / 2

        val layoutParams1 = cdView.layoutParams
        layoutParams1.width = width
        cdView.layoutParams = layoutParams1

        val layoutParams2 = imgPreView.layoutParams
        layoutParams2.width = width
        imgPreView.layoutParams = layoutParams2

        // A null thumbUrl is passed as an empty string, never null.
        ImageLoader.load(
            imgPreView,
            bean.thumbUrl.orEmpty(),
            R.mipmap.img_defalut_item_placeholder,
            R.mipmap.img_defalut_item_placeholder
        )

        val animation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_home_list_guide_dialog_finger)
        imgFinger.startAnimation(animation)

        imgPreView.setOnClickListener {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    mHomeGuideType = StringDecoder.decode(""),
                    mMaterialType = StringDecoder.decode(""),
                    mMaterialId = bean.materialId.toString(),
                    mMaterialName = bean.name.toString(),
                    faceType = bean.faceType,
                )
            )
            // The order matters: closeState first so onDismiss skips its report, and the listener
            // only after the dialog is dismissed.
            closeState = 1
            dismiss()
            listener.onGuideFinished()
        }
        // Leaves closeState at 0, so onDismiss reports this as a plain close.
        vRoot.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (closeState == 0) {
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEventParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    mHomeGuideType = StringDecoder.decode(""),
                    mMaterialType = StringDecoder.decode(""),
                    mMaterialId = bean.materialId.toString(),
                    mMaterialName = bean.name.toString(),
                    faceType = bean.faceType,
                )
            )
        }
    }

    /**
     * Runs however the dialog was closed, so the report and markGuideShown happen on both paths.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEventParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                mMaterialType = StringDecoder.decode(""),
                mMaterialId = bean.materialId.toString(),
                mMaterialName = bean.name.toString(),
                faceType = bean.faceType,
            )
        )
        markGuideShown()
    }
}

/*
 * A centered popup that shows the image-selection hint layout and closes when its confirm view is
 * tapped. It logs an event with the scene's title and tag when shown and again when destroyed. On
 * destroy it also stores a preference flag that the companion's isShown reads.
 */
package com.luck.picture.lib.dialog

import android.content.Context
import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import kotlinx.android.synthetic.main.dialog_img_select_hint.view.*
import unnamed.EventLogger
import unnamed.HintPreference
import unnamed.SceneMapper
import unnamed.StringDecoder

class ImgSelectHIntDialog (private var mContext: Context, val scene : FunctionScene): BaseCenterPopupView(mContext) {

    companion object {
        // Preference key set once the hint has been shown
        @JvmField
        val hintKey = StringDecoder.decode("")
        /**
         * Reads the flag with a default of false, so this returns false until a dialog has been
         * destroyed and saved it.
         */
        fun isShown(context: Context) : Boolean{
            return HintPreference.isHintShown(context, StringDecoder.decode(""), false)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_img_select_hint
    }

    override fun onShow() {
        super.onShow()
        EventLogger.logEvent(StringDecoder.decode(""),StringDecoder.decode(""),"",SceneMapper.sceneTitle(scene),"",
            SceneMapper.sceneTag(scene))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving here rather than in the click handler marks the hint as shown however the popup
        // is closed.
        HintPreference.saveHintShown(mContext, hintKey, true)
        EventLogger.logEvent(StringDecoder.decode(""),StringDecoder.decode(""),"",SceneMapper.sceneTitle(scene),"",
            SceneMapper.sceneTag(scene))
    }

    override fun onCreate() {
        super.onCreate()
        // tvSure resolves only after super.onCreate has inflated the layout, so listeners belong
        // here.
        tvSure.setOnClickListener {
            dismiss()
        }
    }
}

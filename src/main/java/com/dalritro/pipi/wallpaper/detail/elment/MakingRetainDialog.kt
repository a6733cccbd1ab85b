/*
 * A centered popup that, while something is being made, asks the user whether to leave or stay.
 * Each button click and each showing sends a tracking event through reportEvent. Only the exit
 * button calls resultCallback, and always with true, before closing. reportEvent builds its
 * payload from the scenes passed to the constructor, the source string and the current material's
 * category.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import unnamed.Callback3
import unnamed.EventTracker
import unnamed.SceneMapper
import unnamed.StringDecoder

/**
 * 制作时挽留
 */
@SuppressLint("ViewConstructor")
class MakingRetainDialog(
    context: Context,
    private val functionScene: FunctionScene,
    private val businessScene: BusinessScene,
    private val source: String = "",
    private val resultCallback: Callback3<Boolean>,
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_making_retain

    override fun onCreate() {
        super.onCreate()

        // Reporting comes before the callback and dismiss, so the event is sent even if the caller
        // reacts to the callback by closing the screen.
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            resultCallback.call(true)
            dismiss()
        }

        // Staying only closes the popup, so this class never passes false to resultCallback.
        findViewById<TextView>(R.id.tvRetain).setOnClickListener {
            reportEvent(StringDecoder.decode(""))
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // The two arguments go by position into pageName and eventName, and the other fields keep
        // their defaults.
        reportEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 上报埋点
     */
    private fun reportEvent(
        pageName: String = "",
        eventName: String = StringDecoder.decode(""),
        elementName: String = "",
        extraOne: String = "",
        extraTwo: String = ""
    ) {
        // businessScene affects the payload only here, by choosing between two entrance labels.
        val entrance =
            if (businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
                StringDecoder.decode("")
            } else StringDecoder.decode("")

        // Falls back to empty when the material bean or its category is null, so tracking still
        // goes ahead.
        val categoryName = EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: ""
        // functionName and business are both mapped from functionScene.
        EventTracker.track(StringDecoder.decode(""), EventTracker.copy(
            entrance = entrance,
            imgName = StringDecoder.decode(""),
            pageName = pageName,
            eventName = eventName,
            elementName = elementName,
            objectType = categoryName,
            functionExtraOne = extraOne,
            functionName = SceneMapper.function(functionScene),
            functionExtraTwo = extraTwo,
            funSource = source,
            business = SceneMapper.business(functionScene),
        ))
    }
}

package com.luck.picture.lib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.luck.picture.lib.R
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene

import unnamed.EventLogger
import unnamed.SceneMapper
import unnamed.StringDecoder

class FaceCheckErrorDialog(
    context: Context,
    val scene: FunctionScene,
    private var listener: ActionListener
) :
    BaseCenterPopupView(context) {
    interface ActionListener {
        fun onChangeImage()
        fun onPlay()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_face_check_error
    }

    override fun onDestroy() {
        super.onDestroy()
        EventLogger.logEventWithValue(
            logEventName = StringDecoder.decode(""),
            logEventValue = "",
            logEventGroup = SceneMapper.getSceneName(scene)
        )
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<TextView>(R.id.tvChangeImg).setOnClickListener {
            EventLogger.logEventWithValue(
                logEventName = StringDecoder.decode(""),
                logEventValue = StringDecoder.decode(""),
                logEventGroup = SceneMapper.getSceneName(scene),
                oriId = SceneMapper.getSceneId(scene)
            )
            dismiss()
            listener.onChangeImage()
        }
        findViewById<TextView>(R.id.tvPlay).setOnClickListener {
            EventLogger.logEventWithValue(
                logEventName = StringDecoder.decode(""),
                logEventValue = StringDecoder.decode(""),
                logEventGroup = SceneMapper.getSceneName(scene),
                oriId = SceneMapper.getSceneId(scene)
            )
            dismiss()
            listener.onPlay()
        }
    }
}

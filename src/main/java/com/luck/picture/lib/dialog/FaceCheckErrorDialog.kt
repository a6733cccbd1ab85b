/*
 * Center popup shown after a face check fails, offering to change the image or to go on to play.
 * Each button logs an event tagged with the scene's name and id, dismisses the dialog, then calls
 * the matching ActionListener method. onDestroy logs one more event, so a button tap produces two
 * log entries.
 */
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
    /**
     * Button callbacks. Each runs only after dismissal has been requested.
     */
    interface ActionListener {
        fun onChangeImage()
        fun onPlay()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_face_check_error
    }

    /**
     * Logs whichever way the dialog closed, tagged only with the scene name and no point value.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventLogger.logEventWithValue(
            category = StringDecoder.decode(""),
            action = "",
            key = SceneMapper.getSceneName(scene)
        )
    }

    override fun onCreate() {
        super.onCreate()
        // getSceneName supplies the event key and getSceneId the point, so both buttons report the
        // same scene pair.
        findViewById<TextView>(R.id.tvChangeImg).setOnClickListener {
            EventLogger.logEventWithValue(
                category = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                key = SceneMapper.getSceneName(scene),
                point = SceneMapper.getSceneId(scene)
            )
            // Dismissal is requested before the listener runs, so the callback starts with this
            // dialog already closing.
            dismiss()
            listener.onChangeImage()
        }
        findViewById<TextView>(R.id.tvPlay).setOnClickListener {
            EventLogger.logEventWithValue(
                category = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                key = SceneMapper.getSceneName(scene),
                point = SceneMapper.getSceneId(scene)
            )
            dismiss()
            listener.onPlay()
        }
    }
}

/*
 * A bottom popup shown after an ad unlock that reports analytics events and, once dismissed, tells
 * its caller how the user left. onShow reports a display event, and the close icon and the set row
 * each report an event before dismissing. The set row first sets actionState to 1. onDismiss reads
 * actionState, so the callback fires only after the popup closes: onUnlockConfirmed for 1 and
 * onClose for 0.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import unnamed.EventTracker
import unnamed.SceneMapper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 *  广告解锁成功弹窗及数据埋点.
 * */
@SuppressLint("ViewConstructor")
class AdsUnlockedDialog(
    context: Context,
    private val params: MakeEffectsExtParams,
    private val callback: UnlockCallback,
) : BaseBottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_ads_unlocked

    // 0: 关闭弹窗, 1: 点击了设置
    private var actionState = 0

    private fun reportUnlockEvent(
        contentId: String,
        tabName: String = StringDecoder.decode(""),
        materialName: String = StringDecoder.decode(""),
    ) {
        EventTracker.track(
            eventName = StringDecoder.decode(""),
            params = EventTracker.copy(
                effectName = StringDecoder.decode(""),
                tabName = tabName,
                effectId = contentId,
                materialName = materialName,
                objectId = params.objectId,
                gender = UserManager.getGender().code,
                activityEnter = params.activityEnter,
                sceneName = SceneMapper.mapName(params.scene),
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        when (actionState) {
            0 -> {
                callback.onClose()
            }

            1 -> {
                callback.onUnlockConfirmed()

            }
        }
    }

    override fun onShow() {
        super.onShow()
        reportUnlockEvent("",materialName = StringDecoder.decode(""))
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            reportUnlockEvent(StringDecoder.decode(""))
            dismiss()
        }
        findViewById<LinearLayout>(R.id.llSet).setOnClickListener {
            reportUnlockEvent(StringDecoder.decode(""))
            // This must be set before dismiss so that onDismiss sees 1 and calls
            // onUnlockConfirmed.
            actionState = 1
            dismiss()
        }
    }

    interface UnlockCallback {
        fun onUnlockConfirmed()
        fun onClose()
    }
}

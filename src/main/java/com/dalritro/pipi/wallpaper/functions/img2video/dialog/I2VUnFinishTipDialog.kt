/*
 * Shows a centered popup with one confirm button that closes it. Tapping outside and pressing back
 * do nothing, so the user closes it with the confirm button. Callers use show, which attaches a
 * dismiss listener before displaying. Showing and dismissing use matching center animations.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.DialogI2vUnfinishTipBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimType
import unnamed.AnimationFactory
import unnamed.EventTracker

class I2VUnFinishTipDialog (context: Context): BasePopupWindow(context){


    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_i2v_unfinish_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        EventTracker.trackShow("", "")
        val bind = DialogI2vUnfinishTipBinding.bind(contentView)
        // Passes the popup itself, so the click handler logs the click and then dismisses this
        // same instance.
        bind.btnConfirm.setOnClickListener { onDismissClick(this) }
    }

    override fun onCreateShowAnimator(w: Int, h: Int): Animator {
        return AnimationFactory.createAnimatorBuilder().addNativeItem(AnimType.CENTER).buildStartAnimator()
    }

    override fun onCreateDismissAnimator(): Animator {
        return AnimationFactory.createAnimatorBuilder().addNativeItem(AnimType.CENTER).buildEndAnimator()
    }

    private fun onDismissClick(i2VUnFinishTipDialog: I2VUnFinishTipDialog) {
        EventTracker.trackClick("", "")
        i2VUnFinishTipDialog.dismiss()
    }

    companion object {
        /**
         * The listener is set before showPopupWindow, so it is already in place for any dismissal.
         */
        fun show( context: Context, dismissListener: BasePopupWindow.OnDismissListener) {
            I2VUnFinishTipDialog(context).apply {
                setOnDismissListener(dismissListener)
            }.showPopupWindow()
        }
    }

    
}

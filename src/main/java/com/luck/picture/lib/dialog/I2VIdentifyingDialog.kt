/*
 * Centered popup shown while an image is being identified. Outside taps and back presses cannot
 * close it, so the code that shows it has to dismiss it itself. The optional listener passed to
 * show() is told when it closes, and both showing and hiding fade.
 */
package com.luck.picture.lib.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity

import com.luck.picture.lib.R

import razerdp.basepopup.BasePopupWindow

import unnamed.AnimType
import unnamed.AnimationFactory

class I2VIdentifyingDialog(context: Context) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_i2v_identifying)
    }

    override fun onCreateShowAnimator(width: Int, height: Int): Animator {
        return AnimationFactory.createAnimatorBuilder().addNativeItem(AnimType.FADE).buildStartAnimator()
    }
    override fun onCreateDismissAnimator(): Animator {
        return AnimationFactory.createAnimatorBuilder().addNativeItem(AnimType.FADE).buildEndAnimator()
    }

    companion object {
        /**
         * Creates and shows a new instance on every call. With a null listener, nothing is
         * notified when it is dismissed.
         */
        fun show(context: Context, listener: BasePopupWindow.OnDismissListener? = null) {
            val popupWindow = I2VIdentifyingDialog(context).apply {
                listener?.let {
                    setOnDismissListener(it)
                }
            }
            popupWindow.showPopupWindow()
        }
    }
}

/*
 * Popup listing up to two image-to-video check results. Each row shows a selected or unselected
 * icon and a numbered valid or invalid message. It logs an event when its view is created and
 * again when the acknowledge button is tapped. Outside taps and back presses are disabled, so that
 * button is the user's way to close it, and dismissal reaches the listener given to show().
 */
package com.luck.picture.lib.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.R

import java.util.Locale

import razerdp.basepopup.BasePopupWindow

import unnamed.AnimType
import unnamed.AnimationFactory
import unnamed.EventLogger
import unnamed.StringDecoder

class I2VInvalidDialog(
    context: Context,
    val results: List<Boolean>,
) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_i2v_invalid)
    }

    override fun onBeforeShow(): Boolean {
        contentView.findViewById<View>(R.id.tv_btn_known).setOnClickListener {
            EventLogger.logEventWithValue(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
        }
        return super.onBeforeShow()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        EventLogger.logEventWithValue("", StringDecoder.decode(""), StringDecoder.decode(""))
        // An empty list closes the popup at once, before any row is filled.
        if (results.isEmpty()) { dismiss(); return }
        view.findViewById<ImageView>(R.id.iv_check_result_1).apply { isSelected = results.first() }
        // The chosen template gets the row number as its argument. For example, [true, false]
        // formats validText with 1 and invalidText with 2.
        view.findViewById<TextView>(R.id.tv_check_result_1).apply { text = String.format(Locale.CHINA, if (results.first()) validText else invalidText, 1) }
        // Only one result: hide the second row
        if (results.size < 2) {
            view.findViewById<View>(R.id.ll_check_result_2).visibility = View.GONE
            return
        }

        view.findViewById<ImageView>(R.id.iv_check_result_2).apply { isSelected = results[1] }
        view.findViewById<TextView>(R.id.tv_check_result_2).apply { text = String.format(Locale.CHINA, if (results[1]) validText else invalidText, 2) }
    }

    override fun onCreateShowAnimator(width: Int, height: Int): Animator {
        return AnimationFactory.createAnimatorBuilder().addNativeItem(AnimType.FADE).buildStartAnimator()
    }
    override fun onCreateDismissAnimator(): Animator {
        return AnimationFactory.createAnimatorBuilder().addNativeItem(AnimType.FADE).buildEndAnimator()
    }

    companion object {
        /**
         * Both templates are decoded once, when the companion is first used, and are shared by
         * every instance.
         */
        private val validText = StringDecoder.decode("")
        private val invalidText = StringDecoder.decode("")

        fun show(context: Context, results: List<Boolean>, listener: BasePopupWindow.OnDismissListener) {
            val dialog = I2VInvalidDialog(context, results).apply { setOnDismissListener(listener) }
            dialog.showPopupWindow()
        }
    }
}

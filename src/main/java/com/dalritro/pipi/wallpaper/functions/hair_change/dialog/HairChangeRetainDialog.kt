/*
 * Shows a centered back-press popup for the hair-change page through XPopup and reports the user's
 * choice to the callback as an integer, 0 for exit and 1 for retain, each followed by dismissal.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.Callback3
import com.lxj.xpopup.XPopup

/**
 * 换发替换 之 换发页返回弹窗
 */
@SuppressLint("ViewConstructor")
class HairChangeRetainDialog(
    context: Context,
    private val callback: Callback3<Int>
) : BaseCenterPopupView(context) {

    companion object{
        fun show(
            context: Context,
            callback: Callback3<Int>
        ) {
            // No reference is kept, so there is no companion hook to close this popup from
            // outside.
            val dialog =  HairChangeRetainDialog(context, callback)
            XPopup.Builder(context).asCustom(dialog).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hair_change_retain
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            // The callback is invoked before dismiss. Closing the popup by any other path never
            // calls it.
            callback.call(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tvRetain).setOnClickListener {
            callback.call(1)
            dismiss()
        }
    }
}

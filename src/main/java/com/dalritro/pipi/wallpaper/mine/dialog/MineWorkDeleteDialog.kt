/*
 * Asks for confirmation and reports the user's choice as an integer code.
 */
package com.dalritro.pipi.wallpaper.mine.dialog

import android.content.Context
import android.view.View
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import unnamed.Callback3

/** 删除作品前的确认弹窗：点删除回调 0，点取消回调 1 */
class MineWorkDeleteDialog(context: Context, val pageTag: PageTag, private val callback: Callback3<Int>) :
    BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_mine_work_delete

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The dialog is dismissed before the callback runs, in both buttons, so the callback
            // never sees it still open as a live prompt.
            dismiss()
            callback.call(0)
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
            callback.call(1)
        }
    }
}

/*
 * Shows a centered popup with three icons and a button. Each icon opens another app through
 * AppLinkHelper, and the button dismisses the popup. Click handlers are bound in onCreate after
 * the layout is inflated. They are private companion functions that receive the dialog they act
 * on.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import com.lxj.xpopup.XPopup

class SaveSuccessDialog(context: Context) : BaseCenterPopupView(context) {

    companion object {
        /**
         * The popup uses default XPopup settings, so back presses and outside touches can also
         * dismiss it.
         */
        fun show(context: Context) {
            XPopup.Builder(context)
                .asCustom(SaveSuccessDialog(context))
                .show()

        }

        /**
         * These handlers only open the chosen app through its AppInfo entry. The popup stays open
         * until the button is pressed.
         */
        private fun shareToKs(dialog: SaveSuccessDialog, it: View) {
            AppLinkHelper.openApp(dialog.context, AppLinkHelper.AppInfo.KS)
        }

        private fun shareToDouyin(dialog: SaveSuccessDialog, it: View) {
            AppLinkHelper.openApp(dialog.context, AppLinkHelper.AppInfo.DouYin)
        }

        private fun onKnowClick(dialog: SaveSuccessDialog, it: View) {
            dialog.dismiss()
        }


        private fun shareToWechat(dialog: SaveSuccessDialog, it: View) {
            AppLinkHelper.openApp(dialog.context, AppLinkHelper.AppInfo.Wechat)
        }
    }

    /**
     * The view ids must exist in dialog_save_success, or findViewById fails when the listener is
     * set.
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener { shareToWechat(this, it) }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener { shareToDouyin(this, it) }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener { shareToKs(this, it) }
        findViewById<TextView>(R.id.tvKnow).setOnClickListener { onKnowClick(this, it) }
    }

    /**
     * Listeners are bound after super.onCreate so the implementation layout is already in place.
     */
    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
    }

    override fun getImplLayoutId() = R.layout.dialog_save_success

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Full-screen popup that shows the given info string in its message view. It sets no click
 * handlers of its own, so closing it relies on the base popup's behaviour.
 */
package com.brimelor.base.dialog

import android.content.Context
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.R

class PermissionHintDialog(
    var mContext: Context, var info: String
) : BaseFullScreenPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_warning_dialog
    }

    @Suppress("Warnings")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMessage).text = info
    }
}

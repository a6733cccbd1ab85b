/*
 * Centered popup that shows a caller-supplied title and message, and when the know button is
 * tapped it closes and passes true to the callback. Nothing in this class passes false, so leaving
 * the popup any other way does not reach the callback from here.
 */
package com.brimelor.base.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.R
import unnamed.BlockFunction

class Before2RequestPermissionDialog(
    context: Context,
    val title: String = "",
    val message: String = "",
    var callback: BlockFunction<Boolean, Unit>
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_before_to_request_permission

    /**
     * The 72dp margin is subtracted from the screen width. For example, a 1080px screen at density
     * 3 caps the popup at 1080 − 216 = 864px.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(72f)

    @Suppress("Warnings")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
            callback(true)
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvInfo).text = message
    }
}

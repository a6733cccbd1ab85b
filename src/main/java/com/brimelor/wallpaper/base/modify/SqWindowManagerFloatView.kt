/*
 * A draggable floating 50dp square button that opens DebugAct. init makes the layout clickable and
 * adds a TextView with a decoded label and colour. A click is ignored if it comes within 1000 ms
 * of the last one; otherwise it requests two permissions through PermissionUtils. If granted, it
 * starts DebugAct from the Activity passed in; if denied, it shows a toast. As a DragViewLayout,
 * it appears only after addToWindow is called.
 */
package com.brimelor.wallpaper.base.modify

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.utils.R

import unnamed.StringDecoder

/**
 * 悬浮窗 - 内容区域
 */
class SqWindowManagerFloatView(context: Activity) : DragViewLayout(context) {

    /**
     * 构造区域
     */
    init {
        isClickable = true// 设置可点击

        val textView = TextView(context)
        textView.text = StringDecoder.decode("")
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER
        textView.setBackgroundResource(R.drawable.bg_debug_view)
        textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
        // A drag that ends on the label reaches it as a cancel, so dragging does not open the
        // screen.
        textView.setOnClickListener {

            // 判断点击间歇性
            if (!DebouncingUtils.isValid(textView, 1000)) return@setOnClickListener

            // 有权限就拉起来
            PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode(""))
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {

                        // Starts from the constructor's Activity, so no new-task flag is set.
                        val activityIntent = Intent(context, DebugAct::class.java)
                        context.startActivity(activityIntent)

                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }).request()
        }

        // 最后添加子View
        addView(
            textView,
            RelativeLayout.LayoutParams(ConvertUtils.dp2px(50f), ConvertUtils.dp2px(50f))
        )


    }
}

/*
 * Receives the broadcast that the pin-request callback built in WidgetManager.requestPinWidget
 * sends, reads the request code extra from it and logs it. When that code equals
 * AddWidgetRequestCode.QUICK_ENTRY.code it records a tracking event, and any other code is
 * ignored.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 添加widget 的广播 和 处理 快捷方式入口回调
 */
class AddWidgetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent gives a null value, which falls to the else branch, and a missing extra
        // gives 0, which is compared like any other code.
        intent?.getIntExtra(EXTRA_REQUEST_CODE, 0).also {
            Tag.log(StringDecoder.decode("") + it)
            when (it) {
                AddWidgetRequestCode.QUICK_ENTRY.code -> {
                    // 处理快捷方式入口 点击
                    handleQuickEntry(AddWidgetRequestCode.QUICK_ENTRY)
                }
                else -> {

                }
            }
        }

    }

    // 处理快捷方式入口 点击
    private fun handleQuickEntry(code: AddWidgetRequestCode) {
        // The event is sent with fixed decoded parameters, so the same event is recorded each time
        // the quick entry is pinned.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    /**
     * WidgetManager uses these two constants to build the callback intent, so the action and extra
     * key it writes match what this receiver reads.
     */
    companion object {

        /**特单请求参数*/
        @JvmField
        val EXTRA_REQUEST_CODE = StringDecoder.decode("")

        /**添加Widget的action*/
        @JvmField
        val ACTION_ADD_WIDGET = StringDecoder.decode("")
    }
}

/*
 * Adapts a Callback2 to VipCallback, running it when a VIP grant succeeds.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import unnamed.Callback2
import unnamed.VipCallback

class VipConfirmCallback(private val callback: Callback2<Unit>) : VipCallback {
    override fun onGrantSuccess() {
        callback.invoke()
    }
}

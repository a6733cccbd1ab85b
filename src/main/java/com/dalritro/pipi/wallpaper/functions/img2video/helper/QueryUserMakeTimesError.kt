/*
 * Logs the given throwable's message at error level and changes no I2VHelper state.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.scope.AndroidScope
import unnamed.Logger
import unnamed.StringDecoder

fun queryUserMakeTimesError(scope: AndroidScope, e: Throwable) {
    Logger.error(StringDecoder.decode(""),
        StringDecoder.decode("") + e.message)
}

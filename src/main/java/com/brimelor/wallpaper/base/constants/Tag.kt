/*
 * Every logging method ends in logMessage, which writes an info-level Log entry, plus a short
 * toast when asked. It does this only when AppConfig2.isDebug() is true. The other methods just
 * choose a default tag and forward to it.
 */
package com.brimelor.wallpaper.base.constants

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppConfig2
import unnamed.StringDecoder

object Tag {
    private val emptyTag = StringDecoder.decode("")
    private val defaultTag = StringDecoder.decode("")
    private val infoTag = StringDecoder.decode("")
    private val fallbackTag = StringDecoder.decode("")

    fun logMessage(message: String, tag: String = emptyTag, showToast: Boolean = false) {
        // In non-debug builds nothing happens, and no toast is shown either.
        if (AppConfig2.isDebug()) {
            Log.i(tag, message)
            if (showToast) {
                ToastUtils.showShort(message)
            }
        }
    }

    fun logTagged(message: String, tag: String = defaultTag, toastEnabled: Boolean = false) {
        logMessage(message, tag, toastEnabled)
    }

    fun logDefault(message: String, showToast: Boolean = false) {
        logMessage(message, infoTag, showToast)
    }

    /**
     * Returns the object itself.
     */
    val instance: Tag get() = this

    fun log(message: String) = logMessage(message)

    /**
     * Uses infoTag unless a tag is passed, and never shows a toast.
     */
    fun infoTag(message: String, tag: String = infoTag) = logMessage(message, tag)
}

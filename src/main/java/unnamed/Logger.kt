package unnamed

import android.text.TextUtils
import android.util.Log

object Logger {
    private val defaultTag: String = StringDecoder.decode("")

    fun debug(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, msg!!)
        }
    }

    fun infoDefault(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(defaultTag, msg!!)
        }
    }

    fun error(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, msg!!)
        }
    }

    fun errorDefault(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(defaultTag, msg!!)
        }
    }

    fun errorNoTag(msg: String?) = errorDefault(msg)

    fun warn(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(tag, msg!!)
        }
    }

    fun errorFixedTag(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(StringDecoder.decode(""), msg!!)
        }
    }

    fun warnDefault(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(defaultTag, msg!!)
        }
    }

    fun info(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(tag, msg!!)
        }
    }

    fun verbose(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.v(tag, msg!!)
        }
    }

    // Logs at error level under the default tag.
    fun verboseDefault(msg: String?) = errorNoTag(msg)
}

/*
 * Thin wrappers over android.util.Log at debug, info, warn, error and verbose levels. Every method
 * drops null or empty messages, and the short-named methods forward to the full ones. The
 * default-tag variants share one tag decoded when the object initializes.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

object Logger {
    /**
     * Decoded once and shared by infoDefault, errorDefault and warnDefault.
     */
    private val defaultTag: String = StringDecoder.decode("")

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        // TextUtils.isEmpty is true for null and for zero-length text, so msg!! cannot throw here;
        // every logging method repeats this guard.
        if (!TextUtils.isEmpty(msg)) {
            Log.d(tag, msg!!)
        }
    }

    @JvmStatic
    fun infoDefault(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, msg!!)
        }
    }

    @JvmStatic
    fun errorDefault(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun errorNoTag(msg: String?) = errorDefault(msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(tag, msg!!)
        }
    }

    @JvmStatic
    fun errorFixedTag(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            // Decodes the tag on each call instead of reusing defaultTag.
            Log.e(StringDecoder.decode(""), msg!!)
        }
    }

    @JvmStatic
    fun warnDefault(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.w(defaultTag, msg!!)
        }
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.i(tag, msg!!)
        }
    }

    @JvmStatic
    fun verbose(tag: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Log.v(tag, msg!!)
        }
    }

    @JvmStatic
    fun log(tag: String?, msg: String?) = debug(tag, msg)

    @JvmStatic
    fun put(tag: String?, msg: String?) = info(tag, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = debug(tag, msg)

    @JvmStatic
    fun e(tag: String?, msg: String?) = error(tag, msg)

    // Logs at error level under the default tag.
    @JvmStatic
    fun verboseDefault(msg: String?) = errorNoTag(msg)
}

/*
 * Thin wrappers that forward a message or resource id to ToastUtils as a short or long toast. The
 * context argument of every function is accepted but never used.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.ToastUtils

fun showShortCharSequence(message: CharSequence, context: Context) {
    ToastUtils.showShort(message)
}

/**
 * resId is passed to ToastUtils as a string resource id.
 */
fun showShortResource(resId: Int, context: Context) {
    ToastUtils.showShort(resId)
}

fun showLongCharSequence(message: CharSequence, context: Context) {
    ToastUtils.showLong(message)
}
fun showLongResource(resId: Int, context: Context) {
    ToastUtils.showLong(resId)
}
fun showLongText(message: String, context: Context) {
    ToastUtils.showLong(message)
}

fun showShortText(
    message: String,

    context: Context
){
    ToastUtils.showShort(message)
}

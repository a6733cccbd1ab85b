/*
 * Converts dp to pixels via AutoSizeUtils.dp2px; Int inputs become Float first, and Float variants
 * widen the Int result.
 */
package unnamed

import android.content.Context
import me.jessyan.autosize.utils.AutoSizeUtils

fun Float.dpToPxF(context: Context): Float = AutoSizeUtils.dp2px(context, this).toFloat()

fun Int.dpToPxF(context: Context): Float = dpToPx(context).toFloat()

fun Float.dpToPx(context: Context): Int = AutoSizeUtils.dp2px(context, this)

fun Int.dpToPx(context: Context): Int = AutoSizeUtils.dp2px(context, this.toFloat())

package unnamed

import android.content.Context
import android.content.res.Resources

/** dp 与像素的换算 */
object DensityUtils {
    @JvmStatic
    fun dpToPxF(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpIntToPxF(dp: Int, context: Context): Float = dpToPxF(dp.toFloat(), context)

    @JvmStatic
    fun dpIntToPx(dp: Int, context: Context): Int = (dpIntToPxF(dp, context) + 0.5f).toInt()

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = (dpToPxF(dp, context) + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

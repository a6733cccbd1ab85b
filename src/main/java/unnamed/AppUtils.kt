/*
 * Checks whether a market: details link for this package resolves to some activity, without
 * launching it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** 应用相关判断 */
object AppUtils {
    /** 本机有能打开应用市场链接的应用 */
    @JvmStatic
    fun isAppMarketAvailable(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        return intent.resolveActivity(context.packageManager) != null
    }
}

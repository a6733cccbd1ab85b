/*
 * Reads the app's version code and name from the package manager and keeps the first successful
 * PackageInfo in the object for later calls. A failed lookup leaves the cache empty, so the next
 * call tries again.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo

/**
 * 应用版本信息辅助类
 */
object AppVersionHelper {

    // 缓存的包信息
    private var cachedPackageInfo: PackageInfo? = null

    /**
     * 获取包名
     */
    fun getOpPackageName2(): String {
        return AppConfig.getContext().opPackageName
    }

    /**
     * 获取版本代码
     */
    fun getVersionCode(context: Context): Int {
        return if (loadPackageInfo(context) != null) {
            // The non-null assertion holds because loadPackageInfo returns non-null only after it
            // has set the cache. Every failure gives 0.
            cachedPackageInfo!!.versionCode
        } else {
            0
        }
    }

    /**
     * 获取版本名称
     */
    fun getVersionName(context: Context): String {
        return if (loadPackageInfo(context) != null) {
            cachedPackageInfo!!.versionName
        } else {
            ""
        }
    }

    /**
     * 加载包信息
     */
    private fun loadPackageInfo(context: Context): PackageInfo? {
        // Once the cache is set, the context argument is ignored.
        cachedPackageInfo?.let {
            return it
        }

        try {
            cachedPackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return cachedPackageInfo
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}

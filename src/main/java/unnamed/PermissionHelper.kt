/*
 * Checks runtime permissions with ContextCompat against the app context or a given context,
 * filters lists down to the ungranted ones, and turns permission names into short Chinese labels
 * for prompts. checkAll logs every permission the manifest declares that is not yet granted.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils

/** 运行时权限的查询 */
object PermissionHelper {
    /**
     * Permissions that share a label collapse to a single label once duplicates are removed. For
     * example, CAMERA plus both storage permissions give 相机、存储. A permission missing from this map
     * falls back to the text after its last dot.
     */
    private val names = mapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_MEDIA_IMAGES to "相册",
        Manifest.permission.READ_PHONE_STATE to "电话",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
        Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
        Manifest.permission.RECORD_AUDIO to "麦克风"
    )

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty list counts as granted, because all is true when there are no elements.
     */
    fun isGranted(permissions: List<String>): Boolean = permissions.all { hasPermission(Utils.getApp(), it) }

    /**
     * Keeps the input order. Each check uses the application context from Utils.
     */
    fun filterNotGranted(permissions: List<String>): List<String> =
        permissions.filterNot { hasPermission(Utils.getApp(), it) }

    /** 权限的中文名，去重后用顿号连接 */
    fun toNameString(permissions: List<String>): String =
        permissions.map { names[it] ?: it.substringAfterLast('.') }.distinct().joinToString("、")

    /** 调试时列出清单里尚未授予的权限 */
    @JvmStatic
    fun checkAll(context: Context) {
        // getPermissions returns the permissions declared in the package's manifest. Each one not
        // granted to this context is logged as a warning.
        PermissionUtils.getPermissions(context.packageName).filterNot { hasPermission(context, it) }
            .forEach { Log.w("PermissionHelper", "not granted: $it") }
    }
}

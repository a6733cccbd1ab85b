/*
 * Opens the system app-details settings screen for this package, which is named through a package:
 * URI, from the given Activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** 打开本应用的系统设置页（去开启权限） */
object AppNavigator {
    fun gotoApplicationSetting(activity: Activity) = activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )
}

// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize, not served): cancelAdapt restores the
// system density on the activity.
package me.jessyan.autosize

import android.app.Activity
import android.content.res.Resources

object AutoSize {
    @JvmStatic
    fun cancelAdapt(activity: Activity) {
        val system = Resources.getSystem().displayMetrics
        activity.resources.displayMetrics.apply {
            density = system.density
            densityDpi = system.densityDpi
            scaledDensity = system.scaledDensity
        }
    }
}

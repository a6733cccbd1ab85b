/*
 * Only the resume callback does any work: each resumed activity goes to
 * AppConfig2.onWindowFocused, and the other six callbacks are empty bodies that the interface
 * requires.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** 记下最近回到前台的界面，供 AppConfig2.currentContext() 使用 */
object ActivityLifecycle : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = AppConfig2.onWindowFocused(activity)

    /**
     * Pause, stop and destroy pass nothing on, so this object never clears the activity it last
     * reported.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/*
 * Records the uptime when an activity resumes, keyed by its class name, and on pause logs how many
 * milliseconds have passed since then. The entry is removed on pause and on destroy, so each
 * timing covers one resume-to-pause span.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

/** Measures how long each page stays in front, for the SDK's page log (when the app turned page monitoring on). */
public class PageMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "PageMonitor";
    /**
     * Keyed by class name, so two live instances of one activity class share an entry, and the
     * later resume overwrites the earlier one.
     */
    private final Map<String, Long> resumedAt = new HashMap<>();

    @Override
    public void onActivityResumed(Activity activity) {
        // uptimeMillis does not jump with wall-clock changes and does not count deep sleep.
        resumedAt.put(activity.getClass().getName(), SystemClock.uptimeMillis());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A pause with no recorded resume logs nothing.
        Long since = resumedAt.remove(activity.getClass().getName());
        if (since != null) {
            // For example, a resume at 10000 and a pause at 12500 log "MainActivity shown 2500
            // ms". The log uses the simple class name, while the key uses the full one.
            AdLogger.debug(TAG, activity.getClass().getSimpleName() + " shown " + (SystemClock.uptimeMillis() - since) + " ms");
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { resumedAt.remove(activity.getClass().getName()); }
}

/*
 * Keeps a weak reference to the latest activity reported by application lifecycle callbacks and
 * lets callers wait for the first one. init stores the Application once and registers callbacks
 * whose created, started and resumed events pass through updateActivityFrom into updateActivity.
 * observeForeground calls its observer at once if an activity was already tracked. Otherwise it
 * parks the observer on a shared ForegroundLiveData, which updateActivity sets to true and then
 * drops when the first activity arrives. The single instance comes from the nested Holder.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    private static volatile Application application;

    private WeakReference<Activity> currentActivity;
    private ForegroundLiveData<Boolean> foregroundData;

    public static ActivityTracker getInstance() {
        return ActivityTracker.Holder.getInstance();
    }

    private void updateActivity(Activity activity) {
        if(currentActivity != null)
            if(currentActivity.get() == activity) return;
            else currentActivity.clear();
        // True only for the first tracked activity, because currentActivity is never set back to
        // null.
        final boolean firstTime = currentActivity == null;

        currentActivity = new WeakReference<>(activity);

        // Foreground observers are notified only once, for the first tracked activity.
        if(firstTime && foregroundData != null) {
            foregroundData.setValue(true);
            foregroundData.release();
            foregroundData = null;
        }
    }

    private void registerLifecycleCallbacks() {
        // Stop, pause and destroy events change nothing, so the last started or resumed activity
        // stays current until it is collected.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { updateActivityFrom(ActivityTracker.this, activity); }
            @Override public void onActivityResumed(Activity activity) { updateActivityFrom(ActivityTracker.this, activity); }
            @Override public void onActivityStarted(Activity activity) { updateActivityFrom(ActivityTracker.this, activity); }

            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityDestroyed(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        });
    }

    public static void updateActivityFrom(ActivityTracker tracker, Activity activity) { tracker.updateActivity(activity); }

    public synchronized void init(Context context) {
        // The synchronized null check registers the callbacks at most once, and later contexts are
        // ignored.
        if(application != null) return;
        application = (Application)context.getApplicationContext();
        registerLifecycleCallbacks();
    }

    public Activity getCurrentActivity() { return currentActivity == null ? null : currentActivity.get(); }
    public static Application getApplication() { return application; }

    public void observeForeground(Observer<Boolean> observer) {
        // After the first activity the observer gets true synchronously and is not registered.
        if(currentActivity != null) { observer.onChanged(true); return; }
        if(foregroundData == null) foregroundData = new ForegroundLiveData<>();
        foregroundData.observeForever(observer);
    }

    public static class Holder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();

        private Holder() { }

        public static ActivityTracker getInstance() { return INSTANCE; }
    }

    private ActivityTracker() { }
}

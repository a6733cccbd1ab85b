package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the app's activity events on to every ad network of the SDK (networks that track their pages need them),
 * and keeps the rewarded videos being shown: a show registers its key with its tags; the ad's first callback
 * that asks for its key takes it (isCached).
 */
public final class AdSdkManager implements Application.ActivityLifecycleCallbacks {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private final java.util.Map<String, java.util.List<String>> shown = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile String currentAdId;

    private AdSdkManager() {
    }

    public void put(String key, java.util.List<String> tags) {
        shown.put(key, tags);
        currentAdId = key;
    }

    public boolean isCached(String key) {
        return key != null && shown.remove(key) != null;
    }

    /** A video's show is waiting for its callbacks. */
    public boolean isPinned() {
        return !shown.isEmpty();
    }

    /** The key of the video shown last. */
    public String getCurrentAdId() {
        return currentAdId;
    }

    /** Whether a reward of this type is reported for the scene (a reward type is reported when it has one). */
    public boolean shouldReport(String scene, String rewardTypeId) {
        return !android.text.TextUtils.isEmpty(rewardTypeId);
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    private static Iterable<AdConfig> networks() {
        try {
            return AdSourceManager.getInstance().getAdapters();
        } catch (RuntimeException notStarted) {
            return java.util.Collections.emptyList();
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { for (AdConfig n : networks()) n.onActivityCreated(a, b); }
    @Override public void onActivityStarted(Activity a) { for (AdConfig n : networks()) n.onActivityStarted(a); }
    @Override public void onActivityResumed(Activity a) { for (AdConfig n : networks()) n.onActivityResumed(a); }
    @Override public void onActivityPaused(Activity a) { for (AdConfig n : networks()) n.onActivityPaused(a); }
    @Override public void onActivityStopped(Activity a) { for (AdConfig n : networks()) n.onActivityStopped(a); }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { for (AdConfig n : networks()) n.onActivitySaveInstanceState(a, b); }
    @Override public void onActivityDestroyed(Activity a) { for (AdConfig n : networks()) n.onActivityDestroyed(a); }
}

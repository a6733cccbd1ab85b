package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Passes the app's activity events on to every ad network of the SDK (networks that track their pages need them). */
public final class AdSdkManager implements Application.ActivityLifecycleCallbacks {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private AdSdkManager() {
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

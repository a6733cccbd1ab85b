package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * An ad network of the SDK: its name, its SDK's start (init, once; the result reaches every caller) and the user's
 * privacy consent. A network's adapter extends this; the SDK keeps one per network (AdSourceManager) and hears
 * the app's activities through it.
 */
public abstract class AdConfig implements Application.ActivityLifecycleCallbacks {
    private volatile boolean initialized;
    private volatile boolean initializing;
    protected volatile boolean agreed;

    /** The network's name, as the position configs name it (PositionConfigItem.adPlatform). */
    public abstract String getName();

    public String getId() { return getName(); }
    public String getAdName() { return getName(); }
    public String getSourceName() { return getName(); }
    public String getSourceType() { return getName(); }
    public String getSourceId() { return getName(); }
    public String getSourceKey() { return getName(); }
    public String getPlatform() { return getName(); }
    public String getAdPlatform() { return getName(); }

    public String getVersion() { return ""; }
    /** The network SDK's version code (0: not given). */
    public int getVersionCode() { return 0; }

    public boolean isSupported() { return true; }

    public boolean isInitialized() { return initialized; }

    public boolean isInitializing() { return initializing; }

    /** Starts the network's SDK; the callback hears the result. */
    public void init(Context context, AdConfig3 config, InitCallback callback) {
        if (initialized) {
            if (callback != null) callback.onResult(true, null);
            return;
        }
        initializing = true;
        startInit(context, config, (success, message) -> {
            initializing = false;
            if (success) initialized = true;
            if (callback != null) callback.onResult(success, message);
        });
    }

    public void init(Context context, AdConfig3 config) {
        init(context, config, null);
    }

    /** Starts the SDK ahead of the first ad. */
    public void preInit(Context context, AdConfig3 config) {
        init(context, config);
    }

    /** The network's own start; a network that needs none is ready at once. */
    public void startInit(Context context, AdConfig3 config, InitCallback callback) {
        onInitSuccess();
        if (callback != null) callback.onResult(true, null);
    }

    protected void onInitSuccess() {
        initialized = true;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        if (initialized) refreshConfig(agreed);
    }

    /** Passes the user's consent on to the network's SDK. */
    public void refreshConfig(boolean agreed) {
    }

    /**
     * The network's loader for the source (its ad type: item.getAdType()), or null when the network makes its
     * loaders elsewhere (SecondaryLoaderFactory / TertiaryLoaderFactory registrations).
     */
    public com.yao.guang.adcore.ad.loader.AdLoader createLoader(Context context,
            com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem item, AdListener listener,
            AdState adState, String label) {
        return null;
    }

    public boolean isCodeAllowed(int code) { return false; }

    public boolean isFeatureEnabled(int feature) { return false; }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }

    /** The result of a network's start. */
    public interface InitCallback {
        void onResult(boolean success, String message);
    }
}

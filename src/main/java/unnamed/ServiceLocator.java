/*
 * A registry of services keyed by class, backed by a concurrent map; register replaces any earlier
 * service of the same type. init must run before get can return the application holder or the
 * tracker. get and getService cast without a check and rely on register's generic signature to
 * pair each class with an instance of it. The nested holder reads SdkEntry on each call, so its
 * answers follow later changes to privacy consent or app config.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's services by type: the SDK registers its own at start; a module adds its services as it comes up. */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static void init(Application app) {
        // The application is set before the holder is registered, so a holder reached through get
        // already has it.
        ApplicationHolder holder = new SdkApplicationHolder();
        holder.setApplication(app);
        register(ApplicationHolder.class, holder);
        register(AnalyticsTracker.class, new AnalyticsTracker(app));
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        // Returns null when nothing is registered under this exact class; a service registered
        // under a subclass is not found through its supertype.
        return (T) SERVICES.get(type);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    /** The app as the SDK's config (SdkEntry) describes it. */
    private static final class SdkApplicationHolder implements ApplicationHolder {
        private Application application;

        @Override public Application getApplication() { return application; }
        @Override public void setApplication(Application application) { this.application = application; }
        @Override public Context getAppContext() { return application; }
        @Override public boolean isDebug() { return SdkEntry.isDebugMode(); }
        /**
         * Returns 0 only when an app config exists and reports a test environment; a missing
         * config gives 1.
         */
        @Override public int getFlag() { return SdkEntry.getAppConfig() != null && SdkEntry.getAppConfig().isTestEnvironment() ? 0 : 1; }
        @Override public boolean isImeiDisabled() { return true; }
        /**
         * Reports the Android ID as disabled until SdkEntry says privacy was agreed.
         */
        @Override public boolean isAndroidIdDisabled() { return !SdkEntry.isPrivacyAgreed(); }
        /**
         * Null while SdkEntry has no app config.
         */
        @Override public String getCustomDeviceId() { return SdkEntry.getAppConfig() != null ? SdkEntry.getAppConfig().getCurrentUserId() : null; }
        @Override public String getDebugDeviceKey() { return application.getPackageName(); }
        @Override public void trackEvent(String event, JSONObject params) { EventRouter.getInstance(application).record(event, params); }
    }
}

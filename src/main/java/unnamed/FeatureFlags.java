package unnamed;

/** The SDK's switches. Holder: the config leaves the location out (the settings answer goes on without it). */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static final class Holder {
        public static boolean isEnabled() {
            return !SdkEntry.getAppConfig().isLocationEnabled();
        }
    }
}

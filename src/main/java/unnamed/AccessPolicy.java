package unnamed;

/**
 * Whether the SDK skips its access check (the app-unusable / forced-logout notices): in debug builds, and when the
 * app's config turned the check off.
 */
public final class AccessPolicy {
    private static final AccessPolicy INSTANCE = new AccessPolicy();
    private volatile boolean checkDisabled;

    private AccessPolicy() {
    }

    public static AccessPolicy getInstance() {
        return INSTANCE;
    }

    public void setCheckDisabled(boolean disabled) {
        checkDisabled = disabled;
    }

    public boolean shouldSkipCheck() {
        return checkDisabled || SdkEntry.isDebugMode();
    }
}

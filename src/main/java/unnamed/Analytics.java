package unnamed;

/** The SDK's analytics: one client for the process, and whether its events are sent encrypted. */
public final class Analytics {
    private static final AnalyticsClient CLIENT = new AnalyticsClient();
    private static volatile boolean encryptEnabled;

    private Analytics() {
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public static AnalyticsClient getClient() {
        return CLIENT;
    }
}

package unnamed;

/** The SDK's position timing reports: they run once the first ad load has started. */
public final class AdSdkConfig {
    private static final AdSdkConfig INSTANCE = new AdSdkConfig();
    private volatile boolean loadStarted;

    private AdSdkConfig() {
    }

    public static AdSdkConfig getInstance() {
        return INSTANCE;
    }

    public void setLoadStarted(boolean started) {
        loadStarted = started;
    }

    public boolean isReportEnabled() {
        return loadStarted;
    }
}

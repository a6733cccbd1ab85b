package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** The waterfall's questions about a loader's state, and the log of a new ad config. */
public final class ConfigReporter {
    private ConfigReporter() {
    }

    /** Its ad is ready now (a later source must beat it). */
    public static boolean shouldReport(AdLoader loader) { return loader.isReady(); }

    /** It came from a pool: when it is passed over, the pool is told (error code 1). */
    public static boolean shouldRetry(AdLoader loader) { return loader.isCached(); }

    public static boolean isRecoverable(AdLoader loader) { return loader.isCached(); }

    public static boolean shouldReportError(AdLoader loader) { return loader.isCached(); }

    public static boolean isPermitted(AdLoader loader) { return !AdChecker.check(loader); }

    public static boolean isBidding(AdLoader loader) { return loader.isBiddingAd(); }

    public static void report(AdConfig2 config) {
        AdLogger.info(null, "ad config " + config.configVersion + ", positions " + config.positions.size());
    }
}

package unnamed;

/** Asks PendingAppStore to wait for an ad's app: its package, how long to wait, and the report to send. */
public class PendingRequest {
    public static final long DEFAULT_WAIT_MS = 24 * 60 * 60 * 1000L;
    private final String packageName;
    private final long expiry;
    public final ReportData data;

    public PendingRequest(String packageName, ReportData data) {
        this(packageName, System.currentTimeMillis() + DEFAULT_WAIT_MS, data);
    }

    public PendingRequest(String packageName, long expiry, ReportData data) {
        this.packageName = packageName;
        this.expiry = expiry;
        this.data = data;
    }

    public String getPackageName() { return packageName; }
    public long getExpiry() { return expiry; }
}

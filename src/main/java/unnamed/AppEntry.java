package unnamed;

/** An app an ad offered for download, waited for until it is installed or its time runs out. */
public class AppEntry {
    private String packageName;
    /** When the wait ends (ms since the epoch). */
    private long expiry;
    /** The install report to send once the app is installed (JSON of a ReportData). */
    private String data;

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public long getExpiry() { return expiry; }
    public void setExpiry(long expiry) { this.expiry = expiry; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }

    public boolean isExpired() {
        return System.currentTimeMillis() > expiry;
    }

    @Override
    public String toString() {
        return packageName + " until " + expiry;
    }
}

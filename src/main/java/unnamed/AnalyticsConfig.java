package unnamed;

/** The settings the SDK starts its analytics client with: the app's analytics id, channel and switches. */
public class AnalyticsConfig {
    private final String appId;
    private final String channel;
    private int mode;
    private boolean autoStart;
    private boolean autoTrack;
    private boolean logEnabled;
    private boolean syncEnabled;

    public AnalyticsConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    /** 0: normal reporting, 1: debug reporting (events go out at once). */
    public void setMode(int mode) { this.mode = mode; }
    public int getMode() { return mode; }
    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
    public boolean isAutoStart() { return autoStart; }
    /** Page views and clicks tracked without the app's calls. */
    public void setAutoTrack(boolean autoTrack) { this.autoTrack = autoTrack; }
    public boolean isAutoTrack() { return autoTrack; }
    public void setLogEnabled(boolean logEnabled) { this.logEnabled = logEnabled; }
    public boolean isLogEnabled() { return logEnabled; }
    /** Events are kept and sent in batches. */
    public void setSyncEnabled(boolean syncEnabled) { this.syncEnabled = syncEnabled; }
    public boolean isSyncEnabled() { return syncEnabled; }
}

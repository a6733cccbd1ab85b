package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings for the SDK (newBuilder): its ids and keys on the SDK platform, debug and test switches,
 * the app's services, and the accounts of the ad networks (the Nth app id / key, in the order AdSourceManager adds them).
 */
public class AdConfig3 {
    /** How long a position's config request may take (ms); 0 for the default. */
    public int timeout;
    private boolean debug;
    private boolean logEnabled;
    private boolean testEnvironment;
    private String channel;
    private String appId;
    private String appKey;
    private String appSecret;
    private String appName;
    private String productId;
    private int mode;
    private int adMode;
    private String nativeId;
    private boolean flagged;
    private String[] sourceIds;
    private String userAgent;
    private long cacheExpireTime;
    private boolean permissionRequestEnabled;
    private String analyticsAppId;
    private LogConfigE[] logConfigs;
    private boolean pageMonitorEnabled;
    private String privacyCategory;
    private boolean startupHelperEnabled;
    private Poller poller;
    private SyncService syncService;
    private int configVersion;
    private boolean deviceInfoEnabled;
    private boolean locationEnabled;
    private String wxAppId;
    private boolean configEnabled;
    private boolean postponed;
    private boolean enabled;
    private String platformName;
    private String userToken;
    private String userId;
    private final Map<String, String> appIds = new HashMap<>();
    private final Map<String, List<String>> extraLists = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isDebug() { return debug; }
    public boolean isLogEnabled() { return logEnabled; }
    public boolean isTestEnvironment() { return testEnvironment; }
    public String getChannel() { return channel; }
    public String getAppId() { return appId; }
    public String getAppKey() { return appKey; }
    public String getAppSecret() { return appSecret; }
    public String getAppName() { return appName; }
    public String getConfigValue() { return productId; }
    public int getMode() { return mode; }
    public int getAdMode() { return adMode; }
    public String getNativeId() { return nativeId; }
    public boolean isFlagged() { return flagged; }
    public String[] getSourceIds() { return sourceIds; }
    public String getNetworkConfig() { return userAgent; }
    public long getCacheExpireTime() { return cacheExpireTime; }
    public boolean isPermissionRequestEnabled() { return permissionRequestEnabled; }
    public String getAnalyticsAppId() { return analyticsAppId; }
    public LogConfigE[] getLogConfigs() { return logConfigs; }
    public boolean isPageMonitorEnabled() { return pageMonitorEnabled; }
    public String getPrivacyConfig() { return privacyCategory; }
    public boolean isStartupHelperEnabled() { return startupHelperEnabled; }
    public Poller getPoller() { return poller; }
    public SyncService getSyncService() { return syncService; }
    public int getConfigVersion() { return configVersion; }
    public boolean isDeviceInfoEnabled() { return deviceInfoEnabled; }
    public boolean isLocationEnabled() { return locationEnabled; }
    public String getWxAppId() { return wxAppId; }
    public boolean isConfigEnabled() { return configEnabled; }
    public boolean isPostponed() { return postponed; }
    public boolean isEnabled() { return enabled; }
    public String getPlatformName() { return platformName; }
    public String getCurrentUserId() { return userId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setUserToken(String token) { this.userToken = token; }
    public List<String> getExtraList(String key) { List<String> l = extraLists.get(key); return l != null ? l : Collections.emptyList(); }
    public String getFirstAppId() { return appIds.get("First"); }
    public String getSecondAppId() { return appIds.get("Second"); }
    public String getThirdAppId() { return appIds.get("Third"); }
    public String getFourthAppId() { return appIds.get("Fourth"); }
    public String getFifthAppId() { return appIds.get("Fifth"); }
    public String getSixthAppId() { return appIds.get("Sixth"); }
    public String getSeventhAppId() { return appIds.get("Seventh"); }
    public String getEighthAppId() { return appIds.get("Eighth"); }
    public String getNinthAppId() { return appIds.get("Ninth"); }
    public String getTenthAppId() { return appIds.get("Tenth"); }
    public String getEleventhAppId() { return appIds.get("Eleventh"); }
    public String getTwelfthAppId() { return appIds.get("Twelfth"); }
    public String getFourteenthAppId() { return appIds.get("Fourteenth"); }
    public String getFifteenthAppId() { return appIds.get("Fifteenth"); }
    public String getSixteenthAppId() { return appIds.get("Sixteenth"); }
    public String getSeventeenthAppId() { return appIds.get("Seventeenth"); }
    public String getEighteenthAppId() { return appIds.get("Eighteenth"); }
    public String getNineteenthAppId() { return appIds.get("Nineteenth"); }
    public String getFourthAppKey() { return appIds.get("FourthKey"); }
    public String getSixthAppKey() { return appIds.get("SixthKey"); }
    public String getTenthAppKey() { return appIds.get("TenthKey"); }
    public String getSixteenthAppKey() { return appIds.get("SixteenthKey"); }
    public String getNineteenthAppKey() { return appIds.get("NineteenthKey"); }

    /** Polls the user's status while the app runs. */
    public interface Poller {
        void start();
    }

    /** The app's service that keeps the user's status. */
    public interface SyncService {
        void sync(SettingsConfig settings, AdStyle.BoolCallback callback);
    }

    public static class Builder {
        private final AdConfig3 config = new AdConfig3();

        public Builder debug(boolean v) { config.debug = v; return this; }
        public Builder logEnabled(boolean v) { config.logEnabled = v; return this; }
        public Builder testEnvironment(boolean v) { config.testEnvironment = v; return this; }
        public Builder channel(String v) { config.channel = v; return this; }
        public Builder appId(String v) { config.appId = v; return this; }
        public Builder appKey(String v) { config.appKey = v; return this; }
        public Builder appSecret(String v) { config.appSecret = v; return this; }
        public Builder appName(String v) { config.appName = v; return this; }
        public Builder productId(String v) { config.productId = v; return this; }
        public Builder mode(int v) { config.mode = v; return this; }
        public Builder adMode(int v) { config.adMode = v; return this; }
        public Builder nativeId(String v) { config.nativeId = v; return this; }
        public Builder flagged(boolean v) { config.flagged = v; return this; }
        public Builder sourceIds(String[] v) { config.sourceIds = v; return this; }
        public Builder userAgent(String v) { config.userAgent = v; return this; }
        public Builder cacheExpireTime(long v) { config.cacheExpireTime = v; return this; }
        public Builder permissionRequestEnabled(boolean v) { config.permissionRequestEnabled = v; return this; }
        public Builder analyticsAppId(String v) { config.analyticsAppId = v; return this; }
        public Builder logConfigs(LogConfigE[] v) { config.logConfigs = v; return this; }
        public Builder pageMonitorEnabled(boolean v) { config.pageMonitorEnabled = v; return this; }
        public Builder privacyCategory(String v) { config.privacyCategory = v; return this; }
        public Builder startupHelperEnabled(boolean v) { config.startupHelperEnabled = v; return this; }
        public Builder poller(Poller v) { config.poller = v; return this; }
        public Builder syncService(SyncService v) { config.syncService = v; return this; }
        public Builder configVersion(int v) { config.configVersion = v; return this; }
        public Builder deviceInfoEnabled(boolean v) { config.deviceInfoEnabled = v; return this; }
        public Builder locationEnabled(boolean v) { config.locationEnabled = v; return this; }
        public Builder wxAppId(String v) { config.wxAppId = v; return this; }
        public Builder configEnabled(boolean v) { config.configEnabled = v; return this; }
        public Builder postponed(boolean v) { config.postponed = v; return this; }
        public Builder enabled(boolean v) { config.enabled = v; return this; }
        public Builder platformName(String v) { config.platformName = v; return this; }
        public Builder timeout(int v) { config.timeout = v; return this; }
        /** The account of the Nth ad network (First .. Nineteenth; "<N>Key" for its key). */
        public Builder networkAppId(String nth, String v) { config.appIds.put(nth, v); return this; }
        public Builder extraList(String key, List<String> v) { config.extraLists.put(key, v); return this; }

        public AdConfig3 build() {
            return config;
        }
    }
}

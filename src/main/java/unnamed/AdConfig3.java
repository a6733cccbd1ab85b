/*
 * Holds the app's SDK settings in private fields that only the nested Builder writes, apart from
 * the public timeout field and the setUserId and setUserToken setters, so outside the Builder only
 * those can change. The Builder owns one instance from the moment it is made, and build() returns
 * that very instance. The ad networks' ids and keys share one string map keyed by ordinal words
 * and are read back through fixed getters. Named string lists sit in a second map behind
 * getExtraList. Three nested interfaces carry the app's own code, which the config only stores.
 */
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
    /**
     * Every field starts at Java's default of false, 0 or null and keeps it unless its Builder
     * method runs, so a config built with no calls reports isEnabled() false, getMode() 0 and
     * getAppId() null.
     */
    private boolean debug;
    private boolean logEnabled;
    private boolean testEnvironment;
    private String channel;
    private String appId;
    private String appKey;
    private String appSecret;
    private String appName;
    /**
     * Exposed through getConfigValue, the only getter that reads it.
     */
    private String productId;
    private int mode;
    private int adMode;
    private String nativeId;
    private boolean flagged;
    /**
     * Holds the array passed to Builder.sourceIds itself, not a copy, so getSourceIds returns that
     * same array and later writes to it show through; it is null when the builder method was never
     * called.
     */
    private String[] sourceIds;
    /**
     * Read back through getNetworkConfig rather than through a getter named after it.
     */
    private String userAgent;
    private long cacheExpireTime;
    private boolean permissionRequestEnabled;
    private String analyticsAppId;
    /**
     * Like sourceIds, kept as the very array the Builder received and returned as is by
     * getLogConfigs.
     */
    private LogConfigE[] logConfigs;
    private boolean pageMonitorEnabled;
    /**
     * Read back through getPrivacyConfig.
     */
    private String privacyCategory;
    /** The app's key for the open device id SDK (Shuzilm); none: the id comes from the MSA SDK. */
    private String openIdParam;
    private boolean startupHelperEnabled;
    /**
     * Null unless Builder.poller was called; getPoller returns it without checking, so callers
     * must handle null, and the same holds for syncService.
     */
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
    /**
     * The Builder has no method for it, so it stays null until setUserId runs; getUserId and
     * getCurrentUserId both read this one field.
     */
    private String userId;
    /**
     * One map holds both account ids and keys: ids sit under the bare ordinal word and keys under
     * the word plus Key, so networkAppId("Fourth", "a") and networkAppId("FourthKey", "k") give
     * getFourthAppId() "a" and getFourthAppKey() "k" without clashing. Lookups are exact and
     * case-sensitive, so "fourth" is stored but never read, and a missing entry reads as null.
     */
    private final Map<String, String> appIds = new HashMap<>();
    /**
     * Named string lists from Builder.extraList; the list objects are stored as passed, so
     * getExtraList hands back the caller's own list.
     */
    private final Map<String, List<String>> extraLists = new HashMap<>();

    // The app's settings passed at start (SettingsFetcher): sound, the download prompts, its ids, pages and device.
    private boolean soundEnabled;
    private boolean allowNationalAdDownload;
    private String drawId;
    private String title;
    private boolean skipEnabled;
    private int adStyle;
    /** How often a banner of several ads turns to the next (s); 0: the network's own. */
    private int slideIntervalSeconds;
    private boolean background;
    private boolean bannerEnabled;
    private boolean showAppIcon;
    private String slotId;
    /**
     * Holds a Class object, not an instance; the config makes nothing from it and only returns it
     * through getTtsVoice.
     */
    private Class<?> ttsVoice;
    private String reportUrl;
    /**
     * The app's ExtraDataProvider, or null when Builder.extraData was never called.
     */
    private ExtraDataProvider extraData;
    private boolean enableDownloadNotification;
    private String splashListener;
    private boolean downloadConfirm;
    private String testDevices;
    private boolean enableAnalytics;
    private int screenOrientation;
    private boolean fullScreenOnly;
    private String landingActivity;
    private boolean strictMode;
    private String reportPath;
    private String deviceModel;
    private String osVersion;

    public boolean isSoundEnabled() { return soundEnabled; }
    public boolean isAllowNationalAdDownload() { return allowNationalAdDownload; }
    public String getDrawId() { return drawId; }
    public String getTitle() { return title; }
    public boolean isSkipEnabled() { return skipEnabled; }
    public int getAdStyle() { return adStyle; }
    public int getSlideIntervalSeconds() { return slideIntervalSeconds; }
    public boolean isBackground() { return background; }
    public boolean isBannerEnabled() { return bannerEnabled; }
    public boolean isShowAppIcon() { return showAppIcon; }
    public String getSlotId() { return slotId; }
    public Class<?> getTtsVoice() { return ttsVoice; }
    public String getReportUrl() { return reportUrl; }
    public ExtraDataProvider getExtraData() { return extraData; }
    public boolean isEnableDownloadNotification() { return enableDownloadNotification; }
    public String getSplashListener() { return splashListener; }
    public boolean isDownloadConfirm() { return downloadConfirm; }
    public String getTestDevices() { return testDevices; }
    public boolean isEnableAnalytics() { return enableAnalytics; }
    public int getScreenOrientation() { return screenOrientation; }
    public boolean isFullScreenOnly() { return fullScreenOnly; }
    public String getLandingActivity() { return landingActivity; }
    public boolean isStrictMode() { return strictMode; }
    public String getReportPath() { return reportPath; }
    public String getDeviceModel() { return deviceModel; }
    public String getOsVersion() { return osVersion; }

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
    public String getOpenIdParam() { return openIdParam; }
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
    /**
     * Returns the same field as getUserId, so after setUserId("u1") both give "u1", and before any
     * call both give null.
     */
    public String getCurrentUserId() { return userId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    /**
     * Stores the token after build, since the Builder has no method for it; each call replaces any
     * earlier token.
     */
    public void setUserToken(String token) { this.userToken = token; }
    /**
     * A key that was never set, or one set to a null list, gives an empty list that cannot be
     * changed: adding to it throws UnsupportedOperationException. A key set with a list returns
     * that list object itself, so extraList("k", list) followed by list.add("x") makes
     * getExtraList("k") contain "x" too.
     */
    public List<String> getExtraList(String key) { List<String> l = extraLists.get(key); return l != null ? l : Collections.emptyList(); }
    /**
     * Each of these getters reads one fixed ordinal key, so it returns whatever the last
     * networkAppId call with that exact word stored, or null.
     */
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
    /**
     * The key getters read the same map under the ordinal word plus Key; an id stored under Fourth
     * never answers getFourthAppKey.
     */
    public String getFourthAppKey() { return appIds.get("FourthKey"); }
    public String getSixthAppKey() { return appIds.get("SixthKey"); }
    public String getTenthAppKey() { return appIds.get("TenthKey"); }
    public String getSixteenthAppKey() { return appIds.get("SixteenthKey"); }
    public String getNineteenthAppKey() { return appIds.get("NineteenthKey"); }

    /** Adds the app's extra fields to the SDK's start data. */
    public interface ExtraDataProvider {
        /**
         * Writes into the JSONObject it is handed and returns nothing, so its output is whatever
         * it puts into that object.
         */
        void fill(org.json.JSONObject extra);
    }

    /** Polls the user's status while the app runs. */
    public interface Poller {
        /**
         * The config only carries this object from Builder.poller to getPoller and never calls
         * start itself.
         */
        void start();
    }

    /** The app's service that keeps the user's status. */
    public interface SyncService {
        /**
         * The result comes back through the BoolCallback instead of a return value, so the caller
         * must wait for the callback to learn it.
         */
        void sync(SettingsConfig settings, AdStyle.BoolCallback callback);
    }

    /**
     * Each method writes straight into the config it wraps and returns this builder, so calls
     * chain in any order, and a later call to the same method overwrites the earlier value.
     */
    public static class Builder {
        /**
         * Created along with the Builder, so one Builder yields one config however many times
         * build() is called.
         */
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
        /**
         * Writes the public timeout field, the same as assigning config.timeout after build.
         */
        public Builder timeout(int v) { config.timeout = v; return this; }
        /** The account of the Nth ad network (First .. Nineteenth; "<N>Key" for its key). */
        public Builder networkAppId(String nth, String v) { config.appIds.put(nth, v); return this; }
        /**
         * Stores the list object as given; a null list is kept, but getExtraList turns it into an
         * empty list, and a repeated key replaces the earlier list.
         */
        public Builder extraList(String key, List<String> v) { config.extraLists.put(key, v); return this; }

        public Builder soundEnabled(boolean v) { config.soundEnabled = v; return this; }
        public Builder allowNationalAdDownload(boolean v) { config.allowNationalAdDownload = v; return this; }
        public Builder drawId(String v) { config.drawId = v; return this; }
        public Builder title(String v) { config.title = v; return this; }
        public Builder skipEnabled(boolean v) { config.skipEnabled = v; return this; }
        public Builder adStyle(int v) { config.adStyle = v; return this; }
        public Builder slideIntervalSeconds(int v) { config.slideIntervalSeconds = v; return this; }
        public Builder background(boolean v) { config.background = v; return this; }
        public Builder bannerEnabled(boolean v) { config.bannerEnabled = v; return this; }
        public Builder showAppIcon(boolean v) { config.showAppIcon = v; return this; }
        public Builder slotId(String v) { config.slotId = v; return this; }
        public Builder ttsVoice(Class<?> v) { config.ttsVoice = v; return this; }
        public Builder reportUrl(String v) { config.reportUrl = v; return this; }
        public Builder extraData(ExtraDataProvider v) { config.extraData = v; return this; }
        public Builder enableDownloadNotification(boolean v) { config.enableDownloadNotification = v; return this; }
        public Builder splashListener(String v) { config.splashListener = v; return this; }
        public Builder downloadConfirm(boolean v) { config.downloadConfirm = v; return this; }
        public Builder testDevices(String v) { config.testDevices = v; return this; }
        public Builder enableAnalytics(boolean v) { config.enableAnalytics = v; return this; }
        public Builder screenOrientation(int v) { config.screenOrientation = v; return this; }
        public Builder fullScreenOnly(boolean v) { config.fullScreenOnly = v; return this; }
        public Builder landingActivity(String v) { config.landingActivity = v; return this; }
        public Builder strictMode(boolean v) { config.strictMode = v; return this; }
        public Builder reportPath(String v) { config.reportPath = v; return this; }
        public Builder deviceModel(String v) { config.deviceModel = v; return this; }
        public Builder osVersion(String v) { config.osVersion = v; return this; }

        /**
         * Returns the wrapped instance without checks or copying, so two build() calls give the
         * same object, and any builder call made afterwards changes that object too.
         */
        public AdConfig3 build() {
            return config;
        }
    }
}

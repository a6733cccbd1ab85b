/*
 * Static facade over an advertising, analytics and account SDK. The host hands it an Application
 * and an AdConfig3, and many public methods simply forward to a singleton or to a service looked
 * up through ServiceLocator. Shared static state ties the methods together: appContext, appConfig,
 * initialized, deferredInitDone, pendingUserId, the token fields and one UserParams. There are two
 * start paths. initWithConfig does a light start that runs initLibraries and sets
 * deferredInitDone. init does the full start, skips initLibraries when that flag is set, and then
 * marks initialized. Methods that need a started SDK check isInitialized alone, check
 * isDeferredInitDone or isInitialized, or throw through checkInitialized.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.yao.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.base.log.LogConfigE;
import com.yao.guang.convert.Convert;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对外SDK主入口
 */
public class SdkEntry {

    /**
     * Mode that getAdMode reports when no config is set, and that isNormalState treats as the
     * restricted state; any other value counts as normal.
     */
    private static final int MODE_LIMITED = 1;


    /**
     * Passes the text straight to StringEncoder.encode and returns its result unchanged; there is
     * no init check.
     */
    public static String encodeText(String text) {
        long startTime = System.currentTimeMillis();
        String encoded = StringEncoder.encode(text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return encoded;
    }

    /**
     * Checks the permission against the stored appContext, which stays null until initAdModule,
     * init or initWithConfig assigns it, so call this after one of those.
     */
    public static boolean checkPermission(String permission) {
        long startTime = System.currentTimeMillis();
        boolean granted = PermissionHelper.hasPermission(appContext, permission);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return granted;
    }

    // 初始化完成前设置的用户ID，在初始化后补设
    private static void flushPendingUserId() {
        long startTime = System.currentTimeMillis();
        // Only init calls this, after it has set initialized to true, so setUserId takes its
        // storing branch. If this ran earlier, setUserId would copy the value back into
        // pendingUserId and the next line would then drop it.
        if (!TextUtils.isEmpty(pendingUserId)) {
            setUserId(pendingUserId);
            pendingUserId = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563909L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Delegates to getChannelName with the stored appContext. While that is null, only the config
     * channel or the fixed default can be returned, because the debug override and the
     * ChannelReader lookup both need a context.
     */
    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        String channel = getChannelName(appContext);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return channel;
    }

    /**
     * Needs the full init; after initWithConfig alone this only logs a warning and changes
     * nothing. Otherwise the flag becomes PreLoadManager's enabled state.
     */
    public static void setPrivacyConsent(boolean consent) {
        long startTime = System.currentTimeMillis();
        if (!isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            PreLoadManager.getManager().setEnabled(consent);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }


    /**
     * Builds a signed device report. The device info object gets the current time, then
     * Convert.sign runs over the object holding that time, then the signature field is added, then
     * WpRequestSignerHolder signs the result. Because of this order, the signature input includes
     * the time but not the signature field itself.
     */
    public static String buildReportJson(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject json = DeviceInfoCollector.buildDeviceInfo(context);

        // A JSONException leaves the object with only the fields written before it; the string is
        // still returned.
        try {
            long now = System.currentTimeMillis();
            json.put(StringDecoder.decode(""), now);
            String sign = Convert.sign(json);
            json.put(StringDecoder.decode(""), sign);
            WpRequestSignerHolder.sign(json);
        } catch (JSONException e) {
        }

        String jsonStr = json.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return jsonStr;
    }

    /**
     * Needs the full init. Builds a two-level launch request: an outer object holds one fixed
     * entry plus a nested data object. The data object carries a URL (host, a fixed path and
     * AppInfoHelper's app parameters) and a true flag. The serialized outer object goes to
     * IntentExtras.launch.
     */
    public static void openWebPage(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(""),
                        UrlUtils.getHost() + StringDecoder.decode("") + AppInfoHelper.buildParams(getAppContext()));
                data.put(StringDecoder.decode(""), true);
                params.put(StringDecoder.decode(""), data);
                IntentExtras.launch(activity, params.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Returns the shared UserParams created when the class loads; it is never null and is the same
     * object on every call.
     */
    public static UserParams getManager() {
        long startTime = System.currentTimeMillis();
        UserParams params = manager;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return params;
    }

    /**
     * Keeps the listener for fetchUserInfo's result callbacks and also registers it with the
     * LoginPayApi service. That lookup goes through ServiceLocator, which initLibraries sets up,
     * so call this after a start path.
     */
    public static void setCallback(AuthListener listener) {
        long startTime = System.currentTimeMillis();
        callback = listener;
        ServiceLocator.get(LoginPayApi.class).setCallback(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Sets appContext and runs ConfigSwitcher.init with the debug flag and true. init calls this
     * with false on every call, before its own initialized check.
     */
    public static void initCore(Application context, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        initAdModule(context, isDebug, true);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Full start, main thread only. If a previous call already finished, this returns at once
     * after initCore. Otherwise the steps run in a fixed order: context and config, network and
     * throttle store, the process filter, analytics, config and device info, libraries unless
     * initWithConfig loaded them, ad config, the initialized flag, main-process work, cache
     * expiry, and the pending user ID.
     */
    @MainThread
    public static void init(Application context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        // Runs even on repeat calls, so ConfigSwitcher.init is invoked again every time init is
        // called.
        initCore(context, false);
        if (initialized) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            // In debug builds a non-empty channel must be an integer string. A channel such as
            // "abc" makes parseInt throw NumberFormatException before any state is set; a null or
            // empty channel is skipped.
            if (config.isDebug()) {
                String channel = config.getChannel();
                if (!TextUtils.isEmpty(channel)) {
                    Integer.parseInt(channel);
                }
            }

            Utils.init(context);
            // appContext and appConfig are assigned before the process filter. In an excluded
            // process, getters such as getAppKey and isDebugMode therefore still see this config,
            // even though initialized stays false.
            appContext = context;
            AdLogger.setDebug(config.isDebug());
            appConfig = config;
            NetworkInitializer.init(context, config.getNetworkConfig());
            ThrottleStore.initialize(context);
            SystemClock.currentThreadTimeMillis();
            // In an excluded process init stops here. No libraries or ad config are loaded,
            // initialized stays false, and later gated calls only warn.
            if (!isProcessAllowed(context)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563909L) {
                    System.out.println((endTime - startTime) + "");
                }
            } else {
                bypassHiddenApi();
                showAdWithConfig(context, config);
                ConfigManager2.getInstance().loadFromPrefs();
                DeviceInfo3.init(appContext);
                // initWithConfig sets deferredInitDone before it calls initLibraries, so this
                // check avoids loading the libraries and registering lifecycle callbacks a second
                // time when both start paths are used.
                if (!deferredInitDone) {
                    initLibraries();
                }

                AsyncWorker.getInstance().init(appContext, config);
                // The cached ad config is loaded before AdConfigManager's init, request and
                // refresh calls, which run in that order.
                AdLogReporter.logStateInfo(config);
                AdConfigCache.loadCachedAdConfig();
                AdConfigManager.getInstance().initConfig();
                AdConfigManager.getInstance().requestConfigIfNeeded();
                AdConfigManager.getInstance().refreshIfPending();
                ModuleInitializer.init(appContext);
                // Creates or reuses the ad source manager tied to this config; setAdEnabled later
                // reaches the same manager through getOrCreate.
                AdSourceManager.getOrCreate(config);
                // Set before flushPendingUserId so that setUserId stores the pending ID instead of
                // deferring it again. deferredInitDone is reset because the full start now covers
                // the light one.
                initialized = true;
                deferredInitDone = false;
                // The session report, the process lifecycle observer and initAsync's background
                // work run only in the process whose name equals the package name.
                if (isMainProcess(appContext)) {
                    EventReporter3.getInstance(context).reportSessionInfo();
                    ProcessLifecycleObserver.init();
                    initAsync(context);
                }

                // A negative expire time leaves AdCache untouched; zero or more is cast to int and
                // set as the expiry in minutes.
                if (config.getCacheExpireTime() >= 0) {
                    AdCache.getInstance().setExpireMinutes((int) config.getCacheExpireTime());
                }

                flushPendingUserId();
                PendingAppStore.getInstance().refresh();
                // Debug mode also starts SdkTools and runs PermissionHelper.checkAll against the
                // application.
                if (isDebugMode()) {
                    SdkTools.init(context);
                    PermissionHelper.checkAll(context);
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563909L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        }
    }


    /**
     * Needs the full init; otherwise this only warns. With it, PreLoadManager is started.
     */
    public static void startService() {
        long startTime = System.currentTimeMillis();
        if (!isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            PreLoadManager.getManager().start();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }


    /**
     * bindUserId, setUserKey and setUserToken each change the shared UserParams and return it, so
     * calls can be chained. They have no init check and work before either start path.
     */
    public static UserParams bindUserId(String userId) {
        long startTime = System.currentTimeMillis();
        manager.bindUserId(userId);
        UserParams params = manager;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return params;
    }

    /**
     * True only between initWithConfig on an uninitialized SDK and the end of a later full init,
     * which resets it.
     */
    public static boolean isDeferredInitDone() {
        long startTime = System.currentTimeMillis();
        boolean done = deferredInitDone;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return done;
    }

    /**
     * Forwards the shown activity to ConfigSwitcher without any init check; notifyActivityPaused
     * is the matching pause hook.
     */
    public static void notifyActivityShown(Activity activity) {
        long startTime = System.currentTimeMillis();
        ConfigSwitcher.getInstance().onActivityShown(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = debugEnabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }


    /**
     * Null before any start path or setAppConfig call.
     */
    public static AdConfig3 getAppConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return config;
    }

    /**
     * Works after either start path; opens the account screen through the AccountManager obtained
     * for the given activity.
     */
    @Deprecated
    public static void checkLoginAndOpen(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            AccountManager.getInstance(activity).open(activity);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Forwarded to ConfigSwitcher.show with the caller's listener; there is no init check here.
     */
    public static void showAd(Activity activity, SwitchListener listener) {
        long startTime = System.currentTimeMillis();
        ConfigSwitcher.getInstance().show(activity, listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static ConfigManager2 getConfigHelper() {
        long startTime = System.currentTimeMillis();
        ConfigManager2 helper = ConfigManager2.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return helper;
    }



    /**
     * Asks ConfigManager2 for the config of the given type, which is delivered to the listener.
     */
    public static void addListener(int type, DetailCallback listener) {
        long startTime = System.currentTimeMillis();
        ConfigManager2.getInstance().requestConfig(type, listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }


    /**
     * Counterpart of startService: needs the full init, and stops PreLoadManager.
     */
    public static void stopService() {
        long startTime = System.currentTimeMillis();
        if (!isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            PreLoadManager.getManager().stop();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }


    /**
     * Returns null before the full init and also when ServiceLocator has no AccountFunction;
     * initWithConfig alone is not enough here.
     */
    @Nullable
    public static AccountService getAccountService() {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            AccountFunction service = ServiceLocator.get(AccountFunction.class);
            if (service != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

                return service;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return null;
    }

    /**
     * Sets up the analytics client rather than showing anything. A missing or empty analytics app
     * ID only logs a warning. Otherwise the setup runs on a background thread, so this method
     * returns before the client is initialized.
     */
    public static void showAdWithConfig(Context context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        // A null config is treated the same as an empty app ID.
        String appId = config != null ? config.getAnalyticsAppId() : "";
        if (TextUtils.isEmpty(appId)) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            ThreadUtil.runInBackground(() -> {
                long taskStartTime = System.currentTimeMillis();
                AdLogger.info(null, StringDecoder.decode("") + appId);
                AnalyticsConfig analyticsConfig = new AnalyticsConfig(appId, getChannelName(context));
                // Mode 0, automatic start and tracking off, and logging only in debug mode.
                // Encryption is switched on through the static Analytics setter, not on this
                // config object.
                analyticsConfig.setMode(0);
                analyticsConfig.setAutoStart(false);
                analyticsConfig.setAutoTrack(false);
                analyticsConfig.setLogEnabled(isDebugMode());
                Analytics.setEncryptEnabled(true);
                analyticsConfig.setSyncEnabled(true);
                AnalyticsClient client = Analytics.getClient();
                AnalyticsRegistry.getInstance().register(context, client);
                // When ActivityUtils reports a top activity, it is passed as a third argument;
                // otherwise the two-argument init is used.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null) {
                    client.init(context, analyticsConfig);
                } else {
                    client.init(context, analyticsConfig, topActivity);
                }

                AdLogger.info(null, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - taskStartTime > 1741259563910L) {
                    System.out.println((endTime - taskStartTime) + "");
                }

            });
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Returns an empty string, not null, when no config is set.
     */
    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        if (config != null) {
            String appKey = config.getAppKey();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return appKey;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return "";
        }
    }


    /**
     * Loads shared libraries and process hooks. appConfig must be set before the call, because
     * getLogConfigs is read without a null check; both callers assign it first. Activity tracking,
     * the lifecycle callbacks and page monitoring are set up only in the main process; launch
     * reporting and the rest run in whichever process calls this.
     */
    private static void initLibraries() {
        long startTime = System.currentTimeMillis();
        // Utils is initialized here as well as in init, because initWithConfig reaches this point
        // without calling Utils.init itself.
        Utils.init(appContext);
        MMKV.initialize(appContext);
        if (isDebugMode()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        ServiceLocator.init(appContext);
        LogConfigE[] logConfigs = appConfig.getLogConfigs();
        // A null log config array falls back to SdkTools' defaults; an empty array is passed
        // through as it is.
        if (logConfigs == null) {
            LogConfigE[] defaultConfigs = SdkTools.getDefaultLogConfigs();
            LogConfigManager.getInstance().setConfigs(defaultConfigs);
        } else {
            LogConfigManager.getInstance().setConfigs(logConfigs);
        }

        boolean mainProcess = isMainProcess(appContext);
        if (mainProcess) {
            ActivityTracker.getInstance().init(appContext);
            // Each call adds another registration. init skips this method when initWithConfig has
            // already run it, and initWithConfig skips it once init has finished.
            appContext.registerActivityLifecycleCallbacks(AdSdkManager.getInstance());
            ProcessLifecycleObserver.init();
        }

        // Launch reporting is not limited to the main process.
        EventReporter3.getInstance(appContext).reportLaunch();
        // Page monitoring needs both the main process and the config flag.
        if (mainProcess && appConfig != null && appConfig.isPageMonitorEnabled()) {
            appContext.registerActivityLifecycleCallbacks(new PageMonitor());
        }

        if (appConfig != null) {
            AdLogger.setDebug(appConfig.isDebug());
        }

        DownloadTaskBuilder.init(appContext);
        (new InitTask()).run();
        AdConfigManager.getInstance().initialize();
        AdConfigCache.ensureDeviceId();
        PrivacyConfigLoader.loadPrivacyConfig(appConfig.getPrivacyConfig());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563909L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Resolves the channel in order: the config channel; then, in debug mode, a non-null SdkTools
     * override; then, if still empty and a context is given, ChannelReader; last, a fixed default.
     * For example, a config channel of "" with a context and debug off yields ChannelReader's
     * value; the same call with a null context yields the default.
     */
    public static String getChannelName(Context context) {
        long startTime = System.currentTimeMillis();
        String channel = null;
        if (appConfig != null) {
            channel = appConfig.getChannel();
        }

        if (context != null) {
            if (isDebugMode()) {
                String overrideChannel = SdkTools.getChannelOverride();
                // An override that is empty but not null still replaces the config channel, and
                // the empty check below then sends the lookup to ChannelReader.
                if (overrideChannel != null) {
                    channel = overrideChannel;
                }
            }

            if (TextUtils.isEmpty(channel)) {
                channel = ChannelReader.getChannel(context);
            }
        }

        if (TextUtils.isEmpty(channel)) {
            channel = StringDecoder.decode("");
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return channel;
    }

    /**
     * Returns false before either start path; otherwise asks the AccountManager for appContext.
     */
    @Deprecated
    public static boolean isLoggedInUser() {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return false;
        } else {
            boolean loggedIn = AccountManager.getInstance(appContext).isLoggedIn();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return loggedIn;
        }
    }

    /**
     * Background follow-up run only from the main process after a full init. The startup helper
     * and permission recording run only when their config flags are on, which keeps
     * checkConfigured and ensureConfigured from throwing. Then come the user info fetch, the
     * warmup and a log line with the channel and unique ID.
     */
    private static void initAsync(Application application) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.runInBackground(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (appConfig != null && appConfig.isStartupHelperEnabled()) {
                checkConfigured();
            }

            if (appConfig != null && appConfig.isPermissionRequestEnabled()) {
                ensureConfigured();
            }

            if (appConfig != null) {
                fetchUserInfo();
            }

            // The warmup and the log line run even when no config is set.
            WarmupTask.run();
            Log.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + getChannel() + StringDecoder.decode("") + getUniqueId(application));
            long endTime = System.currentTimeMillis();
            if (endTime - taskStartTime > 1741259563910L) {
                System.out.println((endTime - taskStartTime) + "");
            }

        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563909L) {
            System.out.println((endTime - startTime) + "");
        }

    }


    /**
     * Hands the action to ConfigSwitcher and returns whether it reported the action as handled.
     */
    public static boolean handleAction(SwitchAction action) {
        long startTime = System.currentTimeMillis();
        boolean handled = ConfigSwitcher.getInstance().handle(action);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return handled;
    }

    /**
     * Null until setDeviceToken is called; the value is held only in a static field, so it is gone
     * when the process ends.
     */
    public static String getPendingDeviceToken() {
        long startTime = System.currentTimeMillis();
        String token = deviceToken;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return token;
    }

    /**
     * Works after either start path; opens the SdkTools page for the given activity.
     */
    public static void openPrivacyPage(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            SdkTools.open(activity);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Builds a user info object: the app key, one fixed entry, and the device unique ID in two
     * forms, digested and encoded. appConfig must be set; a null config causes a
     * NullPointerException, which the JSONException catch does not handle.
     */
    public static JSONObject buildUserInfoJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();

        try {
            String deviceId = DeviceInfo3.getUniqueId(appContext);
            json.put(StringDecoder.decode(""),
                    appConfig.getAppKey());
            json.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            try {
                // An empty device ID is written as empty strings rather than digested. If digest
                // or encode fails, the error is printed and the remaining fields are left out.
                String digest = !TextUtils.isEmpty(deviceId) ? DigestUtil.digest(deviceId) : "";
                json.put(StringDecoder.decode(""), digest);
                String encoded = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                json.put(StringDecoder.decode(""), encoded);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return json;
    }

    /**
     * Hands the URL string straight to IntentExtras.launch without any init check.
     */
    public static void openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        IntentExtras.launch(context, url);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Returns a constant built into this class; it does not depend on config or on init state.
     */
    public static int getSdkVersionCode() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return 30944;
    }




    /**
     * Returns the last value passed to setTokenInfo, or null if there was none.
     */
    public static TokenInfo getTokenInfo() {
        long startTime = System.currentTimeMillis();
        TokenInfo info = tokenInfo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return info;
    }


    /**
     * Forwards to AlgStrategyManager.flush without an init check.
     */
    public static void flushLogs() {
        long startTime = System.currentTimeMillis();
        AlgStrategyManager.getInstance().flush();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }



    /**
     * Throws a RuntimeException before the full init, since initWithConfig alone is not enough;
     * otherwise reads the ID from the config.
     */
    public static String getCurrentUserId() {
        long startTime = System.currentTimeMillis();
        checkInitialized();
        String userId = appConfig.getCurrentUserId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return userId;
    }

    /**
     * Returns StringDecoder's result for a fixed input; it reads no state.
     */
    public static String getDefaultString() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return value;
    }

    /**
     * False when no config is set, because getAdMode then reports MODE_LIMITED.
     */
    public static boolean isNormalState() {
        long startTime = System.currentTimeMillis();
        boolean normal = getAdMode() != MODE_LIMITED;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return normal;
    }

    /**
     * Compares the cached current process name with the context's package name. A component
     * declared with its own android:process runs under a different name, so this returns false
     * there. The process name comes from appContext; the argument supplies only the package name.
     */
    public static boolean isMainProcess(Context context) {
        long startTime = System.currentTimeMillis();
        boolean mainProcess = TextUtils.equals(getCurrentProcessName(), context.getPackageName());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return mainProcess;
    }

    public static void registerAdCacheObserver(@Nullable LifecycleOwner owner, @NonNull AdCacheObserver observer) {
        long startTime = System.currentTimeMillis();
        AdCacheMonitor.register(owner, observer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    public static void notifyActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        ConfigSwitcher.getInstance().onActivityPaused(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }


    /**
     * Caches the first non-empty process name; later calls ignore the context argument and return
     * the cache. A null or empty lookup result is retried on the next call.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(processNameCache)) {
            processNameCache = AppInfoHelper.getCurrentProcessName(context);
        }

        String processName = processNameCache;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563909L) {
            System.out.println((endTime - startTime) + "");
        }

        return processName;
    }

    /**
     * Returns BalanceManager's current balance; there is no init check.
     */
    public static BigDecimal getAmount() {
        long startTime = System.currentTimeMillis();
        BalanceManager balanceManager = BalanceManager.getInstance();
        BigDecimal balance = balanceManager.getBalance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return balance;
    }

    /**
     * Replaces any earlier token. The expire time is stored, but hasTokenInfo does not look at it.
     */
    public static void setTokenInfo(String token, long expireTime) {
        long startTime = System.currentTimeMillis();
        tokenInfo = new TokenInfo(token, expireTime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }


    /**
     * Starts the LoginPayApi service with a fixed int argument and the listener; with no init
     * check, ServiceLocator must already be set up.
     */
    public static void initAdSdk(Context context, AuthListener listener) {
        long startTime = System.currentTimeMillis();
        ServiceLocator.get(LoginPayApi.class).start(context, 1, listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Null when ServiceLocator has no UserSession or no user info has been loaded yet.
     */
    public static String getAliUserId2() {
        long startTime = System.currentTimeMillis();
        UserSession userService = ServiceLocator.get(UserSession.class);
        if (userService != null && userService.getUserInfo() != null) {
            String aliUserId = userService.getUserInfo().getAliUserId();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return aliUserId;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return null;
        }
    }

    /**
     * Uses appContext, so before any start path it passes null to getProcessName.
     */
    public static String getCurrentProcessName() {
        long startTime = System.currentTimeMillis();
        String processName = getProcessName(appContext);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563909L) {
            System.out.println((endTime - startTime) + "");
        }

        return processName;
    }

    /**
     * Each fetchUserInfo callback reads this at the time it runs, so a listener set after the
     * request was sent still receives the result.
     */
    public static AuthListener getCallback() {
        long startTime = System.currentTimeMillis();
        AuthListener listener = callback;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return listener;
    }

    /**
     * Prefers the device ID set on the shared UserParams; a null or empty value there falls back
     * to DeviceInfo3.
     */
    public static String getUniqueId(Context context) {
        long startTime = System.currentTimeMillis();
        String uniqueId = getManager().getDeviceId();
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = DeviceInfo3.getUniqueId(context);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return uniqueId;
    }

    public static void removeAdCacheObserver(@NonNull AdCacheObserver observer) {
        long startTime = System.currentTimeMillis();
        AdCacheMonitor.unregister(observer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Returns the privacy state held by ConfigSwitcher, the same source that fetchUserInfo and
     * initWithConfig read.
     */
    public static boolean isPrivacyAgreed() {
        long startTime = System.currentTimeMillis();
        boolean agreed = ConfigSwitcher.getInstance().isPrivacyAgreed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return agreed;
    }

    /**
     * initLibraries initializes ActivityTracker only in the main process.
     */
    public static Activity getTopActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return activity;
    }

    /**
     * Guard for methods that need the full init. It throws a RuntimeException rather than
     * returning a flag, and deferredInitDone does not count.
     */
    private static void checkInitialized() {
        long startTime = System.currentTimeMillis();
        if (!initialized) {
            RuntimeException ex = new RuntimeException(StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
            throw ex;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * The UserSession lookup result is used without a null check, so a missing session ends in a
     * NullPointerException.
     */
    public static void addUserListener(UserInfoCallback listener) {
        long startTime = System.currentTimeMillis();
        ServiceLocator.get(UserSession.class).addUserListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    public static UserParams setUserKey(String key) {
        long startTime = System.currentTimeMillis();
        manager.setUserKey(key);
        UserParams params = manager;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return params;
    }

    /**
     * Needs the full init; then starts the poller that the config holds.
     */
    public static void startPolling() {
        long startTime = System.currentTimeMillis();
        checkInitialized();
        appConfig.getPoller().start();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Needs the full init; passes the resume event to every adapter AdSourceManager holds, in list
     * order.
     */
    public static void notifyActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        checkInitialized();
        List<AdConfig> sources = AdSourceManager.getInstance().getAdapters();
        for (int i = 0; i < sources.size(); i++) {
            sources.get(i).onActivityResumed(activity);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Replaces the config without touching init state; getters that read appConfig see the new
     * value at once.
     */
    public static void setAppConfig(AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        appConfig = config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Before the full init the ID is parked in pendingUserId, each call overwriting the previous
     * one, and init applies it later. After init an empty ID is ignored; any other ID goes to the
     * config copy and to UserIdStore.
     */
    public static void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        if (!initialized) {
            pendingUserId = userId;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            checkInitialized();
            if (TextUtils.isEmpty(userId)) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

            } else {
                if (appConfig != null) {
                    appConfig.setUserId(userId);
                }

                UserIdStore.getInstance(appContext).setUserId(userId);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

            }
        }
    }

    public static boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean init = initialized;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return init;
    }

    /**
     * There is no null check, so calling this before a config is set throws a
     * NullPointerException.
     */
    public static String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = appConfig.getAppId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return appId;
    }

    /**
     * Shows the AuthPayInterface screen with the caller's flag; showAdWithCallback makes the same
     * call with the flag fixed to true.
     */
    public static void showSplash(Activity activity, boolean flag, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        ServiceLocator.get(AuthPayInterface.class).show(activity, flag, authCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Falls back to MODE_LIMITED when no config is set.
     */
    public static int getAdMode() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        int mode = config == null ? MODE_LIMITED : config.getAdMode();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return mode;
    }

    /**
     * Needs the full init; starts an AccountManager login with both arguments null.
     */
    public static void startLogin(Context context) {
        long startTime = System.currentTimeMillis();
        if (!isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            AccountManager.getInstance(context).login(null, null);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }


    /**
     * Reads ConfigManager2's agreement state; there is no init check.
     */
    public static boolean isSplashReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = ConfigManager2.getInstance().isAgreed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return ready;
    }

    /**
     * Falls back to Utils.getApp() while appContext is unset, so callers can get an Application
     * before any start path whenever Utils can supply one.
     */
    public static Application getAppContext() {
        long startTime = System.currentTimeMillis();
        Application application = appContext;
        if (application == null) {
            Application appCtx = Utils.getApp();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
            return appCtx;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
            return application;
        }
    }

    /**
     * Null when no UserSession is registered or it holds no user info yet.
     */
    public static String getUserId() {
        long startTime = System.currentTimeMillis();
        UserSession userService = ServiceLocator.get(UserSession.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                String uid = userInfo.getUserId();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return uid;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return null;
    }


    /**
     * Triggers a fetch only when a UserSession exists and holds no user info yet; a session with
     * cached info is left alone.
     */
    public static void refreshUserInfo() {
        long startTime = System.currentTimeMillis();
        UserSession userService = ServiceLocator.get(UserSession.class);
        if (userService == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            if (userService.getUserInfo() != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

            } else {
                fetchUserInfo();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

            }
        }
    }


    public static UserParams setUserToken(String token) {
        long startTime = System.currentTimeMillis();
        manager.setUserToken(token);
        UserParams params = manager;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return params;
    }

    // 当前进程名命中排除列表时不做初始化
    private static boolean isProcessAllowed(Application context) {
        long startTime = System.currentTimeMillis();
        // Starts as allowed, so a null process name or any exception during the check lets
        // initialization go ahead.
        boolean isAllowed = true;
        try {
            String processName = getCurrentProcessName();
            if (processName != null) {
                // The process name is first rewritten with a fixed replaceAll pattern, then
                // searched for as a substring of a fixed exclusion string; a match blocks
                // initialization.
                String simpleName = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
                if (StringDecoder.decode("").contains(simpleName)) {
                    isAllowed = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return isAllowed;
    }

    /**
     * Needs the full init; reads the version from the config.
     */
    public static int getConfigVersion() {
        long startTime = System.currentTimeMillis();
        checkInitialized();
        int versionCode = appConfig.getConfigVersion();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return versionCode;
    }

    /**
     * Light start, main thread only. It sets the context and, in an allowed process, the config,
     * logging, network and ConfigManager2 prefs, and initializes device info unless SdkState
     * reports it ready. It runs initLibraries once when the full init has not happened, marking
     * deferredInitDone first. Unlike init, it has no early return, so it can run again after a
     * full init, skipping only the library step.
     */
    @MainThread
    public static void initWithConfig(final Application context, AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        // appContext is assigned even when the process turns out to be excluded; appConfig is not.
        appContext = context;
        if (!isProcessAllowed(context)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            appConfig = config;
            AdLogger.setDebug(config.isDebug());
            NetworkInitializer.init(context, config.getNetworkConfig());
            ConfigManager2.getInstance().loadFromPrefs();
            // Skips DeviceInfo3.init when SdkState reports it ready, whereas init calls
            // DeviceInfo3.init without this check.
            if (!SdkState.Flags.isDeviceInfoReady()) {
                DeviceInfo3.init(appContext);
            }
            if (!initialized) {
                // Set before initLibraries so that a later init sees it and skips a second library
                // load.
                deferredInitDone = true;
                initLibraries();
            }

            // Passes ConfigSwitcher's current privacy state to AdLogReporter each time this method
            // runs.
            AdLogReporter.setPrivacyAgreed(ConfigSwitcher.getInstance().isPrivacyAgreed());
            if (isMainProcess(appContext)) {
                // Starts the startup helper only when the config enables it and SdkState says it
                // has not started yet, so checkConfigured's throw cannot be reached from here.
                if (config.isStartupHelperEnabled() && !SdkState.Flags.isStartupHelperStarted()) {
                    checkConfigured();
                }

                // Runs in the main process whatever the startup helper flag is; fetchUserInfo
                // itself decides whether to send a request.
                fetchUserInfo();
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }


    /**
     * Throws an IllegalStateException when the config flag is off, so callers check
     * isStartupHelperEnabled first; appConfig must be non-null. Otherwise starts StartupHelper for
     * appContext, passing a Runnable.
     */
    public static void checkConfigured() {
        long startTime = System.currentTimeMillis();
        if (!appConfig.isStartupHelperEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            throw exception;
        } else {
            StartupHelper.getInstance(appContext).start(appContext, new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    long runEndTime = System.currentTimeMillis();
                    if (runEndTime - runStartTime > 1741259563908L) {
                        System.out.println((runEndTime - runStartTime) + "");
                    }

                }
            });
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Returns the user info's getMustangUserNum value, or 0 when there is no session or no user
     * info.
     */
    public static int getUserLevel() {
        long startTime = System.currentTimeMillis();
        UserSession userService = ServiceLocator.get(UserSession.class);
        if (userService != null) {
            UserInfo userInfo = userService.getUserInfo();
            if (userInfo != null) {
                int userNum = userInfo.getMustangUserNum();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

                return userNum;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return 0;
    }


    public static void showAdWithCallback(Activity activity, AuthCallback authCallback) {
        long startTime = System.currentTimeMillis();
        ServiceLocator.get(AuthPayInterface.class).show(activity, true, authCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    // Android 9 起通过反射放开隐藏 API 访问限制
    private static void bypassHiddenApi() {
        long startTime = System.currentTimeMillis();
        // Below API level 28 nothing is done. From 28 up, two reflective steps run in separate try
        // blocks, so a failure in the first does not skip the second; each failure is only printed
        // and startup carries on.
        if (Build.VERSION.SDK_INT < 28) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            try {
                Class<?> targetClass = Class.forName(StringDecoder.decode(""));
                Constructor<?> constructor = targetClass.getDeclaredConstructor(String.class);
                constructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Class<?> targetClass = Class.forName(StringDecoder.decode(""));
                Method method = targetClass.getDeclaredMethod(StringDecoder.decode(""));
                method.setAccessible(true);
                Object instance = method.invoke(null);
                Field field = targetClass.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                field.setBoolean(instance, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }



    /**
     * False when no config is set. The channel override, MMKV log level, analytics logging and
     * debug tools all depend on this.
     */
    public static boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        if (config == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return false;
        } else {
            boolean debug = config.isDebug();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return debug;
        }
    }

    /**
     * Posts a BusEvent with code 0, wrapping the type and data, on the default EventBus.
     */
    public static void postEvent(String type, String data) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new BusEvent(0, new EventData(type, data)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Unlike the other gated methods, this only warns when the SDK has not started and then
     * carries on. It sets ConfigManager's mode to 0 and asks SessionManager to check access,
     * reporting to the listener.
     */
    public static void requestConsent(Activity activity, StateListener listener) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
        }

        ConfigManager.setMode(0);
        SessionManager.getInstance().checkAccess(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Returns an empty string when no config is set.
     */
    public static String getAppSecret() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        if (config != null) {
            String secret = config.getAppSecret();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return secret;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return "";
        }
    }

    /**
     * Overwrites the stored token; null is accepted and returned later by getPendingDeviceToken.
     */
    public static void setDeviceToken(String token) {
        long startTime = System.currentTimeMillis();
        deviceToken = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * True only when a TokenInfo exists and its token is non-empty; the expire time is not
     * compared with the clock.
     */
    public static boolean hasTokenInfo() {
        long startTime = System.currentTimeMillis();
        TokenInfo info = tokenInfo;
        boolean hasToken = info != null && !TextUtils.isEmpty(info.getToken());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return hasToken;
    }

    /**
     * Stores the application as appContext and passes both flags to ConfigSwitcher.init; initCore
     * always supplies true as the second flag.
     */
    public static void initAdModule(Application application, boolean first, boolean second) {
        long startTime = System.currentTimeMillis();
        appContext = application;

        ConfigSwitcher.getInstance().init(first, second);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Hands the body to Convert.signRequestBody and returns its output unchanged.
     */
    public static String signBody(@NonNull String body) {
        long startTime = System.currentTimeMillis();
        String signed = Convert.signRequestBody(body);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return signed;
    }

    /**
     * Picks one of two fixed strings. The first is returned only when a config exists and disables
     * device info; the second is returned otherwise, including when no config is set.
     */
    public static String getDeviceInfoString() {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        if (config != null && !config.isDeviceInfoEnabled()) {
            String info = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return info;
        } else {
            String info = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return info;
        }
    }


    /**
     * Forwards the type and listener to AdCacheMonitor.notifyChanged.
     */
    public static void notifyAdCacheChanged(int type, AdCacheListener listener) {
        long startTime = System.currentTimeMillis();
        AdCacheMonitor.notifyChanged(type, listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Returns without a request when ConfigSwitcher reports privacy as agreed; otherwise asks
     * UserSession for user info. On success the response is cast to UserInfo, logged twice and
     * passed to the callback. On failure the Volley message is logged and null is passed, so the
     * callback must accept null.
     */
    private static void fetchUserInfo() {
        long startTime = System.currentTimeMillis();
        if (ConfigSwitcher.getInstance().isPrivacyAgreed()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            // ServiceLocator must hold a UserSession here; a missing one ends in a
            // NullPointerException.
            ServiceLocator.get(UserSession.class).requestUserInfo(new CallbackHolder.SuccessListener() {
                public void handleUserInfo(UserInfo info) {
                    long callStartTime = System.currentTimeMillis();
                    AdLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("") + info.toString());
                    AdLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("") + info.toString());
                    if (SdkEntry.getCallback() != null) {
                        SdkEntry.getCallback().onUserInfo(info);
                    }

                    long callEndTime = System.currentTimeMillis();
                    if (callEndTime - callStartTime > 1741259563908L) {
                        System.out.println((callEndTime - callStartTime) + "");
                    }

                }

                @Override
                public void onResponse(Object result) {
                    long callStartTime = System.currentTimeMillis();
                    // The response is cast without a type check, so a result that is not a
                    // UserInfo throws a ClassCastException inside this callback.
                    handleUserInfo((UserInfo) result);
                    long callEndTime = System.currentTimeMillis();
                    if (callEndTime - callStartTime > 1741259563908L) {
                        System.out.println((callEndTime - callStartTime) + "");
                    }

                }
            }, new CallbackHolder.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long callStartTime = System.currentTimeMillis();
                    AdLogger.error(StringDecoder.decode(""),
                            StringDecoder.decode("") + error.getMessage());
                    if (SdkEntry.getCallback() != null) {
                        SdkEntry.getCallback().onUserInfo(null);
                    }

                    long callEndTime = System.currentTimeMillis();
                    if (callEndTime - callStartTime > 1741259563908L) {
                        System.out.println((callEndTime - callStartTime) + "");
                    }

                }
            });
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563909L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    private static final int MODE_FULL = 2;
    private static boolean debugEnabled;
    /**
     * Set by initAdModule, init and initWithConfig; helpers that read it see null before any of
     * those has run.
     */
    private static Application appContext;
    /**
     * Set by init, initWithConfig and setAppConfig; it is null until then, and several getters
     * read it without a check.
     */
    private static AdConfig3 appConfig;
    /**
     * Set only near the end of a successful init in an allowed process; nothing here clears it.
     */
    private static boolean initialized;
    /**
     * True after initWithConfig has loaded libraries ahead of a full init; init resets it to false
     * when it completes.
     */
    private static boolean deferredInitDone;
    private static AuthListener callback;
    private static TokenInfo tokenInfo;
    private static String deviceToken;
    /**
     * Created once at class load and shared by getManager, getUniqueId and the chained setters.
     */
    private static UserParams manager = new UserParams();
    /**
     * The first non-empty process name found by getProcessName.
     */
    private static String processNameCache;
    /**
     * User ID given before the full init; flushPendingUserId applies it and clears it.
     */
    private static String pendingUserId = null;

    /**
     * Private constructor, so all access goes through the static members.
     */
    private SdkEntry() {
    }

    public interface Callback2 {
        void onResult();
    }




    /**
     * When no RequestThrottler is registered, a non-null callback is invoked at once on the
     * calling thread with false, two fixed strings and an empty JSONObject. Otherwise the request
     * goes to RequestThrottler.refresh.
     */
    public static void sendRequest(String request, ApiClient.ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        RequestThrottler apiClient = ServiceLocator.get(RequestThrottler.class);
        if (apiClient == null) {
            if (resultCallback != null) {
                resultCallback.onResult(false,
                        StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            apiClient.refresh(request, resultCallback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Reports the event and its value through the EventReporter3 obtained for appContext.
     */
    public static void recordEvent(String event, long value) {
        long startTime = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportWithDuration(event, value);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Works after either start path. When AccountManager's check reports true, the logout tip
     * activity is started from the activity captured here.
     */
    public static void checkLogout(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            AccountManager.getInstance(activity).checkLogout((loggedOut) -> {
                long lambdaStartTime = System.currentTimeMillis();
                if (loggedOut) {
                    LogoutTipActivity.start(activity);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - lambdaStartTime > 1741259563910L) {
                    System.out.println((endTime - lambdaStartTime) + "");
                }
            });
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Reports a named action through the EventReporter3 obtained for appContext.
     */
    public static void recordAction(String action) {
        long startTime = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).reportName(action);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Works after either start path; forwards the object to EventTracker2.reportObject, the same
     * route that reportPayload uses.
     */
    public static void reportEvent(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            EventTracker2.getInstance().reportObject(json);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Works after either start path; sends the event name with its parameters to EventTracker2.
     */
    public static void reportWithParams(String event, JSONObject params) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            EventTracker2.getInstance().reportEvent(event, params);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Forwards to ConfigManager2.startWaiting; nothing in this class is cleared.
     */
    public static void clearCache() {
        long startTime = System.currentTimeMillis();
        ConfigManager2.getInstance().startWaiting();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Codes 5, 6, 7, 10, 10029 and 10030 are dropped here; every other code and its message go to
     * ConfigManager2.onAction. For example, 10029 returns without a call, while 11 is forwarded.
     */
    public static void reportError(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            ConfigManager2.getInstance().onAction(code, message);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * False when no RequestThrottler is registered; otherwise reports whether it holds a cached
     * token.
     */
    public static boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        RequestThrottler apiClient = ServiceLocator.get(RequestThrottler.class);
        if (apiClient == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return false;
        } else {
            boolean ready = apiClient.hasCachedToken();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return ready;
        }
    }

    /**
     * Passes the mode unchanged to ConfigManager2.setLoadingState.
     */
    public static void setNetworkMode(int mode) {
        long startTime = System.currentTimeMillis();
        ConfigManager2.getInstance().setLoadingState(mode);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Forwards the event and three text fields to AnalyticsReporter.
     */
    public static void sendTrack(String event, String param1, String param2, String param3) {
        long startTime = System.currentTimeMillis();
        AnalyticsReporter.reportTextFields(event, param1, param2, param3);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Works after either start path; reports the data with both callbacks null.
     */
    public static void reportJson(JSONObject jsonData) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            EventTracker2.getInstance().reportWithCallbacks(jsonData, null, null);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Same fallback as sendRequest, but the request goes to RequestThrottler.submit with the type
     * and parameters.
     */
    public static void postEvent(String eventType, String params, ApiClient.ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        RequestThrottler apiClient = ServiceLocator.get(RequestThrottler.class);
        if (apiClient == null) {
            if (resultCallback != null) {
                resultCallback.onResult(false, StringDecoder.decode(""),
                        StringDecoder.decode(""), new JSONObject());
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            apiClient.submit(eventType, params, resultCallback);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Calls EventReporter3.flush2 with false for appContext.
     */
    public static void flushEvents() {
        long startTime = System.currentTimeMillis();
        EventReporter3.getInstance(appContext).flush2(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Null when no RequestThrottler is registered; otherwise returns its cached token.
     */
    public static String getAdToken() {
        long startTime = System.currentTimeMillis();
        RequestThrottler apiClient = ServiceLocator.get(RequestThrottler.class);
        if (apiClient == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return null;
        } else {
            String token = apiClient.getCachedToken();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return token;
        }
    }

    /**
     * Same route as reportEvent: works after either start path and goes to
     * EventTracker2.reportObject.
     */
    public static void reportPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        } else {
            EventTracker2.getInstance().reportObject(payload);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

        }
    }

    /**
     * Returns RequestThrottler's cooldown seconds as reported, or 0 when none is registered.
     */
    public static long getSessionTime() {
        long startTime = System.currentTimeMillis();
        RequestThrottler client = ServiceLocator.get(RequestThrottler.class);
        if (client == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return 0L;
        } else {
            long sessionTime = client.getCooldownSeconds();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
            return sessionTime;
        }
    }

    /**
     * Submits a report for the key to ConfigManager2 together with the callback.
     */
    public static void addEvent(String key, ReportCallback innerBuyListener) {
        long startTime = System.currentTimeMillis();
        ConfigManager2.getInstance().submitReport(key, innerBuyListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Calls ConfigManager2.reportResult with the fixed value 6; no ad is loaded in this method.
     */
    public static void preloadAd() {
        long startTime = System.currentTimeMillis();
        ConfigManager2.getInstance().reportResult(6);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Reads the time that PermissionRequester saved for the key.
     */
    public static long getStoredLong(String key) {
        long startTime = System.currentTimeMillis();
        long value = PermissionRequester.getInstance().getSavedTime(key);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
        return value;
    }

    /**
     * Calls PermissionRequester.saveTimestamp for the key, so the key gets a new saved time
     * instead of being deleted; getStoredLong reads that time back.
     */
    public static void removeKey(String key) {
        long startTime = System.currentTimeMillis();
        PermissionRequester.getInstance().saveTimestamp(key);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

    }

    /**
     * Passes the key and listener to AdSourceManager.initSdk.
     */
    public static void registerListener(String key, ResultListener listener) {
        long startTime = System.currentTimeMillis();
        AdSourceManager.getInstance().initSdk(key, listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Does nothing when no config is set; otherwise gets or creates the AdSourceManager for that
     * config and sets its agreed flag.
     */
    public static void setAdEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = appConfig;
        if (config == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        } else {
            AdSourceManager.getOrCreate(config).setAgreed(enable);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Throws an IllegalStateException when the config disables permission requests; otherwise
     * records the current permission state through PermissionRequester for appContext. appConfig
     * must be non-null.
     */
    public static void ensureConfigured() {
        long startTime = System.currentTimeMillis();
        if (!appConfig.isPermissionRequestEnabled()) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            throw exception;
        } else {
            PermissionRequester.getInstance().recordPermissionState(appContext);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * False before either start path; afterwards returns SessionManager.isBlocked() as it is.
     */
    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        if (!isDeferredInitDone() && !isInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return false;
        } else {
            boolean enabled = SessionManager.getInstance().isBlocked();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563910L) {
                System.out.println((endTime - startTime) + "");
            }

            return enabled;
        }
    }

    /**
     * Like getAccountService: returns null before the full init or when no InnerBuyService is
     * registered.
     */
    public static FunctionInnerBuy getInnerBuyService() {
        long startTime = System.currentTimeMillis();
        if (initialized) {
            InnerBuyService service = ServiceLocator.get(InnerBuyService.class);
            if (service != null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259563910L) {
                    System.out.println((endTime - startTime) + "");
                }

                return service;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563910L) {
            System.out.println((endTime - startTime) + "");
        }

        return null;
    }
}

/*
 * Singleton that fetches user status and detail config from the server, merges concurrent requests
 * into two callback queues and keeps results in PrefsStore2. requestStatus answers from the
 * in-memory token when it has one; otherwise it queues the caller in pendingRequests and runs
 * fetchConfig. requestConfig answers from currentConfig, the offline cache or a logged-out result;
 * otherwise it queues the caller in callbacks and posts a status code to handleStatusCode, which
 * sets storagePermitted or privacyFlag and calls fetchOnStartup. fetchOnStartup proceeds only once
 * foreground, storagePermitted and privacyFlag are all set, and a success marks the day so later
 * calls that day return early. Boolean flags stop overlapping requests, and refreshQueued makes a
 * fetchOnStartup blocked by fetchConfigV2 run again afterwards.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理器。
 *
 * <p>负责拉取服务端下发的用户状态（{@link SettingsConfig}）与详细配置（{@link AccountInfo}），
 * 合并并发请求的回调，并把状态持久化到 {@link PrefsStore2}。</p>
 */
public class ConfigManager2 {

    /** 全局单例实例（懒加载 + 双重校验）。 */
    private static volatile ConfigManager2 instance;

    /** 用户等级。 */
    public int level;

    /** 上报用的缓存管理器（延迟初始化）。 */
    private ReportCache reportCache;

    /** 当前用户是否启用。 */
    private boolean enabled;

    /** refreshConfig() 未能立即拉取时置位，等待条件满足后再拉取。 */
    private boolean deferredFetch;

    /** 置位后 requestConfig() 直接返回 statusCode = -2。 */
    private boolean loggedOut;

    /** 详细配置已加载（配合 lastFetchTime 判断同一天内不重复拉取）。 */
    private boolean pendingSync;

    /** 当前详细配置。 */
    private AccountInfo currentConfig;

    /** fetchConfigV2() 进行中时 fetchOnStartup() 被调用，结束后需要补一次拉取。 */
    private boolean refreshQueued;

    /** 每日刷新的分钟偏移（0-9）。 */
    private int delayOffset;

    /** fetchConfigV2() 正在进行中。 */
    private boolean fetching;

    /** 用户 token。 */
    private String token;

    /** 每日刷新任务已安排（避免重复 postDelayed）。 */
    private boolean scheduled;

    /** 详细配置最后一次加载完成的时间。 */
    private long lastFetchTime;

    /** fetchOnStartup() 正在拉取中。 */
    private boolean loading;

    /** fetchConfig() 正在拉取中。 */
    private boolean syncing;

    /** enabled 的覆盖值（非 null 时优先于 enabled）。 */
    public Boolean enabledOverride;

    /** 服务端下发的强制刷新标记。 */
    public boolean forceRefresh;

    /** fetchConfig() 失败重试计数（只重试一次）。 */
    private int retryCount = 0;

    /** fetchOnStartup() 失败重试计数（只重试一次）。 */
    private int loadCount = 0;

    /** prefs 是否已读入内存（只读一次）。 */
    private boolean initialized = false;

    /**
     * Used by saveUserInfo, together with the previous forceRefresh, to decide whether a new
     * forceRefresh=true runs the reset-or-mark step again.
     */
    private boolean configLoaded = false;

    /** 主线程 Handler：用于延迟调度每日刷新。 */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only by onPrivacyResult(true); refreshConfig and fetchOnStartup both require it.
     */
    private boolean foreground = false;

    /** 权限是否满足。 */
    private boolean storagePermitted = false;

    /**
     * Set by handleStatusCode for codes 3 or 4; refreshConfig and fetchOnStartup both require it.
     */
    private boolean privacyFlag = false;

    /** SharedPreferences 封装实例。 */
    private PrefsStore2 prefs;

    /** 用户状态回调队列。 */
    private List<ConfigCallback> pendingRequests;

    /** 详细配置回调队列。 */
    private List<DetailCallback> callbacks;

    /**
     * 私有构造：判断权限、创建 PrefsStore2、初始化回调队列并读取本地缓存。
     */
    private ConfigManager2() {
        // From Android Q on, the permission check is skipped and storagePermitted is always set;
        // below Q it depends on the runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
                        SdkEntry.getAppContext(),
                        StringDecoder.decode("")
                ) == PackageManager.PERMISSION_GRANTED) {
            storagePermitted = true;
        }

        prefs = new PrefsStore2(SdkEntry.getAppContext(),
                StringDecoder.decode(""));

        // 回调可能在其他线程触发，使用线程安全的列表
        pendingRequests = new CopyOnWriteArrayList<>();
        callbacks = new CopyOnWriteArrayList<>();

        // Runs inside the constructor, so token, enabled, level and the override are in memory
        // before getInstance returns the instance to anyone.
        loadFromPrefs();
    }

    /**
     * 按单例模式获取 ConfigManager2。
     *
     * <p>使用 double-check 保证多线程下只会初始化一次。</p>
     */
    public static ConfigManager2 getInstance() {
        // The unlocked first check skips the lock once the instance exists; volatile makes a fully
        // built instance visible to the second check on other threads.
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) instance = new ConfigManager2();
            }
        }
        return instance;
    }

    /**
     * 获取内存中的 token。
     *
     * @return token 字符串（可能为空）
     */
    public String getToken() {
        return token;
    }

    /**
     * 从 prefs 读取 token/enabled/level/forceRefresh/enabledOverride（只读一次），
     * 并把非空 token 交给全局 AppConfig。
     *
     * <p>enabled 缺省为 true。</p>
     */
    public void loadFromPrefs() {
        // The initialized flag limits the prefs read to the first call. The token hand-off below
        // still runs on every call, so later calls push the current in-memory token to AppConfig
        // again.
        if (!initialized) {
            token = prefs.getString(StringDecoder.decode(""));
            enabled = prefs.getBoolean(StringDecoder.decode(""), true);

            level  = prefs.getInt(StringDecoder.decode(""));
            forceRefresh = prefs.getBoolean(StringDecoder.decode(""));

            // Without a stored value, enabledOverride stays null, so isEnabled falls back to
            // enabled.
            if (prefs.contains(StringDecoder.decode(""))) {
                enabledOverride = prefs.getBoolean(StringDecoder.decode(""));
            }

            initialized = true;
        }

        if (!TextUtils.isEmpty(token)) {
            if (SdkEntry.getAppConfig() != null) {
                SdkEntry.getAppConfig().setUserToken(token);
            }
        }
    }

    /**
     * 判断当前用户是否启用。
     *
     * <p>优先级：
     * <ol>
     *     <li>enabledOverride</li>
     *     <li>enabled</li>
     * </ol>
     * </p>
     *
     * @return true: 已启用
     */
    public boolean isEnabled() {
        if (enabledOverride != null) {
            return enabledOverride;
        }

        return enabled;
    }

    /**
     * 条件满足时拉取详细配置；否则标记 deferredFetch，等待后续再拉取。
     */
    public void refreshConfig() {
        // 已有权限 or 正在加载则不再重复处理。
        if (storagePermitted || loading) {
            return;
        }

        // Fetches only with both flags set. Otherwise deferredFetch records the miss so that
        // handleStatusCode (codes 3/4) or onPrivacyResult(true) can call this again once the
        // missing flag arrives; dispatchCallbacks clears it.
        if (foreground && privacyFlag) {
            fetchConfigV2();
        } else {
            deferredFetch = true;

            if (!foreground) {
                // When not foreground, this only starts LoginService.fetchUserInfo, and its
                // listeners ignore both outcomes.
                ServiceLocator.get(LoginService.class).fetchUserInfo(
                        new CallbackHolder.SuccessListener<UserInfo>() {
                            @Override
                            public void onResponse(UserInfo userInfo) {
                            }
                        },
                        new CallbackHolder.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                            }
                        }
                );
            }
        }
    }

    /**
     * 通过 DeviceReporter.reportCode() 上报结果码。
     *
     * @param code 结果码
     */
    public void reportResult(int code) {
        Application application = SdkEntry.getAppContext();
        if (application == null) {
            return;
        }

        new DeviceReporter(application).reportCode(code);
    }

    /**
     * 上报事件。
     *
     * <p>若当前配置带有非空的 permissions 列表且不包含该 code，则只记录错误，不上报。</p>
     *
     * @param code  结果码（业务定义）
     * @param extra 附加字段（业务定义）
     */
    public void onAction(int code, String extra) {
        Application application = SdkEntry.getAppContext();
        if (application == null) {
            return;
        }

        // The code is filtered only when there is a current config with a non-empty permissions
        // list. A null config or an empty list lets every code through. Example: with permissions
        // ["3","7"], code 5 is logged and dropped, while code 7 is reported.
        if (currentConfig != null) {
            if (currentConfig.permissions != null && !currentConfig.permissions.isEmpty()) {
                // permissions 中存的是字符串形式的 code
                boolean allowed = currentConfig.permissions
                        .contains(String.valueOf(code));

                if (!allowed) {
                    AdLogger.error(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + code + StringDecoder.decode("")
                    );
                    UserOperationLogger.logErrorCode(code, extra, true, false);
                    return;
                }
            }
        }

        new DeviceReporter(application).reportResult(code, extra);
    }

    /**
     * 提交上报，并通过 callback 回传结果。
     *
     * <p>成功/失败都会调用 UserOperationLogger.markReported() 记录结果。</p>
     */
    public void submitReport(String code, ReportCallback callback) {
        Application application = SdkEntry.getAppContext();
        if (application == null) {
            return;
        }

        // Created on the first submit and reused for every later one.
        if (reportCache == null) {
            reportCache = new ReportCache(application);
        }

        reportCache.submit(
                code,
                // success callback
                new CallbackHolder.SuccessListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject object) {
                        UserOperationLogger.markReported(code, true);
                        if (callback != null) {
                            callback.onResult(true, "");
                        }
                    }
                },
                // error callback
                new CallbackHolder.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        UserOperationLogger.markReported(code, false);
                        if (callback != null) {
                            // error.getMessage() can be null and is passed on as it is.
                            callback.onResult(false, error.getMessage());
                        }
                    }
                }
        );
    }

    /**
     * 拉取详细配置。
     *
     * <p>流程：
     * <ol>
     *     <li>正在拉取则返回</li>
     *     <li>同一天内已加载过则返回</li>
     *     <li>foreground、权限、privacyFlag 都满足才拉取；fetchConfigV2() 进行中则排队</li>
     * </ol>
     * </p>
     *
     * <p>第一次失败时重试一次，之后以 statusCode = 500 通知回调。</p>
     */
    public void fetchOnStartup() {
        if (loading) {
            return;
        }

        // After a success, pendingSync and lastFetchTime block further loads on the same day. On a
        // new day the flag is cleared, which also makes requestConfig stop answering straight from
        // currentConfig.
        if (pendingSync) {
            // 用最后一次加载时间判断是否跨天
            boolean sameDay = isSameDay(System.currentTimeMillis(), lastFetchTime);
            if (sameDay) {
                return;
            }
            pendingSync = false;
        }

        // A missing condition returns without recording anything. handleStatusCode and
        // onPrivacyResult call this method again when their flag becomes true.
        if (!foreground) return;
        if (!storagePermitted) return;
        if (!privacyFlag) return;

        if (fetching) {
            // Read by handleLoadResult and by the fetchConfigV2 error path, which call
            // fetchOnStartup once fetching has ended.
            refreshQueued = true;
            return;
        }

        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // Set before the request and cleared in applyAndSave or the error listener. While it is
        // set, both this method and refreshConfig return at once.
        loading = true;

        new ReportManager(SdkEntry.getAppContext().getApplicationContext())
                .uploadAsync(true,
                        new CallbackHolder.SuccessListener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + response);
                                currentConfig = ConfigParser.parseDetailConfig(response);
                                currentConfig.statusCode = 200;
                                recordStatus(StringDecoder.decode(""),
                                        currentConfig.token,
                                        currentConfig.enabled,
                                        currentConfig.level,
                                        currentConfig.forceRefresh);

                                LocationProvider.getInstance().load(SdkEntry.getAppContext().getApplicationContext(), new LocationUpdatedCallback() {
                                    @Override
                                    public void onLoaded(String formatted) {
                                        if (!TextUtils.isEmpty(formatted)) {
                                            // A non-empty location string forces enabled to true
                                            // before anything is saved.
                                            currentConfig.enabled = true;
                                        }
                                        if (SdkEntry.getAppConfig().getSyncService() != null) {
                                            SdkEntry.getAppConfig().getSyncService().sync(currentConfig,
                                                    new AdStyle.BoolCallback() {
                                                        @Override
                                                        public void onSaved(boolean val) {
                                                            // The sync result is stored on the config and passed
                                                            // as enabledVal, so it becomes enabledOverride and
                                                            // is persisted by applyAndSave.
                                                            currentConfig.saved = val;
                                                            ThreadUtil.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    applyAndSave(currentConfig, val);
                                                                }
                                                            });
                                                        }
                                                    }
                                            );
                                        } else {
                                            applyAndSave(currentConfig, null);
                                        }
                                        // Runs right after the sync request is started, without
                                        // waiting for onSaved.
                                        UserOperationLogger.logErrorDetails(currentConfig, formatted);
                                    }
                                });
                            }
                        },
                        new CallbackHolder.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                AdLogger.error(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + error.getMessage());
                                recordEvent(
                                        StringDecoder.decode(""),
                                        error.getMessage());
                                // Cleared before the retry so the recursive call is not stopped by
                                // the loading guard.
                                loading = false;

                                // Only a failure while loadCount is still zero retries. Because
                                // loadCount is only ever incremented, every later failure sends
                                // statusCode 500 to the detail callbacks and empties that queue.
                                if (loadCount == 0) {
                                    loadCount++;
                                    AdLogger.error(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    fetchOnStartup();
                                } else {
                                    AccountInfo config = new AccountInfo();
                                    config.statusCode = 500;
                                    notifyListeners(config);
                                }
                            }
                        }
                );
    }

    /**
     * 通过 DeviceReporter.uploadDeviceInfo() 拉取用户状态（{@link SettingsConfig}）。
     *
     * <p>第一次失败时重试一次，之后以 statusCode = 500 通知回调。</p>
     */
    private void fetchConfig() {
        // While a request is in flight, further requestStatus callers are only queued and then
        // share this single result.
        if (syncing) return;
        syncing = true;

        new DeviceReporter(SdkEntry.getAppContext().getApplicationContext())
                .uploadDeviceInfo(new CallbackHolder.SuccessListener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        AdLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") + response);

                        SettingsConfig settings = ConfigParser.parseSettings(response);
                        settings.statusCode = 200;

                        recordStatus(StringDecoder.decode(""),
                                settings.token, settings.enabled,
                                settings.level, settings.forceRefresh);

                        // With location disabled, the status is delivered at once; otherwise a
                        // non-empty location string first forces enabled to true.
                        if (!SdkEntry.getAppConfig().isLocationEnabled()) {
                            deliverResult(settings);
                        } else {
                            LocationProvider.getInstance().load(SdkEntry.getAppContext().getApplicationContext(), new LocationUpdatedCallback() {
                                @Override
                                public void onLoaded(String formatted) {
                                    if (!TextUtils.isEmpty(formatted)) {
                                        settings.enabled = true;
                                    }
                                    deliverResult(settings);
                                }
                            });
                        }
                    }
                }, new CallbackHolder.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        AdLogger.error(StringDecoder.decode(""),
                                StringDecoder.decode("") + error.getMessage());
                        recordEvent(StringDecoder.decode(""),
                                error.getMessage());

                        if (retryCount == 0) {
                            retryCount++;
                            AdLogger.error(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            // Cleared before the retry so the recursive call passes the syncing
                            // guard. On the final failure it is cleared only after the callbacks
                            // have run.
                            syncing = false;
                            fetchConfig();
                        } else {
                            SettingsConfig settings = new SettingsConfig();
                            settings.statusCode = 500;
                            dispatchCallbacks(settings);
                            syncing = false;
                        }
                    }
                });
    }

    /**
     * 通过 ReportManager 拉取详细配置。
     *
     * <p>成功由 {@link ConfigLoadCallback} 处理；失败以 statusCode = 500 通知用户状态回调，
     * 若期间有排队的 fetchOnStartup() 则补一次。</p>
     */
    private void fetchConfigV2() {
        // Cleared by handleLoadResult on success or by the error listener below.
        if (fetching) return;

        fetching = true;

        new ReportManager(SdkEntry.getAppContext().getApplicationContext())
                .uploadAsync(false,
                        new ConfigLoadCallback(ConfigManager2.this),
                        new CallbackHolder.ErrorListener() {
                            @Override
                            public void onError(VolleyError error) {
                                AdLogger.error(StringDecoder.decode(""),
                                        StringDecoder.decode("") + error.getMessage());
                                recordEvent(StringDecoder.decode(""),
                                        error.getMessage());

                                // A failure answers only the user-status queue (pendingRequests)
                                // with 500; the detail callbacks stay queued.
                                SettingsConfig settings = new SettingsConfig();
                                settings.statusCode = 500;
                                dispatchCallbacks(settings);
                                fetching = false;

                                if (refreshQueued) {
                                    fetchOnStartup();
                                }
                            }
                        });
    }

    /**
     * 把拉取到的状态字段组装成 JSON 交给 EventReporter 上报。
     */
    void recordStatus(String event, String token, boolean enabled, int level, boolean forceRefresh) {
        JSONObject json = new JSONObject();
        // A JSONException stops the remaining puts, but the event is still enqueued with the
        // fields added before it.
        try {
            json.put(StringDecoder.decode(""), event);
            json.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), token);
            json.put(StringDecoder.decode(""), enabled);
            json.put(StringDecoder.decode(""),
                    level);
            json.put(StringDecoder.decode(""), forceRefresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + json.toString());
        EventReporter3.getInstance(SdkEntry.getAppContext()).enqueueEvent(StringDecoder.decode(""), json);
    }

    /**
     * 更新内存中的 token/enabled/level/forceRefresh/enabledOverride，
     * 并根据 save 参数决定是否写入 prefs。
     *
     * @param enabledVal enabledOverride 的新值（为 null 时不写入 prefs）
     */
    private void saveUserInfo(String token,
                              boolean settingEnabled,
                              int level,
                              boolean forceRefresh,
                              boolean save,
                              Boolean enabledVal) {

        this.token = token;
        this.enabled = settingEnabled;
        this.level = level;

        // Worked cases when the new forceRefresh is true. If the previous value was false and
        // privacy is agreed, configLoaded becomes true, so the next true runs this step again. If
        // privacy is not agreed, AdConfigManager is reset and configLoaded goes false, so a
        // following true with the previous value already true skips the step.
        if (forceRefresh) {
            if (!this.forceRefresh || configLoaded) {
                if (!SdkEntry.isPrivacyAgreed()) {
                    AdConfigManager.getInstance().reset();
                    configLoaded = false;
                } else {
                    configLoaded = true;
                }
            }
        }
        this.forceRefresh = forceRefresh;
        // The in-memory override is replaced even with null, which clears it. The prefs below keep
        // any earlier stored override when enabledVal is null.
        this.enabledOverride = enabledVal;

        if (!TextUtils.isEmpty(token)) {
            if (SdkEntry.getAppConfig() != null) {
                SdkEntry.getAppConfig().setUserToken(token);
            }
        }

        // With save false (applyResultFor, or handleLoadResult when enabled), the values change in
        // memory only.
        if (save) {
            // An empty token is not written, so the previously stored token survives.
            if (!TextUtils.isEmpty(token)) {
                prefs.putString(StringDecoder.decode(""),
                        token);
            }
            prefs.putBoolean(StringDecoder.decode(""), settingEnabled);
            prefs.putInt(StringDecoder.decode(""), level);
            prefs.putBoolean(StringDecoder.decode(""), forceRefresh);

            if (enabledVal != null) {
                prefs.putBoolean(StringDecoder.decode(""), enabledVal);
            }
        }
    }

    /**
     * 处理状态码。
     *
     * <ul>
     *     <li>1/2：置位 storagePermitted 并触发 fetchOnStartup()（只处理一次）</li>
     *     <li>3/4：置位 privacyFlag，必要时补做 refreshConfig()，并触发 fetchOnStartup()（只处理一次）</li>
     * </ul>
     */
    private void handleStatusCode(int statusCode) {
        // Codes other than 1 to 4 are ignored.
        switch (statusCode) {
            case 1:
            case 2:
                // Each flag is handled once; a repeated 1/2 or 3/4 does nothing once its flag is
                // set.
                if (!storagePermitted) {
                    storagePermitted = true;
                    fetchOnStartup();
                }
                break;
            case 3:
            case 4:
                if (!privacyFlag) {
                    privacyFlag = true;
                    // Reruns a refreshConfig that was deferred only for lack of privacyFlag, that
                    // is, when foreground is already set.
                    if (deferredFetch && foreground) {
                        refreshConfig();
                    }
                    fetchOnStartup();
                }
                break;
        }
    }

    /**
     * 返回当前详细配置。
     */
    public AccountInfo getCurrentConfig() {
        return currentConfig;
    }

    /**
     * fetchConfigV2() 成功后的处理：保存状态、通知用户状态回调，
     * 若期间有排队的 fetchOnStartup() 则补一次。
     */
    void handleLoadResult(AccountInfo result, Boolean enabledVal) {
        // enabledVal is the sync service's saved flag, or null when there is no sync service.
        SessionManager.getInstance().handleUserInfoResponse(result);
        markConfigLoaded();

        // 仅在未启用时写入 prefs
        saveUserInfo(result.token,
                result.enabled,
                result.level,
                result.forceRefresh,
                !result.enabled,
                enabledVal);

        TimerConfig timerConfig = result.timerConfig;

        LoginService service = ServiceLocator.get(LoginService.class);
        if (service != null) {
            // The timeout is applied only when both the LoginService and a timer config are
            // present.
            if (timerConfig != null) {
                service.setTimeout(timerConfig.duration);
            }
        }

        // AccountInfo is accepted as a SettingsConfig, so it is a subtype; the user-status queue,
        // not the detail queue, receives it.
        dispatchCallbacks(result);

        // fetching is cleared only after the callbacks have run, and a queued fetchOnStartup then
        // retries with the same guards as before.
        fetching = false;
        if (refreshQueued) {
            AdLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            fetchOnStartup();
        }
    }

    /** 未启用时初始化默认适配器。 */
    private void maybeStartService() {
        // In applyAndSave this runs after saveUserInfo, so isEnabled sees the values and override
        // that were just saved.
        if (isEnabled()) {
            return;
        }

        if (SdkEntry.getAppConfig() != null) {
            AdSourceManager.getOrCreate(SdkEntry.getAppConfig()).initDefaultAdapters();
        }
    }

    /**
     * 添加一个详细配置回调（callbacks 队列）。
     */
    private void addCallbackInternal(DetailCallback callback) {
        // A null callback is ignored; adding the same callback twice makes it receive two onResult
        // calls.
        if (callback == null) return;
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        callbacks.add(callback);
    }

    /**
     * 把用户状态传递给所有 pendingRequests 回调，并清空队列。
     */
    private void dispatchCallbacks(SettingsConfig settings) {
        // Any result delivered to the status queue ends the wait that refreshConfig recorded.
        deferredFetch = false;
        if (pendingRequests != null) {
            // Iteration over the CopyOnWriteArrayList walks a snapshot, so a callback can add to
            // the list without disturbing the loop.
            for (ConfigCallback r : pendingRequests) {
                r.onResult(settings);
            }
            pendingRequests.clear();
        }
    }

    /**
     * Load settings from SharedPreferences.
     */
    private AccountInfo loadFromPrefsConfig() {
        // Any read or parse failure gives null, which requestConfig turns into statusCode -1.
        try {
            String json = prefs.getString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, AccountInfo.class);
            }
        } catch (Exception e) {
            // Ignore, return null
        }
        return null;
    }

    /** 有同步服务时先同步再应用，否则直接应用。 */
    private void deliverResult(SettingsConfig settings) {
        if (SdkEntry.getAppConfig().getSyncService() != null) {
            // The sync answer comes back through StatusCallback and StatusRunnable, which call
            // applyResultFor with the saved flag as enabledVal.
            SdkEntry.getAppConfig().getSyncService().sync(settings, new StatusCallback(this, settings));
        } else {
            applyResultFor(settings, null);
        }
    }

    /** 应用用户状态（不写 prefs）并通知回调。 */
    void applyResultFor(SettingsConfig settings, Boolean enabledVal) {
        // Status fetches update memory only and are never persisted here.
        saveUserInfo(settings.token,
                settings.enabled,
                settings.level,
                settings.forceRefresh,
                false,
                enabledVal);
        ExtraConfigHolder.update(settings.extraConfig);
        dispatchCallbacks(settings);
        // syncing is cleared last, after the callbacks, so a requestStatus issued from a callback
        // queues and starts a new fetch.
        syncing = false;
    }

    /**
     * 传递详细配置到所有回调方法。
     */
    private void notifyListeners(AccountInfo result) {
        if (callbacks != null) {
            for (DetailCallback r : callbacks) {
                r.onResult(result);
            }
            callbacks.clear();
        }
    }

    /** 按日期格式判断两个时间戳是否为同一天。 */
    private boolean isSameDay(long t1, long t2) {
        // A fresh formatter is made on each call, because SimpleDateFormat instances should not be
        // shared across threads. Both timestamps are formatted in the default time zone and
        // compared as strings.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String d1 = sdf.format(t1);
        String d2 = sdf.format(t2);
        return d1.equals(d2);
    }

    /** 应用 fetchOnStartup() 拉取到的详细配置：保存、通知回调并持久化。 */
    private void applyAndSave(AccountInfo settings, Boolean enabledVal) {
        // Marks the day before anything else, so detail callbacks notified below and any
        // requestConfig issued from them are answered from currentConfig, and fetchOnStartup
        // returns for the rest of the day.
        getInstance().startWaiting();
        SessionManager.getInstance().handleUserInfoResponse(settings);

        // Unlike the other two paths, this one always persists the values.
        saveUserInfo(settings.token,
                settings.enabled,
                settings.level,
                settings.forceRefresh,
                true,
                enabledVal);

        markConfigLoaded();

        TimerConfig timerConfig = settings.timerConfig;
        LoginService service = ServiceLocator.get(LoginService.class);
        if (service != null) {
            if (timerConfig != null) {
                service.setTimeout(timerConfig.duration);
            }
        }

        // The callbacks run before loading is cleared, so a fetchOnStartup from a callback returns
        // at once.
        notifyListeners(settings);
        loading = false;
        maybeStartService();
        uploadStatus(settings);
    }

    /** 在 prefs 中写入已加载标记。 */
    private void markConfigLoaded() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * 把最新 AccountInfo 以 JSON 写入 prefs，供网络不可用时读取。
     */
    private void uploadStatus(AccountInfo result) {
        // The AccountInfo is serialized with fastjson inside a task handed to ThreadUtil.execute,
        // and the task holds the captured result.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                prefs.putString(StringDecoder.decode(""),
                        JSON.toJSONString(result));
            }
        });
    }

    /** 记录详细配置已加载及加载时间，用于同一天内不重复拉取。 */
    public void startWaiting() {
        pendingSync = true;
        lastFetchTime = System.currentTimeMillis();
    }

    /** 请求用户状态：有 token 时直接用内存状态回调，否则加入队列并拉取。 */
    public void requestStatus(ConfigCallback callback) {
        // 如果本地已经有 token：直接用缓存状态回调
        if (!TextUtils.isEmpty(token)) {
            // With a token in memory, the caller is answered at once from memory and nothing is
            // queued. enabledOverride is not applied here, only the raw enabled value.
            SettingsConfig settings = new SettingsConfig();
            settings.statusCode = 200;
            settings.token = token;
            settings.enabled = enabled;
            settings.level = level;
            settings.forceRefresh = forceRefresh;
            callback.onResult(settings);
            return;
        }

        // Offline callers get statusCode -1 at once and are not queued.
        if (!DeviceInfo3.isNetworkConnected(SdkEntry.getAppContext().getApplicationContext())) {
            SettingsConfig settings = new SettingsConfig();
            settings.statusCode = -1;
            callback.onResult(settings);
            return;
        }

        // 无缓存：加入 pending 队列，并调用 fetchConfig() 拉取服务端
        addRequest(callback);
        // If a fetch is already running, this call does nothing, and the callback just queued
        // receives that fetch's result.
        fetchConfig();
    }

    /** 把回调加入用户状态回调队列。 */
    private void addRequest(ConfigCallback callback) {
        if (callback == null) return;

        if (pendingRequests == null) {
            pendingRequests = new ArrayList<>();
        }

        pendingRequests.add(callback);
    }

    /** 读取本地持久化的布尔标记（缺省 false）。 */
    public boolean isAgreed() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /** 把事件名和错误信息组装成 JSON 交给 EventReporter 上报。 */
    private void recordEvent(String code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), code);
            // A null message is replaced by a default so the field is always present.
            msg = msg == null ? StringDecoder.decode("") : msg;
            json.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + json.toString());
        EventReporter3.getInstance(SdkEntry.getAppContext()).enqueueEvent(StringDecoder.decode(""), json);
    }

    private void onDailyRefresh() {
        // Cleared first so that a later scheduleDailyRefresh in the midnight window can post
        // again.
        scheduled = false;
        fetchOnStartup();
    }

    /**
     * 请求详细配置：已加载则直接回调；无网时回退到本地缓存（无缓存则 statusCode = -1）；
     * loggedOut 时回调 statusCode = -2；否则加入队列并处理状态码。
     */
    public void requestConfig(int FLAG, DetailCallback callback) {
        // The checks run in order: a day-loaded config comes first, even offline, then the offline
        // cache, then the logged-out state, and only then is the caller queued.
        if (pendingSync) {
            callback.onResult(currentConfig);
            return;
        }

        if (!DeviceInfo3.isNetworkConnected(SdkEntry.getAppContext().getApplicationContext())) {
            AccountInfo cached = loadFromPrefsConfig();
            if (cached == null) {
                cached = new AccountInfo();
                cached.statusCode = -1;
            }
            callback.onResult(cached);
            return;
        }

        // Only onPrivacyResult writes loggedOut, and it only ever sets it to true.
        if (loggedOut) {
            AccountInfo config1 = new AccountInfo();
            config1.statusCode = -2;
            callback.onResult(config1);
            return;
        }

        addCallbackInternal(callback);
        // Runs after the callback is queued, so a fetch started by the status code has a listener
        // waiting.
        setLoadingState(FLAG);
    }

    /**
     * agreed 为 true 时置位 foreground 并尝试拉取；否则置位 loggedOut，
     * 并以 statusCode = -2 通知两个回调队列。
     */
    public void onPrivacyResult(boolean agreed) {
        if (agreed) {
            foreground = true;
            // Reruns a refreshConfig that was deferred only because foreground was missing.
            if (deferredFetch && privacyFlag) {
                refreshConfig();
            }
            fetchOnStartup();
        } else {
            // Both queues receive statusCode -2 and are emptied, and every later requestConfig
            // that gets this far is answered with -2.
            loggedOut = true;

            SettingsConfig settings = new SettingsConfig();
            settings.statusCode = -2;
            dispatchCallbacks(settings);

            AccountInfo config = new AccountInfo();
            config.statusCode = -2;
            notifyListeners(config);
        }
    }

    /**
     * 每日刷新：00:00-00:10 之间按 delayOffset 分钟延迟执行，其余时间直接拉取。
     */
    public void scheduleDailyRefresh() {
        if (pendingSync && isSameDay(System.currentTimeMillis(), lastFetchTime)) {
            return;
        }

        // The delayed path applies only from 00:00 through 00:10, minute 10 included; at any other
        // time the fetch is attempted at once.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (scheduled) {
                    AdLogger.error(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    return;
                }
                // The offset is derived once from the device id's hash; abs of the value % 10
                // gives 0 to 9. A result of 0 is computed again on the next call and gives 0
                // again.
                if (delayOffset == 0) {
                    delayOffset = Math.abs(DeviceInfo3.getUniqueId(SdkEntry.getAppContext())
                            .hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int offset = delayOffset;
                long delay = 0L;
                long computed;
                // Example: with offset 7 at 00:03 the delay is (7-3)*60000 = 240000 ms, while
                // offset 2 at 00:05 runs at once with delay 0. The seconds value is only logged.
                if (offset < minute) {
                    computed = 0L;
                } else {
                    computed = (offset - minute) * 60L * 1000L;
                }
                // computed is never negative here, so delay always equals computed.
                if (computed >= 0L) {
                    delay = computed;
                }
                AdLogger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + minute + StringDecoder.decode("") + second);
                AdLogger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + delay);
                mainHandler.postDelayed(() -> onDailyRefresh(), delay);
                // Blocks further posts until onDailyRefresh clears the flag.
                scheduled = true;
                return;
            }
        }
        fetchOnStartup();
    }

    /**
     * 在 ThreadUtil.post() 中处理状态码。
     */
    public void setLoadingState(int FLAG) {
        // handleStatusCode runs later through ThreadUtil.post, so requestConfig returns before the
        // flags change.
        ThreadUtil.post(() -> handleStatusCode(FLAG));
    }
}

/*
 * Keeps one process-wide registry of ad network adapters, built once by getOrCreate and read
 * afterwards through getInstance. Construction fills the adapter map from the app ids in the given
 * config, from the entries of AdSourceRegistry and from classes handed to registerAdapter. Each
 * adapter is resolved by findOrCreateAdapter, which tries a registered class first, then a
 * registry entry, then a placeholder. Names that produced a real adapter are recorded upper-cased
 * in loadedNames, which initAllFromConfig checks before adding sources from the ID configs held by
 * AdSourceConfigManager. Callers then start single adapters with initSdk or loadAdapter, and
 * setAgreed pushes the agreement flag to every adapter in the map.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Advertisement Platform Management Center
 */
public class AdSourceManager {

    /**
     * Set once by getOrCreate; getInstance throws until then.
     */
    private static AdSourceManager instance;
    /**
     * Upper-cased names of sources that produced a real adapter; read back through getLoadedNames.
     */
    private Set<String> loadedNames;
    /**
     * Sources pre-initialised by initDefaultAdapters.
     */
    private final String[] defaultSourceNames = {StringDecoder.decode("")};
    /**
     * Adapter per source name: keyed by the name passed to addAdapter, or by the adapter's own
     * getName() when filled by loadRegisteredAdapter.
     */
    private Map<String, AdConfig> adapters;
    private AdConfig3 config;
    /**
     * Guards initDefaultAdapters so its pre-init pass runs at most once per instance.
     */
    private boolean initialized = false;

    /**
     * Static, so classes registered before the singleton exists are picked up by the constructor's
     * last loop.
     */
    private static final Map<String, Class<? extends AdConfig>> adapterClasses = new HashMap<>();
    private static final Map<String, AdVersionSpec> platformConfigs = new HashMap<>();

    /**
     * Order matters: registerBuiltInAdapters creates the map every later addAdapter writes into.
     * The final loop passes no required values, so anyEmpty is false and every registered class
     * gets an attempt.
     */
    private AdSourceManager(AdConfig3 config) {
        this.config = config;
        this.loadedNames = new HashSet<>();
        registerBuiltInAdapters();
        // Second pass over the registry: names already in loadedNames (compared upper-cased) go to
        // the error-log branch instead of being added again.
        registerSdkAdapters();
        for (String platform : adapterClasses.keySet()) addAdapter(platform);
    }

    /**
     * Fails with a RuntimeException until getOrCreate has built the instance.
     */
    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * Stores whatever findOrCreateAdapter returns, placeholder included, so getAdapter finds an
     * entry even for unknown names; only the return value tells a real adapter from a placeholder.
     */
    private boolean createAdapter(String str) {
        AdConfig adConfig = findOrCreateAdapter(str);
        adapters.put(str, adConfig);
        return !(adConfig instanceof PlatformPlaceholder);
    }

    /**
     * Adds one adapter per registry entry whose name is non-empty and not yet loaded; the name is
     * upper-cased for the check because loadedNames holds upper-case names. Entries with an empty
     * name are logged with their class name.
     */
    private void registerSdkAdapters() {
        for (AdItem item : AdSourceRegistry.getAll()) {
            String sdkName = item.getName();
            if (!TextUtils.isEmpty(sdkName)) {
                if (!loadedNames.contains(sdkName.toUpperCase())) {
                    addAdapter(sdkName, StringDecoder.decode(""));
                } else {
                    AdLogger.error(StringDecoder.decode(""), "");
                }
            } else {
                AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + item.getClass().getCanonicalName() + StringDecoder.decode(""));
            }
        }
    }

    private void instantiateAdapter(String str, Class<? extends AdConfig> cls) {
        AdConfig instance;
        try {
            instance = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
        if (instance != null) {
            adapters.put(instance.getName(), instance);
            loadedNames.add(str.toUpperCase());
        }
    }

    /**
     * A null listener is allowed and means nobody is told of the result.
     */
    private void notifyListener(ResultListener listener, boolean success, String message) {
        if (listener == null) {
            return;
        }
        listener.onResult(success, message);
    }

    /**
     * Returns false without touching the map when any required value is empty, e.g.
     * addAdapter(name, id, "") gives anyEmpty true. Only a non-placeholder result is recorded in
     * loadedNames, after checkVersion, which returns true or throws.
     */
    private boolean addAdapter(String sdkName, String... strArr) {
        if (anyEmpty(strArr)) {
            return false;
        }
        boolean added = createAdapter(sdkName);
        if (added && checkVersion(sdkName)) {
            loadedNames.add(sdkName.toUpperCase());
        }
        return added;
    }

    /**
     * A reused map is cleared first, so a repeat call rebuilds every entry.
     */
    private void registerBuiltInAdapters() {
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        // Each call passes the app id, and the key where a network needs one, from config; a
        // network whose values are blank is left out of the map.
        addAdapter(StringDecoder.decode(""), config.getFirstAppId());
        addAdapter(StringDecoder.decode(""), config.getSecondAppId());
        addAdapter(StringDecoder.decode(""), config.getThirdAppId());
        addAdapter(StringDecoder.decode(""), config.getFourthAppId(), config.getFourthAppKey());
        addAdapter(StringDecoder.decode(""), config.getFifthAppId());
        addAdapter(StringDecoder.decode(""), config.getSixthAppId(), config.getSixthAppKey());
        addAdapter(StringDecoder.decode(""), config.getSeventhAppId());
        addAdapter(StringDecoder.decode(""), config.getEighthAppId());
        addAdapter(StringDecoder.decode(""), config.getNinthAppId());
        addAdapter(StringDecoder.decode(""), config.getTenthAppId(), config.getTenthAppKey());
        addAdapter(StringDecoder.decode(""), config.getEleventhAppId());
        addAdapter(StringDecoder.decode(""), config.getTwelfthAppId());
        addAdapter(StringDecoder.decode(""), StringDecoder.decode(""));
        addAdapter(StringDecoder.decode(""), config.getFourteenthAppId());
        addAdapter(StringDecoder.decode(""), config.getFifteenthAppId());
        addAdapter(StringDecoder.decode(""), config.getSixteenthAppId(), config.getSixteenthAppKey());
        addAdapter(StringDecoder.decode(""), config.getSeventeenthAppId());
        addAdapter(StringDecoder.decode(""), config.getEighteenthAppId());
        addAdapter(StringDecoder.decode(""), config.getNineteenthAppId(), config.getNineteenthAppKey());
        // Default sources are pre-initialised here only when app config exists and privacy is
        // agreed; otherwise initDefaultAdapters must be called later.
        if (canLoadAds()) {
            initDefaultAdapters();
        }
        registerSdkAdapters();
    }

    /**
     * Requires a class registered under str, else IllegalArgumentException; blank params are
     * logged and nothing is added. Unlike addAdapter, the map key is the adapter's getName(), and
     * loadedNames is updated without a version check.
     */
    private void loadRegisteredAdapter(String str, String... strArr) {
        Class<? extends AdConfig> cls = adapterClasses.get(str);
        if (cls == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (anyEmpty(strArr)) {
            AdLogger.error(null, StringDecoder.decode("") + cls.getSimpleName() + StringDecoder.decode(""));
            return;
        }
        AdConfig adapter = null;
        try {
            adapter = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            AdLogger.error(null, cls.getSimpleName() + StringDecoder.decode(""));
        }
        if (adapter != null) {
            adapters.put(adapter.getName(), adapter);
            loadedNames.add(str.toUpperCase());
            AdLogger.info(null, StringDecoder.decode("") + adapter.getClass().getSimpleName());
        }
    }

    // True when at least one of the given parameters is empty
    private boolean anyEmpty(String... strArr) {
        // No values at all counts as nothing empty, so callers without required params go ahead.
        if (strArr == null || strArr.length == 0) {
            return false;
        }
        for (String str : strArr) {
            if (TextUtils.isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static bridge the init callback in initSdk uses to reach the private notifyListener.
     */
    public static void dispatchResult(AdSourceManager manager, ResultListener listener, boolean success, String message) {
        manager.notifyListener(listener, success, message);
    }

    /**
     * Null specs and blank names are ignored; a later spec with the same name replaces the earlier
     * one.
     */
    public static void registerPlatformConfig(AdVersionSpec platformConfig) {
        if (platformConfig == null || TextUtils.isEmpty(platformConfig.platformName)) {
            return;
        }
        platformConfigs.put(platformConfig.platformName, platformConfig);
    }

    /**
     * Both the app config and the user's privacy agreement are needed before any default adapter
     * may pre-initialise.
     */
    private boolean canLoadAds() {
        if (SdkEntry.getAppConfig() == null) {
            return false;
        }
        if (!SdkEntry.isPrivacyAgreed()) {
            return false;
        }
        return true;
    }

    // In debug mode, fails fast when the bundled platform SDK is older than required
    private boolean checkVersion(String platform) {
        // Outside debug mode no check is made. Example: a local code of 3 against a required code
        // of 5 throws with the required version name; a missing local record passes.
        if (SdkEntry.isDebugMode()) {
            AdVersionRegistry.AdVersionInfo local = AdVersionRegistry.loadVersionInfo(platform);
            AdVersionRegistry.AdVersionInfo required = AdVersionRegistry.lookupVersionInfo(platform);
            if (local != null && local.getCode() < required.getCode()) {
                throw new RuntimeException(StringDecoder.decode("") + platform + StringDecoder.decode("") + required.getName());
            }
        }
        return true;
    }

    /**
     * Null when no spec was registered under that name.
     */
    @Nullable
    public static AdVersionSpec getPlatformConfig(String platformName) {
        return platformConfigs.get(platformName);
    }

    /**
     * Double-checked creation under the class lock, which the static synchronized registerAdapter
     * shares. Config is used only by the first call; later calls return the existing instance
     * unchanged.
     */
    public static AdSourceManager getOrCreate(AdConfig3 config) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * Snapshot copy, so later changes to the map don't show in the returned list.
     */
    public List<AdConfig> getAdapters() {
        return new ArrayList<>(adapters.values());
    }

    /**
     * Listener gets false if no adapter is mapped under str, true at once if it is already
     * initialised, otherwise the adapter's own init result via dispatchResult.
     */
    public void initSdk(final String str, final ResultListener listener) {
        AdConfig adapter = getAdapter(str);
        if (adapter == null) {
            notifyListener(listener, false, StringDecoder.decode(""));
            return;
        }
        if (adapter.isInitialized()) {
            notifyListener(listener, true, "");
            return;
        }

        // Re-checks under the lock so callers locking the same string object start init only once.
        synchronized (str) {
            if (!adapter.isInitialized()) {
                adapter.init(SdkEntry.getAppContext(), SdkEntry.getAppConfig(), new AdConfig.InitCallback() {
                    @Override
                    public void onResult(boolean success, String errorMsg) {
                        AdSourceManager.dispatchResult(AdSourceManager.this, listener, success, errorMsg);
                    }
                });
            } else {
                notifyListener(listener, true, "");
            }
        }
    }

    /**
     * For each source in the ID config not yet in loadedNames, gathers its non-blank appId, appKey
     * and appSecret as required params. Example: appId "a1", a blank appKey and appSecret "s1"
     * give two params.
     */
    public void initAllFromConfig() {
        Map<String, AdSourceIDConfig> serviceIdConfigs = AdSourceConfigManager.getInstance().getAdSourceIdConfigs();
        for (String sdkName : serviceIdConfigs.keySet()) {
            AdSourceIDConfig serviceIdConfig = serviceIdConfigs.get(sdkName);
            if (!loadedNames.contains(sdkName) && serviceIdConfig != null) {
                List<String> params = new ArrayList<>();
                if (!TextUtils.isEmpty(serviceIdConfig.appId)) {
                    params.add(serviceIdConfig.appId);
                }
                if (!TextUtils.isEmpty(serviceIdConfig.appKey)) {
                    params.add(serviceIdConfig.appKey);
                }
                if (!TextUtils.isEmpty(serviceIdConfig.appSecret)) {
                    params.add(serviceIdConfig.appSecret);
                }
                String[] requiredParams = params.toArray(new String[0]);
                if (SdkEntry.isDebugMode()) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sdkName + " " + serviceIdConfig.toString());
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sdkName + " " + requiredParams.length);
                }
                // Membership is tested with the config key, but the adapter is added under
                // serviceIdConfig.platform; loadRegisteredAdapter throws if that platform has no
                // registered class.
                if (adapterClasses.containsKey(sdkName)) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    loadRegisteredAdapter(serviceIdConfig.platform, requiredParams);
                } else {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    addAdapter(serviceIdConfig.platform, requiredParams);
                }
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sdkName + StringDecoder.decode(""));
            }
        }
    }

    /**
     * The map is null only before registerBuiltInAdapters has run; the flag reaches every adapter,
     * placeholders included.
     */
    public void setAgreed(boolean agreed) {
        if (adapters == null) {
            AdLogger.error(null, StringDecoder.decode(""));
            return;
        }

        for (AdConfig adapter : adapters.values()) {
            adapter.setAgreed(agreed);
        }
    }

    /**
     * The key is the name used when the adapter was added; null if there is none.
     */
    public AdConfig getAdapter(String adapterType) {
        return adapters.get(adapterType);
    }

    /**
     * Never returns null: a registered class first, then a registry entry wrapped in SdkAdapter,
     * else a PlatformPlaceholder for the name, logged as a warning.
     */
    public AdConfig findOrCreateAdapter(String type) {
        AdConfig adapter = createRegisteredAdapter(type);
        if (adapter != null) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + type);
        } else {
            AdItem sdk = AdSourceRegistry.find(type);
            if (sdk != null) {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + type);
                adapter = new SdkAdapter(sdk);
            } else {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode("") + type + StringDecoder.decode("") + type + StringDecoder.decode(""));
                adapter = new PlatformPlaceholder(type);
            }
        }
        return adapter;
    }

    /**
     * Pre-initialises without a callback; does nothing for unknown or already initialised
     * adapters.
     */
    public void loadAdapter(final String str) {
        final AdConfig adapter = getAdapter(str);
        if (adapter == null || adapter.isInitialized()) {
            return;
        }
        synchronized (str) {
            if (!adapter.isInitialized()) {
                adapter.preInit(SdkEntry.getAppContext(), SdkEntry.getAppConfig());
            }
        }
    }

    /**
     * Skips adapters already initialised or initialising. The flag is set even when some names had
     * no adapter, so this method does not retry them.
     */
    public void initDefaultAdapters() {
        if (initialized) {
            return;
        }
        for (String str : defaultSourceNames) {
            AdConfig adapter = getAdapter(str);
            if (adapter != null && !adapter.isInitialized()) {
                synchronized (str) {
                    if (!adapter.isInitialized() && 
                        !adapter.isInitializing()) {
                        adapter.preInit(SdkEntry.getAppContext(), 
                                             SdkEntry.getAppConfig());
                    }
                }
            }
        }
        initialized = true;
    }

    /**
     * Read-only view: callers can't modify it, but it reflects later additions.
     */
    public Set<String> getLoadedNames() {
        return Collections.unmodifiableSet(loadedNames);
    }

    /** A new adapter of a network registered by class (registerBuiltInAdapters), or null. */
    private static AdConfig createRegisteredAdapter(String type) {
        Class<? extends AdConfig> cls = type != null ? adapterClasses.get(type) : null;
        if (cls == null) return null;
        try {
            return cls.newInstance();
        } catch (Exception e) {
            AdLogger.error("AdSourceManager", "adapter " + type + " not made: " + e);
            return null;
        }
    }

    /**
     * Registers a network's adapter class under its name (as the position configs name it,
     * PositionConfigItem.adPlatform); the SDK makes one adapter of it when it starts (or at once if it runs).
     */
    public static synchronized void registerAdapter(String platform, Class<? extends AdConfig> adapterClass) {
        adapterClasses.put(platform, adapterClass);
        // Goes through addAdapter with no required values, so the adapter is added whenever the
        // class resolves, replacing any map entry under the same name.
        if (instance != null) instance.addAdapter(platform);
    }
}

package unnamed;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;

/** The ad networks' accounts (from the ad config), by platform name in upper case. */
public final class AdSourceConfigManager {
    private static final AdSourceConfigManager INSTANCE = new AdSourceConfigManager();
    private volatile Map<String, AdSourceIDConfig> configs = Collections.emptyMap();

    private AdSourceConfigManager() {
    }

    public static AdSourceConfigManager getInstance() {
        return INSTANCE;
    }

    public static void init() {
        reload();
    }

    /** Reads the accounts stored with the last ad config. */
    public static void reload() {
        INSTANCE.configs = AdConfigCache.loadAdSourceIdConfigs();
    }

    public Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        return configs;
    }

    public AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}

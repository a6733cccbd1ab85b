package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The preset strategies (AdPresetStrategyLoader): a position uses its preset when the server's config can't be had.
 * Mode 0 asks the server first; mode 1 uses the preset first.
 */
public final class ConfigManager {
    public static final int MODE_REMOTE_FIRST = 0;
    public static final int MODE_PRESET_FIRST = 1;
    private static final ConfigManager INSTANCE = new ConfigManager();
    private static volatile int mode = MODE_REMOTE_FIRST;
    private PresetStrategyResult presets;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }

    private synchronized PresetStrategyResult presets() {
        if (presets == null) presets = new AdPresetStrategyLoader().loadStrategy(SdkEntry.getAppContext());
        return presets;
    }

    /** The preset of a position: by its id, else by its position type (when the count names one). */
    public PositionConfigHolder getPositionHolder(String positionId, int positionType) {
        PositionConfigHolder holder = new PositionConfigHolder();
        PresetStrategyResult result = presets();
        if (result.entries == null) return holder;
        for (PresetStrategyResult.PresetEntry entry : result.entries) {
            boolean match = entry.positionIds != null && entry.positionIds.contains(positionId)
                    || positionType > 0 && entry.positionType == positionType;
            if (match && entry.config != null) {
                PositionConfigBean config = entry.config;
                config.setAdPosId(positionId);
                holder.setConfig(config);
                break;
            }
        }
        return holder;
    }

    /** The preset of a position for a request; used at once in mode 1. */
    public PositionConfigHolder getHolder(String positionId, int positionType) {
        PositionConfigHolder holder = getPositionHolder(positionId, positionType);
        holder.presetCacheUsed = mode == MODE_PRESET_FIRST && holder.getConfig() != null;
        return holder;
    }
}

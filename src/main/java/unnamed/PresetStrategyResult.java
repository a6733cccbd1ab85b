package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/** The preset strategies of the app's assets: a position config for each group of positions. */
public class PresetStrategyResult {
    public List<PresetEntry> entries;
    public boolean hasData;
    public boolean hasEntries;

    /** One preset: its config, the positions it serves and their type. */
    public static class PresetEntry {
        public PositionConfigBean config;
        public List<String> positionIds;
        public int positionType;

        @Override
        public String toString() {
            return positionType + ":" + positionIds;
        }
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's ad config from the server: the switches, the position types (their priority and limits), the rules of
 * the ad pools, the price range, the encoded account list of the ad networks and the retry count.
 */
public class AdConfig2 {
    public AdSwitchConfig switchConfig;
    public List<AdPosition> positions = new ArrayList<>();
    public List<PositionRule> positionRules = new ArrayList<>();
    public AdConfigEntry entry;
    public AdExtraConfig extraConfig;
    public List<String> blockedIds = new ArrayList<>();
    public Integer sampleRate;
    public String floorPrice;
    public String ceilingPrice;
    /** The ad networks' accounts (AdSourceIDConfig list), encoded. */
    public String encodedConfig;
    public String configVersion;
    public int maxRetry = 3;
    /** How many sources a sequential waterfall loads at once. */
    public int preloadCount = 3;
    public String userGroup;
    public String channel;

    /** The switches of the SDK's ads. */
    public static class AdSwitchConfig {
        public boolean enabled = true;
        public boolean blocked;
        public boolean deprecated;
        public boolean bannerEnabled = true;
        public boolean preloadEnabled;
        public Double minPrice;
        public List<String> whiteList = new ArrayList<>();
        public List<String> allowList = new ArrayList<>();
        public String reportKey;
        public String reportValue;
        public String reportType;
        public String reportSource;
        /** Which source types a position type may cache. */
        public List<ConfigItem> items = new ArrayList<>();
        /** How long a pooled ad is kept (minutes). */
        public int maxAgeMinutes = 45;
        /** The lowest price a pooled ad of a position type must have. */
        public List<TypeRule> rules = new ArrayList<>();
    }

    public static class ConfigItem {
        public String positionType;
        public List<Integer> sourceTypes = new ArrayList<>();
        public boolean enabled = true;
    }

    public static class TypeRule {
        public int type;
        public double minEcpm;
    }

    /** A position type: its priority, its flag and how many ads it may hold. */
    public static class AdPosition {
        public int id;
        public int priority;
        public int positionFlag;
        public int positionLimit;

        public static AdPosition getDefault() {
            return new AdPosition();
        }
    }

    /** Which ad ids a pool of a position type must leave out. */
    public static class PositionRule {
        public int positionType;
        public int adPositionType;
        public List<String> blockedIds = new ArrayList<>();
        public List<String> excludedIds = new ArrayList<>();
    }

    /** The priority of each tier of the source selection. */
    public static class AdConfigEntry {
        public int firstPriority;
        public int secondPriority;
        public int thirdPriority;
        public int fourthPriority;
        public int fifthPriority;
    }

    public static class AdExtraConfig {
        public double minPrice;
    }
}

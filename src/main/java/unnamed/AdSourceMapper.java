/*
 * Resolves an ad loader to an AdSourceType in two steps: the loader's config name selects a
 * per-platform table, then the ad's numeric type is looked up in that table. The static
 * initializer builds all tables once into the shared SOURCE_TYPE_MAPS. getSourceType only reads
 * them and falls back to OTHER when the config is null or a PlatformPlaceholder, when no table
 * matches the name, or when the type is absent.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceMapper {

    //不同媒体的广告id对应的类型
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPE_MAPS = new HashMap<>();

    static {
        // Each block below makes a new map, registers it under a platform key and then fills it;
        // filling after put still works because the outer map holds the same object. If two keys
        // are equal, the later put replaces the earlier table.
        Map<Integer, AdSourceType> map;

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        // Ids need not be consecutive and may share a type: here 3, 5 and 7 all give FEED, while
        // an id such as 4 is absent and ends as OTHER.
        map.put(3, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.FEED);
        map.put(8, AdSourceType.SPLASH);
        map.put(9, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.BANNER);
        map.put(11, AdSourceType.INTERACTION);
        map.put(12, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        // Four ids here give INTERACTION and three give BANNER, so a type cannot be reversed to a
        // single id.
        map.put(1, AdSourceType.INTERACTION);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.INTERACTION);
        map.put(7, AdSourceType.SPLASH);
        map.put(8, AdSourceType.FEED);
        map.put(12, AdSourceType.INTERACTION);
        map.put(15, AdSourceType.INTERACTION);
        map.put(16, AdSourceType.FEED);
        map.put(17, AdSourceType.FEED);
        map.put(20, AdSourceType.BANNER);
        map.put(21, AdSourceType.BANNER);
        map.put(23, AdSourceType.BANNER);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        // Insertion order does not matter in a HashMap, so putting 9 before 4 changes nothing.
        map.put(2, AdSourceType.SPLASH);
        map.put(3, AdSourceType.FEED);
        map.put(9, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(7, AdSourceType.BANNER);
        map.put(8, AdSourceType.INTERACTION);
        map.put(10, AdSourceType.INTERACTION);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FEED);
        map.put(3, AdSourceType.INTERACTION);
        map.put(4, AdSourceType.BANNER);
        map.put(5, AdSourceType.FULL_VIDEO);
        map.put(6, AdSourceType.SPLASH);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        // A single-entry table: any id other than 1 yields OTHER.
        map.put(1, AdSourceType.FEED);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.FEED);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.SPLASH);
        map.put(5, AdSourceType.REWARD_VIDEO);
        map.put(6, AdSourceType.FULL_VIDEO);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.FULL_VIDEO);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.FEED);
        map.put(5, AdSourceType.FEED);
        // The only explicit OTHER mapping, so id 6 gives the same result as an unmapped id.
        map.put(6, AdSourceType.OTHER);
        map.put(7, AdSourceType.SPLASH);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.REWARD_VIDEO);
        map.put(2, AdSourceType.INTERACTION);
        map.put(3, AdSourceType.FEED);
        map.put(4, AdSourceType.INTERACTION);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(5, AdSourceType.INTERACTION);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.FULL_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(6, AdSourceType.FEED);
        map.put(7, AdSourceType.INTERACTION);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.BANNER);
        map.put(8, AdSourceType.FEED);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        // Keys are put out of order here too, with no effect on lookups.
        map.put(6, AdSourceType.REWARD_VIDEO);
        map.put(4, AdSourceType.FULL_VIDEO);
        map.put(3, AdSourceType.INTERACTION);
        map.put(5, AdSourceType.SPLASH);
        map.put(1, AdSourceType.FEED);
        map.put(8, AdSourceType.FEED);

        map = new HashMap<>();
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
        map.put(1, AdSourceType.SPLASH);
        map.put(2, AdSourceType.REWARD_VIDEO);
        map.put(3, AdSourceType.INTERACTION);

        map = new HashMap<>();
        // This table stays empty, so every loader whose config name selects it resolves to OTHER.
        SOURCE_TYPE_MAPS.put(StringDecoder.decode(""), map);
    }

    public static AdSourceType getSourceType(AdLoader loader) {
        // The timing only feeds the diagnostic print below and never changes the result.
        long startTime = System.currentTimeMillis();

        AdSourceType wrapped = null;
        AdConfig adConfig = loader.getAdConfig();
        // A PlatformPlaceholder config is treated like a missing one and yields OTHER.
        if (adConfig != null && !(adConfig instanceof PlatformPlaceholder)) {
            Map<Integer, AdSourceType> mayNull = SOURCE_TYPE_MAPS.get(loader.getAdConfig().getName());
            // Example with the first table: ad type 6 gives REWARD_VIDEO, while ad type 4 is not a
            // key, so wrapped stays null.
            if (mayNull != null) wrapped = mayNull.get(loader.getAdInfo().getAdType());
        }

        // The method never returns null; every miss becomes OTHER.
        AdSourceType res = wrapped == null ? AdSourceType.OTHER : wrapped;

        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this threshold constant.
        if (elapsed > 1741259563812L) System.out.println(elapsed + "");
        return res;
    }
}

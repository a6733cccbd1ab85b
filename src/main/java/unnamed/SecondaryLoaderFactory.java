package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Second place a source's loader comes from: loaders registered for a network and ad type
 * (adapters that come as separate loader classes register them here).
 */
public final class SecondaryLoaderFactory {
    /** Makes a loader of one network and ad type. */
    public interface Maker {
        AdLoader make(Context context, AdConfig adapter, PositionConfigBean.PositionConfigItem item,
                      AdListener listener, AdState adState, String label);
    }

    private static final Map<String, Maker> MAKERS = new ConcurrentHashMap<>();

    private SecondaryLoaderFactory() {
    }

    static String key(String platform, int adType) {
        return (platform == null ? "" : platform.toUpperCase()) + "#" + adType;
    }

    public static void register(String platform, int adType, Maker maker) {
        MAKERS.put(key(platform, adType), maker);
    }

    public static void unregister(String platform, int adType) {
        MAKERS.remove(key(platform, adType));
    }

    public static AdLoader create(Context context, AdConfig adapter, PositionConfigBean.PositionConfigItem item,
                                  AdListener listener, AdState adState, String label) {
        String platform = adapter != null ? adapter.getName() : item.getAdPlatform();
        Maker maker = MAKERS.get(key(platform, item.getAdType()));
        return maker != null ? maker.make(context, adapter, item, listener, adState, label) : null;
    }
}

package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Last place a source's loader comes from: a network's loader for every ad type it does not register separately
 * (e.g. a network whose one loader serves all its ad types).
 */
public final class TertiaryLoaderFactory {
    private static final Map<String, SecondaryLoaderFactory.Maker> MAKERS = new ConcurrentHashMap<>();

    private TertiaryLoaderFactory() {
    }

    public static void register(String platform, SecondaryLoaderFactory.Maker maker) {
        MAKERS.put(platform == null ? "" : platform.toUpperCase(), maker);
    }

    public static void unregister(String platform) {
        MAKERS.remove(platform == null ? "" : platform.toUpperCase());
    }

    public static AdLoader create(Context context, AdConfig adapter, PositionConfigBean.PositionConfigItem item,
                                  AdListener listener, AdState adState, String label) {
        String platform = adapter != null ? adapter.getName() : item.getAdPlatform();
        SecondaryLoaderFactory.Maker maker = MAKERS.get(platform == null ? "" : platform.toUpperCase());
        return maker != null ? maker.make(context, adapter, item, listener, adState, label) : null;
    }
}

package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/** First place a source's loader comes from: the network's adapter itself, for the ad type the source names. */
public final class PrimaryLoaderFactory {
    private PrimaryLoaderFactory() {
    }

    public static AdLoader create(Context context, AdConfig adapter, PositionConfigBean.PositionConfigItem item,
                                  AdListener listener, AdState adState, String label) {
        return adapter != null ? adapter.createLoader(context, item, listener, adState, label) : null;
    }
}

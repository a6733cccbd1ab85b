package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The loader of a source no adapter serves (its network or ad type is not in the app): it never loads, its load
 * fails at once, so the waterfall goes on to the next source.
 */
public class FallbackLoader extends AdLoader {
    public static final int CODE_UNSUPPORTED = 502;

    public FallbackLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adItem,
                          AdListener adListener, AdState adState, String sourceLabel) {
        super(context, adConfig, adItem, adListener, adState, sourceLabel);
    }

    @Override
    protected void loadAd() {
        loadFailed(CODE_UNSUPPORTED, "no adapter for " + getName() + " type " + getAdType());
    }

    @Override
    protected void showAd(Activity activity) {
        if (adListener != null) adListener.onAdShowFailed("not loaded");
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }
}

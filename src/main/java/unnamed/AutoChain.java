package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The tier of an auto-strategy position: its sources come from the position's config ordered and ranked by
 * price (AdWaterfallLoader) and load all at once; AdWaterfall3 runs them by network lanes.
 */
public class AutoChain extends AdPositionController {

    public AutoChain(AdContext request, PositionConfigBean positionConfig) {
        super(request, positionConfig);
        adTag = "[auto " + sourceKey + " " + request.getSubtitle() + " " + adType + "]";
    }

    /** Every source of the tier has its answer. */
    @Override
    public boolean isLoadFinished() {
        return isFinished();
    }

    /** Shows the tier's best ready ad (or the next tier's), as a parallel tier does. */
    @Override
    public void showAd(android.app.Activity activity, int index) {
        AdChainRunner.showInternal(this, activity, index);
    }

    /** The tier (or one under it) has an ad ready to show. */
    @Override
    public boolean hasPendingLoad() {
        return getFirstIdleLoaderOrNull(true) != null;
    }
}

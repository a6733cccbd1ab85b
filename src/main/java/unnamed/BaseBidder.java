package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A source that bids: it answers with its price first, and loads its ad only once the chain let it bid
 * (ChainHeadNode calls startBidLoad() when its turn comes or it won).
 */
public abstract class BaseBidder extends AdLoader {

    public BaseBidder(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adItem, AdListener adListener,
                      AdState adState, String sourceLabel) {
        super(context, adConfig, adItem, adListener, adState, sourceLabel);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /** Loads the ad at the price this source bid. */
    public void startBidLoad() {
        bidResponded = true;
        load();
    }
}

package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The tier of a bid-config position (its sources load all at once): the bidding chain above it compares their
 * prices with its bidding sources'.
 */
public class BidChain extends AutoChain {

    public BidChain(AdContext request, PositionConfigBean positionConfig) {
        super(request, positionConfig);
        adTag = "[bid " + sourceKey + " " + request.getSubtitle() + " " + adType + "]";
    }
}

package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The tier of a bid-config position in serial mode: its sources load one after the other. */
public class BidConfigChain extends AdLoadController {

    public BidConfigChain(AdContext request, PositionConfigBean positionConfig) {
        super(request, positionConfig);
        adTag = "[bid-serial " + sourceKey + " " + request.getSubtitle() + " " + adType + "]";
    }
}

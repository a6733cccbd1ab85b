package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A source that bids: it answers with its price first, and loads its ad only once the chain let it bid
 * (ChainHeadNode calls startBidLoad() when its turn comes or it won). A source that supports its network's
 * server-to-server bidding asks for its price (requestBid); the answer (submitBid: the bid's data, its price, the
 * win and loss notice links) sets the source's price and its load carries the bid's data; a failed bid fails the
 * source. When the chain has its pick, the winner calls its win notice (reportNurl) and the others their loss
 * notices (reportTrackingUrls; reportEachUrl when none won).
 */
public abstract class BaseBidder extends AdLoader {
    /** The bid's data the load hands the network (its token or ad markup). */
    protected String bidToken;
    /** The win and loss notice links (or lists of links) of the bid. */
    protected String nurlTemplate;
    protected String lurlTemplate;
    /** The winning bid's seat. */
    protected int seatIndex;

    public BaseBidder(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adItem, AdListener adListener,
                      AdState adState, String sourceLabel) {
        super(context, adConfig, adItem, adListener, adState, sourceLabel);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /** Bids (a source with its network's bidding) or loads the ad at the price this source has. */
    public void startBidLoad() {
        bidResponded = true;
        if (supportsBidding() && canBid()) requestBid();
        else load();
    }

    /** The network can take a bid request now. */
    public boolean canBid() {
        return true;
    }

    /** Asks the network's bidding for this source's price; the answer comes to submitBid or reportFailure. */
    public void requestBid() {
        load();
    }

    /** The bid's answer: the source's price is the bid's, and its ad loads with the bid's data. */
    public void submitBid(String bidToken, Double price, String nurl, String lurl) {
        this.bidToken = bidToken;
        nurlTemplate = nurl;
        lurlTemplate = lurl;
        if (price != null) {
            ecpmValue = price;
            setBidPrice(price);
        }
        load();
    }

    /** The bid had no answer. */
    public void reportNoFill() {
        loadFailed(-1, "no fill");
    }

    /** Starts the network's SDK if it isn't (for the next load). */
    public void initSdk() {
        if (!adConfig.isInitialized()) adConfig.init(context, SdkEntry.getAppConfig());
    }

    public boolean isSdkReady() {
        return adConfig.isInitialized();
    }

    /** The price (cents) this source bids with. */
    public int computeBidPrice() {
        return (int) Math.round(getEcpm() * 100);
    }

    @Override
    public void sendBiddingSuccess(AdLoader competitor) {
        reportNurl();
    }

    @Override
    public void sendBiddingFail(AdLoader winner) {
        bidCompetitor = winner;
        if (!isLossReportEnabled()) return;
        if (winner == null) reportEachUrl();
        else reportTrackingUrls();
    }

    /** The network takes loss notices. */
    public boolean isLossReportEnabled() {
        return true;
    }

    /** The loss notices of a bid no source won. */
    public void reportEachUrl() {
    }

    /** The source ends (networks log it). */
    public void logClose() {
    }

    /** The ad this source hands out (a network may wrap it). */
    public AdWrapper wrapAd(AdWrapper ad) {
        return ad;
    }

    public RewardAdWrapper wrapRewardAd(RewardAdWrapper ad) {
        return ad;
    }

    /** The source has a page to show its ad in. */
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void destroy() {
        logClose();
        super.destroy();
    }

    /** The win notice of the bid. */
    public void reportNurl() {
    }

    /** The loss notices of the bid (bidCompetitor: the winner). */
    public void reportTrackingUrls() {
    }

}

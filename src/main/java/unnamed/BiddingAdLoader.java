package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The loader of a bid-config position: the server's bidding round (AdRequestController) answers with the
 * position config of the winning source; this loader then loads that source.
 */
public abstract class BiddingAdLoader extends AdLoader {
    private long elapsed;
    private PositionConfigBean config;

    public BiddingAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adItem, AdListener adListener,
                           AdState adState, String sourceLabel) {
        super(context, adConfig, adItem, adListener, adState, sourceLabel);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /** How long the bidding round took (ms). */
    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public long getElapsed() {
        return elapsed;
    }

    /** The bidding round's answer: the config of the source that won. */
    public void setConfig(PositionConfigBean config) {
        this.config = config;
        setPositionConfig(config);
    }

    public PositionConfigBean getBidConfig() {
        return config;
    }
}

package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A waterfall tier in serial mode: its sources load one after the other, in the tier's order; the next starts
 * when the one before failed, and the first ad that arrives is the tier's.
 */
public class BidOnlyChain extends AdChainRunner {

    public BidOnlyChain(AdContext request) {
        super(request);
    }

    @Override
    public void doLoad() {
        pendingLoaders.clear();
        started = false;
        AdLoader first = nextToLoad(firstLoader);
        if (first == null) {
            requestNext();
            return;
        }
        startOne(first);
        if (!hasPendingPreload()) scheduleRetry();
    }

    private AdLoader nextToLoad(AdLoader from) {
        AdLoader l = from;
        while (l != null && (l.loadFinished || l.isLoading())) l = l.getNextLoader();
        return l;
    }

    private void startOne(AdLoader loader) {
        logBuffer.append("serial ").append(loader.getPositionId()).append('\n');
        loader.load();
        getAdConfig().recordRequest(placementId);
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {
        super.onLoaderFailed(loader);
        AdLoader next = nextToLoad(loader.getNextLoader());
        if (next != null && !stopped && !isReleased()) startOne(next);
    }
}

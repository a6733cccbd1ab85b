package unnamed;

/**
 * The lifecycle of a plain chain: its sources load; when their time is up or all answered, the chain goes on to
 * the waterfall under it (if any) and then answers with the best ad it has.
 */
public class DefaultStrategy implements AdLifecycle {
    protected final ChainHeadNode session;

    public DefaultStrategy(ChainHeadNode session) {
        this.session = session;
    }

    @Override
    public boolean canLoad() {
        return !session.isCancelled();
    }

    /** The chain's time is up: it goes on with what answered. */
    @Override
    public Runnable getTimeoutTask() {
        return () -> {
            if (!session.isCancelled()) session.requestNext();
        };
    }

    /** Every source failed: the waterfall under the chain is next, or the chain answers (with nothing). */
    @Override
    public void onWaterfallFailed() {
        session.hasLoader = false;
        if (session.hasNextLoader) session.requestNext();
        else session.finishChain();
    }

    /** Every source answered: the chain compares what it has. */
    @Override
    public void onWaterfallFinished() {
        session.hasLoader = session.getCurrentLoader() != null;
        session.requestNext();
    }

    @Override
    public void onAllBidFinished() {
        if (session.getCurrentLoader() != null) onWaterfallFinished();
        else onWaterfallFailed();
    }
}

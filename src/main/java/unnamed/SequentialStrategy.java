package unnamed;

/**
 * The lifecycle of an auto-strategy chain (best mode): the chain waits for its bidding sources and the
 * waterfall under it, then shows the best price of all (ChainHeadNode.bestMode is set for it).
 */
public class SequentialStrategy extends DefaultStrategy {

    public SequentialStrategy(ChainHeadNode session) {
        super(session);
    }

    @Override
    public Runnable getTimeoutTask() {
        return () -> {
            if (session.isCancelled()) return;
            if (session.waterfall != null && !session.waterfall.isStarted()) session.waterfall.doLoad();
            session.scheduleOnChainUpdate();
        };
    }
}

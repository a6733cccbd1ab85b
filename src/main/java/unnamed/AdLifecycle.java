package unnamed;

/** The strategy a position's waterfall follows: when it may load, its timeout, and what follows its end. */
public interface AdLifecycle {
    boolean canLoad();

    /** What runs when the waterfall's time is up. */
    Runnable getTimeoutTask();

    void onWaterfallFailed();

    void onWaterfallFinished();

    /** Every bidding source has answered. */
    void onAllBidFinished();
}

package unnamed;

/** The listener a position gives its waterfall: the ad source's events, and the position's failure. */
public abstract class AdCallback2 extends AdListener {
    public void onError(TaskInfo error) {
    }

    /** The rewarded ad's extra reward was granted. */
    public void onRewardVerified(RewardVerifyEvent event) {
    }

    /** The rewarded ad ended without its reward. */
    public void onRewardFailed(TaskInfo error) {
    }
}

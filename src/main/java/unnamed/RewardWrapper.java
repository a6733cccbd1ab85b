package unnamed;

/** A rewarded ad of a bidding source, wrapping the ad it came as. */
public class RewardWrapper extends RewardAdWrapper {
    public final RewardAdWrapper wrapped;

    public RewardWrapper(RewardAdWrapper wrapped) {
        this.wrapped = wrapped;
    }
}

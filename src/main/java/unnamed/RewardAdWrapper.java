package unnamed;

/** A rewarded ad a source hands out; a bidding source may hand it out wrapped (BaseBidder.wrapRewardAd). */
public class RewardAdWrapper {
}

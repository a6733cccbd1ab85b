package unnamed;

/** An ad a source hands out; a bidding source may hand it out wrapped (BaseBidder.wrapAd). */
public class AdWrapper {
}

package unnamed;

/** An ad of a bidding source, wrapping the ad it came as. */
public class BidWrapper extends AdWrapper {
    public final AdWrapper wrapped;

    public BidWrapper(AdWrapper wrapped) {
        this.wrapped = wrapped;
    }
}

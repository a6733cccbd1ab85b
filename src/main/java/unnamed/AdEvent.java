package unnamed;

/** What a waterfall tells its observers: the event, the waterfall it came from and the prices. */
public class AdEvent {
    public final String eventName;
    public AdWaterfall source;
    public double floorPrice;

    public AdEvent(String eventName) {
        this.eventName = eventName;
    }
}

package unnamed;

/** What a waterfall tells its observers: the event, the waterfall it came from and the prices. */
public class AdEvent {
    // The events' names (the code's own names are hidden strings, all "": these tell the events apart).
    /** The tier moved on (a request, a result): the chain above compares again. */
    public static final String CHAIN_UPDATED = "chain_updated";
    /** The tier has its pick (source = the tier), or ended with none (source = null). */
    public static final String CURSOR_READY = "cursor_ready";
    /** The tier's floor price (floorPrice) for the chain above. */
    public static final String FLOOR_PRICE = "floor_price";
    /** The tier has no sources left. */
    public static final String CHAIN_EMPTY = "chain_empty";

    public final String eventName;
    public AdWaterfall source;
    public double floorPrice;

    public AdEvent(String eventName) {
        this.eventName = eventName;
    }
}

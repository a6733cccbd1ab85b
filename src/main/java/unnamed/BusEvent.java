package unnamed;

/** An SDK event posted on the app's EventBus (what: the event's kind, 0 for the SDK's posted events). */
public class BusEvent {
    public final int what;
    public final EventData data;

    public BusEvent(int what, EventData data) {
        this.what = what;
        this.data = data;
    }
}

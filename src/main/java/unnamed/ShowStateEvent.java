package unnamed;

/** Posted on the app's EventBus when the ad show limiter saved its state: time counted and shows today. */
public class ShowStateEvent {
    public final long elapsedMillis;
    public final int showCount;

    public ShowStateEvent(long elapsedMillis, int showCount) {
        this.elapsedMillis = elapsedMillis;
        this.showCount = showCount;
    }
}

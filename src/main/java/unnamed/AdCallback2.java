package unnamed;

/** The listener a position gives its waterfall: the ad source's events, and the position's failure. */
public abstract class AdCallback2 extends AdListener {
    public void onError(TaskInfo error) {
    }
}

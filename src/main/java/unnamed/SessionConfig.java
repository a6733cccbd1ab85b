package unnamed;

/**
 * How a waterfall tier starts its sources: staggered (one per main-thread turn, the normal state) or all in one
 * go (when the app asked for the fastest fill, e.g. a splash on a cold start).
 */
public class SessionConfig {
    private static final SessionConfig INSTANCE = new SessionConfig();
    private volatile boolean staggered = true;

    public static SessionConfig getInstance() {
        return INSTANCE;
    }

    /** True when a tier starts its sources one per main-thread turn. */
    public boolean isNormalState() {
        return staggered;
    }

    public void setStaggered(boolean staggered) {
        this.staggered = staggered;
    }
}

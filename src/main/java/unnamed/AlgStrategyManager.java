package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's algorithm strategy: it counts the ad requests of this run (sent with each config request) and
 * names the strategy it works under; refresh() starts a new count when a config says so.
 */
public final class AlgStrategyManager {
    private static final AlgStrategyManager INSTANCE = new AlgStrategyManager();
    private final AtomicLong count = new AtomicLong();

    private AlgStrategyManager() {
    }

    public static AlgStrategyManager getInstance() {
        return INSTANCE;
    }

    public long getCurrentCount() {
        return count.incrementAndGet();
    }

    public String getStrategyName() {
        return "alg-" + count.get();
    }

    public void refresh() {
        count.set(0);
    }

    public void flush() {
        AdLogger.log(null, "requests this run: " + count.get());
    }
}

/*
 * Records when each placement and identifier pair was last saved, and drops pairs older than a day
 * when trimmed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The placements whose cached ads were checked, with their identifier and status, kept for a day. */
public final class CacheStore {
    /**
     * This is one day in milliseconds, 86,400,000.
     */
    private static final long KEEP_MILLIS = 24 * 60 * 60 * 1000L;
    private static final CacheStore INSTANCE = new CacheStore();
    private final Map<String, Long> entries = new ConcurrentHashMap<>();

    private CacheStore() {
    }

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    private static String key(String placementId, String identifier) {
        // For example, placement "p1" and identifier "abc" give the key "p1|abc".
        return placementId + "|" + identifier;
    }

    public void save(String placementId, String identifier, String status) {
        entries.put(key(placementId, identifier), System.currentTimeMillis());
    }

    /**
     * This still reports expired pairs until trimExpired removes them.
     */
    public boolean contains(String placementId, String identifier) {
        return entries.containsKey(key(placementId, identifier));
    }

    /**
     * Removing through the concurrent map's iterator is allowed while other threads write. An
     * entry saved at time 0 goes only once now exceeds 86,400,000.
     */
    public void trimExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = entries.values().iterator(); it.hasNext(); ) {
            if (now - it.next() > KEEP_MILLIS) it.remove();
        }
    }

    public int size() {
        return entries.size();
    }
}

/*
 * Runs at most one loader at a time: load refuses while one is running, and only that loader's
 * finish frees the slot.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** The lane of one network: one of its sources loads at a time. */
public class BasicAdSource implements AdChannel {
    private final String sourceId;
    private int priority;
    private AdLoader running;

    public BasicAdSource(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String getChannelName() {
        return sourceId + "#" + priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public synchronized boolean load(AdLoader loader) {
        if (running != null) return false;
        running = loader;
        loader.load();
        return true;
    }

    @Override
    public synchronized void onLoadFinished(AdLoader loader, boolean success) {
        // A finish from any other loader leaves the slot taken.
        if (running == loader) running = null;
    }
}

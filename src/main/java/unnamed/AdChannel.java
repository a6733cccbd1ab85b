package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A lane of a sequential waterfall: it loads one source at a time. */
public interface AdChannel {
    String getChannelName();

    void setPriority(int priority);

    /** Starts the loader when the lane is free: true when it started. */
    boolean load(AdLoader loader);

    void onLoadFinished(AdLoader loader, boolean success);
}

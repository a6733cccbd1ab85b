package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** Runs a sequential waterfall: its sources load in priority order, a few at a time (AdWaterfall3). */
public interface AdLoaderController {
    void setLoaders(List<AdLoadItem> loaders);

    void setPlacementId(String placementId);

    void setLogTags(String logTag, String logPrefix, String errorLogTag);

    void start();

    void loadAll();

    boolean isStarted();

    /** Starts the next source after the given one; false when there is none. */
    boolean tryLoadNext(AdLoader loader);

    void enqueue(AdLoader loader, boolean success);

    void onLoaderDone(AdLoader loader, boolean success);

    void onLoadError(AdLoader loader, int priority);

    boolean isHigherPriority(AdLoader loader1, AdLoader loader2);

    String getLoaderStatus(AdLoader loader);

    void reset();

    void destroy();
}

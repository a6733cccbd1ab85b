/*
 * Drives ad loading for one ad position on top of AdWaterfall, handing loader ordering and
 * bookkeeping to an AdWaterfall3 controller built around this instance. doLoad resets the
 * controller and log tags, then either stops when canLoad returns true or asks listFetcher for
 * load items. The callback stores the items, gives them to the controller and calls startRequest.
 * startRequest pauses everything when nothing is loadable, and otherwise starts all loaders and
 * points the cursor at firstLoader. Loader results reach the controller both before and after the
 * base class handles them.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdPositionManager extends AdWaterfall {
    public static final String tag = StringDecoder.decode("");
    /**
     * Shown in log messages and appended to logBuffer when startRequest gets past its empty check.
     */
    public String positionId;
    /**
     * Set by the fetcher callback and cleared by release; isEmpty treats null or an empty list as
     * nothing to load.
     */
    public List<AdLoadItem> loadItems;
    /**
     * Supplies the load items through a callback; reportState uses it without a null check, so it
     * must be set before doLoad.
     */
    public AdLoadStrategy listFetcher;
    /**
     * Created once in the constructor; release destroys it but never replaces it.
     */
    public final AdLoaderController loaderController;

    /**
     * When this returns true, doLoad logs an error and pauses all loaders instead of fetching
     * items.
     */
    public abstract boolean canLoad();

    public abstract boolean isLoadFinished();

    /**
     * The position config argument is not read here; released starts as true, and the controller
     * is given this instance.
     */
    public AdPositionManager(AdContext pageRequest, PositionConfigBean positionConfigBean) {
        super(pageRequest);
        this.released = true;
        this.loaderController = new AdWaterfall3(this);
    }


    /**
     * Items are stored and handed to the controller before startRequest, because startRequest's
     * isEmpty check reads loadItems.
     */
    private void onListLoaded(List<AdLoadItem> adLoadItems) {
        final long lStartTime = System.currentTimeMillis();
        {
            this.loadItems = adLoadItems;
            this.loaderController.setLoaders(adLoadItems);
            this.startRequest();
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    @Override
    public void doLoad() {
        final long lStartTime = System.currentTimeMillis();
        {
            AdLogger.d(this.logTag, this.adTag + StringDecoder.decode("") + this.positionId + StringDecoder.decode(""));
            // reportState runs on every call, even when the method then returns early.
            this.reportState();
            // isReady returns false in this class, so this early return is taken only if a
            // subclass overrides it.
            if (this.isReady()) {
                final long lEndTime = System.currentTimeMillis();
                long output = lEndTime - lStartTime;
                if (output > 1741259563782L) {
                    System.out.println(String.valueOf(output));
                }
                return;
            }
            // A true canLoad ends the load: it logs an error, runs the onBeforeStop hook and
            // pauses all loaders.
            if (this.canLoad()) {
                AdLogger.e(this.logTag, this.positionId + StringDecoder.decode(""));
                this.onBeforeStop();
                this.pauseAll();
                final long lEndTime = System.currentTimeMillis();
                long output = lEndTime - lStartTime;
                if (output > 1741259563782L) {
                    System.out.println(String.valueOf(output));
                }
                return;
            }
            // Loading continues in onListLoaded only once the fetcher invokes this callback.
            this.listFetcher.loadAds(loadItems -> onListLoaded(loadItems));
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Calls start on the controller; no fields of this class are cleared.
     */
    @Override
    public void reset() {
        final long lStartTime = System.currentTimeMillis();
        {
            this.loaderController.start();
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Which of two loaders ranks higher is decided entirely by the controller's priority
     * comparison.
     */
    @Override
    public boolean isHigherPrice(AdLoader adLoader1, AdLoader adLoader2) {
        final long lStartTime = System.currentTimeMillis();
        final boolean booleanResult = this.loaderController.isHigherPriority(adLoader1, adLoader2);
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
        return booleanResult;
    }

    /**
     * Performs no work at this level.
     */
    @Override
    public void scheduleRetry() {
        final long lStartTime = System.currentTimeMillis();
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563781L) {
            System.out.println(String.valueOf(output));
        }
    }

    /**
     * The base release runs first, then the controller is destroyed and the items dropped;
     * afterward isEmpty reports true because loadItems is null.
     */
    @Override
    public void release() {
        final long lStartTime = System.currentTimeMillis();
        {
            super.release();
            this.loaderController.destroy();
            this.loadItems = null;
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Returns the static tag, shared by every instance; requestAds logs under it, and reportState
     * passes it to the controller and the fetcher.
     */
    public String getTag() {
        final long lStartTime = System.currentTimeMillis();
        final String stringResult = tag;
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563781L) {
            System.out.println(String.valueOf(output));
        }
        return stringResult;
    }

    /**
     * The branch is chosen by comparing the strategy counter with loadCount, and only while
     * checkNoCycle holds. With loadCount 3, counter 1 sends the loader to the controller's
     * onLoadError with 1, and counter 3 only logs. With loadCount 1 and counter 1 the first two
     * tests fail and a warning is logged. checkNoCycle may be evaluated up to three times per
     * call.
     */
    @Override
    public void reportBid(AdLoader adLoader) {
        final long lStartTime = System.currentTimeMillis();
        {
            if (this.adStrategy.getCounter() < this.loadCount && this.checkNoCycle()) {
                AdLogger.i(this.logTag, this.adTag + StringDecoder.decode("") + this.adStrategy.getCounter() + StringDecoder.decode("") + this.loadCount + StringDecoder.decode(""));
                this.loaderController.onLoadError(adLoader, this.adStrategy.getCounter());
            } else if (this.checkNoCycle() && this.loadCount > 1 && this.adStrategy.getCounter() >= this.loadCount) {
                AdLogger.i(this.logTag, this.adTag + StringDecoder.decode("") + this.adStrategy.getCounter() + StringDecoder.decode("") + this.loadCount + StringDecoder.decode(""));
            } else if (this.checkNoCycle() && this.loadCount <= 1) {
                AdLogger.w(this.logTag, this.adTag + StringDecoder.decode(""));
            }
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Always false here, so doLoad never stops on readiness unless a subclass overrides this.
     */
    public boolean isReady() {
        final long lStartTime = System.currentTimeMillis();
        final boolean booleanResult = false;
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
        return booleanResult;
    }

    @Override
    public void requestAds() {
        final long lStartTime = System.currentTimeMillis();
        {
            // This block only logs each loader's status and the preferred loader; super.requestAds
            // runs whether or not the check passes.
            if (this.isNetworkAvailable()) {
                AdLogger.d(this.getTag(), this.adTag + StringDecoder.decode(""));
                AdLoader adLoader = this.firstLoader;
                while (adLoader != null) {
                    String adLoader_tag = this.loaderController.getLoaderStatus(adLoader);
                    AdLogger.d(this.getTag(), this.adTag + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode("") + adLoader.priority + StringDecoder.decode("") + adLoader_tag);
                    adLoader = adLoader.getNextLoader();
                }
                if (this.preferredLoader != null) {
                    AdLogger.w(this.getTag(), this.adTag + StringDecoder.decode("") + this.preferredLoader.getSourceId() + StringDecoder.decode("") + this.preferredLoader.priority + StringDecoder.decode("") + this.preferredLoader.getState() + StringDecoder.decode(""));
                }
                AdLogger.d(this.getTag(), this.adTag + StringDecoder.decode(""));
            }
            super.requestAds();
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * True unless all three hold: the base reports non-empty, loadItems is non-null, and it has at
     * least one item; a non-empty base with an empty list still gives true.
     */
    @Override
    public boolean isEmpty() {
        final long lStartTime = System.currentTimeMillis();
        final boolean booleanResult = !super.isEmpty() && this.loadItems != null && this.loadItems.size() != 0 ? false : true;
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563781L) {
            System.out.println(String.valueOf(output));
        }
        return booleanResult;
    }

    /**
     * The order is fixed: the controller marks the loader done with false, the base class handles
     * the failure, then the controller enqueues it with false.
     */
    @Override
    public void onLoaderFailed(AdLoader adLoader) {
        final long lStartTime = System.currentTimeMillis();
        {
            this.loaderController.onLoaderDone(adLoader, false);
            super.onLoaderFailed(adLoader);
            this.loaderController.enqueue(adLoader, false);
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * The result comes from AdLogger.isEnabled, so the logging block in requestAds runs only when
     * logging is enabled.
     */
    public boolean isNetworkAvailable() {
        final long lStartTime = System.currentTimeMillis();
        final boolean booleanResult = AdLogger.isEnabled();
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
        return booleanResult;
    }

    /**
     * Hook that does nothing here; doLoad calls it before pausing all loaders when canLoad is
     * true.
     */
    public void onBeforeStop() {
        final long lStartTime = System.currentTimeMillis();
        {
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Same order as onLoaderFailed but with true: controller done-mark, base handling, then
     * enqueue.
     */
    @Override
    public void onLoaderLoaded(AdLoader adLoader) {
        final long lStartTime = System.currentTimeMillis();
        {
            this.loaderController.onLoaderDone(adLoader, true);
            super.onLoaderLoaded(adLoader);
            this.loaderController.enqueue(adLoader, true);
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Resets the controller and pushes the current log tags to both it and listFetcher before any
     * load decision is made.
     */
    public void reportState() {
        final long lStartTime = System.currentTimeMillis();
        {
            this.loaderController.reset();
            this.loaderController.setLogTags(this.logTag, this.adTag, this.getTag());
            this.listFetcher.setLogTags(this.getTag(), this.adTag);
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * A loader also counts as ready when it holds a cached ad, even if the base check says no;
     * adLoader must be non-null whenever the base check fails.
     */
    @Override
    public boolean isLoaderReady(AdLoader adLoader) {
        final long lStartTime = System.currentTimeMillis();
        final boolean booleanResult = super.isLoaderReady(adLoader) || adLoader.hasCachedAd();
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
        return booleanResult;
    }

    public void startRequest() {
        final long lStartTime = System.currentTimeMillis();
        {
            // Once started is set, repeat calls do nothing.
            if (this.started) {
                final long lEndTime = System.currentTimeMillis();
                long output = lEndTime - lStartTime;
                if (output > 1741259563782L) {
                    System.out.println(String.valueOf(output));
                }
                return;
            }
            // Pending loaders are cleared before the empty check, so the empty path also leaves
            // none queued.
            this.pendingLoaders.clear();
            if (this.isEmpty()) {
                AdLogger.d(this.logTag, this.adTag + StringDecoder.decode(""));
                this.pauseAll();
                final long lEndTime = System.currentTimeMillis();
                long output = lEndTime - lStartTime;
                if (output > 1741259563782L) {
                    System.out.println(String.valueOf(output));
                }
                return;
            }
            // Only a non-empty position gets here: every loader is started through the controller
            // and the cursor is rewound to the head of the chain.
            this.logBuffer.append(this.positionId).append(StringDecoder.decode(""));
            this.loaderController.loadAll();
            this.cursor.offset = firstLoader;
            final long lEndTime = System.currentTimeMillis();
            long output = lEndTime - lStartTime;
            if (output > 1741259563782L) {
                System.out.println(String.valueOf(output));
            }
        }
    }

    /**
     * Ignores its start flag and does nothing in this class.
     */
    @Override
    public void clearLoaders(boolean start) {
        final long lStartTime = System.currentTimeMillis();
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
    }

    /**
     * True only when the controller has started and more than one load is wanted, for example
     * loadCount 2 with a started controller.
     */
    @Override
    public boolean hasPendingPreload() {
        final long lStartTime = System.currentTimeMillis();
        final boolean booleanResult = this.loaderController.isStarted() && this.loadCount > 1;
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
        return booleanResult;
    }

    /**
     * The decision for this loader comes from the controller's tryLoadNext.
     */
    @Override
    public boolean canInsertBefore(AdLoader adLoader) {
        final long lStartTime = System.currentTimeMillis();
        final boolean v = loaderController.tryLoadNext(adLoader);
        final long lEndTime = System.currentTimeMillis();
        long output = lEndTime - lStartTime;
        if (output > 1741259563782L) {
            System.out.println(String.valueOf(output));
        }
        return v;
    }
}

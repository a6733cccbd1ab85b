/*
 * Keeps one tier of an ad position's waterfall: a doubly linked chain of ad loaders, from
 * firstLoader to lastLoader, plus a parent link to the tier it falls back to. Each loader knows
 * its previous, next and owner. Loaders enter the chain by prepending, appending, price order, or
 * by being taken from the loader cache, and every insert first goes through unlinkLoader so a
 * loader sits in one chain at a time. Load results come back through postLoaded and postFailed,
 * which defer to startLoader and removeLoader, and these pass each loader's result once to the
 * subclass's onLoaderLoaded or onLoaderFailed. Lookups search this chain first and then walk down
 * the parent links, and updateBidPrices turns per-source bids into price records and copies them
 * down the same links.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;

/**
 * 广告瀑布流的抽象基类
 */
public abstract class AdWaterfall2 {

    /**
     * Price records by source key, set by updateBidPrices (null when it got no prices) and also
     * written into every tier down the parent chain.
     */
    public Map<String, RecordResolver.Record> resultMap;
    public long lastLoadTime;
    /**
     * Tail of the chain; the linking methods keep it in step with firstLoader, and appendLoader
     * reads it to attach the next loader.
     */
    public AdLoader lastLoader;
    /**
     * Comes from the context's priority and is passed to RecordResolver.findRecord when bids are
     * turned into records.
     */
    private final int maxLoaders;
    public String placementId;
    public boolean destroyed;

    /**
     * The tier this one falls back to; getNext returns it, and searches, destroy and bid records
     * follow it down to the tier whose parent is null.
     */
    public AdWaterfall2 parent;

    public final AdState adRequest;

    /**
     * Read by isStarted and isCompleted; an unstarted tier never counts as completed.
     */
    public boolean started;

    /**
     * Head of the chain; null means an empty tier, which isEmpty and isWrapper both report.
     */
    public AdLoader firstLoader;

    @Nullable
    public AdCallback2 adCallback;

    /**
     * Supplied by the context; most pool, cache and counting calls go through it, and attemptLoad
     * and exposeLoader check it for null before use.
     */
    public final AdLoadManager loadManager;
    public String logTag;
    /**
     * Taken from the manager's scene name; used as the key for request counts and returned as the
     * holder key.
     */
    public final String slotKey;

    public String adTag;

    public boolean paused;

    /**
     * Source of the load time limit that loadTimeout reads.
     */
    public AdContext.Snapshot adStrategy;

    public final Context context;

    /**
     * When set, startLoader also reports each loaded ad as a late load.
     */
    public boolean dirty;

    public final String sourceKey;

    public final String cacheKey;

    @Nullable
    public final String unitId;

    /**
     * Set by addLoader, and by attemptLoad when a cached or buffered loader becomes head.
     */
    public boolean loaderAdded;

    /**
     * Collects a running text trace of chain changes; checkNoCycle sends its whole content to
     * analytics when it finds a loop.
     */
    public StringBuffer logBuffer;

    public boolean allowFallback;
    public boolean reportEnabled;
    public final int adType;

    public int loadCount;

    /**
     * Copied once from the config manager's isBlocked flag when the waterfall is built, so later
     * changes to that flag are not seen here.
     */
    public boolean timeoutConfig;

    public List<AdLoader> pendingLoaders;

    public final int bidType;
    public boolean released;

    /**
     * Bound to the main looper; stopLoading, destroy and release pass null as the token, so each
     * of them drops every callback and message queued on it.
     */
    public final Handler mainHandler;
    public boolean ready;

    /** The strategy's load time limit, or the SDK's when the strategy gives none. */
    protected long loadTimeout() {
        // A timestamp of zero or below counts as unset: for example 0 gives
        // AdLoadManager.LOAD_TIMEOUT, while 3000 is returned as is.
        long timeout = adStrategy.getTimestamp();
        return timeout > 0 ? timeout : AdLoadManager.LOAD_TIMEOUT;
    }

    /**
     * Copies every setting out of the context at once; the final fields never change afterwards,
     * while paused and released start false.
     */
    public AdWaterfall2(AdContext adContext) {
        loadManager = adContext.getConfig();
        placementId = adContext.getSummary();
        adType = adContext.getOffset();
        sourceKey = adContext.getLabel();
        cacheKey = adContext.getCaption();
        slotKey = loadManager.getSceneName();
        adCallback = adContext.getHandler();
        adRequest = adContext.getLoader();
        context = adContext.getContext();
        maxLoaders = adContext.getPriority();
        adStrategy = adContext.getOptions();
        loadCount = adContext.getRank();
        paused = false;
        logTag = loadManager.getSourceTag() + StringDecoder.decode("");
        pendingLoaders = new ArrayList<>();

        timeoutConfig = AdConfigManager.getInstance().isBlocked();
        logBuffer = new StringBuffer();
        reportEnabled = adContext.isVisible();
        allowFallback = adContext.isEnabled();
        unitId = adContext.getTitle();
        bidType = adContext.getPageSize();

        released = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Pushes the loader onto the front of the chain. A loader that is already head is left alone;
     * any other is first cut out of whatever chain holds it, without its removal notice, and then
     * linked before the old head.
     */
    public void addLoader(final AdLoader adLoader) {
        logBuffer.append(StringDecoder.decode("")).append(adLoader.getName()).append(StringDecoder.decode("")).append(adLoader.getRank()).append(StringDecoder.decode(""));
        if (adLoader == firstLoader) {
            return;
        }
        logBuffer.append(StringDecoder.decode(""));
        insertLoaderLog(adLoader, false);
        // With an old head, that head gains the new loader as its previous, and if it had no next
        // it was the only loader and becomes the tail; with no head, the new loader is the whole
        // chain.
        if (firstLoader != null) {
            firstLoader.setPrevious(adLoader);
            adLoader.setNext(firstLoader);
            if (firstLoader.getNext() == null) {
                lastLoader = firstLoader;
            }
        } else {
            adLoader.setPrevious(null);
            adLoader.setNext(null);
            lastLoader = adLoader;
        }

        firstLoader = adLoader;
        loaderAdded = true;
        // Only the new head's order is set (index 0); the loaders behind it keep their old order
        // values.
        adLoader.setOwner(this);
        adLoader.setOrder(indexOfLoader(adLoader));
    }

    public void load() {
        // Loading starts only from a waterfall with no parent, and only when checkNoCycle finds
        // every loader available; otherwise the call does nothing.
        if (parent == null && checkNoCycle()) {

            AdLogger.i(logTag, adTag + StringDecoder.decode(""));
            requestAds();
        }
    }


    /**
     * Runs when a load failed. The delivered flag, shared with startLoader, makes a loader's
     * result reach onLoaderLoaded or onLoaderFailed once, so a second failure or a failure after
     * success is dropped.
     */
    private void removeLoader(AdLoader adLoader) {
        if (adLoader.delivered) {
        } else {
            // beforeStart runs before the flag is set and the subclass is told.
            adLoader.beforeStart();
            adLoader.delivered = true;
            onLoaderFailed(adLoader);
        }
    }


    /**
     * Cuts a loader out of its owner's chain. The owner decides: this waterfall unlinks it itself,
     * another owning waterfall is asked to do it, and a loader with no owner is only logged when
     * it still has links.
     */
    private void unlinkLoader(AdLoader adLoader, boolean clearOwner) {
        if (adLoader == null) {
            return;
        }
        AdWaterfall2 owner = adLoader.getOwner();
        if (owner == this) {
            // Searches from the head; next ends up as the loader when found, or null when it is
            // not in the chain, in which case no links change.
            AdLoader next = firstLoader;
            if (adLoader != next) {
                while (next != null && next != adLoader) {
                    next = next.getNext();
                }
                if (next == firstLoader) {
                    next = null;
                }
            }
            if (next != null) {
                // Removing the head moves firstLoader on, removing the tail moves lastLoader back
                // and ends the chain there, and a middle loader has its two neighbours joined.
                // Example: in A-B-C, removing B sets A.next to C and C.previous to A.
                if (next == firstLoader) {
                    firstLoader = next.getNext();
                    if (firstLoader != null) {
                        firstLoader.setPrevious(null);
                    }
                } else if (next == lastLoader) {
                    lastLoader = next.getPrevious();
                    if (next.getPrevious() != null) {
                        next.getPrevious().setNext(null);
                    }
                } else {
                    if (next.getPrevious() != null) {
                        next.getPrevious().setNext(next.getNext());
                    }
                    if (next.getNext() != null) {
                        next.getNext().setPrevious(next.getPrevious());
                    }
                }
                // The removed loader keeps no neighbours, so a later insert starts from a loader
                // with no links.
                next.setPrevious(null);
                next.setNext(null);
            }
            // Only with clearOwner is the loader told it was removed; addLoader and
            // removeLoader(String, AdLoader) pass false, and insertLoader passes true.
            if (clearOwner) {
                adLoader.notifyRemoved();
            }
        } else if (owner != null) {
            owner.unlinkLoader(adLoader, clearOwner);
        } else {
            if ((adLoader.getPrevious() != null || adLoader.getNext() != null)) {
                logBuffer.append(StringDecoder.decode(""));
                logBuffer.append(StringDecoder.decode(""));
            }
        }
    }


    /**
     * Despite its name, it only unlinks the loader from its chain with the removal notice; callers
     * such as setFirstLoader then place it themselves.
     */
    public void insertLoader(AdLoader adLoader) {
        insertLoaderLog(adLoader, true);
    }

    /**
     * The success side of the deliver-once rule shared with removeLoader: a loader that was
     * already delivered is ignored.
     */
    private void startLoader(AdLoader adLoader) {
        if (adLoader.delivered) {
            return;
        }
        adLoader.beforeStart();
        adLoader.delivered = true;
        onLoaderLoaded(adLoader);
        if (dirty) {
            // an ad that arrived after this waterfall had already answered: reported as a late load
            AnalyticsReporter.reportAdLoad(adLoader.getRecord());
        }
    }

    /**
     * Subclasses start the tier's loads here; both load and doLoad lead to it.
     */
    public abstract void requestAds();

    /** Holds the waterfall: loads already asked go on, no new ones start. */
    public void pauseAll() {
        paused = true;
    }

    public abstract boolean hasPendingLoad();

    public abstract void showAd(Activity activity, int index);

    /** Stops the waterfall's pending work (its timers); the loads already asked answer into nothing. */
    public void stopLoading() {
        paused = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** The first loader of the chain with its ad ready; with lower tiers too when asked. */
    public AdLoader getFirstIdleLoaderOrNull(boolean withLowerTiers) {
        // findReadyLoader is asked on the head, and with withLowerTiers the search recurses
        // through each parent until one gives a loader or the tier with no parent is reached.
        AdLoader loader = firstLoader != null ? firstLoader.findReadyLoader() : null;
        if (loader == null && withLowerTiers && parent != null) loader = parent.getFirstIdleLoaderOrNull(true);
        return loader;
    }

    /** One of this waterfall's loaders got its ad (called once per load, on the main thread). */
    public abstract void onLoaderLoaded(AdLoader adLoader);

    /** One of this waterfall's loaders failed (called once per load, on the main thread). */
    public abstract void onLoaderFailed(AdLoader adLoader);

    /**
     * Takes a loader from the load manager's cache without writing pool state; the flag is passed
     * on unchanged.
     */
    public AdLoader selectLoader(boolean bl) {
        return pickLoader(bl, false);
    }


    public String getSourceKey() {
        return sourceKey;
    }

    public boolean isAdConfigValid() {
        // False when there is no load manager or when it does not deem this placement usable.
        return getAdConfig() != null && getAdConfig().isAdConfigUsable(placementId);
    }


    /**
     * Builds the error for a failed loader. A loader carrying flag 8, which validateLoader sets,
     * gets 605 whatever else is true; otherwise the code is 503 when there was a response or an
     * error value, else -500. Example: hasResponse false, hasErrorValue true and no flag give 503
     * with the no-response message.
     */
    public TaskInfo buildError(AdLoader adLoader, boolean hasResponse, boolean hasErrorValue) {
        String msg;
        if (hasResponse) {
            if (adLoader.hasFlag(8)) {
                msg = StringDecoder.decode("");
            } else {
                msg = StringDecoder.decode("");
            }
        } else {
            msg = StringDecoder.decode("");
        }
        int errCode;
        if (adLoader.hasFlag(8)) {
            errCode = 605;
        } else if (hasResponse || hasErrorValue) {
            errCode = 503;
        } else {
            errCode = -500;
        }
        return new TaskInfo(errCode, msg);
    }

    /**
     * Sends an error with code 515 to the callback. Then, for a non-null loader, it reports a show
     * event with the same code and the manager's config snapshot, or null in its place when there
     * is no manager.
     */
    public void notifyLoss(AdLoader adLoader) {
        TaskInfo error = new TaskInfo();
        error.setPriority(515);
        error.setLabel(StringDecoder.decode(""));
        deliverError(error);
        if (adLoader != null) {
            ItemRecord record = adLoader.getRecord();
            AdLoadManager config = loadManager;
            AnalyticsReporter.reportAdShow(record, config != null ? config.getConfigSnapshot() : null, 515, StringDecoder.decode(""));
        }
    }

    public void reportRequest(String string, AdLoader adLoader) {
        // Counts the request against the given key in the load manager.
        loadManager.countRequest(string, adLoader);
    }

    public void deliverError(TaskInfo adError) {
        // Reads the callback into a local once, so the null check and the call see the same object
        // even if destroy or release clear the field; with no callback the error is dropped.
        AdCallback2 adCallback = this.adCallback;
        if (adCallback == null) {
            return;
        }
        adCallback.onError(adError);
    }

    public int getAdType() {
        return this.adType;
    }

    /** A loader's ad arrived: its waterfall hears it on the main thread. */
    public void postLoaded(AdLoader adLoader) {
        postStartLoader(adLoader);
    }

    /** A loader's load failed: its waterfall hears it on the main thread. */
    public void postFailed(AdLoader adLoader) {
        postRemoveLoader(adLoader);
    }

    public void postStartLoader(AdLoader adLoader) {
        // Hands startLoader to ThreadUtil.post instead of running it at once; postLoaded takes
        // this path.
        ThreadUtil.post(() -> startLoader(adLoader), false);
    }

    public void postRemoveLoader(AdLoader adLoader) {
        // Hands removeLoader to ThreadUtil.post the same way; postFailed takes this path.
        ThreadUtil.post(() -> removeLoader(adLoader), false);
    }

    public int getMaxLoaders() {
        return this.maxLoaders;
    }

    /**
     * Makes the given loader both head and tail, so loaders chained before are no longer reached
     * from this waterfall. A loader with no owner is also passed through insertLoader and then
     * claimed, while a loader that has an owner keeps it.
     */
    public void setFirstLoader(AdLoader adLoader) {
        logBuffer.append(StringDecoder.decode(""));
        firstLoader = adLoader;
        lastLoader = adLoader;
        if (adLoader.getOwner() == null) {
            logBuffer.append(StringDecoder.decode(""));
            insertLoader(adLoader);
            firstLoader = adLoader;
            lastLoader = adLoader;
            adLoader.setOwner(this);
        }
    }

    public boolean isLoaderAdded() {
        return loaderAdded;
    }

    public void addObserver(Observer observer) {

    }

    /**
     * Walks the chain with a set of visited loaders, and any loader that isLoaderReady rejects
     * makes the result false at once. When a loader turns up a second time, the chain is logged up
     * to it, the next link of that loader's previous neighbour is cleared, the log is reported as
     * error info 1, and the walk ends with true.
     */
    public boolean checkNoCycle() {
        AdLoader adLoader = firstLoader;
        HashSet<AdLoader> hashSet = new HashSet<>();
        while (adLoader != null) {
            if (!isLoaderReady(adLoader)) {
                return false;
            }
            if (hashSet.contains(adLoader)) {
                logBuffer.append(StringDecoder.decode(""));
                logChain(firstLoader, adLoader);
                logBuffer.append(StringDecoder.decode(""));
                AdLoader adLoader2 = adLoader.getPrevious();
                if (adLoader2 != null) {
                    adLoader2.setNext(null);
                }
                adLoader = null;
                AnalyticsReporter.reportErrorInfo(1, logBuffer.toString());
                continue;
            }
            hashSet.add(adLoader);
            adLoader = adLoader.getNext();
        }
        return true;
    }

    public AdLoadManager getAdConfig() {
        return this.loadManager;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isEmpty() {
        return firstLoader == null;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Drops the chain by clearing the head, and with z set only the head loader is destroyed; an
     * empty chain is left as it is.
     */
    public void clearLoaders(boolean z) {
        AdLoader adLoader = firstLoader;
        if (adLoader == null) {
            return;
        }
        if (z) {
            adLoader.destroy();
        }
        firstLoader = null;
    }

    public boolean isLoaderReady(AdLoader adLoader) {
        // A loader counts as ready here when it reports itself available; checkNoCycle relies on
        // this test.
        return adLoader.isAvailable();
    }

    /**
     * Appends each loader's name from the first argument on, stopping after the second argument's
     * loader, or at the chain's end when that loader is not met. This is how checkNoCycle logs a
     * looping chain only up to the repeated loader.
     */
    public void logChain(AdLoader adLoader, AdLoader adLoader2) {
        while (adLoader != null) {
            logBuffer.append(adLoader.getName());
            logBuffer.append(StringDecoder.decode(""));
            if (adLoader == adLoader2) {
                adLoader = null;
                continue;
            }
            adLoader = adLoader.getNext();
        }
    }


    public LoaderCursor getLoaderCursor() {
        return null;
    }

    public AdWaterfall2 getParent() {
        return this.parent;
    }

    public void setParent(AdWaterfall2 waterFull) {
        // Only a waterfall of exactly the same class can be the fallback; a subclass or superclass
        // throws IllegalArgumentException, and a null argument fails on getClass with a
        // NullPointerException.
        if (waterFull.getClass() != this.getClass()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.parent = waterFull;
    }

    public boolean isHeadLoader(AdLoader adLoader) {
        // True only when the loader is the ready loader found in this tier's own chain; lower
        // tiers are not searched, and null never matches.
        AdLoader adLoader2 = getFirstIdleLoaderOrNull(false);
        return adLoader2 != null && adLoader2 == adLoader;
    }

    /**
     * Marks this tier destroyed and drops its callback so later errors go nowhere. It then
     * destroys every tier down the parent chain in turn and clears this tier's queued handler
     * work.
     */
    public void destroy() {
        destroyed = true;
        adCallback = null;
        AdWaterfall2 parentWaterfall = parent;
        if (parentWaterfall != null) {
            parentWaterfall.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }


    /**
     * In debug mode, a last source recorded by ExpirationChecker replaces the loader's source tag,
     * on its manager too. With a non-empty tag, a loader whose name ExpirationChecker has stored
     * under that tag gets flag 8, is marked validated, and the method returns true; an empty tag
     * or no stored match returns false.
     */
    public boolean validateLoader(AdLoader adLoader) {
        String string = adLoader.getLoadManager().getSourceTag();
        if (SdkEntry.isDebugMode() && !TextUtils.isEmpty(ExpirationChecker.lastSource)) {
            adLoader.getLoadManager().setSourceTag(ExpirationChecker.lastSource);
            string = ExpirationChecker.lastSource;
        }
        if (!TextUtils.isEmpty(string)) {
            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getName() + StringDecoder.decode(""));
            if (ExpirationChecker.isStored(adLoader.getName(), string)) {
                AdLogger.e(this.logTag, StringDecoder.decode("") + adLoader.getName() + StringDecoder.decode("") + string + StringDecoder.decode(""));
                adLoader.addFlag(8);
                adLoader.setValidated(true);
                return true;
            }
            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + string + StringDecoder.decode(""));
        }
        return false;
    }

    /**
     * Exposes a loader only when it belongs to this placement, its status is 0, and the load
     * manager exists and reports status one; in any other case it returns without effect.
     */
    public void exposeLoader(@Nullable AdLoader adLoader) {
        if (adLoader != null && getPlacementId().equals(adLoader.getPlacementId())) {
            if (adLoader.getStatus() != 0 || loadManager == null || !loadManager.isStatusOne()) {
                return;
            }
            adLoader.expose();
        }
    }

    /**
     * Links the loader after the tail without first unlinking it from an earlier chain, takes
     * ownership, and sets its order to its position. Example: appended to a chain of two, it gets
     * order 2.
     */
    public void appendLoader(AdLoader adLoader) {
        logBuffer.append(StringDecoder.decode("")).append(adLoader.getName()).append(StringDecoder.decode("")).append(adLoader.getRank()).append(StringDecoder.decode(""));
        if (firstLoader == null) {
            firstLoader = adLoader;
        } else {
            lastLoader.setNext(adLoader);
            adLoader.setPrevious(lastLoader);
        }
        lastLoader = adLoader;
        adLoader.setOwner(this);
        adLoader.setOrder(indexOfLoader(adLoader));
    }

    /**
     * Puts a loader into a tier's chain in price order (highest first; equal prices keep the order they came in):
     * the tier waits for the dearer sources before it takes a cheaper one.
     */
    public void addLoaderByPrice(AdLoader adLoader) {
        AdLoader at = firstLoader;
        while (at != null && at.getEcpm() >= adLoader.getEcpm()) at = at.getNext();
        if (at == null) {
            appendLoader(adLoader);
            return;
        }
        AdLoader before = at.getPrevious();
        adLoader.setPrevious(before);
        adLoader.setNext(at);
        at.setPrevious(adLoader);
        // With no predecessor, the new loader becomes the head.
        if (before != null) before.setNext(adLoader);
        else firstLoader = adLoader;
        adLoader.setOwner(this);
        // Every order is recomputed because each loader after the insert point moved down one
        // place.
        for (AdLoader l = firstLoader; l != null; l = l.getNext()) l.setOrder(indexOfLoader(l));
    }

    /**
     * Counts steps from the head: -1 for an empty chain, and the chain's length when the loader is
     * not in it. Example: in A-B-C, C is 2 and a foreign loader is 3.
     */
    public int indexOfLoader(AdLoader adLoader) {
        int n;
        AdLoader adLoader2 = firstLoader;
        if (adLoader2 == null) {
            return -1;
        }
        for (n = 0; adLoader2 != null && adLoader2 != adLoader; ++n) {
            adLoader2 = adLoader2.getNext();
        }
        return n;
    }


    public String getPlacementId() {
        return this.placementId;
    }


    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Logs the loader's name and rank, then unlinks it; clearOwner decides whether the loader gets
     * notifyRemoved.
     */
    public void insertLoaderLog(AdLoader adLoader, boolean clearOwner) {
        logBuffer.append(StringDecoder.decode("")).append(adLoader.getName()).append(StringDecoder.decode("")).append(adLoader.getRank()).append(StringDecoder.decode(""));
        unlinkLoader(adLoader, clearOwner);
    }

    public void reportFailure(AdLoader adLoader) {
        // Counts one exposure for this placement in the load manager.
        loadManager.countExposure(placementId);
    }

    public boolean isReleased() {
        return this.released;
    }

    public long getLastLoadTime() {
        return this.lastLoadTime;
    }

    public void setLastLoadTime(long l) {
        this.lastLoadTime = l;
    }

    public AdLoader pickLoader(boolean bl, boolean writePoolState) {
        // Takes a loader from the load manager's cache, passing both flags through unchanged.
        return loadManager.getCachedLoader(bl, writePoolState);
    }
    public AdLoader getReadyLoader(){
        // Same search as getFirstIdleLoaderOrNull(true): this tier's chain first, then each lower
        // tier.
        return getFirstIdleLoaderOrNull(true);
    }
    /**
     * Counts by following next links from the head; an empty chain gives 0.
     */
    public int getLoaderCount() {
        AdLoader adLoader = firstLoader;
        int n = 0;
        while (adLoader != null) {
            adLoader = adLoader.getNext();
            ++n;
        }
        return n;
    }

    /**
     * Tries to put a cached loader at the head of this tier and returns true when one was
     * installed. Nothing happens unless the load manager exists and reports status one, and the
     * cache is peeked under the manager's count string, placement name and cache key.
     */
    public boolean attemptLoad(AdLoader currentLoader) {
        if (loadManager != null) {
            AdLoader loader;
            if (!loadManager.isStatusOne()) {
                AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                return false;
            }
            loader = AdLoaderCache.getInstance().peekLoader(loadManager.getCountString(), loadManager.getPlacementName(), loadManager.getCacheKey());
            if (loader != null) {
                // A cached loader from another load manager gets used. With no current loader it
                // is taken outright; with one, it wins only on a strictly higher price. Example:
                // current 10 and cached 10 keep the current loader, while cached 12 replaces it.
                if (loader.getLoadManager() != loadManager) {
                    AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                    if (currentLoader == null) {
                        loader = AdLoaderCache.getInstance().pollLoader(loadManager.getCountString(), loadManager.getPlacementName(), loadManager.getCacheKey());
                        if (loader != null) {
                            AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                            logBuffer.append(StringDecoder.decode(""));
                            setFirstLoader(loader);
                            loaderAdded = true;
                            return true;
                        }
                    } else {
                        if (currentLoader.getPrice() >= loader.getPrice()) return false;
                        AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                        loader = AdLoaderCache.getInstance().pollLoader(loadManager.getCountString(), loadManager.getPlacementName(), loadManager.getCacheKey());
                        if (loader != null) {
                            logBuffer.append(StringDecoder.decode(""));
                            // The replaced loader leaves the chain with its removal notice, its
                            // request is counted under slotKey, and it is passed to its own
                            // manager's replaceLoader before the cached loader becomes head.
                            insertLoader(currentLoader);
                            reportRequest(slotKey, currentLoader);
                            if (currentLoader.getLoadManager() != null) {
                                currentLoader.getLoadManager().replaceLoader(currentLoader.getPlacementId(), currentLoader);
                            }
                            logBuffer.append(StringDecoder.decode(""));
                            setFirstLoader(loader);
                            return true;
                        }
                    }
                } else {
                    // A cached loader from this same manager stays in the cache, and the method
                    // returns false.
                    AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                }
            } else {
                // With nothing cached, the shared buffer is tried only when there is no current
                // loader and the pool manager allows this placement; a disallowed pool is logged.
                AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                boolean bl = AdPoolManager.getInstance().isPoolAllowed(loadManager.getPlacementName(), AdConfigCache.getPositionConfig(loadManager.getPlacementName()));
                if (currentLoader == null && bl) {
                    AdLogger.d(logTag, adTag + StringDecoder.decode(""));
                    loader = AdLoaderCache.getBuffer().pollLoader(loadManager.getLabel(), null, null);
                    if (loader != null) {
                        AdLogger.d(logTag, adTag + StringDecoder.decode("") + loader.getName() + StringDecoder.decode("") + loader.getSummary());
                        logBuffer.append(StringDecoder.decode(""));
                        setFirstLoader(loader);
                        loaderAdded = true;
                        return true;
                    }
                } else if (!bl) {
                    AdLogger.i(logTag, StringDecoder.decode("") + loadManager.getPlacementName() + StringDecoder.decode(""));
                }
            }
        }
        return false;
    }

    /**
     * 返回链表中第一个未启用的加载器，全部启用时返回 null
     */
    public AdLoader getFirstIdleLoader() {
        // An empty chain returns null.
        AdLoader current = firstLoader;

        while (current != null) {
            if (!current.enabled) {
                break;
            }
            current = current.getNext();
        }

        return current;
    }

    /**
     * Walks from the head toward adLoader2 and returns false when a loader on the way is not
     * enabled, or is ready but not yet handled. It returns true at the first loader whose rank is
     * above adLoader2's, at the chain's end, or at once when adLoader2 is the head. Example: with
     * ranks 1, 2, 5 and adLoader2 of rank 3, the loaders of rank 1 and 2 are checked and rank 5
     * ends the walk.
     */
    public boolean canInsertBefore(AdLoader adLoader2) {
        AdLoader adLoader = firstLoader;
        while (adLoader != adLoader2) {
            if (!adLoader.enabled) {
                return false;
            }
            if (adLoader.ready && !adLoader.handled) {
                return false;
            }
            adLoader = adLoader.getNext();
            if (adLoader == null) {
                return true;
            }
            if (adLoader.getRank() <= adLoader2.getRank()) continue;
            break;
        }
        return true;
    }

    public AdLoader getLoader(String string, int n) {
        // Looks the loader up in the manager's cache by the given key, this placement and n.
        return loadManager.findLoaderInCache(string, placementId, n);
    }

    /**
     * Among loaders marked ready, keeps the highest price, then the higher level, then the higher
     * rank, and on a full tie the earlier one stays. It returns null for a null or empty list or
     * when none is ready. Example: price 5 at level 1 and price 5 at level 2 pick the second.
     */
    public AdLoader pickBestLoader(List<AdLoader> list) {
        AdLoader bestLoader = null;
        if (list != null && list.size() != 0) {
            for (AdLoader adLoader2 : list) {
                if (adLoader2.ready && (bestLoader == null || bestLoader.getPrice() < adLoader2.getPrice() || bestLoader.getPrice() == adLoader2.getPrice() && (bestLoader.getLevel() < adLoader2.getLevel() || bestLoader.getLevel() == adLoader2.getLevel() && bestLoader.getRank() < adLoader2.getRank()))) {
                    bestLoader = adLoader2;
                }
            }
            return bestLoader;
        }
        return null;
    }

    public AdLoader[] findLoaders(AdLoader adLoader, boolean bl) {
        // Delegates to AdLoaderSelector with this tier's source key and manager, with the last
        // flag fixed to false.
        return AdLoaderSelector.selectLoaders(sourceKey, loadManager, adLoader, bl, false);
    }

    public AdLoader findLoader(AdLoader adLoader, boolean bl) {
        // Delegates to AdLoaderSelector with this tier's source key and manager, returning a
        // single best loader.
        return AdLoaderSelector.selectBestLoader(sourceKey, loadManager, adLoader, bl);
    }

    /**
     * True only when every loader is enabled and none is marked ready; an empty chain gives true.
     */
    public boolean isChainReady() {
        AdLoader adLoader = firstLoader;
        while (adLoader != null) {
            if (!adLoader.enabled) {
                return false;
            }
            if (adLoader.ready) {
                return false;
            }
            adLoader = adLoader.getNext();
        }
        return true;
    }
    /**
     * Orders by price, then level, then rank, with a non-null loader above null and two nulls
     * equal; when price and level match, an equal or lower rank gives -1. Example: equal prices
     * with levels 1 and 2 give -1 for the first.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        if (adLoader != null && adLoader2 == null) {
            return 1;
        }
        if (adLoader == null && adLoader2 != null) {
            return -1;
        }
        if (adLoader == null) {
            return 0;
        }
        if (adLoader.getPrice() == adLoader2.getPrice()) {
            if (adLoader.getLevel() == adLoader2.getLevel()) {
                if (adLoader.getRank() <= adLoader2.getRank()) return -1;
                return 1;
            }
            if (adLoader.getLevel() <= adLoader2.getLevel()) return -1;
            return 1;
        }
        if (adLoader.getPrice() <= adLoader2.getPrice()) return -1;
        return 1;

    }

    /**
     * 根据各渠道出价计算最高价与均价，生成出价记录并同步到父级瀑布流
     */
    public void updateBidPrices(Map<String, Double> priceMap, AdWaterfall2 parent) {
        double maxPrice;

        String selectedKey = StringDecoder.decode("");
        Map<String, RecordResolver.Record> recordMap;

        AdLoadManager.AdPositionFacade positionConfig = new AdLoadManager.AdPositionFacade(loadManager);
        double maxPrice1;
        RecordResolver.Record adResult;

        // Only non-negative prices count toward the maximum and the average. Example: a: 2.0, b:
        // 4.0, c: -1.0 give maxPrice 4.0 with selectedKey b and an average of (2.0 + 4.0) / 2 =
        // 3.0.
        if (priceMap.size() > 0) {
            recordMap = new HashMap<>();
            maxPrice = 0.0;
            maxPrice1 = 0.0;
            int count = 0;

            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {


                double price = entry.getValue();
                String label = entry.getKey();
                if (price >= 0.0) {
                    count++;
                    // Strictly greater keeps the first key seen on ties, and a price of exactly 0
                    // never becomes the maximum, so selectedKey then keeps its starting value.
                    if (maxPrice < price) {
                        maxPrice = price;
                        selectedKey = label;
                    }
                    maxPrice1 += price;
                }

            }
            // The division is skipped when the sum is 0, which also rules out dividing by a count
            // of 0.
            if (maxPrice1 > 0.0) {
                maxPrice1 /= (double) count;
            }

            // The average is written into the caller's map under a fixed key, so the caller's map
            // changes and the next loop sees this extra entry too.
            priceMap.put(StringDecoder.decode(""), maxPrice1);

            adResult = null;
            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String label = entry.getKey();
                String name;
                if (StringDecoder.decode("").equals(label)) {
                    name = StringDecoder.decode("");
                } else {
                    name = label;
                }
                RecordResolver.Record adResult1 = null;
                // Records are resolved only when a parent is given; this is the argument, which
                // shadows the field. Without one, every label maps to null.
                if (parent != null) {
                    double price = entry.getValue();
                    boolean valid = true;
                    // A negative bid is priced at the maximum and marked invalid, which later sets
                    // the record's startText to the winning key.
                    if (price < 0.0) {
                        price = maxPrice;
                        valid = false;
                    }
                    AdLogger.d(logTag, adTag + StringDecoder.decode("") + unitId + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode(""));
                    adResult1 = RecordResolver.findRecord(
                            bidType, unitId, maxLoaders,
                            price, label
                    );
                    // The chosen record is the first one resolved, replaced by the winning key's
                    // record when that entry comes up, even if that record is null.
                    if (adResult == null || label.equals(selectedKey)) {
                        adResult = adResult1;
                    }

                    // A missing record is logged and reported against the parent's source key; a
                    // found one takes the maximum, the average and the winning key and is applied
                    // to the position config.
                    if (adResult1 == null) {
                        AdLogger.e(logTag, adTag + StringDecoder.decode("") + unitId + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode(""));
                        AdConfigManager.getInstance().reportProduct(parent.getSourceKey());
                    } else {
                        adResult1.startValue = maxPrice;
                        adResult1.endValue = maxPrice1;
                        adResult1.text = selectedKey;

                        if (!valid) {
                            adResult1.startText=selectedKey;
                        }
                        AdLogger.d(logTag, adTag + StringDecoder.decode("") + unitId + StringDecoder.decode("") + name + StringDecoder.decode("") + price + StringDecoder.decode("") + adResult1.describe());
                        positionConfig.setPosConfig(adResult1);
                    }
                }
                recordMap.put(label, adResult1);
            }

            // For type 0, every loader of the chain gets the record stored under its holder's key,
            // or a new record built from the maximum, average and winning key.
            if (adType == 0) {
                AdLoader currentLoader = firstLoader;
                while (currentLoader != null) {
                    RecordResolver.Record record = recordMap.get(currentLoader.getKeyHolder().getKey());
                    if (record == null) {
                        record = RecordResolver.Record.create(unitId, maxPrice, maxPrice1, selectedKey);
                    }
                    currentLoader.setResult(record, null);
                    currentLoader = currentLoader.getNext();
                }
            }
        } else {
            recordMap = null;
            adResult = null;
            maxPrice = 0.0;
            maxPrice1 = 0.0;
        }
        resultMap = recordMap;
        // With no record resolved, a fallback record is built from the same figures, so the
        // manager always receives a record.
        if (adResult == null) {
            adResult = RecordResolver.Record.create(unitId, maxPrice, maxPrice1, selectedKey);
        }

        if (getAdConfig() != null) {
            getAdConfig().applyPosConfig(placementId, adResult);
        }

        // resultMap is copied into each lower tier, while adResult is set only on tiers below the
        // first parent that are AdPositionControllers, since the type check runs after each step
        // down.
        if (parent != null) {
            AdWaterfall2 currentParent = parent;
            while (currentParent != null) {
                currentParent.resultMap = recordMap;
                currentParent = currentParent.parent;
                if (currentParent instanceof AdPositionController) {
                    ((AdPositionController) currentParent).adResult = adResult;
                }
            }
        }
    }



    // ---- the members every kind of waterfall shares

    /** The tier's cap on how many of its sources load at once (0: no cap). */
    public int positionLimit;
    /** Where the waterfall's log lines add the tier's extras. */
    public String extraInfo = "";

    public void setPositionLimit(int positionLimit) {
        this.positionLimit = positionLimit;
    }

    public int getPositionLimit() {
        return positionLimit;
    }

    /** The position's name, that tags its loaders in logs. */
    public String getPlacementTag() {
        // Falls back to the placement id when there is no load manager.
        return loadManager != null ? loadManager.getPlacementName() : placementId;
    }

    /** The key the position's holder (the loader it showed last) is kept under. */
    public String getHolderKey() {
        return slotKey;
    }

    /** Starts this tier's loads; tiers that load differently override it. */
    public void doLoad() {
        requestAds();
    }

    /** Hands the request on to the next tier (the one this tier falls back to). */
    public void requestNext() {
        // Does nothing on the last tier.
        if (parent != null) parent.doLoad();
    }

    /** The loader this waterfall picked (the head of its chain), if any. */
    public AdLoader getActiveLoader() {
        return firstLoader;
    }

    /** The best loader with its ad ready, here or in the next tiers (taken from the position's pool when asked). */
    public AdLoader getBestLoader(boolean fromPool) {
        // Searches this chain's ready loader, then the manager's cache when fromPool is set, then
        // the same search on the next tier, so each tier's pool is tried before going lower.
        AdLoader loader = firstLoader != null ? firstLoader.findReadyLoader() : null;
        if (loader == null && fromPool) loader = pickLoader(true, false);
        if (loader == null && parent != null) loader = parent.getBestLoader(fromPool);
        return loader;
    }

    /** Takes a loader out of this chain and keeps its ad in the position's pool for a later show. */
    public void removeLoader(String slot, AdLoader adLoader) {
        // Null is ignored. Otherwise the loader is unlinked without a removal notice, its request
        // is counted under slot, and only a loader that loaded successfully is passed to its
        // manager's replaceLoader.
        if (adLoader == null) return;
        insertLoaderLog(adLoader, false);
        reportRequest(slot, adLoader);
        if (adLoader.getLoadManager() != null && adLoader.loadSuccess) {
            adLoader.getLoadManager().replaceLoader(adLoader.getPlacementId(), adLoader);
        }
    }

    /** Stops this waterfall for good: no more callbacks, loaders left to the pool. */
    public void release() {
        // Unlike destroy, this touches only this tier and leaves both the destroyed flag and the
        // parent chain as they are.
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        adCallback = null;
    }

    /** True when every loader of the chain has its answer. */
    public boolean isFinished() {
        // An empty chain counts as finished.
        for (AdLoader l = firstLoader; l != null; l = l.getNext()) if (!l.loadFinished) return false;
        return true;
    }

    /** True when one loader of the chain has its ad. */
    public boolean isFilled() {
        // An empty chain is never filled.
        for (AdLoader l = firstLoader; l != null; l = l.getNext()) if (l.loadSuccess) return true;
        return false;
    }

    /** True when this tier is the last (no lower tier after it). */
    public boolean isLastTier() {
        return parent == null;
    }

    // ---- the tier as a node of the position's chain (AdPositionController2 walks it)

    /** The tier under this one. */
    public AdWaterfall2 getNext() {
        return parent;
    }

    /** 0 when the tier has an ad, else the error code of its first source that failed (-1 while none answered). */
    public int getCode() {
        // Example: with loader A not finished and loader B finished with error 3, and no success,
        // the code is 3; chain order decides, not which loader answered first.
        if (isFilled()) return 0;
        for (AdLoader l = firstLoader; l != null; l = l.getNext()) if (l.loadFinished) return l.getErrorCode();
        return -1;
    }

    /** The tier holds no sources of its own (it only leads to the tiers under it). */
    public boolean isWrapper() {
        // Same test as isEmpty.
        return firstLoader == null;
    }

    /** The tier ran and every source of it answered. */
    public boolean isCompleted() {
        // A started tier with no loaders counts as completed, because isFinished is true for an
        // empty chain.
        return started && isFinished();
    }

    /** The tier has more than one source. */
    public boolean isMultiSource() {
        return getLoaderCount() > 1;
    }

    /** The tier has an ad ready to show. */
    public boolean hasResult() {
        // Looks only at this tier's chain, not at lower tiers.
        return getFirstIdleLoaderOrNull(false) != null;
    }
}

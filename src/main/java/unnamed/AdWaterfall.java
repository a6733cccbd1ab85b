/*
 * Runs one tier of an ad waterfall: it starts the loaders of its chain, gathers their success and
 * failure callbacks, and decides whether to show an ad now, hand over to the parent tier, or wait
 * and retry. doLoad starts the loaders, either one per main-thread message or all in one loop,
 * then schedules requestLoad after retryDelay unless the strategy size already qualifies. Every
 * loader callback funnels into insertLoader2, which moves the cursor, counts successes on
 * adStrategy, and then adds the loader, dispatches it at once, or keeps it as preferredLoader.
 * Once an observer is registered through addObserver, most outcomes are sent as AdEvent
 * notifications instead of being acted on here. The paths share started, dirty, stopped,
 * preferredLoader and floorPrice, and several of them cancel the pending retry on mainHandler2
 * before dispatching.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Most of the state it reads (parent, firstLoader, started, dirty, pendingLoaders, adStrategy,
 * loadManager, logBuffer) is inherited from AdWaterfall2; this class adds the preferred loader,
 * the cursor, the retry handler and the stop flag.
 */
public abstract class AdWaterfall extends AdWaterfall2 {

    /**
     * Best-paying successful loader seen before the tier started. insertLoader2 replaces it when
     * it is null or when isHigherPrice ranks the new loader higher, and the preload and
     * insert-before paths set it directly. updateCursor uses it as the cursor tail, and
     * onLoaderDelivered dispatches it.
     */
    public AdLoader preferredLoader;
    /**
     * Created lazily by the first addObserver call; while it is null or empty, hasObservers is
     * false and the methods act locally instead of sending events.
     */
    public AdNotifier notifier;

    /**
     * Head and tail pointers into the loader chain, filled in by updateCursor and reset to the
     * first loader by doLoad. getCursorChain may return an ancestor's cursor in place of this one.
     */
    public final LoaderCursor cursor = new LoaderCursor();
    /**
     * Only scheduleRetry posts here, so removeCallbacksAndMessages(null) on this handler cancels
     * pending requestLoad runs without touching the chain steps posted on the inherited
     * mainHandler.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Set after this tier dispatches a loader or delivers the final result; this class never
     * clears it. Once set, it stops processLoader from posting the next loader, blocks the
     * insert-before path, and makes canRetry false.
     */
    public boolean stopped;
    /**
     * -1 means unknown. It takes the floor price of the last loader in the chain once that loader
     * has been started, and requestNext sends it in an event only when it is zero or more.
     */
    public double floorPrice = -1;
    public volatile boolean released2 = false;
    /** How long the tier waits for its sources before it answers with what it has. */
    public long retryDelay;
    /** How long one source of the tier may take to load. */
    public long loaderTimeout;
    /** The position has heard that its ad is ready. */
    public boolean readyNotified;

    /**
     * Both delays start from loadTimeout(); for example, if it returns 3000, scheduleRetry waits
     * 3000 ms before requestLoad runs.
     */
    public AdWaterfall(AdContext pageRequest) {
        super(pageRequest);
        retryDelay = loadTimeout();
        loaderTimeout = retryDelay;
    }

    /**
     * Runs when the retry delay posted by scheduleRetry expires. Marking the tier started routes
     * later successful callbacks through addLoader2 instead of the dispatch logic in
     * insertLoader2.
     */
    private void requestLoad() {
        // Each method times its own body and prints the elapsed time only when it exceeds that
        // long constant; the measurement does not change any result.
        final long start = System.currentTimeMillis();
        started = true;
        // dirty is cleared here and set again only when a loader is found below, which requestAds
        // and the requestNext check rely on.
        dirty = false;
        AdLoader loader = getLoader(slotKey, 0);

        // A loader already held by the load manager wins over the slot's own loader, but only when
        // it belongs to the same placement.
        final AdLoader preloadLoader = loadManager.getCurrentLoader2();
        if (preloadLoader != null && preloadLoader.getPlacementId().equals(placementId)) {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
            loader = preloadLoader;
        }

        if (loader != null) {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getPositionId());
            addLoader(loader);

            // dirty must be true before dispatchLoaded, because pickLoader returns nothing while
            // dirty is false.
            dirty = true;
            dispatchLoaded(loader);

            AdLogger.info(logTag, this.adTag + StringDecoder.decode(""));
            requestAds();
        } else {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
            // Only the top tier searches the other chains; a child tier that finds no loader does
            // nothing more here apart from the requestNext check below.
            if (parent == null) {
                // walk the other chains and take over a pending loader from the first one that has any
                AdWaterfall2 adWaterfall2 = getAdConfig().getFirstChain();
                while (adWaterfall2 != null) {
                    if (adWaterfall2.pendingLoaders.size() > 0) {
                        loader = pickBestLoader(adWaterfall2.pendingLoaders);
                        if (loader != null) {
                            AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getPositionId());
                            addLoader(loader);

                            dirty = true;

                            // This clears this tier's pending list and leaves the other chain's
                            // list untouched.
                            pendingLoaders.clear();
                            dispatchLoaded(loader);

                            break;
                        }
                    }
                    adWaterfall2 = adWaterfall2.getParent();
                }

                AdLogger.info(logTag, this.adTag + StringDecoder.decode(""));
                requestAds();
            }
        }
        // The tier moves on when no loader was found or when fewer loaders succeeded than
        // loadCount asks for. For example, with loadCount 3 and a counter of 1, requestNext runs
        // even though a loader was dispatched.
        if (!dirty || adStrategy.getCounter() < this.loadCount) {
            requestNext();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by dispatchLoaded. It writes the ready loader's source name, adType, eCPM, the
     * manager's log tag and position id to the load manager log, then stores the loader through
     * onAdReady before the callback fires.
     */
    private void reportCurrentLoaded() {
        final long start = System.currentTimeMillis();
        if (loadManager != null) {
            AdLoader loader = getReadyLoader();
            if (loader != null) {
                loadManager.appendLog(StringDecoder.decode("") + loader.getAdSource().getName());
                loadManager.appendLog(StringDecoder.decode("") + adType);
                loadManager.appendLog(StringDecoder.decode("") + loader.getEcpm());
                loadManager.appendLog(StringDecoder.decode("") + this.loadManager.getLogTag2());
                loadManager.appendLog(StringDecoder.decode("") + loader.getPositionId());
            }
        }

        final AdLoader loader = getReadyLoader();
        String logMsg;
        if (loader != null) {
            logMsg = loader.getPositionId();
        } else {
            // With no ready loader the message gets an empty position, and onAdReady then stores
            // nothing because it ignores null.
            logMsg = "";
        }
        AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + logMsg + StringDecoder.decode(""));
        onAdReady(loader);

        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Entry point for the chain steps that processLoader posts, so each loader after the head
     * starts in its own main-thread message.
     */
    private void prepareLoader(AdLoader loader) {
        final long start = System.currentTimeMillis();
        processLoader(loader);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts one loader, records the request on the ad config, and posts the next loader as a
     * separate message. Because each step is its own message, the stopped check runs between
     * loaders and can end the chain midway.
     */
    private void processLoader(AdLoader loader) {
        final long start = System.currentTimeMillis();
        AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdSource().getName() + StringDecoder.decode(""));
        logBuffer.append(StringDecoder.decode("")).append(getAdType()).append(StringDecoder.decode(""));
        loader.load();
        getAdConfig().recordRequest(placementId);
        AdLoader child = loader.getNextLoader();
        // When the chain is stopped midway, neither branch runs, so floorPrice keeps its previous
        // value.
        if (child != null && !stopped) {
            mainHandler.post(() -> {
                prepareLoader(child);
            });
        } else if (child == null) {
            floorPrice = loader.getFloorPrice();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True when the strategy size lies in 1..adType. For example, with adType 2, a size of 2 is
     * valid, while sizes 0 and 3 are not; doLoad skips the retry only when this is true.
     */
    private boolean isCacheValid() {
        final long start = System.currentTimeMillis();
        final boolean result = adStrategy.getSize() > 0 && adStrategy.getSize() <= adType;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Starts the posted chain at firstLoader; the following loaders come one per message through
     * prepareLoader.
     */
    private void processHead() {
        final long start = System.currentTimeMillis();
        processLoader(firstLoader);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by deliverResult when the top tier ends with no ready loader; it logs the outcome and
     * reports failure to adCallback.
     */
    private void onLoadFailed() {
        final long start = System.currentTimeMillis();
        if (loadManager != null) {
            loadManager.appendLog(StringDecoder.decode(""));
        }
        AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
        if (adCallback != null) {
            adCallback.onAdFailed(StringDecoder.decode(""));
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by deliverResult. Unlike reportCurrentLoaded, it neither writes to the load manager
     * log nor stores the loader through onAdReady.
     */
    private void notifyAdReady(AdLoader loader) {
        final long start = System.currentTimeMillis();
        AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));

        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Clearing pendingLoaders first means loaders collected by an earlier round are not offered
     * again. A paused tier starts none of its own loaders and passes straight on through
     * requestNext.
     */
    @Override
    public void doLoad() {
        final long start = System.currentTimeMillis();
        this.pendingLoaders.clear();
        if (this.isPaused()) {
            requestNext();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // In the normal state the chain runs one loader per main-thread message, which the stopped
        // flag can cut short. Otherwise every loader starts in one synchronous loop that does not
        // check stopped.
        if (SessionConfig.getInstance().isNormalState()) {
            mainHandler.post(() -> {
                processHead();
            });
        } else {
            AdLoader child;
            for (AdLoader loader = this.firstLoader; loader != null; loader = child) {
                AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdSource().getName() + StringDecoder.decode(""));
                logBuffer.append(StringDecoder.decode("")).append(getAdType()).append(StringDecoder.decode(""));
                loader.load();
                getAdConfig().recordRequest(placementId);
                child = loader.getNextLoader();
                if (child == null) {
                    this.floorPrice = loader.getFloorPrice();
                }
            }
        }

        // The retry is scheduled only when the cache size does not yet qualify, so a tier whose
        // size is already within 1..adType never runs requestLoad from here.
        if (!isCacheValid()) {
            scheduleRetry();
        } else {
            AdLogger.info(logTag, this.adTag + StringDecoder.decode(""));
        }
        // In the normal state the loaders have only been posted at this point, so the tail points
        // at the head before any of them has started.
        this.cursor.cursorTail = this.firstLoader;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Asks this tier first and then climbs the parents recursively. For example, when a child
     * tier's pickLoader returns null, the parent's answer, or its own parent's answer, is returned
     * unchanged.
     */
    @Override
    public AdLoader getBestLoader(boolean reportBid) {
        final long start = System.currentTimeMillis();
        final AdLoader loader = pickLoader(reportBid);
        if (loader != null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return loader;
        }
        if (this.parent != null) {
            final AdLoader parentLoader = this.parent.getBestLoader(reportBid);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return parentLoader;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /** True when the other loader pays more than the loader and so takes its place (as the controller's isHigherPriority ranks). */
    public boolean isHigherPrice(AdLoader loader, AdLoader other) {
        final long start = System.currentTimeMillis();
        // The comparison is strict, so a tie keeps the earlier loader: 5.0 against 5.0 returns
        // false.
        final boolean result = other.getEcpm() > loader.getEcpm();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Each call adds another delayed requestLoad, and nothing here removes earlier posts. release,
     * the preload and insert-before paths in insertLoader2, and onLoaderDelivered cancel all of
     * them at once.
     */
    public void scheduleRetry() {
        final long start = System.currentTimeMillis();
        this.mainHandler2.postDelayed(() -> {
            requestLoad();
        }, retryDelay);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * With observers it only sends an event. Otherwise it decides whether to call startLoad on the
     * ad config for this placement, depending on chain readiness, the no-cycle check, dirty,
     * started, a ready loader and whether this is the top tier.
     */
    @Override
    public void requestAds() {
        final long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            notifier.notifyObservers(event);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A ready chain starts loading only from the top tier.
        if (isChainReady()) {
            if (this.parent == null) {
                getAdConfig().startLoad(placementId);
            }
        } else {
            // A tier that is not ready, passes the cycle check and has nothing dirty also leaves
            // the start to the top tier and returns, even when that means nothing is started.
            if (checkNoCycle() && !this.dirty) {
                if (this.parent == null) {
                    getAdConfig().startLoad(placementId);
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // After requestLoad has run, a ready loader starts the load on any tier, and the top
            // tier starts it even without one.
            if (this.started) {
                if (getReadyLoader() != null) {
                    getAdConfig().startLoad(placementId);
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1741259563776L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                if (this.parent == null) {
                    getAdConfig().startLoad(placementId);
                    final long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1741259563776L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            // In the remaining cases a passing cycle check starts the load even from a child tier;
            // when the check fails, nothing is started.
            if (checkNoCycle()) {
                getAdConfig().startLoad(placementId);
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Pending retries are cancelled first, so requestLoad cannot run on a released tier, and then
     * the observers are dropped before the superclass releases its own state.
     */
    @Override
    public void release() {
        final long start = System.currentTimeMillis();
        this.mainHandler2.removeCallbacksAndMessages(null);
        if (this.notifier != null) {
            this.notifier.deleteObservers();
        }
        super.release();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Without observers it acts on the loader that getReadyLoader returns: it marks that loader
     * selected, attempts the load, and posts reportCurrentLoaded, so adCallback fires after this
     * method returns.
     */
    public void dispatchLoaded(final AdLoader loader) {
        final long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (loadCount > 1) {
                AdLogger.info(logTag, this.adTag + StringDecoder.decode("") + this.loadCount + StringDecoder.decode("") + this.adStrategy.getCounter());
            }
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.source = this;
            notifier.notifyObservers(event);
        } else {
            final AdLoader loader1 = getReadyLoader();
            if (loader1 != null) {
                loader1.onSelected();
            }

            // attemptLoad is called even when no loader is ready, so it receives null in that
            // case.
            attemptLoad(loader1);
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
            ThreadUtil.post(() -> {
                reportCurrentLoaded();
            });
            if (loadManager != null) {
                loadManager.startLoading(slotKey);
            }
        }
        reset();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Final step of the top tier, reached from requestNext. A successful attemptLoad, or a ready
     * loader, marks the tier dirty; the ready case posts notifyAdReady, and the other case posts
     * onLoadFailed.
     */
    public void deliverResult() {
        final long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            notifier.notifyObservers(event);
        } else {
            if (attemptLoad(null)) {
                dirty = true;
            }

            final AdLoader loader = getReadyLoader();
            if (loader != null) {
                readyNotified = true;

                dirty = true;

                AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
                ThreadUtil.post(() -> {
                    notifyAdReady(loader);
                });
            } else {
                AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
                ThreadUtil.post(() -> {
                    onLoadFailed();
                });
            }

            if (loadManager != null) {
                loadManager.startLoading(slotKey);
            }
        }
        reset();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Path for loaders that succeed after requestLoad has started the tier. It reports the loader,
     * makes this tier its owner, and queues it in pendingLoaders, which the top tier of another
     * chain may take over in requestLoad.
     */
    public void addLoader2(final AdLoader loader) {
        final long start = System.currentTimeMillis();
        if (loader != null) {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId());
            logBuffer.append(StringDecoder.decode(""));
            this.insertLoaderLog(loader, false);
            reportRequest(slotKey, loader);

            logBuffer.append(StringDecoder.decode(""));
            loader.setOwner(this);

            this.loaderAdded = true;

            this.pendingLoaders.add(loader);
            if (isAdConfigValid()) {
                this.loadManager.startLoading(slotKey);
            }
        } else {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
        }
        // requestAds runs even for a null loader, so the start decision is re-evaluated either
        // way.
        requestAds();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * With observers and a known floor price, the event carries the floor before the hand-off.
     */
    @Override
    public void requestNext() {
        final long start = System.currentTimeMillis();
        if (hasObservers() && this.floorPrice >= 0.0) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.floorPrice = this.floorPrice;
            notifier.notifyObservers(event);
        }
        // hand the request up to the parent chain, or finish here when this is the top
        if (this.parent != null) {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
            // The log is cleared before the parent runs doLoad, and getLogBuffer returns this same
            // buffer, so it is empty afterwards.
            logBuffer.setLength(0);
            this.parent.doLoad();
        } else {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
            deliverResult();
            // stopped is set only after deliverResult has run, so everything deliverResult does
            // happens while the flag is still false.
            this.stopped = true;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Adding the first observer switches requestAds, dispatchLoaded, deliverResult and the early
     * callback paths from acting locally to sending events.
     */
    @Override
    public void addObserver(Observer observer) {
        final long start = System.currentTimeMillis();
        if (this.notifier == null) {
            this.notifier = new AdNotifier();
        }
        this.notifier.addObserver(observer);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public LoaderCursor getLoaderCursor() {
        final long start = System.currentTimeMillis();
        LoaderCursor cursorChain = this.getCursorChain();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return cursorChain;
    }

    
    /**
     * Recurses to the top AdWaterfall ancestor first, so the highest ancestor whose head is set
     * wins. For example, if both the grandparent and the parent have a head, the grandparent's
     * cursor is returned; if no ancestor has one, this tier's own cursor is returned. The walk
     * stops at a parent that is not an AdWaterfall.
     */
    public LoaderCursor getCursorChain() {
        final long start = System.currentTimeMillis();
        if (this.parent != null && (this.parent instanceof AdWaterfall)) {
            LoaderCursor parentCursor = ((AdWaterfall) this.parent).getCursorChain();
            if (parentCursor.cursorHead != null) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return parentCursor;
            }
        }
        LoaderCursor loaderCursor = this.cursor;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return loaderCursor;
    }

    
    /**
     * Returns a loader only while dirty. With a first loader, it asks that loader for the ready
     * one; without one, it adds the loader picked by the two-argument overload and calls itself
     * again, which re-reads firstLoader after addLoader.
     */
    public AdLoader pickLoader(boolean reportBid) {
        final long start = System.currentTimeMillis();
        if (this.dirty) {
            if (this.firstLoader != null) {
                final AdLoader loaderByAdKey = this.firstLoader.findReadyLoader();
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return loaderByAdKey;
            }
            if (!reportBid) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            final AdLoader loader = pickLoader(true, false);
            if (loader != null) {
                AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getPositionId());
                this.dirty = true;
                addLoader(loader);

                final AdLoader loader1 = pickLoader(reportBid);
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return loader1;
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * A notifier that exists but holds no observers counts the same as no notifier.
     */
    public boolean hasObservers() {
        final long start = System.currentTimeMillis();
        final boolean result = notifier != null && notifier.countObservers() > 0;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return result;
    }



    /**
     * Shares its body with onLoaderLoaded; insertLoader2 tells success from failure by
     * loader.loadSuccess. Before requestLoad has run, a tier with no first loader only sends an
     * event, and a tier with one re-evaluates requestAds.
     */
    @Override
    public void onLoaderFailed(final AdLoader loader) {
        final long start = System.currentTimeMillis();
        AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        logBuffer.append(StringDecoder.decode("")).append(loader.getLoadInfo()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode(""));
        this.insertLoader2(loader);
        if (!this.started) {
            if (this.firstLoader == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(""));
                    notifier.notifyObservers(event);
                }
            } else {
                this.requestAds();
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the live buffer that this tier appends to and that requestNext clears.
     */
    public StringBuffer getLogBuffer() {
        final long start = System.currentTimeMillis();
        StringBuffer logBuffer = this.logBuffer;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return logBuffer;
    }

    /**
     * Same flow as onLoaderFailed, apart from the log line; the branching on success happens in
     * insertLoader2.
     */
    @Override
    public void onLoaderLoaded(final AdLoader loader) {
        final long start = System.currentTimeMillis();
        AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getFloorPrice());
        logBuffer.append(StringDecoder.decode("")).append(loader.getLoadInfo()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode(""));
        this.insertLoader2(loader);
        if (!this.started) {
            if (this.firstLoader == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(""));
                    notifier.notifyObservers(event);
                }
            } else {
                this.requestAds();
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    public void clearRetry() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    public void reset() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Central handler for every loader callback. A paused tier only reports successful, unconsumed
     * loaders, without moving the cursor or counting. Otherwise the cursor is updated and the
     * loader is handled as a failure, a success after start, or a success before start.
     */
    public void insertLoader2(final AdLoader loader) {
        final long start = System.currentTimeMillis();
        if (this.isPaused()) {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
            if (loader.loadSuccess && !loader.isConsumed()) {
                this.insertLoaderLog(loader, false);
                this.reportRequest(slotKey, loader);

                if (this.isAdConfigValid()) {
                    this.loadManager.startLoading(slotKey);
                }
            }
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.updateCursor();
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(loader.getPositionId());
        this.logBuffer.append(StringDecoder.decode(""));
        this.logBuffer.append(loader.getEcpm());
        this.logBuffer.append(StringDecoder.decode(""));
        // A failure after start is only logged. Before start, onLoaderDelivered decides whether
        // the preferred loader can be shown now or the tier should give up.
        if (!loader.loadSuccess) {
            AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId());

            AdLogger.debug(logTag, this.adTag + StringDecoder.decode("") + this.loadCount + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + this.adStrategy.getCounter());
            if (this.started) {
                AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));

                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            onLoaderDelivered(loader);

            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        this.validateLoader(loader);
        // The counter counts successes only; reportBid and requestLoad compare it with loadCount.
        this.adStrategy.incrementCounter();
        if (this.started) {
            this.addLoader2(loader);

            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563776L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // A size set but different from adType sends the loader to the preload path. For example,
        // with adType 2 and size 1, the retry is cancelled and the loader is added without being
        // dispatched.
        if (hasPendingPreload()) {
            AdLogger.debug(logTag, this.adTag + StringDecoder.decode("") + this.loadCount + StringDecoder.decode("") + this.adStrategy.getCounter());
            this.mainHandler2.removeCallbacksAndMessages(null);

            this.dirty = true;

            this.insertLoaderLog(loader, false);
            this.reportRequest(slotKey, loader);
            this.addLoader(loader);
            this.preferredLoader = loader;
            if (this.isAdConfigValid()) {
                this.loadManager.startLoading(slotKey);
            }
        } else if (!this.stopped && this.canInsertBefore(loader)) {
            this.mainHandler2.removeCallbacksAndMessages(null);

            this.dirty = true;
            logBuffer.append(StringDecoder.decode(""));
            this.insertLoaderLog(loader, false);
            this.reportRequest(slotKey, loader);
            this.addLoader(loader);
            AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId());
            this.preferredLoader = loader;

            this.dispatchLoaded(loader);
            this.stopped = true;

            // Setting the size to adType makes isCacheValid true, when adType is above zero, and
            // hasPendingPreload false for every later loader.
            this.adStrategy.setSize(adType);
        } else {
            // Otherwise the loader is only kept as a candidate; preferredLoader changes only for a
            // strictly higher eCPM.
            if (this.preferredLoader == null || this.isHigherPrice(this.preferredLoader, loader)) {
                this.preferredLoader = loader;
            }
            AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + loader.getLoaderName() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId());
            logBuffer.append(StringDecoder.decode(""));
            this.insertLoaderLog(loader, false);
            this.reportRequest(slotKey, loader);
        }
        // Reached only by successes before start; the paths that return early above skip this
        // check.
        this.reportBid(loader);

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean hasPendingPreload() {
        final long start = System.currentTimeMillis();
        final boolean result = this.adStrategy.getSize() > 0 && this.adStrategy.getSize() != this.adType;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Moves on through requestNext while fewer successes than loadCount have been counted and the
     * cycle check passes. For example, with loadCount 2, a counter of 1 hands over, and a counter
     * of 2 only warns.
     */
    public void reportBid(AdLoader loader2) {
        final long start = System.currentTimeMillis();
        if (this.adStrategy.getCounter() < this.loadCount && this.checkNoCycle()) {
            AdLogger.warn(logTag, this.adTag + StringDecoder.decode("") + this.adStrategy.getCounter() + StringDecoder.decode("") + this.loadCount + StringDecoder.decode(""));
            this.requestNext();
        } else if (this.checkNoCycle() && this.loadCount > 1 && this.adStrategy.getCounter() >= this.loadCount) {
            AdLogger.warn(logTag, this.adTag + StringDecoder.decode("") + this.adStrategy.getCounter() + StringDecoder.decode("") + this.loadCount + StringDecoder.decode(""));
        } else if (this.checkNoCycle() && this.loadCount <= 1) {
            AdLogger.debug(logTag, this.adTag + StringDecoder.decode(""));
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called by insertLoader2 for a failure before start. A kept preferred loader that may now go
     * ahead is dispatched, the tier stops, and the size is set to adType.
     */
    public void onLoaderDelivered(AdLoader loader2) {
        final long start = System.currentTimeMillis();
        if (this.preferredLoader != null && !this.stopped) {
            if (this.canInsertBefore(this.preferredLoader)) {
                this.mainHandler2.removeCallbacksAndMessages(null);

                this.dirty = true;
                AdLogger.log(logTag, this.adTag + StringDecoder.decode("") + this.preferredLoader.getLoaderName() + StringDecoder.decode("") + this.preferredLoader.getPositionId() + StringDecoder.decode("") + this.preferredLoader.getPositionId());
                this.addLoader(this.preferredLoader);

                this.dispatchLoaded(this.preferredLoader);
                this.stopped = true;
                adStrategy.setSize(adType);
                reportBid(loader2);

                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563776L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // When the chain is ready and nothing was kept, the retry is cancelled, dirty is cleared
        // and the loaders are cleared before the tier moves on.
        if (this.isChainReady() && this.preferredLoader == null) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.dirty = false;
            this.clearRetry();
            this.clearLoaders(true);
            if (!this.started) {
                AdLogger.log(logTag, this.adTag + StringDecoder.decode(""));
                this.requestNext();
            }
        }

        // Runs on every path that does not return early above, so the start decision is
        // re-evaluated after each such failure.
        this.requestAds();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Walks the finished prefix of the chain. The head moves to a later finished loader only while
     * the current head has not succeeded and the later one has not failed. For example, with A
     * finished and failed, B finished and successful, and C unfinished, the head goes from A to B
     * and the walk stops at C. The head is not cleared between calls.
     */
    public void updateCursor() {
        final long start = System.currentTimeMillis();

        AdLoader loader = this.firstLoader;
        while (loader != null && loader.loadFinished) {
            if (this.cursor.cursorHead == null) {
                this.cursor.cursorHead = loader;
            } else {
                if (!this.cursor.cursorHead.loadSuccess && !loader.isFailed()) {
                    this.cursor.cursorHead = loader;
                }
            }
            loader = loader.getNextLoader();
        }

        // The tail is the preferred loader, else the head's next loader, else the parent's first
        // loader; if none of these applies, the tail keeps its old value.
        if (this.cursor.cursorHead != null) {
            if (this.preferredLoader != null) {
                this.cursor.cursorTail = this.preferredLoader;
            } else {
                final AdLoader nextLoader = this.cursor.cursorHead.getNextLoader();
                if (nextLoader != null) {
                    this.cursor.cursorTail = nextLoader;
                } else if (this.parent != null && this.parent.firstLoader != null) {
                    this.cursor.cursorTail = this.parent.firstLoader;
                }
            }
        }

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563776L) {
            System.out.println(elapsed + "");
        }
    }


    /** The tier's ad is ready: the position keeps the loader it will show. */
    public void onAdReady(AdLoader loader) {
        // The holder is looked up by getHolderKey; reportCurrentLoaded is the caller in this
        // class.
        if (loader != null && loadManager != null) loadManager.getHolder(getHolderKey()).setLoader(loader);
    }

    /** A source ran out of time (its lane goes on); it is marked so that a late ad is not taken as in time. */
    public void onLoaderTimeout(AdLoader loader) {
        loader.markTimedOut();
    }

    /** The tier may try again with the tier under it. */
    public boolean canRetry() {
        // Always false on the top tier, because it has no parent to hand over to.
        return !stopped && !isReleased() && parent != null;
    }

    public void retry() {
        // Does not check canRetry: on the top tier this delivers the final result and stops the
        // tier.
        requestNext();
    }

    /** Drops a source that did not start (out of the chain; with its owner cleared when asked). */
    public void cancelLoader(AdLoader loader, boolean clearOwner) {
        // addLoader2 and insertLoader2 always pass false to insertLoaderLog; this method is the
        // one that can pass true.
        insertLoaderLog(loader, clearOwner);
    }
}

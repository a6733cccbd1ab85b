/*
 * Wraps one given ad loader in a waterfall chain that replays that loader's result and, at show
 * time, swaps it for another loader when it has gone bad. createAndLoad builds the chain and
 * passes the loader to startLoad, which records it as both firstLoader and lastLoader. doLoad
 * posts dispatchCurrent, which feeds firstLoader into onLoaderLoaded; handleLoader then turns that
 * loader's loadSuccess flag into the shared ready field and a posted onAdLoaded or onAdFailed
 * callback. selectLoader, hasPendingLoad and showAd all depend on ready and getReadyLoader,
 * replacing timed-out or stale loaders through pickLoader, findLoader or findLoaders before
 * showing through a sub-loader.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderChain2 extends AdWaterfall2 {

    /**
     * Builds adTag from the placement id, the request subtitle, slotKey and a suffix picked by the
     * load manager's status; every later log line is prefixed with it.
     */
    public AdLoaderChain2(AdContext pageRequest) {
        super(pageRequest);
        String str = StringDecoder.decode("");
        // loadManager is read right after super returns, so the superclass constructor must
        // already have set it or this line throws.
        if (loadManager.isStatusEight()) {
            str = StringDecoder.decode("");
        }
        this.adTag = StringDecoder.decode("") + this.placementId + StringDecoder.decode("") + pageRequest.getSubtitle() + StringDecoder.decode("") + this.slotKey + StringDecoder.decode("") + str + StringDecoder.decode("");
    }

    /**
     * Only constructs the chain and registers the loader; no load starts here, because loading
     * begins when doLoad is called later.
     */
    public static AdLoaderChain2 createAndLoad(AdContext pageRequest, AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        AdLoaderChain2 adLoaderChain = new AdLoaderChain2(pageRequest);
        adLoaderChain.startLoad(adLoader);
        // Prints the elapsed milliseconds only when they exceed the fixed limit in this
        // comparison; every method except the constructor ends its paths with this same check,
        // which changes no state and no return value.
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563801L) {
            System.out.println(elapsed + "");
        }
        return adLoaderChain;
    }

    /**
     * Runs through ThreadUtil.post from handleLoader, so the listener hears about the load after
     * handleLoader has already set ready to true.
     */
    private void dispatchLoaded() {
        long start_time = System.currentTimeMillis();
        AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
        AdListener adListener2 = this.adCallback;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * adLoader must be non-null because getOwner is called on it; both ends of the chain point at
     * this single loader before anything else happens.
     */
    private void startLoad(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        this.firstLoader = adLoader;
        this.lastLoader = adLoader;
        // A loader that another AdLoaderChain2 already owns is still referenced as first and last,
        // but it is not logged into the buffer or re-owned, so that chain keeps ownership.
        if (adLoader.getOwner() == null || !(adLoader.getOwner() instanceof AdLoaderChain2)) {
            this.logBuffer.append(StringDecoder.decode(""));
            insertLoaderLog(adLoader, false);
            this.firstLoader = adLoader;
            this.lastLoader = adLoader;
            adLoader.setOwner(this);
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563801L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Both onLoaderLoaded and onLoaderFailed end here, and the outcome depends only on
     * adLoader.loadSuccess, not on which callback delivered the loader.
     */
    private void handleLoader(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        // An empty chain ignores the result completely: ready is left as it was and no callback is
        // posted.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563802L) {
                System.out.println(elapsed + "");
            }
        } else if (adLoader.loadSuccess) {
            // ready is set before dispatchLoaded is posted, so selectLoader and showAd already see
            // a ready chain by the time the listener runs.
            this.ready = true;
            // The loader used for the summary log line is the chain's current ready loader, which
            // can differ from the adLoader passed in.
            AdLoader readyLoaderChain2 = getReadyLoader();
            String str = "";
            if (readyLoaderChain2 != null) {
                str = StringDecoder.decode("") + readyLoaderChain2.getLoaderName() + StringDecoder.decode("") + readyLoaderChain2.getTag() + StringDecoder.decode("") + readyLoaderChain2.getPriorityCode() + StringDecoder.decode("");
            }
            AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + adLoader.getName() + StringDecoder.decode("") + adLoader.getTag() + StringDecoder.decode("") + adLoader.getTag());
            AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + str);
            ThreadUtil.post(() -> dispatchLoaded());
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563802L) {
                System.out.println(elapsed + "");
            }
        } else {
            // On failure, ready is cleared first, so showAd takes its not-ready branch and
            // selectLoader returns null, even before the posted onAdFailed runs.
            this.ready = false;
            ThreadUtil.post(() -> notifyFailed());
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563802L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Replays the stored first loader as if it had just finished loading; onLoaderLoaded drops the
     * call if firstLoader is null.
     */
    private void dispatchCurrent() {
        long start_time = System.currentTimeMillis();
        onLoaderLoaded(this.firstLoader);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posted by handleLoader on a failed load; nothing is reported if no callback is set.
     */
    private void notifyFailed() {
        long start_time = System.currentTimeMillis();
        AdListener adListener2 = this.adCallback;
        if (adListener2 != null) {
            adListener2.onAdFailed(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void doLoad() {
        long start_time = System.currentTimeMillis();
        // When the chain is not empty, firstLoader is dereferenced for its tag, so a non-empty
        // chain is assumed to have a non-null first loader.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563801L) {
                System.out.println(elapsed + "");
            }
        } else {
            AdLogger.logWarn(this.logTag, this.adTag + StringDecoder.decode("") + this.firstLoader.getTag());
            // The replay is posted instead of called directly, so the loaded or failed callback
            // arrives after doLoad has returned.
            ThreadUtil.post(() -> dispatchCurrent(), false);
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563801L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns null while the chain is not ready; with a first loader present it returns that
     * loader's next link, which can itself be null.
     */
    @Override
    public AdLoader selectLoader(boolean z) {
        long start_time = System.currentTimeMillis();
        if (this.ready) {
            AdLoader adLoader = this.firstLoader;
            if (adLoader != null) {
                AdLoader next = adLoader.getNext();
                long elapsed = System.currentTimeMillis() - start_time;
                if (elapsed > 1741259563801L) {
                    System.out.println(elapsed + "");
                }
                return next;
            } else if (!z) {
                long elapsed = System.currentTimeMillis() - start_time;
                if (elapsed > 1741259563801L) {
                    System.out.println(elapsed + "");
                }
                return null;
            } else {
                AdLoader loader = pickLoader(false, false);
                if (loader != null) {
                    AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + loader.getTag());
                    addLoader(loader);
                    AdLoader readyLoaderChain2 = getReadyLoader();
                    long elapsed = System.currentTimeMillis() - start_time;
                    if (elapsed > 1741259563801L) {
                        System.out.println(elapsed + "");
                    }
                    return readyLoaderChain2;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563801L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Reports whether a usable ready loader exists, replacing expired ones along the way; returns
     * false when getReadyLoader gives null.
     */
    @Override
    public boolean hasPendingLoad() {
        long start_time = System.currentTimeMillis();
        AdLoader readyLoaderChain2 = getReadyLoader();
        if (readyLoaderChain2 != null) {
            // 异常loader(超时等)，切换去加载其他loader
            if ((readyLoaderChain2.isReported() || readyLoaderChain2.isLoaded() || readyLoaderChain2.isBlocked()) && (readyLoaderChain2.isTimeout() || AdChecker.isStale(readyLoaderChain2))) {
                // The blocked flag of the expired loader is passed on, so the replacement search
                // can take it into account.
                AdLoader loader = pickLoader(readyLoaderChain2.isBlocked(), false);
                if (loader != null) {
                    AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + loader.getTag());
                    this.logBuffer.append(StringDecoder.decode(""));
                    // The expired loader is handed to insertLoader before the replacement is
                    // added, the same order showAd uses when it swaps loaders.
                    insertLoader(readyLoaderChain2);
                    addLoader(loader);
                    // Re-checks from the top after the swap; the recursion stops once a ready
                    // loader passes the check (true) or pickLoader finds no replacement (false).
                    boolean hasPendingLoaderChain2 = hasPendingLoad();
                    long elapsed = System.currentTimeMillis() - start_time;
                    if (elapsed > 1741259563801L) {
                        System.out.println(elapsed + "");
                    }
                    return hasPendingLoaderChain2;
                }
                long elapsed = System.currentTimeMillis() - start_time;
                if (elapsed > 1741259563801L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563801L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563801L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Only a ready chain shows anything; a chain that is not ready delivers a -500 error. A ready
     * chain with no ready loader reports 506 through onError when the config is valid and a
     * callback exists, otherwise it delivers 509.
     */
    @Override
    public void showAd(Activity activity, int i) {
        long start_time = System.currentTimeMillis();
        AdLoader adLoader2;
        AdLoader currentAvailableLoader;
        AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
        if (this.ready) {
            AdLoader readyLoaderChain2 = getReadyLoader();
            if (readyLoaderChain2 == null) {
                // If the config is valid but adCallback is null, control falls through to the 509
                // error below rather than returning here.
                if (getAdConfig() != null && getAdConfig().isValid()) {
                    AdCallback2 adCallback2 = this.adCallback;
                    if (adCallback2 != null) {
                        adCallback2.onError(new TaskInfo(506, StringDecoder.decode("")));
                        long elapsed = System.currentTimeMillis() - start_time;
                        if (elapsed > 1741259563801L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
                AdLogger.log(this.logTag,
                        this.adTag + StringDecoder.decode(""));
                deliverError(new TaskInfo(509, StringDecoder.decode("")));
                long elapsed = System.currentTimeMillis() - start_time;
                if (elapsed > 1741259563801L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // The chain claims the ready loader before any checks, so later callbacks from this
            // loader come back to this chain.
            readyLoaderChain2.setOwner(this);
            AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
            boolean timeout = readyLoaderChain2.isTimeout();
            boolean stale = AdChecker.isStale(readyLoaderChain2);
            // When neither flag is set but the placement check (whose last argument is failCount
            // == 0) and validateLoader both pass, timeout is forced to true, so the loader takes
            // the replacement path below.
            if ((!timeout && !stale && ExpirationChecker.isPlacementEnabled(readyLoaderChain2.getPositionId(), readyLoaderChain2.getAdType(), readyLoaderChain2.getFailCount() == 0)) && validateLoader(readyLoaderChain2)) {
                timeout = true;
            }
            if (timeout || stale) {
                TaskInfo createTimeoutError = buildError(readyLoaderChain2, timeout, stale);
                AdLogger.log(this.logTag, this.adTag + createTimeoutError.getLabel() + StringDecoder.decode("") + readyLoaderChain2.getTag());
                insertLoader(readyLoaderChain2);
                // The second argument here is true, while hasPendingLoad passes false for the same
                // search.
                AdLoader selectNextLoader = pickLoader(readyLoaderChain2.isBlocked(), true);
                // Getting the same loader back counts as no replacement; otherwise the recursive
                // showAd below would re-examine the loader that just failed.
                if (selectNextLoader == readyLoaderChain2) {
                    selectNextLoader = null;
                }
                if (selectNextLoader != null) {
                    AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + selectNextLoader.getTag());
                    this.logBuffer.append(StringDecoder.decode(""));
                    insertLoaderLog(readyLoaderChain2, false);
                    addLoader(selectNextLoader);
                    // Recursion re-runs every check on the newly added loader; it ends when a
                    // loader passes or no distinct replacement remains.
                    showAd(activity, i);
                } else {
                    AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
                    // With no replacement, the loader is marked failed with the error's priority
                    // and label, and the same error is delivered to the caller.
                    readyLoaderChain2.markFailed(getAdConfig(), createTimeoutError.getPriority() + StringDecoder.decode("") + createTimeoutError.getLabel());
                    deliverError(createTimeoutError);
                }
                long elapsed = System.currentTimeMillis() - start_time;
                if (elapsed > 1741259563801L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode("") + readyLoaderChain2.getTag());
            boolean isBidding = ConfigReporter.isBidding(readyLoaderChain2);
            // timeoutConfig selects between two lookups: findLoader returns one candidate, and
            // findLoaders returns a pair whose second entry is used only for mergeLoaders below.
            if (!this.timeoutConfig) {
                currentAvailableLoader = findLoader(readyLoaderChain2, isBidding);
                if (currentAvailableLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(""));
                    insertLoader(readyLoaderChain2);
                    addLoader(currentAvailableLoader);
                    // Each swapped-out loader is reported at most once: its request is reported
                    // and the config marks slotKey reported only if the loader was not reported
                    // yet.
                    if (!readyLoaderChain2.isReported()) {
                        reportRequest(this.slotKey, readyLoaderChain2);
                        getAdConfig().markReported(this.slotKey);
                    }
                    AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode("") + currentAvailableLoader.getKind() + StringDecoder.decode("") + readyLoaderChain2.getKind() + StringDecoder.decode(""));
                } else if (ConfigReporter.shouldReportError(readyLoaderChain2)) {
                    StringDecoder.decode("");
                    AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
                    if (readyLoaderChain2.isReported()) {
                        AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode(""));
                        readyLoaderChain2.discard();
                    }
                    AnalyticsReporter.reportErrorCode(readyLoaderChain2.getReport(), 1);
                    this.ready = false;
                    AdCallback2 adCallback2 = this.adCallback;
                    if (adCallback2 != null) {
                        adCallback2.onError(new TaskInfo(-500, StringDecoder.decode("")));
                    }
                    long elapsed = System.currentTimeMillis() - start_time;
                    if (elapsed > 1741259563801L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                } else {
                    AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode(""));
                    // With no alternative and no error flag, the chain falls back to showing the
                    // ready loader itself.
                    currentAvailableLoader = readyLoaderChain2;
                }

            } else {
                // findLoaders must return an array of at least two entries; both indexes are read
                // unconditionally.
                AdLoader[] findLoaders = findLoaders(readyLoaderChain2, isBidding);
                currentAvailableLoader = findLoaders[0];
                adLoader2 = findLoaders[1];
                if (currentAvailableLoader != null) {
                    // Unlike the single-lookup branch, an already reported loader is discarded as
                    // soon as an alternative is found, and an error code is still sent without
                    // stopping the show.
                    if (readyLoaderChain2.isReported()) {
                        readyLoaderChain2.discard();
                    }
                    this.logBuffer.append(StringDecoder.decode(""));
                    insertLoader(readyLoaderChain2);
                    addLoader(currentAvailableLoader);
                    if (!readyLoaderChain2.isReported()) {
                        reportRequest(this.slotKey, readyLoaderChain2);
                        getAdConfig().markReported(this.slotKey);
                    }
                    if (ConfigReporter.shouldReportError(readyLoaderChain2)) {
                        AnalyticsReporter.reportErrorCode(readyLoaderChain2.getReport(), 1);
                    }
                    AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode("") + currentAvailableLoader.getKind() + StringDecoder.decode("") + readyLoaderChain2.getKind() + StringDecoder.decode(""));
                } else if (ConfigReporter.shouldReportError(readyLoaderChain2)) {
                    StringDecoder.decode("");
                    AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
                    if (readyLoaderChain2.isReported()) {
                        AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode(""));
                        readyLoaderChain2.discard();
                    }
                    AnalyticsReporter.reportErrorCode(readyLoaderChain2.getReport(), 1);
                    this.ready = false;
                    AdCallback2 adCallback22 = this.adCallback;
                    if (adCallback22 != null) {
                        adCallback22.onError(new TaskInfo(-500, StringDecoder.decode("")));
                    }
                    long elapsed = System.currentTimeMillis() - start_time;
                    if (elapsed > 1741259563801L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                } else {
                    AdLogger.logInfo(this.logTag, this.adTag + StringDecoder.decode(""));
                    currentAvailableLoader = readyLoaderChain2;
                }
                AdLoadManager advertChainMediator2 = this.loadManager;
                // Merging happens only when a load manager exists and does not skip the chosen
                // loader, the same condition that later decides whether to show.
                if (advertChainMediator2 != null && !advertChainMediator2.shouldSkipLoader(null, currentAvailableLoader)) {
                    ChainUtil.mergeLoaders(currentAvailableLoader, readyLoaderChain2, adLoader2);
                }
            }

            // A missing load manager or a skip decision means the chosen loader is passed to
            // notifyLoss instead of being shown.
            AdLoadManager advertChainMediator = this.loadManager;
            if (advertChainMediator != null && !advertChainMediator.shouldSkipLoader(null, currentAvailableLoader)) {
                // The ad is shown by a new loader built from the chosen one with this chain's
                // context, config, request, placement id and callback; the chain owns that new
                // loader before show is called.
                AdLoader subLoader = currentAvailableLoader.createLoader(this.context, getAdConfig(), this.adRequest, this.placementId, this.adCallback);
                subLoader.setOwner(this);
                subLoader.show(activity, i);
            } else {
                notifyLoss(currentAvailableLoader);
            }
        } else {
            AdLogger.log(this.logTag, this.adTag + StringDecoder.decode(""));
            deliverError(new TaskInfo(-500, StringDecoder.decode("")));
        }
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does no work for this chain; the call is accepted and ignored.
     */
    @Override
    public void pauseAll() {
        long start_time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563801L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does no work for this chain; loading happens only through doLoad replaying the first loader.
     */
    @Override
    public void requestAds() {
        long start_time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same handling as a successful load: handleLoader decides from the loader's loadSuccess flag,
     * not from this callback.
     */
    @Override
    public void onLoaderFailed(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + adLoader.getName() + StringDecoder.decode("") + adLoader.getTag() + StringDecoder.decode(""));
        handleLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader adLoader) {
        long start_time = System.currentTimeMillis();
        // A null loader, such as a missing firstLoader replayed by dispatchCurrent, is ignored
        // without changing ready or posting callbacks.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start_time;
            if (elapsed > 1741259563802L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLogger.log(this.logTag, this.adTag + StringDecoder.decode("") + adLoader.getName() + StringDecoder.decode("") + adLoader.getTag() + StringDecoder.decode(""));
        handleLoader(adLoader);
        long elapsed = System.currentTimeMillis() - start_time;
        if (elapsed > 1741259563802L) {
            System.out.println(elapsed + "");
        }
    }
}

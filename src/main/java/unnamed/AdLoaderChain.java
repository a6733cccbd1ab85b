/*
 * Shows an ad for one source key by taking the chain's ready loader, or selecting one when none is
 * ready. A loader that is expired or flagged by AdChecker.check is swapped for a queued or pooled
 * replacement. Otherwise the chosen loader is handed to a newly created display loader, or an
 * error is reported. hasPendingLoad applies the same swap rule to say whether a usable loader
 * exists. The methods share inherited state: pendingLoaders, the ready flag, logBuffer, and the
 * loaders moved by insertLoader and addLoader. Both showAd and hasPendingLoad call themselves
 * again after a swap, so the replacement goes through the same checks.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class AdLoaderChain extends ChainHeadNode {

    /**
     * adTag is built once here from sourceKey, the request subtitle and adType, and prefixes every
     * log line this chain writes.
     */
    public AdLoaderChain(AdContext request) {
        super(request);
        adTag = StringDecoder.decode("") + sourceKey + StringDecoder.decode("") + request.getSubtitle() + StringDecoder.decode("") + adType + StringDecoder.decode("");
    }

    /**
     * Scans pendingLoaders in iteration order and returns the first loader that is neither expired
     * nor flagged by AdChecker.check. Every rejected loader on the way is removed for good, but
     * the returned loader stays in the collection. Returns null for a null or empty collection,
     * when every entry was rejected, or when iteration throws.
     */
    private AdLoader pollValidLoader() {
        long time = System.currentTimeMillis();

        if (pendingLoaders == null || pendingLoaders.size() == 0) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1741259563800L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        Iterator<AdLoader> it = pendingLoaders.iterator();
        try {
            while (it.hasNext()) {
                AdLoader loader = it.next();
                // A true result from AdChecker.check counts as a failure, just like expiry.
                // Removing through the iterator keeps the loop valid while the collection shrinks.
                if (loader.isExpired() || AdChecker.check(loader)) {
                    it.remove();
                    continue;
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1741259563800L) {
                    System.out.println(elapsed + "");
                }
                return loader;
            }
        } catch (Exception e) {
            // fall through and return null
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1741259563800L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * A missing ready loader gives false. A swap is tried only when the loader is both busy or
     * spent (destroyed, loading or preloaded) and stale (expired or flagged by AdChecker). Every
     * other loader counts as usable and gives true.
     */
    @Override
    public boolean hasPendingLoad() {
        long time = System.currentTimeMillis();

        AdLoader loader = getReadyLoader();
        if (loader != null) {
            // For example, a preloaded loader that has expired is swapped, while a loading loader
            // that has not expired returns true at once.
            if ((loader.isDestroyed() || loader.isLoading() || loader.isPreloaded()) && (loader.isExpired() || AdChecker.check(loader))) {
                // Asks for a replacement matching the stale loader's preloaded state. showAd makes
                // the same call with true as the second argument.
                AdLoader poolLoader = pickLoader(loader.isPreloaded(), false);
                if (poolLoader != null) {
                    AdLogger.log(logTag, adTag + StringDecoder.decode("") + poolLoader.getId());
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoader(loader);
                    addLoader(poolLoader);
                    // Runs the whole test again after insertLoader and addLoader have moved the
                    // loaders, so the answer reflects the replacement and not the stale loader.
                    boolean result = hasPendingLoad();
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1741259563800L) {
                        System.out.println(elapsed + "");
                    }
                    return result;
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1741259563800L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1741259563800L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1741259563800L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Each path ends in one of these: a recursive showAd after a swap, show on a new display
     * loader, notifyLoss, deliverError, or adCallback.onError when a callback is set.
     */
    @Override
    public void showAd(Activity activity, int index) {
        long time = System.currentTimeMillis();

        AdLoader loader;
        AdLogger.log(logTag, adTag + StringDecoder.decode(""));

        loader = getReadyLoader();
        // With no ready loader, the first entry from AdLoaderSelector.selectLoaders becomes the
        // ready one. An empty array leaves loader null, which leads to the error branch at the
        // end.
        if (loader == null) {
            AdLoader[] selected = AdLoaderSelector.selectLoaders(sourceKey, loadManager, null, true, false);
            if (selected.length > 0) {
                loader = selected[0];
            }
            if (loader != null) {
                ready = true;
                addLoader(loader);
            } else {
                AdLogger.logError(logTag, adTag + StringDecoder.decode(""));
            }
        }

        // Read before any checks, so it can serve either as the fallback replacement or as the
        // rival compared with the ready loader further down.
        AdLoader poolLoader = pollValidLoader();

        if (loader != null) {
            loader.attachChain(this);
            AdLogger.log(logTag, adTag + StringDecoder.decode(""));

            boolean isExpired = loader.isExpired();
            boolean isCheckFailed = AdChecker.check(loader);

            boolean expiredFromCache = false;

            if (!isExpired && !isCheckFailed) {
                // Consulted only for a loader that passed both checks. The third argument is true
                // only when the loader has no recorded failures.
                expiredFromCache = ExpirationChecker.isPlacementEnabled(
                        loader.getPositionId(),
                        loader.getAdType(),
                        loader.getFailCount() == 0
                );
            }

            // A loader that passed both checks is still treated as expired when
            // ExpirationChecker.isPlacementEnabled and validateLoader both return true.
            if (expiredFromCache && validateLoader(loader)) {
                isExpired = true;
            }

            if (isExpired || isCheckFailed) {
                TaskInfo errorInfo = buildError(loader, isExpired, isCheckFailed);
                AdLogger.log(logTag, adTag + errorInfo.getLabel() + StringDecoder.decode("") + loader.getId());
                // The queued poolLoader is preferred. Without it, the failed loader goes back
                // through insertLoader and pickLoader is asked instead. A result identical to the
                // failed loader is dropped, so the recursion never retries the loader that just
                // failed.
                if (poolLoader != null) {
                    AdLogger.log(logTag, adTag + StringDecoder.decode("") + poolLoader.getId());
                } else {
                    insertLoader(loader);
                    poolLoader = pickLoader(loader.isPreloaded(), true);
                    if (poolLoader == loader) {
                        poolLoader = null;
                    }
                    if (poolLoader != null) {
                        AdLogger.log(logTag, adTag + StringDecoder.decode("") + poolLoader.getId());
                    }
                }
                if (poolLoader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoaderLog(loader, false);
                    addLoader(poolLoader);
                    // Reruns the whole selection with the replacement in place. The return that
                    // follows keeps this call from also reaching the error path.
                    showAd(activity, index);
                } else {
                    AdLogger.log(logTag, adTag + StringDecoder.decode(""));
                    // The loader is failed with a message made of the priority, a separator and
                    // the label. deliverError carries the fixed code 503 and only the label.
                    String errorMessage = errorInfo.getPriority() + StringDecoder.decode("") + errorInfo.getLabel();
                    loader.fail(getAdConfig(), errorMessage);
                    deliverError(new TaskInfo(503, errorInfo.getLabel()));
                }

                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1741259563800L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            AdLogger.logInfo(logTag, adTag + StringDecoder.decode("") + loader.getId());
            AdLoader showLoader;
            // This ConfigReporter.shouldReport result is what findLoader and findLoaders receive.
            // ConfigReporter.shouldRetry is a separate check, used only when no show loader is
            // found.
            boolean shouldRetry = ConfigReporter.shouldReport(loader);

            // Without timeoutConfig, the ready loader is first compared with poolLoader and
            // replaced by it when compareLoaders is negative; findLoader then gives a single
            // candidate. With timeoutConfig, findLoaders gives a pair whose second entry is merged
            // in later.
            if (!timeoutConfig) {
                // poolLoader may be null here and is passed to compareLoaders as is.
                if (compareLoaders(loader, poolLoader) < 0) {
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoader(poolLoader);
                    addLoader(poolLoader);
                    loader = poolLoader;
                }
                showLoader = findLoader(loader, shouldRetry);

                if (showLoader != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoader(loader);
                    addLoader(showLoader);
                    // The request is reported and the slot recorded only for a loader that is not
                    // destroyed.
                    if (!loader.isDestroyed()) {
                        reportRequest(sourceKey, loader);
                        getAdConfig().recordSlot(sourceKey);
                    }
                    AdLogger.logInfo(logTag, adTag + StringDecoder.decode("") + showLoader.getName() + StringDecoder.decode("") + loader.getName() + StringDecoder.decode(""));
                } else {
                    // No better loader was found. If shouldRetry holds, the show is abandoned:
                    // ready is cleared, error code 1 is reported and -500 goes to the callback.
                    // Otherwise the ready loader itself is shown.
                    if (ConfigReporter.shouldRetry(loader)) {
                        StringDecoder.decode("");
                        AdLogger.logWarn(logTag, adTag + StringDecoder.decode(""));
                        ready = false;
                        AnalyticsReporter.reportErrorCode(loader.getReportData(), 1);
                        if (!loader.isDestroyed()) {
                            reportRequest(sourceKey, loader);
                            getAdConfig().recordSlot(sourceKey);
                        } else {
                            AdLogger.logInfo(logTag, adTag + StringDecoder.decode(""));
                            loader.destroy();
                        }
                        if (adCallback != null) {
                            adCallback.onError(new TaskInfo(-500, StringDecoder.decode("")));
                        }

                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1741259563800L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    } else {
                        AdLogger.logInfo(logTag, adTag + StringDecoder.decode(""));
                        showLoader = loader;
                    }
                }
            } else {
                // Index 0 is the show candidate and may be null. Index 1 is used only by
                // mergeLoaders below.
                AdLoader[] loaderPair = findLoaders(loader, shouldRetry);
                showLoader = loaderPair[0];
                AdLoader poolLoader2 = loaderPair[1];
                if (showLoader != null) {
                    if (loader.isDestroyed()) {
                        loader.destroy();
                    }
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoader(loader);
                    addLoader(showLoader);
                    if (!loader.isDestroyed()) {
                        reportRequest(sourceKey, loader);
                        getAdConfig().recordSlot(sourceKey);
                    }
                    // In this branch error code 1 is reported whenever shouldRetry holds, even
                    // though a show loader was found.
                    if (ConfigReporter.shouldRetry(loader)) {
                        AnalyticsReporter.reportErrorCode(loader.getReportData(), 1);
                    }
                    AdLogger.logInfo(logTag, adTag + StringDecoder.decode("") + showLoader.getName() + StringDecoder.decode("") + loader.getName() + StringDecoder.decode(""));
                } else {
                    if (ConfigReporter.shouldRetry(loader)) {
                        StringDecoder.decode("");
                        AdLogger.logWarn(logTag, adTag + StringDecoder.decode(""));
                        ready = false;
                        AnalyticsReporter.reportErrorCode(loader.getReportData(), 1);
                        if (!loader.isDestroyed()) {
                            reportRequest(sourceKey, loader);
                            getAdConfig().recordSlot(sourceKey);
                        } else {
                            AdLogger.logInfo(logTag, adTag + StringDecoder.decode(""));
                            loader.destroy();
                        }
                        if (adCallback != null) {
                            adCallback.onError(new TaskInfo(-500, StringDecoder.decode("")));
                        }

                        long elapsed = System.currentTimeMillis() - time;
                        if (elapsed > 1741259563800L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    } else {
                        AdLogger.logInfo(logTag, adTag + StringDecoder.decode(""));
                        showLoader = loader;
                    }
                }

                // The merge runs only when a loadManager exists and does not skip showLoader. The
                // same test is repeated below to decide between showing and notifyLoss.
                if (loadManager != null && !loadManager.shouldSkipLoader(null, showLoader)) {
                    ChainUtil.mergeLoaders(showLoader, loader, poolLoader2);
                }
            }

            // A new display loader is built from showLoader with this chain's context, config,
            // request, placement and callback, and it, not showLoader, is attached and shown. A
            // null loadManager or a skip sends showLoader to notifyLoss instead.
            if (loadManager != null && !loadManager.shouldSkipLoader(null, showLoader)) {
                AdLoader displayLoader = showLoader.createLoader(context, getAdConfig(), adRequest, placementId, adCallback);
                displayLoader.attachChain(this);
                displayLoader.show(activity, index);
            } else {
                notifyLoss(showLoader);
            }
        } else {
            AdLogger.log(logTag, adTag + StringDecoder.decode(""));
            ready = false;
            int errorCode;
            String errorMessage;

            // Both codes follow ready being cleared: 509 when the config allows the placement, 500
            // otherwise.
            if (getAdConfig().isPlacementAllowed(placementId)) {
                errorCode = 509;
                errorMessage = StringDecoder.decode("");
            } else {
                errorCode = 500;
                errorMessage = StringDecoder.decode("");
            }

            deliverError(new TaskInfo(errorCode, errorMessage));
        }

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1741259563800L) {
            System.out.println(elapsed + "");
        }
    }

        /**
         * newLoader may be null, but oldLoader must not be, since isDestroyed is called on it
         * unconditionally. A non-null new loader is re-inserted into its own chain, if it has one,
         * and reported when not destroyed. An old loader that is not destroyed is inserted,
         * reported and added back into this chain.
         */
        public void onLoaderReplaced(AdLoader oldLoader, AdLoader newLoader) {
        long time = System.currentTimeMillis();

        if (newLoader != null) {
            if (newLoader.getChain() != null) {
                logBuffer.append(StringDecoder.decode(""));
                newLoader.getChain().insertLoader(newLoader);
            }
            if (!newLoader.isDestroyed()) {
                reportRequest(sourceKey, newLoader);
            }
        }

        if (!oldLoader.isDestroyed()) {
            logBuffer.append(StringDecoder.decode(""));
            insertLoader(oldLoader);
            reportRequest(sourceKey, oldLoader);
            addLoader(oldLoader);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1741259563800L) {
            System.out.println(elapsed + "");
        }
    }

    /** The chain's pick is made: the winner hears the price it beat, the runner-up that it lost. */
    @Override
    public void onLoaderSelected(AdLoader winner, AdLoader runnerUp) {
        // Without a winner, no loader is notified.
        if (winner == null) return;
        if (runnerUp != null && runnerUp != winner) {
            winner.setBidCompetitor(runnerUp);
            runnerUp.notifyBidWinner(winner);
        }
        // The winner hears its own result whether or not a distinct runner-up existed;
        // setBidCompetitor is called only when there is one.
        winner.notifyBidWinner(winner);
    }
}

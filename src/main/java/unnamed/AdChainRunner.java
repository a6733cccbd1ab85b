/*
 * Runs an ad waterfall: it checks whether a usable loader is pending, and shows an ad by walking
 * candidate loaders until one is shown, none is left, or an error reaches the callback. showAd
 * hands itself to the static showInternal, which reads and changes the waterfall's shared state
 * (pendingLoaders, dirty, logBuffer, and the loader lists through insertLoader and addLoader) and
 * may call showAd again after swapping loaders. When no loader is available, both hasPendingLoad
 * and showInternal defer to the parent waterfall if one is set. Before showing, the chosen loader
 * may be traded for one found by the waterfall's search, and with timeoutConfig set it is merged
 * with the second search result.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdChainRunner extends AdWaterfall {

    public AdChainRunner(AdContext request) {
        super(request);
        // adTag joins sourceKey, the request subtitle and adType, and prefixes the log messages
        // written for this waterfall.
        adTag = StringDecoder.decode("") + sourceKey + StringDecoder.decode("") + request.getSubtitle() + StringDecoder.decode("") + adType  + StringDecoder.decode("");
    }

    /**
     * Returns true when pickLoader(true) yields a usable loader. A loader that is cached, busy or
     * preferred but also failed or blocked is parked with insertLoader, a replacement is added,
     * and the check runs again from the top; with no replacement the answer is false. With no
     * loader at all, the parent's answer is used, or false when there is no parent.
     */
    @Override
    public boolean hasPendingLoad() {
        long start = System.currentTimeMillis();
        AdLoader pending = this.pickLoader(true);
        if (pending != null) {
            if ((pending.isCached() || pending.isBusy() || pending.isPreferred()) && (pending.isFailed() || AdChecker.isBlocked(pending))) {
                AdLoader replacement = pickLoader(pending.isPreferred(), false);
                if (replacement != null) {
                    AdLogger.logWithExtra(this.logTag, this.adTag + StringDecoder.decode("") + replacement.getName(), this.extraInfo);
                    this.logBuffer.append(StringDecoder.decode(""));
                    this.insertLoader(pending);
                    this.addLoader(replacement);
                    // The recursive call repeats the whole check on the updated lists, so it
                    // returns only once a pick is usable, absent, or has no replacement.
                    boolean result = hasPendingLoad();
                    long cost=System.currentTimeMillis()-start;
                    // Elapsed milliseconds are printed only above this fixed limit; the same
                    // timing check closes every exit path in this file.
                    if(cost>1741259563806L){
                        System.out.println(cost+"");
                    }
                    return result;
                } else {
                    long cost=System.currentTimeMillis()-start;
                    if(cost>1741259563806L){
                        System.out.println(cost+"");
                    }
                    return false;
                }
            }
            long cost=System.currentTimeMillis()-start;
            if(cost>1741259563806L){
                System.out.println(cost+"");
            }
            return true;
        } if(this.parent!=null){
            boolean result=this.parent.hasPendingLoad();
            long cost=System.currentTimeMillis()-start;
            if(cost>1741259563806L){
                System.out.println(cost+"");
            }
            return result;
        } else {
            long cost=System.currentTimeMillis()-start;
            if(cost>1741259563806L){
                System.out.println(cost+"");
            }
            return false;
        }

    }

    /**
     * Runs showInternal with this runner as the waterfall, so the recursive showAd calls made
     * inside it dispatch back here.
     */
    @Override
    public void showAd(Activity activity, int index) {
        long start = System.currentTimeMillis();
        showInternal(this, activity, index);
        long cost=System.currentTimeMillis()-start;
        if(cost>1741259563806L){
            System.out.println(cost+"");
        }
    }

    /**
     * Acts on whatever AdWaterfall is passed in; all state changes, log tags and callbacks go to
     * that object.
     */
    public static void showInternal(AdWaterfall adWaterfall, Activity activity, int index) {
        long start = System.currentTimeMillis();
        AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));

        // loader is the primary choice, and best is the top pending loader by price, level and
        // timestamp, kept as the fallback if the primary turns out failed or blocked.
        AdLoader loader = adWaterfall.selectLoader(true);
        AdLoader best = selectBestLoader(adWaterfall.pendingLoaders);
        if (adWaterfall.pendingLoaders.size() > 0) {
            adWaterfall.getAdConfig().recordSlot(adWaterfall.slotKey);
        }
        if (loader == null) {
            // Fallback when the waterfall offers nothing: take the first loader from
            // AdLoaderSelector, mark the waterfall dirty and add the loader; an empty array leaves
            // loader null, so the parent or error branch at the end runs.
            AdLoader[] loaders = AdLoaderSelector.selectLoaders(adWaterfall.sourceKey, adWaterfall.loadManager, null, true, false);
            loader = loaders.length > 0 ? loaders[0] : null;
            if (loader != null) {
                adWaterfall.dirty = true;
                adWaterfall.addLoader(loader);
            } else {
                AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
            }
        }
        if (loader != null) {
            loader.bindWaterfall(adWaterfall);
            AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
            boolean failed = loader.isFailed();
            boolean blocked = AdChecker.isBlocked(loader);
            // A loader that is neither failed nor blocked is still treated as failed when both the
            // placement check and validateLoader return true.
            if (!failed && !blocked && ExpirationChecker.isPlacementEnabled(loader.getPositionId(), loader.getAdType(), loader.getLevel() == 0) && adWaterfall.validateLoader(loader)) {
                failed = true;
            }
            if (failed || blocked) {
                TaskInfo error = adWaterfall.buildError(loader, failed, blocked);
                AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + error.getLabel() + StringDecoder.decode("") + loader.getName());
                // Fallback order: first the best pending loader, which is removed from
                // pendingLoaders; otherwise the failed loader is parked and pickLoader looks for
                // another, and getting the same loader back counts as none.
                if (best != null) {
                    adWaterfall.pendingLoaders.remove(best);
                    AdLogger.logWithExtra(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode("") + best.getName(), adWaterfall.extraInfo);
                } else {
                    adWaterfall.insertLoader(loader);
                    AdLoader candidate = adWaterfall.pickLoader(loader.isPreferred(), true);
                    if (candidate == loader) {
                        candidate = null;
                    }
                    best = candidate;
                    if (best != null) {
                        AdLogger.logWithExtra(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode("") + best.getName(), adWaterfall.extraInfo);
                    }
                }
                // With a fallback, the failed loader is logged as not shown, the fallback is added
                // and showAd starts over; the recursion stops on a pass that finds no failed or
                // blocked loader, or no fallback.
                if (best != null) {
                    AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode("") + best.getName());
                    adWaterfall.logBuffer.append(StringDecoder.decode(""));
                    adWaterfall.insertLoaderLog(loader, false);
                    adWaterfall.addLoader(best);
                    adWaterfall.showAd(activity, index);
                } else {
                    AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                    // With no fallback, the failure is logged on the loader as priority plus
                    // label, and the same TaskInfo goes to the callback if one is set.
                    String message = error.getPriority() + StringDecoder.decode("") + error.getLabel();
                    loader.logFailure(adWaterfall.getAdConfig(), message);
                    AdCallback2 callback = adWaterfall.adCallback;
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
                long cost=System.currentTimeMillis()-start;
                if(cost>1741259563806L){
                    System.out.println(cost+"");
                }
                return;
            }
            AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode("") + loader.getName());
            // isTimeout holds the result of ConfigReporter.shouldReport and is passed as the
            // second argument of the loader search below.
            boolean isTimeout = ConfigReporter.shouldReport(loader);
            if (!adWaterfall.timeoutConfig) {
                AdLoader candidate2 = adWaterfall.findLoader(loader, isTimeout);
                // A candidate takes over: the original is parked and, if it held no cached ad, a
                // request is reported and the slot recorded; the candidate then becomes the loader
                // to show.
                if (candidate2 != null) {
                    adWaterfall.logBuffer.append(StringDecoder.decode(""));
                    adWaterfall.insertLoader(loader);
                    adWaterfall.addLoader(candidate2);
                    if (!loader.isCached()) {
                        adWaterfall.reportRequest(adWaterfall.slotKey, loader);
                        adWaterfall.getAdConfig().recordSlot(adWaterfall.slotKey);
                    }
                    AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode("") + candidate2.getPrice() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                    loader = candidate2;
                } else if (ConfigReporter.isRecoverable(loader)) {
                    StringDecoder.decode("");
                    AdLogger.logWarn(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                    AnalyticsReporter.reportErrorCode(loader.getReportInfo(), 1);
                    if (!loader.isCached()) {
                        adWaterfall.logBuffer.append(StringDecoder.decode(""));
                        adWaterfall.insertLoader(loader);
                        adWaterfall.reportRequest(adWaterfall.slotKey, loader);
                        adWaterfall.getAdConfig().recordSlot(adWaterfall.slotKey);
                    } else {
                        AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                        loader.release();
                    }
                    adWaterfall.dirty = false;
                    AdCallback2 callback2 = adWaterfall.adCallback;
                    if (callback2 != null) {
                        callback2.onError(new TaskInfo(-500, StringDecoder.decode("")));
                    }
                    long cost2=System.currentTimeMillis()-start;
                    if(cost2>1741259563806L){
                        System.out.println(cost2+"");
                    }
                    return;
                } else {
                    AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                }
            } else {

                // findLoaders must return at least two entries: index 0 is a loader to show in
                // place of the original, and index 1 (low) is used only in mergeLoaders.
                AdLoader[] result = adWaterfall.findLoaders(loader, isTimeout);
                AdLoader high = result[0];
                AdLoader low = result[1];
                if (high != null) {
                    // A cached original is released before it is parked, because high takes its
                    // place.
                    if (loader.isCached()) {
                        loader.release();
                    }
                    adWaterfall.logBuffer.append(StringDecoder.decode(""));
                    adWaterfall.insertLoader(loader);
                    adWaterfall.addLoader(high);
                    if (!loader.isCached()) {
                        adWaterfall.reportRequest(adWaterfall.slotKey, loader);
                        adWaterfall.getAdConfig().recordSlot(adWaterfall.slotKey);
                    }
                    if (ConfigReporter.isRecoverable(loader)) {
                        AnalyticsReporter.reportErrorCode(loader.getReportInfo(), 1);
                    }
                    AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode("") + high.getPrice() + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                } else if (ConfigReporter.isRecoverable(loader)) {
                    StringDecoder.decode("");
                    AdLogger.logWarn(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                    AnalyticsReporter.reportErrorCode(loader.getReportInfo(), 1);
                    if (!loader.isCached()) {
                        adWaterfall.logBuffer.append(StringDecoder.decode(""));
                        adWaterfall.insertLoader(loader);
                        adWaterfall.reportRequest(adWaterfall.slotKey, loader);
                        adWaterfall.getAdConfig().recordSlot(adWaterfall.slotKey);
                    } else {
                        AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                        loader.release();
                    }
                    adWaterfall.dirty = false;
                    AdCallback2 callback3 = adWaterfall.adCallback;
                    if (callback3 != null) {
                        callback3.onError(new TaskInfo(-500, StringDecoder.decode("")));
                    }
                    long cost3=System.currentTimeMillis()-start;
                    if(cost3>1741259563806L){
                        System.out.println(cost3+"");
                    }
                    return;
                } else {
                    AdLogger.logDebug(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
                    // With neither case, the original stands in as high, so the merge below
                    // combines it with itself and low.
                    high = loader;
                }
                // The merge runs only when a config exists and does not skip high; in both
                // branches high becomes the loader to show.
                if (adWaterfall.getAdConfig() != null && !adWaterfall.getAdConfig().shouldSkipLoader(null, high)) {
                    ChainUtil.mergeLoaders(high, loader, low);
                    loader = high;
                } else {
                    loader = high;
                }
            }
            // What is shown is a fresh loader built by createLoader from the chosen one and bound
            // to the waterfall; a missing config or a skip reports a loss through notifyLoss
            // instead.
            if (adWaterfall.getAdConfig() != null && !adWaterfall.getAdConfig().shouldSkipLoader(null, loader)) {
                AdLoader high2 = loader.createLoader(adWaterfall.context, adWaterfall.getAdConfig(), adWaterfall.adRequest, adWaterfall.placementId, adWaterfall.adCallback);
                high2.bindWaterfall(adWaterfall);
                high2.show(activity, index);
            } else {
                adWaterfall.notifyLoss(loader);
            }
        } else if (adWaterfall.parent != null) {
            AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
            adWaterfall.parent.showAd(activity, index);
        } else {
            // Last resort with no parent: clear dirty, and report code 509 when the placement is
            // allowed, otherwise 500.
            AdLogger.logInfo(adWaterfall.logTag, adWaterfall.adTag + StringDecoder.decode(""));
            adWaterfall.dirty = false;
            int code;
            String message2;
            if (adWaterfall.getAdConfig().isPlacementAllowed(adWaterfall.placementId)) {
                code = 509;
                message2 = StringDecoder.decode("");
            } else {
                code = 500;
                message2 = StringDecoder.decode("");
            }
            AdCallback2 callback4 = adWaterfall.adCallback;
            if (callback4 != null) {
                callback4.onError(new TaskInfo(code, message2));
            }
        }
        long cost4=System.currentTimeMillis()-start;
        if(cost4>1741259563806L){
            System.out.println(cost4+"");
        }
    }

    // Picks the loader with the highest price, then the highest level, then the latest timestamp.
    private static AdLoader selectBestLoader(List<AdLoader> pendingLoaders) {
        long startTime = System.currentTimeMillis();
        // Comparisons are strict, so a full tie keeps the earlier loader, and an empty list
        // returns null. For example, loaders with price 5, then price 8 at level 1, then price 8
        // at level 2 yield the third: 8 beats 5 on price, and at equal price level 2 beats level
        // 1.
        AdLoader best = null;
        for (AdLoader loader : pendingLoaders) {
            if (best == null) {
                best = loader;
            } else if (best.getPrice() != loader.getPrice()) {
                if (best.getPrice() < loader.getPrice()) {
                    best = loader;
                }
            } else if (best.getLevel() != loader.getLevel()) {
                if (best.getLevel() < loader.getLevel()) {
                    best = loader;
                }
            } else if (best.getTimestamp() < loader.getTimestamp()) {
                best = loader;
            }
        }
        long cost=System.currentTimeMillis()-startTime;
        if(cost>1741259563806L){
            System.out.println(cost+"");
        }
        return best;
    }
}

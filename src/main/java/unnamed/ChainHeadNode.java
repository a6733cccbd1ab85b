/*
 * Runs one ad-loading chain: a linked list of AdLoader sources starting at firstLoader, an
 * optional waterfall beneath it, and a cursor waterfall whose active loader arrives through
 * Observer events. Loader callbacks (onLoaderLoaded, onLoaderFailed, onLoaderFinished) go to
 * handleLoaderResult in normal mode or to handleBestModeResult in best mode, which setLifecycle
 * chooses. Once enough results are in, postLoadFlow or scheduleOnChainUpdate runs dispatchNext or
 * dispatchBestMode through ThreadUtil.runInWorkThread. These compare the chain's best price with
 * the cursor loader and the floor price, pass the pick to addLoader, and end through finishCycle
 * or startLoadFlow, which call adCallback on the UI thread. Mutable flags such as chainStarted,
 * cursorSet, cursorEmpty, loadFailed, needsReset and reloading carry state between these steps,
 * together with the loaderStates map, while two main-looper handlers hold every timeout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 瀑布流链表头节点的抽象基类。
 * <p>
 * 负责链内 Loader 的竞价比较、与外部游标瀑布流的比价、兜底加载以及展示调度。
 */
public abstract class ChainHeadNode extends AdWaterfall2 implements Observer {

    public static final int NO_PRIORITY = -1;
    public static final int HIGH_PRIORITY = 1;

    /**
     * 链表最大遍历深度，防御环路
     */
    private static final int MAX_DEPTH = 25;

    /**
     * Set by startLoader and runDelayedLoad when a delayed-bid wait runs out. After that,
     * handleLoaderResult treats the delayed loader's answer as too late and only parks a
     * successful server bidder in pendingLoaders. dispatchNext also uses it as one way past its
     * entry gate.
     */
    public boolean loadRequested;
    /**
     * Becomes true in onCursorChanged even when the cursor is null. Until then, dispatchNext
     * compares against the sub-waterfall's cursor info, dispatchBestMode goes on only if the floor
     * price is met, and requestAds holds back in normal mode.
     */
    public boolean cursorSet;
    /**
     * Set once a pick is made or a delayed bid is being waited on. Later calls to dispatchNext and
     * dispatchBestMode then return early, and handleLoaderReady clears it so the dispatch can run
     * again.
     */
    public boolean chainStarted;
    /**
     * 游标瀑布流当前的可用 Loader。
     */
    public AdLoader cursorLoader;
    /**
     * Only setLifecycle assigns this, and doLoad dereferences it, so setLifecycle has to run
     * before doLoad. It supplies canLoad, the timeout task and the end-of-round callbacks.
     */
    private AdLifecycle lifecycle;
    /**
     * The server-bidding loader whose real load dispatchNext started while it waits up to
     * lastLoadTime. handleLoaderResult matches incoming answers against it, and runDelayedLoad
     * re-dispatches with it when the wait runs out. Nothing here clears it except resetLoaders.
     */
    private AdLoader delayedLoader;
    /**
     * The cursor waterfall from the last cursor event. When it is null and cursorSet is true, no
     * cursor exists; checkLoadState and requestAds read its started flag.
     */
    public AdWaterfall cursor;

    /**
     * 是否需要在下一级 Loader 上延迟发起竞价加载。
     */
    private boolean needsReset;

    /**
     * Set by handleLoaderReady. dispatchNext then skips findBestLoader, which leaves loaderBest
     * null, and requestAds lets the auction start even while needsReset is set.
     */
    private boolean reloading;
    /**
     * Assigned through setWaterfall, which also sets hasNextLoader. requestNext starts it the
     * first time, and release releases it along with this chain.
     */
    public AdWaterfall2 waterfall;
    /**
     * True when the cursor is null or has no active loader. handleRetry then ends the round with
     * startLoadFlow instead of falling back to cursorLoader, and the dispatchers take the chain's
     * own best without comparing prices.
     */
    public boolean cursorEmpty;
    /**
     * Public and set from outside. While true, loader results feed finishPreload instead of the
     * full dispatch, onLoaderFinished zeroes the bid price and sets load mode 2, and several gates
     * that check checkNoCycle are skipped.
     */
    public boolean preloadMode;
    /**
     * A server bidder that lost to the cursor loader but still met the floor, so dispatchNext
     * started its load anyway. If that load later succeeds, handleLoaderResult removes it from the
     * slot.
     */
    private AdLoader pendingBidder;
    /**
     * Private one-shot guard: resetLoaderStates sets it true after its work, and no code in this
     * class sets it back, so that work runs at most once per instance.
     */
    private boolean stopped = false;

    /**
     * Holds the lifecycle timeout that doLoad posts and the delayed-bid waits. Many paths call
     * removeCallbacksAndMessages(null), which cancels all of these at once, the lifecycle timeout
     * included.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 竞价 Loader 的超时消息处理：超时后在状态表中标记为已超时。
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        // Each what-1 message carries the loader in obj and is queued by scheduleLoader after
        // lastLoadTime. Writing TRUE lets areLoadersReady count that server bidder as done, and
        // makes handleBestModeResult treat its later success as a late answer.
        @Override
        public void handleMessage(@NonNull Message msg) {
            long k1 = System.currentTimeMillis();
            // Other message codes are ignored; onLoaderReturned and resetAll remove pending what-1
            // messages so a loader that already answered is not marked as timed out.
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                ChainHeadNode.getLoaderStates(ChainHeadNode.this).put(loader, Boolean.TRUE);
                AdLogger.info(ChainHeadNode.this.logTag,
                        ChainHeadNode.this.adTag + StringDecoder.decrypt("")
                        + loader.getAdSource().getSourceType()
                        + StringDecoder.decrypt("") + loader.getPositionId()
                        + StringDecoder.decrypt(""), ChainHeadNode.this.extraInfo);
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563771L) System.out.println(k2 + "");
        }
    };

    /**
     * 竞价 Loader 状态映射表，值为 true 表示该 Loader 已超时。
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * 地板价，小于 0 表示未设置。
     */
    private double floorPrice = -1.0;

    /**
     * isDestroyed counts this flag the same as the inherited destroyed flag, so handleLoaderResult
     * and handleBestModeResult ignore results after either one is set.
     */
    public boolean released = false;

    /** Best mode: wait for every source (bidding and the waterfall under it), then take the best price. */
    public boolean bestMode;
    /** The chain's pick came from elsewhere than its own first loader (the waterfall's, a cached or a late one). */
    public boolean loadFailed;
    /** Why the chain had no ad, for the log. */
    public String failReason = "";
    /** The chain answered with an ad. */
    public boolean adLoaded;
    /** The bidding source whose price the server's bidding round decides (bid-config positions). */
    public AdLoader bidLoader;
    /** The chain found an ad after its sources answered. */
    public boolean hasLoader;
    /** There is a waterfall under the chain to fall back to. */
    public boolean hasNextLoader;
    /** The bidding round was asked (once). */
    public boolean prepared;
    /** The bidding round timed out and runs again with what it has. */
    public boolean retryFlag;
    public boolean chainReset;
    public boolean chainCleared;
    /**
     * One clock per chain, exposed through getWaterfall; doLoad resets it, requestAds and
     * checkLoadState start it, and dispatchBestMode finishes it.
     */
    private final AuctionClock auctionClock = new AuctionClock();

    /**
     * lastLoadTime is fixed here from loadTimeout() and is the delay for every timer in this
     * class: the lifecycle timeout, the per-bidder what-1 timeout, and the delayed-bid waits.
     */
    public ChainHeadNode(AdContext request) {
        super(request);
        lastLoadTime = loadTimeout();
    }

    /** When the chain's auction started, ended and its sources were asked, by placement (for the load's log). */
    public static class AuctionClock {
        /**
         * Each map is keyed by placement id; the times are SystemClock.uptimeMillis values, so
         * deep sleep pauses them and wall-clock changes do not move them.
         */
        private final Map<String, Long> started = new HashMap<>();
        private final Map<String, Long> finished = new HashMap<>();
        private final Map<String, Integer> asked = new HashMap<>();

        /**
         * Every method locks the instance because the clock is called both from dispatch methods
         * run through ThreadUtil.runInWorkThread and from other callers. Calling start again
         * overwrites the earlier start time.
         */
        public synchronized void startAuction(String placementId) {
            started.put(placementId, SystemClock.uptimeMillis());
        }

        public synchronized void finishAuction(String placementId) {
            finished.put(placementId, SystemClock.uptimeMillis());
        }

        /** A source of the placement was asked again: the auction starts over. */
        public synchronized void resetAuction(String placementId) {
            // Dropping both times makes getDuration return -1 until a new start and finish are
            // both recorded.
            started.remove(placementId);
            finished.remove(placementId);
            // The count goes up by one on each call; doLoad calls this once per loader, so a
            // three-loader chain leaves the count at 3 after one doLoad.
            Integer n = asked.get(placementId);
            asked.put(placementId, n == null ? 1 : n + 1);
        }

        public synchronized long getDuration(String placementId) {
            Long a = started.get(placementId), b = finished.get(placementId);
            // Both ends must exist: a start at 1000 and a finish at 1250 give 250, and a missing
            // start or finish gives -1.
            return a != null && b != null ? b - a : -1;
        }
    }

    /**
     * Despite the name, this returns the chain's AuctionClock; it is never null, since the field
     * is final and set at construction.
     */
    public AuctionClock getWaterfall() {
        return auctionClock;
    }

    /** The waterfall under this chain (its cursor). */
    public AdWaterfall2 getInnerChain() {
        return waterfall;
    }

    public String getAdPositionName() {
        // Prefers the load manager's placement name and falls back to placementId once the manager
        // is gone.
        return loadManager != null ? loadManager.getPlacementName() : placementId;
    }

    public boolean isDestroyed() {
        return destroyed || released;
    }

    /** The request was dropped (the chain or its position is gone). */
    public boolean isCancelled() {
        // Also true when the load manager is missing or destroyed, so a chain whose position went
        // away counts as cancelled even if the chain itself is alive.
        return isDestroyed() || loadManager == null || loadManager.isDestroyed();
    }

    /** The best loaded ad of the chain, if any. */
    public AdLoader getCurrentLoader() {
        // Recomputed on every call through findBestAvailable, so the answer changes as loaders
        // finish.
        return findBestAvailable();
    }

    /** Goes on after the bidding: starts the waterfall under the chain, or compares what is in. */
    @Override
    public void requestNext() {
        // The first call starts the sub-waterfall; once it has started, later calls go to the
        // dispatcher that matches the mode.
        if (waterfall != null && !waterfall.isStarted()) {
            waterfall.doLoad();
        } else if (bestMode) {
            scheduleOnChainUpdate();
        } else {
            postLoadFlow();
        }
    }

    /** Ends the chain with what it has. */
    public void finishChain() {
        // Ends at once with startLoadFlow, which reports loaded or failed depending on whether
        // getActiveLoader finds a pick.
        startLoadFlow();
    }

    /** The chain's pick is made: the other loaded sources hear they lost to it. */
    public void resetAll(AdLoader winner) {
        // With no winner given, firstLoader serves as the reference; if both are null, nobody is
        // notified. Only loaders that loaded successfully hear of the winner, and the winner
        // itself is skipped.
        AdLoader head = winner != null ? winner : firstLoader;
        for (AdLoader l = firstLoader; l != null; l = l.getNext()) {
            if (l != head && l.loadSuccess && head != null) l.notifyBidWinner(head);
        }
        // Clearing the states and removing every what-1 message stops pending bid timeouts from
        // marking loaders after the pick is made.
        loaderStates.clear();
        messageHandler.removeMessages(1);
    }

    /** Forgets the chain's bidding state; with clear, its loaders too. */
    public void resetLoaders(boolean clear) {
        // Drops the timeout map, the pending timeout messages and both waiting bidders. Passing
        // true also calls clearLoaders(true), which handleLoaderResult does when every source has
        // failed.
        loaderStates.clear();
        messageHandler.removeMessages(1);
        delayedLoader = null;
        pendingBidder = null;
        if (clear) clearLoaders(true);
    }

    /** A loader left the auction (a late answer): its timers and state go. */
    public void onLoaderReturned(AdLoader loader) {
        // Removes only this loader's what-1 message (matched by obj), so other bidders' timeouts
        // keep running.
        loader.setBidCompetitor(null);
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
    }

    /** Preloading: once every source answered, the best one is kept and the chain answers. */
    public void finishPreload() {
        // Does nothing until every loader has finished or timed out. The best loaded ad is handed
        // to addLoader only when it differs from firstLoader, and then startLoadFlow ends the
        // round.
        if (!areLoadersReady()) return;
        AdLoader best = findBestAvailable();
        if (best != null && best != firstLoader) addLoader(best);
        startLoadFlow();
    }

    /** The position keeps the loader it will show. */
    public void notifyAdLoadedFor(AdLoader loader) {
        // Skipped when the loader or the load manager is null; the holder is looked up by
        // getHolderKey().
        if (loader != null && loadManager != null) loadManager.getHolder(getHolderKey()).setLoader(loader);
    }

    /** A source that answered after the pick: its ad goes to the pool and its load is reported. */
    public void recordSuccess(AdLoader loader) {
        // The finish time is stamped with uptimeMillis just before the stat bean is reported, so
        // the reported load spans up to this moment.
        loader.getStatBean().setFinishTime(SystemClock.uptimeMillis());
        AnalyticsReporter.reportAdLoad(loader.getStatBean());
    }

    /**
     * Runs when the pendingBidder wait posted by dispatchNext ends without being cancelled; it
     * sets loadRequested and re-dispatches through handleLoaderReady.
     */
    private void startLoader(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        loadRequested = true;
        AdLogger.info(logTag,
                adTag
                + StringDecoder.decrypt(""), extraInfo);
        handleLoaderReady(loader);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 游标瀑布流就绪回调。
     *
     * @param chainCursor 游标瀑布流，可为 null
     */
    private void onCursorChanged(AdWaterfall chainCursor) {
        long k1 = System.currentTimeMillis();
        // cursorSet is set even for a null cursor, so the dispatchers stop waiting for a cursor
        // once any cursor event has arrived.
        this.cursor = chainCursor;
        this.cursorSet = true;
        if (chainCursor == null) {
            this.cursorEmpty = true;
        } else {
            // A cursor that exists but has no active loader is still counted as empty, the same as
            // having no cursor.
            this.cursorLoader = chainCursor.getActiveLoader();
            this.cursorEmpty = (this.cursorLoader == null);
        }
        // Unless checkNoCycle() holds or the chain is preloading, this only logs; a later loader
        // result then drives the dispatch instead.
        if (!checkNoCycle() && !this.preloadMode) {
            AdLogger.info(logTag,
                    adTag
                    + StringDecoder.decrypt(""), extraInfo);
        } else if (bestMode) {
            scheduleOnChainUpdate();
        } else {
            postLoadFlow();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    private void resumeLoader(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        // Called after markFinished in onLoaderFinished and after routing in onLoaderFailed, so
        // both kinds of answer end with the completed flag set.
        loader.setCompleted(true);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    private void runDelayedLoad() {
        long k1 = System.currentTimeMillis();
        // The delayed bidder's wait ran out: loadRequested tells handleLoaderResult that its later
        // answer comes too late, and handleLoaderReady clears its timers and runs the dispatch
        // again.
        loadRequested = true;
        AdLogger.info(logTag,
                adTag
                + StringDecoder.decrypt(""), extraInfo);
        handleLoaderReady(delayedLoader);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 最优模式下，链内 Loader 与游标瀑布流都就绪后开始竞价。
     */
    private void checkLoadState() {
        long k1 = System.currentTimeMillis();
        AdLogger.debug(logTag,
                adTag + StringDecoder.decrypt(""));
        // Loaders count as ready when all have finished or timed out, or always in preload mode.
        // The downward side counts as complete when there is no sub-waterfall, when the cursor was
        // reported as absent, or when the cursor has started or passes checkNoCycle.
        boolean loadersReady = preloadMode || areLoadersReady();
        boolean noWaterfall = waterfall == null;
        boolean noCursor = cursorSet && cursor == null;
        AdWaterfall2 cursorWaterfall = cursor;
        boolean cursorStarted = cursorWaterfall != null && (cursorWaterfall.checkNoCycle() || cursor.started);
        boolean complete = noWaterfall || noCursor || cursorStarted;
        AdLogger.debug(logTag,
                adTag
                + StringDecoder.decrypt("")
                + loadersReady + StringDecoder.decrypt("") + complete);
        if (loadersReady && complete) {
            // Only records the auction start on the clock; the dispatch itself is started
            // elsewhere.
            getWaterfall().startAuction(this.placementId);
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt(""));
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    private void updateBestLoader(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        // A bidding loader is told who won: the next loader if its eCPM is at least this loader's,
        // otherwise itself. For example, 8 against a next loader at 10 names the next loader.
        // getNextLoader returns null unless loadFailed is set, and then the loader names itself.
        if (loader.isBiddingEnabled()) {
            AdLoader nextLoader = getNextLoader();
            loader.notifyBidWinner(nextLoader == null
                    || !(nextLoader.getEcpm() >= loader.getEcpm()) ? loader
                    : nextLoader);
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    private void notifyAdLoaded() {
        long k1 = System.currentTimeMillis();
        // Runs on the UI thread. It appends five info lines about the active loader to the load
        // manager, then logs and calls onAdLoaded when a callback exists; a null active loader
        // skips the info lines and logs an empty name.
        AdLoader firstLoader = getActiveLoader();
        if (loadManager != null && firstLoader != null) {
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + firstLoader.getAdSource().getSourceType());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + firstLoader.getRequestId());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + firstLoader.getAdId());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + loadManager.getExtraInfo());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + firstLoader.getPositionId());
        }
        // Falls back to an empty string so the log line is still written when nothing was picked.
        String loaderName = firstLoader != null ? firstLoader.getPositionId() : "";
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + loaderName
                + StringDecoder.decrypt(""), extraInfo);
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    private void notifyLoadedCallback() {
        long k1 = System.currentTimeMillis();
        if (loadManager != null) {
            // Same info lines as notifyAdLoaded, but this version logs only when a callback
            // exists; handleLoaderResult calls it after a delayed bidder wins.
            AdLoader firstLoader = getActiveLoader();
            if (firstLoader != null) {
                loadManager.appendInfo(StringDecoder.decrypt("")
                        + firstLoader.getAdSource().getSourceType());
                loadManager.appendInfo(StringDecoder.decrypt("")
                        + firstLoader.getRequestId());
                loadManager.appendInfo(StringDecoder.decrypt("")
                        + firstLoader.getAdId());
                loadManager.appendInfo(StringDecoder.decrypt("")
                        + loadManager.getExtraInfo());
                loadManager.appendInfo(StringDecoder.decrypt("")
                        + firstLoader.getPositionId());
            }
        }
        if (adCallback != null) {
            AdLoader firstLoader = getActiveLoader();
            String titleName = firstLoader != null ? firstLoader.getPositionId() : "";
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt("") + titleName
                    + StringDecoder.decrypt(""), extraInfo);
            adCallback.onAdLoaded();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * @return true 表示链上所有 Loader 都已结束且都未成功
     */
    private boolean isChainLoaded() {
        long k1 = System.currentTimeMillis();
        // Walks at most MAX_DEPTH nodes. It returns false at the first unfinished or successful
        // loader, and true when every node it saw finished and failed. If the cap is reached, it
        // logs an error in debug builds and still returns true.
        AdLoader chainNode = firstLoader;
        int depth = MAX_DEPTH;
        while (chainNode != null && depth > 0) {
            if (chainNode.loadFinished) {
                if (chainNode.loadSuccess) {
                    long k2 = System.currentTimeMillis() - k1;
                    if (k2 > 1741259563772L) System.out.println(k2 + "");
                    return false;
                }
                depth--;
                chainNode = chainNode.getNext();
            } else {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return false;
            }
        }
        if (depth == 0 && AdLogger.isDebug()) {
            AdLogger.error(logTag,
                    adTag
                    + StringDecoder.decrypt(""),
                    new Throwable());
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return true;
    }

    /**
     * Returns the live map, not a copy, so the handler's writes land in the chain's own state.
     */
    public static Map getLoaderStates(ChainHeadNode node) {
        long k1 = System.currentTimeMillis();
        Map<AdLoader, Boolean> states = node.loaderStates;
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
        return states;
    }

    /**
     * @return true 表示链上没有仍在等待竞价结果的 Loader，且都已结束并失败
     */
    private boolean isCycleDone() {
        // Like isChainLoaded but without a depth cap. A server bidder whose bid has responded also
        // blocks the result, even if its load has not finished. handleLoaderResult uses a true
        // result to start the all-failed path.
        long k1 = System.currentTimeMillis();
        AdLoader chainNode = firstLoader;
        while (chainNode != null) {
            if (chainNode.isBiddingMode() && chainNode.isServerBidding()
                    && chainNode.isBidResponded()) {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return false;
            }
            if (chainNode.loadFinished) {
                if (chainNode.loadSuccess) {
                    long k2 = System.currentTimeMillis() - k1;
                    if (k2 > 1741259563772L) System.out.println(k2 + "");
                    return false;
                }
                chainNode = chainNode.getNext();
            } else {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return false;
            }
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return true;
    }

    /**
     * 更新地板价，若链内最优 Loader 已达到地板价则直接进入展示。
     *
     * @param price 最新地板价
     */
    private void updateFloorPrice(double price) {
        long k1 = System.currentTimeMillis();
        // The price is stored before any early return, so dispatchBestMode sees the new floor even
        // when this call makes no pick.
        this.floorPrice = price;

        // Once a pick exists, a new floor only gets logged.
        if (chainStarted) {
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt("")
                    + price
                    + StringDecoder.decrypt(""));
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }

        // Preloading ignores floor updates; finishPreload makes the pick when every loader has
        // answered.
        if (preloadMode) {
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt("")
                    + price
                    + StringDecoder.decrypt(""));
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        // Waits until every loader has finished or timed out, so the floor check compares complete
        // results.
        if (!areLoadersReady()) {
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt("")
                    + price
                    + StringDecoder.decrypt(""));
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        AdLoader bestAvailable = findBestAvailable();
        if (bestAvailable != null) {
            // The floor wins only when it is non-negative and met. For example, a floor of 5 and a
            // best loaded eCPM of 6 finish the round at once, while the unset value of -1 never
            // matches.
            if (bestAvailable.getEcpm() >= price && price >= 0.0) {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt("") + price
                        + StringDecoder.decrypt("")
                        + bestAvailable.getEcpm()
                        + StringDecoder.decrypt(""));
                // The winner goes to addLoader before finishCycle, which reads it back through
                // getActiveLoader.
                addLoader(bestAvailable);
                finishCycle();
            } else {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt("") + price
                        + StringDecoder.decrypt("")
                        + bestAvailable.getEcpm()
                        + StringDecoder.decrypt(""));
            }
        } else {
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt("")
                    + price
                    + StringDecoder.decrypt(""));
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    private void onLoaderDisplayed(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + loader.getPositionId()
                + StringDecoder.decrypt(""), extraInfo);
        // Runs on the UI thread from startLoadFlow; it only logs and calls onAdLoaded, without the
        // info lines that notifyAdLoaded writes.
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 将游标瀑布流的日志缓冲追加到本链日志缓冲。
     *
     * @param chainCursor 游标瀑布流，可为 null
     */
    private void appendBuffer(AdWaterfall chainCursor) {
        long k1 = System.currentTimeMillis();
        // A null cursor or a null buffer adds nothing; otherwise the cursor's log is wrapped
        // between two marker strings in this chain's logBuffer.
        StringBuffer snapshot = (chainCursor != null) ? chainCursor.getLogBuffer() : null;
        if (snapshot != null) {
            logBuffer.append(StringDecoder.decrypt(""));
            logBuffer.append(snapshot);
            logBuffer.append(StringDecoder.decrypt(""));
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 普通模式下决定展示哪个 Loader：比较链内最优、游标瀑布流及地板价后进入展示。
     */
    private void dispatchNext() {
        long k1 = System.currentTimeMillis();

        // After a pick, a cursor loader that was not chosen is removed from its owner waterfall's
        // slot, and the owner's load manager hears the slot is finished. If it was the chosen one,
        // nothing is touched.
        if (chainStarted) {
            if (cursorLoader != null) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && activeLoader == cursorLoader) {
                    long k2 = System.currentTimeMillis() - k1;
                    if (k2 > 1741259563773L) System.out.println(k2 + "");
                    return;
                }
                if (cursorLoader.getOwner() != null) {
                    cursorLoader.getOwner()
                            .removeLoader(slotKey, cursorLoader);
                    if (cursorLoader.getLoadManager() != null) {
                        cursorLoader.getLoadManager().onLoadFinished(slotKey);
                    }
                }
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }

        // Outside preload, dispatching needs an earlier delayed-load timeout or checkNoCycle();
        // otherwise this waits for a later result.
        if (!this.preloadMode && !this.loadRequested && !checkNoCycle()) {
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt(""), extraInfo);
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        AdLogger.verbose(logTag,
                adTag
                + StringDecoder.decrypt(""));

        // During a rerun the chain's own best is ignored, so the code below only falls back to the
        // cursor or ends the round.
        AdLoader loaderBest = reloading ? null : findBestLoader();
        if (loaderBest == null) {
            AdLogger.verbose(logTag,
                    adTag + StringDecoder.decrypt(""));
        } else {
            AdLogger.verbose(logTag,
                    adTag + StringDecoder.decrypt("")
                    + loaderBest.getPositionId() + StringDecoder.decrypt("")
                    + loaderBest.getEcpm());
        }

        // 游标瀑布流尚未就绪时，与子瀑布流的最优/缓存 Loader 比价
        AdLoader bestBuffer;
        int k;
        // With no cursor yet, k becomes 1 when the chain may go ahead now, and bestBuffer keeps
        // the loader it beat, which later becomes its bid competitor. When k is 0, the chain waits
        // for the cursor event. If loaderBest or the sub-waterfall is missing, k stays 0.
        if (!cursorSet) {
            AdLogger.info(logTag,
                    adTag
                    + StringDecoder.decrypt(""), extraInfo);
            if (loaderBest != null) {
                AdWaterfall2 subWaterfall = waterfall;
                if (subWaterfall != null) {
                    LoaderCursor cursorInfo = subWaterfall.getLoaderCursor();
                    AdLoader comparison = cursorInfo.bestLoader;
                    bestBuffer = cursorInfo.cacheLoader;
                    double loaderBestPrice = loaderBest.getBidEcpm();
                    if (comparison != null) {
                        double cursorPrice = comparison.getBidEcpm();
                        AdLogger.verbose(logTag,
                                adTag
                                + StringDecoder.decrypt("")
                                + comparison.getPositionId() + StringDecoder.decrypt("") + cursorPrice);
                        // For example, a chain best bid of 12 against a sub-waterfall best of 15
                        // that has not loaded, with a cached loader at 10, gives k=1 with the
                        // cached loader as competitor. If the 15 had loaded, k would be 0 and the
                        // chain would wait.
                        if (!(loaderBestPrice >= cursorPrice)) {
                            if (!comparison.loadSuccess) {
                                if (bestBuffer == null) {
                                    AdLogger.verbose(logTag,
                                            adTag
                                            + StringDecoder.decrypt(""));
                                    comparison = null;
                                    k = 1;
                                } else {
                                    double bufferBestPrice = bestBuffer.getBidEcpm();
                                    AdLogger.verbose(logTag,
                                            adTag
                                            + StringDecoder.decrypt("")
                                            + bestBuffer.getPositionId() + StringDecoder.decrypt("") + bufferBestPrice);
                                    if (loaderBestPrice >= bufferBestPrice) {
                                        AdLogger.verbose(logTag,
                                                adTag
                                                + StringDecoder.decrypt(""));
                                        comparison = bestBuffer;
                                        k = 1;
                                    } else {
                                        comparison = null;
                                        k = 0;
                                    }
                                }
                            } else {
                                comparison = null;
                                k = 0;
                            }
                        } else {
                            AdLogger.verbose(logTag,
                                    adTag
                                    + StringDecoder.decrypt(""));
                            // The chain's best matched or beat the sub-waterfall's best, so that
                            // loader becomes the competitor.
                            k = 1;
                        }
                        // Whatever comparison ended as, the cursor's best, the cache loader or
                        // null, is what the competitor choice below reads.
                        bestBuffer = comparison;
                    } else if (bestBuffer != null) {
                        double bufferBestPrice = bestBuffer.getBidEcpm();
                        AdLogger.verbose(logTag,
                                adTag + StringDecoder.decrypt("")
                                + bestBuffer.getPositionId() + StringDecoder.decrypt("") + bufferBestPrice);
                        // With no cursor best, only the cached loader is compared; a tie goes to
                        // the chain.
                        if (loaderBestPrice >= bufferBestPrice) {
                            AdLogger.verbose(logTag,
                                    adTag
                                    + StringDecoder.decrypt(""));
                            k = 1;
                        } else {
                            bestBuffer = null;
                            k = 0;
                        }
                    } else {
                        bestBuffer = null;
                        k = 0;
                    }
                } else {
                    bestBuffer = null;
                    k = 0;
                }
            } else {
                bestBuffer = null;
                k = 0;
            }
            // No winner can be settled yet, so nothing changes here and the cursor event
            // re-dispatches later.
            if (k == 0) {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
        } else {
            // With the cursor known, k stays 0, and the chain's best is compared with cursorLoader
            // below.
            k = 0;
            bestBuffer = null;
        }

        if (loaderBest != null) {
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt(""), extraInfo);
            // needReset is true when the floor is off, or when the floor is on and either has no
            // value or is met; a chain best below the floor leaves it false.
            boolean needReset = !loadManager.isFloorPriceEnabled();
            boolean floorEnabled = loadManager.isFloorPriceEnabled();
            Double floorValue = loadManager.getFloorPrice();
            if (floorEnabled) {
                // propagateLoader notifies the bidders from loaderBest onward, clears the timeouts
                // and hands the cursor loader to addLoader. handleRetry then either ends the
                // round, when the cursor is empty, or adds the cursor loader again and lets the
                // dispatch go on.
                if (floorValue != null && loaderBest.getEcpm() < floorValue) {
                    // 低于地板价：取消本链，改用游标瀑布流
                    AdLogger.warn(logTag,
                            adTag + StringDecoder.decrypt("")
                            + loaderBest.getPositionId() + StringDecoder.decrypt("")
                            + loadManager.getFloorPrice()
                            + StringDecoder.decrypt(""));
                    propagateLoader(loaderBest, loaderBest, false);
                    if (handleRetry()) {
                        long k2 = System.currentTimeMillis() - k1;
                        if (k2 > 1741259563773L) System.out.println(k2 + "");
                        return;
                    }
                } else {
                    AdLogger.info(logTag,
                            adTag
                            + StringDecoder.decrypt("")
                            + loadManager.getFloorPrice(), extraInfo);
                    needReset = true;
                }
            }

            if (needReset) {
                // Reaching this point with k at 0 means cursorSet is true, because with no cursor
                // k=0 returned earlier. So the check reduces to a non-empty cursor, which
                // guarantees cursorLoader is not null for the price reads.
                if (k == 0 && (!cursorSet || !cursorEmpty)) {
                    AdLogger.info(logTag,
                            adTag
                            + StringDecoder.decrypt("")
                            + loaderBest.getEcpm()
                            + StringDecoder.decrypt("")
                            + cursorLoader.getEcpm(), extraInfo);
                    // Ties go to the chain. The competitor is the next-best other chain loader
                    // when its eCPM beats the cursor's, otherwise the cursor loader. For example,
                    // chain 12, another loader 11 and cursor 10 make the 11 loader the competitor.
                    if (loaderBest.getEcpm() >= cursorLoader.getEcpm()) {
                        AdLogger.info(logTag,
                                adTag
                                + StringDecoder.decrypt(""), extraInfo);
                        AdLoader better = findBestExcluding(loaderBest);
                        AdLoader cursorAd = cursorLoader;
                        loaderBest.setBidCompetitor(better == null || !(better.getEcpm()
                                > cursorLoader.getEcpm()) ? cursorAd : better);
                        // A server-bidding pick still has to finish its real load, so needsReset
                        // sends the code below to check the next loader.
                        if (loaderBest.isBiddingMode() && loaderBest.isServerBidding()) {
                            needsReset = true;
                        }
                        addLoader(loaderBest);
                    } else {
                        AdLogger.info(logTag,
                                adTag
                                + StringDecoder.decrypt(""), extraInfo);
                        // The cursor wins. If the chain's best still met the floor, it gets a
                        // second chance: an unloaded server bidder starts loading and is given
                        // lastLoadTime through startLoader. A loaded client-side ad is instead
                        // removed from the slot and reported.
                        loadFailed = true;
                        if (loadManager.isFloorPriceEnabled()
                                && loadManager.getFloorPrice() != null
                                && loaderBest.getBidEcpm() >= loadManager.getFloorPrice()) {
                            AdLogger.info(logTag,
                                    adTag
                                    + StringDecoder.decrypt("")
                                    + loadManager.getFloorPrice(), extraInfo);
                            logBuffer.append(StringDecoder.decrypt(""));
                            insertLoaderLog(loaderBest, false);
                            loaderBest.setBidCompetitor(null);
                            if (loaderBest.isServerBidding()) {
                                if (!loaderBest.loadSuccess) {
                                    chainStarted = true;
                                    pendingBidder = loaderBest;
                                    AdLoader bidder = loaderBest;
                                    // If this delay runs out first, startLoader re-dispatches. If
                                    // the bidder answers first, handleLoaderResult cancels every
                                    // main-handler task and removes the loader from the slot.
                                    mainHandler.postDelayed(() -> startLoader(bidder),
                                            lastLoadTime);
                                    ((BaseBidder) loaderBest).startBidLoad();
                                }
                            } else if (loaderBest.loadSuccess) {
                                AdLogger.info(logTag,
                                        adTag
                                        + StringDecoder.decrypt(""), extraInfo);
                                removeLoader(slotKey, loaderBest);
                                reportFailure(loaderBest);
                            }
                        }
                        AdLoader cursorAd = cursorLoader;
                        if (cursorAd != null) {
                            AdWaterfall2 ownerWaterfall = cursorAd.getOwner();
                            if (ownerWaterfall != null) {
                                logBuffer.append(StringDecoder.decrypt(""));
                                ownerWaterfall.insertLoaderLog(cursorLoader, false);
                            }
                        }
                        // The cursor loader is always handed to addLoader on this branch, whatever
                        // happened to the chain's best above.
                        addLoader(cursorLoader);
                    }
                } else {
                    if (k != 0) {
                        AdLogger.info(logTag,
                                adTag + StringDecoder.decrypt(""), extraInfo);
                    }
                    if (cursorSet && cursorEmpty) {
                        AdLogger.info(logTag,
                                adTag + StringDecoder.decrypt(""), extraInfo);
                    }
                    AdLoader better = findBestExcluding(loaderBest);
                    // The competitor is bestBuffer only when it finished loading successfully and
                    // either no other chain loader exists or bestBuffer's eCPM beats it; otherwise
                    // it is the best other chain loader, which may be null.
                    loaderBest.setBidCompetitor(bestBuffer == null || !bestBuffer.loadFinished
                            || !bestBuffer.loadSuccess || better != null
                            && !(bestBuffer.getEcpm() > better.getEcpm())
                            ? better : bestBuffer);
                    if (loaderBest.isBiddingMode() && loaderBest.isServerBidding()) {
                        needsReset = true;
                    }
                    addLoader(loaderBest);
                }
            }
        } else if (handleRetry()) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }

        // The first call ever may replace the pick with getNextLoader()'s succeeded loader, which
        // is only non-null when loadFailed is set.
        resetLoaderStates();

        // 下一级为未返回的竞价 Loader 时，先延迟等待其竞价结果
        if (needsReset) {
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt(""), extraInfo);
            AdLoader nextLoader = getNextLoader();
            if (nextLoader == null) {
                if (!loadFailed) {
                    AdLogger.warn(logTag,
                            adTag
                            + StringDecoder.decrypt(""));
                }
            } else {
                nextLoader.markUsed();
            }
            if (nextLoader instanceof BaseBidder && nextLoader.isBiddingMode() && nextLoader.isServerBidding()
                    && !nextLoader.loadSuccess) {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
                delayedLoader = nextLoader;
                chainStarted = true;
                // chainStarted blocks further dispatches until runDelayedLoad or the bidder's own
                // answer calls handleLoaderReady. This path returns before onLoadFinished, so the
                // slot stays open.
                mainHandler.postDelayed(() -> runDelayedLoad(), lastLoadTime);
                ((BaseBidder) delayedLoader).startBidLoad();
                delayedLoader.getStatBean().setStartTime(SystemClock.uptimeMillis());
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
        }

        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null) {
            // The subclass hook fires only for bidding or cache picks, with cursorLoader as the
            // second argument, which may be null.
            if (activeLoader.isBiddingMode() || activeLoader.isCacheMode()) {
                onLoaderSelected(activeLoader, cursorLoader);
            }
            activeLoader.markUsed();
        }
        // Starts the auction clock if requestAds's gates allow; the pick is already in place at
        // this point.
        requestAds();

        String afterLoaderInfo = activeLoader != null
                ? StringDecoder.decrypt("") + activeLoader.getLevelIndex()
                + StringDecoder.decrypt("") + activeLoader.getPositionId() + StringDecoder.decrypt("")
                + activeLoader.getEcpm() + StringDecoder.decrypt("") : "";
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + afterLoaderInfo, extraInfo);
        AdLogger.info(logTag,
                adTag
                + StringDecoder.decrypt(""), extraInfo);
        // Losing loaders that loaded hear the winner, and any pending bid timeouts are dropped.
        resetAll(activeLoader);
        AdLoader loaderProc = getActiveLoader();
        String loaderInfoAuct = loaderProc != null
                ? StringDecoder.decrypt("") + loaderProc.getLevelIndex()
                + StringDecoder.decrypt("") + loaderProc.getPositionId() + StringDecoder.decrypt("")
                + loaderProc.getEcpm() + StringDecoder.decrypt("") : "";
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + loaderInfoAuct, extraInfo);
        // The callback is posted to the UI thread while this method continues and marks the chain
        // started.
        ThreadUtil.runInUiThread(() -> notifyAdLoaded());

        chainStarted = true;

        // Ends the load for this slot once the pick and the callback are in place.
        if (loadManager != null) {
            loadManager.onLoadFinished(slotKey);
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 选定展示 Loader 后完成本轮：通知、重置展示 Loader 并在主线程回调加载完成。
     */
    private void finishCycle() {
        long k1 = System.currentTimeMillis();
        // Shared ending for dispatchBestMode and updateFloorPrice. It repeats dispatchNext's
        // ending, but requestAds comes before resetAll, and the UI callback is notifyAdReadyPost,
        // which also stores the loader in the position holder.
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null) {
            if (activeLoader.isBiddingMode() || activeLoader.isCacheMode()) {
                onLoaderSelected(activeLoader, cursorLoader);
            }
            activeLoader.markUsed();
        }
        String emptyName = "";
        String activeInfo = activeLoader != null
                ? StringDecoder.decrypt("") + activeLoader.getLevelIndex()
                + StringDecoder.decrypt("") + activeLoader.getPositionId() + StringDecoder.decrypt("")
                + activeLoader.getEcpm() + StringDecoder.decrypt("") : "";
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + activeInfo, extraInfo);
        AdLogger.info(logTag,
                adTag
                + StringDecoder.decrypt(""), extraInfo);
        requestAds();
        resetAll(activeLoader);
        AdLoader loaderForAuct = getActiveLoader();
        String loaderInfoProc = loaderForAuct != null
                ? StringDecoder.decrypt("") + loaderForAuct.getLevelIndex()
                + StringDecoder.decrypt("") + loaderForAuct.getPositionId() + StringDecoder.decrypt("")
                + loaderForAuct.getEcpm() + StringDecoder.decrypt("") : "";
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + loaderInfoProc, extraInfo);
        ThreadUtil.runInUiThread(() -> notifyAdReadyPost());

        this.chainStarted = true;

        if (loadManager != null) {
            loadManager.onLoadFinished(slotKey);
        }

        // Read again after resetAll, so the final log shows whatever getActiveLoader returns at
        // that point.
        AdLoader chosen = getActiveLoader();
        String finalRoute = chosen != null ? chosen.getPositionId() : emptyName;
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + finalRoute
                + StringDecoder.decrypt(""), extraInfo);

        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * 延迟等待的竞价 Loader 返回后重新调度本链。
     *
     * @param loader 返回的 Loader，可为 null
     */
    private void handleLoaderReady(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        // A returning loader loses its timeout and competitor, and its state entry is removed.
        // Clearing chainStarted and loadFailed reopens the dispatch gate, and reloading makes the
        // rerun ignore the chain's own best.
        if (loader != null) {
            logBuffer.append(StringDecoder.decrypt(""));
            onLoaderReturned(loader);
        }
        chainStarted = false;
        loadFailed = false;
        reloading = true;
        if (bestMode) {
            scheduleOnChainUpdate();
        } else {
            postLoadFlow();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * 最优模式下决定展示哪个 Loader：比较链内最优、游标 Loader 与地板价。
     */
    private void dispatchBestMode() {
        long k1 = System.currentTimeMillis();
        // A repeated dispatch after the pick only stamps the auction end; it is keyed by slotKey,
        // while starts use placementId.
        if (chainStarted) {
            AdLogger.verbose(logTag,
                    adTag
                    + StringDecoder.decrypt(""));
            if (getWaterfall() != null) {
                getWaterfall().finishAuction(slotKey);
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        // Outside preload, the dispatch waits until checkNoCycle() holds.
        if (!preloadMode && !checkNoCycle()) {
            AdLogger.info(logTag,
                    adTag
                    + StringDecoder.decrypt(""), extraInfo);
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        AdLogger.verbose(logTag,
                adTag
                + StringDecoder.decrypt(""));
        // bestLoader may include server bidders that only responded, and is used against the
        // cursor. bestAvailable counts only loaded ads and is what gets picked.
        AdLoader bestLoader = findBestLoader();
        AdLoader bestAvailable = findBestAvailable();
        if (bestAvailable == null) {
            AdLogger.verbose(logTag,
                    adTag + StringDecoder.decrypt(""));
        } else {
            AdLogger.verbose(logTag,
                    adTag + StringDecoder.decrypt("")
                    + bestAvailable.getPositionId() + StringDecoder.decrypt("")
                    + bestAvailable.getEcpm());
        }
        boolean floorWin;
        boolean cursorWin;
        // Without a cursor, the chain ends early only if a floor is set and met. For example, a
        // floor of 3 with a best loaded ad at 4 gives floorWin; otherwise it waits for the cursor.
        if (!cursorSet) {
            AdLogger.debug(logTag,
                    adTag
                    + StringDecoder.decrypt(""));
            double price;
            if (floorPrice >= 0.0 && bestAvailable != null
                    && (price = bestAvailable.getEcpm()) >= floorPrice) {
                AdLogger.verbose(logTag,
                        adTag + StringDecoder.decrypt("") + price
                        + StringDecoder.decrypt("")
                        + floorPrice + StringDecoder.decrypt(""));
                floorWin = true;
            } else {
                floorWin = false;
            }
            if (!floorWin) {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt(""));
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
            cursorWin = false;
        } else {
            boolean hasBest = bestLoader != null;
            // The cursor wins only with a strictly higher bid eCPM than the chain's best, for
            // example 9 against 8. !cursorEmpty with cursorSet guarantees cursorLoader is not
            // null.
            cursorWin = hasBest && !cursorEmpty
                    && cursorLoader.getBidEcpm() > bestLoader.getEcpm();
            if (cursorWin) {
                AdLogger.info(logTag,
                        adTag + StringDecoder.decrypt("")
                        + cursorLoader.getBidEcpm()
                        + StringDecoder.decrypt("")
                        + bestLoader.getEcpm()
                        + StringDecoder.decrypt(""), extraInfo);
            } else if (!hasBest) {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt(""));
            }
            floorWin = false;
        }
        if (cursorWin) {
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt("")
                    + cursorLoader.getBidEcpm()
                    + StringDecoder.decrypt("")
                    + bestLoader.getEcpm() + StringDecoder.decrypt(""), extraInfo);
            // loadFailed marks the pick as coming from outside the chain, so getNextLoader and
            // selectLoader start returning the chain's succeeded loaders.
            loadFailed = true;
            AdWaterfall2 ownerWaterfall = cursorLoader.getOwner();
            if (ownerWaterfall != null) {
                logBuffer.append(StringDecoder.decrypt(""));
                ownerWaterfall.insertLoaderLog(cursorLoader, false);
            }
            addLoader(cursorLoader);
        } else if (floorWin) {
            if (bestAvailable.isBiddingMode() && bestAvailable.isServerBidding()) {
                needsReset = true;
            }
            addLoader(bestAvailable);
        } else {
            // Outside preload, the fallback comparison waits for every loader to finish or time
            // out.
            if (!areLoadersReady() && !preloadMode) {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
            if (bestAvailable != null) {
                AdLogger.info(logTag,
                        adTag + StringDecoder.decrypt(""), extraInfo);
                // With no cursor ad there is nothing to compare, so the chain's best loaded ad is
                // taken.
                if (cursorSet && cursorEmpty) {
                    AdLogger.info(logTag,
                            adTag + StringDecoder.decrypt(""), extraInfo);
                    if (bestAvailable.isBiddingMode() && bestAvailable.isServerBidding()) {
                        needsReset = true;
                    }
                    addLoader(bestAvailable);
                } else {
                    AdLogger.info(logTag,
                            adTag
                            + StringDecoder.decrypt("")
                            + bestAvailable.getEcpm()
                            + StringDecoder.decrypt("")
                            + cursorLoader.getEcpm(), extraInfo);
                    // A tie keeps the chain's own ad; only a strictly higher cursor eCPM moves the
                    // pick to the cursor.
                    if (bestAvailable.getEcpm() >= cursorLoader.getEcpm()) {
                        AdLogger.info(logTag,
                                adTag
                                + StringDecoder.decrypt(""), extraInfo);
                        if (bestAvailable.isBiddingMode() && bestAvailable.isServerBidding()) {
                            needsReset = true;
                        }
                        addLoader(bestAvailable);
                    } else {
                        AdLogger.info(logTag,
                                adTag
                                + StringDecoder.decrypt(""), extraInfo);
                        loadFailed = true;
                        AdLoader cursorAd = cursorLoader;
                        if (cursorAd != null) {
                            AdWaterfall2 ownerWaterfall = cursorAd.getOwner();
                            if (ownerWaterfall != null) {
                                logBuffer.append(StringDecoder.decrypt(""));
                                ownerWaterfall.insertLoaderLog(cursorLoader, false);
                            }
                        }
                        addLoader(cursorLoader);
                    }
                }
            } else if (handleRetry()) {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
        }
        // For a server-bidding pick, loadFailed follows whether any loaded ad exists, and a next
        // server bidder is remembered as delayedLoader. Unlike dispatchNext, no wait timer is
        // posted here.
        if (needsReset) {
            loadFailed = findBestAvailable() != null;
            AdLoader nextLoader = getNextLoader();
            if (nextLoader instanceof BaseBidder && nextLoader.isBiddingMode() && nextLoader.isServerBidding()) {
                delayedLoader = nextLoader;
            }
        }
        finishCycle();
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 为竞价 Loader 发送超时消息。
     *
     * @param loader 待计时的 Loader
     */
    private void scheduleLoader(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        // obj is the loader, so removeMessages(1, loader) can cancel just this bidder's timeout.
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, lastLoadTime);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * 将竞价胜出者通知到链上各 Loader，并改用游标 Loader。
     *
     * @param from       起始 loader
     * @param reference  胜出的 loader
     * @param isLoadFail 新的 loadFailed 状态
     */
    private void propagateLoader(AdLoader from, AdLoader reference, boolean isLoadFail) {
        long k1 = System.currentTimeMillis();
        AdLoader loader = from;
        while (loader != null) {
            // Server bidders are told the winner whatever their load result; client-side bidders
            // only when they loaded successfully. Non-bidding loaders are skipped.
            if (loader.isBiddingMode()) {
                if (loader.isServerBidding()) {
                    loader.notifyBidWinner(reference);
                } else if (loader.loadFinished && loader.loadSuccess) {
                    loader.notifyBidWinner(reference);
                }
            }
            loader = loader.getNext();
        }
        // Clearing the states before switching to the cursor stops old timeouts from marking chain
        // loaders after the chain has given up.
        resetLoaders(false);
        loadFailed = isLoadFail;
        needsReset = false;
        if (cursorLoader != null) {
            final AdWaterfall2 ownerWaterfall = cursorLoader.getOwner();
            if (ownerWaterfall != null) {
                logBuffer.append(StringDecoder.decrypt(""));
                ownerWaterfall.insertLoaderLog(cursorLoader, false);
            }
            addLoader(cursorLoader);
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    private void notifyAdFailed() {
        long k1 = System.currentTimeMillis();
        if (loadManager != null) {
            loadManager.appendInfo(StringDecoder.decrypt(""));
        }
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt(""), extraInfo);
        if (adCallback != null) {
            // Runs on the UI thread from startLoadFlow; the load manager gets one info line before
            // the callback.
            adCallback.onAdFailed(StringDecoder.decrypt(""));
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 链内无可展示 Loader 时的处理：游标为空则结束本轮，否则改用游标 Loader。
     *
     * @return true 表示已结束本轮
     */
    private boolean handleRetry() {
        long k1 = System.currentTimeMillis();
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt(""), extraInfo);
        // An empty cursor leaves nothing to fall back to, so the round ends now and reports loaded
        // or failed through startLoadFlow.
        if (cursorEmpty) {
            startLoadFlow();
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return true;
        }
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + failReason, extraInfo);
        loadFailed = true;
        if (cursorLoader != null) {
            final AdWaterfall2 ownerWaterfall = cursorLoader.getOwner();
            if (ownerWaterfall != null) {
                logBuffer.append(StringDecoder.decrypt(""));
                ownerWaterfall.insertLoaderLog(cursorLoader, false);
            }
        }
        // Called even when cursorLoader is null; the return value of false tells the caller to go
        // on with its own ending.
        addLoader(cursorLoader);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return false;
    }

    /**
     * 只执行一次：将下一级 Loader 作为胜出者通知到链上其他 Loader 并加入展示。
     */
    private void resetLoaderStates() {
        long k1 = System.currentTimeMillis();
        // Also returns without setting stopped when there is no first loader or no next loader, so
        // a later call can still do the work.
        if (stopped) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        AdLogger.verbose(logTag,
                adTag + StringDecoder.decrypt(""));
        if (firstLoader == null) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        AdLoader nextProc = getNextLoader();
        if (nextProc == null) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        AdLoader loader = firstLoader;
        while (loader != null) {
            // Every other bidding loader is told nextProc won, using the same rule as
            // propagateLoader: server bidders always, client bidders only when loaded.
            if (loader != nextProc && loader.isBiddingMode()) {
                if (loader.isServerBidding()) {
                    loader.notifyBidWinner(nextProc);
                } else if (loader.loadFinished && loader.loadSuccess) {
                    loader.notifyBidWinner(nextProc);
                }
            }
            loader = loader.getNext();
        }
        resetLoaders(false);
        addLoader(nextProc);
        AdLogger.verbose(logTag,
                adTag + StringDecoder.decrypt(""));
        stopped = true;
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 在链表中选择出价最高的就绪 Loader，未出价的 Loader 不参与。
     *
     * @return 最优 Loader，无结果返回 null
     */
    private AdLoader findBestLoader() {
        long k1 = System.currentTimeMillis();
        AdLoader chain = firstLoader;
        if (chain == null) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return null;
        }
        AdLoader result = null;
        // Among ready loaders, it keeps the first one with a non-null price and replaces it only
        // with a strictly higher one. For example, prices of 5, null and 7 give 7, and a tie keeps
        // the earlier loader. There is no depth cap here.
        for (AdLoader node = chain; node != null; node = node.getNext()) {
            if (isLoaderReady(node)) {
                if (result != null || node.ecpmValue == null) {
                    Double value = node.ecpmValue;
                    if (value == null || !(value > result.ecpmValue)) {
                        continue;
                    }
                }
                result = node;
            }
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return result;
    }

    /**
     * 在链表中选择除 excluded 外出价最高的 Loader。
     *
     * @param excluded 跳过的 loader
     * @return 最优 Loader，无结果返回 null
     */
    private AdLoader findBestExcluding(AdLoader excluded) {
        long k1 = System.currentTimeMillis();
        AdLoader chain = firstLoader;
        if (chain == null) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return null;
        }
        AdLoader result = null;
        for (AdLoader node = chain; node != null; node = node.getNext()) {
            // Server bidders count whether or not they have loaded; other loaders only after
            // loading successfully. A strictly higher eCPM replaces the current best, so ties keep
            // the earlier loader.
            if (node != excluded) {
                if (node.isBiddingMode() && node.isServerBidding()) {
                    if (result == null && node.ecpmValue != null) {
                        result = node;
                        continue;
                    }
                    Double value = node.ecpmValue;
                    if (value != null && value > result.ecpmValue) {
                        result = node;
                        continue;
                    }
                }
                if (node.loadFinished && node.loadSuccess) {
                    if (result != null || node.ecpmValue == null) {
                        Double value = node.ecpmValue;
                        if (value != null && value > result.ecpmValue) {
                            result = node;
                        }
                    } else {
                        result = node;
                    }
                }
            }
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return result;
    }

    private void notifyAdReadyPost() {
        long k1 = System.currentTimeMillis();
        AdLoader activeLoader = getActiveLoader();
        if (loadManager != null && activeLoader != null) {
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + activeLoader.getAdSource().getSourceType());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + activeLoader.getRequestId());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + activeLoader.getAdId());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + loadManager.getExtraInfo());
            loadManager.appendInfo(StringDecoder.decrypt("")
                    + activeLoader.getPositionId());
        }
        String activeLoaderName = activeLoader != null ? activeLoader.getPositionId() : "";
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + activeLoaderName
                + StringDecoder.decrypt(""), extraInfo);
        // Stores the pick in the position holder before the callback, which notifyAdLoaded and
        // notifyLoadedCallback do not do.
        notifyAdLoadedFor(activeLoader);
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    private void handleEvent(AdEvent event) {
        long k1 = System.currentTimeMillis();
        // Runs on the UI thread, posted from update, so floor decisions happen on the main looper.
        updateFloorPrice(event.floorPrice);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    @Override
    public void update(Observable o, Object arg) {
        long k1 = System.currentTimeMillis();
        // Only AdEvent arguments are handled; anything else from the Observable is ignored.
        if (!(arg instanceof AdEvent)) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        AdEvent event = (AdEvent) arg;
        String eventName = event.eventName;
        // Four event names are handled. The first re-dispatches and tries to start the auction.
        // The second brings the cursor's log and result. The third carries a new floor price. The
        // fourth only re-dispatches. Unknown names are ignored.
        if (StringDecoder.decrypt("").equals(eventName)) {
            AdLogger.debug(logTag,
                    adTag
                    + StringDecoder.decrypt(""));
            if (bestMode) {
                scheduleOnChainUpdate();
            } else {
                postLoadFlow();
            }
            requestAds();
        } else if (StringDecoder.decrypt("").equals(eventName)) {
            appendBuffer(event.source);
            onCursorChanged(event.source);
        } else if (StringDecoder.decrypt("").equals(eventName)) {
            AdLogger.debug(logTag,
                    adTag
                    + StringDecoder.decrypt("")
                    + event.floorPrice);
            ThreadUtil.runInUiThread(() -> handleEvent(event));
        } else if (StringDecoder.decrypt("").equals(eventName)) {
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt(""));
            if (bestMode) {
                scheduleOnChainUpdate();
            } else {
                postLoadFlow();
            }
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    /**
     * 启动链上所有 Loader 的加载，并挂起超时任务。
     */
    @Override
    public void doLoad() {
        long k1 = System.currentTimeMillis();
        // Clears pendingLoaders before the lifecycle gate, so even a refused load drops the parked
        // results.
        pendingLoaders.clear();
        if (!lifecycle.canLoad()) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        AdLoader head = firstLoader;
        AdLogger.verbose(logTag,
                adTag
                + StringDecoder.decrypt("")
                + StringDecoder.decrypt(bestMode ? "" : ""));
        // Loaders start in list order, and the auction clock is reset once per loader, leaving its
        // count at the number of loaders started.
        while (head != null) {
            String loaderStatus = StringDecoder.decrypt(head.isCacheMode() ? ""
                    : head.isServerBidding() ? "" : head.isBiddingMode() ? "" : "");
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt("") + head.getIndex()
                    + StringDecoder.decrypt("") + head.getPositionId() + StringDecoder.decrypt("")
                    + head.getAdSource().getSourceType()
                    + StringDecoder.decrypt("") + loaderStatus
                    + StringDecoder.decrypt(""), extraInfo);
            head.startLoad();
            getWaterfall().resetAuction(placementId);
            head = head.getNext();
        }
        // The whole-chain timeout runs after lastLoadTime unless a result path cancels every
        // main-handler task first.
        mainHandler.postDelayed(lifecycle.getTimeoutTask(), lastLoadTime);
        new AdLoadManager.ReportTask(loadManager).execute();
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    @Override
    public AdLoader selectLoader(boolean isOnlyReady) {
        long k1 = System.currentTimeMillis();
        // Returns something only after loadFailed is set. With a first loader, it delegates to
        // that loader's getAvailableLoader. With none, isOnlyReady decides whether pickLoader may
        // supply one, which then goes to addLoader.
        if (this.loadFailed) {
            AdLoader chain = firstLoader;
            if (chain != null) {
                AdLoader result = chain.getAvailableLoader();
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return result;
            }
            if (!isOnlyReady) {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return null;
            }
            AdLoader loaderNext = pickLoader(false, false);
            if (loaderNext != null) {
                AdLogger.info(logTag,
                        adTag + StringDecoder.decrypt("")
                        + loaderNext.getPositionId(), extraInfo);
                addLoader(loaderNext);
                AdLoader result = getActiveLoader();
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return result;
            }
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return null;
    }

    /**
     * @return true 表示链上所有 Loader 都已结束或已超时
     */
    public boolean areLoadersReady() {
        long k1 = System.currentTimeMillis();
        AdLoader chain = firstLoader;
        int depth = MAX_DEPTH;
        // Counts at most MAX_DEPTH nodes. A loader counts as ready once finished, or once it is a
        // server bidder that messageHandler marked as timed out. If the cap is hit, it logs in
        // debug builds and returns true.
        while (chain != null && depth > 0) {
            Boolean isValue = loaderStates.get(chain);
            boolean ready = chain.isServerBidding() && Boolean.TRUE.equals(isValue);
            if (!chain.loadFinished && !ready) {
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return false;
            }
            depth--;
            chain = chain.getNext();
        }
        if (depth == 0 && AdLogger.isDebug()) {
            AdLogger.error(logTag,
                    adTag + StringDecoder.decrypt(""),
                    new Throwable());
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return true;
    }

    public AdLoader getNextLoader() {
        long k1 = System.currentTimeMillis();
        // Non-null only after the chain's pick moved elsewhere (loadFailed). It then asks the
        // first loader for a succeeded loader.
        if (this.loadFailed) {
            AdLoader chain = this.firstLoader;
            if (chain != null) {
                AdLoader result = chain.getSucceedLoader();
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return result;
            }
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return null;
    }

    public void postLoadFlow() {
        long k1 = System.currentTimeMillis();
        // The dispatch is queued instead of run inline, so it happens after the caller returns;
        // several calls can queue several dispatches, and the chainStarted gate stops the extra
        // ones.
        ThreadUtil.runInWorkThread(() -> dispatchNext(), false);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    @Override
    public void release() {
        long k1 = System.currentTimeMillis();
        // After the base release and the sub-waterfall's release, both handlers drop every pending
        // task, so no timeout or delayed dispatch fires on a released chain.
        super.release();
        if (waterfall != null) {
            waterfall.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long k = System.currentTimeMillis() - k1;
        if (k > 1741259563773L) System.out.println(k + "");
    }

    /**
     * 结束本轮：有展示 Loader 则回调加载完成，否则回调加载失败。
     */
    public void startLoadFlow() {
        long k1 = System.currentTimeMillis();
        requestAds();
        // With no winner, firstLoader is the reference for resetAll. Callbacks go to the UI
        // thread: onLoaderDisplayed if getActiveLoader finds a pick, notifyAdFailed otherwise.
        resetAll(null);
        AdLoader firstLoader = getActiveLoader();
        if (firstLoader != null) {
            adLoaded = true;
            AdLogger.info(logTag,
                    adTag
                    + StringDecoder.decrypt(""), extraInfo);
            ThreadUtil.runInUiThread(() -> onLoaderDisplayed(firstLoader));
        } else {
            AdLogger.info(logTag,
                    adTag
                    + StringDecoder.decrypt("")
                    + failReason, extraInfo);
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt(""), extraInfo);
            ThreadUtil.runInUiThread(() -> notifyAdFailed());
        }
        this.chainStarted = true;
        if (loadManager != null) {
            loadManager.onLoadFinished(slotKey);
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    public void onAllLoadersFailed() {
        long k1 = System.currentTimeMillis();
        // Only forwards to the lifecycle; handleLoaderResult calls this after resetLoaders(true)
        // when every source has failed.
        lifecycle.onWaterfallFailed();
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    public AdWaterfall2 getSubWaterfall() {
        long k1 = System.currentTimeMillis();
        AdWaterfall2 result = waterfall;
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
        return result;
    }

    public void scheduleOnChainUpdate() {
        long k1 = System.currentTimeMillis();
        // The best-mode counterpart of postLoadFlow: dispatchBestMode is queued through
        // ThreadUtil.runInWorkThread.
        ThreadUtil.runInWorkThread(() -> dispatchBestMode(), false);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * 普通模式下单个 Loader 返回结果后的处理。
     *
     * @param loader 返回结果的 Loader
     */
    public void handleLoaderResult(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        if (isDestroyed()) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        AdLoader delayed = delayedLoader;
        // An answer from the delayed bidder ends here when its wait already ran out; a successful
        // server-bid answer is parked in pendingLoaders.
        if (delayed != null && loader == delayed) {
            if (loadRequested) {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
                if (loader.isBiddingMode() && loader.isServerBidding() && loader.loadSuccess) {
                    pendingLoaders.add(loader);
                }
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return;
            }
            if (loader.isBiddingMode() && loader.isServerBidding()) {
                // The bidder answered in time, so every main-handler task is cancelled, the
                // delayed wait and the lifecycle timeout among them.
                mainHandler.removeCallbacksAndMessages(null);
                // A successful delayed bidder ends the round itself: the subclass hook, losers
                // notified, the UI callback, and the slot closed, with no rerun of the dispatch.
                if (loader.loadSuccess) {
                    reportFailure(loader);
                    onLoaderSelected(loader, cursorLoader);
                    AdLoader activeLoader = getActiveLoader();
                    String activeInfo = activeLoader != null
                            ? StringDecoder.decrypt("") + activeLoader.getLevelIndex()
                            + StringDecoder.decrypt("") + activeLoader.getPositionId() + StringDecoder.decrypt("")
                            + activeLoader.getEcpm() + StringDecoder.decrypt("") : "";
                    AdLogger.info(logTag,
                            adTag + StringDecoder.decrypt("") + activeInfo, extraInfo);
                    AdLogger.info(logTag,
                            adTag
                            + StringDecoder.decrypt(""), extraInfo);
                    resetAll(activeLoader);
                    AdLoader loaderProc = getActiveLoader();
                    String procInfo = loaderProc != null
                            ? StringDecoder.decrypt("") + loaderProc.getLevelIndex()
                            + StringDecoder.decrypt("") + loaderProc.getPositionId() + StringDecoder.decrypt("")
                            + loaderProc.getEcpm() + StringDecoder.decrypt("") : "";
                    AdLogger.info(logTag,
                            adTag + StringDecoder.decrypt("") + procInfo, extraInfo);
                    ThreadUtil.runInUiThread(() -> notifyLoadedCallback());
                    chainStarted = true;
                    if (loadManager != null) {
                        loadManager.onLoadFinished(slotKey);
                    }
                    long k2 = System.currentTimeMillis() - k1;
                    if (k2 > 1741259563772L) System.out.println(k2 + "");
                    return;
                }
                AdLogger.verbose(logTag,
                        adTag
                        + StringDecoder.decrypt("")
                        + delayedLoader.getPositionId());
                AdLogger.info(logTag,
                        adTag + StringDecoder.decrypt("") + delayedLoader.getPositionId(), extraInfo);
                // The delayed bidder failed, so the dispatch runs again, and with reloading set it
                // falls back to the cursor.
                handleLoaderReady(delayedLoader);
            }
        }
        AdLoader pending = pendingBidder;
        // Answers from pendingBidder never reach the dispatch: a success cancels every
        // main-handler task and removes the loader from the slot, and a failure is only logged.
        if (pending != null && loader == pending) {
            if (loader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                removeLoader(slotKey, loader);
                pendingBidder = null;
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
            } else {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        if (preloadMode) {
            // In preload mode, a server bidder that bid but has not loaded gets its stat times
            // stamped and a 500 result reported. Then, if the cursor is known, finishPreload
            // decides.
            if (loader.isServerBidding() && loader.isBidResponded() && !loader.loadFinished) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatBean().setFinishTime(uptimeMillis);
                if (loader.isServerBidding()) {
                    loader.getStatBean().setServerBidFinishTime(uptimeMillis);
                }
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
                AnalyticsReporter.reportAdResult(loader.getStatBean(), 500,
                        StringDecoder.decrypt(""));
            } else {
                AdLogger.info(logTag,
                        adTag + StringDecoder.decrypt(""), extraInfo);
            }
            if (cursorSet) {
                finishPreload();
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        // A ready loader refreshes the chain's best before dispatching; a successful one also goes
        // through reportFailure.
        if (isLoaderReady(loader)) {
            if (loader.loadSuccess) {
                reportFailure(loader);
            }
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
                logBuffer.append(StringDecoder.decrypt(""));
                insertLoaderLog(bestLoader, false);
                addLoader(bestLoader);
            }
            // Once checkNoCycle() holds, the timeouts are cancelled and the dispatch runs;
            // otherwise the code waits for more answers.
            if (checkNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    loadFailed = true;
                    AdLogger.info(logTag,
                            adTag + bestLoader.getPositionId() + StringDecoder.decrypt("")
                            + bestLoader.getAdSource().getSourceType(), extraInfo);
                }
                postLoadFlow();
            } else {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        // A loader that is not ready still triggers the dispatch once checkNoCycle() holds and
        // some other loader is ready.
        if (checkNoCycle() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            loadFailed = true;
            postLoadFlow();
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        // Every loader finished and failed, with no server bidder still pending: the chain is
        // cleared and the lifecycle is told.
        if (isCycleDone()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt(""), extraInfo);
            resetLoaders(true);
            onAllLoadersFailed();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    public void onLoaderFinished(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        if (preloadMode) {
            // Preload results drop their bid price to 0 before routing, so any price comparisons
            // see 0 for this loader.
            loader.setBidPrice(0.0);
        }
        // markFinished runs before routing, so the handlers already see the loader as finished.
        loader.markFinished();
        resumeLoader(loader);
        if (bestMode) {
            handleBestModeResult(loader);
        } else {
            handleLoaderResult(loader);
        }
        if (preloadMode) {
            loader.setLoadMode(2);
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * 条件满足时开始竞价。
     */
    @Override
    public void requestAds() {
        long k1 = System.currentTimeMillis();
        // Best mode only checks readiness and starts the clock. Normal mode below passes a series
        // of gates before starting it.
        if (bestMode) {
            checkLoadState();
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        AdWaterfall2 cursorWaterfall = cursor;
        if (cursorWaterfall != null) {
            // Normal mode needs the cursor event before starting the clock. With a cursor, that
            // cursor must have started or pass checkNoCycle; with no cursor, only preload mode may
            // skip the event.
            if (!cursorSet) {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt(""));
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
            if (!cursorWaterfall.started && !cursorWaterfall.checkNoCycle()) {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt(""));
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
        } else if (!cursorSet && !preloadMode) {
            AdLogger.debug(logTag,
                    adTag
                    + StringDecoder.decrypt(""));
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        // While a server-bid pick is pending, the clock starts only once a pick is in place, or
        // during a rerun.
        if (needsReset) {
            if (chainStarted && getActiveLoader() != null) {
                AdLogger.debug(logTag,
                        adTag + StringDecoder.decrypt(""));
                getWaterfall().startAuction(placementId);
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
            if (!reloading) {
                AdLogger.debug(logTag,
                        adTag
                        + StringDecoder.decrypt(""));
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563773L) System.out.println(k2 + "");
                return;
            }
        }
        if (!preloadMode && !checkNoCycle()) {
            AdLogger.debug(logTag,
                    adTag
                    + StringDecoder.decrypt(""));
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563773L) System.out.println(k2 + "");
            return;
        }
        AdLogger.debug(logTag,
                adTag + StringDecoder.decrypt(""));
        getWaterfall().startAuction(placementId);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        AdLogger.info(logTag,
                adTag + StringDecoder.decrypt("") + loader.getIndex()
                + StringDecoder.decrypt("") + loader.getPositionId()
                + StringDecoder.decrypt(""), extraInfo);
        logBuffer.append(StringDecoder.decrypt(""))
                .append(loader.getPositionId()).append(StringDecoder.decrypt(""))
                .append(loader.getAdId()).append(StringDecoder.decrypt(""));
        // Best mode also tells a bidding loader who won, comparing it with getNextLoader.
        if (bestMode) {
            handleBestModeResult(loader);
            updateBestLoader(loader);
        } else {
            handleLoaderResult(loader);
        }
        // While preloading, the auction is not tried until the cursor has reported.
        if (!preloadMode || cursorSet) {
            requestAds();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    public void setLifecycle(AdLifecycle newLifecycle) {
        long k1 = System.currentTimeMillis();
        lifecycle = newLifecycle;
        // The mode follows the lifecycle's type: a SequentialStrategy selects best mode, and any
        // other lifecycle selects normal mode.
        bestMode = newLifecycle instanceof SequentialStrategy;
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    public boolean hasAvailableLoader() {
        long k1 = System.currentTimeMillis();
        // True when findBestLoader finds any ready loader, counting server bidders that only
        // responded.
        boolean result = findBestLoader() != null;
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return result;
    }

    public void setWaterfall(AdWaterfall2 newWaterfall) {
        long k1 = System.currentTimeMillis();
        waterfall = newWaterfall;
        // hasNextLoader follows whether a sub-waterfall is set, and is cleared again when null is
        // passed.
        hasNextLoader = newWaterfall != null;
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563773L) System.out.println(k2 + "");
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderFailed(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        // The formatted detail line is built only in debug builds; the log buffer entry is always
        // written.
        if (AdLogger.isDebug()) {
            AdLogger.info(logTag,
                    String.format(StringDecoder.decrypt(""),
                    adTag, Integer.valueOf(loader.getIndex()), loader.ecpmValue,
                    loader.getPositionId(), loader.getAdSource().getSourceType()), extraInfo);
        }
        logBuffer.append(StringDecoder.decrypt(""))
                .append(loader.getPositionId()).append(StringDecoder.decrypt(""))
                .append(loader.getAdId()).append(StringDecoder.decrypt(""));
        if (bestMode) {
            handleBestModeResult(loader);
        } else {
            handleLoaderResult(loader);
        }
        if (!preloadMode || cursorSet) {
            requestAds();
        }
        // Unlike onLoaderFinished, the completed flag is set only after routing and the auction
        // check.
        resumeLoader(loader);
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * 在链表中选择已成功加载且出价最高的 Loader。
     *
     * @return 最优 Loader，无结果返回 null
     */
    public AdLoader findBestAvailable() {
        long k1 = System.currentTimeMillis();
        AdLoader node = firstLoader;
        AdLoader result = null;
        if (node == null) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return null;
        }
        int depth;
        for (depth = MAX_DEPTH; node != null && depth > 0; depth--, node = node.getNext()) {
            // Only loaders that are ready and have finished loading successfully count, up to
            // MAX_DEPTH nodes. The highest non-null eCPM wins, and ties keep the earlier loader.
            if (isLoaderReady(node) && node.loadFinished && node.loadSuccess) {
                if (result != null || node.ecpmValue == null) {
                    Double value = node.ecpmValue;
                    if (value == null || !(value > result.ecpmValue)) {
                        continue;
                    }
                }
                result = node;
            }
        }
        if (depth == 0 && AdLogger.isDebug()) {
            AdLogger.error(logTag,
                    adTag
                    + StringDecoder.decrypt(""),
                    new Throwable());
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return result;
    }

    /**
     * @return true 表示该 Loader 已有竞价结果或已成功加载
     */
    public boolean isLoaderReady(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        boolean bidding = loader.isBiddingMode();
        boolean ready = true;
        // A server bidder with a bid response that is not below the floor counts as ready before
        // its real load; every other loader needs a successful finished load.
        if (bidding && loader.isServerBidding() && loader.isBidResponded() && !loader.belowFloor) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return true;
        }
        if (!loader.loadFinished || !loader.loadSuccess) {
            ready = false;
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
        return ready;
    }

    /**
     * 最优模式下单个 Loader 返回结果后的处理。
     *
     * @param loader 返回结果的 Loader
     */
    public void handleBestModeResult(AdLoader loader) {
        long k1 = System.currentTimeMillis();
        if (isDestroyed()) {
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        Boolean state = loaderStates.get(loader);
        // A success is a late answer when it comes from a server bidder already marked as timed
        // out, or when preloading for a bidding or cache loader. Such answers are taken out of the
        // auction and the slot; the slot's load ends again only if a pick already exists.
        if (loader.loadSuccess) {
            boolean lateResult;
            if (loader.isServerBidding() && Boolean.TRUE.equals(state)) {
                loaderStates.remove(loader);
                lateResult = true;
            } else if (!loader.isBiddingMode() && !loader.isCacheMode()
                    || !preloadMode) {
                lateResult = false;
            } else {
                lateResult = true;
            }
            if (lateResult) {
                AdLogger.warn(logTag,
                        logTag + StringDecoder.decrypt("")
                        + loader.getPositionId());
                logBuffer.append(StringDecoder.decrypt(""));
                onLoaderReturned(loader);
                removeLoader(slotKey, loader);
                if (chainStarted) {
                    if (loadManager != null) {
                        loadManager.onLoadFinished(slotKey);
                    }
                }
                long k2 = System.currentTimeMillis() - k1;
                if (k2 > 1741259563772L) System.out.println(k2 + "");
                return;
            }
        }
        // Preload reports a server bidder that bid but has no state entry yet with a 500 result,
        // then lets finishPreload decide.
        if (preloadMode) {
            if (loader.isServerBidding() && loader.isBidResponded() && !loaderStates.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatBean().setFinishTime(uptimeMillis);
                if (loader.isServerBidding()) {
                    loader.getStatBean().setServerBidFinishTime(uptimeMillis);
                }
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
                AnalyticsReporter.reportAdResult(loader.getStatBean(), 500,
                        StringDecoder.decrypt(""));
            } else {
                AdLogger.info(logTag,
                        adTag + StringDecoder.decrypt(""), extraInfo);
            }
            finishPreload();
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        // 竞价价格低于地板价的 Loader 直接判为失败
        if (loadManager.isFloorPriceEnabled() && loader.isBiddingMode()) {
            Double floor = loadManager.getFloorPrice();
            double ecpm = loader.getEcpm();
            if (ecpm < floor) {
                loader.loadFinished = true;
                loader.loadSuccess = false;
                loader.belowFloor = true;
                AdLogger.warn(logTag,
                        StringDecoder.decrypt("") + getAdPositionName()
                        + StringDecoder.decrypt("") + loader.getPositionId()
                        + StringDecoder.decrypt("") + ecpm
                        + StringDecoder.decrypt("") + floor
                        + StringDecoder.decrypt(""));
                if (loader.isBidResponded()) {
                    loader.handleLoadFailure(515, StringDecoder.decrypt(""));
                }
            }
        }
        // Once checkNoCycle() holds, the timeouts are cancelled and the lifecycle hears the
        // waterfall finished.
        if (checkNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            lifecycle.onWaterfallFinished();
        }
        // 竞价 Loader 先出价，再等待其加载结果，超时由 messageHandler 标记
        if (!loaderStates.containsKey(loader) && loader instanceof BaseBidder && loader.isBiddingMode()
                && loader.isServerBidding() && !loader.loadSuccess && !loader.belowFloor) {
            loaderStates.put(loader, Boolean.FALSE);
            scheduleLoader(loader);
            AdLogger.debug(logTag,
                    adTag + StringDecoder.decrypt("")
                    + loader.getLevelIndex() + StringDecoder.decrypt("")
                    + loader.getPositionId() + StringDecoder.decrypt(""));
            ((BaseBidder) loader).startBidLoad();
            loader.getStatBean().setStartTime(SystemClock.uptimeMillis());
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        AdLogger.debug(logTag,
                adTag + StringDecoder.decrypt("")
                + loader.getLevelIndex() + StringDecoder.decrypt("")
                + loader.getPositionId()
                + StringDecoder.decrypt(""));
        // Any later answer clears this loader's timeout and state, so areLoadersReady then relies
        // on its finished flag.
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);
        if (isLoaderReady(loader)) {
            if (loader.loadSuccess) {
                // A successful answer goes through reportFailure, is logged, is removed from the
                // slot and is reported through recordSuccess before the best is chosen again.
                reportFailure(loader);
                logBuffer.append(StringDecoder.decrypt(""));
                insertLoaderLog(loader, false);
                removeLoader(slotKey, loader);
                logBuffer.append(StringDecoder.decrypt(""));
                recordSuccess(loader);
            }
            AdLoader bestAvailable = findBestAvailable();
            if (bestAvailable != null) {
                // The best loaded ad is tied to this chain and, before any pick, handed to
                // addLoader as the current pick.
                bestAvailable.setParentWaterfall(this);
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt("")
                        + bestAvailable.getPositionId() + StringDecoder.decrypt("")
                        + bestAvailable.getEcpm(), extraInfo);
                if (!chainStarted) {
                    logBuffer.append(StringDecoder.decrypt(""));
                    insertLoaderLog(bestAvailable, false);
                    addLoader(bestAvailable);
                }
            }
            // When every loader is done or timed out, the timeouts are cancelled and
            // dispatchBestMode makes the final choice; loadFailed is set when there is a loaded
            // ad.
            if (areLoadersReady()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestAvailable != null) {
                    loadFailed = true;
                    AdLogger.info(logTag,
                            adTag + bestAvailable.getPositionId() + StringDecoder.decrypt("")
                            + bestAvailable.getAdSource().getSourceType()
                            + StringDecoder.decrypt("")
                            + bestAvailable.getOwner(), extraInfo);
                }
                scheduleOnChainUpdate();
            } else {
                AdLogger.info(logTag,
                        adTag
                        + StringDecoder.decrypt(""), extraInfo);
            }
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        // A loader that is not ready still ends the wait once every loader is done and some loaded
        // ad exists.
        if (areLoadersReady() && findBestAvailable() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            loadFailed = true;
            scheduleOnChainUpdate();
            long k2 = System.currentTimeMillis() - k1;
            if (k2 > 1741259563772L) System.out.println(k2 + "");
            return;
        }
        // If all scanned loaders finished without success, the lifecycle hears that every bid is
        // over.
        if (isChainLoaded()) {
            mainHandler.removeCallbacksAndMessages(null);
            AdLogger.info(logTag,
                    adTag + StringDecoder.decrypt(""), extraInfo);
            lifecycle.onAllBidFinished();
        }
        long k2 = System.currentTimeMillis() - k1;
        if (k2 > 1741259563772L) System.out.println(k2 + "");
    }

    /**
     * Called with the chosen loader and cursorLoader (which may be null) when a bidding or cache
     * loader is picked, or when a delayed bidder wins.
     */
    public abstract void onLoaderSelected(AdLoader first, AdLoader second);
}

/*
 * The position's config is requested asynchronously. On success, building the waterfall moves to a
 * worker thread, and the finished chain comes back on the main thread, where it is stored and
 * started. Loader events enter through loadCallback, which updates positionState and forwards each
 * event to the app's AdCallback. The loading and destroyed flags gate re-entry, and chainHead and
 * shownLoader tie loading to showing. Call initialize, and after a load succeeds call
 * showAdWithListener. Calling destroy at any point makes a chain that is still being built tear
 * itself down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One request for an ad at a position: it reads the position's config (AdPositionConfigLoader), builds the
 * waterfall of its ad sources (AdLoadHelper2), starts it, tells the app what happens (AdCallback) and shows the ad
 * the waterfall picked. The loaders it made are kept in its own pool.
 *
 * Flags: 1 the ad is for showing, 8 a preload for the pools, 256 a high-price pool's load, 512 a large preload,
 * 2048 a load again after the risk platforms changed.
 */
public class AdLoadManager {
    public static final int FLAG_SHOW = 1;
    public static final int FLAG_PRELOAD = 8;
    public static final int FLAG_HIGH_ECPM = 256;
    public static final int FLAG_PRELOAD_LARGE = 512;
    public static final int FLAG_RELOAD = 2048;
    /** A position's waterfall gets this long before it counts as failed. */
    public static final long LOAD_TIMEOUT = 10_000L;

    private final Context context;
    private final AdRequest adRequest;
    private final AdState adState;
    private AdCallback callback;
    private final AdLoaderCache pool = new AdLoaderCache();
    private final Map<String, AdLoaderHolder> holders = new ConcurrentHashMap<>();
    /**
     * Per-placement records, keyed by placement id. AdSlotApi.clearPosition empties the map.
     */
    private final Map<String, RecordResolver.Record> posConfigs = new ConcurrentHashMap<>();
    /**
     * A plain HashMap, so it is only touched inside the synchronized countRequest.
     */
    private final Map<String, Integer> requestCounts = new HashMap<>();
    /**
     * The load's log. Every line appended ends with a newline, and getExtraInfo returns it all.
     */
    private final StringBuffer info = new StringBuffer();
    private final AdPositionState positionState = new AdPositionState();
    /**
     * Unique to each manager. A copyManager copy gets a fresh id.
     */
    private final String sessionId = IdGenerator.uniqueId();
    /**
     * Starts as FLAG_SHOW. The preload and reload setters replace this value, while updateHighEcpm
     * ORs a bit into it.
     */
    private int flags = FLAG_SHOW;
    private String sourceTag;
    private String loadTag;
    private PoolItemConfig poolConfig;
    private PositionConfigBean positionConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private BidResult bidResult;
    private AdWaterfall2 chainHead;
    /**
     * Set only by showAdWithListener. Shown reports and getLoaderInfo prefer this loader.
     */
    private AdLoader shownLoader;
    private boolean loading;
    private boolean destroyed;

    public AdLoadManager(Context context, AdRequest adRequest) {
        this(context, adRequest, null, null);
    }

    public AdLoadManager(Context context, AdRequest adRequest, AdState adState) {
        this(context, adRequest, adState, null);
    }

    public AdLoadManager(Context context, AdRequest adRequest, AdState adState, AdCallback callback) {
        this.context = context;
        this.adRequest = adRequest;
        this.adState = adState;
        this.callback = callback;
        // When adRequest is null, the position id recorded here is null.
        positionState.setPositionId(getAdPositionId());
        positionState.setSessionId(sessionId);
    }

    /** A manager for the same position and callback, for another load. */
    public static AdLoadManager copyManager(AdLoadManager from) {
        // Shares context, request, state and callback, and copies flags and sourceTag. The chain,
        // the pool, the configs and loadTag start empty, and the copy gets its own sessionId.
        AdLoadManager copy = new AdLoadManager(from.context, from.adRequest, from.adState, from.callback);
        copy.flags = from.flags;
        copy.sourceTag = from.sourceTag;
        return copy;
    }

    public void setLoadCallback(AdCallback callback) {
        this.callback = callback;
    }

    // ---- loading

    /** Reads the position's config and starts its waterfall. */
    public void initialize() {
        // A second call while a load runs, or any call after destroy, is ignored. Only fail, a
        // successful load, refresh and reset clear loading.
        if (destroyed || loading) return;
        loading = true;
        positionState.setRequestTime(SystemClock.uptimeMillis());
        AdSdkConfig.getInstance().setLoadStarted(true);
        AdRequestInfo options = AdRequestInfo.newBuilder().withLabel(getAdPositionId()).withName(sessionId)
                .withSource(new AdConfigListener() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        // The config callback does not build the waterfall itself; it hands the
                        // build to a background thread.
                        ThreadUtil.execute(() -> startWaterfall(config));
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // The failure message joins the code and text, for example code 5 and
                        // "timeout" give "5 timeout".
                        fail(code + " " + message);
                    }
                }).build();
        AdPositionConfigLoader.getInstance(context).requestPosition(options);
    }

    /** Builds the position's waterfall from its config and starts it (the config came from the server or the preset). */
    void startWaterfall(PositionConfigBean config) {
        // The config is stored before the build, so isValid, isBidding and the price getters
        // reflect it while the chain is still being built.
        positionConfig = config;
        positionState.setAdPositionType(config.getAdPositionType());
        positionState.setStgId(config.getStgId());
        AdLoadHelper2.LoadRequest request = new AdLoadHelper2.LoadRequest();
        request.positionId = getAdPositionId();
        request.context = context;
        request.positionConfig = config;
        request.adSlot = this;
        request.listener = adRequest;
        request.timeout = LOAD_TIMEOUT;
        request.sessionTag = sessionId;
        // The finished chain is delivered on the main thread, so chainHead is only written there.
        AdLoadHelper2.loadAllAds(request, head -> ThreadUtil.runOnMain(() -> {
            // If destroy ran during the build, the new chain is torn down and never started.
            if (destroyed) {
                if (head != null) head.destroy();
                return;
            }
            if (head == null) {
                fail("no ad source");
                return;
            }
            // chainHead is set before doLoad, so isReady and getCurrentLoader can see the chain
            // while it loads.
            chainHead = head;
            head.doLoad();
        }));
    }

    private void fail(String message) {
        // Clearing loading lets a later initialize try again.
        loading = false;
        positionState.setSuccess(false);
        positionState.setErrorMessage(message);
        // The app always hears a failure on the main thread. The callback is read when the posted
        // task runs, so a setLoadCallback made in between takes effect.
        ThreadUtil.runOnMain(() -> {
            if (callback != null) callback.onAdFailed(message);
        });
    }

    /** Loads again (the position's config may have changed). */
    public void refresh() {
        // loading must be cleared first, or initialize would return at once while a load is still
        // marked as running.
        loading = false;
        if (chainHead != null) chainHead.destroy();
        chainHead = null;
        initialize();
    }

    /**
     * Unlike destroy, this leaves destroyed untouched, so the manager can load again.
     */
    public void reset() {
        loading = false;
        if (chainHead != null) chainHead.destroy();
        chainHead = null;
        shownLoader = null;
    }

    public void resetAndApply() {
        reset();
        initialize();
    }

    public void resetWithBit512() {
        // This replaces the flags, which drops FLAG_SHOW, so isStatusOne becomes false. For
        // example 8 | 512 gives 520.
        flags = FLAG_PRELOAD | FLAG_PRELOAD_LARGE;
        resetAndApply();
    }

    public void resetWithBit2048() {
        // This also replaces all flags, leaving only the reload bit.
        flags = FLAG_RELOAD;
        resetAndApply();
    }

    public void initCachePhase() {
        // This only marks the manager as a preload; it does not start loading.
        flags = FLAG_PRELOAD;
    }

    public void initCachePhaseLarge() {
        flags = FLAG_PRELOAD | FLAG_PRELOAD_LARGE;
    }

    /** Loads a high-price pool's position, with the pool's timing. */
    public void updateHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestStart, long lastRequest) {
        // The high-price bit is ORed into the flags, keeping the others. The load still needs an
        // initialize call, and lastRequest becomes the state's expire time.
        highEcpmItem = item;
        flags |= FLAG_HIGH_ECPM;
        positionState.setRequestTime(requestStart);
        positionState.setExpireTime(lastRequest);
    }

    /** Loads with the price a bidding round set. */
    public void startBidding(BidResult result) {
        // The bid is stored before initialize, so getBidPrice returns it even when a running load
        // makes initialize return early.
        bidResult = result;
        initialize();
    }

    // ---- the app's side

    private final AdCallback2 loadCallback = new AdCallback2() {
        // On load, the holder for getRequestKey (the position id) records the chain's ready loader
        // before the app is told.
        @Override
        public void onAdLoaded() {
            loading = false;
            positionState.setSuccess(true);
            positionState.setReadyTime(SystemClock.uptimeMillis());
            getHolder(getRequestKey()).setLoader(getCurrentLoader());
            if (callback != null) callback.onAdLoaded();
        }

        @Override
        public void onAdFailed(String message) {
            // A failure counts only when a chain exists, it has no ready loader, and a load is
            // still running. A source failing while another is ready, or after the load ended, is
            // ignored.
            if (chainHead != null && chainHead.getReadyLoader() == null && loading) fail(message);
        }

        @Override
        public void onError(TaskInfo error) {
            // The message joins the error's priority and label.
            fail(error.getPriority() + " " + error.getLabel());
        }

        @Override
        public void onAdShown() {
            // When no loader has been shown through this manager, the report gets a null stat
            // bean.
            AnalyticsReporter.reportAdShow(shownLoader != null ? shownLoader.getStatBean() : null, positionState, 0, "");
            if (callback != null) callback.onAdShowed();
        }

        @Override
        public void onAdShowFailed(String message) {
            if (callback != null) callback.onAdShowFailed();
        }

        @Override
        public void onAdClicked() {
            if (callback != null) callback.onAdClicked();
        }

        @Override
        public void onAdRewarded() {
            if (callback != null) callback.onAdRewarded();
        }

        @Override
        public void onVideoFinish() {
            if (callback != null) callback.onAdFinished();
        }

        @Override
        public void onAdClosed() {
            // The position's status is reported before the app hears the close.
            AnalyticsReporter.reportStatus(positionState);
            if (callback != null) callback.onAdClosed();
        }
    };

    public AdCallback2 getLoadCallback() {
        return loadCallback;
    }

    /** Shows the ad the waterfall picked, in the activity (or the state's container). */
    public void showAdWithListener(Activity activity, AdState state) {
        // The container is copied only when both this manager's state and the given state exist.
        if (state != null && adState != null) adState.setContainer(state.getContainer());
        AdLoader best = chainHead != null ? chainHead.getReadyLoader() : null;
        // If there is no chain, or nothing in it is ready, nothing is shown and the app hears
        // onAdShowFailed.
        if (best == null) {
            if (callback != null) callback.onAdShowFailed();
            return;
        }
        // The loader is recorded before show, so shown reports and getLoaderInfo refer to it.
        shownLoader = best;
        AdLoadCounter2.getInstance().recordAdLoad(best);
        best.show(activity, 0);
    }

    /** The shown ad's result: its kind, price, network object and whether its reward was earned. */
    public AdResult getLoaderInfo() {
        // Falls back to the chain's ready loader when nothing has been shown, and returns null
        // when there is neither. The last field is the loader's isConsumed.
        AdLoader l = shownLoader != null ? shownLoader : getCurrentLoader();
        return l == null ? null : new AdResult(l.getAdType(), l.getEcpm(), l.getAdObject(), l.isConsumed());
    }

    // ---- keys

    public String getAdPositionId() {
        // Every key getter below returns this same position id, or null when there is no request.
        return adRequest != null ? adRequest.getAdId() : null;
    }

    public String getPlacementName() { return getAdPositionId(); }
    public String getLabel() { return getAdPositionId(); }
    public String getAdUnit() { return getAdPositionId(); }
    public String getSceneName() { return getAdPositionId(); }
    public String getEffectiveKey() { return getAdPositionId(); }
    public String getCacheKey() { return getAdPositionId(); }
    public String getCountString() { return getAdPositionId(); }
    public String getCountValue() { return getAdPositionId(); }
    public String getCountText() { return getAdPositionId(); }
    public String getRequestKey() { return getAdPositionId(); }
    public String getAdKey() { return getAdPositionId(); }
    public String getPositionKey() { return getAdPositionId(); }
    public String getPrimaryKey() { return getAdPositionId(); }

    /** The virtual position the config groups this one under. */
    public String getSecondaryKey() {
        // This is null until the config arrives.
        return positionConfig != null ? positionConfig.getVAdPosId() : null;
    }

    public String getSessionId() { return sessionId; }
    public String getSourceTag() { return sourceTag; }
    public void setSourceTag(String sourceTag) { this.sourceTag = sourceTag; }
    public void setLoadTag(String loadTag) { this.loadTag = loadTag; }
    public String getLogTag2() { return loadTag; }

    // ---- state

    public AdState getAdData() { return adState; }
    public AdState getAdState() { return adState; }
    public AdPositionState getConfigSnapshot() { return positionState; }
    public void setConfig(PoolItemConfig config) { this.poolConfig = config; }
    /** This request's own pool of loaders. */
    public AdLoaderCache getConfig() { return pool; }
    public AdLoaderCache getTracker() { return AdLoaderCache.getInstance(); }
    public AdWaterfall2 getChainHead() { return chainHead; }
    public AdWaterfall2 getFirstChain() { return chainHead; }
    public boolean isDestroyed() { return destroyed; }
    /**
     * True only after the config has arrived and before destroy.
     */
    public boolean isValid() { return !destroyed && positionConfig != null; }
    public boolean isReady() { return chainHead != null && chainHead.getReadyLoader() != null; }
    /**
     * Each flag test checks a single bit. For flags 520, isStatusEight and isPending are true,
     * isStatusOne is false, and getFlagsBinary gives "1000001000".
     */
    public boolean isStatusOne() { return (flags & FLAG_SHOW) != 0; }
    public boolean isStatusEight() { return (flags & FLAG_PRELOAD) != 0; }
    public boolean isPending() { return (flags & FLAG_PRELOAD_LARGE) != 0; }
    public boolean isBit256Set() { return (flags & FLAG_HIGH_ECPM) != 0; }
    public boolean isHighEcpm() { return highEcpmItem != null; }
    public String getFlagsBinary() { return Integer.toBinaryString(flags); }
    /**
     * Without a config, isBidding and isFixedOrder are false, so isWaterfall and isPriceFirst are
     * true.
     */
    public boolean isBidding() { return positionConfig != null && positionConfig.isBidStrategy(); }
    public boolean isWaterfall() { return !isBidding(); }
    public boolean isFixedOrder() { return positionConfig != null && positionConfig.isAutoStrategy(); }
    public boolean isPriceFirst() { return !isFixedOrder(); }
    public boolean isOneBasedIndex() { return isFixedOrder(); }
    /**
     * An ecpm limit of Integer.MAX_VALUE means no price control.
     */
    public boolean isPriceControlEnabled() { return positionConfig != null && positionConfig.getEcpmLimit() != Integer.MAX_VALUE; }

    /** The price a bidding round set for this load, or null. */
    public Double getBidPrice() { return bidResult != null ? bidResult.getEcpm() : null; }

    /**
     * For example, a limit of 50 gives 50.0, while Integer.MAX_VALUE or no config gives null.
     */
    public Double getFloorPrice() {
        return positionConfig != null && positionConfig.getEcpmLimit() != Integer.MAX_VALUE ? (double) positionConfig.getEcpmLimit() : null;
    }

    public boolean isFloorPriceEnabled() { return getFloorPrice() != null; }

    public boolean isAdConfigUsable(String placementId) {
        // TextUtils.equals treats two nulls as equal, so a null id matches a manager without a
        // request, as long as its config is present and not empty.
        return positionConfig != null && !positionConfig.isEmpty() && TextUtils.equals(placementId, getAdPositionId());
    }

    public boolean isPlacementAllowed(String placementId) {
        return AdConfigManager.getInstance().shouldShowAd(placementId);
    }

    /** A loader is skipped (not shown) when there is none or its source's request was seen blocked. */
    public boolean shouldSkipLoader(Object reason, AdLoader loader) {
        return loader == null || loader.hasFlag(8);
    }

    // ---- loaders

    public AdLoader getCurrentLoader() {
        return chainHead != null ? chainHead.getReadyLoader() : null;
    }

    public AdLoader getCurrentLoader2() { return getCurrentLoader(); }
    public AdLoader peekLoader() { return getCurrentLoader(); }

    public boolean containsLoader(AdLoader loader) {
        // Walks each waterfall from the head through getParent, and each waterfall's loaders
        // through getNext, comparing by identity.
        for (AdWaterfall2 w = chainHead; w != null; w = w.getParent())
            for (AdLoader l = w.firstLoader; l != null; l = l.getNext()) if (l == loader) return true;
        return false;
    }

    /** A pooled loader of this position: the best one, taken out of the pool unless only looked at. */
    public AdLoader getCachedLoader(boolean take, boolean keepInPool) {
        // This request's own pool is tried first, then the shared AdLoaderCache, using the same
        // pick settings.
        AdLoader loader = pool.pickLoader(new PickRequest(getAdPositionId(), null, null, null, take, false, keepInPool));
        return loader != null ? loader : AdLoaderCache.getInstance().pickLoader(
                new PickRequest(getAdPositionId(), null, null, null, take, false, keepInPool));
    }

    public AdLoader findLoaderInCache(String key, String placementId, int type) {
        return pool.findLoader(key, placementId, type);
    }

    /** Puts a loader the waterfall replaced back into this request's pool. */
    public void replaceLoader(String placementId, AdLoader loader) {
        pool.addLoader(placementId, loader);
    }

    public AdLoaderHolder getHolder(String key) {
        // A holder is created on the first lookup of its key and is kept from then on.
        return holders.computeIfAbsent(key, k -> new AdLoaderHolder());
    }

    public void applyPosConfig(String placementId, RecordResolver.Record record) {
        posConfigs.put(placementId, record);
    }

    // ---- counts and the load's log

    public synchronized void countRequest(String slot, AdLoader loader) {
        // For example, a second count for slot "a" stores 2 and appends "a:" followed by the
        // loader's name.
        Integer n = requestCounts.get(slot);
        requestCounts.put(slot, n == null ? 1 : n + 1);
        appendInfo(slot + ":" + loader.getName());
    }

    public void countExposure(String placementId) {
        AdLoadCounter2.getInstance().incrementKeyCount(placementId);
    }

    /**
     * Each of these methods writes a tagged line into the same log as appendInfo.
     */
    public void recordRequest(String placementId) { appendLog("request " + placementId); }
    public void recordSlot(String slot) { appendLog("slot " + slot); }
    public void startLoad(String placementId) { appendLog("start " + placementId); }
    public void startLoading(String slot) { appendLog("loading " + slot); }
    public void onLoadFinished(String slot) { appendLog("finished " + slot); }
    public void markReported(String slot) { appendLog("reported " + slot); }

    public void appendInfo(String line) { info.append(line).append('\n'); }
    public void appendLog(String line) { appendInfo(line); }
    public String getExtraInfo() { return info.toString(); }

    public void destroy() {
        // destroyed is set before reset, so a chain still being built is torn down when it
        // arrives.
        destroyed = true;
        reset();
    }

    /** The position's custom tags the config request carries (set by the app, none by default). */
    public static class AdPositionFacade {
        /**
         * These tags are static, so they are shared by every manager. isEnabled is true only when
         * at least one tag is set.
         */
        private static final Map<String, String> TAGS = new ConcurrentHashMap<>();
        private final AdLoadManager manager;

        public AdPositionFacade(AdLoadManager manager) {
            this.manager = manager;
        }

        public static boolean isEnabled() {
            return !TAGS.isEmpty();
        }

        public static Map<String, String> getConfigMap() {
            // Callers get a copy, so changing it leaves the tags untouched.
            return new HashMap<>(TAGS);
        }

        public static void setConfigJson(JSONObject params) {
            try {
                // If a put fails, the error is logged, and the tags already added stay in params.
                for (Map.Entry<String, String> tag : TAGS.entrySet()) params.put(tag.getKey(), tag.getValue());
            } catch (JSONException e) {
                AdLogger.error(null, e);
            }
        }

        public void setPosConfig(RecordResolver.Record record) {
            manager.applyPosConfig(manager.getAdPositionId(), record);
        }

        public boolean hasLoaders() {
            // False before the chain exists.
            return manager.chainHead != null && !manager.chainHead.isEmpty();
        }
    }

    /** The bidding round's view of a request. */
    public static class AdSlotApi {
        private final AdLoadManager manager;

        public AdSlotApi(AdLoadManager manager) {
            this.manager = manager;
        }

        /**
         * The bid's price and source go into the position state, and a "bid" line goes into the
         * load's log.
         */
        public void reportPrice(double price, String sourceKey, String slotId) {
            manager.positionState.setBidPrice(price);
            manager.positionState.setSourceName(sourceKey);
            manager.appendInfo("bid " + slotId + " " + sourceKey + " " + price);
        }

        public void clearPosition() {
            // Clears every placement record of this manager, not just one slot's.
            manager.posConfigs.clear();
        }
    }

    /** Reports the state of a request's load. */
    public static class ReportTask {
        private final AdLoadManager manager;

        public ReportTask(AdLoadManager manager) {
            this.manager = manager;
        }

        public void execute() {
            // With a null manager, nothing is reported.
            if (manager != null) AnalyticsReporter.reportSessionEvent(manager.positionState);
        }
    }
}

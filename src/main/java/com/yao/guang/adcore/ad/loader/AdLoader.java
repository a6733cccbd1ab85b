package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import unnamed.AdCallback2;
import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdLoadManager;
import unnamed.AdLoaderChain;
import unnamed.AdRequest;
import unnamed.AdState;
import unnamed.AdWaterfall2;
import unnamed.ChainHeadNode;
import unnamed.IdGenerator;
import unnamed.ItemRecord;
import unnamed.RecordResolver;
import unnamed.TaskInfo;

/**
 * One ad source of a position: the network (adConfig) and its ad id there (adItem). A waterfall links its loaders
 * (next/previous), starts them (load), and shows the best one that loaded. The network's adapter extends this and
 * reports back through loadSucceed / loadFailed, or through its listener (adListener): the listener ends the load
 * when it hears loaded or failed, and passes the ad's other events on to the position.
 *
 * Flags: 2 cached by price, 4 cached by order, 8 the source's request was seen blocked, 16 the loader is the
 * position's primary one.
 */
public abstract class AdLoader {
    public static final String LOG_TAG = "AdLoader";
    /** A loaded ad is kept this long. */
    public static final long EXPIRE_MILLIS = 45 * 60 * 1000L;

    protected final Context context;
    protected final Application application;
    protected final AdConfig adConfig;
    protected final PositionConfigBean.PositionConfigItem adItem;
    /** What the network's adapter tells its events to (see LoadListener). */
    protected final AdListener adListener = new LoadListener();
    /** The position's listener. */
    private AdListener positionListener;
    /** The source's ad id in the network. */
    protected final String codeId;
    protected String logTag = getClass().getSimpleName();
    protected final AdState adState;
    protected final String sourceLabel;
    /** The statistics of this load (the record the reports carry). */
    protected final ItemRecord statRecord = new ItemRecord();

    protected PositionConfigBean positionConfig;
    protected String positionId;
    protected AdLoadManager loadManager;
    protected AdRequest adRequest;
    protected long timeout;
    protected int positionFlag;
    protected boolean showCountLimited;
    protected String requestId = IdGenerator.uniqueId();
    protected double ecpm;
    protected double bidPrice;
    protected int status;
    protected int flags;
    protected int order;
    protected int loadMode;
    protected int failCount;
    protected int errorCode;
    protected long loadedAt;
    protected boolean available = true;
    protected boolean active;
    protected boolean primary;
    protected boolean destroyed;
    protected boolean fromCache;
    protected boolean consumed;
    protected boolean shown;
    protected boolean reported;
    protected boolean failed;
    protected boolean loading;
    protected boolean timedOut;
    protected boolean validated;
    protected boolean completed;
    protected boolean bidResponded;
    protected AdLoader next;
    protected AdLoader previous;
    protected AdWaterfall2 owner;
    protected AdLoaderChain chain;
    protected AdLoader bidCompetitor;
    protected RecordResolver.Record result;

    /** Set when the waterfall starts this loader. */
    public boolean started;
    /** Its waterfall has heard this load's result. */
    public boolean delivered;
    /** The ad arrived. */
    public boolean loadSuccess;
    /** The load ended, with or without an ad. */
    public boolean loadFinished;
    /** The load has its answer (loaded or failed): the waterfall may take its result into account. */
    public boolean enabled;
    /** Loaded and waiting to be shown. */
    public boolean ready;
    /** The waterfall has dealt with this loader's result. */
    public boolean handled;
    /** Its bid came under the position's floor price. */
    public boolean belowFloor;
    /** It has a price from bidding or from its config. */
    public boolean hasBidPrice;
    /** The price the bidding round set, when there was one. */
    public Double ecpmValue;
    public int sortPriority;
    public int rank;
    public int priority;
    public String placementTag;
    public String sessionId;

    public AdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adItem, AdListener adListener,
                    AdState adState, String sourceLabel) {
        this.context = context;
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.adConfig = adConfig;
        this.adItem = adItem;
        this.positionListener = adListener;
        this.codeId = adItem != null ? adItem.getAdId() : null;
        this.adState = adState;
        this.sourceLabel = sourceLabel;
        if (adItem != null) {
            priority = adItem.getPriorityS();
            if (adItem.getThirdEcpm() != null) {
                ecpm = adItem.getThirdEcpm();
                hasBidPrice = true;
            }
        }
    }

    // ---- what the network's adapter does

    /** Asks the network for its ad; the adapter answers with loadSucceed() or loadFailed(). */
    protected abstract void loadAd();

    /** Shows the loaded ad in the given activity (or the ad state's container). */
    protected abstract void showAd(Activity activity);

    /** The kind of ad (by the source's ad type). */
    public AdSourceType getAdSourceType() {
        return unnamed.AdSourceTypeResolver.getSourceType(this);
    }

    /** The network's ad object, once loaded. */
    public Object getAdObject() {
        return null;
    }

    /** The object the network's bidding answers with. */
    public Object getBidObject() throws Throwable {
        return null;
    }

    public boolean supportsBidding() {
        return false;
    }

    public void sendBiddingSuccess(AdLoader winner) {
    }

    public void sendBiddingFail(AdLoader winner) {
    }

    /** Puts the loaded ad's data (network, creative, price) into this source's record. */
    public void parseBidResponse() {
    }

    /** The adapter's ad arrived. */
    protected void loadSucceed() {
        parseBidResponse();
        loading = false;
        loadSuccess = true;
        loadFinished = true;
        ready = true;
        loadedAt = SystemClock.uptimeMillis();
        enabled = true;
        if (owner != null) owner.postLoaded(this);
        else if (positionListener != null) positionListener.onAdLoaded();
    }

    /** The adapter's load failed. */
    protected void loadFailed(int code, String message) {
        loading = false;
        failed = true;
        loadFinished = true;
        failCount++;
        errorCode = code;
        enabled = true;
        if (owner != null) owner.postFailed(this);
        else if (positionListener != null) positionListener.onAdFailed(code + " " + message);
    }

    // ---- loading

    /** Starts the load of this source. */
    public void load() {
        if (destroyed || loading) return;
        loading = true;
        consumed = false;
        started = true;
        delivered = false;
        enabled = false;
        statRecord.setStartTime(SystemClock.uptimeMillis());
        final int generation = ++loadGeneration;
        if (timeout > 0) TIMEOUTS.postDelayed(() -> { if (loading && generation == loadGeneration) onTimeout(); }, timeout);
        loadAd();
    }

    /** Where a load's time limit runs out (the main thread). */
    private static final android.os.Handler TIMEOUTS = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Counts the loads started, so a time limit only ends the load it was set for. */
    private int loadGeneration;

    public void startLoad() {
        load();
    }

    /** Loads ahead of a request: true when the load started. */
    public boolean preload() {
        if (!canLoad()) return false;
        load();
        return true;
    }

    public boolean loadWithParams(JSONObject params) {
        return preload();
    }

    /** Takes a result that came by other means (a cached or bidding answer) as this loader's success. */
    public void notifySuccess(JSONObject params) {
        loadSucceed();
    }

    public boolean canLoad() {
        return available && !destroyed && !loading && !ready;
    }

    public void beforeStart() {
        statRecord.setCreatedAt(SystemClock.uptimeMillis());
    }

    /** The loader goes back to having no ad. */
    public void resetState() {
        loading = false;
        ready = false;
        loadSuccess = false;
    }

    public void onTimeout() {
        timedOut = true;
        if (loading) loadFailed(-1, "timeout");
    }

    /** The load failed for the reason set before (in the record's message). */
    public void reportFailure() {
        reportFailure(statRecord.getMessage());
    }

    /** The load (or its bid) failed for the reason given. */
    public void reportFailure(String message) {
        loadFailed(-1, message);
    }

    /** Ends the load as failed with the given reason. */
    public void handleLoadFailure(int code, String message) {
        loadFailed(code, message);
    }

    public void fail(AdLoadManager manager, String message) {
        loadFailed(-1, message);
    }

    public void markFailed(AdLoadManager manager, String message) {
        loadFailed(-1, message);
    }

    public void logFailure(AdLoadManager manager, String message) {
        loadFailed(-1, message);
    }

    public void markFinished() {
        loadFinished = true;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    // ---- showing

    public void show() {
        show(null, 0);
    }

    /** Shows the ad once; the position hears shown/clicked/closed through its listener. */
    public void show(Activity activity, int index) {
        if (!ready || consumed || destroyed) return;
        consumed = true;
        shown = true;
        ready = false;
        showAd(activity);
    }

    public void expose() {
        shown = true;
    }

    public void markShown() {
        shown = true;
    }

    public void markUsed() {
        consumed = true;
    }

    public void onSelected() {
        primary = true;
    }

    // ---- the waterfall's chain

    public AdLoader getNext() { return next; }
    public void setNext(AdLoader next) { this.next = next; }
    public AdLoader getNextLoader() { return next; }
    public AdLoader getPrevious() { return previous; }
    public void setPrevious(AdLoader previous) { this.previous = previous; }
    public AdWaterfall2 getOwner() { return owner; }
    public void setOwner(AdWaterfall2 owner) { this.owner = owner; }
    public void bindWaterfall(AdWaterfall2 owner) { this.owner = owner; }
    public void setParentWaterfall(ChainHeadNode owner) { this.owner = owner; }
    public AdLoaderChain getChain() { return chain; }
    public void attachChain(AdLoaderChain chain) { this.chain = chain; }
    public void setOrder(int order) { this.order = order; }
    public int getIndex() { return order; }
    public int getTaskIdx() { return order; }
    public int getLevelIndex() { return order; }
    public void fixOrder() { order = owner != null ? owner.indexOfLoader(this) : order; }

    /** Takes this loader out of its waterfall. */
    public void notifyRemoved() {
        owner = null;
        next = null;
        previous = null;
    }

    /** The first loader from this one on that has its ad ready. */
    public AdLoader findReadyLoader() {
        for (AdLoader l = this; l != null; l = l.next) if (l.isReady()) return l;
        return null;
    }

    public AdLoader getAvailableLoader() {
        return findReadyLoader();
    }

    public AdLoader getSucceedLoader() {
        return findReadyLoader();
    }

    /** A new loader of the same source for another waterfall of the position. */
    public AdLoader createLoader(Context context, AdLoadManager manager, AdState state, String placementId, AdCallback2 callback) {
        if (loadSuccess && !isInvalid()) {
            // the ad is loaded: the same ad shows for the asking position, its events go to that position
            if (callback != null) positionListener = callback;
            setLoadManager(manager, placementId);
            return this;
        }
        AdLoader copy = unnamed.AdLoadHelper2.createPlatformLoader(context, adConfig, adItem, callback, state, placementId);
        copy.setLoadManager(manager, placementId);
        copy.setPositionConfig(positionConfig);
        copy.setAdRequest(adRequest);
        copy.setTimeout(timeout);
        return copy;
    }

    // ---- position and request

    public void setPositionConfig(PositionConfigBean positionConfig) { this.positionConfig = positionConfig; }
    public void setPositionId(String positionId) { this.positionId = positionId; statRecord.setPositionId(positionId); }
    public String getPositionId() { return positionId; }
    public String getPlacementId() { return positionId; }
    public String getVAdPosId() { return positionConfig != null ? positionConfig.getVAdPosId() : null; }
    public void setPositionFlag(int positionFlag) { this.positionFlag = positionFlag; }
    public void setLoadManager(AdLoadManager manager, String positionId) { this.loadManager = manager; this.positionId = positionId; }
    public AdLoadManager getLoadManager() { return loadManager; }
    public AdLoadManager getManager() { return loadManager; }
    public AdLoadManager getParentManager() { return loadManager; }
    public void setAdRequest(AdRequest adRequest) { this.adRequest = adRequest; }
    public AdRequest getAdRequest() { return adRequest; }
    public AdRequest getRequest() { return adRequest; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
    public long getTimeoutValue() { return timeout; }
    public String getRequestId() { return requestId; }
    public String getSessionId() { return sessionId; }
    public String getUserId() { return unnamed.SdkEntry.getUserId(); }

    /** The data a rewarded ad's server check carries: the user and the session. */
    public String buildMediaExtra() {
        try {
            return new JSONObject().put("user_id", getUserId()).put("session_id", getSessionId()).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
    public String getUniqueKey() { return requestId; }
    public void setLoadMode(int loadMode) { this.loadMode = loadMode; }
    public boolean isCacheMode() { return loadMode == 1; }
    /** The source is one of its position's bidding sources (loadMode 2: it bids before it loads). */
    public boolean isBiddingMode() { return loadMode == 2; }

    // ---- the source

    public AdConfig getAdConfig() { return adConfig; }
    public AdConfig getAdSource() { return adConfig; }
    public AdConfig getSource() { return adConfig; }
    public AdConfig getConfig() { return adConfig; }
    public AdConfig getSourceConfig() { return adConfig; }
    public AdConfig getPlatformInfo() { return adConfig; }
    public AdConfig getSourceInfo() { return adConfig; }
    public AdListener getAdCallback() { return positionListener; }
    public AdState getAdState() { return adState; }
    public PositionConfigBean.PositionConfigItem getAdInfo() { return adItem; }
    public String getAdId() { return adItem != null ? adItem.getAdId() : null; }
    public String getId() { return getAdId(); }
    public String getUnitId() { return getAdId(); }
    public String getSourceId() { return getAdId(); }
    public String getAlias() { return placementTag; }
    public String getAliasKey() { return placementTag; }
    public String getAdName() { return adItem != null ? adItem.getAdName() : null; }
    public String getName() { return adConfig != null ? adConfig.getName() : null; }
    public String getLoaderName() { return getName(); }
    public String getSourceName() { return getName(); }
    public String getProviderName() { return getName(); }
    public String getPlatform() { return getName(); }
    public String getMerri() { return sessionId; }
    public String getTag() { return sourceLabel; }
    public String getKind() { return getAdSourceType() != null ? getAdSourceType().name() : null; }
    public String getType() { return getKind(); }
    public String getAdStyle() { return getKind(); }
    public int getAdType() { return adItem != null ? adItem.getAdPositionType() : 0; }
    public int getAdPosType() { return getAdType(); }
    public int getPriority() { return priority; }
    public int getPriorityCode() { return priority; }
    public int getWeight() { return priority; }
    public int getLevel() { return priority; }
    public int getRank() { return rank; }
    public String getSummary() { return getName() + "/" + getAdId() + "/" + getEcpm(); }
    public String getLoadInfo() { return getSummary(); }
    public ItemRecord getStatistics() { return statRecord; }
    public ItemRecord getStatBean() { return statRecord; }
    public ItemRecord getReport() { return statRecord; }
    public ItemRecord getReportInfo() { return statRecord; }
    public ItemRecord getReportData() { return statRecord; }
    public ItemRecord getRecord() { return statRecord; }
    public ItemRecord getConfigStore() { return statRecord; }
    public ItemRecord getAdItem() { return statRecord; }
    public AdLoader getPriceInfo() { return this; }
    public AdLoader getKeyHolder() { return this; }
    public String getKey() { return getName(); }

    // ---- price

    /** The price: the bidding round's when there was one, else the config's. */
    public double getEcpm() { return ecpmValue != null ? ecpmValue : ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    /** The network's price for its ad (cents) and its price level. */
    public void setEcpm(int ecpmCents, String level) {
        if (ecpmCents > 0) ecpm = ecpmCents / 100.0;
        statRecord.setTier(level);
    }
    public double getBaseEcpm() { return ecpm; }
    public double getPrice() { return getEcpm(); }
    public double getAdPrice() { return getEcpm(); }
    public double getBidEcpm() { return getEcpm(); }
    public double getBidPrice() { return bidPrice; }
    public void setBidPrice(double bidPrice) { this.bidPrice = bidPrice; hasBidPrice = true; }
    public double getFloorPrice() { return positionConfig != null && positionConfig.getEcpmLimit() != Integer.MAX_VALUE ? positionConfig.getEcpmLimit() : -1; }
    public void setShowCountLimited(boolean limited) { this.showCountLimited = limited; }
    public void setBidCompetitor(AdLoader competitor) { this.bidCompetitor = competitor; }

    /** Tells the network whether it won the round against the winner given. */
    public void notifyBidWinner(AdLoader winner) {
        bidResponded = true;
        if (winner == this) sendBiddingSuccess(bidCompetitor);
        else sendBiddingFail(winner);
    }

    public void setResult(RecordResolver.Record record, Object extra) { this.result = record; }

    // ---- state

    public boolean isReady() { return ready && !consumed && !destroyed && !isExpired(); }
    public boolean isLoaded() { return loadSuccess; }
    public boolean isLoadSucceeded() { return loadSuccess; }
    public boolean isLoading() { return loading; }
    public boolean isRunning() { return loading; }
    public boolean isBusy() { return loading; }
    public boolean isFailed() { return failed; }
    public boolean isFailPermanently() { return failCount >= 3; }
    public int getFailCount() { return failCount; }
    public int getErrorCode() { return errorCode; }
    public boolean isTimeout() { return timedOut; }
    public boolean isTimedOut() { return timedOut; }
    public void markTimedOut() { timedOut = true; }
    public boolean isConsumed() { return consumed; }
    public boolean isShown() { return shown; }
    /** Its ad instance is made (the load started). */
    public boolean isInsCreated() { return started; }
    /** Its ad instance is used up (shown). */
    public boolean isInsFull() { return consumed; }
    public boolean isReported() { return reported; }
    public boolean isDestroyed() { return destroyed; }
    /** Its ad can no longer be shown (used, expired or destroyed). */
    public boolean isInvalid() { return destroyed || consumed || isExpired(); }
    public boolean isAvailable() { return available; }
    public void setAvailable(boolean available) { this.available = available; }
    public boolean isEnabled() { return enabled; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isLocked() { return active; }
    public void setPrimary(boolean primary) { this.primary = primary; }
    public boolean isPreferred() { return primary; }
    public void setValidated(boolean validated) { this.validated = validated; }
    public boolean isBlocked() { return hasFlag(8); }
    public boolean isExpired() { return loadSuccess && SystemClock.uptimeMillis() - loadedAt > EXPIRE_MILLIS; }
    public long getTimestamp() { return loadedAt; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getAdStatus() { return status; }
    public int getLoadState() { return status; }
    public int getState() { return status; }

    /** Resets the given flag when it is set: true when it was. */
    public boolean checkAndReset(int flag) {
        boolean was = hasFlag(flag);
        flags &= ~flag;
        return was;
    }

    public boolean hasFlag(int flag) { return (flags & flag) != 0; }
    public void addFlag(int flag) { flags |= flag; }
    public void setCached() { fromCache = true; }
    public boolean isFromCache() { return fromCache; }
    public boolean isCached() { return fromCache; }
    public boolean isCachedAd() { return fromCache; }
    public boolean isCachedFlag() { return fromCache; }
    public boolean hasCachedAd() { return fromCache && isReady(); }
    public boolean isPreloaded() { return fromCache; }
    public void markPriceCached() { addFlag(2); fromCache = true; }
    public void markWaterfallCached() { addFlag(4); fromCache = true; }
    public void markFixedCached() { addFlag(16); fromCache = true; }
    public int getMaxFixCount() { return hasFlag(16) ? 1 : 0; }
    public AdLoader getCacheLoader() { return fromCache ? this : null; }
    public AdLoader getLinkedLoader() { return next; }
    public boolean supportsSerialLoad() { return !supportsBidding(); }
    public boolean isBidding() { return supportsBidding(); }
    public boolean isBiddingAd() { return supportsBidding(); }
    public boolean isBidLoader() { return supportsBidding(); }
    public boolean isBiddingEnabled() { return supportsBidding(); }
    public boolean isBidderEnabled() { return supportsBidding(); }
    public boolean isServerBidding() { return supportsBidding(); }
    public boolean isBidLoaded() { return supportsBidding() && loadSuccess; }
    public boolean isBidResponded() { return bidResponded; }

    // ---- end

    public void destroy() {
        destroyed = true;
        ready = false;
        loading = false;
    }

    public void release() {
        destroy();
    }

    public void discard() {
        destroy();
    }

    /** Destroys this loader and the ones after it. */
    public void releaseAll() {
        for (AdLoader l = this; l != null; l = l.next) l.destroy();
    }

    /** The adapter's listener: loaded and failed end this load, the other events go to the position. */
    private final class LoadListener extends AdCallback2 {
        @Override public void onAdLoaded() { loadSucceed(); }
        @Override public void onAdFailed(String message) { loadFailed(-1, message); }
        @Override public void onError(TaskInfo error) { loadFailed(error.getPriority(), error.getLabel()); }
        @Override public void onAdsLoaded(java.util.HashMap<Integer, unnamed.AdChecker> ads) { if (positionListener != null) positionListener.onAdsLoaded(ads); }
        @Override public void onAdShown() { if (positionListener != null) positionListener.onAdShown(); }
        @Override public void onAdShowFailed(String message) { if (positionListener != null) positionListener.onAdShowFailed(message); }
        @Override public void onAdClicked() { if (positionListener != null) positionListener.onAdClicked(); }
        @Override public void onAdRewarded() { if (positionListener != null) positionListener.onAdRewarded(); }
        @Override public void onVideoFinish() { if (positionListener != null) positionListener.onVideoFinish(); }
        @Override public void onSkippedVideo() { if (positionListener != null) positionListener.onSkippedVideo(); }
        @Override public void onAdClosed() { if (positionListener != null) positionListener.onAdClosed(); }
    }
}

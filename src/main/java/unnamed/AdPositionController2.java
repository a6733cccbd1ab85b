/*
 * Tracks one ad position's request lifecycle in a single AdPositionState and hands that state to
 * AnalyticsReporter at three points. requestLoad stamps the request time, opens a session through
 * startLoad and reports a session event. doLoad records the ready time, price source, load status
 * and chain result, then reports session stats; recordTiming reaches it through checkAndLoad and
 * dispatchResult. applyLoader and applyLoaderResult record success or failure and go through
 * handleResult into finishChain, which walks the waterfall with findResultCode and reports status.
 * The loading and ready flags decide whether a new session is started or a dispatch repeats.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位状态控制类
 *
 * 每个广告位持有一个此实例，记录加载流程中的状态并触发上报。
 */
public class AdPositionController2 {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Uptime stamp from the first recordTiming after construction or reset. Null means nothing has
     * been stamped yet, so getRequestTime falls back to the current uptime.
     */
    private Long firstRequestTime;
    private final String positionKey;
    private final AdPositionState positionState;
    /**
     * doLoad passes MODE_ENABLED to handleState, which lets it open a session. onFailed passes the
     * literal 0, which equals MODE_DISABLED, so no request is opened from there.
     */
    public static final int MODE_ENABLED = 1;
    public static final int MODE_DISABLED = 0;
    /**
     * Set by startLoad and cleared only by handleResult once a result is final. doLoad flips it
     * with compareAndSet, so only a caller that sees it false starts another session.
     */
    private final AtomicBoolean loading;
    /**
     * Set by doLoad after it has both a request id and a holder key, and cleared together with
     * loading in handleResult. checkAndLoad redispatches unless both flags are true.
     */
    private final AtomicBoolean ready;
    /**
     * The position id is seeded here so the state identifies its slot before fillState writes the
     * remaining config fields.
     */
    public AdPositionController2(String positionKey) {
        this.positionKey = positionKey;
        positionState = new AdPositionState();
        positionState.setPositionId(positionKey);
        loading = new AtomicBoolean(false);
        ready = new AtomicBoolean(false);
    }
    /**
     * Each call stores a freshly generated session id, so every call begins a new session on the
     * shared state, then marks the position as loading.
     */
    private void startLoad() {
        long lstart = System.currentTimeMillis();
        String uniqueId = IdGenerator.uniqueId();
        positionState.setSessionId(uniqueId);
        AdLogger.info(TAG, StringDecoder.decode("") + positionState.getRequestId());
        loading.set(true);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Treats code 500 as no-ad. The first such result for a holder only marks that holder as
     * handled and skips finishing, so no status report is sent and both flags stay set. For
     * example, the first 500 on holder H makes needsLoad false, and a second 500 on H finishes
     * normally. The holder returned for a non-empty key is used without a null check.
     */
    private void handleResult(AdLoadManager manager) {
        long lstart = System.currentTimeMillis();
        int code = positionState.getResultCode();
        boolean isNoAd = (code == 500);
        boolean needsLoad = true;
        if (isNoAd) {
            String stateKey = positionState.getHolderKey();
            if (!TextUtils.isEmpty(stateKey)) {
                AdLoaderHolder holder = manager.getHolder(stateKey);
                if (!holder.isNoAdHandled()) {
                    holder.setNoAdHandled(true);
                    needsLoad = false;
                }
            }
        }

        // The resolved code is written in both branches, so the state holds the chain outcome even
        // when finishing is deferred.
        positionState.setResolvedCode(resolveCode(manager.getChainHead()));
        if (needsLoad) {
            // Clearing both flags lets the next checkAndLoad start a fresh session and dispatch
            // again.
            ready.set(false);
            loading.set(false);
            finishChain(manager.getChainHead());
        } else {
            AdLogger.info(TAG, StringDecoder.decode(""));
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * The final code comes from findResultCode before reporting, so the status report carries the
     * code of the node that ended the chain. onResolved also enters here directly.
     */
    private void finishChain(AdWaterfall2 chainHead) {
        long lstart = System.currentTimeMillis();
        positionState.setFinalCode(findResultCode(chainHead));
        AdLogger.info(TAG, StringDecoder.decode(""));
        AnalyticsReporter.reportStatus(positionState);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Returns -1 for a null head and -2 when unwrapping yields null. Otherwise it walks the chain
     * and returns 0, a node or loader error code, or -2. Example: head wrapper, then A (filled),
     * then B (not filled, single source, code 40), returns 40.
     */
    private int resolveCode(AdWaterfall2 chainHead) {
        long lstart = System.currentTimeMillis();
        AdLogger.debug(TAG, StringDecoder.decode(""));
        int fallbackCode = -1;
        if (chainHead == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return -1;
        }
        AdWaterfall2 current = unwrapNode(chainHead);
        // -2 is the default when the walk ends without a specific code, such as at a finished node
        // or at a filled last node.
        int result = -2;
        if (current == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return -2;
        }
        // 沿链查找未填充节点对应的结果码
        while (true) {
            AdLogger.debug(TAG, StringDecoder.decode("") + current.getCode());
            boolean returned = current.isFinished();
            boolean isWrapper = current.isWrapper();
            if (returned) {
                AdLogger.debug(TAG, StringDecoder.decode("") + current.getCode());
                break;
            }
            if (isWrapper) {
                if (current.getNext() == null) {
                    AdLogger.info(TAG, StringDecoder.decode(""));
                    fallbackCode = -2;
                }
                current = current.getNext();
            } else {
                boolean isNoFill = !current.isFilled();
                // The multi-source test reads the chain head, not the current node. A completed
                // node therefore yields 0 whenever the whole chain is multi-source or the node's
                // first loader bids.
                if (current.isCompleted() && (chainHead.isMultiSource() || current.firstLoader instanceof BiddingAdLoader)) {
                    result = 0;
                    AdLogger.debug(TAG, StringDecoder.decode("") + 0);
                    break;
                }
                
                // For an unfilled single-source node, the answer is the node's own code. For a
                // multi-source node it is the first idle loader's error code, and it stays -2 when
                // there is no idle loader.
                if (isNoFill) {
                    if (!current.isMultiSource()) {
                        result = current.getCode();
                        AdLogger.debug(TAG, StringDecoder.decode("") + result);
                        break;
                    }
                    AdLoader loader = current.getFirstIdleLoader();
                    if (loader != null) {
                        result = loader.getErrorCode();
                    }
                    AdLogger.debug(TAG, StringDecoder.decode("") + result);
                    break;
                }
                // A filled node is skipped. Reaching a filled last node stops the walk with the
                // default -2.
                if (current.getNext() == null) {
                    AdLogger.info(TAG, StringDecoder.decode(""));
                    break;
                }
                current = current.getNext();
            }
            if (current == null) {
                result = fallbackCode;
                break;
            }
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return result;
    }
    /**
     * Does nothing unless the SDK config exists and the SDK is initialized. When both hold, it
     * marks loading as started. A session is opened through requestLoad only in MODE_ENABLED while
     * no request id exists, with stateKey used as the request key.
     */
    private void handleState(int mode, String stateKey) {
        long lstart = System.currentTimeMillis();
        AdSdkConfig config = AdSdkConfig.getInstance();
        if (config != null && SdkEntry.isInitialized()) {
            config.setLoadStarted(true);
            boolean needCheck = mode == MODE_ENABLED && TextUtils.isEmpty(positionState.getRequestId());
            if (needCheck) {
                requestLoad(stateKey);
            }
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Logs and then delegates to doLoad, which is where ready-state recording and the stats report
     * happen.
     */
    private void dispatchResult(AdLoadManager manager) {
        long lstart = System.currentTimeMillis();
        AdLogger.info(TAG, StringDecoder.decode(""));
        doLoad(manager);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Only a ChainHeadNode whose code is 0 is replaced by its inner chain. That inner chain may be
     * null, which both walkers turn into -2.
     */
    private AdWaterfall2 unwrapNode(AdWaterfall2 node) {
        long lstart = System.currentTimeMillis();
        if (node.getCode() == 0 && node instanceof ChainHeadNode) {
            node = ((ChainHeadNode) node).getInnerChain();
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return node;
    }
    /**
     * Yields the slot id, or null when no state exists. requestLoad skips storing a null or empty
     * key.
     */
    private String extractKey(AdState defaultState) {
        long lstart = System.currentTimeMillis();
        String result = defaultState != null ? defaultState.getSlotId() : null;
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return result;
    }
    /**
     * Dispatches unless the position is both loading and ready. If it is not loading, a session is
     * started first. Example: loading true and ready false only logs and dispatches, and both true
     * does nothing.
     */
    private void checkAndLoad(AdLoadManager manager) {
        long lstart = System.currentTimeMillis();
        boolean isLoading = loading.get();
        boolean isReady = ready.get();
        if (!isLoading || !isReady) {
            if (!isLoading) {
                AdLogger.info(TAG, StringDecoder.decode(""));
                startLoad();
            } else {
                AdLogger.info(TAG, StringDecoder.decode(""));
            }
            dispatchResult(manager);
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Sets config mode 0. Load status becomes 1 when the ad config list is non-empty and 2
     * otherwise. The config argument must be non-null.
     */
    public void applyConfig(PositionConfigBean config) {
        long lstart = System.currentTimeMillis();
        positionState.setConfigMode(0);
        positionState.setAutoStrategyId(config.getAutoStrategyId());
        positionState.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markSuccess();
        } else {
            markError();
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Mode 0 never opens a request. The SDK's load-started flag is still set when the SDK is
     * initialized.
     */
    public void onFailed(String stateKey) {
        long lstart = System.currentTimeMillis();
        handleState(0, stateKey);
        AdLogger.info(TAG, StringDecoder.decode(""));
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Same as applyConfig but sets config mode 1. In doLoad, mode 1 clears floor price to -1 and
     * empties the source fields when no priced source is found.
     */
    public void applyConfigFlagged(PositionConfigBean config) {
        long lstart = System.currentTimeMillis();
        positionState.setConfigMode(1);
        positionState.setAutoStrategyId(config.getAutoStrategyId());
        positionState.setAutoStrategyType(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            markSuccess();
        } else {
            markError();
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Load status 2 means no ad config. Other values written here are 0 on reset, 1 with config, 3
     * when ready from a fresh load, and 4 when ready from a cached loader.
     */
    public void markError() {
        long lstart = System.currentTimeMillis();
        positionState.setLoadStatus(2);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Returns early when reporting is disabled. Unlike handleState, it calls isReportEnabled
     * without a null check on the config. It then runs checkAndLoad. The first call stamps
     * firstRequestTime, and later calls log the new uptime beside the stored one.
     */
    public void recordTiming(AdLoadManager manager, String phase, String callerClass) {
        long lstart = System.currentTimeMillis();
        AdSdkConfig config = AdSdkConfig.getInstance();
        boolean allowTiming = config.isReportEnabled();
        if (!allowTiming) {
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        checkAndLoad(manager);
        if (firstRequestTime == null) {
            long now = SystemClock.uptimeMillis();
            AdLogger.info(TAG, StringDecoder.decode("") + phase + StringDecoder.decode("") + callerClass + StringDecoder.decode("") + now);
            firstRequestTime = now;
        } else {
            long now = SystemClock.uptimeMillis();
            AdLogger.info(TAG, StringDecoder.decode("") + phase + StringDecoder.decode("") + callerClass + StringDecoder.decode("") + now + StringDecoder.decode("") + firstRequestTime);
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Clears per-load price, source and timing fields. Config mode 2 differs from the 0 and 1 set
     * by the two config methods. The request id, request time and the loading and ready flags are
     * left untouched, so the session can continue.
     */
    public void reset() {
        long lstart = System.currentTimeMillis();
        positionState.setExpireTime(0L);
        firstRequestTime = null;
        positionState.setConfigMode(2);
        positionState.setFirstSource(null);
        positionState.setFirstReadyTime(null);
        positionState.setResolvedCode(-1);
        positionState.setEcpm(0.0);
        positionState.setBidPrice(0.0);
        positionState.setFloorPrice(-1.0);
        positionState.setSourceName("");
        positionState.setSourceId("");
        positionState.setLoadStatus(0);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Entry point for a resolved chain. It skips handleResult, so neither flag is cleared here.
     */
    public void onResolved(AdWaterfall2 chainHead) {
        long lstart = System.currentTimeMillis();
        AdLogger.info(TAG, StringDecoder.decode(""));
        finishChain(chainHead);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Records a success only when a request id exists and reporting is enabled. Ecpm and bid price
     * come from the loader when one is given. It then goes through handleResult, which may defer
     * the report for a 500 result.
     */
    public void applyLoader(AdLoadManager manager, AdLoader adLoader) {
        long lstart = System.currentTimeMillis();
        boolean valid = positionState.getRequestId() != null && AdSdkConfig.getInstance().isReportEnabled();
        if (!valid) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        if (adLoader != null) {
            positionState.setEcpm(adLoader.getPriceInfo().getEcpm());
            positionState.setBidPrice(adLoader.getPriceInfo().getBidPrice());
        }
        positionState.setSuccess(true);
        positionState.setSubCode(0);
        positionState.setStatusCode(200);
        positionState.setErrorMessage("");
        AdLogger.info(TAG, StringDecoder.decode(""));
        handleResult(manager);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * When nothing is stamped, the current uptime is returned but not stored, so repeated calls
     * return different values until recordTiming runs.
     */
    public long getRequestTime(String phase) {
        long lstart = System.currentTimeMillis();
        long result;
        if (firstRequestTime != null) {
            result = firstRequestTime;
        } else {
            result = SystemClock.uptimeMillis();
        }
        AdLogger.info(TAG, StringDecoder.decode("") + positionKey + StringDecoder.decode("") + phase + StringDecoder.decode("") + result);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return result;
    }
    /**
     * Returns -1 for a null head or an AdLoaderChain2, and -2 for a null unwrapped chain. The
     * hasResult test runs before the end-of-chain test, so a last node that has a result still
     * returns its own code. A last node that is the last tier returns -1. A finished node returns
     * its code, and running off the end returns -1.
     */
    public int findResultCode(AdWaterfall2 chainHead) {
        long lstart = System.currentTimeMillis();
        AdLogger.debug(TAG, StringDecoder.decode(""));
        if (chainHead == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return -1;
        }
        // 链头为包装节点时取其内部链
        AdWaterfall2 current = unwrapNode(chainHead);
        if (current == null) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return -2;
        }
        if (current instanceof AdLoaderChain2) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return -1;
        }
        while (true) {
            AdLogger.debug(TAG, StringDecoder.decode("") + current.getCode());
            boolean isResolvable = current.hasResult();
            if (isResolvable) {
                int code = current.getCode();
                AdLogger.debug(TAG, StringDecoder.decode("") + code);
                return code;
            }
            boolean isEnd = (current.getNext() == null);
            boolean isMedTier = current.isLastTier();
            if (isEnd && isMedTier) {
                AdLogger.debug(TAG, StringDecoder.decode(""));
                long lcost = System.currentTimeMillis() - lstart;
                if (lcost > 1741259563892L) {
                    System.out.println(lcost + "");
                }
                return -1;
            }
            boolean isActive = current.isFinished();
            if (isActive) {
                int code = current.getCode();
                AdLogger.debug(TAG, StringDecoder.decode("") + code);
                return code;
            }
            current = current.getNext();
            if (current == null) {
                break;
            }
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return -1;
    }
    /**
     * The key is stored before the reporting check, so it is kept even when the method then
     * returns without starting a session.
     */
    public void requestLoad(String strategyKey) {
        long lstart = System.currentTimeMillis();
        if (!TextUtils.isEmpty(strategyKey)) {
            positionState.setRequestKey(strategyKey);
        }
        boolean enabled = AdSdkConfig.getInstance().isReportEnabled();
        if (!enabled) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        // The request time set here is the base of the queue cost that doLoad computes from the
        // ready time.
        positionState.setRequestTime(SystemClock.uptimeMillis());
        AdLogger.info(TAG, StringDecoder.decode(""));
        startLoad();
        AnalyticsReporter.reportSessionEvent(positionState);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Returns the live field itself, so callers see and cause every later change.
     */
    public AdPositionState getPositionState() {
        long lstart = System.currentTimeMillis();
        AdPositionState result = positionState;
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return result;
    }
    /**
     * Copies the position's config fields into the shared state and tags it with the given
     * strategy id.
     */
    public void fillState(PositionConfigBean config, String autoStrategyId) {
        long lstart = System.currentTimeMillis();
        positionState.setPositionId(positionKey);
        positionState.setAdPosName(config.getAdPosName());
        positionState.setAdPositionType(config.getAdPositionType());
        positionState.setAdPositionTypeName(config.getAdPositionTypeName());
        positionState.setVAdPosId(config.getVAdPosId());
        positionState.setVadPosName(config.getVadPosName());
        positionState.setStgId(config.getStgId());
        positionState.setStgName(config.getStgName());
        positionState.setCrowdId(config.getCrowdId());
        positionState.setTag(autoStrategyId);
        // Priority of the last adConfig item
        PositionConfigBean.PositionConfigItem lowestPriorityItem = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            lowestPriorityItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int lowestPriority = lowestPriorityItem != null ? lowestPriorityItem.getPriorityS() : 0;
        positionState.setLowestPriority(lowestPriority);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * A failure whose priority is 701 is dropped before any state change. Otherwise it needs a
     * request id and enabled reporting. It stores the error's priority as the error code and its
     * label as the message. A null error keeps the previous values, and the status code from an
     * earlier success is not reset.
     */
    public void applyLoaderResult(AdLoadManager manager, AdLoader adLoader, TaskInfo error) {
        long lstart = System.currentTimeMillis();
        if (error != null && error.getPriority() == 701) {
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        boolean valid = positionState.getRequestId() != null && AdSdkConfig.getInstance().isReportEnabled();
        if (!valid) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        if (adLoader != null) {
            positionState.setEcpm(adLoader.getPriceInfo().getEcpm());
            positionState.setBidPrice(adLoader.getPriceInfo().getBidPrice());
        }
        positionState.setSuccess(false);
        if (error != null) {
            positionState.setErrorCode(error.getPriority());
            positionState.setErrorMessage(error.getLabel());
        }
        AdLogger.info(TAG, StringDecoder.decode(""));
        handleResult(manager);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * The key handed out is the request id, which stays null until requestLoad runs with reporting
     * enabled.
     */
    public String getStateKey() {
        long lstart = System.currentTimeMillis();
        String result = positionState.getRequestId();
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
        return result;
    }
    public void markSuccess() {
        long lstart = System.currentTimeMillis();
        positionState.setLoadStatus(1);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Peeks the loader before anything else, because whether one was present later decides between
     * the cached and fresh load statuses. handleState may open a session first. The method stops
     * when there is still no request id or when the chain head gives no holder key.
     */
    public void doLoad(AdLoadManager manager) {
        long lstart = System.currentTimeMillis();
        AdLoader popped = manager.peekLoader();
        AdState state = manager.getAdState();
        String stateKey = manager.getChainHead() != null ? manager.getChainHead().getHolderKey() : "";
        String callerClass = extractKey(state);
        handleState(MODE_ENABLED, callerClass);
        if (positionState.getRequestId() == null) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            AdLogger.info(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        if (TextUtils.isEmpty(stateKey)) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        // The first ready time is kept across calls until reset, while the ready time is updated
        // on every call.
        ready.set(true);
        long now = SystemClock.uptimeMillis();
        positionState.setReadyTime(now);
        if (positionState.getFirstReadyTime() == null) {
            positionState.setFirstReadyTime(now);
        }
        // Queue cost is the ready time minus the request time, both in uptime milliseconds.
        // Example: a request at 1000 and ready at 1350 gives 350.
        long queueCost = positionState.getReadyTime() - positionState.getRequestTime();
        long preloadPercent = positionState.getPreloadPercent();
        AdLogger.info(TAG, StringDecoder.decode("") + queueCost + StringDecoder.decode("") + preloadPercent);
        AdLoaderHolder holder = manager.getHolder(stateKey);
        AdLoader configObj = holder.getPriceInfo();
        // Prices come from the holder only when its loader has a non-empty source id. Otherwise
        // mode 1 marks the floor as -1 with empty source fields, and other modes set the floor to
        // 0 and keep the source fields.
        if (configObj != null && !TextUtils.isEmpty(configObj.getSourceId())) {
            positionState.setEcpm(configObj.getEcpm());
            positionState.setBidPrice(configObj.getBidPrice());
            positionState.setFloorPrice(configObj.getFloorPrice());
            positionState.setSourceId(configObj.getSourceId());
            positionState.setSourceName(configObj.getSourceName());
        } else {
            if (positionState.getConfigMode() == 1) {
                positionState.setFloorPrice(-1.0);
                positionState.setSourceId("");
                positionState.setSourceName("");
            } else {
                positionState.setFloorPrice(0.0);
            }
        }
        positionState.setFromCache(false);
        AdLoadManager.AdPositionFacade facade = new AdLoadManager.AdPositionFacade(manager);
        boolean hasLoaders = facade.hasLoaders();
        // While loaders remain, status is 4 if a loader was peeked earlier and 3 if not, and the
        // chain result stays -2. Only when no loaders remain is the chain walked with resolveCode.
        if (hasLoaders) {
            if (popped != null) {
                positionState.setFromCache(true);
                positionState.setLoadStatus(4);
            } else {
                positionState.setLoadStatus(3);
            }
            positionState.setChainResult(-2);
        } else {
            long resolveStart = System.currentTimeMillis();
            int resolvedCode = resolveCode(manager.getChainHead());
            positionState.setChainResult(resolvedCode);
            long resolveCost = System.currentTimeMillis() - resolveStart;
            AdLogger.info(TAG, StringDecoder.decode("") + positionState.getChainResult() + StringDecoder.decode("") + resolveCost + StringDecoder.decode(""));
        }
        if (positionState.getFirstSource() == null) {
            positionState.setFirstSource(positionState.getCurrentSource());
        }
        // compareAndSet guarantees that only one caller that finds loading false starts the new
        // session.
        if (loading.compareAndSet(false, true)) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            startLoad();
        }
        AdLogger.info(TAG, StringDecoder.decode(""));
        AnalyticsReporter.reportSessionStats(positionState);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * A null record or an empty key is ignored. In every other case the stored strategy id ends up
     * equal to the new key.
     */
    public void applyStrategy(RecordResolver.Record strategy) {
        long lstart = System.currentTimeMillis();
        String newKey = strategy != null ? strategy.key : null;
        if (TextUtils.isEmpty(newKey)) {
            long lcost = System.currentTimeMillis() - lstart;
            if (lcost > 1741259563892L) {
                System.out.println(lcost + "");
            }
            return;
        }
        String existingKey = positionState.getAutoStrategyId();
        if (!TextUtils.isEmpty(existingKey)) {
            if (!newKey.equals(existingKey)) {
                positionState.setAutoStrategyId(newKey);
            }
        } else {
            positionState.setAutoStrategyId(newKey);
        }
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
    /**
     * Writes straight through to the shared state. reset puts this value back to 0.
     */
    public void setExpireTime(long expireTime) {
        long lstart = System.currentTimeMillis();
        positionState.setExpireTime(expireTime);
        long lcost = System.currentTimeMillis() - lstart;
        if (lcost > 1741259563892L) {
            System.out.println(lcost + "");
        }
    }
}

/*
 * Holds one shared instance that keeps the ad configuration state: block list, sample rate, price
 * bounds, white list, retry count, per-position entries and a product-ID-to-position-ID mapping.
 * Configuration comes from fetchConfig, or from initConfig, which uses the cached copy when it was
 * updated within 30 minutes; applyConfig copies it into fields, and the config is then persisted
 * through AdConfigCache and broadcast on EventBus as a ConfigEvent. The mapping is seeded by
 * loadPositionMap from a persisted map or an assets file, then replaced by fetchPositions results
 * kept in overrideMap, with the asset load, the fetch merge and the lookups taking cacheLock. A
 * separate policy request path, requestConfig, is guarded by the loading flag and records
 * lastRequestTime so that checkRefresh can request again after 12 hours. Most switch getters read
 * AdConfigCache again on every call instead of using the cached fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager {
    /**
     * Staleness window of 43,200,000 ms, used by shouldShowAd for the config fetch and by
     * checkRefresh for the policy request.
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000; // 12小时
    private static final long RETRY_INTERVAL_MS = 5 * 60 * 1000;
    /**
     * Product IDs that have already triggered a policy request in reportProduct; entries are only
     * ever added, so each ID triggers at most one request per process.
     */
    private static final Set<String> pendingIds = new HashSet<>();
    /**
     * Guards positionMap and overrideMap: the asset load and the fetch merge take the write lock,
     * and getPositionId and hasProduct take the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Mapping from the remote fetch; whenever it is non-empty it replaces positionMap as the
     * lookup source in getPositionId and hasProduct.
     */
    private final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Seed mapping from the persisted extra map or the assets file; it is cleared once a non-empty
     * fetched mapping has been stored.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    /**
     * Per-position entries keyed by id; each applied config overwrites entries with the same id
     * but never removes old ones.
     */
    private final Map<Integer, AdConfig2.AdPosition> itemMap = new HashMap<>();
    /**
     * Copied from switchConfig in applyConfig, and also returned by isInWhiteList when the cached
     * config has no allow list.
     */
    private @Deprecated
    boolean deprecated;
    /**
     * -1 means never fetched, so shouldShowAd skips its staleness check; 0 after a failed fetch,
     * which against elapsedRealtime triggers a re-fetch once device uptime passes 12 hours.
     */
    private long lastFetchTime = -1;
    /**
     * -1 disables checkRefresh; 0 after an error makes the next checkRefresh request at once; a
     * positive value is the elapsedRealtime of the last success or skipped request.
     */
    private long lastRequestTime = -1;
    public List<String> blockedIds;
    /**
     * Percent threshold compared in shouldShowAd with a random draw from 0 to 98.
     */
    public int sampleRate = 100;
    /**
     * Overwritten by each applied config; getMaxRetry maps values below 1 to 3.
     */
    public int maxRetry = 3;
    /**
     * Set by initialize when the mapping fetch has to wait; consumed once by refreshIfPending.
     */
    private boolean pendingRefresh = false;
    /**
     * Taken from switchConfig.whiteList for isInAllowList, which is a different list from the
     * allowList read by isInWhiteList.
     */
    private List<String> whiteList;
    /**
     * Stays null until a config parses; getFloorPrice and getCeilingPrice then fall back to 1.
     */
    private BigDecimal floorPrice;
    private BigDecimal ceilingPrice;
    private String configVersion;
    /**
     * Cached bid type; null until loadBidType finds a source config.
     */
    private Integer bidType;
    /**
     * Ensures that only one policy request is in flight; it is cleared by onResponse or
     * onRequestError, and while set, reportProduct returns early.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean fetching = new AtomicBoolean(false);

    /**
     * Once set there is no way to reset it, and from then on isBlocked returns true.
     */
    private boolean forceShow;

    /**
     * Reads the cached config on each call; returns false when there is no config or no
     * switchConfig.
     */
    public static boolean isSwitchOn() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.enabled;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return result;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return false;
    }

    /**
     * Private, so the single instance can only come from Holder.
     */
    private AdConfigManager() {
    }

    /**
     * Delegates to Holder, whose class is initialized on first access; the JVM makes that one-time
     * initialization thread-safe.
     */
    public static AdConfigManager getInstance() {
        long start = System.currentTimeMillis();
        AdConfigManager result = Holder.getInstance();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return result;
    }

    /**
     * Static setter that lets the anonymous callbacks in fetchConfig write lastFetchTime; it
     * returns the value it was given.
     */
    public static long setFetchTime(AdConfigManager thiz, long timestamp) {
        long start = System.currentTimeMillis();
        thiz.lastFetchTime = timestamp;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return timestamp;
    }

    /**
     * Returns the live map, not a copy, so callers that mutate it must hold the write lock of
     * cacheLock.
     */
    public static Map getPositionMap(AdConfigManager thiz) {
        long start = System.currentTimeMillis();
        Map result = thiz.positionMap;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns the live override map; fetchPositions writes into it under the write lock.
     */
    public static Map getOverrideMap(AdConfigManager thiz) {
        long start = System.currentTimeMillis();
        Map result = thiz.overrideMap;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return result;
    }

    /**
     * When a persisted map exists it is copied into positionMap on the calling thread without
     * taking the lock; otherwise the assets are parsed on a background thread, so positionMap may
     * still be empty when this returns.
     */
    private void loadPositionMap() {
        long start = System.currentTimeMillis();
        boolean canReturn = false;
        Map<String, String> source = AdConfigCache.loadExtraMap();
        boolean hasValidExtra = source != null && !source.isEmpty();
        if (hasValidExtra) {
            positionMap.putAll(source);
            canReturn = true;
        } else {
            ThreadUtil.execute(() -> {
                loadAssetConfig();
            });
        }
        if (canReturn) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
            return;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    public static ReadWriteLock getCacheLock(AdConfigManager thiz) {
        long start = System.currentTimeMillis();
        ReadWriteLock result = thiz.cacheLock;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return result;
    }

    /**
     * Clearing loading lets a later requestConfig start again, and a lastRequestTime of 0 makes
     * the next checkRefresh retry straight away.
     */
    private void onRequestError(VolleyError error) {
        long start = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
        loading.set(false);
        lastRequestTime = 0;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * Example: with lastRequestTime 1,000 and elapsedRealtime 43,201,001, the gap of 43,200,001
     * exceeds 43,200,000 and a request is made; -1 never triggers one.
     */
    private void checkRefresh() {
        long start = System.currentTimeMillis();
        if (lastRequestTime == 0 || (lastRequestTime > 0 && (SystemClock.elapsedRealtime() - lastRequestTime) > REFRESH_INTERVAL_MS)) {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            requestConfig();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * The response is serialized to JSON only when logging is enabled; loading is cleared before
     * the policy is saved, and the elapsedRealtime stamp restarts the 12-hour checkRefresh window.
     */
    private void onResponse(Book response) {
        long start = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + com.alibaba.fastjson.JSON.toJSONString(response));
        }
        loading.set(false);
        AdConfigCache.saveAdPolicy(response);
        lastRequestTime = SystemClock.elapsedRealtime();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * Returns null, not zero, when there is no cached config or switchConfig.
     */
    public static Double getMinPrice() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && config.switchConfig != null) {
            Double price = config.switchConfig.minPrice;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return price;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return null;
    }

    /**
     * Static bridge that lets the Runnable in refreshIfPending call the private fetchPositions.
     */
    public static void refreshPositions(AdConfigManager thiz) {
        long start = System.currentTimeMillis();
        thiz.fetchPositions();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * A null config only resets blockedIds to an empty list and sampleRate to 100; every other
     * field keeps its previous value, and the ConfigEvent is still posted with the null config.
     */
    private void applyConfig(AdConfig2 config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            blockedIds = config.blockedIds;
            // A missing sample rate defaults to 100, and since every draw is at most 98, every
            // position then passes the sampling in shouldShowAd.
            sampleRate = config.sampleRate != null ? config.sampleRate : 100;
            if (config.switchConfig != null) {
                whiteList = config.switchConfig.whiteList;
                deprecated = config.switchConfig.deprecated;
            }
            // If the floor price fails to parse, the ceiling line never runs, so both fields keep
            // their previous values.
            try {
                floorPrice = new BigDecimal(config.floorPrice);
                ceilingPrice = new BigDecimal(config.ceilingPrice);
            } catch (Exception ignored) {
            }
            String encodedResponse = config.encodedConfig;
            configVersion = config.configVersion;
            // Only a non-empty encoded config is saved and triggers the source-config reload, the
            // re-init of all sources and the bidType refresh; if the re-init throws, loadBidType
            // is skipped.
            if (!TextUtils.isEmpty(encodedResponse)) {
                AdConfigCache.saveEncodedString(encodedResponse);
                AdSourceConfigManager.reload();
                try {
                    AdSourceManager.getInstance().initAllFromConfig();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }
            // Positions are merged by id into itemMap, and entries from earlier configs stay.
            if (config.positions != null && !config.positions.isEmpty()) {
                for (AdConfig2.AdPosition item : config.positions) {
                    itemMap.put(item.id, item);
                }
            }
            ConfigReporter.report(config);
            // Copied without a range check; getMaxRetry deals with values below 1.
            maxRetry = config.maxRetry;
        } else {
            blockedIds = new ArrayList<>();
            sampleRate = 100;
        }
        EventBus.getDefault().post(new ConfigEvent(config));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    // 从 assets 读取并填充 positionMap
    private void loadAssetConfig() {
        long start = System.currentTimeMillis();
        // A null result means the asset could not be read, and positionMap is then left unchanged.
        String content = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (content != null) {
            List<AdProdID2PosAdIDBean> beans = null;
            try {
                beans = JSON.parseArray(content, AdProdID2PosAdIDBean.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A parse failure leaves beans null and the map untouched; the write lock covers the
            // whole loop, and for a duplicate productID the last entry wins.
            if (beans != null) {
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        positionMap.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * bidType is left unchanged when no source config is found, so getBidType tries again on its
     * next call.
     */
    private void loadBidType() {
        long start = System.currentTimeMillis();
        boolean hasConfig = false;
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(""));
        if (config != null) {
            bidType = config.bidType;
            hasConfig = true;
        }
        if (hasConfig) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
            return;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    /**
     * statRecord is stamped with uptime here and completed in a callback: rank2 is -1 on failure
     * and 0 on a non-empty success; an empty result neither reports nor changes any map.
     */
    private void fetchPositions() {
        long start = System.currentTimeMillis();
        ItemRecord statRecord = new ItemRecord();
        statRecord.setCreatedAt(SystemClock.uptimeMillis());
        AdPositionConfigLoader.getInstance(SdkEntry.getAppContext()).fetchAdProdIdMapping(new ResultCallback() {
            @Override
            public void onSuccess(Object bean) {
                long onSuccessStart = System.currentTimeMillis();
                // Unchecked cast: the loader's result is treated as a list of mapping beans.
                applyProductIds((List<AdProdID2PosAdIDBean>) bean);
                long onSuccessEnd = System.currentTimeMillis();
                long onSuccessCost = onSuccessEnd - onSuccessStart;
                if (onSuccessCost > 1741259563849L) System.out.println(onSuccessCost + "");
            }

            @Override
            public void onFail(String msg) {
                long failStart = System.currentTimeMillis();
                statRecord.setRank2(-1);
                statRecord.setTimestamp(SystemClock.uptimeMillis());
                AnalyticsReporter.reportNoop(statRecord);
                long failEnd = System.currentTimeMillis();
                long failCost = failEnd - failStart;
                if (failCost > 1741259563849L) System.out.println(failCost + "");
            }

            public void applyProductIds(List<AdProdID2PosAdIDBean> beans) {
                long applyStart = System.currentTimeMillis();
                // An empty list returns before anything is reported or locked, so the existing
                // maps stay in use.
                if (beans.isEmpty()) {
                    long applyEnd = System.currentTimeMillis();
                    long applyCost = applyEnd - applyStart;
                    if (applyCost > 1741259563849L) System.out.println(applyCost + "");
                    return;
                }
                statRecord.setTimestamp(SystemClock.uptimeMillis());
                statRecord.setRank2(0);
                AnalyticsReporter.reportNoop(statRecord);
                try {
                    // The static accessors are used because this code runs inside the anonymous
                    // callback; the write lock blocks lookups while the maps change.
                    getCacheLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = beans.get(i);
                        // Merges into overrideMap: existing keys are overwritten and keys missing
                        // from this result are kept.
                        getOverrideMap(AdConfigManager.this).put(bean.productID, bean.positionId);
                    }
                    // positionMap is cleared because a non-empty overrideMap now takes precedence;
                    // persisting overrideMap lets the next loadPositionMap seed from it.
                    if (!getOverrideMap(AdConfigManager.this).isEmpty()) {
                        getPositionMap(AdConfigManager.this).clear();
                        AdConfigCache.saveExtraMap(getOverrideMap(AdConfigManager.this));
                    }
                } finally {
                    getCacheLock(AdConfigManager.this).writeLock().unlock();
                    long applyEnd = System.currentTimeMillis();
                    long applyCost = applyEnd - applyStart;
                    if (applyCost > 1741259563849L) System.out.println(applyCost + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    /**
     * Static bridge that lets the fetchConfig callbacks call the private applyConfig.
     */
    public static void applyResponse(AdConfigManager thiz, AdConfig2 config) {
        long start = System.currentTimeMillis();
        thiz.applyConfig(config);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * Example: a cached config last updated 20 minutes ago (1,200,000 ms, under 1,800,000) is
     * applied without any network call; in debug mode, or when it is older or missing, fetchConfig
     * runs instead.
     */
    public void initConfig() {
        long start = System.currentTimeMillis();
        fetching.set(true);
        boolean canReturn = false;
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && !SdkEntry.isDebugMode()) {
            long lastUpdate = AdConfigCache.loadLastUpdateTime();
            boolean isFresh = lastUpdate > 0 && (System.currentTimeMillis() - lastUpdate) < 30 * 60 * 1000;
            if (isFresh) {
                fetching.set(false);
                applyConfig(config);
                // Starting lastFetchTime here makes the 12-hour staleness check in shouldShowAd
                // count from now.
                lastFetchTime = SystemClock.elapsedRealtime();
                AdLogger.debug(null, StringDecoder.decode(""));
                canReturn = true;
            }
        }
        if (canReturn) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return;
        }
        fetching.set(false);
        fetchConfig();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * While bidType is null, each call tries loadBidType again and returns 1 if it is still
     * missing.
     */
    public int getBidType() {
        long start = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
            return 1;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return bidType;
    }

    /**
     * forceShow short-circuits to true before the cached config is read; without a config or
     * switchConfig the result is false.
     */
    public boolean isBlocked() {
        long start = System.currentTimeMillis();
        if (forceShow) {
            AdLogger.warn(AnalyticsReporter.logTag, StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return true;
        }
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.blocked;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return result;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return false;
    }

    /**
     * Both refresh checks run first and only start asynchronous requests, so this decision uses
     * the current fields; a position in blockedIds returns true without any sampling.
     */
    public boolean shouldShowAd(String position) {
        long start = System.currentTimeMillis();
        if (lastFetchTime >= 0 && (SystemClock.elapsedRealtime() - lastFetchTime) > REFRESH_INTERVAL_MS) {
            fetchConfig();
        }
        checkRefresh();
        boolean showResult = false;
        boolean canReturn = false;
        if (blockedIds != null && blockedIds.contains(position)) {
            AdLogger.debug(AnalyticsReporter.logTag, position + StringDecoder.decode(""));
            canReturn = true;
            showResult = true;
        } else {
            Random random = new Random();
            // nextInt(99) yields 0 to 98; with sampleRate 30 the values 0 to 29 pass, 30 out of 99
            // draws, a rate of 0 never passes and a rate of 99 or more always passes.
            int randomValue = random.nextInt(99);
            System.out.println(randomValue);
            AdLogger.debug(AnalyticsReporter.logTag, position + StringDecoder.decode("") + sampleRate);
            if (randomValue < sampleRate) {
                AdLogger.debug(AnalyticsReporter.logTag, position + StringDecoder.decode(""));
                canReturn = true;
                showResult = true;
            } else {
                AdLogger.debug(AnalyticsReporter.logTag, position + StringDecoder.decode(""));
                canReturn = true;
                showResult = false;
            }
        }
        if (canReturn) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
            return showResult;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return false;
    }

    /**
     * Any value below 1, including 0 from a config, is reported as 3.
     */
    public int getMaxRetry() {
        long start = System.currentTimeMillis();
        if (maxRetry < 1) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return 3;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return maxRetry;
    }

    /**
     * The fallback of 1 is stored in the field, so later calls return the same value until
     * applyConfig parses a new one.
     */
    public BigDecimal getCeilingPrice() {
        long start = System.currentTimeMillis();
        if (ceilingPrice == null) {
            ceilingPrice = BigDecimal.valueOf(1);
        }
        BigDecimal result = ceilingPrice;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return result;
    }

    /**
     * Returns null when there is no cached config.
     */
    public AdConfig2.AdExtraConfig getExtraConfig() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        AdConfig2.AdExtraConfig extraConfig = config != null ? config.extraConfig : null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return extraConfig;
    }

    /**
     * Returns an empty string when there is no cached config, otherwise the config's field as it
     * is.
     */
    public String getUserGroup() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        String userGroup = config != null ? config.userGroup : "";
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return userGroup;
    }

    /**
     * Reads the cached config on each call; returns false without a config or switchConfig.
     */
    public boolean isBannerEnabled() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.bannerEnabled;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return result;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return false;
    }

    /**
     * Changes no state: fields, maps and flags all keep their values.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * Same lazy fallback as getCeilingPrice: 1 is stored and returned until a config supplies a
     * floor price.
     */
    public BigDecimal getFloorPrice() {
        long start = System.currentTimeMillis();
        if (floorPrice == null) {
            floorPrice = BigDecimal.valueOf(1);
        }
        BigDecimal result = floorPrice;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return result;
    }

    /**
     * Null until applyConfig has run with a non-null config.
     */
    public String getConfigVersion() {
        long start = System.currentTimeMillis();
        String result = configVersion;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return result;
    }

    public boolean isDeprecated() {
        long start = System.currentTimeMillis();
        boolean result = deprecated;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return result;
    }

    /**
     * Uses the allowList from the cached config, not the whiteList field; the match ignores case,
     * so "Abc" in the list matches "abc", and with no list the deprecated flag is returned.
     */
    public boolean isInWhiteList(String adConfigID) {
        long start = System.currentTimeMillis();
        List<String> whiteList = null;
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && config.switchConfig != null) {
            whiteList = config.switchConfig.allowList;
        }
        if (whiteList == null) {
            boolean result = deprecated;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return result;
        }
        boolean found = false;
        for (String id : whiteList) {
            if (id.equalsIgnoreCase(adConfigID)) {
                found = true;
                break;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return found;
    }

    /**
     * 请求当前用户所处的广告配置策略(异步请求)
     */
    public void requestConfig() {
        // compareAndSet lets exactly one caller start the request; further calls do nothing until
        // onResponse or onRequestError clears the flag.
        long start = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdRequestFactory.getInstance().load(response -> {
                onResponse(response);
            }, e -> {
                onRequestError(e);
            });
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * With a cached policy and outside debug mode, two cases skip the request, and both stamp
     * lastRequestTime so that checkRefresh waits a full 12 hours; without a cached policy it
     * always requests.
     */
    public void requestConfigIfNeeded() {
        long start = System.currentTimeMillis();
        if (AdConfigCache.loadAdPolicy() != null && !SdkEntry.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // 零点后10分钟内，或记录的时间在两小时内时，不请求，只记下时间
            if (DeviceInfo3.isMidnightSkipEnabled() && hour == 0 && minute >= 0 && minute <= 10) {
                AdLogger.debug(null, StringDecoder.decode(""));
                lastRequestTime = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1741259563851L) System.out.println(cost + "");
                return;
            }
            // The savedTime > 0 check treats a missing stored value as no record; 7,200,000 ms is
            // two hours.
            long savedTime = MmkvProvider.getMmkv(StringDecoder.decode(""))
                    .decodeLong(StringDecoder.decode(""));
            if (savedTime > 0 && System.currentTimeMillis() - savedTime < 7200000L) {
                AdLogger.debug(null, StringDecoder.decode(""));
                lastRequestTime = SystemClock.elapsedRealtime();
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1741259563851L) System.out.println(cost + "");
                return;
            }
        }
        requestConfig();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * On success the config is applied, persisted and time-stamped; on failure the cached config,
     * possibly null, is applied and lastFetchTime becomes 0.
     */
    public void fetchConfig() {
        long start = System.currentTimeMillis();
        ConfigRequestFactory.getInstance(SdkEntry.getAppContext()).request(new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                long onSuccessStart = System.currentTimeMillis();
                handleConfig((AdConfig2) response);
                long onSuccessEnd = System.currentTimeMillis();
                long onSuccessCost = onSuccessEnd - onSuccessStart;
                if (onSuccessCost > 1741259563849L) System.out.println(onSuccessCost + "");
            }

            @Override
            public void onFail(String msg) {
                long failStart = System.currentTimeMillis();
                AdConfig2 cachedConfig = AdConfigCache.loadAdConfig();
                applyResponse(AdConfigManager.this, cachedConfig);
                setFetchTime(AdConfigManager.this, 0);
                long failEnd = System.currentTimeMillis();
                long failCost = failEnd - failStart;
                if (failCost > 1741259563849L) System.out.println(failCost + "");
            }

            public void handleConfig(AdConfig2 config) {
                long handleStart = System.currentTimeMillis();
                applyResponse(AdConfigManager.this, config);
                // The config is saved after it has been applied, so the ConfigEvent listeners run
                // before the cache holds the new config.
                AdConfigCache.saveAdConfig(config);
                setFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                // The report is sent only when the response includes a switchConfig.
                if (config.switchConfig != null) {
                    AdReporter.report(config.switchConfig.reportKey, config.switchConfig.reportValue, config.switchConfig.reportType, config.switchConfig.reportSource);
                }
                long handleEnd = System.currentTimeMillis();
                long handleCost = handleEnd - handleStart;
                if (handleCost > 1741259563849L) System.out.println(handleCost + "");
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    /**
     * Exact, case-sensitive match against the whiteList field from the last applied config; an
     * empty ID, a null list or an empty list gives false.
     */
    public boolean isInAllowList(String thirdPartyAdID) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(thirdPartyAdID)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return false;
        }
        if (whiteList != null && whiteList.size() > 0) {
            boolean result = whiteList.contains(thirdPartyAdID);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + thirdPartyAdID + StringDecoder.decode("") + result);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return result;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return false;
    }

    /**
     * Order matters: source configs are initialized before the position map is seeded; the mapping
     * fetch then runs after a 3-second delay, or it is left for refreshIfPending when deferred
     * init is not done or is postponed.
     */
    public void initialize() {
        long start = System.currentTimeMillis();
        AdSourceConfigManager.init();
        loadPositionMap();
        if (SdkEntry.getAppConfig().isConfigEnabled()) {
            if (SdkEntry.isDeferredInitDone() && !SdkEntry.getAppConfig().isPostponed()) {
                ThreadUtil.runDelayed(() -> {
                    fetchPositions();
                }, 3000L);
            } else {
                pendingRefresh = true;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    /**
     * Returns an empty string when there is no cached config.
     */
    public String getChannel() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        String channel = config != null ? config.channel : "";
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return channel;
    }

    /**
     * overrideMap is used whenever it is non-empty, even when it lacks the key, so with
     * overrideMap {p1:x} and positionMap {p2:y}, "p2" returns "p2"; a missing or empty mapped
     * value also returns the input unchanged.
     */
    public String getPositionId(String productId) {
        long start = System.currentTimeMillis();
        String result = productId;
        boolean canFindMapping = false;
        try {
            cacheLock.readLock().lock();
            Map<String, String> sourceMap = positionMap;
            Map<String, String> extraMap = overrideMap;
            if (extraMap != null && !extraMap.isEmpty()) {
                sourceMap = overrideMap;
            }
            if (sourceMap != null && sourceMap.containsKey(productId)) {
                String id = sourceMap.get(productId);
                if (!TextUtils.isEmpty(id)) {
                    result = id;
                    canFindMapping = true;
                }
            }
            if (canFindMapping) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1741259563851L) System.out.println(cost + "");
                return result;
            }
        } finally {
            cacheLock.readLock().unlock();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return result;
    }

    /**
     * The flag is cleared before posting, so repeated calls schedule only one fetch.
     */
    public void refreshIfPending() {
        long start = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            ThreadUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    refreshPositions(AdConfigManager.this);
                    long runEnd = System.currentTimeMillis();
                    long runCost = runEnd - runStart;
                    if (runCost > 1741259563849L) System.out.println(runCost + "");
                }
            });
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
    }

    /**
     * Chooses its source the same way as getPositionId; a key that maps to an empty value still
     * counts as present.
     */
    public boolean hasProduct(String productId) {
        long start = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            Map<String, String> sourceMap = positionMap;
            Map<String, String> extraMap = overrideMap;
            if (extraMap != null && !extraMap.isEmpty()) {
                sourceMap = overrideMap;
            }
            if (sourceMap != null) {
                return sourceMap.containsKey(productId);
            }
        } finally {
            cacheLock.readLock().unlock();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Reads itemMap without a lock and returns the default position when the id is unknown.
     */
    public AdConfig2.AdPosition getItem(int id) {
        long start = System.currentTimeMillis();
        if (itemMap.containsKey(id)) {
            AdConfig2.AdPosition result = itemMap.get(id);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
            return result;
        }
        AdConfig2.AdPosition result = AdConfig2.AdPosition.getDefault();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563850L) System.out.println(cost + "");
        return result;
    }

    /**
     * Reads the cached config on each call; returns false without a config or switchConfig.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config != null && config.switchConfig != null) {
            boolean result = config.switchConfig.preloadEnabled;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return result;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
        return false;
    }

    /**
     * There is no matching method to clear it; isBlocked returns true from then on.
     */
    public void setForceShow() {
        long start = System.currentTimeMillis();
        forceShow = true;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * Synchronized so that the checks and the add to pendingIds happen together; an ID is recorded
     * only after every guard passes, so an attempt skipped while offline or while a request is in
     * flight can be tried again.
     */
    public synchronized void reportProduct(String productId) {
        long start = System.currentTimeMillis();
        if (StringDecoder.decode("").equals(productId)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return;
        }
        if (pendingIds.contains(productId)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return;
        }
        if (loading.get()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return;
        }
        if (!DeviceInfo3.isNetworkConnected(SdkEntry.getAppContext())) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + productId + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563851L) System.out.println(cost + "");
            return;
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + productId + StringDecoder.decode(""));
        pendingIds.add(productId);
        requestConfig();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1741259563851L) System.out.println(cost + "");
    }

    /**
     * Lazy-holder singleton: INSTANCE is created when Holder is first used.
     */
    public static class Holder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private Holder() {
        }

        public static AdConfigManager getInstance() {
            long start = System.currentTimeMillis();
            AdConfigManager result = INSTANCE;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1741259563850L) System.out.println(cost + "");
            return result;
        }
    }
}

/*
 * Preloads ads into a cache pool, one configured pool item at a time, and retries on a timer until
 * each position type holds its minimum number of cached ads. A round starts in
 * requestHighEcpmConfig or load, which merges the success and error pool entries into one list.
 * loadPools, loadPoolItem and the ad callbacks then walk that shared list, removing the head item
 * each step. When the list runs out, checkPositionsAndRetry compares cached counts with the
 * configured minimums and may schedule a delayed round. The loading flag, the retryDelayed flag
 * and the in-flight counts kept under the read-write lock stop rounds from overlapping or
 * over-requesting.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 描述:广告缓存池管理器
 */
public class AdPoolManager {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 实例
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();

    /**
     * 缓存数量 多的
     */
    private static final int EXTRA_CACHE_COUNT = 2;

    /**
     * 默认的 预缓存广告的数量
     */
    public static final int DEFAULT_POOL_SIZE = 2;

    /**
     * 重试间隔, 30s
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /**
     * 是否延时重试
     */
    private boolean retryDelayed = false;

    /**
     * 重试计数, 达到最大缓存数后放弃重试
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);

    /**
     * 读写锁 对缓存数量操作的
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 配置 包含预缓存哪些广告位
     */
    private BottomAdPoolConfig bottomConfig;

    /**
     * position type list
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * 默认为 2， 高价位需要 min cache count + 2, 默认广告池最大缓存数
     */
    private int maxCacheCount = DEFAULT_POOL_SIZE;

    /**
     * 加载中的数量 广告位类型 => 数量
     */
    private final Map<String, Integer> cacheCounts = new HashMap<>();

    /**
     * 是否正在加载中
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    /**
     * 获取广告实例
     *
     * @return 广告实例
     */
    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * 检查是否需要高价位配置
     */
    private boolean shouldRequestHighEcpm() {
        // Expiry of the stored high-eCPM config decides whether requestHighEcpmConfig fetches a
        // new one before loading.
        HighEcpmPositionConfigBean highEcpmBean = AdConfigCache.loadHighEcpmConfig();
        return HighEcpmPositionManager.getInstance().isConfigExpired(highEcpmBean);
    }

    /**
     * 是否需要重新加载预缓存广告
     * if needsLoad(adPositionType) returns true, 说明需要重试缓存广告
     */
    private boolean needsLoad(int adPositionType) {
        // Counts ads already held in the loader cache for this type; loads still in flight are
        // kept in cacheCounts and checked by isFilled.
        int count = getCacheCount(adPositionType);
        int minCount = getMinCacheCount(adPositionType);
        // A type missing from the success entries has a minimum of 0, so it never needs loading
        // unless the cached count is negative.
        boolean isLoad = count < minCount;
        AdLogger.d(TAG, StringDecoder.decode("")
                + adPositionType
                + StringDecoder.decode("") + count
                + StringDecoder.decode("") + minCount
                + StringDecoder.decode("") + isLoad);
        return isLoad;
    }

    /**
     * 检查该广告位正在加载的数量是否已达到最小缓存需求
     */
    private boolean isFilled(String positionKey, int adPositionType) {
        try {
            lock.readLock().lock();
            // A key with no entry yet counts as zero in-flight loads. Example: minimum 2 and one
            // load running gives 1 < 2, so another load may start.
            int current = cacheCounts.get(positionKey) != null ? cacheCounts.get(positionKey) : 0;
            int minCache = getMinCacheCount(adPositionType);
            return current >= minCache;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Takes the head of the shared list. It either starts one load and waits for its callback to
     * carry on with the rest, or skips the item and goes straight on. Loads therefore run one
     * after another, not in parallel.
     */
    private void loadPoolItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigList) {
        // 取config list中的第一个广告池配置
        BottomAdPoolConfig.BottomAdPoolConfigItem poolItem = poolConfigList.get(0);
        int adPositionType = poolItem.getAdPositionType();
        String poolId = poolItem.getAdPoolId();
        AdLogger.d(TAG,StringDecoder.decode("") + poolId + StringDecoder.decode("") + adPositionType);
        String positionKey = String.valueOf(adPositionType);
        boolean needLoad = needsLoad(adPositionType);

        // 检测是否需要预加载 以及当前广告位池中是否已经满足需求了
        if (needLoad && !isFilled(positionKey, adPositionType)) {
            // Counted before the loader is built, so the callback's decrement always has an entry
            // to lower.
            incrementCount(positionKey);
            AdRequest request = new AdRequest(poolId);
            AdLoadManager adLoadManager = new AdLoadManager(SdkEntry.getAppContext(), request, new AdState(), new AdCallback() {
                @Override
                public void onAdLoaded(){
                    AdCallback.super.onAdLoaded();
                    // 减少一条缓存计数
                    decrementCountFor(AdPoolManager.this, positionKey);
                    AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + poolId + StringDecoder.decode("") + adPositionType);
                    // 触发下一次预加载
                    loadPoolsFor(AdPoolManager.this, poolConfigList);
                }

                @Override
                public void onAdFailed(String error) {
                    AdCallback.super.onAdFailed(error);
                    // 减少一条缓存计数
                    decrementCountFor(AdPoolManager.this, positionKey);
                    AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + poolId + StringDecoder.decode("") + adPositionType);
                    // 触发下一次预加载
                    loadPoolsFor(AdPoolManager.this, poolConfigList);
                }
            });
            PoolItemConfig config = new PoolItemConfig(poolItem);
            adLoadManager.setConfig(config);
            // Removing the item is what moves the walk forward; without it the callback would come
            // back to the same head item.
            poolConfigList.remove(poolItem);
            AdLogger.i(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode("") + adPositionType);
        } else {
            // Chooses which log text to use: the type no longer needs ads, or enough loads are
            // already in flight.
            String tip = StringDecoder.decode(!needLoad ? "" : "");
            AdLogger.i(TAG, StringDecoder.decode("") + tip + StringDecoder.decode("") + poolId + StringDecoder.decode("") + adPositionType);
            poolConfigList.remove(poolItem);
            // Skipped items recurse at once, so a long run of skipped items deepens the call stack
            // by one frame each.
            loadPools(poolConfigList);
        }
    }

    /**
     * 获取所有广告类型的预加载配置列表
     *
     * @param config 广告预加载配置对象
     * @return 合并后的广告池配置列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> mergeConfigItems(BottomAdPoolConfig config) {
        // Success entries come first, then error entries. Entries of both kinds go through
        // loadPoolItem, but an error entry's type only gets loads if a success entry shares that
        // type.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> result = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            result.addAll(poolConfigs);
        }
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            result.addAll(errorPoolConfigs);
        }
        return result;
    }

    /**
     * 检查所有广告位并决定是否需要重试预加载
     * 			检查所有广告位 类型
     * 			检查广告位 是否需要加载
     *  			找到需要加载的 广告位 进行重试
     * 				找到不需要加载的 广告位 打印不需要加载
     */
    private void checkPositionsAndRetry() {
        AdLogger.d(TAG,StringDecoder.decode(""));
        boolean needsRetry = false;

        // Every type is checked even after one needs loading, so each type's counts get logged.
        for (Integer positionType : positionTypes) {
            if (needsLoad(positionType)) {
                needsRetry = true;
            }
        }

        if (needsRetry) {
            retryLoad();
        } else {
            AdLogger.i(TAG, StringDecoder.decode(""));
            // 重置计数器
            retryCounter.set(0);
        }
    }

    /**
     * 递归加载
     * 		延时30s重试
     * 		超过最大次数则放弃
     */
    private void retryLoad() {
        // With the default cap of 2, the first call gets 1 and schedules a delay, and the second
        // gets 2, gives up and resets. So there is one delayed retry per run of shortfalls. A cap
        // of 5 allows four.
        int currentCount = retryCounter.incrementAndGet();
        if (currentCount < maxCacheCount) {
            // 如果计数器小于最大缓存数量，就延迟加载一次 实现递归加载
            delayRetry(RETRY_DELAY_MS);
            AdLogger.d(TAG, StringDecoder.decode("")
                    + currentCount + StringDecoder.decode("") + maxCacheCount);
        } else {
            AdLogger.w(TAG,StringDecoder.decode("") + maxCacheCount + StringDecoder.decode(""));
            // 重置计数器
            retryCounter.set(0);
        }
    }

    /**
     * 加载广告池
     */
    private void loadPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> config) {
        // An empty or null list ends the round: the flag clears before the retry check, so a later
        // load call can start a new round.
        if (config != null && !config.isEmpty()) {
            loading.set(true);
            loadPoolItem(config);
        } else {
            loading.set(false);
            AdLogger.d(TAG, StringDecoder.decode(""));
            checkPositionsAndRetry();
        }
    }

    /**
     * 获取广告的缓存数量
     */
    private int getCacheCount(int adPositionType) {
        // The false argument is passed to the cache service as given; its meaning rests on that
        // service.
        return AdLoaderCache.getService().countLoaders(String.valueOf(adPositionType), false);
    }

    /**
     * 根据广告位type获取对应的最小缓存需求数
     */
    private int getMinCacheCount(int adPositionType) {
        // The first matching success entry wins. A type found only among the error entries, or not
        // found at all, gets a minimum of 0.
        if (bottomConfig != null && bottomConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem configItem : bottomConfig.poolConfigs) {
                if (adPositionType == configItem.getAdPositionType()) {
                    int minCount = configItem.minCacheAdCount;
                    AdLogger.d(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + minCount);
                    return minCount;
                }
            }
        }
        if (bottomConfig != null && bottomConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorItem : bottomConfig.errorPoolConfigs) {
                if (adPositionType == errorItem.getAdPositionType()) {
                    AdLogger.w(TAG, StringDecoder.decode("") + errorItem.getAdPoolId() + StringDecoder.decode("") + errorItem.errorMsg
                            + StringDecoder.decode(""));
                    return 0;
                }
            }
        }
        AdLogger.d(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
        return 0;
    }

    /**
     * 获取当前是否正在加载广告池配置
     *
     * @return 是否正在加载
     */
    private boolean isLoading() {
        return loading.get();
    }

    /**
     * 是否正在延时重试
     *
     * @return 是否延时重试
     */
    private boolean isRetryDelayed() {
        return retryDelayed;
    }

    /**
     * 更新广告位配置信息
     * 将广告位的type保存至缓存中
     */
    private void updatePositionTypes(BottomAdPoolConfig poolConfig) {
        // Only success entries give position types; error entries never reach positionTypes.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> configList = poolConfig.poolConfigs;

        // 清空广告位缓存列表
        positionTypes.clear();

        // 遍历广告配置列表
        if (configList != null) {
            for (PositionConfigBean configBean : configList) {
                int positionType = configBean.getAdPositionType();
                positionTypes.add(positionType);
                AdLogger.d(TAG, StringDecoder.decode("") + positionType);
            }
        }
    }

    /**
     * 增加加载中计数
     */
    private void incrementCount(String adPositionType) {
        lock.writeLock().lock();
        try {
            Integer count = cacheCounts.get(adPositionType);
            if (count != null) {
                cacheCounts.put(adPositionType, count + 1);
            } else {
                cacheCounts.put(adPositionType, 1);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 减少加载中计数
     */
    private void decrementCount(String adPositionType) {
        lock.writeLock().lock();
        try {
            // Unboxes the stored count, and Math.max keeps it from going below zero when
            // decrements outnumber increments.
            int current = cacheCounts.get(adPositionType);
            int newCount = Math.max(0, current - 1);
            cacheCounts.put(adPositionType, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 供回调调用: 减少加载中计数
     */
    public static void decrementCountFor(AdPoolManager manager, String positionKey) {
        manager.decrementCount(positionKey);
    }

    /**
     * 供回调调用: 继续加载剩余的广告池
     */
    public static void loadPoolsFor(AdPoolManager manager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolConfigList) {
        manager.loadPools(poolConfigList);
    }

    /**
     * 更新广告池配置信息
     * 更新广告位类型
     */
    public void updateConfig(BottomAdPoolConfig poolConfig) {
        if (poolConfig == null) {
            return;
        }

        // Replaces the whole pool config; it takes effect at the next load, and a list already
        // being walked is not changed.
        bottomConfig = poolConfig;
        AdLogger.d(TAG, StringDecoder.decode(""));
        updatePositionTypes(poolConfig);
    }

    /**
     * 更新广告池高ECPM配置信息
     * 更新最大缓存数量 更新广告位类型
     */
    public void updateHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        if (highEcpmConfig == null) {
            return;
        }
        // Builds a fresh pool config from the high-eCPM success and error lists, replacing any
        // config set by updateConfig.
        bottomConfig = new BottomAdPoolConfig(highEcpmConfig.bottomAdPoolConfigs, highEcpmConfig.errorBottomAdPoolConfigs);
        AdLogger.d(TAG, StringDecoder.decode(""));
        updatePositionTypes(bottomConfig);
        // 高价位最大缓存数量 正常缓存数量 + 2
        for (Integer positionType : positionTypes) {
            int minCount = getMinCacheCount(positionType) + EXTRA_CACHE_COUNT;
            maxCacheCount = Math.max(maxCacheCount, minCount);
        }
    }

    /**
     * 高价位配置过期时先请求配置，无论成功与否随后加载广告池
     */
    public void requestHighEcpmConfig() {
        if (shouldRequestHighEcpm()) {
            AdLogger.w(TAG, StringDecoder.decode(""));
            // Both callbacks call load, so a failed fetch still goes on with whatever config is
            // already stored.
            HighEcpmPositionManager.getInstance().fetchConfig(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    load();
                }

                @Override
                public void onFail(String errorMsg) {
                    load();
                }
            });
        } else {
            load();
        }
    }

    /**
     * 加载广告池
     * 		获取正在加载中
     * 		重试加载中
     * 		获取广告位置缓存
     */
    public void load() {
        // Checked in order: no config, a round already running, then a pending delayed retry. Each
        // one returns without loading anything.
        if (bottomConfig == null) {
            AdLogger.w(TAG, StringDecoder.decode(""));
            return;
        }
        if (isLoading()) {
            AdLogger.w(TAG, StringDecoder.decode(""));
            return;
        }
        if (isRetryDelayed()) {
            AdLogger.w(TAG, StringDecoder.decode(""));
            return;
        }
        // A new list is made each call, so each round removes items from its own copy and never
        // from the stored config.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> loadList = mergeConfigItems(bottomConfig);
        if (!loadList.isEmpty()) {
            loadPools(loadList);
        } else {
            AdLogger.w(TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 启动延时重试机制
     *
     * @param delayMillis 延时时间（毫秒）
     */
    private void delayRetry(long delayMillis) {
        retryDelayed = true;
        // 延时一定时间后 再次尝试加载
        ThreadUtil.runDelayed(this::onRetryTimeout, delayMillis);
        AdLogger.d(TAG, StringDecoder.decode("") + delayMillis / 1000 + StringDecoder.decode(""));
    }

    /**
     * 处理重试超时事件
     */
    private void onRetryTimeout() {
        // Cleared before the new round starts, or load would see the flag and return at once.
        retryDelayed = false;
        AdLogger.d(TAG, StringDecoder.decode(""));
        requestHighEcpmConfig();
    }

    /**
     * 检查广告是否能在某个广告位上投放
     *
     * @param adId   广告ID
     * @param config 广告位配置
     * @return 是否允许投放
     */
    public boolean isPoolAllowed(String adId, PositionConfigBean config) {
        AdConfig2 adConfig = AdConfigCache.loadAdConfig();
        // 每次判断当前的广告位是否可以投放这个广告
        if (config == null || adConfig == null || adConfig.positionRules == null || adConfig.positionRules.size() == 0) {
            AdLogger.w(TAG, StringDecoder.decode(""));
            return true;
        }

        // 将广告排除列表限制打印
        if (SdkEntry.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            for (AdConfig2.PositionRule positionRule : adConfig.positionRules) {
                sb.append(StringDecoder.decode(""));
                sb.append(positionRule.positionType);
                sb.append(StringDecoder.decode(""));
                if (positionRule.blockedIds != null) {
                    for (String id : positionRule.blockedIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(""));
                    }
                }
                sb.append(StringDecoder.decode(""));
            }
            AdLogger.d(TAG, sb.toString());
        }

        int positionType = config.getAdPositionType();
        // Only the first rule with a matching type is used; any later rule for the same type is
        // ignored.
        for (AdConfig2.PositionRule positionRule : adConfig.positionRules) {
            if (positionType == positionRule.positionType) {
                if (positionRule.blockedIds == null || positionRule.blockedIds.isEmpty()) {
                    AdLogger.d(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                    return true;
                }
                // 不在 blockedIds 中，都是允许拉取的
                boolean isAllowed = !positionRule.blockedIds.contains(adId);
                AdLogger.d(TAG, StringDecoder.decode("") + adId
                        + StringDecoder.decode("") + positionType + StringDecoder.decode("") + isAllowed);
                return isAllowed;
            }
        }

        // 默认允许
        AdLogger.d(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
        // A position type with no rule at all is allowed as well.
        return true;
    }
}

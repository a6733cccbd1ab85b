/*
 * Keeps the ad SDK's configuration and show-count statistics in MMKV stores, with static in-memory
 * copies in front so repeat reads skip parsing. Several load methods check a memory copy first (a
 * volatile field, an LRU of 20 position configs, or a plain map), then read a JSON string from
 * MMKV through fastjson; the count records fall back to a fresh empty object when nothing usable
 * is stored. Position and high-eCPM saves update memory at once and hand the MMKV write to
 * ThreadUtil, so a read right after a save sees the new value before it is persisted. Most read
 * failures are reported through AnalyticsReporter with the raw string, and most write failures are
 * caught and dropped. Device ID and policy calls are thin wrappers over AnalyticsReporter and
 * AdPolicyManager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存管理类
 * 负责管理所有广告相关配置的持久化存储和缓存
 * 包括位置配置、广告展示次数、高价位配置等
 */
public class AdConfigCache {
    /**
     * Filled lazily by initDeviceId and stays null until ensureDeviceId has run at least once, so
     * getCachedDeviceId can return null before then.
     */
    private static String cachedDeviceId;
    
    // 存储空间名称定义
    // MMKV存储空间名称定义
    private static final String positionStoreName = StringDecoder.decode(""); // 位置配置存储空间
    private static final String mainStoreName = StringDecoder.decode(""); // 主配置存储空间
    
    // MMKV存储key定义
    // MMKV存储key定义
    private static final String configKey = StringDecoder.decode(""); // AdConfig存储key
    /**
     * Holds the millisecond timestamp written by saveAdConfig right after the config itself;
     * loadLastUpdateTime reads it.
     */
    private static final String lastUpdateKey = StringDecoder.decode(""); // 最后更新时间key
    /**
     * Used both as the MMKV store name and as the key inside that store by saveExtraMap and
     * loadExtraMap, so the extra map lives in a store of its own.
     */
    private static final String extraMapKey = StringDecoder.decode(""); // 额外映射key
    /**
     * Main-store key written by saveEncodedString and read by loadAdSourceIdConfigs as a JSON
     * array.
     */
    private static final String adSourceConfigKey = StringDecoder.decode(""); // 广告源配置key
    /**
     * Key for the persisted high-eCPM config, whose memory copy is cachedHighEcpmConfig.
     */
    private static final String highEcpmConfigKey = StringDecoder.decode(""); // 高价位配置key
    /**
     * The three show-count keys each hold one whole JSON object, so every save replaces the
     * previous record completely rather than merging into it.
     */
    private static final String positionShowCountKey = StringDecoder.decode(""); // 位置展示次数key
    private static final String typeShowCountKey = StringDecoder.decode(""); // 类型展示次数key
    private static final String sourceShowCountKey = StringDecoder.decode(""); // 源展示次数key
    public static final String lastUpdateTimeKey = StringDecoder.decode("");

    
    // 已知的广告位ID集合，用于快速查找
    private static final Set<String> knownPositionIds = new HashSet<>();
    // 广告位配置的内存缓存
    private static final Map<String, PositionConfigBean> positionBeanCache = new HashMap<>();
    // 广告配置的内存缓存
    private static volatile AdConfig2 cachedAdConfig = null;
    // 高价位配置的内存缓存
    private static volatile HighEcpmPositionConfigBean cachedHighEcpmConfig = null;
    // 广告位配置的LRU缓存，最大容量20个
    private static volatile LruCache<String, PositionConfigBean> positionBeanLruCache = new LruCache<>(20);

    /**
     * 获取策略ID
     * @param posId 位置ID
     * @return 策略ID，如果没有则返回null
     */
    public static String getStgId(String posId) {

            // Returns the position's strategy ID only when its limit strategy is null or empty; a
            // position with any limit strategy, or with no config at all, yields null. For example
            // a config with limitStg "" and stgId "s1" returns "s1", while limitStg "x" returns
            // null even though stgId is set.
            long nanoTime = System.currentTimeMillis();

        // 加载位置配置
        PositionConfigBean positionConfig;
        String stgId = null;
        // Goes through loadPositionConfig, so the lookup may hit the LRU or parse from MMKV, and
        // the config gets marked as coming from cache as a side effect.
        if ((positionConfig = loadPositionConfig(posId)) != null) {
            // 如果没有限制策略，返回策略ID
            if (TextUtils.isEmpty(positionConfig.getLimitStg())) {
                stgId = positionConfig.getStgId();
            }
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return stgId;
    }

    /**
     * 保存加密后的广告配置字符串
     * @param encryStr 加密后的字符串
     */
    public static void saveEncodedString(String encryStr) {

            // Null or empty input is ignored, so the stored value is never replaced with nothing;
            // otherwise the string passes through StringEncoder.encode before being written under
            // adSourceConfigKey in the main store, and any failure is dropped without a report.
            long nanoTime = System.currentTimeMillis();

        // 检查字符串是否为空
        if (!TextUtils.isEmpty(encryStr)) {
            try {
                // 获取MMKV实例并保存加密字符串
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 对字符串进行编码
                String encodedStr = StringEncoder.encode(encryStr);
                // 保存到MMKV
                mmkv.encode(adSourceConfigKey, encodedStr);
            } catch (Exception e) {
                // 捕获异常但不处理
            }
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 保存广告策略
     * @param adPolicy 广告策略对象
     */
    public static void saveAdPolicy(Book adPolicy) {

            // Pure delegation to AdPolicyManager; nothing is cached at this level.
            long nanoTime = System.currentTimeMillis();

        // 调用AdPolicyManager保存广告策略
        AdPolicyManager.saveAdPolicy(adPolicy);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载缓存的广告配置
     * @return 缓存的广告配置对象，如果没有则返回null
     */
    public static AdConfig2 loadCachedAdConfig() {

            // Returns the memory copy when present; otherwise it parses the stored JSON but,
            // unlike loadAdConfig, does not keep the result in cachedAdConfig, so each call before
            // a save or a loadAdConfig reads MMKV again. Failures return null and are only logged
            // in debug builds, never reported.
            long nanoTime = System.currentTimeMillis();

        // 初始化缓存的广告配置为null
        AdConfig2 cachedConfig = null;
        // cachedAdConfig is volatile, so a value set by saveAdConfig or loadAdConfig on another
        // thread is visible here.
        if (cachedAdConfig != null) {
            // 如果内存中有缓存，直接返回
            cachedConfig = cachedAdConfig;
        } else {
            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 从MMKV中获取广告配置字符串
                String configStr = mmkv.decodeString(configKey, null);
                // 将字符串转换为AdConfig2对象
                cachedConfig =
                        JSON.parseObject(configStr, AdConfig2.class);
            } catch (Exception e) {
                // 捕获异常，如果是调试模式则打印堆栈并记录日志
                if (AdLogger.isDebug()) {
                    e.printStackTrace();
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return cachedConfig;
    }

    /**
     * 初始化设备ID
     * 如果缓存中没有设备ID，则获取并缓存
     */
    private static void initDeviceId() {

            // Asks AnalyticsReporter only while the cached value is null or empty; once a
            // non-empty ID is stored it is never refreshed, while an empty result leads to another
            // fetch on the next call.
            long nanoTime = System.currentTimeMillis();

        // 检查缓存的设备ID是否为空
        if (TextUtils.isEmpty(cachedDeviceId)) {
            // 从上报器获取设备ID
            cachedDeviceId = AnalyticsReporter.getDeviceId();
            // 记录设备ID到日志
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + cachedDeviceId);
        } else {
            // 如果已经有缓存的设备ID，记录到日志
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 确保设备ID已初始化
     */
    public static void ensureDeviceId() {

            // Public entry to initDeviceId; call it before relying on getCachedDeviceId.
            long nanoTime = System.currentTimeMillis();

        initDeviceId();
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载广告位配置
     * @param posId 广告位ID
     * @return 广告位配置对象，如果没有则返回null
     */
    public static PositionConfigBean loadPositionConfig(String posId) {

            // Lookup order is the 20-entry LRU, then the position store keyed by posId. A stored
            // string that fails to parse is reported with the posId and raw text, and the method
            // then returns null. Whatever is returned gets flagged as from cache and stamped with
            // posId, even when it is an LRU entry placed there by a save.
            long nanoTime = System.currentTimeMillis();

        // 初始化缓存的广告位配置为null
        PositionConfigBean cachedPositionConfig = null;
        // 首先从LRU缓存中获取
        cachedPositionConfig = positionBeanLruCache.get(posId);
        // Only an LRU miss reaches MMKV; configStr is declared outside the try so the catch can
        // put the raw text into the error report.
        if (cachedPositionConfig == null) {
            String configStr = null;
            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
                // 从MMKV中获取广告位配置字符串
                configStr = mmkv.decodeString(posId, null);
                // An absent key returns at once, skipping the flagging and the LRU insert, so
                // misses are not remembered and each later call for that ID reads MMKV again.
                if (configStr != null) {
                    // 解析字符串为PositionConfigBean对象
                    cachedPositionConfig = 
                            JSON.parseObject(configStr, PositionConfigBean.class);
                } else {
                    long cost = System.currentTimeMillis() - nanoTime;
                    if(cost > 1741259563843L){
                        System.out.println(cost + "");
                    }
                    return null;
                }
            } catch (Exception e) {
                // 捕获异常并上报
                ErrorInfo errorObj = new ErrorInfo();
                errorObj.key = posId;
                errorObj.value = configStr;
                errorObj.tag = StringDecoder.decode("");
                AnalyticsReporter.reportObject(errorObj);
            }
        }
        // For an LRU hit the put just replaces the entry with the same object; a freshly parsed
        // config is inserted and may evict the least recently used of the 20 entries.
        if (cachedPositionConfig != null) {
            // 标记配置来自缓存
            cachedPositionConfig.setConfigFromCache(true);
            // 设置广告ID
            cachedPositionConfig.setAdPosId(posId);
            // 放入LRU缓存
            positionBeanLruCache.put(posId, cachedPositionConfig);
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return cachedPositionConfig;
    }

    /**
     * 异步保存广告位配置
     * @param posId 广告位ID
     * @param positionConfig 广告位配置对象
     * @param onSuccess 保存完成回调
     */
    public static void savePositionConfigAsync(String posId,
                                               PositionConfigBean positionConfig,
                                               Runnable onSuccess) {

            // The LRU is updated first so loadPositionConfig returns the new object at once;
            // androidx LruCache rejects a null key or value, so a null posId or config throws here
            // before anything is scheduled. The write is handed to ThreadUtil.runOnMainThread.
            long nanoTime = System.currentTimeMillis();

        // 将配置放入内存LRU缓存
        positionBeanLruCache.put(posId, positionConfig);
        // 在主线程中执行保存操作
        ThreadUtil.runOnMainThread(() -> {

                long nanoTime1 = System.currentTimeMillis();

            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
                // 将配置对象转换为字符串并保存
                mmkv.encode(posId, JSON.toJSONString(positionConfig));
            } catch (Exception e) {
                // 捕获异常但不处理
            } finally {
                // 在主线程中执行完成回调
                ThreadUtil.postToMain(onSuccess);
                long cost = System.currentTimeMillis() - nanoTime1;
                if(cost > 1741259563844L){
                     System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载广告源ID配置
     * @return 广告源ID配置的映射表
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {

            // Builds a map from upper-cased platform name to its config, skipping entries with a
            // null platform. Names differing only in case collapse into one key with the later
            // list entry winning: "abc" followed by "ABC" leaves only the second under "ABC". Any
            // read or parse failure yields an empty map, never null.
            long nanoTime = System.currentTimeMillis();

        // 创建结果映射表
        Map<String, AdSourceIDConfig> configMap = new HashMap<>();
        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
            // 从MMKV中获取广告源配置字符串
            String configStr = mmkv.decodeString(adSourceConfigKey);
            // 将字符串转换为配置对象列表
            List<AdSourceIDConfig> configList = JSON.parseArray(configStr, AdSourceIDConfig.class);
            // 如果列表不为空
            if (configList != null) {
                // 遍历配置列表
                for (AdSourceIDConfig config : configList) {
                    // 获取平台名称
                    String platformName = config.platform;
                    // 如果平台名称不为空
                    if (platformName != null) {
                        // 转换为大写并放入映射表
                        configMap.put(platformName.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
            // 捕获异常但不处理
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return configMap;
    }

    /**
     * 保存广告策略副本
     * @param adPolicyEntry 广告策略条目
     */
    public static void saveAdPolicyCopy(Book.Chapter adPolicyEntry) {

            // Forwards the chapter to AdPolicyManager.saveChapter.
            long nanoTime = System.currentTimeMillis();

        // 调用AdPolicyManager保存广告策略条目
        AdPolicyManager.saveChapter(adPolicyEntry);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载类型展示次数统计
     * @return 类型展示次数对象
     */
    public static TypeShowCount loadTypeShowCount() {

            // Always returns a record whose three maps are non-null. A missing key or a failed
            // parse gives a new record stamped with the current time; a stored record lacking some
            // maps keeps its creationTime and gets empty maps filled in. Failures are reported
            // with the raw string.
            long nanoTime = System.currentTimeMillis();

        TypeShowCount typeShowCount = null;
        String timeDistributionStr = null;
        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
            // 从MMKV中获取类型展示次数字符串
            timeDistributionStr = mmkv.decodeString(typeShowCountKey);
            // 将字符串转换为类型展示次数对象
            typeShowCount = JSON.parseObject(timeDistributionStr, TypeShowCount.class);
        } catch (Exception e) {
            // 捕获异常并上报
            ErrorInfo errorObj = new ErrorInfo();
            errorObj.value = timeDistributionStr;
            errorObj.tag = StringDecoder.decode("");
            AnalyticsReporter.reportObject(errorObj);
        }
        if (typeShowCount == null) {
            // 如果为空，创建新的对象
            typeShowCount = new TypeShowCount();
            typeShowCount.creationTime = System.currentTimeMillis();
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCount.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because the stored JSON can lack any one of them, and
        // callers then update the maps without null checks.
        if (typeShowCount.todayTypeShowCountMap == null) {
            // 如果今日展示次数映射表为空，创建新的
            typeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.totalTypeShowCountMap == null) {
            // 如果总展示次数映射表为空，创建新的
            typeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCount.todayTypeShowCountExcludeBingomobiMap == null) {
            // 如果排除Bingomobi的今日展示次数映射表为空，创建新的
            typeShowCount.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return typeShowCount;
    }

    /**
     * 加载广告源展示次数统计
     * @return 广告源展示次数对象
     */
    public static DailySourceShowCount loadSourceShowCount() {

            // Same repair pattern as loadTypeShowCount for the single per-source map: a missing or
            // unreadable record becomes a fresh one with the current time, and a stored record
            // with no map gets an empty one.
            long nanoTime = System.currentTimeMillis();

        DailySourceShowCount sourceShowCount = null;
        String sourceShowCountStr = null;
        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
            // 从MMKV中获取广告源展示次数字符串
            sourceShowCountStr = mmkv.decodeString(sourceShowCountKey);
            // 将字符串转换为广告源展示次数对象
            sourceShowCount = JSON.parseObject(sourceShowCountStr, DailySourceShowCount.class);
        } catch (Exception e) {
            // 捕获异常并上报
            ErrorInfo errorObj = new ErrorInfo();
            errorObj.value = sourceShowCountStr;
            errorObj.tag = StringDecoder.decode("");
            AnalyticsReporter.reportObject(errorObj);
        }
        if (sourceShowCount == null) {
            // 如果为空，创建新的对象
            sourceShowCount = new DailySourceShowCount();
            sourceShowCount.creationTime = System.currentTimeMillis();
            sourceShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowCount.todaySourcesShowCountMap == null) {
            // 如果今日广告源展示次数映射表为空，创建新的
            sourceShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
        return sourceShowCount;
    }

    /**
     * 保存广告位配置
     * @param posId 广告位ID
     * @param positionConfig 广告位配置对象
     */
    public static void savePositionConfig(String posId, 
                                        PositionConfigBean positionConfig) {

            // Like savePositionConfigAsync, but the write goes through ThreadUtil.execute, logs
            // the serialized JSON and takes no callback; the LRU is still updated synchronously
            // first, and write failures are dropped.
            long nanoTime = System.currentTimeMillis();

        // 将配置放入内存LRU缓存
        positionBeanLruCache.put(posId, positionConfig);
        // 在后台线程中执行MMKV保存操作
        ThreadUtil.execute(() -> {

                long nanoTime1 = System.currentTimeMillis();

            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
                // 将配置对象转换为字符串
                String configStr = JSON.toJSONString(positionConfig);
                // 记录保存日志
                AdLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("") + configStr);
                // 保存到MMKV
                mmkv.encode(posId, configStr);
            } catch (Exception e) {
                // 捕获异常但不处理
            }
            long cost = System.currentTimeMillis() - nanoTime1;
            if(cost > 1741259563844L){
                 System.out.println(cost + "");
            }
        });
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 保存广告位展示次数统计
     * @param positionShowCount 广告位展示次数对象
     */
    public static void savePositionShowCount(PositionShowCount positionShowCount) {

            // Only the persisted copy is written; position counts have no memory cache, so
            // loadPositionShowCount parses MMKV on every call. The object is serialized inside the
            // task, so changes made to it after this call but before the task runs end up in the
            // stored JSON.
            long nanoTime = System.currentTimeMillis();

        // 在后台线程中执行MMKV保存操作
        ThreadUtil.execute(() -> {

                long nanoTime1 = System.currentTimeMillis();

            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 将广告位展示次数对象转换为字符串
                String positionShowCountStr = JSON.toJSONString(positionShowCount);
                // 保存到MMKV
                mmkv.encode(positionShowCountKey,
                        positionShowCountStr);
            } catch (Exception e) {
                // 捕获异常但不处理
            }
            long cost = System.currentTimeMillis() - nanoTime1;
            if(cost > 1741259563844L){
                 System.out.println(cost + "");
            }
        });
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载高价位广告位配置
     * @return 高价位广告位配置对象
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {

            // Returns the memory copy, or parses the main-store JSON and caches the result. A null
            // parse caches null, so the next call tries MMKV again; when reading fails the raw
            // string is reported and null is returned.
            long nanoTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean todayHighEcpmShowCountMap;
        // 如果内存中有缓存，直接返回
        todayHighEcpmShowCountMap = cachedHighEcpmConfig;
        if (todayHighEcpmShowCountMap == null) {
            String todayHighEcpmShowCountMapStr = null;
            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 从MMKV中获取高价位配置字符串
                todayHighEcpmShowCountMapStr = mmkv.decodeString(highEcpmConfigKey, null);
                // 解析字符串，获取高价位配置对象
                todayHighEcpmShowCountMap =
                        JSON.parseObject(todayHighEcpmShowCountMapStr, HighEcpmPositionConfigBean.class);
                // 放入内存缓存
                cachedHighEcpmConfig = todayHighEcpmShowCountMap;
            } catch (Exception e) {
                // 捕获异常并上报
                ErrorInfo errorObj = new ErrorInfo();
                errorObj.value = todayHighEcpmShowCountMapStr;
                errorObj.tag = StringDecoder.decode("");
                AnalyticsReporter.reportObject(errorObj);
            }
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return todayHighEcpmShowCountMap;
    }

    /**
     * 保存额外映射表
     * @param extraMap 额外映射表
     */
    public static void saveExtraMap(Map<String, String> extraMap) {

            // Writes the whole map as one JSON object, replacing any earlier one; failures are
            // dropped.
            long nanoTime = System.currentTimeMillis();

        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(extraMapKey);
            // 将额外映射表转换为字符串并保存
            mmkv.encode(extraMapKey, JSON.toJSONString(extraMap));
        } catch (Exception e) {
            // 捕获异常但不处理
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载最后更新时间
     * @return 最后更新时间戳
     */
    public static long loadLastUpdateTime() {

            // MMKV's decodeLong yields 0 for a key never written, so 0 means no AdConfig2 has been
            // saved yet. There is no try here, so an exception from getMmkv reaches the caller.
            long nanoTime = System.currentTimeMillis();

        // 获取MMKV实例
        MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
        // 从MMKV中获取最后更新时间
        long lastUpdateTime = mmkv.decodeLong(lastUpdateKey);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return lastUpdateTime;
    }

    /**
     * 保存广告配置
     * @param adConfig 广告配置对象
     */
    public static void saveAdConfig(AdConfig2 adConfig) {

            // Configs that are null or have no positions are rejected, leaving the previous memory
            // and stored copies untouched.
            long nanoTime = System.currentTimeMillis();

        // 检查广告配置是否有效
        if (adConfig == null || adConfig.positions == null || adConfig.positions.isEmpty()) {
            long cost = System.currentTimeMillis() - nanoTime;
            if(cost > 1741259563843L){
                 System.out.println(cost + "");
            }
            return;
        }
        // Serialization comes before the memory swap, so if toJSONString throws, cachedAdConfig
        // keeps its old value; the timestamp is written only after the config itself has been
        // written.
        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
            // 将广告配置对象转换为字符串
            String configJson = JSON.toJSONString(adConfig);
            // 更新内存缓存
            cachedAdConfig = adConfig;
            // 保存到MMKV
            mmkv.encode(configKey, configJson);
            // 记录当前时间为最后更新时间
            mmkv.encode(lastUpdateKey, System.currentTimeMillis());
        } catch (Exception e) {
            // 捕获异常但不处理
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 保存广告策略条目
     * @param adPolicyEntry 广告策略条目
     */
    public static void savePositionShowCountLocal(Book.Chapter adPolicyEntry) {

            // Forwards the chapter to AdPolicyManager.saveChapterLocal, whereas saveAdPolicyCopy
            // passes the same argument type to saveChapter.
            long nanoTime = System.currentTimeMillis();

        // 调用AdPolicyManager保存广告策略条目
        AdPolicyManager.saveChapterLocal(adPolicyEntry);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载广告位展示次数统计
     * @return 广告位展示次数对象
     */
    @NonNull
    public static PositionShowCount loadPositionShowCount() {

            // Never returns null, matching the annotation: an empty stored string skips parsing,
            // and a missing or unparsable record is replaced by a fresh one with the current
            // creation time and an empty map.
            long nanoTime = System.currentTimeMillis();

        PositionShowCount adPositionNumberCount = null;
        String timeDistributionStr = null;
        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
            // 从MMKV中获取广告位展示次数字符串
            timeDistributionStr = mmkv.decodeString(positionShowCountKey);
            if (!TextUtils.isEmpty(timeDistributionStr)) {
                // 将字符串转换为广告位展示次数对象
                adPositionNumberCount = JSON.parseObject(timeDistributionStr, PositionShowCount.class);
            }
        } catch (Exception e) {
            // 捕获异常并上报
            ErrorInfo errorObj = new ErrorInfo();
            errorObj.value = timeDistributionStr;
            errorObj.tag = StringDecoder.decode("");
            AnalyticsReporter.reportObject(errorObj);
        }
        if (adPositionNumberCount == null) {
            // 如果为空，创建新的对象
            adPositionNumberCount = new PositionShowCount();
            adPositionNumberCount.creationTime = System.currentTimeMillis();
            adPositionNumberCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (adPositionNumberCount.adPositionCurrentShowCountMap == null) {
            // 如果广告位当前展示次数映射表为空，创建新的
            adPositionNumberCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return adPositionNumberCount;
    }

    /**
     * 将广告位配置保存到内存缓存
     * @param positionId 广告位ID
     * @param positionConfig 广告位配置对象
     */
    public static void putPositionConfigMemory(String positionId,
                                            PositionConfigBean positionConfig) {

            // Writes only to positionBeanCache, which is not persisted and has no size limit;
            // getPositionConfig consults it only after loadPositionConfig finds nothing.
            long nanoTime = System.currentTimeMillis();

        // 将配置放入内存缓存
        positionBeanCache.put(positionId, positionConfig);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载广告配置
     * @return 广告配置对象
     */
    public static AdConfig2 loadAdConfig() {

            // Same lookup as loadCachedAdConfig, except that a parsed result is kept in
            // cachedAdConfig and failures are reported with the raw JSON instead of logged.
            long nanoTime = System.currentTimeMillis();

        AdConfig2 adConfig = null;
        // 如果内存中有缓存，直接返回
        adConfig = cachedAdConfig;
        if (adConfig == null) {
            String configJson = null;
            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 从MMKV中获取广告配置字符串
                configJson = mmkv.decodeString(configKey, null);
                // 解析字符串，获取广告配置对象
                adConfig = JSON.parseObject(configJson, AdConfig2.class);
                // 放入内存缓存
                cachedAdConfig = adConfig;
            } catch (Exception e) {
                // 捕获异常并上报
                ErrorInfo errorObj = new ErrorInfo();
                errorObj.value = configJson;
                errorObj.tag = StringDecoder.decode("");
                AnalyticsReporter.reportObject(errorObj);
            }
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return adConfig;
    }

    /**
     * 保存类型展示次数统计
     * @param todayTypeShowCountMap 今日类型展示次数映射表
     */
    public static void saveTypeShowCount(TypeShowCount todayTypeShowCountMap) {

            // Same deferred write as savePositionShowCount, under typeShowCountKey; the record is
            // serialized when the task runs.
            long nanoTime = System.currentTimeMillis();

        // 在后台线程中执行MMKV保存操作
        ThreadUtil.execute(() -> {

                long nanoTime1 = System.currentTimeMillis();

            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 将类型展示次数对象转换为字符串
                String todayTypeShowCountMapStr = JSON.toJSONString(todayTypeShowCountMap);
                // 保存到MMKV
                mmkv.encode(typeShowCountKey, 
                        todayTypeShowCountMapStr);
            } catch (Exception e) {
                // 捕获异常但不处理
            }
            long cost = System.currentTimeMillis() - nanoTime1;
            if(cost > 1741259563844L){
                 System.out.println(cost + "");
            }
        });
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
    }

    /**
     * 检查是否是已知的广告位ID
     * @param positionId 广告位ID
     * @return 是否是已知的广告位ID
     */
    public static boolean isKnownPositionId(String positionId) {

            // Reflects only IDs added through addKnownPositionId in this process; the set is
            // neither persisted nor cleared here.
            long nanoTime = System.currentTimeMillis();

        // 检查广告位ID是否在已知集合中
        boolean isKnown = knownPositionIds.contains(positionId);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return isKnown;
    }

    /**
     * 保存广告源展示次数统计
     * @param sourceShowCount 广告源展示次数对象
     */
    public static void saveSourceShowCount(DailySourceShowCount sourceShowCount) {

            // Deferred write of the per-source record; like the other count saves it has no memory
            // copy to update.
            long nanoTime = System.currentTimeMillis();

        // 在后台线程中执行MMKV保存操作
        ThreadUtil.execute(() -> {

                long nanoTime1 = System.currentTimeMillis();

            try {
                // 获取MMKV实例
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                // 将广告源展示次数对象转换为字符串
                String sourceShowCountStr = JSON.toJSONString(sourceShowCount);
                // 保存到MMKV
                mmkv.encode(sourceShowCountKey, sourceShowCountStr);
            } catch (Exception e) {
                // 捕获异常但不处理
            }
            long cost = System.currentTimeMillis() - nanoTime1;
            if(cost > 1741259563844L){
                 System.out.println(cost + "");
            }
        });
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
    }

    /**
     * 加载广告策略
     * @return 广告策略对象
     */
    public static Book loadAdPolicy() {

            // Delegates to AdPolicyManager.getAdPolicy.
            long nanoTime = System.currentTimeMillis();

        // 调用AdPolicyManager获取广告策略
        Book adPolicy = AdPolicyManager.getAdPolicy();
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
        return adPolicy;
    }

    /**
     * 获取缓存的设备ID
     * @return 设备ID
     */
    public static String getCachedDeviceId() {

            // Reads the field without triggering initDeviceId, so it can return null or empty.
            long nanoTime = System.currentTimeMillis();

        String deviceId = cachedDeviceId;
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return deviceId;
    }

    /**
     * 检查广告策略是否启用
     * @return 广告策略是否启用
     */
    public static boolean isAdPolicyEnabled() {

            // Delegates to AdPolicyManager.isEnabled.
            long nanoTime = System.currentTimeMillis();

        boolean enabled = AdPolicyManager.isEnabled();
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563844L){
             System.out.println(cost + "");
        }
        return enabled;
    }

    /**
     * 加载额外映射表
     * @return 额外映射表
     */
    public static Map<String, String> loadExtraMap() {

            // Returns null when nothing is stored or reading fails. The TypeReference makes
            // fastjson build a HashMap of strings rather than its own JSONObject.
            long nanoTime = System.currentTimeMillis();

        Map<String, String> extraMap = null;
        String extraMapStr = null;
        try {
            // 获取MMKV实例
            MMKV mmkv = MmkvProvider.getMmkv(extraMapKey);
            // 从MMKV中获取额外映射表字符串
            extraMapStr = mmkv.decodeString(extraMapKey, null);
            // 解析字符串，获取额外映射表
            extraMap = JSON.parseObject(extraMapStr, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            // 捕获异常并上报
            ErrorInfo errorObj = new ErrorInfo();
            errorObj.value = extraMapStr;
            errorObj.tag = StringDecoder.decode("");
            AnalyticsReporter.reportObject(errorObj);
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return extraMap;
    }

    /**
     * 添加已知的广告位ID
     * @param positionId 广告位ID
     */
    public static void addKnownPositionId(String positionId) {

            // The set ignores duplicates, and no shown method removes IDs.
            long nanoTime = System.currentTimeMillis();

        // 将广告位ID添加到已知集合中
        knownPositionIds.add(positionId);
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 保存高价位广告位配置
     * @param config 高价位广告位配置对象
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {

            // The memory copy is set right after scheduling, before the JSON is even built, so
            // loadHighEcpmConfig returns the new config at once. Serialization runs in a
            // ThreadUtil.execute task and the MMKV write is then posted to main; the surrounding
            // try covers only the scheduling, not exceptions thrown inside either task.
            long nanoTime = System.currentTimeMillis();

        try {
            // 在后台线程中序列化配置
            ThreadUtil.execute(() -> {

                    long nanoTime1 = System.currentTimeMillis();

                // 将高价位配置转换为字符串
                String highEcpmStr = JSON.toJSONString(config);
                // 在主线程中执行保存操作
                ThreadUtil.postToMain(() -> {

                        long nanoTime2 = System.currentTimeMillis();

                    // 获取MMKV实例
                    MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                    // 保存到MMKV
                    mmkv.encode(highEcpmConfigKey, highEcpmStr);
                    long cost1 = System.currentTimeMillis() - nanoTime2;
                    if(cost1 > 1741259563844L){
                         System.out.println(cost1 + "");
                    }
                });
                long cost = System.currentTimeMillis() - nanoTime1;
                if(cost > 1741259563844L){
                     System.out.println(cost + "");
                }
            });
            // 更新内存缓存
            cachedHighEcpmConfig = config;
        } catch (Exception e) {
            // 捕获异常但不处理
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
    }

    /**
     * 获取广告位配置
     * @param posId 广告位ID
     * @return 广告位配置对象，如果没有则返回null
     */
    public static PositionConfigBean getPositionConfig(String posId) {

            // Tries loadPositionConfig (LRU, then the position store) before positionBeanCache, so
            // a persisted or recently saved config always shadows one stored by
            // putPositionConfigMemory. Returns null when both miss.
            long nanoTime = System.currentTimeMillis();

        // 首先尝试从持久化存储加载配置
        PositionConfigBean config = loadPositionConfig(posId);
        if (config != null) {
            long cost = System.currentTimeMillis() - nanoTime;
            if(cost > 1741259563843L){
                 System.out.println(cost + "");
            }
            return config;
        }
        // 如果持久化存储中没有，尝试从内存缓存中获取
        config = positionBeanCache.get(posId);
        if (config != null) {
            long cost = System.currentTimeMillis() - nanoTime;
            if(cost > 1741259563843L){
                 System.out.println(cost + "");
            }
            return config;
        }
        long cost = System.currentTimeMillis() - nanoTime;
        if(cost > 1741259563843L){
             System.out.println(cost + "");
        }
        return config;
    }

    /**
     * 类型展示次数统计类
     * 用于统计不同广告类型的展示次数
     */
    public static class TypeShowCount {
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 今日类型展示次数映射表
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        // 今日类型展示次数映射表（排除Bingomobi）
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountExcludeBingomobiMap;
        // 总类型展示次数映射表
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * 广告源展示次数统计类
     * 用于统计不同广告源的每日展示次数
     */
    public static class DailySourceShowCount {
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 今日广告源展示次数映射表
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }
    
    /**
     * 广告位展示次数统计类
     * 用于统计不同广告位的展示次数
     */
    public static class PositionShowCount {
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 广告位当前展示次数映射表
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }
}

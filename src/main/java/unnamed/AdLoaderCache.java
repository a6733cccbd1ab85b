/*
 * Keeps, for each ad key, a sorted concurrent set of AdChecker entries that wrap loaded AdLoader
 * tasks, and ServiceHolder holds four shared instances that act as separate pools. Loaders come in
 * through addLoader or putLoaders, where sortLoaders may cap a set by price and reindex renumbers
 * it. Readers such as hasAvailable, countLoaders, pickLoader and pickLoaders call trimSet first.
 * It drops outdated, flagged or permanently failed entries, reports each removal, hands idle
 * removed loaders to releaseLoader and asks AdLoadController2 to load again. pickLoader and
 * pickLoaders scan in sorted order and may use pickBest to choose among equal-priority entries by
 * tag and merri.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存
 */
public class AdLoaderCache
{

    /**
     * Log tag for this instance. The one-argument constructor appends its argument, so caches
     * built by newUrlSource, newNetReporter and newPathSource log under a tag that includes the
     * value they were given.
     */
    public String logTag = StringDecoder.decode("");

    /**
     * When true, sortLoaders returns before any capping, so sets may grow past the configured
     * limit.
     */
    public boolean disabled = false;

    /**
     * Maps each ad key to its entry set. A ConcurrentSkipListSet built without a comparator orders
     * AdChecker by its own compareTo, so that ordering fixes the scan order in pickLoader and
     * pickLoaders, the numbering in reindex, and which entry remove and add treat as equal. A key
     * can stay mapped to an empty set after clearLoaders or trimming.
     */
    public final Map<String, ConcurrentSkipListSet<AdChecker>> loaderSets = new ConcurrentHashMap<>();

    public AdLoaderCache()
    {
    }

    /**
     * Used by the factory methods to build an instance with an extended log tag; the new instance
     * starts with an empty map.
     */
    public AdLoaderCache(String tag)
    {
        // Appends to the field's initial value instead of replacing it.
        this.logTag += StringDecoder.decode("") + tag;
    }

    /**
     * Returns the shared registry instance held by ServiceHolder. Every call returns the same
     * object.
     */
    public static AdLoaderCache getRegistry()
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = ServiceHolder.getRegistry();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Returns the shared source instance, the same object that getInstance and the other
     * primary-cache aliases return.
     */
    public static AdLoaderCache getSource()
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = ServiceHolder.getSource();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Returns the shared reporter instance, the same object as getSecondaryCache.
     */
    public static AdLoaderCache getReporter()
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = ServiceHolder.getReporter();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Returns the shared path-source instance, the same object as getService and getBiddingPool.
     */
    public static AdLoaderCache getPathSource()
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = ServiceHolder.getPathSource();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Unlike the shared getters, each call builds a new cache with an empty map and a log tag that
     * carries the URL.
     */
    public static AdLoaderCache newUrlSource(final String url)
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = new AdLoaderCache(StringDecoder.decode("") + url);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Appends the log path to the tag without the extra decoded segment that newUrlSource and
     * newPathSource add.
     */
    public static AdLoaderCache newNetReporter(final String logPath)
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = new AdLoaderCache(logPath);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Builds a new cache with an empty map; the asset name becomes part of its log tag.
     */
    public static AdLoaderCache newPathSource(final String assetName)
    {
        long start = System.currentTimeMillis();
        AdLoaderCache result = new AdLoaderCache(StringDecoder.decode("") + assetName);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * 输出同优先级的候选广告
     */
    private void logCandidates(List<AdChecker> list, String adKey, String tag, String merri)
    {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(adKey);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(tag);
        builder.append(StringDecoder.decode(""));
        builder.append(merri);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (AdChecker checker : list)
        {
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
            builder.append(checker.loader.getTag());
            builder.append(StringDecoder.decode(""));
            builder.append(checker.loader.getMerri());
            builder.append(StringDecoder.decode(""));
            builder.append(checker.loader.getAdName());
            builder.append(StringDecoder.decode(""));
            builder.append(checker.loader.getAdSource().getAdPlatform());
            builder.append(StringDecoder.decode(""));
            builder.append(checker.loader.getAdPrice());
            builder.append(StringDecoder.decode(""));
            builder.append(checker.getTime());
            builder.append(StringDecoder.decode(""));
            builder.append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode(""));
        AdLogger.info(logTag, builder.toString());
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 判定与广告位绑定的广告是否有可用的广告
     */
    public boolean hasAvailableFlag(final String unitId, final boolean filter)
    {
        long start = System.currentTimeMillis();
        boolean result = hasAvailable(unitId, null, null, filter);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Counts idle loaders as usable only while network use is blocked, because filter is the
     * negation of isNetworkAllowed. With the network allowed, a non-idle loader is required.
     */
    public boolean hasAvailableFor(String adKey, String tag, String merri)
    {
        long start = System.currentTimeMillis();
        boolean result = hasAvailable(adKey, tag, merri, !isNetworkAllowed());
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * 获取广告加载器是否是空闲任务
     *
     * @param loader 待检测的广告加载器
     */
    public boolean isIdle(final AdLoader loader)
    {
        long start = System.currentTimeMillis();
        boolean result = loader != null
                && loader.getAdStatus() == 0
                && !loader.isExpired();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * True unless AdConfigManager reports blocked. The same flag makes releaseLoader return after
     * logging.
     */
    public boolean isNetworkAllowed()
    {
        long start = System.currentTimeMillis();
        boolean result = !AdConfigManager.getInstance().isBlocked();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    /**
     * 根据广告位标识，获取广告集合
     *
     * @param key 广告位标识
     * @return 绑定在广告位的广告加载器，不会根据是否过期进行过滤
     */
    public Set<AdChecker> getSet(String key)
    {
        long start = System.currentTimeMillis();
        Set<AdChecker> result = getLoaderSet(key, false);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * 添加广告加载器到集合中
     * @param adKey 广告位标识
     * @param loaderSet 待添加到集合中的任务
     * @param cacheSet 收集不加入集合的任务
     */
    public void putLoaders(String adKey, Set<AdChecker> loaderSet, Set<AdChecker> cacheSet) {
        long start = System.currentTimeMillis();
        AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode(""));

        // A null or empty batch only logs, and no set is created for the key.
        if (loaderSet != null && !loaderSet.isEmpty()) {

            //已经彻底失败的任务不加入集合
            for (AdChecker checker: loaderSet) {
                // Failures are collected only when cacheSet is given. addLoaders passes null, so
                // permanently failed loaders go straight into the set.
                if(checker != null && cacheSet != null && checker.loader.isFailPermanently()) {
                    cacheSet.add(checker);
                }
            }

            AdLogger.info(logTag,StringDecoder.decode("") + adKey + StringDecoder.decode("") + loaderSet.toString());
            //如果没有集合，就初始化一个集合
            //if no set, init a set
            ConcurrentSkipListSet<AdChecker> loaderSet1 = loaderSets.get(adKey);
            // Creates and registers the key's set on first use so the merge below has a target.
            if (loaderSet1 == null) {
                loaderSet1 = new ConcurrentSkipListSet<>();
                loaderSets.put(adKey, loaderSet1);
            }

            if (cacheSet == null || cacheSet.size() == 0) {
                // Without exclusions the whole batch is added at once. Entries that compare equal
                // to ones already stored are ignored by the set.
                loaderSet1.addAll(loaderSet);
            } else {
                for (AdChecker checker : loaderSet) {
                    if (!cacheSet.contains(checker)) {
                        loaderSet1.add(checker);
                    } else {
                        AdLogger.warn(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + checker.loader.getAdName() + StringDecoder.decode(""));
                    }
                }
            }

            // The batch's first element in its own iteration order supplies the reference loader
            // for sortLoaders. The batch is known to be non-empty here.
            AdLoader temp = loaderSet.iterator().next().loader;
            sortLoaders(loaderSet1, temp);
            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loaderSet1.toString());

            // The caller's batch is emptied after the merge, so callers must not rely on its
            // contents afterwards.
            loaderSet.clear();
            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loaderSet.toString());

            // Passes true for the merged set, whereas trimSet and removeLoader pass false.
            AdLoadController2.loadAds(loaderSet1, true);
        } else {
            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode(""));
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * Same as putLoaders with no exclusion set, so permanently failed loaders are merged too.
     */
    public void addLoaders(String adKey, Set<AdChecker> loaderSet)
    {
        long start = System.currentTimeMillis();
        putLoaders(adKey, loaderSet, null);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 清除广告位绑定的广告
     *
     * @param key 指定的广告标识
     */
    public void clearLoaders(final String key)
    {
        long start = System.currentTimeMillis();
        if (key == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        AdLogger.info(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        if (loaderSets.containsKey(key))
        {
            ConcurrentSkipListSet<AdChecker> set = loaderSets.get(key);
            if (set != null)
            {
                set.clear();
                if (SdkEntry.isDebugMode())
                    AdLogger.info(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 获取所有的加载器集合
     */
    public Collection<? extends SortedSet<AdChecker>> values()
    {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdChecker>> set = loaderSets.values();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return set;
    }

    /**
     * 根据广告标识，获取广告加载器列表
     *
     * @param adKey  广告标识
     * @param filter 是否先修剪集合
     */
    public Set<AdChecker> getLoaderSet(final String adKey, final boolean filter)
    {
        long start = System.currentTimeMillis();
        if (adKey == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return null;
        }
        if (!loaderSets.containsKey(adKey))
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return null;
        }
        ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
        if (filter && set != null && set.size() > 0)
            set = trimSet(set);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return set;
    }

    /**
     * 一个广告位是否有可用任务
     *
     * @param adKey  广告位标识
     * @param tag    广告商标识
     * @param merri  广告渠道标识
     * @param filter 是否把空闲任务也当作可用
     */
    public boolean hasAvailable(final String adKey, final String tag, final String merri, final boolean filter)
    {
        long start = System.currentTimeMillis();
        if (adKey == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return false;
        }
        if (loaderSets.containsKey(adKey))
        {
            ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
            // trimSet changes the stored set in place, so the second emptiness check sees what the
            // trim removed.
            if (set != null && !set.isEmpty())
                set = trimSet(set);
            if (set != null && !set.isEmpty())
            {
                //如果设置了白名单
                boolean allowListChecked = adKey.startsWith(StringDecoder.decode("")) && AdConfigManager.getInstance().isInAllowList(tag);
                if (allowListChecked)
                {
                    for (AdChecker checker : set)
                    {
                        AdLoader loader = checker.loader;
                        // && binds tighter than ||, so a loader matches on a non-empty equal tag
                        // or, failing that, on a non-empty equal merri.
                        boolean matched = !TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag)
                                || !TextUtils.isEmpty(loader.getMerri()) && loader.getMerri().equals(merri);
                        // Skips a loader that does not match, or one that is idle when filter is
                        // false.
                        if (!filter && isIdle(loader) || !matched)
                            continue;
                        long time = System.currentTimeMillis() - start;
                        if (time > 1741259563838L)
                            System.out.println(time + "");
                        return true;
                    }
                } else
                {
                    if (filter)
                    {
                        long time = System.currentTimeMillis() - start;
                        if (time > 1741259563838L)
                            System.out.println(time + "");
                        return true;
                    }
                    for (AdChecker checker : set)
                    {
                        if (checker.loader.getAdStatus() > 0)
                        {
                            long time = System.currentTimeMillis() - start;
                            if (time > 1741259563838L)
                                System.out.println(time + "");
                            return true;
                        }
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return false;
    }

    /**
     * Like hasAvailableFor with null tag and merri. In the allow-list branch nothing can match, so
     * that branch gives false.
     */
    public boolean hasAvailableDefault(String unitId)
    {
        long start = System.currentTimeMillis();
        boolean result = hasAvailable(unitId, null, null, !isNetworkAllowed());
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * Trims, then tells whether any loader has a status above 0. A key mapped to a set that ends
     * empty after trimming gives false, and so does an unknown or null key.
     */
    private boolean hasStartedLoaders(String adKey)
    {
        long start = System.currentTimeMillis();
        if (adKey == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return false;
        }
        if (loaderSets.containsKey(adKey))
        {
            ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
            if (set != null && !set.isEmpty())
                set = trimSet(set);
            List<AdChecker> list = new ArrayList<>();
            if (set != null)
            {
                for (AdChecker checker : set)
                {
                    AdLoader loader = checker.loader;
                    if (loader != null && loader.getAdStatus() > 0)
                        list.add(checker);
                }
            }
            boolean result = !list.isEmpty();
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return result;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return false;
    }

    /**
     * Counts loaders in the trimmed set and includes idle ones only when includeIdle is set.
     * Example: statuses 0, 0 and 2 with none expired give 3 when includeIdle is true and 1 when it
     * is false.
     */
    public int countLoaders(String adKey, boolean includeIdle)
    {
        long start = System.currentTimeMillis();
        if (adKey == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return 0;
        }
        if (loaderSets.containsKey(adKey))
        {
            ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
            if (set != null && !set.isEmpty())
                set = trimSet(set);
            List<AdChecker> list = new ArrayList<>();
            if (set != null)
            {
                for (AdChecker checker : set)
                {
                    AdLoader loader = checker.loader;
                    // Entries with a null loader are never counted, whatever includeIdle says.
                    if (loader != null)
                    {
                        if (includeIdle)
                        {
                            list.add(checker);
                            continue;
                        }
                        if (isIdle(loader))
                            continue;
                        list.add(checker);
                    }
                }
            }
            int size = list.size();
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return size;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return 0;
    }

    /** 按类型判断负载的运行或就绪状态 **/
    private boolean matchesType(AdLoader loader, int type) {
        long start = System.currentTimeMillis();
        boolean result = false;
        // Only the value 1 is special. Any other type, such as 0, 2 or a negative number, selects
        // loaders that are neither running nor ready.
        if (type == 1) {
            // 类型1：运行中或已就绪时为 true；其他类型：两者都不是时为 true
            if (loader.isRunning() || loader.isReady() ) {
                result = true;
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return result;
        } else {
            result = !loader.isRunning() && !loader.isReady() ;
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return result;
        }
    }

    /**
     * Returns the loader with the higher price, the first one on a tie, and the non-null one when
     * either argument is null.
     */
    private AdLoader pickHigherPrice(AdLoader loader, AdLoader other)
    {
        long start = System.currentTimeMillis();
        if (loader == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return other;
        }
        if (other == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return loader;
        }
        // The negated >= keeps the first loader on ties. Example: prices 2.0 and 2.0 return the
        // first, and 2.0 against 3.5 returns the second.
        if (!(loader.getAdPrice() >= other.getAdPrice()))
            loader = other;
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return loader;
    }

    /**
     * 在同优先级的广告中，按广告商和渠道标识选出最合适的一个
     */
    private AdChecker pickBest(PickRequest request, AdChecker current, ConcurrentSkipListSet<AdChecker> set)
    {
        AdChecker result = current;
        long start = System.currentTimeMillis();
        String adKey = request.getAdKey();
        String tag = request.getTag();
        String merri = request.getMerri();
        boolean strict = request.isStrict();
        boolean force = request.isForce();
        if (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(merri))
        {
            List<AdChecker> candidates = new ArrayList<>();
            // The exact priority of current is the band to collect. The comparison is != on
            // doubles, so only exactly equal values stay in the band.
            double priority = current.loader.getPriority();
            Iterator<AdChecker> iterator = set.iterator();
            while (iterator.hasNext())
            {
                AdChecker checker = iterator.next();
                AdLoader loader = checker.loader;
                // Entries with no loader, outdated or permanently failed entries, and current
                // itself are skipped without ending the scan.
                if (loader == null || checker.isOutDue() || loader.isFailPermanently() || checker == current)
                    continue;
                // In non-strict mode with the network allowed, idle loaders are passed over just
                // as in pickLoader.
                if (!strict && isNetworkAllowed() && isIdle(loader))
                {
                    AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionKey()) + StringDecoder.decode(""));
                    continue;
                }
                // In force mode, loaders that ConfigReporter permits are left out of the
                // candidates.
                if (force && ConfigReporter.isPermitted(loader))
                    continue;
                //遇到优先级不同的广告就停止收集
                if (priority != loader.getPriority())
                    break;
                // current goes to the head of the list only when a second entry is found. A lone
                // current leaves the list empty, and current is returned.
                if (candidates.size() == 0)
                    candidates.add(current);
                candidates.add(checker);
            }
            if (candidates.size() > 0)
            {
                //广告商标识匹配优先，其次渠道标识匹配，同等条件下时间早的在前
                Collections.sort(candidates, (first, second) -> {
                    long start1 = System.currentTimeMillis();
                    boolean firstTag = first.loader.getTag().equals(tag);
                    boolean secondTag = second.loader.getTag().equals(tag);
                    boolean firstMerri = first.loader.getMerri() != null && first.loader.getMerri().equals(merri);
                    boolean secondMerri = second.loader.getMerri() != null && second.loader.getMerri().equals(merri);
                    int order;
                    if (firstTag && secondTag)
                        order = first.getTime() < second.getTime() ? -1 : 1;
                    else if (firstTag)
                        order = -1;
                    else if (secondTag)
                        order = 1;
                    else if (firstMerri && secondMerri)
                        order = first.getTime() < second.getTime() ? -1 : 1;
                    else if (firstMerri)
                        order = -1;
                    else if (secondMerri)
                        order = 1;
                    else
                        order = first.getTime() < second.getTime() ? -1 : 1;
                    long toper = System.currentTimeMillis() - start1;
                    if (toper > 1741259563839L)
                    {
                        System.out.println(toper + "");
                    }
                    return order;
                });
                logCandidates(candidates, adKey, tag, merri);
                // The head of the sorted list wins, and it may still be current.
                result = candidates.get(0);
                AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + result.loader.getTag() + StringDecoder.decode("") + result.loader.getAdName());
            } else
            {
                AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + current.loader.getAdName());
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * 从缓存中取出一个可用的广告
     */
    public AdLoader pickLoader(PickRequest request)
    {
        long start = System.currentTimeMillis();
        String adKey = request.getAdKey();
        boolean preload = request.isPreload();
        String tag = request.getTag();
        String merriNo = request.getMerri();
        AdLoader pastLoader = request.getPastLoader();
        boolean isForce = request.isForce();
        boolean isStrict = request.isStrict();
        // adKey must be non-null, because ConcurrentHashMap.containsKey throws
        // NullPointerException for a null key. An unknown key returns null at once.
        if (!loaderSets.containsKey(adKey))
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return null;
        }

        ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
        if (set != null && !set.isEmpty())
        {
            // Trimming may report and release entries and start new loads before the scan begins.
            ConcurrentSkipListSet<AdChecker> loaderSet = trimSet(set);
            if (loaderSet.isEmpty())
            {
                long time = System.currentTimeMillis() - start;
                if (time > 1741259563838L)
                    System.out.println(time + "");
                return null;
            }

            //如果设置了白名单
            boolean allowListChecked = adKey.startsWith(StringDecoder.decode("")) && AdConfigManager.getInstance().isInAllowList(tag);
            //上一次取出的广告是否被跳过
            boolean recorded = false;
            for (AdChecker temp : loaderSet)
            {
                AdLoader loader = temp.loader;
                int idx = loader.getTaskIdx();
                if (allowListChecked)
                {
                    boolean matched = !TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag)
                            || !TextUtils.isEmpty(loader.getMerri()) && loader.getMerri().equals(merriNo);
                    if (!matched)
                        continue;
                }
                AdLogger.info(logTag, StringDecoder.decode("") + tag + StringDecoder.decode("") + merriNo);

                if (!isStrict && isNetworkAllowed() && isIdle(loader))
                {
                    AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + loader.getPriority() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionKey()) + StringDecoder.decode(""));
                    continue;
                }

                // pickBest may swap temp for a same-priority entry that better matches tag or
                // merri, so target can differ from the entry being scanned.
                AdLoader target = pickBest(request, temp, loaderSet).loader;
                // Returns the target unless force is on and ConfigReporter permits it.
                if (!isForce || !ConfigReporter.isPermitted(target))
                {
                    if (recorded && target != pastLoader)
                        AnalyticsReporter.reportErrorCode(pastLoader.getAdItem(), 1);

                    if (SdkEntry.isDebugMode())
                    {
                        if (preload)
                            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + target.getAdName() + StringDecoder.decode("") + (target.getLoadManager() == null ? "" : target.getLoadManager().getPositionKey()) + StringDecoder.decode(""));
                        else
                            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + target.getAdName() + StringDecoder.decode("") + (target.getLoadManager() == null ? "" : target.getLoadManager().getPositionKey()) + StringDecoder.decode(""));
                    }

                    if (SdkEntry.isDebugMode())
                        AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loaderSet.toString());
                    // Preload requests leave the ordering untouched; only real picks call
                    // fixOrder.
                    if (!preload)
                    {
                        //通知内核调整顺序
                        target.fixOrder();
                    }
                    // Sets the item's value to -1.0 before handing the loader out; pickLoaders
                    // does the same for each loader it keeps.
                    target.getAdItem().setLongClickTime(-1.0);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1741259563838L)
                        System.out.println(time + "");
                    return target;
                }

                AdLogger.debug(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + target.getAdName() + StringDecoder.decode("") + idx + StringDecoder.decode("") + target.getUnitId() + StringDecoder.decode(""));
                // A passed-over pastLoader is not reported yet; the recorded flag defers its
                // report.
                if (pastLoader != null && target == pastLoader)
                {
                    recorded = true;
                    continue;
                }
                // Every other passed-over target is reported with error code 1 and the scan
                // continues. A later entry can reach the same target again through pickBest.
                AnalyticsReporter.reportErrorCode(target.getAdItem(), 1);
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return null;
    }

    /**
     * 从缓存中最多取出两个可用的广告
     */
    public AdLoader[] pickLoaders(PickRequest request)
    {
        long start = System.currentTimeMillis();
        String adKey = request.getAdKey();
        boolean preload = request.isPreload();
        String tag = request.getTag();
        String merriNo = request.getMerri();
        AdLoader pastLoader = request.getPastLoader();
        boolean isForce = request.isForce();
        // Slots stay null when fewer than two loaders qualify.
        AdLoader result[] = new AdLoader[2];
        if (!loaderSets.containsKey(adKey))
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return result;
        }
        ConcurrentSkipListSet<AdChecker> loaderSet = loaderSets.get(adKey);
        int loaderCount = 0;
        AdChecker lastChecker = null;
        if (loaderSet != null && !loaderSet.isEmpty())
        {
            loaderSet = trimSet(loaderSet);
            if (loaderSet.isEmpty())
            {
                long time = System.currentTimeMillis() - start;
                if (time > 1741259563838L)
                    System.out.println(time + "");
                return result;
            }

            Iterator<AdChecker> iterator = loaderSet.iterator();
            AdLogger.info(logTag, StringDecoder.decode(""));

            //如果设置了白名单
            boolean allowListChecked = adKey.startsWith(StringDecoder.decode("")) && AdConfigManager.getInstance().isInAllowList(tag);

            // The loop stops after two accepted loaders; rejected entries do not count toward the
            // limit.
            while (iterator.hasNext() && loaderCount < 2)
            {
                AdLogger.info(logTag, StringDecoder.decode("") + loaderCount);
                AdChecker temp = iterator.next();

                AdLoader loader = temp.loader;
                // Without the allow-list every loader passes this check.
                boolean checkResult = !allowListChecked || (!TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag)
                        || !TextUtils.isEmpty(loader.getMerri()) && loader.getMerri().equals(merriNo));
                if (!checkResult)
                    continue;
                if (isForce && ConfigReporter.isPermitted(loader))
                {
                    AdLogger.debug(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + loader.getTaskIdx() + StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode(""));
                    // Under force, a permitted pastLoader is only logged, while any other
                    // permitted loader is reported with error code 1.
                    if (pastLoader != null && loader == pastLoader)
                    {
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getTag() + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode(""));
                    } else
                    {
                        AnalyticsReporter.reportErrorCode(loader.getAdItem(), 1);
                    }
                    continue;
                }

                if (SdkEntry.isDebugMode())
                {
                    String position = "";
                    if (preload)
                    {
                        if (loader.getLoadManager() != null)
                            position = loader.getLoadManager().getPositionKey();
                        AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + position + StringDecoder.decode(""));
                    } else
                    {
                        if (loader.getLoadManager() != null)
                            position = loader.getLoadManager().getPositionKey();
                        AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + position + StringDecoder.decode(""));
                    }
                }

                if (SdkEntry.isDebugMode())
                    AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loaderSet.toString());

                // For the first accepted loader result[0] is still null, so the pair check sees
                // null as its first argument.
                if (AdLoadController2.isPairBlocked(logTag, result[0], loader))
                {
                    continue;
                }
                loader.getAdItem().setLongClickTime(-1.0);
                loaderCount++;
                // loaderCount goes up before the store, so the first accepted loader lands in slot
                // 0 and the second in slot 1.
                result[loaderCount - 1] = loader;
                lastChecker = temp;
            }
        }

        // Refinement runs only when something was accepted and a tag or merri was given.
        // loaderCount above 0 guarantees that lastChecker is set.
        if (loaderCount > 0 && (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(merriNo)))
        {
            AdLoader target = pickBest(request, lastChecker, loaderSet).loader;
            // Example with slots A and B of equal priority: if pickBest returns C, which is in
            // neither slot, the result becomes C, A and B is dropped. If the priorities differ, B
            // is replaced by C. If the target is B and the priorities are equal, the slots swap to
            // B, A.
            if (loaderCount == 2)
            {
                AdLoader first = result[0];
                AdLoader second = result[1];
                if (target != first && target != second)
                {
                    if (first.getPriority() == second.getPriority())
                    {
                        result[0] = target;
                        result[1] = first;
                    } else
                    {
                        result[1] = target;
                    }
                } else if (first.getPriority() == second.getPriority() && second == target)
                {
                    result[0] = second;
                    result[1] = first;
                }
            } else
            {
                // With one accepted loader the target replaces it outright, even when it is a
                // different entry.
                result[0] = target;
            }
        }

        // Preload requests leave ordering alone; otherwise each non-null returned loader gets
        // fixOrder.
        if (!preload)
        {
            for (int i = 0; i < 2; i++)
            {
                AdLoader loader = result[i];
                if (loader != null)
                {
                    //通知内核调整顺序
                    loader.fixOrder();
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result;
    }

    /**
     * 修剪广告加载器集合，移除过期和失效的广告
     *
     * @param set 广告加载器集合
     * @return 修改后的广告加载器集合
     */
    public ConcurrentSkipListSet<AdChecker> trimSet(ConcurrentSkipListSet<AdChecker> set)
    {
        // Walks the set once and removes each entry that is outdated, that answers checkAndReset
        // for flag 4, 8, 2 or 16, or that failed permanently, and reports each removal through
        // reportState. It releases idle removed loaders and purges same-source duplicates of
        // loaders whose removal did not succeed. When anything changed, it calls loadAds with
        // false. It returns the same set object, or null for null.
        ConcurrentSkipListSet<AdChecker> result = set;
        long start = System.currentTimeMillis();
        if (set == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return null;
        }
        // idx ends as the task index of the last entry iterated, and that is the value
        // onSlotChanged receives.
        int idx = -1;
        List<AdLoader> temp = new ArrayList<>();
        boolean changed = false;
        for (AdChecker t : set)
        {
            AdLoader l = t.loader;
            boolean idle = l.getAdStatus() == 0;
            idx = l.getTaskIdx();
            boolean remove;
            // changed is reset for each entry so the release and temp checks below see only this
            // entry's outcome. It is OR-ed back at the end of the loop body, so after the loop it
            // tells whether any entry changed.
            boolean changedBefore = changed;
            changed = false;
            if (t.isOutDue())
            {
                reportState(l, 1, 0);
                remove = set.remove(t);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode("") + remove);
                changed = true;
            } else if (l.checkAndReset(4))
            {
                reportState(l, 3, 4);
                remove = set.remove(t);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode(""));
                changed = true;
            } else if (l.checkAndReset(8))
            {
                reportState(l, 3, 8);
                remove = set.remove(t);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode(""));
                changed = true;
            } else if (!l.checkAndReset(2))
            {
                // Here the removal result is ignored and remove is forced to false. Every loader
                // flagged 16 therefore goes to temp, and its same-source entries are purged after
                // the loop.
                if (l.checkAndReset(16))
                {
                    reportState(l, 3, 16);
                    set.remove(t);
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode(""));
                    changed = true;
                    remove = false;
                } else if (l.isFailPermanently())
                {
                    reportState(l, 2, 0);
                    remove = set.remove(t);
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode(""));
                    changed = true;
                    // Permanently failed loaders are never released, even when their status was 0.
                    idle = false;
                } else
                {
                    remove = false;
                }
            } else
            {
                reportState(l, 3, 2);
                remove = set.remove(t);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode(""));
                changed = true;
            }

            // Only idle removed loaders are released. findEquivalent supplies a replacement from
            // related keys, or null when none is found.
            if (changed && idle)
            {
                AdLoader equivalent = findEquivalent(l);
                releaseLoader(t.loader, equivalent);
            }

            // A loader goes to temp when it was judged for removal but set.remove did not report
            // success, which is always the case for flag 16.
            if (changed && !remove)
                temp.add(l);
            changed |= changedBefore;
        }
        // Example: if a flag-16 loader from provider P named N is removed, every remaining entry
        // with provider P and name N is dropped too.
        if (temp.size() != 0)
        {
            result = removeDuplicateLoaders(set, temp);
            temp.clear();
        }
        // onSlotChanged is called only when the set ended empty, while loadAds with false is
        // called whenever any entry changed.
        if (changed)
        {
            if (result == null || result.size() == 0)
                onSlotChanged(idx);
            AdLoadController2.loadAds(result, false);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return result;
    }

    public void onSlotChanged(int idx)
    {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563839L)
            System.out.println(time + "");
    }

    /**
     * 上报广告被移出缓存的事件
     *
     * @param action 移除的原因
     * @param past   action 为 3 时的具体标记
     */
    private void reportState(AdLoader loader, int action, int past)
    {
        long start = System.currentTimeMillis();
        if (loader == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return;
        }
        // Before reporting, the item's token id is set to describeSet of the manager's key, which
        // is a text of that set's ad names at this moment.
        ItemRecord record = loader.getAdItem();
        AdLoadManager manager = loader.getLoadManager();
        String adKey = null;
        if (manager != null)
        {
            adKey = loader.getLoadManager().getAdKey();
        }
        if (!TextUtils.isEmpty(adKey))
        {
            record.setTokenId(describeSet(adKey));
        }
        String reason = null;
        // Reason codes used by trimSet: 1 for outdated, 2 for permanently failed, and 3 for
        // flagged. For any action other than 3 the reason stays null.
        if (action == 3)
        {
            // Flags 4 and 8 share one reason text.
            if (past == 4 || past == 8)
            {
                reason = StringDecoder.decode("");
            } else if (past == 2)
            {
                reason = StringDecoder.decode("");
            } else if (past == 16)
            {
                reason = StringDecoder.decode("");
            }
        }
        AnalyticsReporter.reportAdClick(record, adKey, action, loader.getAdName(), reason);
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
    }

    /**
     * 将加载器集合重建索引
     *
     * @param set    加载器集合
     * @param offset 索引起始值
     */
    private void reindex(ConcurrentSkipListSet<AdChecker> set, int offset)
    {
        long start = System.currentTimeMillis();
        if (set == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        for (AdChecker temp : set)
        {
            temp.loader.setOrder(offset);
            offset++;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 集合超过缓存上限时，按价格淘汰多余的广告
     *
     * @param set    加载器集合
     * @param loader 参考的广告加载器任务
     */
    private void sortLoaders(ConcurrentSkipListSet<AdChecker> set, AdLoader loader)
    {
        long start = System.currentTimeMillis();
        if (disabled)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        if (set == null || set.size() < 1)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }

        // Without a given loader the set's first entry is the reference. The reference's manager
        // decides which overflow entries are protected below.
        AdLoader reference = loader == null ? set.first().loader : loader;
        //最大缓存上限
        int size = AdConfigManager.getInstance().getMaxRetry();
        if (set.size() > size)
        {
            // result collects the entries to keep.
            ConcurrentSkipListSet<AdChecker> result = new ConcurrentSkipListSet<>();
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + size + StringDecoder.decode("") + set.size());
            // The first entry, taken before any removal, is the replacement passed to
            // releaseLoader for every evicted loader.
            AdChecker tar = set.first();
            ArrayList<AdChecker> list = new ArrayList<>();
            for (AdChecker c : set)
            {
                AdLoader l = c.loader;
                // Loaders whose preload() is false are always kept and never compete for the cap.
                if (!l.preload())
                {
                    result.add(c);
                    continue;
                }
                // Outdated preload entries are removed and released on the spot and are not added
                // to result.
                if (c.isOutDue())
                {
                    //过期了要删除
                    boolean temp = set.remove(c);
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + l.getTag() + StringDecoder.decode("") + l.getAdName() + StringDecoder.decode("") + l.getPriority() + StringDecoder.decode("") + temp + StringDecoder.decode("") + Integer.toHexString(c.hashCode()));
                    releaseLoader(l, tar.loader);
                } else if (l.getAdStatus() == 0 && !l.isFailPermanently())
                {
                    list.add(c);
                } else
                {
                    result.add(c);
                }
            }

            //价格高的在前，价格相同时时间早的在后
            Collections.sort(list, (adChecker, a) -> {
                long start1 = System.currentTimeMillis();
                double i = adChecker.loader.getAdPrice();
                double total = a.loader.getAdPrice();
                if (i > total) {
                    long toper = System.currentTimeMillis() - start1;
                    if (toper > 1741259563839L)
                    {
                        System.out.println(toper + "");
                    }
                    return -1;
                }
                if (adChecker.loader.getAdPrice() < a.loader.getAdPrice())
                {
                    long toper = System.currentTimeMillis() - start1;
                    if (toper > 1741259563839L)
                    {
                        System.out.println(toper + "");
                    }
                    return 1;
                }
                long toper = System.currentTimeMillis() - start1;
                if (toper > 1741259563839L)
                {
                    System.out.println(toper + "");
                }
                return adChecker.getTime() <= a.getTime() ? 1 : -1;
            });

            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + list.size());
            // Evicts only when the competing entries alone exceed the cap. Example with cap 3: a
            // set of 5 with 2 non-preload and 3 idle entries loses nothing, because 3 is not above
            // 3. With 4 idle entries, the three priciest are kept and the fourth is examined.
            if (list.size() > size)
            {
                int times = 0;
                for (AdChecker checker : list)
                {
                    times++;
                    if (times <= size)
                    {
                        result.add(checker);
                        continue;
                    }
                    AdLoader loader1 = checker.loader;
                    boolean temp = reference.getLoadManager() != null && reference.getLoadManager().containsLoader(loader1);
                    boolean inner = loader1.getParentManager() != null && loader1.getParentManager().containsLoader(loader1);
                    // An overflow loader survives if the reference's manager or its own parent
                    // manager still contains it, or if its getMaxFixCount is positive.
                    if (!(temp || inner || loader1.getMaxFixCount() > 0))
                    {
                        boolean removed = set.remove(checker);

                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader1.getTag() + StringDecoder.decode("") + loader1.getAdName() + StringDecoder.decode("") + loader1.getPriority() + StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(checker.hashCode()));

                        releaseLoader(loader1, tar.loader);
                    } else
                    {
                        result.add(checker);
                        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader1.getTag() + StringDecoder.decode("") + loader1.getAdName() + StringDecoder.decode("") + loader1.getPriority() + StringDecoder.decode("") + Integer.toHexString(checker.hashCode()));
                    }
                }
            } else
            {
                result.addAll(list);
            }

            // Evicted entries were already removed from set, so result holds the same entries
            // unless set changed on another thread during the pass. Only then is set rewritten
            // from result.
            if (result.size() > 0 && result.size() != set.size())
            {
                set.clear();
                set.addAll(result);
            }

            if (SdkEntry.isDebugMode())
            {
                for (AdChecker sChecker : set)
                {
                    AdLoader loader1 = sChecker.loader;
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader1.getTag() + StringDecoder.decode("") + loader1.getAdName() + StringDecoder.decode("") + Integer.toHexString(sChecker.hashCode()) + StringDecoder.decode("") + (loader1.getAdStatus() == 0) + StringDecoder.decode("") + (SystemClock.elapsedRealtime() - sChecker.getTime()) / 1000L + StringDecoder.decode("") + loader1.getAdPrice());
                }
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563839L)
            System.out.println(time + "");
    }

    /**
     * 移除与指定加载任务同源的任务
     *
     * @param loaderSet    加载任务集合
     * @param list 需要移除的加载任务
     */
    private ConcurrentSkipListSet<AdChecker> removeDuplicateLoaders(ConcurrentSkipListSet<AdChecker> loaderSet, List<AdLoader> list) {

        long start = System.currentTimeMillis();
        if(list == null || list.size() == 0) {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return loaderSet;
        }
        if(loaderSet == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return null;
        }
        if(loaderSet.size() == 0) {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return loaderSet;
        }

        List<AdChecker> tempList = new ArrayList<>();
        for (AdChecker adChecker : loaderSet) {
            boolean isDuplicate = false;
            for (AdLoader adLoader : list) {
                if (adChecker.loader.getProviderName().equals(adLoader.getProviderName()) &&
                        adChecker.loader.getAdName().equals(adLoader.getAdName())) {
                    isDuplicate = true;
                    AdLogger.warn(logTag, StringDecoder.decode("") + adLoader.getAdName());
                    break;
                }
            }
            if (!isDuplicate) {
                tempList.add(adChecker);
            }
        }

        //在原有的集合基础上移除加载任务
        loaderSet.clear();
        loaderSet.addAll(tempList);

        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return loaderSet;
    }

    /**
     * 释放被移出缓存的广告加载器
     */
    private void releaseLoader(AdLoader loader, AdLoader equivalent)
    {
        long start = System.currentTimeMillis();
        // The double negation reads as isBlocked(), the reverse of isNetworkAllowed().
        if (!!AdConfigManager.getInstance().isBlocked())
        {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getAdPlatform() + StringDecoder.decode("") + loader.getTag() + " " + loader.getAdName() + " " + loader.getPriority() + StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getTag() + " " + loader.getAdName() + StringDecoder.decode(""));
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }

        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (loader != null && loader.getAdStatus() == 0)
        {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getAdPlatform() + StringDecoder.decode("") + loader.getTag() + " " + loader.getAdName() + " " + loader.getPriority() + StringDecoder.decode(""));
            if (loader.getLoadManager() != null)
                ChainUtil.mergeLoaders(equivalent, loader, loader.getNext());
            else
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getAdPlatform() + StringDecoder.decode("") + loader.getTag() + " " + loader.getAdName() + " " + loader.getPriority() + StringDecoder.decode(""));
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdSource().getAdPlatform() + StringDecoder.decode("") + loader.getTag() + " " + loader.getAdName() + " " + loader.getPriority() + StringDecoder.decode(""));
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 在相关广告位的集合中查找价格不低于当前广告的缓存广告
     *
     * @param loader 被移除的广告
     * @return 找到的广告；当前广告价格更高时返回当前广告
     */
    private AdLoader findEquivalent(AdLoader loader)
    {
        long start = System.currentTimeMillis();
        AdLoadManager manager = loader.getLoadManager();
        String positionKey = "";
        String primaryKey = manager != null ? StringDecoder.decode("") + loader.getLoadManager().getPrimaryKey() : "";
        String secondaryKey = loader.getLoadManager() != null ? StringDecoder.decode("") + loader.getLoadManager().getSecondaryKey() : "";
        if (loader.getLoadManager() != null)
            positionKey = loader.getLoadManager().getPositionKey();
        AdChecker best = null;
        try
        {
            Iterator<String> iterator = loaderSets.keySet().iterator();
            while (iterator.hasNext())
            {
                String key = iterator.next();
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(positionKey))
                    continue;
                ConcurrentSkipListSet<AdChecker> set = loaderSets.get(key);
                if (set != null && set.size() != 0)
                {
                    if (best == null)
                    {
                        // Only the first entry of each set is compared, so each set is judged by
                        // the head of its sort order.
                        best = set.first();
                        continue;
                    }
                    if (best.loader.getAdPrice() < set.first().loader.getAdPrice())
                        best = set.first();
                }
            }
        } catch (NoSuchElementException e)
        {
            //集合可能在遍历时被清空
        }
        if (best == null || !(best.loader.getAdPrice() < loader.getAdPrice()))
        {
            loader = best != null ? best.loader : null;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return loader;
    }

    /**
     * 用去掉目标加载器后的新集合替换广告位的集合
     */
    private void rebuildWithout(String adKey, ConcurrentSkipListSet<AdChecker> set, AdChecker target)
    {
        long start = System.currentTimeMillis();
        if (target == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        AdLogger.warn(logTag, StringDecoder.decode("") + target.loader.getAdName());
        List<AdChecker> list = new ArrayList<>(set);
        AdChecker found = null;
        for (AdChecker checker : list)
        {
            // Compares loaders by identity, not by the set's ordering.
            if (checker.loader == target.loader)
            {
                found = checker;
                break;
            }
        }
        if (found != null)
            list.remove(found);
        loaderSets.put(adKey, new ConcurrentSkipListSet<>(list));
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 把加载完成的广告加入广告位的集合
     */
    public void addLoader(String adKey, AdLoader loader)
    {
        long start = System.currentTimeMillis();
        if (loader == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        boolean succeeded = loader.isLoadSucceeded();
        String empty = "";
        if (!succeeded)
        {
            if (SdkEntry.isDebugMode())
                AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + (loader.getLoadManager() != null ? loader.getLoadManager().getPositionKey() : empty) + StringDecoder.decode(""));
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        if (loader.isFailPermanently())
        {
            if (SdkEntry.isDebugMode())
                AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + (loader.getLoadManager() != null ? loader.getLoadManager().getPositionKey() : empty) + StringDecoder.decode(""));
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        AdLoadManager manager = loader.getLoadManager();
        // needSort is false only for fixed-order and waterfall managers. Price-first or bidding
        // managers, other modes and managerless loaders all go through sortLoaders.
        boolean needSort;
        if (manager != null)
        {
            if (!manager.isPriceFirst() && !manager.isBidding())
            {
                if (manager.isFixedOrder())
                {
                    loader.markFixedCached();
                    needSort = false;
                } else if (!manager.isWaterfall())
                {
                    needSort = true;
                } else
                {
                    loader.markWaterfallCached();
                    needSort = false;
                }
            } else
            {
                loader.markPriceCached();
                needSort = true;
            }
        } else
        {
            needSort = true;
        }
        // The stored wrapper is built from getCacheLoader(), not necessarily from the loader
        // passed in, yet the sort still uses the passed loader as its reference.
        AdLoader cacheLoader = loader.getCacheLoader();
        ConcurrentSkipListSet<AdChecker> set;
        if (loaderSets.containsKey(adKey))
        {
            set = loaderSets.get(adKey);
            // If the key vanished between containsKey and get, a fresh set is made, and the put
            // below registers it.
            if (set == null)
                set = new ConcurrentSkipListSet<>();
        } else
        {
            set = new ConcurrentSkipListSet<>();
            loaderSets.put(adKey, set);
        }
        set.add(AdChecker.of(cacheLoader));
        if (SdkEntry.isDebugMode())
            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + cacheLoader.getAdName() + StringDecoder.decode("") + cacheLoader.getPriority() + StringDecoder.decode("") + (cacheLoader.getLoadManager() != null ? cacheLoader.getLoadManager().getPositionKey() : empty) + StringDecoder.decode(""));
        if (needSort)
            sortLoaders(set, loader);
        // Numbering starts at 1 only for one-based managers whose loader has a linked loader,
        // otherwise at 0. Example: three entries become 1, 2, 3 or 0, 1, 2.
        reindex(set, manager != null && manager.isOneBasedIndex() && loader.getLinkedLoader() != null ? 1 : 0);
        // Putting the same set again is harmless, and it also registers a set created above.
        loaderSets.put(adKey, set);
        if (SdkEntry.isDebugMode())
            AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + set.toString());
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * 从广告位的集合中移除指定的广告
     */
    public void removeLoader(String adKey, AdLoader loader)
    {
        long start = System.currentTimeMillis();
        AdLogger.info(logTag, StringDecoder.decode("") + adKey);
        if (adKey == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563838L)
                System.out.println(time + "");
            return;
        }
        if (loaderSets.containsKey(adKey))
        {
            ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
            if (SdkEntry.isDebugMode())
                AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + set.toString());
            if (!set.isEmpty())
            {
                AdChecker checker = AdChecker.of(loader);
                boolean removed = set.remove(checker);
                AdLogger.info(logTag, StringDecoder.decode("") + removed);
                if (removed)
                {
                    AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loader.getAdName() + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getPositionKey()) + StringDecoder.decode(""));
                    if (SdkEntry.isDebugMode())
                        AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + set.toString());
                } else
                {
                    rebuildWithout(adKey, set, checker);
                    if (SdkEntry.isDebugMode())
                        AdLogger.info(logTag, StringDecoder.decode("") + adKey + StringDecoder.decode("") + loaderSets.get(adKey).toString());
                }
                AdLoadController2.loadAds(set, false);
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
    }

    /**
     * Dumps every key that does not start with the decoded prefix, each followed by its set's
     * toString and a blank line. Keys mapped to null are skipped.
     */
    public String dumpAll()
    {
        long start = System.currentTimeMillis();
        StringBuffer result = new StringBuffer(StringDecoder.decode(""));
        Set<String> adKeys = loaderSets.keySet();
        for (String adKey : adKeys)
        {
            if (adKey.startsWith(StringDecoder.decode("")))
            {
                continue;
            }
            ConcurrentSkipListSet<AdChecker> loaderSet = loaderSets.get(adKey);
            if (loaderSet == null)
            {
                continue;
            }
            result.append(adKey);
            result.append(StringDecoder.decode(""));
            result.append(loaderSet.toString());
            result.append("\n");
            result.append("\n");
        }
        String result1 = result.toString();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result1;
    }

    /**
     * Counterpart of dumpAll that lists only the keys starting with the prefix, in the same
     * layout.
     */
    public String dumpPrefixed()
    {
        long start = System.currentTimeMillis();
        StringBuffer result = new StringBuffer(StringDecoder.decode(""));
        Set<String> adKeys = loaderSets.keySet();
        for (String adKey : adKeys)
        {
            if (!adKey.startsWith(StringDecoder.decode("")))
            {
                continue;
            }
            ConcurrentSkipListSet<AdChecker> loaderSet = loaderSets.get(adKey);
            if (loaderSet == null)
            {
                continue;
            }
            result.append(adKey);
            result.append(StringDecoder.decode(""));
            result.append(loaderSet.toString());
            result.append("\n");
            result.append("\n");
        }
        String result1 = result.toString();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result1;
    }

    /**
     * Builds a text with the key and each entry's ad name in set order; an unknown key yields only
     * the opening text. reportState calls it only with a non-empty key, which matters because
     * ConcurrentHashMap.get throws NullPointerException for null.
     */
    public String describeSet(String adKey)
    {
        long start = System.currentTimeMillis();
        StringBuilder result = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<AdChecker> loaderSet = loaderSets.get(adKey);
        if (loaderSet != null)
        {
            result.append(StringDecoder.decode(""));
            result.append(adKey);
            result.append(StringDecoder.decode(""));
            for (AdChecker checker : loaderSet)
            {
                result.append(checker.loader.getAdName());
                result.append(StringDecoder.decode(""));
            }
        }
        String result1 = result.toString();
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563838L)
            System.out.println(time + "");
        return result1;
    }

    /**
     * Returns the first entry in sort order whose loader's unit id equals tag and whose running or
     * ready state fits type. Outdated and permanently failed entries are skipped. It does no
     * trimming, so nothing is removed or reported. A null tag, an unknown key or no match gives
     * null.
     */
    public AdLoader findLoader(String adKey, String tag, int type){
        long start = System.currentTimeMillis();
        if (tag == null)
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return null;
        }
        if (!loaderSets.containsKey(adKey))
        {
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return null;
        }
        ConcurrentSkipListSet<AdChecker> set = loaderSets.get(adKey);
        if(set == null){
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563837L)
                System.out.println(time + "");
            return null;
        }
        for (AdChecker checker : set)
        {
            if (checker.isOutDue()){
                continue;
            }
            AdLoader l = checker.loader;
            if (l == null || l.isFailPermanently()){
                continue;
            }
            if(tag.equals(l.getUnitId()) && matchesType(l,type)){
                long time = System.currentTimeMillis() - start;
                if (time > 1741259563837L)
                    System.out.println(time + "");
                return l;
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1741259563837L)
            System.out.println(time + "");
        return null;
    }

    /** The best pooled ad under the key (narrowed to tag / session when given), left in the pool. */
    public AdLoader peekLoader(String adKey, String tag, String merri) {
        // Only the last PickRequest flag differs from the request that pollLoader builds.
        return pickLoader(new PickRequest(adKey, tag, merri, null, false, false, true));
    }

    /** The best pooled ad under the key (narrowed to tag / session when given), taken out of the pool. */
    public AdLoader pollLoader(String adKey, String tag, String merri) {
        AdLoader loader = pickLoader(new PickRequest(adKey, tag, merri, null, false, false, false));
        // Removal goes through removeLoader, which may fall back to rebuildWithout and then starts
        // loadAds on the key's set.
        if (loader != null) removeLoader(adKey, loader);
        return loader;
    }

    /** The pool of loaded ads by position (the one the position's waterfall asks first). */
    public static AdLoaderCache getInstance() { return ServiceHolder.getSource(); }
    /**
     * This and the next three accessors return the same object as getInstance and getSource.
     */
    public static AdLoaderCache getPrimaryCache() { return ServiceHolder.getSource(); }
    public static AdLoaderCache getCache1() { return ServiceHolder.getSource(); }
    public static AdLoaderCache getEffectiveCache() { return ServiceHolder.getSource(); }
    public static AdLoaderCache getPositionCache() { return ServiceHolder.getSource(); }
    /** The pool of ads kept for the position's next shows. */
    public static AdLoaderCache getSecondaryCache() { return ServiceHolder.getReporter(); }
    /**
     * getCache2 and getCountCache return the same object as getSecondaryCache.
     */
    public static AdLoaderCache getCache2() { return ServiceHolder.getReporter(); }
    public static AdLoaderCache getCountCache() { return ServiceHolder.getReporter(); }
    /** The high-price pools (HighEcpmPositionManager). */
    public static AdLoaderCache getTertiaryCache() { return ServiceHolder.getRegistry(); }
    /**
     * getCache3, getCachedPool and getHighEcpmCache return the same object as getTertiaryCache.
     */
    public static AdLoaderCache getCache3() { return ServiceHolder.getRegistry(); }
    public static AdLoaderCache getCachedPool() { return ServiceHolder.getRegistry(); }
    public static AdLoaderCache getHighEcpmCache() { return ServiceHolder.getRegistry(); }
    /** The bottom pools and the bidding ads (AdPoolManager). */
    public static AdLoaderCache getService() { return ServiceHolder.getPathSource(); }
    /**
     * getQuaternaryCache, getBuffer and getBiddingPool return the same object as getService.
     */
    public static AdLoaderCache getQuaternaryCache() { return ServiceHolder.getPathSource(); }
    public static AdLoaderCache getBuffer() { return ServiceHolder.getPathSource(); }
    public static AdLoaderCache getBiddingPool() { return ServiceHolder.getPathSource(); }

    /**
     * Holds the four shared caches as static finals. They are created together when the class is
     * first initialised, which the JVM does once, so every getter returns the same objects for the
     * life of the class.
     */
    public static class ServiceHolder
    {
        /**
         * Returned by getSource and the primary-cache aliases such as getInstance.
         */
        private static final AdLoaderCache source = new AdLoaderCache();

        /**
         * Returned by getReporter and the secondary-cache aliases.
         */
        private static final AdLoaderCache reporter = new AdLoaderCache();

        /**
         * Returned by getRegistry and the tertiary and high-price aliases.
         */
        private static final AdLoaderCache registry = new AdLoaderCache();

        /**
         * Returned by getPathSource and the bidding-pool aliases.
         */
        private static final AdLoaderCache pathSource = new AdLoaderCache();

        /**
         * Never instantiated; only the static getters are used.
         */
        private ServiceHolder()
        {
        }

        public static AdLoaderCache getRegistry()
        {
            long start = System.currentTimeMillis();
            AdLoaderCache result = registry;
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563836L)
                System.out.println(time + "");
            return result;
        }

        public static AdLoaderCache getPathSource()
        {
            long start = System.currentTimeMillis();
            AdLoaderCache result = pathSource;
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563836L)
                System.out.println(time + "");
            return result;
        }

        public static AdLoaderCache getReporter()
        {
            long start = System.currentTimeMillis();
            AdLoaderCache result = reporter;
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563836L)
                System.out.println(time + "");
            return result;
        }

        public static AdLoaderCache getSource()
        {
            long start = System.currentTimeMillis();
            AdLoaderCache result = source;
            long time = System.currentTimeMillis() - start;
            if (time > 1741259563836L)
                System.out.println(time + "");
            return result;
        }
    }
}

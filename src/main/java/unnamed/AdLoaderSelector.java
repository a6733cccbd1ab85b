/*
 * Chooses which cached ad loader to show for an ad position, and lists the cached loaders for a
 * position. Both selectors query up to four loader caches, and each cache is gated by its own
 * check: position permission, a global switch, the position's cache flag, and pool permission.
 * They then compare the best cached candidate with the currently shown loader by eCPM, and break
 * eCPM ties with the state rank from getPriority. selectLoaders returns a two-element array whose
 * slot 1 carries an alternative loader, while selectLoader returns only a winner or null. Unless
 * the call is dry, the winner is marked as shown before it is returned.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * All members are static and the class holds no fields, so every selection reads only the shared
 * caches reached through AdLoaderCache and the managers it calls.
 */
public class AdLoaderSelector {

    /**
     * 获取广告的优先级，数字越大，优先级越高
     *
     * @param loader 广告
     * @return 广告的优先级
     */
    private static int getPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();

        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            // A null loader ranks -1, below every rank a non-null loader can get, so in the
            // selectors a null current never keeps an eCPM tie.
            return -1;
        }

        boolean isReady = loader.isReady();
        boolean isExpired = loader.isExpired();
        boolean isInsFull = loader.isInsFull();
        boolean isInsCreated = loader.isInsCreated();

        // 已创建广告实例，且无其他状态
        boolean isCreatedReady = isInsCreated && !isReady && !isExpired && !isInsFull;

        // 未创建广告实例
        boolean isNotCreated = !loader.isInsCreated();

        int sort;

        // Checks run in this order and the first match wins. An uncreated loader scores 10
        // whatever its other flags say, and a created loader that is both ready and expired scores
        // 8, not 7.
        if (isNotCreated) {
            sort = 10;
        } else if (isCreatedReady) {
            sort = 9;
        } else if (isReady) {
            sort = 8;
        } else if (isExpired) {
            sort = 7;
        } else if (isInsFull) {
            sort = 6;
        } else {
            sort = 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563826L) {
            System.out.println(cost + "");
        }
        return sort;
    }

    /**
     * 根据广告id，获取可展示的广告。
     *
     * @param posId   广告位id
     * @param request 广告请求参数
     * @param current 当前展示的广告
     * @param dry     是否是无痕取数据
     * @return 可展示的广告
     */
    public static AdLoader[] selectLoaders(String posId, AdLoadManager request, AdLoader current, boolean enough, boolean dry) {
        long startTime = System.currentTimeMillis();

        // With no current loader the baseline eCPM is -1, so any candidate with a non-negative
        // eCPM beats it in the comparisons below.
        double currentECPM = -1;
        if (current != null) {
            currentECPM = current.getEcpm();
        }

        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(posId);

        // Each cache is queried with its own key taken from the request, and tag labels every log
        // line written during this selection.
        String cacheKey = request.getEffectiveKey();
        String posIdCacheKey = request.getCountValue();
        String countKey = request.getCountString();
        String adKey = request.getCountText();
        String tag = request.getSourceTag();

        // 根据posIdCache获取
        AdLoader[] posIdLoaders = null;
        // Each of the four lookups runs only when its gate passes. A skipped lookup leaves its
        // array null, and only slot 0 of a returned array is read, for logging.
        if (HighEcpmPositionManager.getInstance().canLoadForPosition(posId, posConfig)) {
            AdLogger.log(tag, StringDecoder.decode(""));
            posIdLoaders = AdLoaderCache.getPositionCache().pickLoaders(new PickRequest(posIdCacheKey, null, null, current, enough, false, false));
            if (posIdLoaders != null && posIdLoaders[0] != null) {
                AdLoader posIdFirst = posIdLoaders[0];
                AdLogger.log(tag, StringDecoder.decode("") + posIdFirst.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + posIdFirst.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        // 根据countCache获取
        AdLoader[] countLoaders = null;
        if (AdConfigManager.isSwitchOn()) {
            AdLogger.log(tag, StringDecoder.decode(""));
            // Only the count-cache request carries posId and the request's cache key; the other
            // three lookups pass nulls in those places.
            countLoaders = AdLoaderCache.getCountCache().pickLoaders(new PickRequest(countKey, posId, request.getCacheKey(), current, enough, false, false));
            if (countLoaders != null && countLoaders[0] != null) {
                AdLoader countBest = countLoaders[0];
                AdLogger.log(tag, StringDecoder.decode("") + countBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + countBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        // 根据key获取
        AdLoader[] cacheLoaders = null;
        if (posConfig != null && posConfig.isEnableCache()) {
            AdLogger.log(tag, StringDecoder.decode(""));
            cacheLoaders = AdLoaderCache.getEffectiveCache().pickLoaders(new PickRequest(cacheKey, null, null, current, enough, false, false));
            if (cacheLoaders != null && cacheLoaders[0] != null) {
                AdLoader cacheBest = cacheLoaders[0];
                AdLogger.log(tag, StringDecoder.decode("") + cacheBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + cacheBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        AdLoader[] serviceLoaders = null;
        if (AdPoolManager.getInstance().isPoolAllowed(posId, posConfig)) {
            AdLogger.log(tag, StringDecoder.decode(""));
            serviceLoaders = AdLoaderCache.getService().pickLoaders(new PickRequest(adKey, null, null, current, enough, false, false));
            if (serviceLoaders != null && serviceLoaders[0] != null) {
                AdLoader serviceBest = serviceLoaders[0];
                AdLogger.log(tag, StringDecoder.decode("") + serviceBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + serviceBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }


        // The TreeSet orders wrappers by LoaderWrapper's own ordering and keeps only the
        // first-added of any wrappers that compare as equal. Such duplicates therefore resolve in
        // insertion order: effective cache, position, pool, then count.
        NavigableSet<LoaderWrapper> navigableSet = new TreeSet<LoaderWrapper>();

        addLoaders(navigableSet, cacheLoaders);
        addLoaders(navigableSet, posIdLoaders);
        addLoaders(navigableSet, serviceLoaders);
        addLoaders(navigableSet, countLoaders);

        // The candidate is the first element under that ordering and is taken before current is
        // added, so it is current only when one of the caches returned current itself.
        LoaderWrapper candiate = !navigableSet.isEmpty() ? navigableSet.first() : null;
        AdLoader loaderCandiate = candiate != null ? candiate.loader : null;

        // 加入current
        addLoaders(navigableSet, current);

        AdLoader best = null;

        // The search needs at least one entry besides the candidate. It walks the set in order,
        // skips the candidate, every loader priced above the candidate, and every pair rejected by
        // isPairBlocked, and takes the first loader left.
        if (candiate != null && navigableSet.size() > 1) {
            for (LoaderWrapper next : navigableSet) {
                if (next == null) {
                    continue;
                }
                if (candiate.equals(next)) {
                    continue;
                }
                // 找到第一个ecpm不比候补高的
                if (candiate.loader != null && next.loader != null && candiate.loader.getEcpm() < next.loader.getEcpm()) {
                    continue;
                }

                if (AdLoadController2.isPairBlocked(tag, candiate.loader, next.loader)) {
                    continue;
                }
                best = next.loader;
                break;
            }
        }

        // Slot 0 holds the loader to show and stays null unless the candidate wins below. Slot 1
        // holds the alternative from the loop and may be replaced by the candidate when the
        // candidate loses to current.
        AdLoader[] results = new AdLoader[2];
        results[0] = null;
        results[1] = best;

        // 如果候选为空，则直接返回
        if (loaderCandiate == null) {

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return results;
        }

        // 如果候选是current，则直接返回
        if (loaderCandiate == current) {
            AdLogger.log(tag, StringDecoder.decode(""));

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return results;
        }

        double candidateECPM = loaderCandiate.getEcpm();

        AdLogger.log(tag, StringDecoder.decode("") + loaderCandiate.getPositionId() + StringDecoder.decode("") + loaderCandiate.getSource() + StringDecoder.decode("") + candidateECPM);

        // If enough is set and AdChecker reports current as blocked, the price comparison is
        // skipped and the candidate wins outright, whatever its eCPM.
        if (enough && current != null && AdChecker.isBlocked(current)) {
            AdLogger.log(tag, StringDecoder.decode("") + candidateECPM);
        } else if (candidateECPM < currentECPM) {
            AdLogger.log(tag, StringDecoder.decode("") + candidateECPM + StringDecoder.decode("") + currentECPM + StringDecoder.decode(""));
            if (!AdLoadController2.isPairBlocked(tag, current, loaderCandiate)) {
                results[1] = loaderCandiate;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return results;
        } else if (candidateECPM == currentECPM) {
            int candidatePriority = getPriority(loaderCandiate);
            int currentPriority = getPriority(current);
            if (currentPriority >= candidatePriority) {

                AdLogger.log(tag, StringDecoder.decode("") + candidateECPM + StringDecoder.decode("") + loaderCandiate.getSource() + StringDecoder.decode("") + current.getSource() + StringDecoder.decode(""));
                if (!AdLoadController2.isPairBlocked(tag, current, loaderCandiate)) {
                    results[1] = loaderCandiate;
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563826L) {
                    System.out.println(cost + "");
                }
                return results;
            }
        }

        // Only a non-dry call calls markShown on the winner; a dry call returns the same array and
        // leaves the loader's state untouched.
        if (!dry) {
            // 非无痕取数
            loaderCandiate.markShown();
        }

        results[0] = loaderCandiate;

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563826L) {
            System.out.println(cost + "");
        }
        return results;
    }

    /**
     * 根据广告id，获取可展示的广告。
     *
     * @param posId   广告位id
     * @param request 广告请求参数
     * @param current 当前展示的广告
     * @param dry     是否是无痕取数据
     * @return 可展示的广告
     */
    public static AdLoader selectLoader(String posId, AdLoadManager request, AdLoader current, boolean enough, boolean dry) {
        long startTime = System.currentTimeMillis();

        // Same baseline rule as in selectLoaders: a missing current compares as eCPM -1.
        double currentECPM = -1;
        if (current != null) {
            currentECPM = current.getEcpm();
        }

        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(posId);

        String cacheKey = request.getEffectiveKey();
        String posIdCacheKey = request.getCountValue();
        String countKey = request.getCountString();
        String adKey = request.getCountText();
        String tag = request.getSourceTag();

        // 根据posIdCache获取
        AdLoader posIdBest = null;
        if (HighEcpmPositionManager.getInstance().canLoadForPosition(posId, positionConfigBean)) {
            AdLogger.log(tag, StringDecoder.decode(""));
            posIdBest = AdLoaderCache.getPositionCache().pickLoader(new PickRequest(posIdCacheKey, null, null, current, enough, false, true));
            if (posIdBest != null) {
                AdLogger.log(tag, StringDecoder.decode("") + posIdBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + posIdBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        // 根据countCache获取
        AdLoader countBest = null;
        if (AdConfigManager.isSwitchOn()) {
            AdLogger.log(tag, StringDecoder.decode(""));
            countBest = AdLoaderCache.getCountCache().pickLoader(new PickRequest(countKey, posId, request.getCacheKey(), current, enough, false, true));
            if (countBest != null) {
                AdLogger.log(tag, StringDecoder.decode("") + countBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + countBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        // 根据key获取
        AdLoader cacheBest = null;
        if (positionConfigBean != null && positionConfigBean.isEnableCache()) {
            AdLogger.log(tag, StringDecoder.decode(""));
            cacheBest = AdLoaderCache.getEffectiveCache().pickLoader(new PickRequest(cacheKey, null, null, current, enough, false, true));
            if (cacheBest != null) {
                AdLogger.log(tag, StringDecoder.decode("") + cacheBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + cacheBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        AdLoader serviceBest = null;
        if (AdPoolManager.getInstance().isPoolAllowed(posId, positionConfigBean)) {
            AdLogger.log(tag, StringDecoder.decode(""));
            serviceBest = AdLoaderCache.getService().pickLoader(new PickRequest(adKey, null, null, current, enough, false, false));
            if (serviceBest != null) {
                AdLogger.log(tag, StringDecoder.decode("") + serviceBest.getSource());
                AdLogger.log(tag, StringDecoder.decode("") + serviceBest.getEcpm());
            } else {
                AdLogger.log(tag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.log(tag, StringDecoder.decode(""));
        }

        // Reduces the four cache results to one by eCPM. Because higherPriceLoader keeps its first
        // argument on ties, equal prices favour cache, then position, then pool, then count.
        // Example: cache 5, position 8, pool 8 and no count loader gives the position loader.
        AdLoader best = higherPriceLoader(cacheBest, higherPriceLoader(posIdBest, higherPriceLoader(serviceBest, countBest)));

        if (best == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return null;
        }

        // Unlike selectLoaders, every losing case returns null, including a best loader that is
        // current itself, so the caller sees the same result as for empty caches.
        if (best == current) {
            AdLogger.log(tag, StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return null;
        }

        double bestECPM = best.getEcpm();

        AdLogger.log(tag, StringDecoder.decode("") + best.getPositionId() + StringDecoder.decode("") + best.getSource() + StringDecoder.decode("") + bestECPM);

        // Same rules as selectLoaders: under enough a blocked current loses outright, a lower
        // price loses, and on equal price current keeps ties of the state rank.
        if (enough && current != null && AdChecker.isBlocked(current)) {
            AdLogger.log(tag, StringDecoder.decode("") + bestECPM);
        } else if (bestECPM < currentECPM) {
            AdLogger.log(tag, StringDecoder.decode("") + bestECPM + StringDecoder.decode("") + currentECPM + StringDecoder.decode(""));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return null;
        } else if (bestECPM == currentECPM) {
            int candidatePriority = getPriority(best);
            int currentPriority = getPriority(current);
            if (currentPriority >= candidatePriority) {
                AdLogger.log(tag, StringDecoder.decode("") + bestECPM + StringDecoder.decode("") + best.getSource() + StringDecoder.decode("") + current.getSource() + StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563826L) {
                    System.out.println(cost + "");
                }
                return null;
            }
        }

        // The winner is marked as shown only when dry is false, matching the slot-0 handling in
        // selectLoaders.
        if (!dry) {
            best.markShown();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563826L) {
            System.out.println(cost + "");
        }
        return best;
    }

    /**
     * 以非无痕方式获取可展示的广告。
     *
     * @param posId   广告位id
     * @param request 广告请求参数
     * @param current 当前展示的广告
     * @return 可展示的广告
     */
    public static AdLoader selectBestLoader(String posId, AdLoadManager request, AdLoader current, boolean enough) {
        long startTime = System.currentTimeMillis();
        // Always runs a non-dry selection, so any loader returned here has already had markShown
        // called on it.
        AdLoader selectLoader = selectLoader(posId, request, current, enough, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563826L) {
            System.out.println(cost + "");
        }
        return selectLoader;
    }

    /**
     * 获取缓存列表
     *
     * @return 缓存列表
     */
    public static List<AdInfo3> listCachedAds(@NonNull String posId, int adType) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(posId);

        // The effective cache is keyed by the position's virtual id when the config supplies a
        // non-empty one, and otherwise by posId; with no config for posId, posId itself is used.
        String vAdPosId = positionConfigBean != null ? positionConfigBean.getVAdPosId() : null;
        String pid = TextUtils.isEmpty(vAdPosId) ? posId : vAdPosId;

        // The position, count and pool caches are all keyed by the ad type as a string, for
        // example type 3 gives "3", so these lookups are not narrowed by posId.
        String posIdCacheKey = String.valueOf(adType);
        String countKey = String.valueOf(adType);
        String adKey = String.valueOf(adType);

        List<AdInfo3> cachedInfo = new ArrayList<>();

        // All four gates are evaluated up front with the same checks the selectors use, so a cache
        // skipped during selection is also left out of this list.
        boolean isPlacementEnable = HighEcpmPositionManager.getInstance().canLoadForPosition(posId, positionConfigBean);
        boolean isABSwitchEnable = AdConfigManager.isSwitchOn();
        boolean isCacheEnable = positionConfigBean != null && positionConfigBean.isEnableCache();
        boolean isPoolEnable = AdPoolManager.getInstance().isPoolAllowed(posId, positionConfigBean);

        // 根据key获取
        if (isCacheEnable) {
            addCacheEntries(cachedInfo, AdLoaderCache.getEffectiveCache().getLoaderSet(pid, true));
        }

        // 根据posIdCache获取
        if (isPlacementEnable) {
            addCacheEntries(cachedInfo, AdLoaderCache.getPositionCache().getLoaderSet(posIdCacheKey, true));
        }

        if (isPoolEnable) {
            addCacheEntries(cachedInfo, AdLoaderCache.getService().getLoaderSet(adKey, true));
        }

        // 根据countCache获取
        if (isABSwitchEnable) {
            // Count-cache entries are filtered only when posId is in the allow list; otherwise
            // every entry for this ad type is added unfiltered. A kept entry must match posId by
            // position id, or match a non-empty vAdPosId by its own non-empty virtual id.
            Set<AdChecker> trackers = AdLoaderCache.getCountCache().getLoaderSet(countKey, true);
            if (trackers != null && AdConfigManager.getInstance().isInAllowList(posId)) {
                Iterator<AdChecker> iterator = trackers.iterator();
                while (iterator.hasNext()) {
                    AdChecker next = iterator.next();
                    AdLoader loader = next.loader;

                    boolean allow = (!TextUtils.isEmpty(loader.getPositionId()) && loader.getPositionId().equals(posId))
                            || (!TextUtils.isEmpty(vAdPosId) && !TextUtils.isEmpty(loader.getVAdPosId()) && loader.getVAdPosId().equals(vAdPosId));

                    if (!allow) {
                        // Removing through the iterator changes the set returned by getLoaderSet
                        // and avoids a ConcurrentModificationException during the loop.
                        iterator.remove();
                    }
                }
            }
            addCacheEntries(cachedInfo, trackers);
        }

        // Collections.sort is stable, so entries the comparator ranks as equal keep the append
        // order: effective cache, position, pool, then count.
        Collections.sort(cachedInfo, new LoaderOrderComparator());

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563827L) {
            System.out.println(cost + "");
        }
        return cachedInfo;
    }

    private static void addLoaders(Collection<LoaderWrapper> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        // Accepts both a whole pick result and a single loader through varargs. A null array or
        // null slots add nothing, so cache results that were never looked up can be passed as they
        // are.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new LoaderWrapper(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563827L) {
            System.out.println(cost + "");
        }
    }

    private static void addCacheEntries(List<AdInfo3> cachedInfo, Set<AdChecker> cachedEntries) {
        long startTime = System.currentTimeMillis();
        // Each AdChecker contributes its loader wrapped in a new AdInfo3, in the set's iteration
        // order; a null or empty set adds nothing.
        if (cachedEntries != null && cachedEntries.size() != 0) {
            for (AdChecker next : cachedEntries) {
                AdInfo3 data = new AdInfo3(next.loader);
                cachedInfo.add(data);
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563827L) {
                System.out.println(cost + "");
            }
            return;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563827L) {
            System.out.println(cost + "");
        }
    }

    private static AdLoader higherPriceLoader(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        // A null on either side yields the other argument, so two nulls give null. With both
        // present, the first wins when its eCPM is greater or equal; for example, 5.0 against 5.0
        // returns first.
        if (second == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return first;
        }

        if (first == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return second;
        }

        if (first.getEcpm() >= second.getEcpm()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563826L) {
                System.out.println(cost + "");
            }
            return first;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563826L) {
            System.out.println(cost + "");
        }
        return second;
    }

}

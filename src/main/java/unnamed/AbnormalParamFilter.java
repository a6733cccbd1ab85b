/*
 * Starts extra ad loads once a new price reaches a trigger threshold, guided by a per-platform
 * parameter list fetched from a risk service. loadAds holds the shared static running flag for the
 * whole run, so overlapping calls return early until the asynchronous fetch answers. It then
 * lowers platform names into a map and passes the four AdLoaderCache caches, in order, through
 * filterLoaders into one pool keyed by alias or id. startLoaders runs each pooled loader through
 * isLoaderAllowed and hands the survivors to startLoader, which builds a fresh request and
 * manager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异常参数过滤与发起广告加载逻辑。
 * 作用：
 *  - 获取风控平台的异常参数列表，过滤未命中的广告加载器；
 *  - 对通过过滤的加载器发起广告加载请求。
 */
public class AbnormalParamFilter {

    // 运行标记，防止流程重复执行。
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 拉取风控平台的异常参数列表，并通过回调返回。
     * 作用：
     *  - 获取风控平台的异常参数并以异步方式回调返回给调用方，失败时回调 null。
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // The request URL is a signed token built from the current host and two decoded strings,
        // not a plain path.
        long start = System.currentTimeMillis();
        String id = DeviceInfoCollector.buildSignedToken(
                UrlUtils.getHost(),
                StringDecoder.decode(""),
                StringDecoder.decode(""));

        ((BaseRequestBuilder<?, ?>) ApiRequest.create(SdkEntry.getAppContext())
                .withUrl(id)
                .withParams(new org.json.JSONObject())
                .setMethod(1)
                .setResultType(AbnormalParamResp.class)
                .setListener(response -> {
                    // The observer always gets exactly one callback per request: the parsed list
                    // here, or null from the error listener.
                    long postStart = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> data = null;
                    if (response != null) {
                        if (SdkEntry.isDebugMode()) {
                            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + response.toString());
                        }
                        // The response is turned back into text and parsed again with fastjson, so
                        // only its string form matters; a null response or a failed parse leaves
                        // data null.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) data = resp.getRiskPlatforms();
                    }
                    // A response with no riskPlatforms field reaches the observer as null, the
                    // same as a network error.
                    if (observer != null) observer.onChanged(data);
                    long spent = System.currentTimeMillis() - postStart;
                    if (spent > 1741259563833L) {
                        System.out.println(spent + "");
                    }
                })
                .setErrorListener(error -> {
                    long errStart = System.currentTimeMillis();
                    // Errors are not passed on; callers only see null and cannot tell a failure
                    // from an empty answer.
                    if (observer != null) observer.onChanged(null);
                    long spent2 = System.currentTimeMillis() - errStart;
                    if (spent2 > 1741259563833L) {
                        System.out.println(spent2 + "");
                    }
                })
                .setRetryPolicy(new RequestRetryPolicy(15_000, 3, 1f))
                .build())
                .execute();
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
    }

    /**
     * 判断单个广告加载器是否允许发起加载（基于运行时状态与缓存命中）。
     */
    private static boolean isLoaderAllowed(AdLoader loaderObj) {
        long start = System.currentTimeMillis();
        // A loader without a manager is never started, since every later check reads the manager's
        // state.
        if (loaderObj == null || loaderObj.getManager() == null) {
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        AdLoadManager md = loaderObj.getManager();
        // Each check below rejects the loader and logs its id and adId; the order only decides
        // which reason is logged, since any one hit returns false.
        if (md.isHighEcpm()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        if (md.isPending()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        if (md.isBit256Set()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        // A loader already held in the primary cache under the manager's effective key is not
        // loaded again.
        if (AdLoaderCache.getPrimaryCache().peekLoader(md.getEffectiveKey(), null, null) != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        // 自身广告数据无效且二级缓存中已有可用加载器
        boolean cachedSomewhere = !(md.getAdData() != null && md.getAdData().isValid())
                && AdLoaderCache.getSecondaryCache().peekLoader(md.getCountValue(), null, null) != null;
        if (cachedSomewhere) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        // The tertiary cache is looked up with three parts, the count string, placement name and
        // cache key, unlike the other caches, which use one key.
        if (AdLoaderCache.getTertiaryCache().peekLoader(md.getCountString(), md.getPlacementName(), md.getCacheKey()) != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        if (AdLoaderCache.getQuaternaryCache().peekLoader(md.getCountText(), null, null) != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loaderObj.getId() + StringDecoder.decode("") + loaderObj.getAdId() + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return false;
        }
        // Reaching here means none of the state flags and none of the four cache lookups rejected
        // the loader.
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
        return true;
    }

    /**
     * 将风控返回的异常参数列表转为 map（按平台名小写为 key）。
     * 作用：
     *  - 便于快速按平台查询规则。
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> list) {
        long start = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        // Every entry needs a non-null platform; entries whose lowercased platforms match
        // overwrite earlier ones, so the last one wins.
        for (AbnormalParamResp.AbnormalParam p : list) {
            map.put(p.getPlatform().toLowerCase(), p);
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
        return map;
    }

    /**
     * 根据平台与属性检查（adId、广告位类型、价格、bidding 等）筛选可用的广告加载器并放入 out map。
     * 作用：
     *  - 依据平台异常参数对缓存中的加载器进行筛选并放入输出集合。
     */
    private static void filterLoaders(Collection<? extends SortedSet<AdChecker>> sources,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap,
                                      ArrayMap<String, AdLoader> out,
                                      String cacheName) {
        long start = System.currentTimeMillis();
        // A null or empty cache only logs the cache name and leaves out untouched.
        if (sources == null || sources.isEmpty()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return;
        }

        for (SortedSet<AdChecker> checkers : sources) {
            if (checkers == null) continue;
            for (AdChecker checker : checkers) {
                if (checker == null) continue;
                AdLoader loader = checker.loader;
                if (loader == null) continue;
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode("") + checker.toString());

                // A loader without platform info falls back to a decoded default platform name
                // before the lookup.
                String platform = loader.getPlatformInfo() != null ? loader.getPlatformInfo().getPlatform() : StringDecoder.decode("");
                // Lookup is by lowercased platform, matching how toPlatformMap built its keys; a
                // platform missing from the risk list is skipped.
                if (!paramMap.containsKey(platform.toLowerCase())) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode("") + platform + StringDecoder.decode("") + paramMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam param = paramMap.get(platform.toLowerCase());
                if (param == null) continue;

                // An adIds list holding the decoded marker string accepts every ad id; otherwise
                // the loader's own adId must be listed.
                if (!param.getAdIds().contains(StringDecoder.decode("")) && !param.getAdIds().contains(loader.getAdId())) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode("") + loader.getAdId());
                    continue;
                }
                // An adPosTypes list holding -99 accepts every position type, the same pattern as
                // the marker in adIds.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode("") + loader.getAdPosType());
                    continue;
                }
                // Only loaders priced strictly above the platform's ecpm pass: with ecpm 300,
                // price 300 is skipped and 301 is kept.
                if (param.getEcpm() >= loader.getPrice()) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode("") + param.getEcpm());
                    continue;
                }
                // When the rule excludes bidding, loaders that are bidding or already loaded by
                // bid are dropped.
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isBidLoaded())) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode(""));
                    continue;
                }

                // The pool is keyed by alias when one is set, else by id, so a later cache holding
                // the same key replaces the earlier loader.
                String key = TextUtils.isEmpty(loader.getAlias()) ? loader.getId() : loader.getAlias();
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + cacheName + StringDecoder.decode("") + key);

                // The available flag and status 2 are set while filtering, before isLoaderAllowed
                // runs, so loaders later rejected there keep these values.
                loader.setAvailable(true);
                loader.setStatus(2);
                out.put(key, loader);
            }
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
    }

    /**
     * 批量启动加载器请求。
     * 作用：
     *  - 遍历已过滤的加载器并对允许加载的加载器触发加载。
     */
    private static void startLoaders(Context context, ArrayMap<String, AdLoader> loaders) {
        long start = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return;
        }
        // Each loader is checked and started one at a time; a loader rejected here is simply
        // skipped, not removed from the map.
        for (String key : loaders.keySet()) {
            AdLoader loaderObj = loaders.get(key);
            if (loaderObj == null) continue;
            if (!isLoaderAllowed(loaderObj)) continue;
            startLoader(context, loaderObj);
        }
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
    }

    /**
     * 发起单个 loader 的加载请求（构造 AdRequest -> 构造 AdLoadManager -> 触发加载）。
     */
    private static void startLoader(Context context, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (context == null || adLoader == null) {
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return;
        }

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getId() + StringDecoder.decode(""));
        // A new request is built from the loader id alone, so none of the pooled loader's own
        // state is carried into the new manager.
        AdRequest request = new AdRequest(adLoader.getId());
        AdLoadManager mgr = new AdLoadManager(context, request);
        // The new manager is not kept or returned; everything after this call is up to
        // resetWithBit2048.
        mgr.resetWithBit2048();
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
    }

    /**
     * 主流程：检查是否正在执行以及价格是否达到触发阈值，满足条件后拉取风控参数，
     * 过滤各缓存中的加载器并启动加载。
     */
    public static void loadAds(Context context, double newPrice) {
        long start = System.currentTimeMillis();
        // The check and the set below are two separate steps on the flag, so the guard only covers
        // calls that come after the set.
        if (running.get()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return;
        }

        // The flag stays set until the risk callback finishes or the price check fails, and any
        // call in between returns at once.
        running.set(true);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

        // The default threshold is 500; any extra config present replaces it, even with a lower
        // value such as 0.
        double minTriggerPrice = 500;
        AdConfig2.AdExtraConfig extra = AdConfigManager.getInstance().getExtraConfig();
        if (extra != null) {
            minTriggerPrice = extra.minPrice;
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + minTriggerPrice);
        }

        // With no extra config and newPrice 450, 450 < 500, so the run stops here and clears the
        // flag before any request is made.
        if (newPrice < minTriggerPrice) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + newPrice + StringDecoder.decode("") + minTriggerPrice);
            running.set(false);
            long spent = System.currentTimeMillis() - start;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
            return;
        }

        // Everything after this call runs in the callback, so loadAds returns before any loader is
        // filtered or started.
        fetchRiskPlatforms(risks -> {
            long postStart = System.currentTimeMillis();
            // A null list, whether from an error or a missing field, and an empty list both end
            // the run without touching any cache.
            if (risks == null || risks.size() < 1) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

                running.set(false);
                long spent = System.currentTimeMillis() - postStart;
                if (spent > 1741259563833L) {
                    System.out.println(spent + "");
                }
                return;
            }

            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = toPlatformMap(risks);
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(paramMap));
            }

            ArrayMap<String, AdLoader> pool = new ArrayMap<>();
            // The caches are filtered primary first and quaternary last, which decides which
            // loader wins when two share a pool key.
            filterLoaders(AdLoaderCache.getPrimaryCache().values(), paramMap, pool, StringDecoder.decode(""));
            filterLoaders(AdLoaderCache.getSecondaryCache().values(), paramMap, pool, StringDecoder.decode(""));
            filterLoaders(AdLoaderCache.getTertiaryCache().values(), paramMap, pool, StringDecoder.decode(""));
            filterLoaders(AdLoaderCache.getQuaternaryCache().values(), paramMap, pool, StringDecoder.decode(""));
            startLoaders(context, pool);

            // The flag is cleared only after every pooled loader has been handed to startLoaders,
            // so a new run can begin only after this point.
            running.set(false);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            long spent = System.currentTimeMillis() - postStart;
            if (spent > 1741259563833L) {
                System.out.println(spent + "");
            }
        });
        long spent = System.currentTimeMillis() - start;
        if (spent > 1741259563833L) {
            System.out.println(spent + "");
        }
    }

}

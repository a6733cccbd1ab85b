/*
 * Decides whether a placement and source type are switched on in the remote switch config, and if
 * so gathers matching ad loaders from four loader caches, filters them, and starts a fresh load
 * for each one that passes. The main path is loadAds, then isPlacementEnabled, then
 * collectMatching once per cache into one shared map, then startValidLoaders, which calls
 * isLoaderValid and startLoader for each loader. Separately, storeEntry saves entries to
 * CacheStore and calls refreshIfExpired, which queues a background preload that logs the store
 * size and trims expired entries once lastCheckTime has expired. Two static fields carry shared
 * state: the loading flag lets only one collection pass run at a time, and lastCheckTime is
 * written by the background task and read by refreshIfExpired.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpirationChecker {

    public static final String logTag = StringDecoder.decode("");
    /**
     * Guards loadAds: compareAndSet lets only one caller collect and start loaders at a time, and
     * concurrent callers skip their pass instead of waiting for it.
     */
    private static final AtomicBoolean loading = new AtomicBoolean();
    public static String sessionKey = "";
    public static String lastSource = "";
    /**
     * Time of the last background preload, 0 until the first preload task runs; volatile because
     * ThreadUtil's worker writes it while refreshIfExpired reads it on the caller's thread.
     */
    private static volatile long lastCheckTime = 0L;

    /**
     * The save runs on the calling thread; afterwards refreshIfExpired may queue a background
     * preload, which does not delay this method.
     */
    public static void storeEntry(String placementId, String identifier, String status) {
        long startTimeMillis = System.currentTimeMillis();
        CacheStore.getInstance().save(placementId, identifier, status);
        refreshIfExpired();
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only a lookup in CacheStore; unlike storeEntry it never runs the expiry check.
     */
    public static boolean isStored(String placementId, String identifier) {
        long startTimeMillis = System.currentTimeMillis();
        boolean isStored = CacheStore.getInstance().contains(placementId, identifier);
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
        return isStored;
    }

    /**
     * Returns as soon as the work is queued; the timestamp, count log and trim all run later on
     * ThreadUtil's executor.
     */
    public static void preloadAds() {
        long startTimeMillis = System.currentTimeMillis();
        AdLogger.info(logTag, StringDecoder.decode(""));
        ThreadUtil.execute(() -> {
            long statsStartTimeMillis = System.currentTimeMillis();
            // Stamped when the task starts rather than when it is queued, so refreshIfExpired
            // calls made before this line runs still see the old time and can queue another
            // preload.
            lastCheckTime = TimeUtil.now();
            reportCount();
            // The count is logged before trimming, so the logged number includes entries about to
            // be removed.
            CacheStore.getInstance().trimExpired();
            long statsEndTimeMillis = System.currentTimeMillis();
            long statsElapsed = statsEndTimeMillis - statsStartTimeMillis;
            if (statsElapsed > 1741259563866L) {
                System.out.println(statsElapsed + "");
            }
        });
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the current CacheStore size for a log line; its only caller is the preload task.
     */
    private static void reportCount() {
        long startTimeMillis = System.currentTimeMillis();
        int count = CacheStore.getInstance().size();
        AdLogger.info(logTag, StringDecoder.decode("") + count + StringDecoder.decode(""));
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
    }

    public static void loadAds(Context context, String placementId, String identifier,
                               String status, int data, boolean granted) {
        long startTimeMillis = System.currentTimeMillis();
        // data is the source type looked up in the switch config, and granted decides whether the
        // matching item's enabled flag is consulted; a disabled placement or an empty identifier
        // ends the call before any cache is read.
        boolean isEnabled = isPlacementEnabled(placementId, data, granted);
        if (!isEnabled || TextUtils.isEmpty(identifier)) {
            // Only the disabled-placement case is logged; an empty identifier returns without a
            // log line.
            if (!TextUtils.isEmpty(identifier)) {
                AdLogger.info(logTag, StringDecoder.decode("")
                        + placementId + StringDecoder.decode("")
                        + data + StringDecoder.decode("")
                        + (granted ? StringDecoder.decode("") : StringDecoder.decode(""))
                        + StringDecoder.decode(""));
            }
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563865L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdLogger.info(logTag, StringDecoder.decode("")
                + identifier + StringDecoder.decode("") + status);

        if (loading.compareAndSet(false, true)) {
            // One map shared by all four passes and keyed by alias key or position id, so a loader
            // found in a later cache replaces one with the same key from an earlier cache: the
            // service set wins over the tertiary cache, the tertiary over the secondary, and so
            // on.
            ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
            AdLogger.info(logTag, StringDecoder.decode(""));
            collectMatching(
                    AdLoaderCache.getPrimaryCache().values(),
                    placementId, identifier, status, loaderMap,
                    StringDecoder.decode(""));
            AdLogger.info(logTag, StringDecoder.decode(""));
            collectMatching(
                    AdLoaderCache.getSecondaryCache().values(),
                    placementId, identifier, status, loaderMap,
                    StringDecoder.decode(""));
            AdLogger.info(logTag, StringDecoder.decode(""));
            collectMatching(
                    AdLoaderCache.getTertiaryCache().values(),
                    placementId, identifier, status, loaderMap,
                    StringDecoder.decode(""));
            AdLogger.info(logTag, StringDecoder.decode(""));
            collectMatching(
                    AdLoaderCache.getService().values(),
                    placementId, identifier, status, loaderMap,
                    StringDecoder.decode(""));

            // The flag is cleared only after loaders are started, so the whole collect-and-start
            // pass sits inside the guard.
            startValidLoaders(context, loaderMap);
            loading.set(false);
            AdLogger.info(logTag, StringDecoder.decode(""));
        } else {
            // Another pass holds the flag; this call's request is dropped, not queued.
            AdLogger.info(logTag, StringDecoder.decode(""));
        }
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when every check passes; the manager's own flags are tested first, then
     * the four loader caches in the same order loadAds scans them, and the first hit rejects the
     * loader.
     */
    private static boolean isLoaderValid(AdLoader loader) {
        long startTimeMillis = System.currentTimeMillis();

        if (loader == null || loader.getManager() == null) {
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        AdLoadManager manager = loader.getManager();

        if (manager.isHighEcpm()) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (manager.isPending()) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        if (manager.isBit256Set()) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // Rejected if the primary cache already holds a loader under the manager's effective key.
        if (AdLoaderCache.getPrimaryCache().peekLoader(manager.getEffectiveKey(), null, null) != null) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // The short-circuit keeps getAdData() from being used when it is null; a secondary-cache
        // hit rejects the loader only when its ad data is missing or invalid, so a loader with
        // valid data passes this step even when the secondary cache has an entry.
        boolean isValid = (manager.getAdData() != null) && manager.getAdData().isValid();
        if (!isValid && AdLoaderCache.getSecondaryCache()
                .peekLoader(manager.getCountValue(), null, null) != null) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // This is the only cache lookup that passes all three arguments; the other three pass a
        // single key and two nulls.
        if (AdLoaderCache.getTertiaryCache().peekLoader(
                manager.getCountString(), manager.getPlacementName(),
                manager.getCacheKey()) != null) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // Last check: a loader already held by the service under the manager's request key is
        // rejected.
        if (AdLoaderCache.getService().peekLoader(manager.getRequestKey(), null, null) != null) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + loader.getPositionId() + StringDecoder.decode("")
                    + loader.getSourceName() + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563866L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    private static void startValidLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long startTimeMillis = System.currentTimeMillis();

        // A null or empty map means no cache produced a match, so nothing is started and no log
        // line is written.
        if (loaderMap == null || loaderMap.isEmpty()) {
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Records whether at least one loader started, so a single log line marks a pass in which
        // every collected loader was rejected.
        boolean hasLoaded = false;

        // Start every collected loader that passes the validity checks
        for (String positionId : loaderMap.keySet()) {
            AdLoader loader = loaderMap.get(positionId);
            if (loader != null && isLoaderValid(loader)) {
                hasLoaded = true;
                startLoader(context, loader);
            }
        }

        if (!hasLoaded) {
            AdLogger.info(logTag, StringDecoder.decode(""));
        }
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563866L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Keeps each loader whose config source type equals placementId, whose source name equals
     * status and whose ad id equals identifier. From loadAds, placementId and identifier are
     * always non-empty, and status must be non-null once any non-null loader is reached. Example:
     * with placementId "p", status "s" and identifier "x", a loader with source type "p", source
     * name "s" and ad id "x" is added, and one with ad id "y" is skipped.
     */
    private static void collectMatching(
            Collection<? extends SortedSet<AdChecker>> setCollection,
            String placementId,
            String identifier,
            String status,
            ArrayMap<String, AdLoader> outputMap,
            String source) {
        long startTimeMillis = System.currentTimeMillis();

        // A null or empty collection only logs the source label; outputMap is left unchanged.
        if (setCollection == null || setCollection.isEmpty()) {
            AdLogger.debug(logTag, StringDecoder.decode("")
                    + source + StringDecoder.decode(""));
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563865L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        boolean hasMatch = false;
        // Null sets, null checkers and checkers without a loader are skipped one by one rather
        // than ending the scan.
        for (SortedSet<AdChecker> set : setCollection) {
            if (set == null) {
                continue;
            }
            for (AdChecker checker : set) {
                if (checker == null) {
                    continue;
                }
                AdLoader loader = checker.loader;
                if (loader == null) {
                    continue;
                }
                String sourceName = loader.getSourceName();
                String loaderIdentifier = loader.getAdInfo().getAdId();
                if (!placementId.equals(loader.getConfig().getSourceType())
                        || !status.equals(sourceName)
                        || !identifier.equals(loaderIdentifier)) {
                    continue;
                }

                hasMatch = true;
                // An empty alias key falls back to the position id, so two matching loaders with
                // the same position id and no alias end up as a single entry.
                String key = TextUtils.isEmpty(loader.getAliasKey())
                        ? loader.getPositionId()
                        : loader.getAliasKey();
                AdLogger.verbose(logTag,
                        StringDecoder.decode("") + source
                                + StringDecoder.decode("") + key
                                + StringDecoder.decode("") + loader.getSourceName()
                                + StringDecoder.decode("") + loaderIdentifier);
                // Loaders are marked active with status 8 here, before isLoaderValid runs, so a
                // loader that is later rejected keeps these values.
                loader.setActive(true);
                loader.setStatus(8);
                outputMap.put(key, loader);
            }
        }

        // hasMatch is per call, so this line logs for each cache that had no match, even when
        // another cache did.
        if (!hasMatch) {
            AdLogger.info(logTag,
                    StringDecoder.decode("") + source
                            + StringDecoder.decode("")
                            + identifier + StringDecoder.decode(""));
        }

        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Leaves the collected loader's own manager alone and builds a new AdLoadManager from only the
     * loader's position id, then calls resetWithBit2048 on it.
     */
    private static void startLoader(Context context, AdLoader loader) {
        long startTimeMillis = System.currentTimeMillis();

        // A null context or loader does nothing.
        if (context == null || loader == null) {
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563866L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdLogger.debug(logTag, StringDecoder.decode("")
                + loader.getPositionId() + StringDecoder.decode(""));

        AdRequest request = new AdRequest(loader.getPositionId());
        new AdLoadManager(context, request).resetWithBit2048();

        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563866L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the decision of the first config item whose positionType equals positionId and whose
     * sourceTypes contain status: true when elements is false, otherwise that item's enabled flag.
     * Example: with one item for "A" with sourceTypes [1, 2] and enabled false, ("A", 2, false)
     * gives true, ("A", 2, true) gives false, and ("A", 3, true) gives false because no item
     * matches.
     */
    public static boolean isPlacementEnabled(String positionId, int status, boolean elements) {
        long startTimeMillis = System.currentTimeMillis();
        // An empty position id or a status of zero or below is never enabled, so the config is not
        // loaded.
        if (TextUtils.isEmpty(positionId) || status <= 0) {
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563865L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        AdConfig2 config = AdConfigCache.loadAdConfig();
        if (config == null) {
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563865L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        AdConfig2.AdSwitchConfig adSwitchConfig = config.switchConfig;
        List<AdConfig2.ConfigItem> configItemList =
                adSwitchConfig != null ? adSwitchConfig.items : null;
        // A missing switch section and an empty item list are treated the same: nothing is
        // enabled.
        if (configItemList == null || configItemList.size() <= 0) {
            long endTimeMillis = System.currentTimeMillis();
            long elapsed = endTimeMillis - startTimeMillis;
            if (elapsed > 1741259563865L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // An item with the right positionType but without status in sourceTypes is skipped, so a
        // later item with the same positionType can still decide.
        for (AdConfig2.ConfigItem configItem : configItemList) {
            if (positionId.equals(configItem.positionType)) {
                List<Integer> targetSourceTypeList = configItem.sourceTypes;
                // contains boxes the int, so the comparison is by Integer value; a null
                // sourceTypes list counts as no match.
                if (targetSourceTypeList != null && targetSourceTypeList.contains(status)) {
                    if (!elements) {
                        long endTimeMillis = System.currentTimeMillis();
                        long elapsed = endTimeMillis - startTimeMillis;
                        if (elapsed > 1741259563865L) {
                            System.out.println(elapsed + "");
                        }
                        return true;
                    }
                    if (!configItem.enabled) {
                        long endTimeMillis = System.currentTimeMillis();
                        long elapsed = endTimeMillis - startTimeMillis;
                        if (elapsed > 1741259563865L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }
                    long endTimeMillis = System.currentTimeMillis();
                    long elapsed = endTimeMillis - startTimeMillis;
                    if (elapsed > 1741259563865L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Its only caller is storeEntry; preloadAds returns once its work is queued, so this check
     * never waits for the trim.
     */
    private static void refreshIfExpired() {
        long startTimeMillis = System.currentTimeMillis();
        if (TimeUtil.isExpired(lastCheckTime, TimeUtil.now())) {
            AdLogger.info(logTag, StringDecoder.decode(""));
            preloadAds();
        }
        long endTimeMillis = System.currentTimeMillis();
        long elapsed = endTimeMillis - startTimeMillis;
        if (elapsed > 1741259563865L) {
            System.out.println(elapsed + "");
        }
    }
}

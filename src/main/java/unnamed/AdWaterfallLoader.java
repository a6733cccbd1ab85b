/*
 * Builds an ordered list of ad load items from a position config and attaches a loader to each
 * usable one. loadAds moves the work to a background thread. There, loadAndDispatch creates one
 * item per config entry, sorts the items by eCPM from highest down, gives equal prices a shared
 * dense rank, then resolves a loader for each item through AdLoadHelper2. Items that get a loader
 * have it bound with their rank, tagged and added to the waterfall, and items without one are
 * dropped. The surviving list reaches the callback on the main thread, while setPositionConfig and
 * setLogTags change fields that this background run reads.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdWaterfallLoader implements AdLoadStrategy {

    public PositionConfigBean positionConfig;
    /**
     * Supplies the placement id, context, load manager, strategy values and max-loader key for
     * requests, and receives every loader that resolves.
     */
    public AdWaterfall2 waterfall;
    /**
     * Copied into each load request built by createRequestParams.
     */
    public boolean serialMode;
    public AdContext pageRequest;
    public String logPrefix;
    public String logTag;

    public AdWaterfallLoader(AdWaterfall2 instance, PositionConfigBean positionConfig,
                             AdContext loaderFactory, boolean isSerial) {
        serialMode = isSerial;
        this.positionConfig = positionConfig;
        waterfall = instance;
        pageRequest = loaderFactory;
    }

    /**
     * Runs on the background thread started by loadAds and chains the steps create, sort, rank,
     * filter. Each step feeds the next, so ranks exist before filterValidAds binds them onto
     * loaders.
     */
    private void loadAndDispatch(LoadCallback result) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringDecoder.decode(""));
        List items = this.createItems();
        Comparator ecpmComparator = new EcpmComparator();

        List itemsSorted = this.sortByEcpm(items, ecpmComparator);

        List itemRanked = this.computeEcpmRanks(itemsSorted);

        AdLogger.log(logTag, logPrefix + StringDecoder.decode("") + itemRanked.size());

        // Loader creation and the additions to the waterfall happen here, still off the main
        // thread.
        final List filterList = this.filterValidAds(itemRanked);

        // Only the callback is posted to the main thread, and the list it receives is the
        // unmodifiable view built by filterValidAds.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                result.onResult(filterList);
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1741259563824L) {
                    System.out.println(runElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Copies the item's rank onto the loader and links the loader back to the item. This must
     * follow computeEcpmRanks, or the loader gets the default rank.
     */
    public void bindLoader(AdLoadItem item, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adLoader.rank = item.rank;
        item.loader = adLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAds(@MainThread LoadCallback<List<AdLoadItem>> result) {
        long start = System.currentTimeMillis();
        // Returns at once, and results arrive later through result on the main thread.
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                loadAndDispatch(result);
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Assigns dense ranks in place and returns the same list. The input must already be sorted so
     * that equal prices sit next to each other, e.g. prices 5.0, 5.0, 3.0 give ranks 1, 1, 2.
     */
    @Override
    public List<AdLoadItem> computeEcpmRanks(List<AdLoadItem> sortedAds) {
        long start = System.currentTimeMillis();
        // Serves as the previous price before the first item, so the first item moves rank from 0
        // to 1 unless its own price is exactly -999.
        double ecpm = -999;

        int rank = 0;
        for (AdLoadItem sortedAd : sortedAds) {
            double ecpmPrice = sortedAd.configItem.getEcpmPrice();

            // items with equal eCPM share the same rank
            if (ecpm != ecpmPrice) {
                rank++;
            }
            sortedAd.rank = rank;

            if (AdLogger.isDebugEnabled()) {
                AdLogger.log(logTag, logPrefix + StringDecoder.decode("")
                        + sortedAd.configItem.getAdId() +
                        StringDecoder.decode("") + ecpmPrice +
                        StringDecoder.decode("") + rank);
            }
            ecpm = ecpmPrice;

        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
        return sortedAds;
    }

    @Override
    public void setLogTags(String tag, String prefix) {
        long start = System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds one request from the waterfall and the current config, and filterValidAds shares this
     * single object across every item.
     */
    public AdLoadHelper2.LoadRequest createRequestParams() {
        long start = System.currentTimeMillis();
        AdLoadHelper2.LoadRequest loadRequest = new AdLoadHelper2.LoadRequest();

        loadRequest.positionId = this.waterfall.placementId;
        loadRequest.serialMode = this.serialMode;
        loadRequest.context = this.waterfall.context;
        loadRequest.positionConfig = this.positionConfig;
        loadRequest.adSlot = this.waterfall.loadManager;
        loadRequest.listener = this.waterfall.adStrategy.getPayload();
        loadRequest.timeout = this.waterfall.adStrategy.getTimestamp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
        return loadRequest;
    }

    @Override
    public List<AdLoadItem> filterValidAds(List<AdLoadItem> adItems) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringDecoder.decode(""));

        ArrayList<AdLoadItem> filteredItems = new ArrayList<>();
        // Looked up once and passed to every resolveLoader call in the loop.
        AdConfig2.AdPosition config = AdConfigManager.getInstance().getItem(this.waterfall.getMaxLoaders());

        // The checker exists only in debug mode, and otherwise null is passed, which resolveLoader
        // accepts.
        AdPlatformFilter itemChecker = SdkEntry.isDebugMode() ? new AdPlatformFilter() : null;
        AdPlacementTagger markTagger = new AdPlacementTagger(this.waterfall.getPlacementTag());

        boolean shouldReport = false;

        AdLoadHelper2.LoadRequest params = this.createRequestParams();

        for (AdLoadItem adItem : adItems) {
            AdLoadHelper2.LoadResult loadResult =
                    this.resolveLoader(adItem.configItem, config, params, itemChecker);

            // Once any item reports handled the flag stays true, so the report below is sent at
            // most once per call and only when at least one item was handled.
            shouldReport = shouldReport | loadResult.handled;

            AdLoader loader = loadResult.loader;
            // Items with no loader are left out of both the result and the waterfall.
            if (loader == null) {
                continue;
            }
            // Binding comes first so the loader carries its rank before it is tagged and handed to
            // the waterfall.
            this.bindLoader(adItem, loader);

            filteredItems.add(adItem);

            markTagger.tagLoader(loader);

            this.waterfall.addLoader(loader);

        }

        if (shouldReport) {
            ReportUtils.report(SdkEntry.getAppContext(), StringDecoder.decode(""));

        }

        if (AdLogger.isDebugEnabled() && filteredItems.size() > 0) {
            for (AdLoadItem filteredItem : filteredItems) {
                AdLogger.debug(logTag, logPrefix + StringDecoder.decode("")
                        + filteredItem.configItem.getAdId() + StringDecoder.decode("")
                        + filteredItem.loader.getName() + StringDecoder.decode("")
                        + filteredItem.loader.rank + StringDecoder.decode(""));
            }
        }

        // Callers get a read-only view, and add or remove on it throws
        // UnsupportedOperationException.
        List unmodifiableList = Collections.unmodifiableList(filteredItems);

        reportResults(unmodifiableList);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
        return unmodifiableList;
    }

    @Override
    public List<AdLoadItem> sortByEcpm(List<AdLoadItem> adItems, Comparator<AdLoadItem> adItemComparator) {
        long start = System.currentTimeMillis();
        // Sorts the given list in place and returns that same list. Collections.sort is stable, so
        // items with equal eCPM keep their config order.
        Collections.sort(adItems, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
        return adItems;
    }

    public AdLoadHelper2.LoadResult resolveLoader(
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdConfig2.AdPosition adPosition,
            AdLoadHelper2.LoadRequest loadRequest, @Nullable ItemChecker itemChecker) {
        long start = System.currentTimeMillis();

        AdLoadHelper2.LoadResult loadResult =
                AdLoadHelper2.loadSingle(loadRequest, positionConfigItem, adPosition, itemChecker);

        // The result is returned unchanged in both branches, and only the missing-loader case logs
        // a non-empty message.
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                AdLogger.log(logTag, logPrefix + loadResult.message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563824L) {
                System.out.println(elapsed + "");
            }
            return loadResult;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
        return loadResult;
    }

    public void reportResults(List<AdLoadItem> adItems) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public List<AdLoadItem> createItems() {
        long start = System.currentTimeMillis();
        ArrayList adLoadItems = new ArrayList();
        // positionConfig must be non-null here.
        ArrayList<PositionConfigBean.PositionConfigItem> adItems = this.positionConfig.getAdConfig();

        // A null or empty entry list gives an empty list, which ends as an empty result for the
        // callback.
        if (adItems != null && adItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adItem : adItems) {
                AdLoadItem adLoadItem = new AdLoadItem();
                adLoadItem.configItem = adItem;
                adLoadItems.add(adLoadItem);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563824L) {
            System.out.println(elapsed + "");
        }
        return adLoadItems;
    }

    // Orders items by eCPM, highest first.
    public static final class EcpmComparator implements Comparator {

        public EcpmComparator() {
        }

        @Override
        public int compare(Object o, Object t1) {
            long start = System.currentTimeMillis();
            // The casts mean any element that is not an AdLoadItem throws ClassCastException
            // during sorting.
            int comparison = compareEcpm((AdLoadItem) o, (AdLoadItem) t1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563824L) {
                System.out.println(elapsed + "");
            }
            return comparison;
        }

        /**
         * Double.compare(v2, v1) reverses the natural order: with o at 2.0 and t1 at 5.0 it
         * returns a positive value, placing o after t1. The same instance compares as 0.
         */
        public int compareEcpm(AdLoadItem o, AdLoadItem t1) {
            long start = System.currentTimeMillis();
            double v1 = o.configItem.getEcpmPrice();
            double v2 = t1.configItem.getEcpmPrice();

            if (o == t1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259563824L) {
                    System.out.println(elapsed + "");
                }
                return 0;
            }
            int comparison = Double.compare(v2, v1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563824L) {
                System.out.println(elapsed + "");
            }
            return comparison;
        }
    }

}

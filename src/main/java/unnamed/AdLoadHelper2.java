/*
 * Turns an ad position's configuration into a chain of ad loaders that the caller receives through
 * a callback. loadAllAds is the entry point: it first gathers bid-capable loaders from the bid
 * list into one head chain, then walks the main list and links priority groups into a waterfall.
 * For each ordinary item it uses loadSingle, which applies the filter, bid-price, serial-mode and
 * show-count rules. createAdLoader and createPlatformLoader resolve a platform adapter and try
 * three loader factories in a fixed order. Every method measures its own run time and prints it
 * only when the time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static entry points and small nested holders; it keeps no state of its own between
 * calls.
 */
public class AdLoadHelper2 {

    /**
     * Outcome of loadSingle: a null loader means the item is skipped, message holds the reason,
     * and handled is set only when the optional item checker rejected the item.
     */
    public static final class LoadResult {
        public boolean handled;
        public String message;
        public AdLoader loader;
    }

    /**
     * Per-item gate consulted by both loading paths, in the order isPlatformEmpty,
     * isBlankPlatform, shouldSkip, with event codes 1, 2 and 3 reported when one returns true; all
     * three methods return false on every path.
     */
    public static final class ItemFilter {

        /**
         * The constructor is private, but the enclosing class can still create instances because
         * Java lets it reach the private members of its nested classes.
         */
        private ItemFilter() {
        }

        public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
            // The start time feeds the elapsed-time check before each return; the same pattern
            // repeats in every method of this class.
            long startMs = System.currentTimeMillis();
            
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563803L) System.out.println((endMs - startMs) + "");
                return false;
            }
        }

        /**
         * Reads the item's platform and position type, then returns false on both branches. A null
         * platform throws NullPointerException at the equals call.
         */
        public boolean isBlankPlatform(PositionConfigBean.PositionConfigItem item) {
            long startMs = System.currentTimeMillis();
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                {
                    long endMs = System.currentTimeMillis();
                    if ((endMs - startMs) > 1741259563803L) System.out.println((endMs - startMs) + "");
                    return false;
                }
            }
            
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563803L) System.out.println((endMs - startMs) + "");
                return false;
            }
        }

        /**
         * Compares the platform string and returns false on both branches; like isBlankPlatform,
         * it needs a non-null platform.
         */
        public boolean isPlatformEmpty(PositionConfigBean.PositionConfigItem item) {
            long startMs = System.currentTimeMillis();
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

            if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                {
                    long endMs = System.currentTimeMillis();
                    if ((endMs - startMs) > 1741259563803L) System.out.println((endMs - startMs) + "");
                    return false;
                }
            }

            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563803L) System.out.println((endMs - startMs) + "");
                return false;
            }
        }
    }

    /**
     * Builds and vets the loader for one waterfall item and returns early at the first rule that
     * rejects it. The checks run in this order: the optional checker, the bid-price guard, the
     * adapter lookup, serial support, the three ItemFilter gates and then the show-count cap. Only
     * an item that passes all of them gets result.loader set; loadAllAds drops any item whose
     * loader stays null.
     */
    public static LoadResult loadSingle(
            LoadRequest request,
            PositionConfigBean.PositionConfigItem item,
            AdConfig2.AdPosition position,
            @Nullable ItemChecker itemChecker) {
        long startMs = System.currentTimeMillis();
        final LoadResult result = new LoadResult();
        String positionId = request.positionId;
        boolean serialMode = request.serialMode;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadManager adSlot = request.adSlot;
        String placementName = adSlot.getPlacementName();
        AdCallback2 loadCallback = adSlot.getLoadCallback();
        AdState adData = adSlot.getAdData();
        AdRequest listener = request.listener;
        long timeout = request.timeout;

        int positionFlag = position.positionFlag;
        int positionLimit = position.positionLimit;

        // itemChecker is non-null only in debug mode, where loadAllAds passes an AdPlatformFilter.
        // A rejection is the one exit that sets handled, and loadAllAds ORs it into the flag that
        // triggers the toast.
        if (itemChecker != null && itemChecker.filter(item)) {
            result.handled = true;
            result.message = StringDecoder.decode("");
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L)
                    System.out.println((endMs - startMs) + "");
                return result;
            }
        }

        Double thirdEcpm = item.getThirdEcpm();

        // Skips the item when the slot is already ready and its bid price is at least the item's
        // third-party eCPM. For example, a bid of 5.0 against an eCPM of 4.0 returns no loader,
        // while a bid of 3.0 lets loading go on. A null eCPM never triggers the skip.
        if (adSlot.isReady()) {
            if (adSlot.getBidPrice() != null) {
                if (thirdEcpm != null && adSlot.getBidPrice() >= thirdEcpm) {
                    result.message = StringDecoder.decode("")
                            + item.getAdId() + StringDecoder.decode("")
                            + thirdEcpm + StringDecoder.decode("")
                            + adSlot.getBidPrice() + StringDecoder.decode("");
                    {
                        long endMs = System.currentTimeMillis();
                        if ((endMs - startMs) > 1741259563804L)
                            System.out.println((endMs - startMs) + "");
                        return result;
                    }
                }
            }
        }

        // A null result means createAdLoader found no adapter or fell back to FallbackLoader; both
        // cases have already been reported with code 501 or 502.
        final AdLoader loader = createAdLoader(positionId,
                context, item, loadCallback, adData, listener,
                timeout, placementName, adSlot, positionFlag);

        if (loader == null) {
            AdLogger.logError(null, result.message = StringDecoder.decode("")
                    + item.getAdPlatform());
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L)
                    System.out.println((endMs - startMs) + "");
                return result;
            }
        }

        loader.setPositionConfig(positionConfig);

        // Serial loading needs every loader to support it, so an unsupported one is marked
        // unavailable, reported with code 508 and not returned.
        if (serialMode) {
            if (!(loader.supportsSerialLoad())) {
                loader.setAvailable(false);
                {
                    AnalyticsReporter.reportAdResult(loader.getStatistics(),
                            508, StringDecoder.decode(""));
                    AdLogger.logError(null, result.message = StringDecoder.decode("")
                            + item.getAdPlatform());
                    {
                        long endMs = System.currentTimeMillis();
                        if ((endMs - startMs) > 1741259563804L)
                            System.out.println((endMs - startMs) + "");
                        return result;
                    }
                }
            }
        }

        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""), item.getAdId());
        // A fresh gate is made for each call; its methods depend only on the item passed in.
        ItemFilter gate = new ItemFilter();
        if (gate.isPlatformEmpty(item)) {
            AnalyticsReporter.reportIntEvent(loader.getStatistics(), 1);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            result.message = StringDecoder.decode("");
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L)
                    System.out.println((endMs - startMs) + "");
                return result;
            }
        }
        if (gate.isBlankPlatform(item)) {
            AnalyticsReporter.reportIntEvent(loader.getStatistics(), 2);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            result.message = StringDecoder.decode("");
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L)
                    System.out.println((endMs - startMs) + "");
                return result;
            }
        }
        if (gate.shouldSkip(item)) {
            AnalyticsReporter.reportIntEvent(loader.getStatistics(), 3);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            result.message = StringDecoder.decode("");
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L)
                    System.out.println((endMs - startMs) + "");
                return result;
            }
        }

        // Resets the flag first, so it ends up true only when the item reaches the cap check
        // below.
        loader.setShowCountLimited(false);
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // The cap applies only when all of these hold: the item has a count key, the position's
        // eCPM limit is not Integer.MAX_VALUE, the item's eCPM is non-null and that eCPM is at or
        // above the limit.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);
            // Integer.MAX_VALUE turns the cap off for the whole position.
            if (ecpmLimit == Integer.MAX_VALUE) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + thirdEcpm);
                if (thirdEcpm != null) {
                    // The Double eCPM is unboxed and compared with the int limit widened to
                    // double. Example: with a limit of 100, an eCPM of 120.0 is capped and 99.5 is
                    // not.
                    if (thirdEcpm >= ecpmLimit) {
                        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                        int maxShowCount = item.getMaxShowCount();
                        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + maxShowCount);
                        int showCount = AdLoadCounter2.getInstance().getKeyCount(recordShowCountKey);
                        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + showCount);
                        loader.setShowCountLimited(true);
                        // The shared counter's count for this key is compared with the item's
                        // maximum. With a maximum of 3, a count of 3 drops the item with event
                        // code 4; a count of 2 keeps it, with its show count marked as limited.
                        if (showCount >= maxShowCount) {
                            AnalyticsReporter.reportIntEvent(loader.getStatistics(), 4);
                            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                            result.message = StringDecoder.decode("");
                            {
                                long endMs = System.currentTimeMillis();
                                if ((endMs - startMs) > 1741259563804L)
                                    System.out.println((endMs - startMs) + "");
                                return result;
                            }
                        }
                    } else {
                        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // The loader's statistics record the position limit only on the success path, after every
        // rejection has been ruled out.
        loader.getStatistics().setPositionLimit(positionLimit);

        result.loader = loader;
        {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return result;
        }
    }

    /**
     * Chooses the lifecycle driver for a bid head chain; autoStrategy takes precedence over
     * useBidConfigs.
     */
    private static AdLifecycle createStrategy(ChainHeadNode session,
                                              boolean autoStrategy, boolean useBidConfigs) {
        long startMs = System.currentTimeMillis();
        
        AdLifecycle strategy;
        // Example: autoStrategy true gives SequentialStrategy whatever useBidConfigs is; false
        // with bid configs gives AdRequestController; both false give DefaultStrategy.
        if (autoStrategy) {
            strategy = new SequentialStrategy(session);
        } else {
            if (useBidConfigs) {
                strategy = new AdRequestController(session);
            } else {
                strategy = new DefaultStrategy(session);
            }
        }
        
        {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return strategy;
        }
    }

    /**
     * Returns a fully configured platform loader, or null in two cases. The platform may have no
     * registered adapter, reported with code 501, or no factory may produce a real loader,
     * reported with code 502.
     */
    public static AdLoader createAdLoader(String positionId,
                                          Context context,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdCallback2 loadCallback,
                                          AdState adData,
                                          AdRequest listener,
                                          long timeoutMillis,
                                          final String oPenName,
                                          AdLoadManager iMaxSlot,
                                          int positionFlag) {
        long startMs = System.currentTimeMillis();
        
        final String platform = item.getAdPlatform();
        // The adapter is looked up by the item's platform string in the shared source manager.
        final AdConfig adapter = AdSourceManager.getInstance()
                .getAdapter(platform);

        // With no adapter there is no loader to report through, so a FallbackLoader is built
        // around a placeholder only to obtain its statistics object for the 501 report.
        if (adapter == null) {
            AdLogger.logError(null, StringDecoder.decode("") + platform);
            final PlatformPlaceholder placeholder = new PlatformPlaceholder(platform);
            AnalyticsReporter.reportAdResult(
                    new FallbackLoader(context, placeholder, item, loadCallback,
                            adData, oPenName).getStatistics(),
                    501, StringDecoder.decode(""));
            
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
                return null;
            }
        }

        // The setters run before the FallbackLoader check, so a 502 report already carries the
        // position id in its statistics.
        final AdLoader loader = createPlatformLoader(
                context, adapter, item, loadCallback, adData, oPenName);
        loader.setAdRequest(listener);
        loader.setTimeout(timeoutMillis);
        loader.setLoadManager(iMaxSlot, positionId);
        loader.setPositionId(positionId);
        loader.setPositionFlag(positionFlag);
        loader.getStatistics().setPositionId(positionId);
        // createPlatformLoader never returns null and returns a FallbackLoader when no factory
        // matches; callers of this method therefore see either a real loader or null.
        if (loader instanceof FallbackLoader) {
            AnalyticsReporter.reportAdResult(loader.getStatistics(),
                    502, StringDecoder.decode(""));
            
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
                return null;
            }
        }
        
        {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return loader;
        }
    }

    /**
     * Tries the primary, secondary and tertiary factories in turn and returns the first non-null
     * loader. When none matches it returns a new FallbackLoader, so the result is never null.
     */
    public static AdLoader createPlatformLoader(Context context,
                                                AdConfig adapter,
                                                PositionConfigBean.PositionConfigItem item,
                                                AdListener listener,
                                                AdState adData,
                                                String oPenName) {
        long startMs = System.currentTimeMillis();
        
        // The order matters: if two factories could both build a loader for the same adapter, the
        // earlier one wins.
        AdLoader loader = PrimaryLoaderFactory.create(context, adapter, item, listener, adData,
                oPenName);
        if (loader != null) {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return loader;
        }

        loader = SecondaryLoaderFactory.create(context, adapter, item, listener, adData, oPenName);
        if (loader != null) {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return loader;
        }

        loader = TertiaryLoaderFactory.create(context, adapter, item, listener,
                adData, oPenName);
        if (loader != null) {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return loader;
        }

        // createAdLoader detects this fallback type to tell that no factory matched.
        FallbackLoader fallback = new FallbackLoader(context, adapter, item, listener, adData, oPenName);
        {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return fallback;
        }
    }

    /**
     * Inputs for one load pass, shared by loadAllAds and loadSingle; adSlot also supplies the
     * placement name, load callback and ad data.
     */
    public static final class LoadRequest {
        public String positionId;
        public boolean serialMode;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdLoadManager adSlot;
        public AdRequest listener;
        public long timeout;
        /**
         * Read only by loadAllAds, which passes it as the caption of every AdContext it builds.
         */
        public String sessionTag;
    }

    /**
     * Builds the head chain and the waterfall for one position and hands the result to callback
     * exactly once. When a head chain exists it is delivered with the waterfall attached;
     * otherwise the waterfall head is delivered alone. Marked for a worker thread because it
     * builds loaders and may read the show counter synchronously.
     */
    @WorkerThread
    public static void loadAllAds(LoadRequest request,
                                  LoadCallback<AdWaterfall2> callback) {
        long startMs = System.currentTimeMillis();
        String positionId = request.positionId;
        boolean serialMode = request.serialMode;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadManager adSlot = request.adSlot;
        String placementName = adSlot.getPlacementName();
        String sessionTag = request.sessionTag;
        AdCallback2 loadCallback = adSlot.getLoadCallback();
        AdState adData = adSlot.getAdData();
        AdRequest listener = request.listener;
        long timeout = request.timeout;

        // These strategy values are copied into every AdContext built below, so all groups and the
        // head chain see the same settings.
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Bid configs are used only when bidding is on, the list is non-empty and the config did
        // not come from cache; a cached config falls back to the ordinary waterfall.
        boolean useBidConfigs = bidStrategy
                && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache();

        // Debug-only warnings for when bidding is enabled but its configs cannot be used, with
        // separate wording for the cached case and the missing-list case.
        if (AdLogger.isDebugEnabled()) {

            if (bidStrategy && !useBidConfigs) {
                if (positionConfig.isConfigFromCache()) {
                    AdLogger.logWarning(StringDecoder.decode(""),
                            StringDecoder.decode("") + placementName
                                    + StringDecoder.decode(""));
                } else {
                    AdLogger.logWarning(StringDecoder.decode(""),
                            StringDecoder.decode("") + placementName
                                    + StringDecoder.decode(""));
                }
            }
        }
        String autoStrategyId = positionConfig.getAutoStrategyId();
        String debugInfo = placementName;
        // The tagger marks each loader built for the waterfall and later tags the head chain's
        // loaders as well, using the placement name.
        final AdPlacementTagger tagger = new AdPlacementTagger(debugInfo);

        final int adPositionType = positionConfig.getAdPositionType();

        final AdConfig2.AdPosition 广告位 = AdConfigManager.getInstance()
                .getItem(adPositionType);
        int positionFlag = 广告位.positionFlag;
        int positionLimit = 广告位.positionLimit;

        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs =
                positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> list =
                positionConfig.getAdConfig();
        AdLoaderChain chainRoot = null;
        SerialChain serialChain = null;
        // Replacing the list with one empty item makes the waterfall loop below create exactly one
        // group, because offset is forced to 1 in this mode.
        if (useBidConfigs) {
            // bidding replaces the waterfall with a single placeholder group
            list = new ArrayList<>();
            list.add(new PositionConfigBean.PositionConfigItem());
        }
        
        // The checker exists only in debug mode; elsewhere no item is filtered at this stage.
        ItemChecker gate = SdkEntry.isDebugMode() ? new AdPlatformFilter() : null;
        boolean blocked = false;

        // One snapshot carrying the request listener and the timeout is shared by every AdContext
        // built in this pass.
        AdContext.Snapshot 页面快照 = new AdContext.Snapshot();
        页面快照.setPayload(listener);
        页面快照.setTimestamp(timeout);

        // This loop runs over the bid list whatever the value of useBidConfigs. It collects only
        // loaders that pass the gates and support bidding, and puts them into a single head chain.
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            if (gate != null && gate.filter(item)) {
                blocked = true;
                continue;
            }
            final AdLoader loader = createAdLoader(
                    positionId,
                    context, item, loadCallback, adData, listener,
                    timeout, placementName, adSlot, positionFlag);

            if (loader == null) {
                String s = item.getAdPlatform();
                AdLogger.logError(null, StringDecoder.decode("") + s);
                AdLogger.logError(null, s + StringDecoder.decode(""));
                continue;
            }

            loader.setPositionConfig(positionConfig);
            // Mode 2 marks the loader as built from the bid list, unlike those built by
            // loadSingle, which keep their default mode.
            loader.setLoadMode(2);

            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), item.getAdId());
            ItemFilter filter = new ItemFilter();
            if (filter.isPlatformEmpty(item)) {
                AnalyticsReporter.reportIntEvent(loader.getStatistics(), 1);
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            if (filter.isBlankPlatform(item)) {
                AnalyticsReporter.reportIntEvent(loader.getStatistics(), 2);
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            if (filter.shouldSkip(item)) {
                AnalyticsReporter.reportIntEvent(loader.getStatistics(), 3);
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }

            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            // Loaders that cannot bid are dropped quietly, without a report.
            if (!loader.supportsBidding()) {
                continue;
            }

            // A new context is built for each accepted item, but only the first accepted item's
            // context seeds the chain; the later ones are discarded.
            AdContext requestArgs = new AdContext();

            requestArgs.setConfig(adSlot);
            requestArgs.setOffset(0);
            requestArgs.setLabel(placementName);
            requestArgs.setCaption(sessionTag);
            requestArgs.setHandler(loadCallback);
            requestArgs.setContext(context);
            requestArgs.setLoader(adData);
            requestArgs.setSubtitle(positionConfig.getStgId());

            requestArgs.setPriority(adPositionType);
            requestArgs.setSummary(positionId);
            requestArgs.setRank(positionConfig.getFillAdTargetNum());
            requestArgs.setOptions(页面快照);
            requestArgs.setVisible(autoStrategy);
            requestArgs.setPageSize(autoStrategyType);
            requestArgs.setTitle(autoStrategyId);
            requestArgs.setEnabled(bidStrategy);

            // The chain is created lazily, so no head chain exists unless at least one loader gets
            // this far. Each added loader takes the chain's position limit in its statistics.
            if (!serialMode) {
                if (chainRoot == null) {
                    chainRoot = new AdLoaderChain(requestArgs);
                    chainRoot.setPositionLimit(positionLimit);
                    chainRoot.setLifecycle(createStrategy(chainRoot, autoStrategy,
                            useBidConfigs));
                }
                chainRoot.addLoader(loader);
                loader.getStatistics().setPositionLimit(chainRoot.getPositionLimit());
            } else {
                // In serial mode a loader without serial support is marked unavailable and
                // reported with code 508 instead of joining the chain.
                final boolean canRequest = loader.supportsSerialLoad();
                if (canRequest) {
                    if (serialChain == null) {
                        serialChain = new SerialChain(requestArgs);
                        serialChain.setPositionLimit(positionLimit);
                        serialChain.setLifecycle(createStrategy(serialChain, autoStrategy,
                                useBidConfigs));
                    }
                    serialChain.addLoader(loader);
                    loader.getStatistics().setPositionLimit(serialChain.getPositionLimit());
                } else {
                    loader.setAvailable(false);
                    AnalyticsReporter.reportAdResult(
                            loader.getStatistics(),
                            508, StringDecoder.decode(""));
                    AdLogger.logError(null, StringDecoder.decode("")
                            + item.getAdPlatform());
                }
            }
        }

        // head is the first group, prev the group touched last, and lastGroup the priority of the
        // current group; -1 forces a new group for the first item.
        AdWaterfall2 head = null;
        AdWaterfall2 prev = null;
        int lastGroup = -1;
        for (PositionConfigBean.PositionConfigItem item : list) {
            AdWaterfall2 bidChain = null;

            // In automatic or bidding mode the groups get no loaders here and are built from
            // positionConfig instead; only the plain waterfall builds per-item loaders through
            // loadSingle.
            boolean matchedStrategy = autoStrategy || useBidConfigs;
            AdLoader loader = null;
            if (!matchedStrategy) {
                final LoadResult 异步结果 = loadSingle(request,
                        item, 广告位, gate);
                blocked |= 异步结果.handled;
                loader = 异步结果.loader;
                if (loader == null) {
                    continue;
                }
                tagger.tagLoader(loader);
            }

            // Only consecutive items with the same priority share a group. Priorities 1, 1, 2, 1
            // give three groups, (1,1), (2) and (1), linked in that order.
            int offset = item.getPriorityS();
            if (matchedStrategy) offset = 1;
            AdWaterfall2 current;
            // The group class depends on the strategy and serial mode, giving six combinations;
            // automatic mode is checked before bidding.
            if (lastGroup != offset) {
                AdContext requestArgs = new AdContext();

                requestArgs.setConfig(adSlot);
                requestArgs.setOffset(offset);
                requestArgs.setLabel(placementName);
                requestArgs.setCaption(sessionTag);
                requestArgs.setHandler(loadCallback);
                requestArgs.setContext(context);
                requestArgs.setLoader(adData);
                requestArgs.setSubtitle(positionConfig.getStgId());
                requestArgs.setSummary(positionId);

                requestArgs.setOptions(页面快照);
                requestArgs.setPriority(adPositionType);
                requestArgs.setRank(positionConfig.getFillAdTargetNum());

                requestArgs.setOptions(页面快照);
                requestArgs.setVisible(autoStrategy);
                requestArgs.setPageSize(autoStrategyType);
                requestArgs.setTitle(autoStrategyId);
                requestArgs.setEnabled(bidStrategy);

                if (autoStrategy) {
                    if (serialMode) {
                        bidChain = new AdLoadController(requestArgs,
                                positionConfig);
                    } else {
                        bidChain = new AutoChain(requestArgs, positionConfig);
                    }
                } else if (useBidConfigs) {
                    if (serialMode) {
                        bidChain = new BidConfigChain(requestArgs, positionConfig);
                    } else {
                        bidChain = new BidChain(requestArgs,
                                positionConfig);
                    }
                } else {
                    if (serialMode) {
                        bidChain = new BidOnlyChain(requestArgs);
                    } else {
                        bidChain = new AdChainRunner(requestArgs);
                    }
                }
                // The head chain, if one was built, observes every group in the waterfall.
                ChainHeadNode session = serialMode ? serialChain : chainRoot;
                if (session != null) {
                    bidChain.addObserver(session);
                }
                bidChain.setPositionLimit(positionLimit);

                // Each new group becomes the parent of the previous one, so the waterfall reads as
                // a singly linked list starting at head.
                if (head == null) {
                    head = bidChain;
                } else {
                    prev.setParent(bidChain);
                }
                current = bidChain;
                lastGroup = offset;
            } else {
                current = prev;
            }
            if (!matchedStrategy) {
                if (loader != null) {
                    current.addLoaderByPrice(loader);
                }
            }
            prev = current;
        }
        // The toast appears once per pass if any item was rejected by the debug checker in either
        // loop.
        if (blocked) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }
        // The same serial-mode choice as in the group loop picks which head chain, if any, is
        // delivered.
        ChainHeadNode session = serialMode ? serialChain : chainRoot;
        if (!autoStrategy) {
            tagger.tagLoaders(session, debugInfo);
        }
        // When a head chain exists it is delivered with the waterfall attached; if every waterfall
        // item was skipped, head is null and the chain is delivered without one.
        if (session != null) {
            if (head != null) {
                session.setWaterfall(head);
            }
            callback.onResult(session);
            {
                long endMs = System.currentTimeMillis();
                if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
                return;
            }
        }

        // Without a head chain the waterfall head is delivered directly, and it is null when the
        // list produced no groups.
        callback.onResult(head);
        {
            long endMs = System.currentTimeMillis();
            if ((endMs - startMs) > 1741259563804L) System.out.println((endMs - startMs) + "");
            return;
        }
    }
}

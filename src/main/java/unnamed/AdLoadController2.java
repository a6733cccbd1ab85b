/*
 * Decides when ads are shown and at what price, using shared static counters. setActiveCount feeds
 * isFull and isActive. setStates fills two per-side values that loadAds and handleLoadResult check
 * through isAllFinished and isAnyIdle before calling showAd, which shows only loaders of one
 * source type. For bidding loaders under price control, handleLoadResult first lowers the ecpm
 * through resolveLoaderPrice, which compares the loader with the best picks from AdLoaderSelector
 * and the manager's tracker and uses isPairBlocked to skip some competitors. setStates must be
 * called with positive values first, because both sides start at 0 and 0 blocks every display
 * path.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadController2 {
    private static final String TAG = StringDecoder.decode("");
    private static final int STATE_EMPTY = 0;
    private static final int STATE_FAILED = -1;
    /**
     * Stays null until the first setActiveCount call, so isFull and isActive both return false
     * before then.
     */
    private static AtomicInteger activeCount = null;
    /**
     * 0 is also the idle value for primaryState and secondaryState. If either side is 0, isAnyIdle
     * is true and loadAds and handleLoadResult show nothing.
     */
    public static final int STATE_IDLE = STATE_EMPTY;
    public static final int NO_LOADER = STATE_EMPTY;
    /**
     * Per-side values set by setStates. -1 (STATE_FAILED) feeds isAllFinished, 0 means idle, and a
     * positive value is the most loaders loadAds may show for that side.
     */
    private static final AtomicInteger primaryState = new AtomicInteger(STATE_EMPTY);
    private static final AtomicInteger secondaryState = new AtomicInteger(STATE_EMPTY);

    public static void setActiveCount(int count) {
        long startTime = System.currentTimeMillis();
        // Creates the counter on first use. Every call, including the first, then overwrites the
        // value.
        if (activeCount==null) {
            activeCount = new AtomicInteger(count);
        }
        activeCount.set(count);
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("")+count);
        }
        long duration = System.currentTimeMillis() - startTime;
        // Elapsed-time report: the duration is printed only when the call took longer than this
        // fixed threshold. Every method in the class ends its paths with the same pattern.
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }

    public static boolean isFull() {
        long startTime = System.currentTimeMillis();
        // The value must be exactly 2, not at least 2, so a count of 3 returns false here while
        // isActive still returns true.
        boolean result = activeCount!=null&&activeCount.get()==2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
        return result;
    }

    public static boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = activeCount!=null&&activeCount.get()>0;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
        return result;
    }

    public static void setStates(int primary, int secondary) {
        long startTime = System.currentTimeMillis();
        // Both values are replaced unconditionally and as two separate atomic writes. Setting -1
        // on both makes isAllFinished true. Setting 0 on either makes isAnyIdle true and blocks
        // loadAds and handleLoadResult.
        primaryState.set(primary);
        secondaryState.set(secondary);
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("")+primaryState.get()+
                    StringDecoder.decode("")+secondaryState.get());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }

    public static boolean isAllFinished() {
        long startTime = System.currentTimeMillis();
        // True only when both sides are -1. If one side is -1 and the other is positive, loadAds
        // can still serve the positive side.
        boolean result = primaryState.get()==STATE_FAILED&&secondaryState.get()==STATE_FAILED;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
        return result;
    }

    public static boolean isAnyIdle() {
        long startTime = System.currentTimeMillis();
        boolean result = primaryState.get()==STATE_IDLE||secondaryState.get()==STATE_IDLE;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
        return result;
    }

    /**
     * Shows usable loaders from checkers, at most as many as the chosen side's state. Example:
     * primary state 2 and checkers iterated as [invalid, A, B, C] give A as order 0 and B as order
     * 1. count then reaches 2 and the loop stops before C.
     */
    public static void loadAds(Set<AdChecker> checkers, boolean primary) {
        long startTime = System.currentTimeMillis();
        if (checkers == null||checkers.size()<1) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("")+checkers.toString());
        }
        // Once these checks pass, neither side is 0. The chosen side can still be -1 when only the
        // other side is -1, and the state<1 test below catches that.
        if(isAllFinished()||isAnyIdle()) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(TAG, StringDecoder.decode("")+primaryState.get()+StringDecoder.decode("")+secondaryState.get());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        AtomicInteger stateAtom = primary?primaryState:secondaryState;
        int state = stateAtom.get();
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, new StringBuilder().append(StringDecoder.decode(""))
                    .append(state).append(StringDecoder.decode("")).append(primary ? StringDecoder.decode("") : StringDecoder.decode("")).toString());
        }
        // Example: with primary -1 and secondary 3, loadAds(..., true) returns here, while
        // loadAds(..., false) goes on with a limit of 3.
        if (state<1) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(TAG, new StringBuilder().append(StringDecoder.decode(""))
                        .append(state).append(StringDecoder.decode("")).append(primary ? StringDecoder.decode("") : StringDecoder.decode("")).toString());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        // count advances only for loaders passed to showAd, so skipped checkers do not use up the
        // limit. A loader that showAd then rejects for its source type still counts.
        int count = 0;
        // Which loaders win the limited slots depends on the iteration order of the given Set.
        for (AdChecker checker : checkers) {
            if (checker==null||checker.isInvalid()) {
                if (SdkEntry.isDebugMode()) {
                    AdLogger.log(TAG, new StringBuilder().append(StringDecoder.decode("")).append(count).append(StringDecoder.decode("")).append(checker!=null?checker.toString():StringDecoder.decode("")).toString());
                }
                continue;
            }
            AdLoader loader = checker.loader;
            if (loader==null||loader.isDestroyed()) {
                if (SdkEntry.isDebugMode()) {
                    AdLogger.log(TAG, StringDecoder.decode("")+count+StringDecoder.decode(""));
                }
                continue;
            }
            if (SdkEntry.isDebugMode()) {
                logLoaderInfo(StringDecoder.decode(""), loader, loader.getRequestId());
            }
            showAd(loader, count);
            if (++count>=state) {
                if (SdkEntry.isDebugMode()) {
                    AdLogger.log(TAG, StringDecoder.decode(""));
                }
                break;
            }
        }
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Handles one loaded result. Only loaders whose source type matches the expected one get past
     * the first check. Bidding loaders may have their ecpm lowered, and the loader is then shown
     * unless the per-side states block it.
     */
    public static void handleLoadResult(AdLoadManager adLoadManager, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader==null||loader.getAdSource()==null||
                !StringDecoder.decode("").
                        equals(loader.getAdSource().getSourceType())) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        if(adLoadManager!=null) {
            // Price adjustment runs before the state check, so the ecpm can be lowered even when
            // the loader is not shown afterwards. A null adLoadManager skips pricing entirely.
            if (adLoadManager.isPriceControlEnabled()) {
                if(loader.isBiddingAd()) {
                    resolveLoaderPrice(adLoadManager, loader);
                }else {
                    logLoaderInfo(StringDecoder.decode(""), loader, "");
                }
            }else {
                if (SdkEntry.isDebugMode()) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+adLoadManager.isPriceControlEnabled());
                }
            }
        }
        if (isAllFinished()||isAnyIdle()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        // NO_LOADER-1 evaluates to -1. showAd uses order only in its debug log.
        showAd(loader, NO_LOADER-1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Lowers currentLoader's ecpm to just above the strongest competitor. It leaves the ecpm as it
     * is when a competitor already pays more or when there is no competitor.
     */
    private static void resolveLoaderPrice(AdLoadManager adLoadManager, AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        if (adLoadManager==null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        // Loaders served from cache keep their ecpm untouched.
        if (currentLoader.isFromCache()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        String adUnit = adLoadManager.getAdUnit();
        String thisId = adLoadManager.getSessionId();
        logLoaderInfo(StringDecoder.decode(""), currentLoader, thisId);
        // The code reads slots 0 and 1 of the result, with slot 0 as the best candidate. Slot 1
        // may be null.
        AdLoader[] highestLoaders = AdLoaderSelector.selectLoaders(adUnit, adLoadManager,
                null, true, true);
        AdLoader loader;
        if (highestLoaders != null && highestLoaders[0] != null) {
            logLoaderInfo(StringDecoder.decode(""), highestLoaders[0], thisId);
            logLoaderInfo(StringDecoder.decode(""), highestLoaders[1], thisId);
            // If the best selected loader already pays more, currentLoader is not the top bid, and
            // its price is left alone. The tracker is then not consulted.
            if (highestLoaders[0].getEcpm() > currentLoader.getEcpm()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1741259563830L) {
                    System.out.println(duration+"");
                }
                return;
            }
            // The runner-up in slot 1 becomes the competitor when slot 0 is currentLoader itself
            // or the pair is blocked. That runner-up may be null.
            if (!(highestLoaders[0].equals(currentLoader))&&
                    !isPairBlocked(StringDecoder.decode(""),
                            currentLoader, highestLoaders[0])) {
                loader = highestLoaders[0];
            }else {
                loader = highestLoaders[1];
            }
            logLoaderInfo(StringDecoder.decode(""), highestLoaders[1], thisId);
        }else {
            loader = null;
        }
        // The tracker's picks follow the same outbid, self and blocked rules as above. They
        // replace the competitor only when they pay more than the one already chosen, or when none
        // was chosen.
        if (adLoadManager.getTracker() != null) {
            AdLoader[] trackerLoaders = adLoadManager.getTracker()
                    .pickLoaders(new PickRequest(adLoadManager.getAdPositionId(), null, null, null, false, false, true));
            if (trackerLoaders!=null&&trackerLoaders[0]!=null) {
                logLoaderInfo(StringDecoder.decode(""), trackerLoaders[0], thisId);
                logLoaderInfo(StringDecoder.decode(""), trackerLoaders[1], thisId);
                if (trackerLoaders[0].getEcpm() > currentLoader.getEcpm()) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1741259563830L) {
                        System.out.println(duration+"");
                    }
                    return;
                }
                // If the tracker's top pick is currentLoader itself, its runner-up is considered
                // instead, again only when it beats the current competitor.
                if (!trackerLoaders[0].equals(currentLoader)) {
                    if (loader==null||loader.getEcpm()<trackerLoaders[0].getEcpm()) {
                        if (isPairBlocked(StringDecoder.decode(""),
                                currentLoader, trackerLoaders[0])) {
                            if (trackerLoaders[1]!=null&&(loader==null||loader.getEcpm()<trackerLoaders[1].getEcpm())) {
                                loader = trackerLoaders[1];
                            }
                        }else {
                            loader = trackerLoaders[0];
                        }
                    }
                }else if (trackerLoaders[1]!=null&&(loader==null||loader.getEcpm()<trackerLoaders[1].getEcpm())) {
                    loader = trackerLoaders[1];
                }
            }
        }
        logLoaderInfo(StringDecoder.decode(""), loader, thisId);
        if (loader==null) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("")+currentLoader.getEcpm());
            // With no competitor, the ecpm is written back unchanged.
            currentLoader.setEcpm(currentLoader.getEcpm());
        }else {
            // cap the current loader's ecpm just above the best competing loader
            double anotherPrice = BigDecimal.valueOf(loader.getBaseEcpm()).
                    add(BigDecimal.valueOf(1.0)).doubleValue();
            // The result is never above the current ecpm, so prices only go down. Example: a
            // competitor with base ecpm 50.0 and a current ecpm of 80.0 give 51.0, while a current
            // 50.5 stays 50.5. The competitor was chosen by getEcpm, but the cap uses its
            // getBaseEcpm.
            anotherPrice = Math.min(currentLoader.getEcpm(), anotherPrice);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")
                    +anotherPrice);
            currentLoader.setEcpm(anotherPrice);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Returns true only when isActive holds, both loaders have sources with the expected source
     * types, and neither came from cache. A null loader or null source returns false.
     */
    public static boolean isPairBlocked(String tag, AdLoader currentLoader, AdLoader anotherLoader) {
        long startTime = System.currentTimeMillis();
        if (isActive() && currentLoader!=null&&
                currentLoader.getAdSource()!=null) {
            String adGroup = currentLoader.getAdSource().getSourceType();
            if (StringDecoder.decode("").equals(adGroup)&&
                    !currentLoader.isFromCache()&&
                    anotherLoader!=null&&
                    anotherLoader.getAdSource()!=null) {
                // Reached only when currentLoader qualifies. A mismatched or cached other loader
                // is logged in debug mode and the method falls through to false.
                String anotherAdGroup = anotherLoader.getAdSource().getSourceType();
                if (StringDecoder.decode("").equals(anotherAdGroup)&&
                        !anotherLoader.isFromCache()) {
                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(tag, StringDecoder.decode(""));
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1741259563830L) {
                        System.out.println(duration+"");
                    }
                    return true;
                }else {
                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(tag, StringDecoder.decode("")+anotherAdGroup);
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
        return false;
    }

    /**
     * Debug-only dump of a loader's source type, ecpm, position and source ids, style, priority,
     * weight and request id, tagged with the caller's label and thisId. A null loader is ignored,
     * and a null source prints a fallback text.
     */
    private static void logLoaderInfo(String tag, AdLoader adLoader, String thisId) {
        long startTime = System.currentTimeMillis();
        if (adLoader==null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(StringDecoder.decode(""), new StringBuilder().
                    append(StringDecoder.decode("")).append(tag).
                    append(StringDecoder.decode("")).
                    append(adLoader.getAdSource()!=null?adLoader.getAdSource().getSourceType():StringDecoder.decode("")).
                    append(StringDecoder.decode("")).
                    append(adLoader.getEcpm()).append(StringDecoder.decode(""))
                    .append(adLoader.getPositionId()).
                    append(StringDecoder.decode("")).
                    append(adLoader.getSourceId()).append(StringDecoder.decode(""))
                    .append(adLoader.getAdStyle()).
                    append(StringDecoder.decode(""))
                    .append(adLoader.getPriority()).append(StringDecoder.decode(""))
                    .append(adLoader.getWeight()).
                    append(StringDecoder.decode("")).append(adLoader.getRequestId())
                    .append(StringDecoder.decode("")).append(thisId).toString());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Final gate before display. It skips null or destroyed loaders, loaders without a source, and
     * loaders whose source type does not match the expected one. order appears only in log text.
     */
    public static void showAd(AdLoader adLoader, int order) {
        long startTime = System.currentTimeMillis();
        if (adLoader==null||adLoader.isDestroyed()||adLoader.getAdSource()==null) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(TAG, StringDecoder.decode("")+order+
                        StringDecoder.decode(""));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        if (!StringDecoder.decode("").
                equals(adLoader.getAdSource().getSourceType())) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(TAG, StringDecoder.decode("")+order+StringDecoder.decode("")+
                        adLoader.getAdSource().getSourceType());
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259563830L) {
                System.out.println(duration+"");
            }
            return;
        }
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("")+order+StringDecoder.decode(""));
        }
        // The only call in this class that triggers display. loadAds and handleLoadResult both
        // reach it through this method.
        adLoader.show();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259563830L) {
            System.out.println(duration+"");
        }
    }
}

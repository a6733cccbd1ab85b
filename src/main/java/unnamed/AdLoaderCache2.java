/*
 * Picks, for each ad type, the best cached ad entry from two pools and hands it either to a
 * listener or to a per-type request callback. Every entry in the cached pool and the bidding pool
 * goes through a chain of filters for age, per-type price floor and validity. Each pool fetcher
 * takes at most one accepted entry from each sorted set. A composite fetcher then merges the two
 * pools' results by eCPM. The cleaner pass used by loadCachedAds also drops entries already shown,
 * while requestAd uses the plain pass; the filters ask AdConfigCache for the switch config on
 * every check rather than holding it.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * An instance holds one filter chain and one composite fetcher, both built in the constructor and
 * held in final fields, so no other state is kept between fetches.
 */
public class AdLoaderCache2 {
    /**
     * Turns the configured age limit in minutes into milliseconds; MaxAgeFilter multiplies it as a
     * long, so a large minute value cannot overflow int.
     */
    public static final int ONE_MINUTE_MS = 60 * 1000;
    public static final int ONE_SECOND_MS = 1000;
    /**
     * Age limit in minutes used when no switch config is loaded, so by default entries 600000 ms
     * old or older are rejected.
     */
    public static final int DEFAULT_LIMIT = 10;
    private static final String LOG_TAG = StringDecoder.decode("");

    /**
     * Returns true to keep an entry; the pool fetchers call it for each entry of a set until one
     * is accepted.
     */
    public interface AdFilter {
        boolean accept(AdChecker checker);
    }

    /**
     * A filter in a chain: the next filter is asked first, and only entries it passes are checked here.
     */
    public abstract static class AbstractAdFilter implements AdFilter {

        /**
         * May be null, which ends the chain: the filter then treats the entry as passed by the
         * rest of the chain.
         */
        public AdFilter next;

        public AbstractAdFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Returns null when AdConfigCache has no config; callers then fall back to DEFAULT_LIMIT
         * or reject every entry. loadAdConfig can be called twice per call, once for the null test
         * and once for the read.
         */
        public AdConfig2.AdSwitchConfig getConfig() {
            long startTime = System.currentTimeMillis();
            AdConfig2.AdSwitchConfig results = AdConfigCache.loadAdConfig() != null ? AdConfigCache.loadAdConfig().switchConfig : null;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563561L) {
                System.out.println((endTime - startTime) + "");
            }
            return results;
        }
    }

    /**
     * Rejects entries at or past the configured age, and any entry the checker itself reports as
     * expired, whatever its age.
     */
    public static final class MaxAgeFilter extends AbstractAdFilter {

        public MaxAgeFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdChecker checker) {
            long startTime = System.currentTimeMillis();
            boolean results;
            // If the filters further down reject the entry, its age is not computed and nothing is
            // logged here.
            boolean passed = next == null || next.accept(checker);
            if (passed) {
                int minutes = getConfig() != null ? getConfig().maxAgeMinutes : DEFAULT_LIMIT;
                long timestamp = checker.getTimestamp();
                long age = System.currentTimeMillis() - timestamp;
                int positionId = checker.loader.getAdType();
                String sourceName = checker.loader.getSourceName();
                // Strictly less than: with the default 10 minutes the limit is 10 * 60000 = 600000
                // ms, so an entry 599999 ms old passes and one 600000 ms old fails; a timestamp in
                // the future gives a negative age and passes.
                results = age < (minutes * (long) ONE_MINUTE_MS);
                // isExpired overrides the age result, so an entry within the limit can still be
                // rejected.
                if (checker.isExpired()) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + age / ONE_SECOND_MS + StringDecoder.decode(""));
                    results = false;
                } else {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + age / ONE_SECOND_MS + StringDecoder.decode("") + minutes + StringDecoder.decode("") + StringDecoder.decode(results ? "" : ""));
                }
            } else results = false;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563563L) {
                System.out.println((endTime - startTime) + "");
            }
            return results;
        }
    }

    /**
     * Rejects entries whose loader reports itself invalid; as the outermost filter built by the
     * constructor, it is the one the fetchers call.
     */
    public static final class ValidityFilter extends AbstractAdFilter {

        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdChecker checker) {
            long startTime = System.currentTimeMillis();
            boolean result;
            // Asking next first means the age and price checks, and their logging, run before this
            // one; an entry they reject never reaches the invalid test.
            boolean passed = next == null || next.accept(checker);
            if (passed) {
                result = !checker.loader.isInvalid();
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + checker.loader.getAdType() + StringDecoder.decode("") + checker.loader.getSourceName() + StringDecoder.decode("") + checker.loader.isInvalid() + StringDecoder.decode("") + StringDecoder.decode(result ? "" : ""));
            } else result = false;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563562L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
    }

    /**
     * Applies a minimum eCPM per ad type, taken from the rules in the switch config.
     */
    public static final class PriceThresholdFilter extends AbstractAdFilter {

        public PriceThresholdFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdChecker checker) {
            long startTime = System.currentTimeMillis();
            boolean result = false;
            boolean passed = next == null || next.accept(checker);
            boolean foundRule = false;
            double ecpm;
            if (passed) {
                AdLoader loader = checker.loader;
                int positionId = loader.getAdType();
                ecpm = loader.getEcpm();
                // No config or no rule list means no rule can match, so every entry is rejected
                // below.
                List<AdConfig2.TypeRule> rules = getConfig() != null ? getConfig().rules : null;
                if (rules != null) {
                    for (AdConfig2.TypeRule rule : rules) {
                        // Only the first rule whose type equals the loader's ad type is used; the
                        // break skips any later rule for the same type.
                        if (positionId == rule.type) {
                            foundRule = true;
                            // The floor is inclusive: eCPM 10.0 against minEcpm 10.0 passes, and
                            // 9.99 fails.
                            result = ecpm >= rule.minEcpm;
                            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + rule.minEcpm + StringDecoder.decode("") + StringDecoder.decode(result ? "" : ""));
                            break;
                        }
                    }
                }
                // without a rule for this type the entry is rejected
                if (!foundRule) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
                    result = false;
                }
            } else result = false;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563560L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
    }

    /**
     * Returns at most one entry per ad type, keyed by the loader's ad type; isCleaner selects the
     * pass that favours shown entries so they can be dropped afterwards.
     */
    public interface AdFetcher {
        HashMap<Integer, AdChecker> fetch(AdFilter filter, boolean isCleaner);
    }

    /**
     * Selects entries from the cached pool held by AdLoaderCache; its constructor is private, so
     * only this class creates it.
     */
    public static final class CachedPoolFetcher implements AdFetcher {

        private CachedPoolFetcher() {}

        @Override
        public HashMap<Integer, AdChecker> fetch(AdFilter filter, boolean isCleaner) {
            long startTime = System.currentTimeMillis();
            // Each value is one sorted set, and that set's ordering decides which entry is tried
            // first.
            Collection<? extends SortedSet<AdChecker>> sets = AdLoaderCache.getCachedPool().values();
            if (sets.size() == 0) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            HashMap<Integer, AdChecker> results = new HashMap<>();
            for (SortedSet<AdChecker> set : sets) {
                for (AdChecker checker : set) {
                    // A rejected entry is skipped and the next entry of the same set is tried; the
                    // first accepted entry ends the set through the breaks below.
                    if (filter.accept(checker)) {
                        AdLoader loader = checker.loader;
                        int positionId = loader.getAdType();
                        // In the cleaner pass a shown entry overwrites whatever an earlier set
                        // stored for its type; otherwise the earliest set to supply a type keeps
                        // it. If set A yields an unshown type-3 entry and set B later a shown one,
                        // the cleaner map holds B's entry and the plain map holds A's.
                        if (isCleaner && checker.isShown()) {
                            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                            results.put(positionId, checker);
                            break;
                        } else {
                            if (results.get(positionId) == null) {
                                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm());
                                results.put(positionId, checker);
                            }
                            break;
                        }
                    }
                }
            }

            // Logs the chosen entry for each type, or a single line when no set supplied any.
            if (results.size() > 0) {
                for (Integer type : results.keySet()) {
                    AdChecker checker = results.get(type);
                    AdLoader loader = checker != null ? checker.loader : null;
                    if (loader != null) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm());
                    }
                }
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563562L) {
                System.out.println((endTime - startTime) + "");
            }
            return results;
        }
    }

    /**
     * Makes the same selection as CachedPoolFetcher, applied to the bidding pool from
     * AdLoaderCache.
     */
    public static final class BiddingPoolFetcher implements AdFetcher {

        private BiddingPoolFetcher() {}

        @Override
        public HashMap<Integer, AdChecker> fetch(AdFilter filter, boolean isCleaner) {
            long startTime = System.currentTimeMillis();
            Collection<? extends SortedSet<AdChecker>> sets = AdLoaderCache.getBiddingPool().values();
            if (sets.size() == 0) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            HashMap<Integer, AdChecker> results = new HashMap<>();
            for (SortedSet<AdChecker> set : sets) {
                // As with the cached pool, at most one accepted entry is taken from each set, in
                // the set's order.
                for (AdChecker checker : set) {
                    if (filter.accept(checker)) {
                        AdLoader loader = checker.loader;
                        int positionId = loader.getAdType();
                        if (isCleaner && checker.isShown()) {
                            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                            results.put(positionId, checker);
                            break;
                        } else {
                            if (results.get(positionId) == null) {
                                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm());
                                results.put(positionId, checker);
                            }
                            break;
                        }
                    }
                }
            }

            if (results.size() > 0) {
                for (Integer type : results.keySet()) {
                    AdChecker checker = results.get(type);
                    AdLoader loader = checker != null ? checker.loader : null;
                    if (loader != null) {
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm());
                    }
                }
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563563L) {
                System.out.println((endTime - startTime) + "");
            }
            return results;
        }
    }

    /**
     * Runs its fetchers in list order and folds their maps into one; a later fetcher's entry
     * replaces an earlier one only as mergeEntry allows.
     */
    public static final class CompositeAdFetcher implements AdFetcher {
        private final List<AdFetcher> fetchers;

        @Override
        public HashMap<Integer, AdChecker> fetch(AdFilter filter, boolean isCleaner) {
            long startTime = System.currentTimeMillis();
            HashMap<Integer, AdChecker> loaders = new HashMap<>();
            for (AdFetcher fetcher : fetchers) {
                HashMap<Integer, AdChecker> results = fetcher.fetch(filter, isCleaner);
                // A fetcher returning null is skipped rather than failing the merge.
                if (results != null) {
                    for (Map.Entry<Integer, AdChecker> entry : results.entrySet()) {
                        mergeEntry(loaders, entry.getKey(), entry.getValue(), isCleaner);
                    }
                }
            }
            // Removal comes after the full merge, so a shown flag set by mergeEntry on an eCPM tie
            // is seen here.
            if (isCleaner) {
                removeExpired(loaders);
            }
            dumpCache(loaders);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563561L) {
                System.out.println((endTime - startTime) + "");
            }
            return loaders;
        }

        /**
         * Drops every entry whose checker is marked shown, leaving only unshown entries in the
         * cleaner result.
         */
        private void removeExpired(HashMap<Integer, AdChecker> loaders) {
            long startTime = System.currentTimeMillis();
            if (loaders != null && loaders.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from a HashMap
                // while iterating its entrySet would throw ConcurrentModificationException.
                List<Integer> expireKeys = new ArrayList<>();
                for (Map.Entry<Integer, AdChecker> entry : loaders.entrySet()) {
                    AdChecker checker = entry.getValue();
                    if (checker.isShown()) {
                        expireKeys.add(entry.getKey());
                    }
                }
                if (expireKeys.size() > 0) {
                    for (Integer key : expireKeys) {
                        AdChecker checker = loaders.remove(key);
                        if (checker != null) {
                            AdLoader loader = checker.loader;
                            String sourceName = StringDecoder.decode(loader.isBiddingAd() ? "" : (loader.isCachedAd() ? "" : ""));
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + sourceName + StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563561L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        // Keeps the entry with the higher eCPM; on a tie the cleaner pass merges the shown flag,
        // otherwise the newer entry wins.
        private void mergeEntry(HashMap<Integer, AdChecker> loaders, Integer key, AdChecker checker, boolean isCleaner) {
            long startTime = System.currentTimeMillis();
            if (!loaders.containsKey(key)) {
                loaders.put(key, checker);
            } else {
                AdChecker existedChecker = loaders.get(key);
                AdLoader existedLoader = existedChecker != null ? existedChecker.loader : null;
                boolean replaced = false;
                // A missing existing loader counts as eCPM 0, so any newcomer with a positive eCPM
                // replaces it.
                double existedEcpm = existedLoader != null ? existedLoader.getEcpm() : 0;
                // For example, an existing 8.0 from the cached pool and a 9.5 from the bidding
                // pool give a result above 0, so the bidding entry is kept; a 7.0 would leave the
                // cached one.
                int result = Double.compare(checker.loader.getEcpm(), existedEcpm);
                if (result > 0) {
                    replaced = true;
                } else if (result == 0) {
                    if (isCleaner) {
                        if (existedChecker.isShown() || checker.isShown()) {
                            // The flag is set on the kept checker, which is the same object
                            // iterated from its pool's sorted set, so the change is not confined
                            // to this map.
                            existedChecker.setShown(true);
                        }
                    } else {
                        // The strictly newer entry wins: timestamps 1000 and 2000 keep the 2000
                        // entry, while equal timestamps keep the existing one, which in the
                        // constructor's order is the cached pool's.
                        boolean existedTs = existedChecker.getTimestamp() < checker.getTimestamp();
                        if (existedTs) {
                            replaced = true;
                        }
                    }
                }
                if (replaced) {
                    loaders.put(key, checker);
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259563561L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        /**
         * Arrays.asList gives a fixed-size list backed by the argument array; the order given here
         * is the order of fetching and merging.
         */
        private CompositeAdFetcher(AdFetcher... fetchers) {
            this.fetchers = Arrays.asList(fetchers);
        }
    }

    /**
     * May be null; loadCachedAds then fetches and logs but delivers nothing.
     */
    private final AdListener listener;

    /**
     * Head of the chain Validity, PriceThreshold, MaxAge; one call to accept runs all three.
     */
    private final AdFilter filter;

    private final AdFetcher fetcher;

    public AdLoaderCache2(AdListener listener) {
        this.listener = listener;
        // The chain is built innermost first, because each filter takes the one it asks before its
        // own check.
        AdFilter maxAge = new MaxAgeFilter(null);
        AdFilter threshold = new PriceThresholdFilter(maxAge);
        this.filter = new ValidityFilter(threshold);
        // The cached pool is listed first, so on a full tie in mergeEntry its entry is the one
        // kept.
        final AdFetcher cachedPool = new CachedPoolFetcher();
        final AdFetcher bidding = new BiddingPoolFetcher();
        this.fetcher = new CompositeAdFetcher(cachedPool, bidding);
    }

    /**
     * Logs one line per entry, or one line when the map is empty; entries with a null checker or
     * loader are skipped.
     */
    private static void logEntries(HashMap<Integer, AdChecker> results) {
        long startTime = System.currentTimeMillis();
        if (results.size() > 0) {
            for (Integer type : results.keySet()) {
                AdChecker checker = results.get(type);
                AdLoader loader = checker != null ? checker.loader : null;
                if (loader != null) {
                    AdLogger.log(LOG_TAG, StringDecoder.decode("") + StringDecoder.decode(loader.isBiddingAd() ? "" : (loader.isCachedAd() ? "" : "")) + StringDecoder.decode("") + type + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm());
                }
            }
        } else {
            AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563564L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Public, raw-typed entry point for logging a result map; logEntries treats its values as
     * AdChecker.
     */
    public static void dumpCache(HashMap results) {
        long startTime = System.currentTimeMillis();
        logEntries(results);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563564L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Runs the cleaner pass, so each entry marked shown is removed before the map reaches the
     * listener; the listener is called on the current thread, not posted to the main thread.
     */
    @WorkerThread
    public void loadCachedAds() {
        long startTime = System.currentTimeMillis();
        HashMap<Integer, AdChecker> results = fetcher.fetch(filter, true);
        if (listener != null) {
            // The composite fetcher always returns a map, but this guard ensures the listener
            // never receives null.
            if (results == null) {
                results = new HashMap<>();
            }

            listener.onAdsLoaded(results);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563564L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Runs the plain pass, which does not drop shown entries, and looks up the requested type in
     * the merged map.
     */
    @WorkerThread
    public void requestAd(int type, AdRequestCallback callback) {
        long startTime = System.currentTimeMillis();
        HashMap<Integer, AdChecker> results = fetcher.fetch(filter, false);
        AdChecker result = results.get(type);
        // When the type has no entry, the callback still runs with null, so callers must handle a
        // missing ad.
        if (result == null) {
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + type + StringDecoder.decode(""));
            ThreadUtil.runOnMain(() -> {
                long startTime1 = System.currentTimeMillis();
                callback.onResult(null);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime1 > 1741259563564L) {
                    System.out.println((endTime - startTime1) + "");
                }
            });
        } else {
            // The AdResult is built on the main thread from the chosen loader's ad type and eCPM
            // and the checker's extras, so they are read when the task runs rather than at fetch
            // time.
            ThreadUtil.runOnMain(() -> {
                long startTime1 = System.currentTimeMillis();
                callback.onResult(new AdResult(result.loader.getAdType(), result.loader.getEcpm(), result.getExtras()));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime1 > 1741259563564L) {
                    System.out.println((endTime - startTime1) + "");
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563564L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}

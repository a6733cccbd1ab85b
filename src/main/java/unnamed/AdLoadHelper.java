/*
 * Runs a staged, server-assisted ad load for one position and reports how each stage went.
 * requestAd checks its preconditions in a fixed order, appends each passed step's code and
 * duration to one shared timing StringBuilder, and hands the first failure to finishStep, which
 * sends an event and calls the LoadCallback. When every check passes, it either resolves on the
 * main thread by searching loader pools (fillFromPools) or posts a payload built by buildJson. On
 * a valid response it creates and loads a new AdLoader, then scans the manager pool and four
 * caches through collectCandidates and tryFillFromList to mark matches and place the new loader.
 * AdCandidate carries one scan hit into that fill step, and the STEP_* and SCAN_* codes are the
 * values these methods pass between them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * All members are static, and the only mutable static state is DEBUG_TAG, so calls share nothing
 * else except the pools and caches they are given.
 */
public class AdLoadHelper {
    /**
     * Codes 1 to 9 are reported from the response and error callbacks, and 21 to 29 from the
     * checks before the request. finishStep sends STEP_ALT_SUCCESS to onSuccess and every other
     * code to onFailure. Codes 21 to 28 are also appended to the timing string as markers once
     * their check has passed.
     */
    public static final int STEP_ALT_SUCCESS = 1;
    public static final int STEP_CACHE_HIT = 2;
    public static final int STEP_ABORTED = 3;
    public static final int STEP_SERVER_ERROR = 4;
    public static final int STEP_NO_CANDIDATE = 5;
    public static final int STEP_LOAD_FAILED = 6;
    public static final int STEP_NULL_RESPONSE = 7;
    public static final int STEP_SKIPPED = 8;
    public static final int STEP_LOADER_NULL = 9;
    public static final int STEP_DISABLED = 21;
    public static final int STEP_NO_LOADER = 22;
    public static final int STEP_NOT_READY = 23;
    public static final int STEP_NO_POSITION_TOKEN = 24;
    public static final int STEP_EMPTY_KEY = 25;
    public static final int STEP_ENGINE_MISSING = 27;
    public static final int STEP_BAD_TYPE = 28;
    public static final int STEP_FINAL_CHECK = 29;
    /**
     * Results of scanCandidates. READY is returned as soon as a type match is ready. FOUND means
     * at least one type match was added. CACHED means only name and position matches were added,
     * because a later type match overrides it. NONE means nothing matched or the pools were empty.
     */
    public static final int SCAN_NONE = 1;
    public static final int SCAN_FOUND = 2;
    public static final int SCAN_READY = 3;
    public static final int SCAN_CACHED = 4;
    /**
     * When debug mode is on and this is non-empty, requestAd writes it into the config record's
     * owner key before reading the record's hash and building the payload.
     */
    public static String DEBUG_TAG = null;

    /**
     * Turns an ItemRecord plus device and environment values into the JSON payload that requestAd
     * posts, using keys from StringDecoder. A null item gives an empty object. Any exception
     * thrown during put stops the filling, and the object still holds the keys added before it.
     * The platform version is added only when getPlatformConfig returns non-null.
     */
    private static JSONObject buildJson(ItemRecord item) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        if (item != null) {
            try {
                result.put(StringDecoder.decode(""), item.getId());
                result.put(StringDecoder.decode(""), item.getPlatform());
                AdVersionSpec adVersionSpec = AdSourceManager.getPlatformConfig(StringDecoder.decode(""));
                if (adVersionSpec != null) {
                    result.put(StringDecoder.decode(""), adVersionSpec.version);
                }

                result.put(StringDecoder.decode(""), AnalyticsReporter.getDeviceId());
                result.put(StringDecoder.decode(""), item.getAdName());
                result.put(StringDecoder.decode(""), item.getStatus());
                result.put(StringDecoder.decode(""), item.getCreateTime());
                result.put(StringDecoder.decode(""), item.getPrice());
                result.put(StringDecoder.decode(""), item.getMode());
                result.put(StringDecoder.decode(""), item.getSummary2());
                result.put(StringDecoder.decode(""), item.getHomepage());
                result.put(StringDecoder.decode(""), item.getCountry());
                result.put(StringDecoder.decode(""), item.getSignature());
                result.put(StringDecoder.decode(""), item.getBanner());
                result.put(StringDecoder.decode(""), item.getExtraInfo());
                result.put(StringDecoder.decode(""), item.getHash());
                result.put(StringDecoder.decode(""), DeviceInfo.getInfo(SdkEntry.getAppContext()));
                result.put(StringDecoder.decode(""), AlgStrategyManager.getInstance().getStrategyName());
                // Total device memory comes from getTotalMemory, which yields 0 when it cannot be
                // read, so this put does not throw because of a memory lookup.
                result.put(StringDecoder.decode(""), getTotalMemory());
            } catch (Exception ex) {
                // Ignore JSON build issues.
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Builds a one-line debug description from the load state, ad id, name, status, config name
     * and priority, joined by separators from StringDecoder. A null loader gives an empty string.
     * A non-null loader must have a non-null config, because getConfig().getName() is called
     * directly.
     */
    private static String describeLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        String description = StringDecoder.decode("")
                + loader.getLoadState()
                + StringDecoder.decode("")
                + loader.getAdId()
                + StringDecoder.decode("")
                + loader.getAdName()
                + StringDecoder.decode("")
                + loader.getStatus()
                + StringDecoder.decode("")
                + loader.getConfig().getName()
                + StringDecoder.decode("")
                + loader.getPriority()
                + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }

        return description;
    }

    /**
     * Public entry to scanCandidates. The raw collection's elements must be SortedSets of
     * AdChecker and the list must accept AdCandidate, or iteration inside the scan fails with a
     * cast error.
     */
    public static int collectCandidates(Collection pools, String positionId, String type, List out, String source, String ownerTag) {
        long startTime = System.currentTimeMillis();
        int result = scanCandidates(pools, positionId, type, out, source, ownerTag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static void prepareAd(Context context, String sceneToken, AdLoader loader, PositionConfigBean.PositionConfigItem config) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
    }

    private static void traceEvent(String type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Public entry to fillFromList. The raw list must hold AdCandidate elements, because the loop
     * casts each one.
     */
    public static boolean tryFillFromList(List list, AdLoader loader, boolean hasPrimary, String source) {
        long startTime = System.currentTimeMillis();
        boolean result = fillFromList(list, loader, hasPrimary, source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Acts on the hits that one pool scan produced. Every hit with a non-null set has its own
     * loader marked primary with flag 16. If hasPrimary is false, each primary hit then places the
     * given loader into a cache, into the manager, or into the hit's set. It returns true when at
     * least one placement happened, and it clears the list afterwards so the hits do not carry
     * into the next pool's scan.
     */
    private static boolean fillFromList(List<AdCandidate> list, AdLoader loader, boolean hasPrimary, String source) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (list != null && !list.isEmpty()) {
            for (AdCandidate candidate : list) {
                if (candidate != null && AdCandidate.getCandidates(candidate) != null) {
                    if (AdCandidate.getItem(candidate) != null) {
                        // Flag 16 is one of the flags that requestAd and the response handler
                        // treat as already settled, so a loader marked here is stopped with
                        // STEP_NOT_READY or STEP_SKIPPED if it is requested again.
                        AdCandidate.getItem(candidate).loader.setPrimary(true);
                        AdCandidate.getItem(candidate).loader.addFlag(16);
                        if (SdkEntry.isDebugMode()) {
                            AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + AdCandidate.getItem(candidate).toString());
                        }
                    }

                    // hasPrimary does not change inside this loop. With hasPrimary false, every
                    // primary hit in the list places the loader again, and passing true turns the
                    // call into marking only.
                    if (!hasPrimary && AdCandidate.isPrimary(candidate)) {
                        // byId comes from whether the source pool's name contains a StringDecoder
                        // marker. When it is false, the loader goes into one of the shared caches.
                        // When it is true, the manager's replaceLoader takes it under the scene
                        // name.
                        boolean replaceCache = !AdCandidate.isById(candidate);
                        AdLoadManager manager = loader.getManager();
                        if (manager != null) {
                            if (replaceCache) {
                                // The first matching condition picks the cache and its key. A
                                // high-eCPM manager goes to cache2 under getCountValue, a pending
                                // manager goes to the service cache under getCountText, a byName
                                // hit goes to cache3 under getCountString, and anything else goes
                                // to cache1 under getEffectiveKey.
                                if (manager.isHighEcpm()) {
                                    AdLoaderCache.getCache2().addLoader(manager.getCountValue(), loader);
                                    if (SdkEntry.isDebugMode()) {
                                        AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + describeLoader(loader));
                                    }
                                } else if (manager.isPending()) {
                                    AdLoaderCache.getService().addLoader(manager.getCountText(), loader);
                                    if (SdkEntry.isDebugMode()) {
                                        AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + describeLoader(loader));
                                    }
                                } else if (AdCandidate.isByName(candidate)) {
                                    AdLoaderCache.getCache3().addLoader(manager.getCountString(), loader);
                                    if (SdkEntry.isDebugMode()) {
                                        AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + describeLoader(loader));
                                    }
                                } else {
                                    AdLoaderCache.getCache1().addLoader(manager.getEffectiveKey(), loader);
                                    if (SdkEntry.isDebugMode()) {
                                        AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + describeLoader(loader));
                                    }
                                }
                            } else {
                                manager.replaceLoader(manager.getSceneName(), loader);
                                if (SdkEntry.isDebugMode()) {
                                    AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + describeLoader(loader));
                                }
                            }
                        } else {
                            // With no manager, the loader is wrapped by AdChecker.createStatus and
                            // added straight to the hit's own sorted set. releaseAll runs first
                            // only on the cache branch, not on the byId branch.
                            if (replaceCache) {
                                loader.releaseAll();
                            }
                            AdCandidate.getCandidates(candidate).add(AdChecker.createStatus(loader));
                            if (SdkEntry.isDebugMode()) {
                                AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + describeLoader(loader));
                            }
                        }

                        result = true;
                    }
                }
            }

            list.clear();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Used by the main-thread branch of requestAd. It searches the manager's pool first, when
     * there is a manager, and then the four caches. It looks for two things: the AdChecker that
     * wraps this loader, and any other loader with the same position id that reports isCached.
     * Finding the second marks a loader primary with flag 16 and returns true, and a null loader
     * returns false.
     */
    private static boolean fillFromPools(AdLoader loader, String source) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        List pools = new ArrayList();
        if (loader.getManager() != null) {
            pools.add(new Pair(StringDecoder.decode(""), loader.getManager().getConfig().values()));
        }

        pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getCache1().values()));
        pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getCache2().values()));
        pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getCache3().values()));
        pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getService().values()));
        AdChecker existing = null;
        String positionId = loader.getPositionId();
        boolean hasPrimary = false;

        // The same break test runs at all three loop levels, so the search ends only once both the
        // wrapping entry and a cached match are found. A cached match alone does not stop it, so
        // the search can still locate the loader's own entry.
        for (Pair pair : (List<Pair>) pools) {
            if (pair == null || pair.second == null) {
                continue;
            }

            if (hasPrimary && existing != null) {
                break;
            }

            for (SortedSet set : (Collection<SortedSet>) pair.second) {
                if (set == null) {
                    continue;
                }

                if (hasPrimary && existing != null) {
                    break;
                }

                for (Object obj : set) {
                    AdChecker item = (AdChecker) obj;
                    if (item == null) {
                        continue;
                    }

                    if (hasPrimary && existing != null) {
                        break;
                    }

                    AdLoader candidateLoader = item.loader;
                    // An equal loader is recorded and skipped, so the loader never counts as its
                    // own cached match.
                    if (loader.equals(candidateLoader)) {
                        existing = item;
                        continue;
                    }

                    if (positionId.equals(candidateLoader.getPositionId()) && candidateLoader.isCached()) {
                        hasPrimary = true;
                    }
                }
            }
        }

        // Example: this loader A sits in cache1 and loader B, with the same position id and
        // cached, sits in cache2. Then existing holds A's checker and hasPrimary is true, so A's
        // checker loader gets the marks. If A was in no pool, the loader argument itself is marked
        // instead.
        if (hasPrimary) {
            if (existing != null) {
                existing.loader.setPrimary(true);
                existing.loader.addFlag(16);
            } else {
                loader.setPrimary(true);
                loader.addFlag(16);
            }

            if (SdkEntry.isDebugMode()) {
                AdLogger.log(StringDecoder.decode(""), source + StringDecoder.decode("") + (existing != null ? existing.toString() : loader.toString()));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    public static void logEvent(String source) {
        long startTime = System.currentTimeMillis();
        traceEvent(source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Walks every AdChecker in every set. A loader whose type equals the given type returns
     * SCAN_READY at once if it is ready, and otherwise is added as a primary hit. Separately, a
     * loader whose config name equals a StringDecoder string, whose position id matches, and which
     * is not cached is added as a non-primary hit. One item can therefore produce two hits. The
     * byId and byName flags of each hit come from markers in the source pool's name.
     */
    private static int scanCandidates(Collection<? extends SortedSet<AdChecker>> pools, String positionId, String type, List<AdCandidate> out, String source, String ownerTag) {
        long startTime = System.currentTimeMillis();
        if (pools == null || pools.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return SCAN_NONE;
        }

        int state = SCAN_NONE;
        for (SortedSet<AdChecker> set : pools) {
            if (set == null) {
                continue;
            }

            for (AdChecker item : set) {
                if (item == null) {
                    continue;
                }

                AdLoader candidateLoader = item.loader;
                if (candidateLoader == null) {
                    continue;
                }

                if (type.equals(candidateLoader.getType())) {
                    if (candidateLoader.isReady()) {
                        if (SdkEntry.isDebugMode()) {
                            AdLogger.log(StringDecoder.decode(""), ownerTag + StringDecoder.decode("") + source + StringDecoder.decode("") + item.toString());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1741259563757L) {
                            System.out.println(elapsed + "");
                        }
                        // Hits added before a ready match stay in out when this returns early. The
                        // caller in requestAd stops scanning on READY, so those leftover hits are
                        // never filled.
                        return SCAN_READY;
                    }

                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(StringDecoder.decode(""), ownerTag + StringDecoder.decode("") + source + StringDecoder.decode("") + item.toString());
                    }
                    state = SCAN_FOUND;
                    out.add(new AdCandidate(set, item, true, source.contains(StringDecoder.decode("")), source.contains(StringDecoder.decode(""))));
                }

                String candidateName = candidateLoader.getConfig() != null ? candidateLoader.getConfig().getName() : null;
                if (StringDecoder.decode("").equals(candidateName) && positionId.equals(candidateLoader.getPositionId()) && !candidateLoader.isCached()) {
                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(StringDecoder.decode(""), ownerTag + StringDecoder.decode("") + source + StringDecoder.decode("") + item.toString());
                    }
                    // Example: a set holds X, a type match that is not ready, followed by Y, a
                    // name and position match. X sets FOUND and Y leaves it unchanged, so the
                    // result is FOUND with two hits. A set holding only Y gives CACHED.
                    if (state == SCAN_NONE) {
                        state = SCAN_CACHED;
                    }
                    out.add(new AdCandidate(set, item, false, source.contains(StringDecoder.decode("")), source.contains(StringDecoder.decode(""))));
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return state;
    }

    /**
     * Runs the load pipeline. The checks are ordered so that each one can rely on the earlier
     * ones, for example adLoader is non-null before isReady is called. The first failure goes to
     * finishStep with the timing string collected so far, so the string lists the steps passed
     * before the failing one. parseCost is the uptime elapsed since startUptime for most checks,
     * but 0 for STEP_BAD_TYPE and STEP_FINAL_CHECK.
     */
    private static void requestAd(Context context, String positionId, AdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfig, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        long startUptime = SystemClock.uptimeMillis();
        StringBuilder timing = new StringBuilder();
        String prefix = StringDecoder.decode("");
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(StringDecoder.decode(""), prefix + StringDecoder.decode(""));
        }

        // requestBody carries the position id, and later the hash, only for the reports made
        // before the request. After the request, reports carry requestPayload instead.
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(""), positionId);
        } catch (Exception ignored) {
        }

        long stepStart = SystemClock.uptimeMillis();
        boolean preloadEnabled = AdConfigManager.getInstance().isPreloadEnabled();
        if (!preloadEnabled) {
            finishStep(STEP_DISABLED, StringDecoder.decode(""), prefix, callback, true, requestBody, null, startUptime, stepStart, SystemClock.uptimeMillis() - startUptime, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_DISABLED);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        // Both the loader and the position config are dereferenced by every later step, so a null
        // in either stops the pipeline here.
        if (adLoader == null || positionConfig == null) {
            finishStep(STEP_NO_LOADER, StringDecoder.decode(""), prefix, callback, true, requestBody, null, startUptime, stepStart, SystemClock.uptimeMillis() - startUptime, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_NO_LOADER);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        // A loader that is already ready or has flag 2, 4, 8 or 16 is reported with STEP_NOT_READY
        // and no request is made. Flag 16 is set by fillFromList and fillFromPools.
        boolean hasSuccess = adLoader.isReady() || adLoader.hasFlag(2) || adLoader.hasFlag(4) || adLoader.hasFlag(8) || adLoader.hasFlag(16);
        if (hasSuccess) {
            finishStep(STEP_NOT_READY, StringDecoder.decode(""), prefix, callback, true, requestBody, null, startUptime, stepStart, SystemClock.uptimeMillis() - startUptime, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_NOT_READY);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        String debugTag = prefix + StringDecoder.decode("") + positionConfig.getAdPlatform() + StringDecoder.decode("") + positionConfig.getAdId() + StringDecoder.decode("");
        ItemRecord configItem = adLoader.getConfigStore();
        if (configItem == null) {
            finishStep(STEP_NO_POSITION_TOKEN, StringDecoder.decode(""), debugTag, callback, true, requestBody, null, startUptime, stepStart, SystemClock.uptimeMillis() - startUptime, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_NO_POSITION_TOKEN);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        if (SdkEntry.isDebugMode() && !TextUtils.isEmpty(DEBUG_TAG)) {
            configItem.setOwnerKey(DEBUG_TAG);
        }

        // The hash must be non-empty. It goes into requestBody, and later it is the argument to
        // logEvent on the response failures.
        String hash = configItem.getHash();
        if (TextUtils.isEmpty(hash)) {
            finishStep(STEP_EMPTY_KEY, StringDecoder.decode(""), debugTag, callback, true, requestBody, null, startUptime, stepStart, SystemClock.uptimeMillis() - startUptime, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        try {
            requestBody.put(StringDecoder.decode(""), hash);
        } catch (Exception ignored) {
        }

        timing.append(STEP_EMPTY_KEY);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        // The adapter is looked up under a StringDecoder name. A missing adapter and a
        // PlatformPlaceholder are treated alike.
        AdConfig engine = AdSourceManager.getInstance().getAdapter(StringDecoder.decode(""));
        if (engine == null || engine instanceof PlatformPlaceholder) {
            finishStep(STEP_ENGINE_MISSING, StringDecoder.decode(""), debugTag, callback, true, requestBody, null, startUptime, stepStart, SystemClock.uptimeMillis() - startUptime, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_ENGINE_MISSING);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        int loadState = adLoader.getLoadState();
        // Only load states 1, 3, 4, 5, 6 and 8 may go on. Any other value, such as 2 or 7, is
        // reported with STEP_BAD_TYPE and the state appended to the message.
        if (loadState != 6 && loadState != 5 && loadState != 4 && loadState != 3 && loadState != 1 && loadState != 8) {
            finishStep(STEP_BAD_TYPE, StringDecoder.decode("") + loadState, debugTag, callback, true, requestBody, null, startUptime, stepStart, 0L, 0L, timing);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_BAD_TYPE);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        stepStart = SystemClock.uptimeMillis();
        // When the record's mode equals a StringDecoder string, ignoring case, no request is sent.
        // Final copies of the locals are captured for the lambda on the main thread.
        String mode = configItem.getMode();
        if (StringDecoder.decode("").equalsIgnoreCase(mode)) {
            StringBuilder finalTiming = timing;
            long finalStart = startUptime;
            long finalStepStart = stepStart;
            String finalPrefix = debugTag;
            AdLoader finalLoader = adLoader;
            JSONObject finalRequestBody = requestBody;
            ThreadUtil.runOnMain(() -> {
                long finalBase = System.currentTimeMillis();
                boolean filled = fillFromPools(finalLoader, finalPrefix);
                StringBuilder step = new StringBuilder();
                step.append(StringDecoder.decode(""));
                step.append(StringDecoder.decode(filled ? "" : ""));
                // STEP_FINAL_CHECK is reported whether or not fillFromPools matched, and only the
                // message part chosen by filled differs. Because only STEP_ALT_SUCCESS reaches
                // onSuccess, this branch always ends in onFailure.
                finishStep(STEP_FINAL_CHECK, step.toString(), finalPrefix, callback, true, finalRequestBody, null, finalStart, finalStepStart, 0L, 0L, finalTiming);
                long finalElapsed = System.currentTimeMillis() - finalBase;
                if (finalElapsed > 1741259563757L) {
                    System.out.println(finalElapsed + "");
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563757L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        timing.append(STEP_FINAL_CHECK);
        timing.append(StringDecoder.decode(""));
        timing.append(SystemClock.uptimeMillis() - stepStart);
        timing.append(StringDecoder.decode(""));
        // parseCost is fixed here, from startUptime to the moment the payload is built, and every
        // response and error report reuses it.
        JSONObject requestPayload = buildJson(configItem);
        long parseCost = SystemClock.uptimeMillis() - startUptime;
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(StringDecoder.decode(""), debugTag + StringDecoder.decode(""));
        }

        JsonRequestSender2.postJson(SdkEntry.getAppContext(), requestPayload, new CallbackHolder.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long responseBase = System.currentTimeMillis();
                String responseTag = debugTag;
                if (SdkEntry.isDebugMode()) {
                    AdLogger.log(StringDecoder.decode(""), responseTag + StringDecoder.decode(""));
                }

                long responseStart = SystemClock.uptimeMillis();
                // responseStart and latencyToResponse are the same arrival instant. The first is
                // used for the report cost and the second as the step start for the null-response
                // step.
                long latencyToResponse = SystemClock.uptimeMillis();
                if (response == null) {
                    logEvent(hash);
                    reportResult(STEP_NULL_RESPONSE, StringDecoder.decode(""), responseTag, callback, true, requestPayload, null, startUptime, latencyToResponse, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                    long elapsed = System.currentTimeMillis() - responseBase;
                    if (elapsed > 1741259563755L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                timing.append(STEP_NULL_RESPONSE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - latencyToResponse).append(StringDecoder.decode(""));
                long latencyToDecode = SystemClock.uptimeMillis();
                // The ad id, signature and token must be non-empty, and ecpm must be at least 0,
                // where the default of -1 marks it as missing. Depth is optional and defaults to
                // -1. Any failing field reports STEP_ABORTED with the raw response attached.
                String finalAdId = response.optString(StringDecoder.decode(""), "");
                double ecpm = response.optDouble(StringDecoder.decode(""), -1.0D);
                int depth = response.optInt(StringDecoder.decode(""), -1);
                String signature = response.optString(StringDecoder.decode(""), "");
                String token = response.optString(StringDecoder.decode(""), "");
                String fallbackTag = responseTag + StringDecoder.decode("") + finalAdId + StringDecoder.decode("");
                if (TextUtils.isEmpty(finalAdId) || ecpm < 0.0D || TextUtils.isEmpty(signature) || TextUtils.isEmpty(token)) {
                    logEvent(hash);
                    reportResult(STEP_ABORTED, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToDecode, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                    long elapsed = System.currentTimeMillis() - responseBase;
                    if (elapsed > 1741259563755L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                timing.append(STEP_ABORTED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - latencyToDecode).append(StringDecoder.decode(""));
                long latencyToBuild = SystemClock.uptimeMillis();
                // This is the same readiness test as before the request, run again because the
                // loader may have become ready or been flagged while the request was in flight. If
                // so, the handler falls through to STEP_SKIPPED.
                boolean shouldSkip = adLoader.isReady() || adLoader.hasFlag(2) || adLoader.hasFlag(4) || adLoader.hasFlag(8) || adLoader.hasFlag(16);
                if (!shouldSkip) {
                    timing.append(STEP_SKIPPED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - latencyToBuild).append(StringDecoder.decode(""));
                    long latencyToCandidate = SystemClock.uptimeMillis();
                    // The ad name, homepage and create time are read from the record before
                    // positionConfig is mutated below.
                    String adType = configItem.getAdName();
                    String homepage = configItem.getHomepage();
                    String createTime = configItem.getCreateTime();
                    // positionConfig is changed in place, so the caller's object now carries the
                    // replaced platform, the server's ad id, the prefixed name and type name, the
                    // position type as ad type, and the response eCPM.
                    positionConfig.setAdPlatform(StringDecoder.decode(""));
                    positionConfig.setAdId(finalAdId);
                    positionConfig.setAdName(StringDecoder.decode("") + positionConfig.getAdName());
                    positionConfig.setAdType(positionConfig.getAdPositionType());
                    positionConfig.setAdTypeName(StringDecoder.decode("") + positionConfig.getAdTypeName());
                    positionConfig.setThirdEcpm(ecpm);
                    // The priority comes from the config item for loadState, so getItem must
                    // return non-null for every state allowed by the check above.
                    int priority = AdConfigManager.getInstance().getItem(loadState).priority;
                    long finalLatency = SystemClock.uptimeMillis() - startUptime;
                    AdCallback2 callback2 = null;
                    if (adLoader.getAdCallback() instanceof AdCallback2) {
                        callback2 = (AdCallback2) adLoader.getAdCallback();
                    }
                    // The new loader is built from the record's ad name and inherits the old
                    // loader's state, request, source id and manager. It inherits the callback
                    // only when that callback is an AdCallback2, and otherwise gets null. A null
                    // result reports STEP_LOADER_NULL.
                    AdLoader instance = AdLoadHelper2.createAdLoader(adType, context, positionConfig, callback2, adLoader.getAdState(), adLoader.getAdRequest(), AdLoadManager.LOAD_TIMEOUT, adLoader.getSourceId(), adLoader.getManager(), priority);
                    if (instance == null) {
                        reportResult(STEP_LOADER_NULL, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToCandidate, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                        long elapsed = System.currentTimeMillis() - responseBase;
                        if (elapsed > 1741259563755L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(StringDecoder.decode(""), fallbackTag + StringDecoder.decode(""));
                    }
                    timing.append(STEP_LOADER_NULL).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - latencyToCandidate).append(StringDecoder.decode(""));
                    long latencyToManager = SystemClock.uptimeMillis();
                    // The new loader's record takes startUptime, the depth from the response, and
                    // visible2 false. The cached flag and the timeout are copied from the old
                    // loader.
                    instance.getConfigStore().setCreatedAt(startUptime);
                    instance.getConfigStore().setDepth(depth);
                    instance.getConfigStore().setVisible2(false);
                    if (adLoader.isCachedFlag()) {
                        instance.setCached();
                    }
                    instance.setTimeout(adLoader.getTimeoutValue());
                    // startUptime is put into requestPayload itself, so every report after this
                    // point includes that extra key. loadPayload wraps both the request and the
                    // raw response.
                    JSONObject loadPayload = new JSONObject();
                    try {
                        requestPayload.put(StringDecoder.decode(""), startUptime);
                        loadPayload.put(StringDecoder.decode(""), requestPayload);
                        loadPayload.put(StringDecoder.decode(""), response);
                    } catch (Exception ignored) {
                    }

                    if (!instance.loadWithParams(loadPayload)) {
                        reportResult(STEP_LOAD_FAILED, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToManager, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                        long elapsed = System.currentTimeMillis() - responseBase;
                        if (elapsed > 1741259563755L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(StringDecoder.decode(""), fallbackTag + StringDecoder.decode(""));
                    }

                    timing.append(STEP_LOAD_FAILED).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - latencyToManager).append(StringDecoder.decode(""));
                    long latencyToFill = SystemClock.uptimeMillis();
                    // The pools are gathered in the same order as in fillFromPools. One candidates
                    // list is shared across pools, and only tryFillFromList clears it, so hits
                    // from a CACHED pool with no placement yet carry into the next pool's fill.
                    List candidates = new ArrayList();
                    List pools = new ArrayList();
                    if (adLoader.getManager() != null) {
                        pools.add(new Pair(StringDecoder.decode(""), adLoader.getManager().getConfig().values()));
                    }

                    pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getCache1().values()));
                    pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getCache2().values()));
                    pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getCache3().values()));
                    pools.add(new Pair(StringDecoder.decode(""), AdLoaderCache.getService().values()));
                    boolean needExpire = false;
                    for (Object poolObj : pools) {
                        Pair pair = (Pair) poolObj;
                        // The record's ad name is passed as positionId and its homepage as type.
                        int code = collectCandidates((Collection) pair.second, adType, homepage, candidates, (String) pair.first, fallbackTag);
                        // A ready type match in any pool ends the handler with STEP_CACHE_HIT, and
                        // the later pools are not scanned.
                        if (code == SCAN_READY) {
                            reportResult(STEP_CACHE_HIT, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToFill, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                            long elapsed = System.currentTimeMillis() - responseBase;
                            if (elapsed > 1741259563755L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        // The first FOUND pool that places the new loader reports
                        // STEP_ALT_SUCCESS, which is the only path to onSuccess, and calls
                        // notifySuccess. If the manager's status check passes and the instance is
                        // cached, the ad is also shown.
                        if (code == SCAN_FOUND && !needExpire) {
                            needExpire = tryFillFromList(candidates, instance, needExpire, fallbackTag);
                            if (!needExpire) {
                                continue;
                            }
                            reportResult(STEP_ALT_SUCCESS, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToFill, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                            instance.notifySuccess(loadPayload);
                            if (adLoader == null || adLoader.getManager() == null) {
                                continue;
                            }
                            if (adLoader.getManager().isStatusOne() && instance.isCachedFlag()) {
                                AdLoadController2.showAd(instance, -2);
                            }
                            continue;
                        }
                        // Once a placement has happened, later FOUND or CACHED pools only mark
                        // their hits primary, because hasPrimary is passed as true. Example: the
                        // manager pool places the loader, then cache1 returns CACHED, so cache1's
                        // hits get flag 16 and no second success is reported.
                        if ((code == SCAN_CACHED || code == SCAN_FOUND) && needExpire) {
                            tryFillFromList(candidates, instance, true, fallbackTag);
                            continue;
                        }
                        if (code == SCAN_NONE) {
                            if (SdkEntry.isDebugMode()) {
                                AdLogger.log(StringDecoder.decode(""), fallbackTag + StringDecoder.decode("") + (String) pair.first + StringDecoder.decode(""));
                            }
                        }
                    }
                    // If no pool placed the loader, STEP_NO_CANDIDATE is reported, even though the
                    // new instance has already loaded.
                    if (!needExpire) {
                        reportResult(STEP_NO_CANDIDATE, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToFill, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                    }
                    if (SdkEntry.isDebugMode()) {
                        AdLogger.log(StringDecoder.decode(""), fallbackTag + StringDecoder.decode(""));
                    }
                    long elapsed = System.currentTimeMillis() - responseBase;
                    if (elapsed > 1741259563755L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                reportResult(STEP_SKIPPED, StringDecoder.decode(""), fallbackTag, callback, true, requestPayload, response, startUptime, latencyToBuild, parseCost, SystemClock.uptimeMillis() - responseStart, timing);
                long elapsed = System.currentTimeMillis() - responseBase;
                if (elapsed > 1741259563755L) {
                    System.out.println(elapsed + "");
                }
            }

            // The raw response is cast to JSONObject, so any other response type fails here before
            // the handler runs.
            @Override
            public void onResponse(Object o) {
                long callStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1741259563755L) {
                    System.out.println(elapsed + "");
                }
            }

        }, new CallbackHolder.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // The message is a StringDecoder prefix followed by the error's message, and a
                // null error leaves just the prefix. The report uses the current uptime as
                // sendStamp and 0 as reportCost, so the last timing segment is about 0.
                long errorBase = System.currentTimeMillis();
                String message = StringDecoder.decode("");
                if (error != null) {
                    if (error instanceof YGServerError) {
                        message = message + ((YGServerError) error).getMessage();
                    } else {
                        message = message + error.getMessage();
                    }
                }

                reportResult(STEP_SERVER_ERROR, message, debugTag, callback, true, requestPayload, null, startUptime, SystemClock.uptimeMillis(), parseCost, 0L, timing);
                long elapsed = System.currentTimeMillis() - errorBase;
                if (elapsed > 1741259563756L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Logs in debug mode. When needPings is set, it appends the final code and the time since
     * sendStamp to timing. It then reports both JSON objects with totalCost, the uptime since
     * startUptime clamped at 0, so start 1000 and now 1250 give 250. The timing builder is
     * appended to in place, so reporting twice with one builder adds two final segments.
     */
    private static void finishStep(int requestCode, String message, String debugTag, LoadCallback callback, boolean needPings, JSONObject ping1, JSONObject ping2, long startUptime, long sendStamp, long parseCost, long reportCost, StringBuilder timing) {
        long startTime = System.currentTimeMillis();
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(StringDecoder.decode(""), debugTag + message);
        }

        if (needPings) {
            long targetUptime = SystemClock.uptimeMillis();
            long totalCost = Math.max(targetUptime - startUptime, 0L);
            timing.append(requestCode);
            timing.append(StringDecoder.decode(""));
            timing.append(SystemClock.uptimeMillis() - sendStamp);
            timing.append(StringDecoder.decode(""));
            EventReporter.reportEvent(ping1, ping2, requestCode, message, parseCost, reportCost, totalCost, timing.toString());
        }

        // A null callback still gets the event report. STEP_ALT_SUCCESS calls onSuccess with two
        // nulls, and every other code calls onFailure with the code and message.
        if (callback != null) {
            if (requestCode == STEP_ALT_SUCCESS) {
                callback.onSuccess(null, null);
            } else {
                callback.onFailure(requestCode, message);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads total device RAM from ActivityManager.MemoryInfo.totalMem, looked up under a service
     * name from StringDecoder. Any Throwable, including a null service, yields 0.
     */
    public static long getTotalMemory() {
        long startTime = System.currentTimeMillis();
        long totalMemory = 0L;
        try {
            ActivityManager am = (ActivityManager) SdkEntry.getAppContext().getSystemService(StringDecoder.decode(""));
            android.app.ActivityManager.MemoryInfo mi = new android.app.ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            totalMemory = mi.totalMem;
        } catch (Throwable ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
        return totalMemory;
    }

    /**
     * Public passthrough to finishStep, called from the response and error callbacks of requestAd.
     */
    public static void reportResult(int code, String message, String debugTag, LoadCallback callback, boolean needPings, JSONObject ping1, JSONObject ping2, long startUptime, long sendStamp, long parseCost, long reportCost, StringBuilder timing) {
        long startTime = System.currentTimeMillis();
        finishStep(code, message, debugTag, callback, needPings, ping1, ping2, startUptime, sendStamp, parseCost, reportCost, timing);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563757L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * One hit from scanCandidates: the sorted set it came from and its AdChecker. primary is true
     * for type matches and false for name and position matches, and byId and byName come from the
     * source pool name. The static accessors dereference their argument, so a null AdCandidate
     * throws.
     */
    public static class AdCandidate {
        private final SortedSet<AdChecker> candidates;
        private final AdChecker item;
        private boolean primary = false;
        private boolean byId = false;
        private boolean byName = false;

        public AdCandidate(SortedSet<AdChecker> candidates, AdChecker item, boolean primary, boolean byId, boolean byName) {
            this.candidates = candidates;
            this.item = item;
            this.primary = primary;
            this.byId = byId;
            this.byName = byName;
        }

        public static boolean isPrimary(AdCandidate adCandidate) {
            long startTime = System.currentTimeMillis();
            boolean value = adCandidate.primary;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563756L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public static boolean isByName(AdCandidate adCandidate) {
            long startTime = System.currentTimeMillis();
            boolean value = adCandidate.byName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563756L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public static boolean isById(AdCandidate adCandidate) {
            long startTime = System.currentTimeMillis();
            boolean value = adCandidate.byId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563756L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public static SortedSet getCandidates(AdCandidate adCandidate) {
            long startTime = System.currentTimeMillis();
            SortedSet<AdChecker> value = adCandidate.candidates;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563756L) {
                System.out.println(elapsed + "");
            }
            return value;
        }

        public static AdChecker getItem(AdCandidate adCandidate) {
            long startTime = System.currentTimeMillis();
            AdChecker value = adCandidate.item;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563756L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
    }

    /**
     * Receives the single outcome of one requestAd pipeline run. onSuccess gets two nulls, and
     * onFailure gets the STEP_* code and the message from finishStep.
     */
    public interface LoadCallback {
        void onSuccess(AdLoader loader, AdLoader loader2);

        void onFailure(int i, String str);
    }
}

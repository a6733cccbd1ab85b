/*
 * Coordinates ad preloading through one shared instance. startPreload fetches a list of ad
 * positions from the server, and handlePreLoad starts up to queueSize loads from it; each finished
 * load starts the next entry until the list is empty. Keys of loads in flight sit in pendingIds,
 * which this list path shares with loadAdItem, so a key that is already loading, or already
 * available in the default loader cache, is skipped rather than loaded twice. Configs whose load
 * is running are kept in configs; when a forced round leaves it empty, beginPreload hands over to
 * the high-eCPM position manager. setEnabled must turn preloading on before start or startPreload
 * does anything.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * All preload state lives in instance fields of the one shared instance, so the anonymous
 * callbacks below act on that same instance through PreLoadManager.this.
 */
public class PreLoadManager {

    /**
     * Log tag for most of this class's own log calls; several callback logs pass a separately
     * decoded tag, and the uninitialized-SDK path passes null.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 正在加载中的广告ID，防止重复加载
     */
    private final Set<String> pendingIds = new HashSet<>();

    /**
     * 正在预加载的广告配置列表
     */
    private final List<PreLoadBean.AdConfigBean> configs = new CopyOnWriteArrayList<>();

    /**
     * Guards pendingIds only: lookups take the read lock, and add and remove take the write lock,
     * because a HashSet is not safe for concurrent use on its own.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first beginPreload call, and nothing in this class clears it, so this instance
     * starts the high-eCPM round at most once; isPreloading reports it.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);
    /**
     * Set while a position-list fetch is outstanding, so overlapping startPreload calls are
     * dropped; the fetch's failure callback clears it so that a later call can try again.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Lets initialize run its body once, even when it is called repeatedly or from several
     * threads, since compareAndSet lets just one caller flip it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Upper bound on how many list loads handlePreLoad starts, and the count handed to
     * HighEcpmPositionManager; it starts at 3 and is replaced by adLoadQueueSize from every
     * position list that is handled.
     */
    private int queueSize = 3;

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, on first
     * use of getInstance, and class initialization is thread-safe, so one PreLoadManager is
     * created without explicit locking.
     */
    public static class SingletonHolder {
        private static final PreLoadManager instance = new PreLoadManager();

        private SingletonHolder() {}

        public static PreLoadManager getInstance() {
            long startTime = System.currentTimeMillis();
            PreLoadManager manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563808L) {
                System.out.println(elapsed + "");
            }
            return manager;
        }
    }

    /**
     * Returns the same shared instance that SingletonHolder keeps.
     */
    public static PreLoadManager getManager() {
        long startTime = System.currentTimeMillis();
        PreLoadManager manager = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
        return manager;
    }

    /**
     * Only the first call, across all threads, logs and asks AdPoolManager to load; later calls
     * return at once. It does not read the enabled flag, so pool loading runs even while
     * preloading is off.
     */
    public void initialize() {
        long startTime = System.currentTimeMillis();
        if (initialized.compareAndSet(false, true)) {
            AdLogger.logI(TAG, StringDecoder.decode(""));
            AdPoolManager.getInstance().load();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /** Preloading on or off (the user's privacy consent turns it on). */
    private volatile boolean enabled = false;

    /**
     * Only records the value: turning it on starts nothing by itself, and start or startPreload
     * must still be called. Because the field is volatile, the next call on any thread sees the
     * change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Starts preloading the positions the server lists. */
    public void start() {
        // With preloading off this does nothing, and no fetch is kept for later.
        if (enabled) startPreload(false);
    }

    /** Stops preloading: no new preload starts. */
    public void stop() {
        // Only later startPreload calls see this. Loads already started, the follow-up loads they
        // chain from the same list, loadAdItem, loadBiddingAd and beginPreload do not read the
        // flag and keep going.
        enabled = false;
    }

    /**
     * forceRequest travels unchanged through handlePreLoad, loadConfig and the load callbacks to
     * requestPreload, where true lets the end of a list round start beginPreload; start passes
     * false and refreshPreload passes true.
     */
    public void startPreload(boolean forceRequest) {
        if (!enabled) return;
        long startTime = System.currentTimeMillis();
        // compareAndSet allows one outstanding fetch at a time; a call made while the flag is
        // still set falls to the else branch and only logs.
        if (requesting.compareAndSet(false, true)) {
            // Recorded only when a fetch actually starts, not for calls that are dropped.
            RequestRecorder.record();
            AdPositionConfigLoader.getInstance(SdkEntry.getAppContext())
                    .fetchPreLoad(new ResultCallback() {

                        @Override
                        public void onSuccess(Object preLoadBean) {
                            long startTime = System.currentTimeMillis();
                            // The result is cast to PreLoadBean without a check, so the fetcher
                            // must deliver that type to this callback.
                            handleSuccess((PreLoadBean) preLoadBean);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1741259563807L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            long startTime = System.currentTimeMillis();
                            // Clearing the flag is all the failure handling does: no list is
                            // processed and no retry is scheduled here.
                            getRequestingFlag(PreLoadManager.this).set(false);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1741259563807L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // Forwards to handlePreLoad through the static bridge, keeping the
                        // forceRequest value that was captured when startPreload was called.
                        public void handleSuccess(PreLoadBean preLoadBean) {
                            long startTime = System.currentTimeMillis();
                            handlePreLoadOf(PreLoadManager.this, preLoadBean, forceRequest);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1741259563807L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });

        } else {
            // Reached while a fetch is already outstanding; this call is dropped, not queued.
            AdLogger.logE(TAG, StringDecoder.decode("")
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forced variant of start. It does nothing while preloading is disabled, because startPreload
     * checks the flag.
     */
    public void refreshPreload() {
        long startTime = System.currentTimeMillis();
        startPreload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts the high-eCPM round directly and skips the position-list fetch; it checks neither
     * enabled nor requesting, only the preloading flag inside beginPreload.
     */
    public void preload() {
        long startTime = System.currentTimeMillis();
        beginPreload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the flag without changing it; it is true from the moment startPreload begins a fetch
     * until onFail clears it.
     */
    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean em = requesting.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
        return em;
    }

    /**
     * True once beginPreload has run on this instance.
     */
    public boolean isPreloading() {
        long startTime = System.currentTimeMillis();
        boolean em = preloading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
        return em;
    }

    /**
     * Runs from the fetch's success callback. It adopts the server's queue size, then starts up to
     * that many loads from the head of positionList. Example: queueSize 3 and the list [A, B, C,
     * D, E] start A, B and C, leaving [D, E]; each finished load then starts the next head, so no
     * more than three loads from this list run at once.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        // Without SDK initialization the fetched list is discarded, with no retry from here.
        if (!SdkEntry.isInitialized()) {
            AdLogger.logE(null, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563808L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Overwrites the shared queueSize, which beginPreload later passes on, before the list is
        // checked, so even an empty list updates it.
        this.queueSize = preLoadBean.adLoadQueueSize;
        AdLogger.logI(TAG, StringDecoder.decode("")
                + queueSize);
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        AdLogger.logI(TAG, StringDecoder.decode("") + positionList.toString());

        int preloadCount = queueSize;
        // An empty list leaves nothing to load, so requestPreload decides at once whether a forced
        // round can move on to beginPreload.
        if (positionList.isEmpty()) {
            AdLogger.logI(TAG, StringDecoder.decode(""));
            requestPreload(forceRequest);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563808L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Caps the count at the list size, so a list of 2 with queueSize 3 runs the loop twice. A
        // queueSize of 0 or less runs it zero times; a non-empty list then starts no load, and
        // this call never reaches requestPreload.
        if (positionList.size() < queueSize) {
            preloadCount = positionList.size();
        }

        // 按队列数量依次取列表首个广告发起加载
        for (int i = 0; i < preloadCount; i++) {
            // loadConfig removes entries itself and keeps going down the list past skipped ones,
            // so it can empty the list before the loop count runs out; this check stops the loop
            // then. Example: [A cached, B] with count 2: the first pass skips A and starts B,
            // leaving nothing for the second pass.
            if (positionList.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259563808L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Always the head rather than index i, because loadConfig removes the config it was
            // given from positionList, so the next pass finds the next entry at index 0.
            PreLoadBean.AdConfigBean adConfig = positionList.get(0);
            loadConfig(positionList, adConfig, forceRequest);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Handles one list entry and starts at most one load. If the entry's key is already available
     * in the default loader cache or already loading, it is skipped and the next head is tried.
     * Otherwise the key is marked pending, the config moves from positionList to configs, and an
     * AdLoadManager is started. Every branch removes config from positionList.
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> positionList, PreLoadBean.AdConfigBean config, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        final String adPosId = config.adPosId;
        final String vAdPosId = config.vAdPosId;
        // The key for the cache check and the pending set is vAdPosId when present, else adPosId.
        // Example: adPosId "p1" with an empty vAdPosId gives "p1"; with vAdPosId "v1" it gives
        // "v1". The AdRequest below is built from adPosId in both cases.
        final String finalKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        if (AdLoaderCache.getInstance().hasAvailableDefault(finalKey)) {
            // 如果缓存池中有，跳过此次预加载
            AdLogger.logI(TAG, StringDecoder.decode("")
                    + adPosId + StringDecoder.decode("") + vAdPosId);
            // Removing the entry before recursing makes loadFromList see the following entry as
            // head. The recursion continues through consecutive cached or pending entries until
            // one load starts or the list is empty.
            positionList.remove(config);
            loadFromList(positionList, forceRequest);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563808L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (isPendingId(finalKey)) {
            // 如果正在加载中，跳过此次预加载
            AdLogger.logI(TAG, StringDecoder.decode("")
                    + adPosId + StringDecoder.decode("") + vAdPosId);
            positionList.remove(config);
            loadFromList(positionList, forceRequest);
        } else {
            // Marked pending before the load is created and started, so another pass or loadAdItem
            // that meets the same key while this load runs skips it.
            addPendingId(finalKey);
            AdRequest adConfig = new AdRequest(adPosId);
            AdLoadManager manager = new AdLoadManager(
                    SdkEntry.getAppContext(), adConfig, new AdState(), new AdCallback() {

                // Success and failure are handled identically: the key leaves pendingIds, the
                // config leaves configs, the next head of the same positionList is started, and
                // requestPreload checks whether a forced round is done. A failed load therefore
                // still moves the list along.
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    AdCallback.super.onAdLoaded();
                    removePendingIdOf(PreLoadManager.this, finalKey);
                    getConfigList(PreLoadManager.this).remove(config);
                    AdLogger.logI(StringDecoder.decode(""), StringDecoder.decode("")
                            + adPosId + StringDecoder.decode("") + vAdPosId);
                    AdLogger.logI(StringDecoder.decode(""), StringDecoder.decode("")
                            + getConfigList(PreLoadManager.this).size() + StringDecoder.decode("")
                            + getConfigList(PreLoadManager.this).toString());
                    // positionList is the list captured from the fetched bean, so every finishing
                    // load keeps draining that one list until it is empty.
                    loadFromListOf(PreLoadManager.this, positionList, forceRequest);
                    // Called after every finish; with forceRequest true it reaches beginPreload
                    // only once the last running config has left configs.
                    requestPreloadOf(PreLoadManager.this, forceRequest);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563807L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    AdCallback.super.onAdFailed(message);
                    removePendingIdOf(PreLoadManager.this, finalKey);
                    getConfigList(PreLoadManager.this).remove(config);
                    AdLogger.logI(StringDecoder.decode(""), StringDecoder.decode("")
                            + adPosId + StringDecoder.decode("") + vAdPosId);
                    AdLogger.logI(StringDecoder.decode(""), StringDecoder.decode("")
                            + getConfigList(PreLoadManager.this).size() + StringDecoder.decode("")
                            + getConfigList(PreLoadManager.this).toString());
                    loadFromListOf(PreLoadManager.this, positionList, forceRequest);
                    requestPreloadOf(PreLoadManager.this, forceRequest);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563807L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // Both moves happen before the load is started below, so a callback that fires during
            // initCachePhase or reset already finds the config in configs and the head already
            // moved on.
            positionList.remove(config);
            configs.add(config);

            if (!TextUtils.isEmpty(vAdPosId)) {
                // 有变现id
                manager.initCachePhase();
            } else {
                // 没有变现id
                manager.reset();
            }
            AdLogger.logI(TAG, StringDecoder.decode("")
                    + adPosId + StringDecoder.decode("") + vAdPosId);
            AdLogger.logI(TAG, StringDecoder.decode("")
                    + configs.size() + StringDecoder.decode("")
                    + configs.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts a load for one waterfall item, keyed by its slotKey in the same pendingIds set that
     * list preloading uses. A non-forced call always goes on to the pending check. A forced call
     * looks up the position config by the item's source key: with no config it proceeds; with auto
     * push on it proceeds only when checkNoCycle returns true; with auto push off it returns
     * without loading.
     */
    public void loadAdItem(AdWaterfall2 adItem, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        if (adItem == null) {
            AdLogger.logE(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The config lookup uses the source key while pending tracking uses slotKey, so the two
        // keys can differ for one item.
        String key = adItem.getSourceKey();
        final String finalKey = adItem.slotKey;
        if (forceRequest) {
            // 强制拉取
            AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
            PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(key);
            if (positionConfig != null) {
                if (positionConfig.isCacheEmptyAutoPush()) {
                    AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
                    if (!adItem.checkNoCycle()) {
                        AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1741259563809L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                } else {
                    AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563809L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            } else {
                AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
            }
        } else {
            // 预加载情况
            AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
        }
        // Unlike loadConfig, this path checks only whether the key is pending and does not look in
        // the default loader cache.
        if (isPendingId(finalKey)) {
            // 如果正在加载中，跳过此次预加载
            AdLogger.logI(StringDecoder.decode("") + finalKey, adItem.adTag + StringDecoder.decode(""));
        } else {
            addPendingId(finalKey);
            AdLogger.logI(StringDecoder.decode("") + finalKey, StringDecoder.decode("") + adItem.adTag + StringDecoder.decode(""));
            // The load runs on a copy that copyManager makes from the item's manager. The
            // original's isStatusEight decides which start method the copy uses below.
            AdLoadManager adConfig = adItem.getAdConfig();
            AdLoadManager manager = AdLoadManager.copyManager(adConfig);
            // These callbacks only free the key: unlike the list callbacks, they start no
            // follow-up load and do not touch configs.
            manager.setLoadCallback(new AdCallback() {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    AdCallback.super.onAdLoaded();
                    removePendingIdOf(PreLoadManager.this, finalKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563808L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    AdCallback.super.onAdFailed(message);
                    removePendingIdOf(PreLoadManager.this, finalKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563808L) {
                        System.out.println(elapsed + "");
                    }
                }
            });

            if (adConfig.isStatusEight()) {
                if (forceRequest) {
                    manager.initCachePhaseLarge();
                } else {
                    manager.refresh();
                }
            } else {
                if (forceRequest) {
                    manager.resetWithBit512();
                } else {
                    manager.resetAndApply();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called after an empty fetch and after every list load finishes. When the condition below
     * fails it only logs, so a non-forced round reaches beginPreload only through preload().
     * Example: with three forced loads running, the first two to finish see configs non-empty and
     * just log; the third sees it empty and starts beginPreload.
     */
    private void requestPreload(boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        // 如果此次强制拉取且列表为空，则开启下一轮预加载
        if (forceRequest && configs.isEmpty()) {
            beginPreload();
        } else {
            if (!forceRequest) {
                AdLogger.logD(TAG, StringDecoder.decode(""));
            } else {
                AdLogger.logD(TAG, StringDecoder.decode(""));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * compareAndSet lets only the first caller start HighEcpmPositionManager, passing the current
     * queueSize, which is 3 unless a handled list set another value.
     */
    private void beginPreload() {
        long startTime = System.currentTimeMillis();
        if (preloading.compareAndSet(false, true)) {
            AdLogger.logI(TAG, StringDecoder.decode(""));
            HighEcpmPositionManager.getInstance().start(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Continues a list by one entry; an empty list ends the chain with no further action. It
     * recurses with loadConfig, which removes each entry it looks at, so the depth grows by one
     * for each consecutive skipped entry.
     */
    private void loadFromList(List<PreLoadBean.AdConfigBean> positionList, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        // 如果有广告 取第一个进行广告的加载
        if (!positionList.isEmpty()) {
            PreLoadBean.AdConfigBean config = positionList.get(0);
            loadConfig(positionList, config, forceRequest);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563808L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The write lock shuts out readers and other writers while the set changes; a duplicate add
     * leaves the set unchanged.
     */
    private void addPendingId(String adPosId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.add(adPosId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Removing a key that is not present leaves the set unchanged, so a second finish callback for
     * the same key does no harm.
     */
    private void removePendingId(String adPosId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingIds.remove(adPosId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * The read lock lets several checks run together while add and remove wait.
     */
    private boolean isPendingId(String adPosId) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return pendingIds.contains(adPosId);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns the live configs list, not a copy, so changes made through it act on this manager's
     * state; the load callbacks use it to remove finished configs. Since it is a
     * CopyOnWriteArrayList, callbacks can call size and toString while other threads change it.
     */
    public static List getConfigList(PreLoadManager stub) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> configsList = stub.configs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
        return configsList;
    }

    /**
     * Returns the live flag object; the fetch failure callback uses it to set the flag back to
     * false.
     */
    public static AtomicBoolean getRequestingFlag(PreLoadManager stub) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = stub.requesting;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
        return flag;
    }

    /**
     * This method and the bridges below are public static methods that forward to a private member
     * of the instance passed in; the anonymous callbacks in this class call them with
     * PreLoadManager.this.
     */
    public static void removePendingIdOf(PreLoadManager stub, String finalKey) {
        long startTime = System.currentTimeMillis();
        stub.removePendingId(finalKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }

    public static void loadFromListOf(PreLoadManager stub, List positionList, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        stub.loadFromList(positionList, forceRequest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }

    public static void requestPreloadOf(PreLoadManager stub, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        stub.requestPreload(forceRequest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }

    public static void handlePreLoadOf(PreLoadManager stub, PreLoadBean preLoadBean, boolean forceRequest) {
        long startTime = System.currentTimeMillis();
        stub.handlePreLoad(preLoadBean, forceRequest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 从缓存池取出广告并发起竞价
     */
    public void loadBiddingAd(AdLoadManager compatibleLoadManager) {
        long startTime = System.currentTimeMillis();
        // A null manager, a missing position config or automatic bidding switched off each end the
        // call without bidding.
        if (compatibleLoadManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563808L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 获取广告位ID，查找对应配置
        String positionName = compatibleLoadManager.getPlacementName();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionName);
        if (positionConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 检查是否启用了缓存池非空时自动竞价
        if (!positionConfig.isCacheNotEmptyAutoBidding()) {
            AdLogger.logD(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 从高eCPM广告位缓存池中获取广告
        AdLoader bestLoader = null;
        // The high-eCPM pool is queried with the count string, placement name and cache key. The
        // default pool is the fallback and is keyed only by the effective key, with the other two
        // arguments null.
        AdLoader bestLoader1 = AdLoaderCache.getHighEcpmCache().peekLoader(compatibleLoadManager.getCountString(),
                compatibleLoadManager.getPlacementName(), compatibleLoadManager.getCacheKey());
        if (bestLoader1 != null) {
            AdLogger.logD(TAG, StringDecoder.decode(""));
            bestLoader = bestLoader1;
        } else {
            AdLogger.logD(TAG, StringDecoder.decode(""));
            // 高ECPM缓存池没有合适的，从普通缓存池获取
            AdLoader loader = AdLoaderCache.getInstance().peekLoader(compatibleLoadManager.getEffectiveKey(), null, null);
            if (loader != null) {
                AdLogger.logD(TAG, StringDecoder.decode(""));
                bestLoader = loader;
            } else {
                AdLogger.logD(TAG, StringDecoder.decode(""));
            }
        }

        // When neither pool offers a loader, nothing is bid.
        if (bestLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563809L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdLogger.logI(StringDecoder.decode("")
                + positionName, StringDecoder.decode("")
                + bestLoader.getSource().getSourceType() + StringDecoder.decode("")
                + bestLoader.getPositionId() + StringDecoder.decode("")
                + bestLoader.getEcpm());
        // 创建AdLoadManager的副本
        AdLoadManager copyManager = AdLoadManager.copyManager(compatibleLoadManager);
        // 创建BidResult对象
        BidResult bidResult = new BidResult();
        // The bid values all come from the chosen cached loader: its position id, source type,
        // eCPM, ad id and request id. Bidding then runs on the copy, not on the manager passed in.
        bidResult.setPositionId(bestLoader.getPositionId());
        bidResult.setSourceType(bestLoader.getSource().getSourceType());
        bidResult.setEcpm(bestLoader.getEcpm());
        bidResult.setAdId(bestLoader.getAdInfo().getAdId());
        bidResult.setRequestId(bestLoader.getRequestId());
        AdLogger.logD(TAG, StringDecoder.decode("")
                + bestLoader.getEcpm());
        // 发起竞价
        copyManager.startBidding(bidResult);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载单个广告到缓池中
     */
    public void loadAd(AdWaterfall2 adItem) {
        long startTime = System.currentTimeMillis();
        // Always forced, so the item goes through the position-config checks in loadAdItem; an
        // existing config with cache-empty auto push switched off stops the load.
        loadAdItem(adItem, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563809L) {
            System.out.println(elapsed + "");
        }
    }
}

/*
 * Caches one loaded ad loader per ad ID for a limited time and starts new loads on request, with a
 * cap on how many loads run at once. loadInternal skips IDs that already have a fresh loader or a
 * pending load. It queues the request when five loads are pending, and otherwise marks it pending
 * and starts an AdLoadManager. On success the callback stores the succeeded loader and a
 * timestamp. On success or failure it clears the pending entry, starts the next queued request on
 * the top activity, and may reload expired entries.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存管理器
 */
public class AdCache {

    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Cap checked against pendingRequests in loadInternal; with five pending, a sixth request goes
     * to waitingQueue instead of starting.
     */
    private static final int MAX_CONCURRENT_LOADS = 5;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AdCache instance;

    // 过期时长，默认 45 分钟
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);
    // 保存每个广告ID对应的加载器
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    // 上次加载时间记录
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    // 正在进行加载的任务
    private volatile Set<AdRequest> pendingRequests = new HashSet<>();

    /**
     * Guards pendingRequests: isPending takes the read lock, addPending and removePendingByKey
     * take the write lock.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Requests deferred by the cap, taken in FIFO order, one per finished load, by loadNextQueued.
     */
    private Queue<AdRequest> waitingQueue = new LinkedBlockingQueue<>();
    /**
     * Starts at zero, so the first idle reloadExpired check passes at once.
     */
    private volatile long lastReloadTime;

    // 私有构造，防止外部实例化
    private AdCache() {
    }

    // 单例获取方式
    public static AdCache getInstance() {

        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    // 设置缓存过期时效
    public void setExpireMinutes(int minutes) {

        // expireMillis is static, so this changes every lookup and the reload interval; 10 gives
        // 600000 ms, and 0 makes every entry expired.
        expireMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

    // 加载广告（内部实现，带是否暂停标识）
    public void loadInternal(Activity context, AdRequest request, boolean paused) {

        if (context == null || context.getApplicationContext() == null) {
            AdLogger.error(null, StringDecoder.decode(""));
            return;
        }

        // The ad ID is the key for the cache, the timestamps and the pending check.
        String adId = request.getAdId();

        // 检查缓存有效性及正在加载状态
        if (loaders.get(adId) != null && !isExpired(adId)) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + adId);
            return;
        }

        // Pending is matched by ID, so a second request for an ID already loading is dropped
        // rather than queued.
        if (isPending(request)) {
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + adId);
            return;
        }

        // 如果当前加载数量达到限制，加入等待队列
        if (pendingRequests.size() >= MAX_CONCURRENT_LOADS) {
            enqueueWaiting(request);
            AdLogger.debug(LOG_TAG, StringDecoder.decode("") + adId);
            return;
        }

        AdLogger.debug(LOG_TAG, StringDecoder.decode("") + adId);
        AdState state = new AdState();
        state.setActive(true);
        state.setPaused(paused);


        AdLoadManager managerHolder = new AdLoadManager(context, request, state);
        // 设置加载回调
        managerHolder.setLoadCallback(new AdCallback() {
            @Override
            public void onAdLoaded() {

                // The cached value is the loader's succeeded loader, and its timestamp is set only
                // here, so isExpired counts from this success.
                AdLoader loaded = managerHolder.getCurrentLoader();
                if (loaded != null) {
                    getLoaderMap(AdCache.this).put(adId, loaded.getSucceedLoader());
                    getTimestampMap(AdCache.this).put(adId, System.currentTimeMillis());
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adId);
                }
                // Pending is cleared after the loader and time are stored, so a request arriving
                // in between sees either a pending load or a fresh entry.
                removePending(AdCache.this, adId);

                // Each finished load frees one slot, so one waiting request is started.
                triggerLoadNext(AdCache.this);
                triggerReload(AdCache.this);
            }

            @Override
            public void onAdFailed(String errorCode) {

                // Nothing is stored on failure, so the next request for this ID starts a fresh
                // load.
                removePending(AdCache.this, adId);
                triggerLoadNext(AdCache.this);
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + adId);
                triggerReload(AdCache.this);
            }
        });

        // Marked pending before initialize, so a callback that fires during initialize removes an
        // entry that already exists.
        addPending(request);
        managerHolder.initialize();
    }

    // 开始加载广告
    public void load(Activity context, AdRequest request) {

        loadInternal(context, request, false);
    }

    // 批量加载广告
    public void loadAds(Activity context, List<String> adIds) {

        // Each ID passes through load's checks, so at most five start and the rest wait in the
        // queue.
        if (adIds == null || adIds.isEmpty()) {
            return;
        }

        for (String id : adIds) {
            load(context, new AdRequest(id));
        }
    }

    // 获取缓存中的广告加载器
    public AdLoader getLoader(String adId) {

        AdLoader loader = loaders.get(adId);
        // Expired loaders are hidden here but stay in the map.
        return (loader != null && !isExpired(adId)) ? loader : null;
    }

    // 获取并移除缓存中的广告加载器
    public AdLoader takeLoader(String adId) {

        if (adId == null) return null;
        // Only a fresh loader is removed and returned; its timestamp stays in loadTimes.
        if (getLoader(adId) != null) {
            return loaders.remove(adId);
        }
        return null;
    }

    // 若缓存中仍是该加载器，则将其移除
    public void removeLoader(String adId, AdLoader loader) {

        // Identity check, so a newer loader stored under the same ID is kept.
        if (loaders.get(adId) == loader) {
            loaders.remove(adId);
        }
    }

    // 判断缓存是否过期
    private boolean isExpired(String adId) {


        Long lastTime = loadTimes.get(adId);
        // No timestamp counts as expired; with the 45-minute default, a loader stored at t is
        // fresh at t+44 min and expired at t+45 min.
        return lastTime == null || (System.currentTimeMillis() - lastTime) >= expireMillis;
    }

    // 判断某个广告是否正在加载
    private boolean isPending(AdRequest request) {

        lock.readLock().lock();
        try {
            for (AdRequest pending : pendingRequests) {
                if (pending.getAdId().equals(request.getAdId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    // 添加广告到正在加载集合
    private void addPending(AdRequest request) {

        lock.writeLock().lock();
        try {
            pendingRequests.add(request);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 根据广告 ID 删除正在加载项
    private void removePendingByKey(String adId) {

        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, so the set is not changed while
            // it is being iterated.
            List<AdRequest> toRemove = new ArrayList<>();
            for (AdRequest request : pendingRequests) {
                if (request.getAdId().equals(adId)) {
                    toRemove.add(request);
                }
            }
            pendingRequests.removeAll(toRemove);
        } finally {
            lock.writeLock().unlock();
        }
    }

    // 加入等待加载队列
    private void enqueueWaiting(AdRequest request) {

        waitingQueue.add(request);
    }

    // 触发加载下一个广告
    private void loadNextQueued() {

        Activity current = SdkEntry.getTopActivity();
        // Returns before polling, so the waiting request stays queued.
        if (current == null) return;

        AdRequest next = waitingQueue.poll();
        // A request with an empty ID is polled and dropped.
        if (next != null && !TextUtils.isEmpty(next.getAdId())) {
            load(current, next);
        }
    }

    // 空闲且距上次重载已超过过期时长时，重新加载所有过期的广告
    private void reloadExpired() {

        long now = System.currentTimeMillis();
        // Runs only when a full expiry interval has passed since the last pass and nothing is
        // pending or waiting.
        if (now - lastReloadTime < expireMillis || pendingRequests.size() != 0 || waitingQueue.size() != 0) {
            return;
        }
        AdLogger.info(LOG_TAG, StringDecoder.decode(""));

        lastReloadTime = now;
        // Only IDs still in loaders are revisited; IDs already taken out with takeLoader are not
        // reloaded.
        for (String adId : loaders.keySet()) {
            if (loaders.get(adId) != null && !isExpired(adId)) {
                continue;
            }
            Activity context = SdkEntry.getTopActivity();
            if (context != null) {


                AdLoader loader = loaders.get(adId);
                if (loader != null) {
                    // Reuses the loader's own request; load lets it through because the entry is
                    // expired.
                    load(context, loader.getAdRequest());
                }
            }
        }
    }

    // 静态工具方法（封装访问）
    public static void triggerReload(AdCache cache) {

        cache.reloadExpired();
    }

    public static void triggerLoadNext(AdCache cache) {

        cache.loadNextQueued();
    }

    public static void removePending(AdCache cache, String adId) {

        cache.removePendingByKey(adId);
    }

    /**
     * Returns the live map, so writes through it, as in onAdLoaded, change the cache directly.
     */
    public static ConcurrentMap getLoaderMap(AdCache cache) {

        return cache.loaders;
    }

    public static ConcurrentMap getTimestampMap(AdCache cache) {

        return cache.loadTimes;
    }
}

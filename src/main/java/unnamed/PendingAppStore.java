/*
 * Keeps apps that are waiting to be installed, keyed by package name, stores them as JSON in MMKV
 * and watches whether each app gets installed before its entry expires. addPending adds an entry
 * unless the app is already installed, then schedules the worker. refresh only reschedules when
 * entries exist. The worker is a HandlerThread that runs processEntries. That run drops expired
 * entries, reports installed ones with the installed flag set, saves the map through
 * ThreadUtil.execute and posts itself again after 60 seconds while entries remain. A single
 * instance comes from the Holder class, and its constructor loads the saved map.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PendingAppStore {
    private static final String TAG = StringDecoder.decode("");
    private static final String PREFIX = StringDecoder.decode("");
    private static final String KEY = StringDecoder.decode("");
    /**
     * Package name to entry; written by addEntry on the caller's thread and by processEntries on
     * the worker thread, hence a ConcurrentHashMap. A second request for the same package replaces
     * the earlier entry.
     */
    private final Map<String, AppEntry> entries = new ConcurrentHashMap<>();
    private final MMKV store;
    /**
     * Null until the first scheduleWorker call, which creates and starts it. It is reused for
     * every later run.
     */
    private DelayedWorker worker;

    // Drops expired entries, reports the ones whose app is now installed and re-checks the rest after a minute.
    private void processEntries() {
        long start = System.currentTimeMillis();
        if (this.entries.isEmpty()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
        } else {
            String tag = TAG;
            AdLogger.log(tag, StringDecoder.decode(""));
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(tag, StringDecoder.decode("") + this.entries);
            }
            Iterator<String> iterator = this.entries.keySet().iterator();
            // Keys to drop are collected during the scan and removed after it, so the loop's get
            // calls still find every key it visits.
            List<String> finished = new ArrayList<>();
            while (iterator.hasNext()) {
                String packageName = iterator.next();
                // Expiry is tested before installation, so an app installed after its entry
                // expired is dropped without any report.
                if (this.entries.get(packageName).isExpired()) {
                    AdLogger.log(TAG, packageName + StringDecoder.decode(""));
                    finished.add(packageName);
                } else if (AppUtils.isAppInstalled(packageName)) {
                    AdLogger.log(TAG, packageName + StringDecoder.decode(""));
                    String data = this.entries.get(packageName).getData();
                    // An installed entry with null data is still removed, just not reported.
                    if (data != null) {
                        // The data is the JSON that addEntry wrote from request.data, read back
                        // here as ReportData.
                        ReportData report = GsonUtils.fromJson(data, ReportData.class);
                        report.setInstalled(true);
                        Reporter.report(report);
                    }
                    finished.add(packageName);
                } else {
                    AdLogger.log(TAG, packageName + StringDecoder.decode(""));
                }
            }
            for (String packageName : finished) {
                this.entries.remove(packageName);
            }
            // Runs after every pass with entries, even when nothing was removed, so storage
            // matches the map.
            this.saveAsync();
            if (!this.entries.isEmpty()) {
                AdLogger.log(TAG, StringDecoder.decode(""));
                // post clears any queued run first, so this replaces it rather than stacking. The
                // check repeats every 60 seconds until the map is empty.
                DelayedWorker.post(this.worker, 60000L);
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }
    }

    private void saveEntries() {
        long start = System.currentTimeMillis();
        // The whole map is serialized each time, overwriting the previous value under KEY.
        this.store.encode(KEY, GsonUtils.toJson(this.entries));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }

    }

    private void addEntry(PendingRequest request) {
        long start = System.currentTimeMillis();
        AppEntry entry = new AppEntry();
        String packageName = request.getPackageName();
        // Apps already installed are never stored, so no report is sent for them.
        if (AppUtils.isAppInstalled(packageName)) {
            AdLogger.log(TAG, packageName + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        entry.setPackageName(packageName);
        entry.setExpiry(request.getExpiry());
        entry.setData(GsonUtils.toJson(request.data));
        // Replacing an existing entry resets its expiry and data.
        this.entries.put(packageName, entry);
        // With the map now non-empty, this posts processEntries with zero delay on the worker
        // thread.
        this.scheduleWorker();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }
    }

    private void saveAsync() {
        long start = System.currentTimeMillis();
        // The write runs on ThreadUtil's executor, so the caller does not wait for MMKV.
        ThreadUtil.execute(() -> saveEntries());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }
    }

    private void scheduleWorker() {
        long start = System.currentTimeMillis();
        // Only the first call creates the thread. DelayedWorker.startWorker must run before any
        // post, because post needs the handler it creates.
        if (this.worker == null) {
            Runnable task = this::processEntries;
            DelayedWorker.startWorker(this.worker = new DelayedWorker(task));
        }

        // The map is non-empty when called from addEntry, and refresh has already checked it. Any
        // earlier queued run is cleared and replaced by an immediate one.
        if (!this.entries.isEmpty()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            DelayedWorker.post(this.worker, 0L);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }

    }

    public static PendingAppStore getInstance() {
        long start = System.currentTimeMillis();
        // The first call triggers Holder's class initialization, which runs the constructor and
        // its storage read.
        PendingAppStore instance = PendingAppStore.Holder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }

        return instance;
    }

    public void refresh() {
        long start = System.currentTimeMillis();
        // When the config is disabled, stored entries stay untouched and no worker is started.
        if (!SdkEntry.getAppConfig().isEnabled()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // With no entries, no worker thread is created.
        if (this.entries.isEmpty()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.scheduleWorker();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }
    }

    public void addPending(PendingRequest request) {
        long start = System.currentTimeMillis();
        if (!SdkEntry.getAppConfig().isEnabled()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A null request is ignored, but only after the config check.
        if (request == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.addEntry(request);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563761L) {
            System.out.println(elapsed + "");
        }
    }

    private PendingAppStore() {
        // Any saved map is read back and merged into entries. A missing or empty string leaves the
        // map empty.
        this.store = MmkvProvider.getMmkv(StringDecoder.decode(""));
        String json = this.store.decodeString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(json)) {
            Map savedEntries = (Map)GsonUtils.fromJson(json, new TypeToken<Map<String, AppEntry>>() {
            }.getType());
            // Guards against GsonUtils.fromJson returning null for unparsable JSON.
            if (savedEntries != null) {
                this.entries.putAll(savedEntries);
            }
        }

    }

    /**
     * A HandlerThread that runs one fixed task. Its handler exists only after initHandler, so
     * posting before that would fail on a null handler.
     */
    public static class DelayedWorker extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(""));
            this.task = task;
        }

        private void postDelayedTask(long delay) {
            long start = System.currentTimeMillis();
            // Clearing all callbacks keeps at most one run of the task queued at a time.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delay);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }

        }

        private void initHandler() {
            long start = System.currentTimeMillis();
            // Thread.start throws IllegalThreadStateException if called twice. scheduleWorker
            // calls this only for a newly created worker.
            this.start();
            if (this.handler == null) {
                // getLooper blocks until the started thread has prepared its looper, so the
                // handler is bound to this thread.
                this.handler = new Handler(this.getLooper());
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }

        }

        public static void startWorker(DelayedWorker worker) {
            long start = System.currentTimeMillis();
            worker.initHandler();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }

        }

        public static void post(DelayedWorker worker, long delay) {
            long start = System.currentTimeMillis();
            worker.postDelayedTask(delay);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }

        }
    }

    public static class Holder {
        /**
         * The JVM runs class initialization once, so this instance is created a single time, on
         * first access to Holder.
         */
        private static final PendingAppStore INSTANCE = new PendingAppStore();

        private Holder() {
        }

        public static PendingAppStore get() {
            long start = System.currentTimeMillis();
            PendingAppStore instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259563761L) {
                System.out.println(elapsed + "");
            }

            return instance;
        }
    }
}

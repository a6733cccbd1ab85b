/*
 * Keeps every download update in an in-memory store at once and copies a download's record into
 * the database later, on a dedicated handler thread. syncLater posts a delayed message whose what
 * is the id; when it runs, syncToDb copies the model and segments from memory, and the id is added
 * to pendingIds. From then on, each update method also writes that id to dbStore. updateProgress,
 * errorAt and finishProgress cancel any delayed sync and wait if the handler is syncing that id
 * right now. They then write to the db and drop the id from pendingIds.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * @see Factory
 */
public class DbSyncStore implements DownloadStore {
    /**
     * Ids the handler thread has already copied to dbStore, despite the name. Callers' threads
     * read it while the handler thread adds to it. Syncing the same id twice adds two entries, and
     * each remove takes out one.
     */
    final private List<Integer> pendingIds = new CopyOnWriteArrayList<>();
    /**
     * Caller thread parked while the handler thread finishes syncing its id; whoever unparks it
     * also clears this field.
     */
    volatile private Thread parkedThread;

    /**
     * Sync messages use the id itself as what, so syncLater for id 0 lands in the wake branch and
     * does not sync.
     */
    private static final int WAKE_WHAT = 0;
    /**
     * Id the handler thread is syncing right now, or 0 when it is idle.
     */
    private AtomicInteger currentId = new AtomicInteger();

    private Handler handler;
    private final MemoryStore memoryStore = new MemoryStore();
    private final DbStore dbStore = new DbStore();

    /**
     * Delay in milliseconds, as Handler.sendEmptyMessageDelayed expects.
     */
    private final long syncDelay = Config2.getInstance().syncDelay;

    public DbSyncStore() {
        final HandlerThread thread = new HandlerThread(CacheUtils.threadName("RemitHandoverToDB"));
        thread.start();

        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                final int what = msg.what;
                if (what == WAKE_WHAT) {
                    if (parkedThread != null) {
                        //唤醒等待同步的线程
                        LockSupport.unpark(parkedThread);
                        parkedThread = null;
                    }

                    return false;
                }

                final int id = what;
                try {
                    currentId.set(id);
                    syncToDb(id);

                    // Added only after syncToDb returns, so db writes for the id start once its
                    // base row exists. If syncToDb throws, the id stays out, but the finally still
                    // resets currentId and wakes a waiter.
                    pendingIds.add(id);
                } finally {
                    currentId.set(0);

                    if (parkedThread != null) {
                        //唤醒等待同步的线程
                        LockSupport.unpark(parkedThread);
                        parkedThread = null;
                    }
                }

                return false;
            }
        });
    }

    /**
     * wait for {@code id} sync
     */
    private void waitForSync(final int id) {
        // Removing the queued message first stops a delayed sync from running after the caller's
        // own db write.
        handler.removeMessages(id);
        // While the handler syncs this id, the caller parks; the WAKE_WHAT message queues behind
        // the running sync, and either it or the sync's finally block unparks the caller.
        if (currentId.get() == id) {
            parkedThread = Thread.currentThread();
            handler.sendEmptyMessage(WAKE_WHAT);
            LockSupport.park();
        } else {
            // Otherwise the sync runs on the caller's thread, so the row exists before the caller
            // writes to it.
            syncToDb(id);
        }
    }

    private boolean isNotPending(final int id) {
        return !pendingIds.contains(id);
    }

    private void syncToDb(int id) {
        if (Logger4.enabled) {
            Logger4.debug(this, "sync cache to db %d", id);
        }

        // The model goes in first, then complete runs, then the segment rows that were read from
        // memory just before.
        dbStore.insertModel(memoryStore.findModel(id));

        final List<SegmentRecord> segmentRecordList = memoryStore.findSegments(id);

        dbStore.complete(id);

        for (SegmentRecord segmentRecord : segmentRecordList) {
            dbStore.insertSegment(segmentRecord);
        }
    }


    @Override
    public void clear() {
        memoryStore.clear();
        dbStore.clear();
    }

    @Override
    public boolean remove(int id) {
        dbStore.remove(id);
        return memoryStore.remove(id);
    }

    @Override
    public void updateStatus(int id, int status) {
        memoryStore.updateStatus(id, status);

        // Memory always takes the change. The db takes it only after the id's sync, because before
        // that a later syncToDb copies the model and segments from memory anyway.
        if (isNotPending(id)) {
            return;
        }

        dbStore.updateStatus(id, status);
    }


    @Override
    public FileDownloadModel findModel(final int id) {
        return memoryStore.findModel(id);
    }

    @Override
    public void insertModel(FileDownloadModel fileDownloadModel) {
        memoryStore.insertModel(fileDownloadModel);

        if (isNotPending(fileDownloadModel.getId())) {
            return;
        }

        dbStore.insertModel(fileDownloadModel);
    }

    @Override
    public void complete(int id) {
        memoryStore.complete(id);

        if (isNotPending(id)) {
            return;
        }
        dbStore.complete(id);
    }

    @Override
    public void error(int id, Throwable err) {
        memoryStore.error(id, err);

        if (isNotPending(id)) {
            return;
        }

        dbStore.error(id, err);
    }

    @Override
    public void syncLater(int id) {
        // Each call queues another message. waitForSync and updateProgress remove all queued ones
        // for the id.
        handler.sendEmptyMessageDelayed(id, syncDelay);
    }

    @Override
    public void insertSegment(SegmentRecord segmentRecord) {
        memoryStore.insertSegment(segmentRecord);


        if (isNotPending(segmentRecord.getId())) {
            return;
        }

        dbStore.insertSegment(segmentRecord);
    }


    //status-start
    @Override
    public void updateProgress(int id, long sofar) {
        memoryStore.updateProgress(id, sofar);

        if (isNotPending(id)) {
            // Same wait as waitForSync. But when the handler is not syncing this id, nothing is
            // written to the db here and only memory holds the progress.
            handler.removeMessages(id);
            if (currentId.get() == id) {
                parkedThread = Thread.currentThread();
                handler.sendEmptyMessage(WAKE_WHAT);
                LockSupport.park();

                dbStore.updateProgress(id, sofar);
            }
        } else {
            dbStore.updateProgress(id, sofar);
        }


        // The cast selects remove(Object), so the id value is removed rather than the element at
        // index id.
        pendingIds.remove((Integer) id);
    }

    @Override
    public void errorAt(int id, Throwable e, long sofar) {
        memoryStore.errorAt(id, e, sofar);

        if (isNotPending(id)) {
            // Ensures the db row exists (synced now, or by the running sync) before errorAt is
            // written to it.
            waitForSync(id);
        }

        dbStore.errorAt(id, e, sofar);

        pendingIds.remove((Integer) id);
    }
    //status-end


    @Override
    public List<SegmentRecord> findSegments(int id) {
        return memoryStore.findSegments(id);
    }

    @Override
    public void removeSegments(int id) {
        memoryStore.removeSegments(id);

        if (isNotPending(id)) {
            return;
        }

        dbStore.removeSegments(id);
    }

    @Override
    public void updateFileInfo(int id, long total, String etag, String filename) {
        memoryStore.updateFileInfo(id, total, etag, filename);

        if (isNotPending(id)) {
            return;
        }

        dbStore.updateFileInfo(id, total, etag, filename);
    }

    @Override
    public void updateBlockProgress(int id, int blockIndex, long progress) {
        memoryStore.updateBlockProgress(id, blockIndex, progress);
        if (isNotPending(id)) {
            return;
        }

        dbStore.updateBlockProgress(id, blockIndex, progress);
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        memoryStore.updateModel(model);

        if (isNotPending(model.getId())) {
            return;
        }

        dbStore.updateModel(model);
    }

    @Override
    public void updateTotal(int id, long total) {
        memoryStore.updateTotal(id, total);

        if (isNotPending(id)) {
            return;
        }

        dbStore.updateTotal(id, total);
    }

    @Override
    public void updateMeta(int id, String etag, long total, long sofar, int status) {
        memoryStore.updateMeta(id, etag, total, sofar, status);

        if (isNotPending(id)) {
            return;
        }

        dbStore.updateMeta(id, etag, total, sofar, status);
    }

    @Override
    public void finishProgress(int id, long sofar) {
        memoryStore.finishProgress(id, sofar);

        if (isNotPending(id)) {
            waitForSync(id);
        }

        dbStore.finishProgress(id, sofar);

        pendingIds.remove((Integer) id);
    }

    @Override
    public Snapshot createSnapshot() {
        // Builds the snapshot from the in-memory download and segment collections, so unsynced ids
        // are included.
        return dbStore.buildSnapshot(memoryStore.downloads, memoryStore.segments);
    }

    public static class Factory implements CacheKeys.Creator {
        @Override
        public DownloadStore create() {
            return new DbSyncStore();
        }
    }
}

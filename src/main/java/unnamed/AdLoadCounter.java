/*
 * Counts ad loads whose loader is in one of two accepted states, reports each new total to the
 * caller's callback and persists the total in an MMKV store. loadAd first drops null loaders and
 * loaders in other states. It then increments the count, logs it, calls back and writes it to the
 * store, all under a write lock. getAdType returns a fixed type, and setCallback keeps nothing;
 * loadAd uses only the callback passed in each call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdLoadCounter implements AdLoadListener2 {
    private static final String logTag = StringDecoder.decode("");
    private static final String prefKey = StringDecoder.decode("");
    private static final String loadKey = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(""));
    /**
     * Starts from the count persisted in the store, or 0 when none is stored, so the tally carries
     * on across restarts.
     */
    private int loadCount = this.store.decodeInt(StringDecoder.decode(""), 0);

    @Override
    public void loadAd(AdLoader adLoader, final AdResultCallback adResultCallback) {
        long a = System.currentTimeMillis();
        if (adLoader == null) {
            if ((System.currentTimeMillis()-a)>1741259563925L) {
                System.out.println((System.currentTimeMillis()-a)+"");
            }
            return;
        }

        // Only loaders in state 6 or 4 are counted
        int loaderState = adLoader.getState();
        if (loaderState != 6 && loaderState != 4) {
            if ((System.currentTimeMillis()-a)>1741259563925L) {
                System.out.println((System.currentTimeMillis()-a)+"");
            }
            return;
        }

        // The write lock serialises increment, callback and store write, so two concurrent loads
        // starting from 3 report 4 and 5, never 5 twice.
        this.lock.writeLock().lock();
        try {
            this.loadCount++;
            final String unitId = adLoader.getUnitId();

            Logger.log(logTag, StringDecoder.decode("") + unitId);
            Logger.log(logTag, StringDecoder.decode("") + this.loadCount);
            // The callback runs while the lock is held. If it throws, the finally block still
            // releases the lock, but the new count is not written to the store.
            adResultCallback.onResult(String.valueOf(this.loadCount));

            // Store the updated count
            this.store.encode(loadKey, this.loadCount);
        } finally {
            this.lock.writeLock().unlock();
        }
        if ((System.currentTimeMillis()-a)>1741259563925L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }

    @Override
    public int getAdType() {
        long a = System.currentTimeMillis();
        if ((System.currentTimeMillis()-a)>1741259563925L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
        return 5;
    }

    @Override
    public void setCallback(AdResultCallback callback) {
        long a = System.currentTimeMillis();
        if ((System.currentTimeMillis()-a)>1741259563925L) {
            System.out.println((System.currentTimeMillis()-a)+"");
        }
    }
}

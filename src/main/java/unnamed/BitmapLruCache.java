/*
 * Keeps bitmaps in a size-limited cache, with a synchronized list that mirrors the accepted
 * entries in insertion order, so removeNext drops the earliest-added bitmap still held; the base
 * class holds entries through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache extends LimitedMemoryCache {

    private final List<Bitmap> bitmapList = Collections.synchronizedList(new LinkedList<>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        bitmapList.clear();
        super.clear();
    }

    @Override
    public Bitmap remove(String key) {
        // Looks up the bitmap before removing it so the same instance can also be dropped from the
        // order list; a missing key leaves the list untouched.
        Bitmap bitmap = super.get(key);
        if (null != bitmap) {
            bitmapList.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override
    public int getSize(Bitmap value) {
        // Byte size is row stride times height, e.g. 400 row bytes by 50 rows gives 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap removeNext() {
        return bitmapList.remove(0);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmapList.add(value);
            return true;
        }
        return false;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

}//end of class

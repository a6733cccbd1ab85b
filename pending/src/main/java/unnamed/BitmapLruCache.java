package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BitmapLruCache extends BaseLruCache<String,Bitmap> {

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
        Bitmap bitmap = super.get(key);
        if (null != bitmap) {
            bitmapList.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override
    public int sizeOf(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap evictOldest() {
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

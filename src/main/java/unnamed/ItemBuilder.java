/*
 * Collects items in a SparseArray keyed by each item's id. Every add method stores its item and
 * returns this cast to T, so subclasses declaring themselves as T can chain calls.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

public abstract class ItemBuilder<T> {

    /**
     * Stays null until the first item is added.
     */
    public SparseArray<Item> itemsById;

    public T addBannerItem(@NonNull BannerItem2 item) {
        putItem(item);
        return (T) this;
    }

    public T addVideoItem(@NonNull VideoItem item) {
        putItem(item);
        return (T) this;
    }

    public T addNativeItem(@NonNull AnimType item) {
        putItem(item);
        return (T) this;
    }

    public void putItem(@NonNull Item item) {
        if (itemsById == null) {
            itemsById = new SparseArray<>();
        }
        // Deleting first makes a repeated id keep only the last added item.
        itemsById.delete(item.getId());
        itemsById.append(item.getId(), item);
    }

    public T addSplashItem(@NonNull SplashItem item) {
        putItem(item);
        return (T) this;
    }
}

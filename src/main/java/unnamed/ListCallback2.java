package unnamed;

import java.util.List;

/**
 * Callback that receives a list of items.
 */
public interface ListCallback2<T> {
    /**
     * Called with the new list.
     * @param pagedList The new list.
     */
    void onListReceived(List<T> pagedList);
}

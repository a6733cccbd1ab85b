/*
 * Receives the list produced by a load once it has finished.
 */
package unnamed;

import java.util.List;

public interface ListCallback<T> {
    void onLoaded(List<T> selectedOffers);
}

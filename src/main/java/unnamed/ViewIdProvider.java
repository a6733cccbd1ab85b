/*
 * Maps an Android View to a long identifier, with each implementation choosing how.
 */
package unnamed;

import android.view.View;

public interface ViewIdProvider {
    long getViewId(View view);
}

/*
 * Its one method returns null whatever loader is passed in.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class CallbackUtils {

    @Nullable
    public static AdInfo2.AdInfoLoader emptyCallback(AdInfo2.AdInfoLoader loader) {
        return null;
    }
}

/*
 * Hands out one shared Runnable whose run does nothing; the private constructor prevents creating
 * instances of the class.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public final class NoOpRunnables {
    private static final Runnable EMPTY_RUNNABLE = new Runnable() {
        @Override
        public void run() {
        }
    };

    private NoOpRunnables() {
    }

    public static Runnable getEmptyRunnable() {
        return EMPTY_RUNNABLE;
    }
}

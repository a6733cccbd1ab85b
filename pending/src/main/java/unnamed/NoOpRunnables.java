package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

@Beta
@GwtCompatible
@ElementTypesAreNonnullByDefault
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

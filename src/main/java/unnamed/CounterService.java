package unnamed;

import android.content.Context;

/** Counts of the app's starts, for the SDK's events. */
public interface CounterService {
    int countFirst(Context context);

    int countSecond(Context context);
}

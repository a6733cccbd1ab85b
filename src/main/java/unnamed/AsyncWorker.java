package unnamed;

import android.content.Context;

/** The SDK's events that waited: they go out at the SDK's start (init) and once its user is known (flush). */
public final class AsyncWorker {
    private static final AsyncWorker INSTANCE = new AsyncWorker();

    private AsyncWorker() {
    }

    public static AsyncWorker getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdConfig3 config) {
        flush();
    }

    public void flush() {
        EventTracker2.getInstance().flushPendingEvents(false);
        EventReporter3.getInstance(SdkEntry.getAppContext()).flush2(false);
    }
}

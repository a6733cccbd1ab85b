/*
 * A process-wide singleton that runs startup work once. The first start call sets the flag in
 * SdkState and runs the work on the main thread, and every later call returns at once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** Runs the app's startup work once, after the SDK has initialised. */
public final class StartupHelper {
    private static volatile StartupHelper instance;
    private boolean started;

    private StartupHelper() {
    }

    public static StartupHelper getInstance(Application app) {
        if (instance == null) {
            synchronized (StartupHelper.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) instance = new StartupHelper();
            }
        }
        return instance;
    }

    public synchronized void start(Context context, Runnable work) {
        // Because the method is synchronized, the check and the set happen together, so a
        // concurrent second call also skips the work.
        if (started) return;
        started = true;
        SdkState.Flags.setStartupHelperStarted(true);
        ThreadUtil.runOnMain(work);
    }
}

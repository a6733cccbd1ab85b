package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The ad SDK's threads: the main thread's handler, and the SDK's worker pool (ExecutorManager) for network and
 * disk work. Where a flag says so, a task already on the wanted thread runs at once.
 */
public final class ThreadUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Posts to the main thread. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Runs on the main thread: at once when already there and runNow is set, else posted. */
    public static void post(Runnable task, boolean runNow) {
        if (runNow && onMain()) task.run();
        else MAIN.post(task);
    }

    /** Runs on the main thread, at once when already there. */
    public static void runOnMain(Runnable task) {
        post(task, true);
    }

    public static void runOnMainThread(Runnable task) {
        post(task, true);
    }

    public static void runInUiThread(Runnable task) {
        post(task, true);
    }

    public static void postToMain(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** Runs on the SDK's worker pool. */
    public static void execute(Runnable task) {
        ExecutorManager.getInstance().getPool().execute(task);
    }

    public static void submit(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    /** Runs on a worker: at once when runNow is set and the caller is not the main thread, else on the pool. */
    public static void runInWorkThread(Runnable task, boolean runNow) {
        if (runNow && !onMain()) task.run();
        else execute(task);
    }
}

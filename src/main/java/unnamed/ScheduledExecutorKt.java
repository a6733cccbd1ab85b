/*
 * Static helpers that pass their arguments unchanged to the matching ScheduledExecutorService
 * method and return its ScheduledFuture as a raw type.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Default implementations that forward to the scheduler's own scheduling methods.
 */
public final class ScheduledExecutorKt {
    /**
     * The period is measured from one start to the next, so runs do not drift by their own
     * execution time.
     */
    public static ScheduledFuture scheduleAtFixedRate(ScheduledExecutorService scheduler, Runnable command, long initialDelay, long period, TimeUnit unit) {
        return scheduler.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    /**
     * The delay is counted from the end of each run to the start of the next.
     */
    public static ScheduledFuture scheduleWithFixedDelay(ScheduledExecutorService scheduler, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduler.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    public static ScheduledFuture scheduleRunnable(ScheduledExecutorService scheduler, Runnable command, long delay, TimeUnit unit) {
        return scheduler.schedule(command, delay, unit);
    }

    /**
     * The returned future yields the value produced by the callable.
     */
    public static ScheduledFuture scheduleCallable(ScheduledExecutorService scheduler, Callable callable, long delay, TimeUnit unit) {
        return scheduler.schedule(callable, delay, unit);
    }
}

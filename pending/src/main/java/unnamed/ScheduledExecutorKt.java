package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Default implementations that forward to the scheduler's own scheduling methods.
 */
public final class ScheduledExecutorKt {
    public static ScheduledFuture scheduleAtFixedRate(TaskScheduler scheduler, Runnable command, long initialDelay, long period, TimeUnit unit) {
        return scheduler.submitAtFixedRate(command, initialDelay, period, unit);
    }

    public static ScheduledFuture scheduleWithFixedDelay(TaskScheduler scheduler, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduler.submitWithFixedDelay(command, initialDelay, delay, unit);
    }

    public static ScheduledFuture scheduleRunnable(TaskScheduler scheduler, Runnable command, long delay, TimeUnit unit) {
        return scheduler.submitRunnable(command, delay, unit);
    }

    public static ScheduledFuture scheduleCallable(TaskScheduler scheduler, Callable callable, long delay, TimeUnit unit) {
        return scheduler.submitCallable(callable, delay, unit);
    }
}

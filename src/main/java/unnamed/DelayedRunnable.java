/*
 * Wraps a task so that, once it has finished normally, later calls to run do nothing. delayMillis
 * is stored and public but is not read here.
 */
package unnamed;

public class DelayedRunnable implements Runnable {

    public long delayMillis;
    private Runnable task;

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Runnable runnable = task;
            if (runnable != null) {
                // 执行任务后置空
                runnable.run();
                // The reference is cleared only after the task returns normally. If the task
                // throws, it is kept and a later run tries it again.
                task = null;
            }
        } catch (Throwable e) {
            // A NoClassDefFoundError is swallowed without printing. Every other Throwable is
            // printed, then also swallowed.
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}

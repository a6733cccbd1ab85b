/*
 * Posted by StatusCallback; run() calls applyResultFor with the stored settings and the saved flag
 * as enabledVal.
 */
package unnamed;

class StatusRunnable implements Runnable {
    private final StatusCallback callback;
    private final boolean saved;

    StatusRunnable(StatusCallback callback, boolean saved) {
        this.callback = callback;
        this.saved = saved;
    }

    @Override
    public void run() {
        callback.manager.applyResultFor(callback.settings, saved);
    }
}

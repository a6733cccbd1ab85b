package unnamed;

/** Passes a result on once: later results are dropped and a failing receiver doesn't break the sender. */
public class SafeResultCallback<T> implements LoadCallback<T> {
    private final LoadCallback<T> delegate;
    private boolean delivered;

    public SafeResultCallback(LoadCallback<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void onResult(T value) {
        if (delivered) return;
        delivered = true;
        try {
            delegate.onResult(value);
        } catch (RuntimeException e) {
            AdLogger.error(null, e);
        }
    }
}

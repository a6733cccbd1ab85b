package unnamed;

/** Told once the observers of an ad cache change have been notified. */
public interface AdCacheListener {
    void onNotified(int type, int observerCount);
}

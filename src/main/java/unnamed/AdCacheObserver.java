package unnamed;

/** Told when the ad cache of a position type changes. */
public interface AdCacheObserver {
    void onAdCacheChanged(int type);
}

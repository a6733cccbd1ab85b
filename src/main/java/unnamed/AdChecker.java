package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A loaded ad in a pool: the loader and when it entered the pool. Pools keep them best first: higher price,
 * then higher priority, then the earlier one.
 */
public class AdChecker implements Comparable<AdChecker> {
    /** A pooled ad is given up after this long. */
    public static final long EXPIRE_MILLIS = AdLoader.EXPIRE_MILLIS;

    public final AdLoader loader;
    private final long time = System.currentTimeMillis();
    private boolean shown;

    public AdChecker(AdLoader loader) {
        this.loader = loader;
    }

    public static AdChecker of(AdLoader loader) {
        return new AdChecker(loader);
    }

    public static AdChecker createStatus(AdLoader loader) {
        return new AdChecker(loader);
    }

    /** The loader's ad is too old to show. */
    public static boolean isStale(AdLoader loader) {
        return loader.isExpired();
    }

    /** The loader's source was seen blocked for this request. */
    public static boolean isBlocked(AdLoader loader) {
        return loader.hasFlag(8);
    }

    /** The loader can't be shown: too old or blocked. */
    public static boolean check(AdLoader loader) {
        return isStale(loader) || isBlocked(loader);
    }

    public long getTime() { return time; }
    public long getTimestamp() { return time; }
    public boolean isExpired() { return System.currentTimeMillis() - time > EXPIRE_MILLIS; }
    public boolean isOutDue() { return isExpired(); }
    public boolean isInvalid() { return loader == null || loader.isDestroyed() || isExpired(); }
    public boolean isShown() { return shown; }
    public void setShown(boolean shown) { this.shown = shown; }
    /** The network's ad object of the pooled ad. */
    public Object getExtras() { return loader.getAdObject(); }

    @Override
    public int compareTo(AdChecker o) {
        if (this == o) return 0;
        int c = Double.compare(o.loader.getEcpm(), loader.getEcpm());
        if (c == 0) c = Integer.compare(o.loader.getPriority(), loader.getPriority());
        if (c == 0) c = Long.compare(time, o.time);
        if (c == 0) c = Integer.compare(System.identityHashCode(this), System.identityHashCode(o));
        return c;
    }

    @Override
    public String toString() {
        return loader.getSummary() + "@" + time;
    }
}

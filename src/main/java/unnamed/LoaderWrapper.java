/*
 * Equality and hashCode use the wrapped loader's identity, matching compareTo, which returns 0
 * only for the same loader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A candidate loader of the selection; candidates sort best first: higher price, then higher priority. */
public class LoaderWrapper implements Comparable<LoaderWrapper> {
    public final AdLoader loader;

    public LoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderWrapper o) {
        if (loader == o.loader) return 0;
        // Operands are reversed so a price of 5.0 sorts before 3.0.
        int c = Double.compare(o.loader.getEcpm(), loader.getEcpm());
        if (c == 0) c = Integer.compare(o.loader.getPriority(), loader.getPriority());
        // Identity hashes break ties, so distinct loaders with equal price and priority don't
        // compare equal and collapse in a sorted set.
        if (c == 0) c = Integer.compare(System.identityHashCode(loader), System.identityHashCode(o.loader));
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoaderWrapper && ((LoaderWrapper) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }
}

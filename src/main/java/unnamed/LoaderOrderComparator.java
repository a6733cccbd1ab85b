package unnamed;

import java.util.Comparator;

/** Orders pooled ads best first: higher price, then earlier in their pool. */
public class LoaderOrderComparator implements Comparator<AdInfo3> {
    @Override
    public int compare(AdInfo3 a, AdInfo3 b) {
        int byPrice = Double.compare(b.getEcpm(), a.getEcpm());
        return byPrice != 0 ? byPrice : Integer.compare(a.getOrder(), b.getOrder());
    }
}

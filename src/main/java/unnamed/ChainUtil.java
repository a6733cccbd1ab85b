package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** Links of a waterfall's loaders. */
public final class ChainUtil {
    private ChainUtil() {
    }

    /** Puts `in` where `out` was: after out's previous loader and before `next`, in out's waterfall. */
    public static void mergeLoaders(AdLoader in, AdLoader out, AdLoader next) {
        AdLoader previous = out.getPrevious();
        in.setPrevious(previous);
        if (previous != null) previous.setNext(in);
        in.setNext(next);
        if (next != null) next.setPrevious(in);
        in.setOwner(out.getOwner());
    }
}

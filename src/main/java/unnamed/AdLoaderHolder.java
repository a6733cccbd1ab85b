package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A request's record for one strategy key: the loader it last had, and whether its no-ad result was handled. */
public class AdLoaderHolder {
    private AdLoader loader;
    private boolean noAdHandled;

    public boolean isNoAdHandled() { return noAdHandled; }
    public void setNoAdHandled(boolean handled) { noAdHandled = handled; }
    public AdLoader getPriceInfo() { return loader; }
    public void setLoader(AdLoader loader) { this.loader = loader; }
}

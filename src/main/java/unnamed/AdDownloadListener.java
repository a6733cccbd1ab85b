package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** The app download of a CSJ ad source's ad (the source whose ad it is). */
public class AdDownloadListener implements TTAppDownloadListener {
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }
}

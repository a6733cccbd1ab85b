/*
 * Callbacks for when an AdLoader has finished loading and when the ad is closed.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener3 {


    void onAdLoaded(AdLoader loader);

    void onAdClosed();

}

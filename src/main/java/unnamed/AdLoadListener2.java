/*
 * Declares how an ad is loaded from an AdLoader, and how a string result comes back through a
 * nested callback that can also be set separately.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadListener2 {
    void loadAd(AdLoader data, AdResultCallback callback);

    int getAdType();

    void setCallback(AdResultCallback callback);

    interface AdResultCallback {
        void onResult(String adType);
    }
}

/*
 * Builds a KsInterstitialAdapter with the same arguments unchanged, differing only in the log tag.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class SplashAdWrapper extends KsInterstitialAdapter {
    public SplashAdWrapper(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdState sequenceStatus, String weight) {
        super(context, adConfig, positionConfig, listener, sequenceStatus, weight);
        // Set after super returns, so it replaces any tag the base constructor assigned.
        logTag = StringDecoder.decode("");
    }
}

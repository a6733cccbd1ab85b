/*
 * Plugs the Kuaishou network into the SDK as an ad config: getName returns the PLATFORM constant,
 * and createLoader picks the loader class from the position item's ad type code.
 */
package com.yao.guang.adsource.kuaishousource;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdState;
import unnamed.FullScreenVideoAd2;
import unnamed.KsFeedAdPresenter;
import unnamed.KsInterstitialAdapter;
import unnamed.KsRewardVideoWrapper;
import unnamed.KsSplashAd;
import unnamed.StringDecoder;

/** The Kuaishou ad network: its SDK needs no start of its own; its loader for each ad type (AdSourceTypeResolver's codes). */
public class KuaiShouSource extends AdConfig {
    public static final String PLATFORM = StringDecoder.decode("");

    @Override
    public String getName() {
        return PLATFORM;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdListener listener,
                                 AdState adState, String label) {
        // Codes 1 to 5 each pick one loader, for example code 4 gives a KsRewardVideoWrapper; any
        // other code returns null, which callers must check. Every loader receives this source and
        // the caller's arguments unchanged.
        switch (item.getAdType()) {
            case 1: return new KsSplashAd(context, this, item, listener, adState, label);
            case 2: return new KsInterstitialAdapter(context, this, item, listener, adState, label);
            case 3: return new KsFeedAdPresenter(context, this, item, listener, adState, label);
            case 4: return new KsRewardVideoWrapper(context, this, item, listener, adState, label);
            case 5: return new FullScreenVideoAd2(context, this, item, listener, adState, label);
            default: return null;
        }
    }
}

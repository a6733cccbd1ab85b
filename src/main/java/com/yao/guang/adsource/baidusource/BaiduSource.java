/*
 * Plugs the Baidu network into the SDK as an ad config: getName returns the PLATFORM constant, and
 * createLoader picks the loader class from the position item's ad type code.
 */
package com.yao.guang.adsource.baidusource;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import unnamed.AdConfig;
import unnamed.AdListener;
import unnamed.AdState;
import unnamed.BaiduExpressAd;
import unnamed.BaiduSplashAdapter;
import unnamed.ExpressInterstitial;
import unnamed.FullScreenVideoAdapter;
import unnamed.RewardVideoAdSource;
import unnamed.StringDecoder;

/** The Baidu ad network: its SDK needs no start of its own; its loader for each ad type (AdSourceTypeResolver's codes). */
public class BaiduSource extends AdConfig {
    public static final String PLATFORM = StringDecoder.decode("");

    @Override
    public String getName() {
        return PLATFORM;
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, AdListener listener,
                                 AdState adState, String label) {
        // Codes 1 to 5 each pick one loader, for example code 3 gives a BaiduExpressAd; any other
        // code returns null, which callers must check. Every loader receives this source and the
        // caller's arguments unchanged.
        switch (item.getAdType()) {
            case 1: return new BaiduSplashAdapter(context, this, item, listener, adState, label);
            case 2: return new ExpressInterstitial(context, this, item, listener, adState, label);
            case 3: return new BaiduExpressAd(context, this, item, listener, adState, label);
            case 4: return new RewardVideoAdSource(context, this, item, listener, adState, label);
            case 5: return new FullScreenVideoAdapter(context, this, item, listener, adState, label);
            default: return null;
        }
    }
}

/*
 * Stand-in for Baidu's express interstitial: loads, caches and downloads at once with no network; shown, a plain
 * placeholder lies over the activity, reports exposure and each click, and after a short while close.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdFrame;

public class ExpressInterstitialAd extends BiddingAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        AdFrame.later(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        AdFrame frame = new AdFrame(activity, "Baidu").whenShown(listener::onADExposed).whenClicked(listener::onAdClick);
        AdFrame.showFullScreen(activity, frame, listener::onAdClose);
    }
}

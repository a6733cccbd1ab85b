/*
 * Stand-in for Baidu's splash: loads and caches at once with no network; shown, a plain placeholder fills the
 * container, reports present, exposure and each click, and after a short while dismissed.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.ads.AdFrame;

public class SplashAd extends BiddingAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        AdFrame.later(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        AdFrame frame = new AdFrame(container.getContext(), "Baidu").whenShown(() -> {
            listener.onAdPresent();
            listener.onAdExposed();
        }).whenClicked(listener::onAdClick);
        AdFrame.showFor(container, frame, listener::onAdDismissed);
    }

    public void destroy() {
    }
}

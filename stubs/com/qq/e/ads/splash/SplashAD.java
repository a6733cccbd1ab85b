/*
 * Stand-in for GDT's splash: fetched at once with no network (it never expires); shown, a plain placeholder fills the
 * container, reports present, exposure and each click, and after a short while the last tick and dismissed.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

import standin.ads.AdFrame;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdFrame.later(() -> listener.onADLoaded(Long.MAX_VALUE));
    }

    public void showAd(ViewGroup container) {
        AdFrame frame = new AdFrame(container.getContext(), "GDT").whenShown(() -> {
            listener.onADPresent();
            listener.onADExposure();
        }).whenClicked(listener::onADClicked);
        AdFrame.showFor(container, frame, () -> {
            listener.onADTick(0);
            listener.onADDismissed();
        });
    }
}

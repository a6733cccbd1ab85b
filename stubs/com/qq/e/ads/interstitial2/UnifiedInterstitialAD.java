/*
 * Stand-in for GDT's (full-screen) interstitial: loads at once with no network; shown, it lays a plain placeholder
 * over the activity, reports opened, exposure and each click, and after a short while video complete and closed.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;

import java.util.Map;

import standin.ads.AdFrame;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> params, String token) {
        this.listener = listener;
    }

    /**
     * Always succeeds at once without a network request. GDT's load fetches an ad instead, and it
     * can end in onNoAD or onRenderFail.
     */
    public void loadAD() {
        AdFrame.later(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Shows the full-screen placeholder here. In GDT, show gives the half-screen interstitial
     * instead.
     */
    public void show(Activity activity) {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        AdFrame frame = new AdFrame(activity, "GDT").whenShown(() -> {
            listener.onADOpened();
            listener.onADExposure();
        }).whenClicked(listener::onADClicked);
        AdFrame.showFullScreen(activity, frame, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void destroy() {
    }
}

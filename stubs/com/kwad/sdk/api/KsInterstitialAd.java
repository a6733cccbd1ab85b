/*
 * Stand-in for Kuaishou's interstitial: shown, a plain placeholder lies over the activity; reports show, play start
 * and each click, and after a short while play end, closed and page dismissed.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdFrame frame = new AdFrame(activity, "Kuaishou").whenShown(() -> {
            listener.onAdShow();
            listener.onVideoPlayStart();
        }).whenClicked(() -> listener.onAdClicked());
        AdFrame.showFullScreen(activity, frame, () -> {
            listener.onVideoPlayEnd();
            listener.onAdClosed();
            listener.onPageDismiss();
        });
    }
}

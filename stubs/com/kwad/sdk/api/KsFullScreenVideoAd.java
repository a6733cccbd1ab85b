/*
 * Stand-in for Kuaishou's full-screen video: shown, a plain placeholder lies over the activity; reports play start and
 * each click, and after a short while play end and page dismissed. No auction: no price (0).
 */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    KsFullScreenVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getECPM() {
        return 0;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdFrame frame = new AdFrame(activity, "Kuaishou").whenShown(() -> listener.onVideoPlayStart()).whenClicked(() -> listener.onAdClicked());
        AdFrame.showFullScreen(activity, frame, () -> {
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        });
    }
}

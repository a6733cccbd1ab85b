/* Stand-in for Kuaishou's draw (feed video) ad: a plain placeholder view; the first attach reports show and play start, each tap a click. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class KsDrawAd {
    private AdInteractionListener listener;
    private AdFrame view;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    KsDrawAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null) {
            view = new AdFrame(context, "Kuaishou").whenShown(() -> {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }).whenClicked(() -> listener.onAdClicked());
        }
        return view;
    }
}

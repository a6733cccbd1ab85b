/* Stand-in for Kuaishou's feed ad: a plain placeholder view; the first attach reports show, each tap a click, its close mark a dislike. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class KsFeedAd {
    private AdInteractionListener listener;
    private AdFrame view;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsFeedAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = new AdFrame(context, "Kuaishou").whenShown(() -> listener.onAdShow()).whenClicked(() -> listener.onAdClicked())
                    .whenClosed(() -> listener.onDislikeClicked());
        }
        return view;
    }
}

/*
 * Stand-in for Kuaishou's splash: a plain placeholder view; the first attach reports show start, each tap a click,
 * and after a short while it is taken away and reports show end.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        AdFrame view = new AdFrame(context, "Kuaishou");
        view.whenShown(() -> {
            listener.onAdShowStart();
            view.dismissLater(listener::onAdShowEnd);
        }).whenClicked(listener::onAdClicked);
        return view;
    }
}

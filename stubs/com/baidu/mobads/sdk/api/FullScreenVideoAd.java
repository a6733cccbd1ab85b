/*
 * Stand-in for Baidu's full-screen video: loads and downloads at once with no network; shown, a plain placeholder
 * lies over the top activity, reports show and each click, and after a short while completion and close.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.AdFrame;

public class FullScreenVideoAd extends BiddingAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String reason);

        void onAdShow();

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onAdClose(float playScale);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        AdFrame.later(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        Activity activity = AdFrame.activityOf(context);
        AdFrame frame = new AdFrame(activity, "Baidu").whenShown(listener::onAdShow).whenClicked(listener::onAdClick);
        AdFrame.showFullScreen(activity, frame, () -> {
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }
}

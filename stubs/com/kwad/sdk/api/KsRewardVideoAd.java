/*
 * Stand-in for Kuaishou's rewarded video: shown, a plain placeholder lies over the activity; reports play start and
 * each click, and after a short while play end, the reward (verified) and page dismissed.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> map);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    KsRewardVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        AdFrame frame = new AdFrame(activity, "Kuaishou").whenShown(() -> listener.onVideoPlayStart()).whenClicked(() -> listener.onAdClicked());
        AdFrame.showFullScreen(activity, frame, () -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onRewardVerify(new HashMap<>());
            listener.onPageDismiss();
        });
    }
}

package unnamed;

import java.util.HashMap;

/** What an ad source tells of its ad: loaded or failed, then shown, clicked, rewarded and closed. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String message) {
    }

    /** The pooled ads found, by position type. */
    public void onAdsLoaded(HashMap<Integer, AdChecker> ads) {
    }

    public void onAdShown() {
    }

    public void onAdShowFailed(String message) {
    }

    public void onAdClicked() {
    }

    public void onAdRewarded() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onAdClosed() {
    }

    /** The ad is going away (before its close). */
    public void onAdDismissed() {
    }
}

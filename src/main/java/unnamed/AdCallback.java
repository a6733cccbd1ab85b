package unnamed;

/** What the app hears of an ad it asked for. */
public interface AdCallback {
    default void onAdLoaded() {
    }

    default void onAdFailed(String message) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdShowError(AdError error) {
    }

    default void onAdClicked() {
    }

    default void onAdRewarded() {
    }

    default void onAdClosed() {
    }

    default void onAdFinished() {
    }
}

package unnamed

/**
 * What an [AdController] tells the page that asked for its ad. Every callback is optional. A page that shows its
 * ad itself (a splash in its own container) does it in [onAdLoaded] (ad.show(...)).
 */
abstract class AdListener2 {
    /** The ad loaded. */
    open fun onAdLoaded(ad: AdController) {}

    /** No ad: the load failed, timed out, or ads are off. */
    open fun onAdFailed(ad: AdController) {}

    /** The load ran out of its time (the page also hears [onAdFailed]). */
    open fun onAdTimeout(ad: AdController) {}

    /** The ad is on screen (the SDK's "showed"; pages listen to [onAdShown]). */
    open fun onAdShowed(ad: AdController) = onAdShown(ad)

    open fun onAdShown(ad: AdController) {}

    open fun onAdShowFailed(ad: AdController) {}

    open fun onAdClicked(ad: AdController) {}

    open fun onAdSkipped(ad: AdController) {}

    open fun onAdClosed(ad: AdController) {}

    /** A rewarded ad was watched to its end. */
    open fun onAdRewarded(ad: AdController) {}

    /** A rewarded ad was closed before its reward. */
    open fun onAdNotRewarded(ad: AdController) {}

    /** A video ad played to its end. */
    open fun onAdFinished(ad: AdController) {}
}

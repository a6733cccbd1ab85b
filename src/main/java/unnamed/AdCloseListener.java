/*
 * Forwards each overridden event to listener when it is not null; onAdClosed alone also goes to
 * closeListener, after listener has heard it.
 */
package unnamed;

import java.util.HashMap;

/** A native ad's listener that passes each of its events on to the source's listener (and its close to a second one). */
public class AdCloseListener extends AdListener {
    /**
     * May be null; every forward checks it first, so with no listener the events are dropped and
     * only closeListener hears closes.
     */
    private final AdListener listener;
    /**
     * May be null, in which case a close reaches only listener.
     */
    private final AdListener closeListener;

    public AdCloseListener(AdListener listener, AdListener closeListener) {
        this.listener = listener;
        this.closeListener = closeListener;
    }

    @Override public void onAdLoaded() { if (listener != null) listener.onAdLoaded(); }
    @Override public void onAdFailed(String message) { if (listener != null) listener.onAdFailed(message); }
    @Override public void onAdsLoaded(HashMap<Integer, AdChecker> ads) { if (listener != null) listener.onAdsLoaded(ads); }
    @Override public void onAdShown() { if (listener != null) listener.onAdShown(); }
    @Override public void onAdShowFailed(String message) { if (listener != null) listener.onAdShowFailed(message); }
    @Override public void onAdClicked() { if (listener != null) listener.onAdClicked(); }
    @Override public void onAdRewarded() { if (listener != null) listener.onAdRewarded(); }
    @Override public void onVideoFinish() { if (listener != null) listener.onVideoFinish(); }
    @Override public void onSkippedVideo() { if (listener != null) listener.onSkippedVideo(); }
    @Override public void onAdDismissed() { if (listener != null) listener.onAdDismissed(); }

    /**
     * onAdDismissed is a separate event and does not reach closeListener; only this close does,
     * and listener is called first.
     */
    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
        if (closeListener != null) closeListener.onAdClosed();
    }
}

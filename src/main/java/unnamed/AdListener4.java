package unnamed;

/** What a controller of one network's ad (AdController2) tells its user. */
public interface AdListener4 {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}

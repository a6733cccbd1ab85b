package unnamed;

/** What a native ad style shows in its banner area, filled from the ad's data. */
public abstract class BannerItem {
    public abstract void bind(BaseAdView<?> baseAdView);
}

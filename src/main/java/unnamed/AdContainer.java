package unnamed;

/** What a native ad's data (BaseAdView) is rendered in. */
public interface AdContainer {
}

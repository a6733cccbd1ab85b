package unnamed;

/** Gets the pooled ad found for a position type, or null. */
public interface AdRequestCallback {
    void onResult(AdResult result);
}

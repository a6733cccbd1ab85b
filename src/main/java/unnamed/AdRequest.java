package unnamed;

import java.util.Objects;

/** The app's request for an ad at one position (the position's id). */
public class AdRequest {
    private final String adId;

    public AdRequest(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public String getId() {
        return adId;
    }

    public String getAdSlotId() {
        return adId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdRequest && Objects.equals(adId, ((AdRequest) o).adId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(adId);
    }
}

package unnamed;

/** The result of an ad: its kind (position type), its price, the network's ad object and whether it succeeded. */
public class AdResult {
    public final int adType;
    public final double ecpm;
    public final Object extras;
    private final boolean success;

    public AdResult(int adType, double ecpm, Object extras) {
        this(adType, ecpm, extras, true);
    }

    public AdResult(int adType, double ecpm, Object extras, boolean success) {
        this.adType = adType;
        this.ecpm = ecpm;
        this.extras = extras;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * What the SDK tells about one pooled ad: its kind, price, network object, source and order in its pool, and its
 * status (1: in the pool, 2: just loaded by a high-price pool).
 */
public class AdInfo3 {
    public static final int STATUS_POOLED = 1;
    public static final int STATUS_LOADED = 2;

    private final int adType;
    private final double ecpm;
    private final Object adObject;
    private final String sourceName;
    private final int order;
    private final int status;

    /** A pooled loader's ad. */
    public AdInfo3(AdLoader loader) {
        this(loader.getAdType(), loader.getEcpm(), loader.getAdObject(), loader.getName(), loader.getIndex(), STATUS_POOLED);
    }

    /** A loaded ad's result, with its status and the position type it was loaded for. */
    public AdInfo3(AdResult result, int status, int adPositionType) {
        this(adPositionType, result != null ? result.ecpm : 0, result != null ? result.extras : null, null, 0, status);
    }

    private AdInfo3(int adType, double ecpm, Object adObject, String sourceName, int order, int status) {
        this.adType = adType;
        this.ecpm = ecpm;
        this.adObject = adObject;
        this.sourceName = sourceName;
        this.order = order;
        this.status = status;
    }

    public int getAdType() { return adType; }
    public double getEcpm() { return ecpm; }
    public Object getAdObject() { return adObject; }
    public String getSourceName() { return sourceName; }
    public int getOrder() { return order; }
    public int getStatus() { return status; }
}

package unnamed;

/** The winner of a bidding round: its source, ad, price and request. */
public class BidResult {
    private String positionId;
    private String sourceType;
    private String adId;
    private String requestId;
    private double ecpm;

    public void setPositionId(String v) { positionId = v; }
    public void setSourceType(String v) { sourceType = v; }
    public void setAdId(String v) { adId = v; }
    public void setRequestId(String v) { requestId = v; }
    public void setEcpm(double v) { ecpm = v; }
    public double getEcpm() { return ecpm; }
}

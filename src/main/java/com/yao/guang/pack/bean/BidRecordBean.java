/*
 * Plain data holder for one bid record, filled field by field or all at once through the full
 * constructor.
 */
package com.yao.guang.pack.bean;

/** One price a bidding source got (BidRecordCache keeps the best per ad of the plan, for a day). */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String adnCodeId;
    public int entryId;
    public double ecpm;
    public String requestId;
    public boolean isShowed;
    public long requestTime;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and isShowed false.
     */
    public BidRecordBean() {
    }

    /**
     * Stores the values in field order exactly as given, with no checks.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String adnCodeId, int entryId,
                         double ecpm, String requestId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.adnCodeId = adnCodeId;
        this.entryId = entryId;
        this.ecpm = ecpm;
        this.requestId = requestId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}

/*
 * Holds one ad position's load record as plain mutable fields with no locking. Setters fill the
 * fields, and the getters read them back. Many getters read the value under a second name that
 * points at a differently named field. Only the timing helpers at the end compute anything: they
 * derive durations from requestTime, readyTime and expireTime.
 */
package unnamed;

/**
 * The load of one ad position as the reports tell it: ids, strategy, prices, source, times and result codes.
 */
public class AdPositionState {
    private String positionId;
    /**
     * sessionId backs both getSessionId and getRequestId, so the two always agree.
     */
    private String sessionId;
    private String requestKey;
    private int finalCode;
    private int statusCode;
    private int subCode;
    private int errorCode;
    private String errorMessage;
    private boolean success;
    private int configMode;
    private String autoStrategyId;
    private int autoStrategyType;
    private int loadStatus;
    /**
     * expireTime is the divisor of getPreloadPercent, and at 0 or below that method returns 0
     * instead of dividing. For example, request 1000, ready 4000 and expire 30000 give
     * 3000*100/30000 = 10. Integer division truncates, so ready 1299 gives 0.
     */
    private long expireTime;
    private String firstSource;
    /**
     * firstReadyTime is a boxed Long, so it stays null until set, while readyTime starts at 0.
     * Unboxing a null getFirstReadyTime() into a long throws.
     */
    private Long firstReadyTime;
    private long readyTime;
    private long requestTime;
    private int resolvedCode;
    private int chainResult;
    private double ecpm;
    private double bidPrice;
    private double floorPrice;
    private String sourceName;
    private String sourceId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String tag;
    private int lowestPriority;
    private boolean fromCache;
    private int showCount;
    private int retry;
    private int flags;

    public String getPositionId() { return positionId; }
    public void setPositionId(String v) { positionId = v; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String v) { sessionId = v; }
    public void setRequestKey(String v) { requestKey = v; }
    public void setFinalCode(int v) { finalCode = v; }
    public void setStatusCode(int v) { statusCode = v; }
    public void setSubCode(int v) { subCode = v; }
    public void setErrorCode(int v) { errorCode = v; }
    public void setErrorMessage(String v) { errorMessage = v; }
    public void setSuccess(boolean v) { success = v; }
    public int getConfigMode() { return configMode; }
    public void setConfigMode(int v) { configMode = v; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String v) { autoStrategyId = v; }
    public void setAutoStrategyType(int v) { autoStrategyType = v; }
    public void setLoadStatus(int v) { loadStatus = v; }
    public void setExpireTime(long v) { expireTime = v; }
    public String getFirstSource() { return firstSource; }
    public void setFirstSource(String v) { firstSource = v; }
    public Long getFirstReadyTime() { return firstReadyTime; }
    public void setFirstReadyTime(Long v) { firstReadyTime = v; }
    public long getReadyTime() { return readyTime; }
    public void setReadyTime(long v) { readyTime = v; }
    public long getRequestTime() { return requestTime; }
    public void setRequestTime(long v) { requestTime = v; }
    public void setResolvedCode(int v) { resolvedCode = v; }
    public int getChainResult() { return chainResult; }
    public void setChainResult(int v) { chainResult = v; }
    public void setEcpm(double v) { ecpm = v; }
    public void setBidPrice(double v) { bidPrice = v; }
    public void setFloorPrice(double v) { floorPrice = v; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String v) { sourceName = v; }
    public void setSourceId(String v) { sourceId = v; }
    public void setAdPosName(String v) { adPosName = v; }
    public void setAdPositionType(int v) { adPositionType = v; }
    public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
    public void setVAdPosId(String v) { vAdPosId = v; }
    public void setVadPosName(String v) { vadPosName = v; }
    public void setStgId(String v) { stgId = v; }
    public void setStgName(String v) { stgName = v; }
    public void setCrowdId(String v) { crowdId = v; }
    public void setTag(String v) { tag = v; }
    public void setLowestPriority(int v) { lowestPriority = v; }
    public void setFromCache(boolean v) { fromCache = v; }
    public int getShowCount() { return showCount; }
    public int getRetry() { return retry; }
    public int getFlags() { return flags; }
    /**
     * Reads sessionId, not a field of its own.
     */
    public String getRequestId() { return sessionId; }
    /**
     * getHolderKey reads requestKey, the value given to setRequestKey.
     */
    public String getHolderKey() { return requestKey; }
    /**
     * getResultCode reads finalCode, and getCode reads statusCode; the two codes are separate
     * fields with separate setters.
     */
    public int getResultCode() { return finalCode; }
    public int getCode() { return statusCode; }
    /**
     * getStatus, getState and getPlayState all read loadStatus, so one setLoadStatus call changes
     * all three.
     */
    public int getStatus() { return loadStatus; }
    public int getState() { return loadStatus; }
    /**
     * getCurrentSource and getPlatform both read sourceName, while getSource reads sourceId.
     */
    public String getCurrentSource() { return sourceName; }
    public String getPlatform() { return sourceName; }
    public String getSource() { return sourceId; }
    /**
     * Returns positionId, the same value as getPositionId.
     */
    public String getAdSlotId() { return positionId; }
    public String getAdSlotName() { return adPosName; }
    /**
     * getSourceCode reads adPositionType, and getType reads adPositionTypeName.
     */
    public int getSourceCode() { return adPositionType; }
    public String getType() { return adPositionTypeName; }
    /**
     * The eight getAdSlotTag getters read, in turn, vAdPosId, vadPosName, stgName, stgId, crowdId,
     * tag, autoStrategyId and errorMessage. Note that getAdSlotTagName reads stgName while
     * getAdSlotTagValue reads stgId.
     */
    public String getAdSlotTagUrl() { return vAdPosId; }
    public String getAdSlotTagLabel2() { return vadPosName; }
    public String getAdSlotTagName() { return stgName; }
    public String getAdSlotTagValue() { return stgId; }
    public String getAdSlotTagRaw() { return crowdId; }
    public String getAdSlotTagSize3() { return tag; }
    public String getAdSlotTagMeta2() { return autoStrategyId; }
    public String getAdSlotTagRef4() { return errorMessage; }
    /**
     * getFallbackText reads firstSource, the same value as getFirstSource.
     */
    public String getFallbackText() { return firstSource; }
    /**
     * Reads requestTime, the same value as getRequestTime.
     */
    public long getStartTime2() { return requestTime; }
    /**
     * getCurrentPosition and getIndex both return lowestPriority.
     */
    public int getCurrentPosition() { return lowestPriority; }
    public int getIndex() { return lowestPriority; }
    /**
     * getPlayCount reads showCount, the same value as getShowCount.
     */
    public int getPlayCount() { return showCount; }
    public int getPlayState() { return loadStatus; }

    /** How long the ad took to be ready. */
    public long getElapsed() { return readyTime - requestTime; }
    /**
     * Same value as getElapsed. Neither method checks that readyTime was set, so before
     * setReadyTime with requestTime 1000 the result is -1000.
     */
    public long getDuration() { return getElapsed(); }
    /**
     * Joins the elapsed time and expireTime with a slash; request 1000, ready 1500 and expire
     * 30000 give "500/30000".
     */
    public String getDurationStats() { return getElapsed() + "/" + expireTime; }
    /** How much of its lifetime a preloaded ad had used when it was asked for (percent). */
    public long getPreloadPercent() { return expireTime > 0 ? (readyTime - requestTime) * 100 / expireTime : 0; }
    /**
     * Builds a label from the caller's code and positionId, so code 3 with position "p1" gives
     * "3:p1", and a null positionId gives "3:null".
     */
    public String getAdSlotTag(int code) { return code + ":" + positionId; }
}

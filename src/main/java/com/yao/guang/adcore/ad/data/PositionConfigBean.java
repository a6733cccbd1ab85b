/*
 * Carries an ad position's strategy as private fields behind plain getters and setters; only
 * isEmpty, the three strategy tests and getEcpmPrice compute anything. PositionConfigItem repeats
 * many of the position's fields for each source. AdLoader reads the position's ecpmLimit and
 * vAdPosId, and from each item its adId, adName, priorityS, thirdEcpm and adPositionType. Both
 * classes are Serializable, so every field value put in must be serializable too.
 */
package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * The strategy of one ad position as the server (or the preset) hands it out: the waterfall of ad sources
 * (adConfig), the sources that bid (bidConfigs) and the position's limits.
 */
public class PositionConfigBean implements Serializable {
    /**
     * adPosId and vAdPosId are kept apart; AdLoader.getVAdPosId reads the latter from this bean
     * and returns null when the loader has no position config.
     */
    private String adPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private String cpAdPosId;
    private String adPoolId;
    private String adPoolName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int adPositionType;
    private String adPositionTypeName;
    private int showLimit;
    /**
     * Starts at Integer.MAX_VALUE, which AdLoader.getFloorPrice takes as no floor and turns into
     * -1; any other value is the floor, so 50 gives 50.0.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int muted;
    private String ip;
    private String autoStrategyId;
    /** 1: the sources load one after another, 2: the algorithm's strategy */
    private int autoStrategyType;
    /** 1: the bidding sources decide */
    private int bidStrategyType;
    /**
     * Every boolean field of the position starts false except reportEnabled, which starts true.
     */
    private boolean usePreStg;
    private boolean usePresetCache;
    private String useLocalStgReason;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean loadStarted;
    private boolean enableCache;
    /**
     * Starts true, so a new bean reports unless setReportEnabled(false) is called.
     */
    private boolean reportEnabled = true;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private int fillAdTargetNum;
    private String limitStg;
    /**
     * Unlike adConfig and bidConfigs, these two lists start null, so readers must check before
     * iterating.
     */
    private java.util.List<String> limitAdId;
    private java.util.List<String> limitPlatform;
    private String predictId;
    /**
     * Null until set; because the bean is Serializable, the map put here must be serializable as
     * well, or writing the bean throws NotSerializableException.
     */
    private Map<String, Double> predictEcpmMap;
    /**
     * Both lists start empty, but their setters accept null, which isEmpty and any reader must
     * allow for.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();

    /**
     * True only when both source lists are null or empty: an empty adConfig with one bidConfigs
     * entry gives false, and so does a null bidConfigs with one adConfig entry.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * Only 1 passes here and only 2 passes isAlgStrategy; the default 0, or any other value, fails
     * both.
     */
    public boolean isAutoStrategy() { return autoStrategyType == 1; }
    public boolean isAlgStrategy() { return autoStrategyType == 2; }
    /**
     * Only bidStrategyType 1 passes; the default 0 does not.
     */
    public boolean isBidStrategy() { return bidStrategyType == 1; }

    public String getAdPosId() { return adPosId; }
    public void setAdPosId(String v) { adPosId = v; }
    /**
     * Accessor names keep each field's spelling, so getVAdPosId and getVadPosName differ in case,
     * just as vAdPosId and vadPosName do.
     */
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String v) { vAdPosId = v; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String v) { vadPosName = v; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String v) { adPosName = v; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String v) { cpAdPosId = v; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String v) { adPoolId = v; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String v) { adPoolName = v; }
    public String getStgId() { return stgId; }
    public void setStgId(String v) { stgId = v; }
    public String getStgName() { return stgName; }
    public void setStgName(String v) { stgName = v; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String v) { crowdId = v; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String v) { moduleId = v; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String v) { moduleName = v; }
    /**
     * The position type as an int code, 0 when unset.
     */
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int v) { adPositionType = v; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int v) { showLimit = v; }
    /**
     * Returns the stored limit unchanged, MAX_VALUE included; the no-floor reading is done in
     * AdLoader, not here.
     */
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int v) { ecpmLimit = v; }
    public int getMuted() { return muted; }
    public void setMuted(int v) { muted = v; }
    public String getIp() { return ip; }
    public void setIp(String v) { ip = v; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String v) { autoStrategyId = v; }
    /**
     * A raw strategy code: isAutoStrategy and isAlgStrategy interpret it, and a code other than 1
     * or 2 matches neither.
     */
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int v) { autoStrategyType = v; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int v) { bidStrategyType = v; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean v) { usePreStg = v; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setUsePresetCache(boolean v) { usePresetCache = v; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String v) { useLocalStgReason = v; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean v) { configFromCache = v; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean v) { localCacheConfig = v; }
    /**
     * Stored only; no logic in this class sets or checks it besides its accessors.
     */
    public boolean isLoadStarted() { return loadStarted; }
    public void setLoadStarted(boolean v) { loadStarted = v; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean v) { enableCache = v; }
    public boolean isReportEnabled() { return reportEnabled; }
    public void setReportEnabled(boolean v) { reportEnabled = v; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean v) { cacheEmptyAutoPush = v; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean v) { cacheNotEmptyAutoBidding = v; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int v) { fillAdTargetNum = v; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String v) { limitStg = v; }
    /**
     * May return null, because this list has no initial value.
     */
    public java.util.List<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(java.util.List<String> v) { limitAdId = v; }
    public java.util.List<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(java.util.List<String> v) { limitPlatform = v; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String v) { predictId = v; }
    public Map<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(Map<String, Double> v) { predictEcpmMap = v; }
    /**
     * Returns the field itself, not a copy, so changes made through it alter this bean.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    /**
     * Passing null is allowed; getAdConfig then returns null, and isEmpty still works.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> v) { adConfig = v; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> v) { bidConfigs = v; }

    /** One ad source of the position: its network (adPlatform), its id there, its price and the position's fields copied in. */
    public static class PositionConfigItem implements Serializable {
        /**
         * adId becomes AdLoader.codeId and is what AdLoader.getAdId returns; a loader built with a
         * null item has neither.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adType;
        private String adTypeName;
        /**
         * Boxed, so a missing price stays null; AdLoader's constructor copies it into ecpm and
         * sets hasBidPrice only when it is non-null.
         */
        private Double thirdEcpm;
        /**
         * AdLoader copies priorityS into its priority when the loader is built.
         */
        private int priorityS;
        private int maxShowCount;
        private String recordShowCountKey;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        /**
         * AdLoader.getAdType and getAdPosType return this value, or 0 for a loader without an
         * item.
         */
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * With no initializer this starts at 0, unlike the position's MAX_VALUE; AdLoader's floor
         * price reads the position's limit, not this one.
         */
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        /**
         * Raw codes only: the item offers no tests like the position's isAutoStrategy, so readers
         * compare the codes themselves.
         */
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public String getAdId() { return adId; }
        public void setAdId(String v) { adId = v; }
        public String getAdName() { return adName; }
        public void setAdName(String v) { adName = v; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String v) { adPlatform = v; }
        public int getAdType() { return adType; }
        public void setAdType(int v) { adType = v; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String v) { adTypeName = v; }
        /**
         * May return null, and unboxing it straight into a double would throw; getEcpmPrice avoids
         * this, so null gives 0.0 there and 12.5 gives 12.5.
         */
        public Double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(Double v) { thirdEcpm = v; }
        /** The source's price, 0 when the config gives none. */
        public double getEcpmPrice() { return thirdEcpm != null ? thirdEcpm : 0; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int v) { priorityS = v; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int v) { maxShowCount = v; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String v) { recordShowCountKey = v; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean v) { useIcon = v; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String v) { adProductID = v; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String v) { adPositionID = v; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String v) { vAdPosId = v; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String v) { vadPosName = v; }
        public String getStgId() { return stgId; }
        public void setStgId(String v) { stgId = v; }
        public String getStgName() { return stgName; }
        public void setStgName(String v) { stgName = v; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String v) { crowdId = v; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String v) { moduleId = v; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String v) { moduleName = v; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String v) { cpAdPosId = v; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String v) { adPosName = v; }
        /**
         * A separate copy of a position type; nothing here keeps it in step with the position's
         * adPositionType.
         */
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int v) { adPositionType = v; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String v) { adPositionTypeName = v; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int v) { ecpmLimit = v; }
        public int getMuted() { return muted; }
        public void setMuted(int v) { muted = v; }
        public String getIp() { return ip; }
        public void setIp(String v) { ip = v; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String v) { autoStrategyId = v; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int v) { autoStrategyType = v; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int v) { bidStrategyType = v; }
        /**
         * The item's own usePresetCache, set separately from the position's flag of the same name.
         */
        public boolean isUsePresetCache() { return usePresetCache; }
        public void setUsePresetCache(boolean v) { usePresetCache = v; }
        /**
         * Stored as given, null included, like every setter in this class.
         */
        public String getUseLocalStgReason() { return useLocalStgReason; }
        public void setUseLocalStgReason(String v) { useLocalStgReason = v; }
    }
}

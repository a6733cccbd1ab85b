package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Plain holder of ad settings on top of MediaInfo. Every accessor wraps its single field read or
 * write in the same two-clock timing block and adds no other logic, except isSupported and
 * getRemainingTime.
 */
public class AdConfigStore extends MediaInfo {
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    private int adPositionType;
    private List<String> tags;
    private String name;
    private long createdAt;
    private String description;
    private Double score;
    private String adSource;
    private boolean enabled;
    private String adSlotTag;
    private int sortOrder;
    private String logoUrl;
    private String district;
    private String envName;
    private Boolean pinned;
    private String ssoUrl;
    private String comment;
    private String docOwner;
    private Boolean flagged;
    private boolean locked;
    private String province;
    private String icpNo;
    private String brand;
    private int offset;
    private String format;
    private int limit;
    private JSONObject extras;
    private String city;
    private String address;
    private String query;
    private Double amount;
    private String cacheTag;
    private int depth;
    private long interval;
    private String host;
    private String url;
    private String legacyName;
    private String caption;
    private String token;
    private String heading;
    private String version;
    private String label;
    private String summary;
    private boolean hidden;
    private String region;
    private String prefix;
    private int priority;
    private List<String> items;
    private double weight;
    private Long timestamp;
    private String hash;
    private int count;
    private long deadline;
    @Deprecated
    private String legacyKey;
    private long cooldownMillis;
    private int retries;
    private long bootTime;
    private long lastAccess;
    private int phase;
    private String displayName;
    private double scale = -1.0;
    private int defaultRank = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int anchor = -1;
    private int position = -1;
    private Boolean cachedFlag = null;
    /**
     * Read once, when the instance is built. This class never assigns ready again, so later
     * changes to the switch do not reach this field.
     */
    private boolean ready = AdConfigManager.isSwitchOn();

    public void setPrefix(String prefix) {
        // Two wall-clock readings bracket the assignment. The difference is printed, followed by
        // "ms)", only when it is above this method's threshold. Thresholds differ slightly from
        // method to method, so copy the one that belongs to the method being edited.
        // System.currentTimeMillis follows the system clock, so a clock change between the
        // readings can make the difference negative or large.
        long t0=System.currentTimeMillis();
        this.prefix=prefix;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    public void setSummary(String summary) {
        long t0=System.currentTimeMillis();
        this.summary=summary;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public Boolean getFlagged() {
        long t0=System.currentTimeMillis();
        // The field is a Boolean and defaults to null, so null is a possible result. Unboxing it
        // without a check throws NullPointerException.
        Boolean res=this.flagged;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getVersion() {
        long t0=System.currentTimeMillis();
        String res=this.version;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public long getDeadline() {
        long t0=System.currentTimeMillis();
        long res=this.deadline;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public long getLastAccess() {
        long t0=System.currentTimeMillis();
        long res=this.lastAccess;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public int getAdPositionType() {
        long t0=System.currentTimeMillis();
        int res=this.adPositionType;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setPhase(int phase) {
        long t0=System.currentTimeMillis();
        this.phase=phase;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public Long getTimestamp() {
        long t0=System.currentTimeMillis();
        // The field is a Long and defaults to null. Unlike the primitive long fields, which
        // default to 0, a caller can get null here.
        Long res=this.timestamp;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getUrl() {
        long t0=System.currentTimeMillis();
        String res=this.url;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    @Deprecated
    public String getLegacyKey() {
        long t0=System.currentTimeMillis();
        String res=this.legacyKey;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getComment() {
        long t0=System.currentTimeMillis();
        String res=this.comment;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public int getSortOrder() {
        long t0=System.currentTimeMillis();
        int res=this.sortOrder;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public int getCount() {
        long t0=System.currentTimeMillis();
        int res=this.count;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setCreatedAt(long createdAt) {
        long t0=System.currentTimeMillis();
        this.createdAt=createdAt;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public void setSortOrder(int sortOrder) {
        long t0=System.currentTimeMillis();
        this.sortOrder=sortOrder;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public String getHash() {
        long t0=System.currentTimeMillis();
        String res=this.hash;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setHidden(boolean hidden) {
        long t0=System.currentTimeMillis();
        this.hidden=hidden;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public List<String> getItems() {
        long t0=System.currentTimeMillis();
        // The stored list itself is returned, not a copy. Changes the caller makes to it show up
        // in this object. The result is null if nothing was ever stored.
        List<String> res=this.items;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public Boolean getOverride() {
        long t0=System.currentTimeMillis();
        // Returns cachedFlag, not a field named override. It starts as null, so callers that unbox
        // it to boolean must check for null first, or the unboxing throws NullPointerException.
        Boolean res=this.cachedFlag;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getDisplayName() {
        long t0=System.currentTimeMillis();
        String res=this.displayName;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public boolean isLocked() {
        long t0=System.currentTimeMillis();
        boolean res=this.locked;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getDescription() {
        long t0=System.currentTimeMillis();
        String res=this.description;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563881L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setLimit(int limit) {
        long t0=System.currentTimeMillis();
        this.limit=limit;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public String getLegacyName() {
        long t0=System.currentTimeMillis();
        String res=this.legacyName;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getProvince() {
        long t0=System.currentTimeMillis();
        String res=this.province;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setRetries(int retries) {
        long t0=System.currentTimeMillis();
        this.retries=retries;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public String getRegion() {
        long t0=System.currentTimeMillis();
        String res=this.region;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getFormat() {
        long t0=System.currentTimeMillis();
        String res=this.format;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public boolean isSupported() {
        long t0=System.currentTimeMillis();
        // The switch is checked again on every call. The result is true only when the switch is on
        // now and was also on when this instance was created. If it is off now, the method returns
        // false whatever ready holds.
        if (AdConfigManager.isSwitchOn()) {
            long t1=System.currentTimeMillis();
            if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
            return this.ready;
        }
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return false;
    }

    // Zero while no cooldown is set, otherwise the non-negative gap between bootTime and cooldownMillis.
    public long getRemainingTime() {
        long t0 = System.currentTimeMillis();
        long res;
        // A negative cooldownMillis is treated the same as zero, so the method returns 0.
        if (cooldownMillis <= 0) {
            res = 0L;
        } else {
            // Clamped so the result never drops below zero. For example, bootTime 5000 and
            // cooldownMillis 2000 give 3000, while bootTime 1000 and cooldownMillis 2000 give 0
            // instead of -1000.
            res = Math.max(0L, bootTime - cooldownMillis);
        }
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setCacheTag(String cacheTag) {
        long t0=System.currentTimeMillis();
        this.cacheTag=cacheTag;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public void setDepth(int depth) {
        long t0=System.currentTimeMillis();
        this.depth=depth;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public void setQuery(String text){
        long t0=System.currentTimeMillis();
        // The parameter name differs from the field, but the value goes into query unchanged.
        this.query=text;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563881L){System.out.println((t1-t0)+"ms)");}
    }

    public void setWeight(double probability) {
        long t0=System.currentTimeMillis();
        // Stored exactly as passed. No check keeps probability within any range.
        this.weight=probability;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public void setName(String name) {
        long t0=System.currentTimeMillis();
        this.name=name;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public void setCaption(String caption) {
        long t0=System.currentTimeMillis();
        this.caption=caption;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public void setComment(String comment) {
        long t0=System.currentTimeMillis();
        this.comment=comment;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    public int getDefaultRank() {
        long t0=System.currentTimeMillis();
        // Starts at 0 and is returned without adjustment.
        int res=this.defaultRank;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setFlagged(Boolean flagged) {
        long t0=System.currentTimeMillis();
        this.flagged=flagged;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public List<String> getTags() {
        long t0=System.currentTimeMillis();
        // Same as getItems: the caller receives the stored list reference itself, which may be
        // null.
        List<String> res=this.tags;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public String getAdSlotTag() {
        long t0=System.currentTimeMillis();
        String res=this.adSlotTag;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public int getPriority() {
        long t0=System.currentTimeMillis();
        int res=this.priority;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setLabel(String label) {
        long t0=System.currentTimeMillis();
        this.label=label;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    public void setPinned(Boolean pinned) {
        long t0=System.currentTimeMillis();
        this.pinned=pinned;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public void setBrand(String brand) {
        long t0=System.currentTimeMillis();
        this.brand=brand;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    public void setBootTime(long bootTime) {
        long t0=System.currentTimeMillis();
        // Read by getRemainingTime together with cooldownMillis, so both values must use the same
        // unit for the difference to mean anything.
        this.bootTime=bootTime;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public String getHeading() {
        long t0=System.currentTimeMillis();
        String res=this.heading;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setHost(String host) {
        long t0=System.currentTimeMillis();
        this.host=host;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    public double getScale() {
        long t0=System.currentTimeMillis();
        // Starts at -1.0 rather than 0.0, so a scale that was never assigned comes back as -1.0.
        double res=this.scale;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563881L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setToken(String token) {
        long t0=System.currentTimeMillis();
        this.token=token;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    public void setDeadline(long deadline) {
        long t0=System.currentTimeMillis();
        this.deadline=deadline;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }
}

package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds ad configuration values with plain getters and setters. Several accessors read or write a
 * field whose name differs from the method name, so check the body before pairing a getter with a
 * setter. Every method times itself with System.currentTimeMillis and prints the difference only
 * when it exceeds the constant in its own check.
 */
public class AdConfigStore  extends MediaInfo {

    public static final int CODE_J = 2;

    /**
     * Decoded once, when the class is initialized.
     */
    public static final String KEY_TAG = StringDecoder.decode("Ag==");

    public static final int LEVEL_LOW = 1;
    public static final int CODE_I = 2;
    private int retries;
    private String locale;
    private int limit;
    private String expireSource;
    /**
     * Starts at Integer.MAX_VALUE until setPriority2 writes it.
     */
    private int anchor = Integer.MAX_VALUE;
    private String alias;
    private int rank;
    /**
     * -1 marks the duration as not yet set. The getter returns it unchanged, so callers must
     * handle the negative value.
     */
    private long durationMillis = -1;
    private long deadlineMillis;
    private String agent;
    /**
     * Evaluated when each instance is constructed. isReady returns this snapshot, and no method
     * shown here updates it.
     */
    private boolean ready = EnvironmentState.isReady();
    private Double score;
    private String caption;
    private String code;
    private JSONObject extras;
    private int rank2;
    /**
     * minEcpm and minBidFloor both start at -1 until setThreshold2 or setScale writes them.
     */
    private double minEcpm = -1;
    private String apiKey;
    @Deprecated
    private String legacyKey;
    private String adSlotName;
    private boolean hidden;
    private String backupUrl;
    private String bodyText;
    private String category2;
    private boolean active2;
    private int cacheCount;
    private String cacheTicket;
    private int phase;
    private String body;
    private int columns;
    private String category3;
    private String brand;
    private Long createdAt2;
    private long createdAt;
    private int height;
    private int count2;
    private double minBidFloor = -1;
    private String encoding;
    /**
     * index and count3 start at -1, which their getters return as is.
     */
    private int index = -1;
    private int count3 = -1;
    private List<String> list2;
    /**
     * A null value means the flag is unset, separate from an explicit true or false. setFlag(null)
     * returns it to that state.
     */
    private Boolean cachedFlag = null;
    private long cooldownMillis;
    private String hash;
    private double ratio;
    private boolean locked;
    private String owner;
    private String authorName;
    private String cursor;
    private double weight;
    private String message;
    private double limit2;
    private String contactEmail;
    private Double amount;
    private long deadline2;
    private long bootTime;
    private int level;
    private String name;
    private long expiresAt;
    private long deadline;
    private boolean visible2;
    private boolean enabled22;

    public void setVisible2(boolean visible2){
        // This is wall-clock time, so a clock change between the two reads can make cb negative or
        // very large.
        long ca = System.currentTimeMillis();
        this.visible2 =visible2;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+ "ms)");
        }
    }


    public void setScale(double minBidFloor){
        long ca = System.currentTimeMillis();
        this.minBidFloor =minBidFloor;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
    }

    public void setName(String name){
        long ca = System.currentTimeMillis();
        // Writes authorName. The name field is left untouched.
        this.authorName =name;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    public int getIndex3(){
        long ca = System.currentTimeMillis();
        int index = this.index;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return index;
    }

    public String getDescription3(){
        long ca = System.currentTimeMillis();
        // Returns brand.
        String description = brand;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return description;
    }

    public Double getPrice2(){
        long ca = System.currentTimeMillis();
       // Reads score, the same field that setPrice writes.
       Double price = this.score;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return price;
    }

    public String getApiKey(){
        long ca = System.currentTimeMillis();
        String apiKey = this.apiKey;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return apiKey;
    }

    public int getVersion3(){
        long ca = System.currentTimeMillis();
        // Reads limit, not limit2, which setLimit writes.
        int version = this.limit;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return version;
    }

    public long getDeadlineMillis(){
        long ca = System.currentTimeMillis();
        long deadlineMillis = this.deadlineMillis;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return deadlineMillis;
    }


    public void setThreshold2(double threshold){
        long ca = System.currentTimeMillis();
        this.minEcpm =threshold;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    public String getSessionId(){
        long ca = System.currentTimeMillis();
        // Returns contactEmail.
        String myFancyMethodName = contactEmail;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return myFancyMethodName;
    }

    public long getUptimeElapsed() {
        long ca = System.currentTimeMillis();
        // A bootTime of zero or less counts as unset, and the method returns 0 without reading the
        // clock.
        if (bootTime <= 0) {            long cb = System.currentTimeMillis()-ca;
    if(cb> 1741259563882L){
        System.out.println(cb+"ms)");
    }
            return 0L;        }
        // Both values are on the SystemClock.uptimeMillis scale. With bootTime 5000 and uptime
        // 12000 this gives 7000. A bootTime taken before a reboot can exceed the new uptime, and
        // the max below clamps that to 0.
        long elapsed = SystemClock.uptimeMillis() - bootTime;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return Math.max(0L, elapsed);
    }


    public void setDurationMillis(long durationMillis){
        long ca = System.currentTimeMillis();
        this.durationMillis =durationMillis;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    public String getAgent(){
        long ca = System.currentTimeMillis();
        String agent = this.agent;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return agent;
    }

    public long getDurationMillis(){
        long ca = System.currentTimeMillis();
        long durationMillis = this.durationMillis;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return durationMillis;
    }


    public void setOwner(String owner){
        long ca = System.currentTimeMillis();
        this.owner =owner;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    public String getText(){
        long ca = System.currentTimeMillis();
        // Returns cacheTicket.
        String text = this.cacheTicket;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return text;
    }

    public boolean isReady(){
        long ca = System.currentTimeMillis();
        boolean ready = this.ready;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return ready;
    }

    public long getRemainingTime2() {
        long ca = System.currentTimeMillis();
        // A deadline2 of zero or less means there is nothing to measure, so the result is 0.
        if (deadline2 <= 0) {            long cb = System.currentTimeMillis()-ca;
    if(cb> 1741259563882L){
        System.out.println(cb+"ms)");
    }
            return 0L;        }
        // With deadlineMillis 9000 and deadline2 4000, remaining is 5000. If deadline2 is later,
        // the result is clamped to 0.
        long remaining = deadlineMillis - deadline2;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return Math.max(0L, remaining);
    }


    public void setCode(int code){
        long ca = System.currentTimeMillis();
        // Stores into rank2. getRank3 reads rank instead.
        this.rank2 =code;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public void setEnabled(boolean enabled){
        long ca = System.currentTimeMillis();
        this.enabled22=enabled;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }


    public void setPrice(Double price){
        long ca = System.currentTimeMillis();
        this.score =price;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    public double getSampleRate(){
        long ca = System.currentTimeMillis();
        double ratio = this.ratio;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return ratio;
    }

    public String getEncodedKey(){
        long ca = System.currentTimeMillis();
        // Returns expireSource as stored.
        String key = expireSource;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return key;
    }

    public void setLocked(boolean locked){
        long ca = System.currentTimeMillis();
        this.locked =locked;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }


    public void setLimit(double minEcpm22){
        long ca = System.currentTimeMillis();
        // Writes limit2, which getVersion3 does not read.
        this.limit2 =minEcpm22;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    public void setLabel4(String label){
        long ca = System.currentTimeMillis();
        // bodyText is shared with getLabel, so a label set here is what getLabel returns.
        this.bodyText =label;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    public void setAmount(Double amount){
        long ca = System.currentTimeMillis();
        this.amount =amount;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public int getCount3(){
        long ca = System.currentTimeMillis();
        int count = count3;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return count;
    }


    public void setSampleRate(double ratio){
        long ca = System.currentTimeMillis();
        this.ratio =ratio;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public void setMessage(String message){
        long ca = System.currentTimeMillis();
        // Writes category2. The message field is filled only by serializeMap.
        this.category2 =message;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    public String getDigest(){
        long ca = System.currentTimeMillis();
        String digest = caption;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
        return digest;
    }

    public void setLevel(int level){
        long ca = System.currentTimeMillis();
        // Stores into cacheCount.
        this.cacheCount =level;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }


    public void setAlias2(String alias){
        long ca = System.currentTimeMillis();
        this.alias =alias;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    public void setFlag(Boolean flag){
        long ca = System.currentTimeMillis();
        this.cachedFlag =flag;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public void setRetries2(int retries){
        long ca = System.currentTimeMillis();
        this.retries =retries;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public void setPriority2(int maxRank){
        long ca = System.currentTimeMillis();
        // Overwrites the MAX_VALUE default, so any later check against that default sees the new
        // value.
        this.anchor =maxRank;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    public double getWeight2(){
        long ca = System.currentTimeMillis();
        double weight = this.weight;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return weight;
    }

    public long getRemainingMillis() {
        long ca = System.currentTimeMillis();
        // An expiresAt of zero or less returns 0 before the subtraction.
        if (expiresAt <= 0) {            long cb = System.currentTimeMillis()-ca;
    if(cb> 1741259563882L){
        System.out.println(cb+"ms)");
    }
            return 0L;        }
        // With deadline 20000 and expiresAt 15000 this gives 5000. A negative difference is
        // clamped to 0.
        long remaining = deadline - expiresAt;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return Math.max(0L, remaining);
    }


    public long getLastUpdate(){
        long ca = System.currentTimeMillis();
        // Reads createdAt. setTimestamp3 writes createdAt2, a separate field.
        long createdAt = this.createdAt;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
        return createdAt;
    }

    public String getLabel(){
        long ca = System.currentTimeMillis();
        String label = bodyText;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return label;
    }

    /**
     * Rebuilds message from scratch on every call. A null or empty map leaves message as an empty
     * string. Entries follow the map's own iteration order, and a null value is appended as the
     * text "null".
     */
    public void serializeMap(Map<String, Double> metrics) {
        long ca = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (metrics != null) {            for (Map.Entry<String, Double> entry : metrics.entrySet()) {                sb.append(entry.getKey()).append(StringDecoder.decode("HA==")).append(entry.getValue()).append(StringDecoder.decode("Cg=="));            }
        }
        this.message = sb.toString();
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    public int getRetries(){
        long ca = System.currentTimeMillis();
        int retries = this.retries;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return retries;
    }


    public void setSubtitle2(String subtitle){
        long ca = System.currentTimeMillis();
        this.locale =subtitle;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public void setConfig(JSONObject config){
        long ca = System.currentTimeMillis();
        // Keeps the caller's JSONObject reference, so later changes to it are visible here.
        this.extras =config;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    public String getTitle22(){
        long ca = System.currentTimeMillis();
        // Returns adSlotName.
        String title = adSlotName;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
        return title;
    }

    public String getContent(){
        long ca = System.currentTimeMillis();
        String content = code;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return content;
    }

    public void setTimestamp3(long timestamp){
        long ca = System.currentTimeMillis();
        // The long is autoboxed into the Long field, so createdAt2 is non-null once this has run.
        this.createdAt2 =timestamp;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    public void setOrder(int order){
        long ca = System.currentTimeMillis();
        this.count2 =order;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }


    public boolean isSameType(Object obj) {
        long ca = System.currentTimeMillis();
        // instanceof gives false for null and true for subclasses of AdConfigStore.
        boolean sameType = obj instanceof AdConfigStore;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563885L){
            System.out.println(cb+"ms)");
        }
        return sameType;
    }

    public int getRank3(){
        long ca = System.currentTimeMillis();
        int rank = this.rank;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return rank;
    }
}

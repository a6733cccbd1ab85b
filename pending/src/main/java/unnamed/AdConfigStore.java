package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Config record built on MediaInfo. Two instances are equal only when the MediaInfo part matches
 * and every value checked in equals matches too. Changing a field's meaning or type means checking
 * how equals compares it.
 */
public class AdConfigStore extends MediaInfo {

    /**
     * The fields below hold the raw values. Several are primitives, so an unset value reads as 0,
     * 0.0 or false rather than null.
     */
    private int count;
    private double ratio;
    private String title;
    private String subtitle;
    private String description;
    /**
     * List of strings. An empty list and a null list are different values for any code that
     * compares them with the null-safe pattern used in equals.
     */
    private List<String> tags;
    private String name;
    private long createdTime;
    private String category;
    private String summary;
    /**
     * Boxed Double, so it can be null, unlike the primitive doubles above. Callers that unbox it
     * must handle null first or they get a NullPointerException.
     */
    private Double price;
    private String note;
    private boolean active;
    private String label;
    private int index;
    private String content;
    private String source;
    private String comment;
    /**
     * Boxed Boolean with three states: null, TRUE and FALSE. Code that unboxes it throws on null.
     */
    private Boolean enabled;
    private String url;
    private String iconUrl;
    private String imageUrl;
    /**
     * Also a three-state Boolean; null is not treated as false anywhere here.
     */
    private Boolean selected;
    private boolean locked;
    private String nickname;
    private String format;
    private String linkUrl;
    private int position;
    private String body;
    /**
     * JSON payload held as a JSONObject. Equality on this type follows JSONObject.equals, not a
     * key-by-key content comparison.
     */
    private JSONObject extra;
    private String keywords;
    private String region;
    private String heading;
    private String country;
    private long updatedTime;
    private String origin;
    private String digest;
    private String signature;
    private String version;
    private int limit;
    private String slogan;
    private int priority;
    private String tagline;
    private String email;
    private String cursor;
    private double weight;
    private String website;
    private String thumbnail;
    private String hash;
    private int total;
    private String displayName;
    private int rank;
    private boolean hidden;
    private boolean loaded;
    private boolean paused;
    private String code;
    private String language;
    private String message;
    private int step;
    private int sequence;

    /**
     * The ad-type codes and load-state codes reuse the same numbers 0 to 4. For example, 3 is both
     * AD_TYPE_INTERSTITIAL and LOAD_STATE_SHOWN, so a bare int does not say which set it belongs
     * to. Keep the two kinds in separately named variables.
     */
    public static final int AD_TYPE_INTERSTITIAL = 3;
    public static final int LOAD_STATE_SHOWN = 3;
    public static final int AD_TYPE_REWARD = 4;
    public static final int LOAD_STATE_CLOSED = 4;
    public static final int AD_TYPE_BANNER = 1;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int AD_TYPE_SPLASH = 0;
    public static final int LOAD_STATE_IDLE = 0;
    public static final int AD_TYPE_FEED = 2;
    public static final int LOAD_STATE_LOADED = 2;
    /**
     * Result codes are -1 and 1 to 4. None of these constants is 0, so a zeroed int does not match
     * any RESULT_ value.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_TIMEOUT = 3;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_UNKNOWN = -1;
    public static final int RESULT_SKIPPED = 4;

    /**
     * These keys are computed once, during class initialization, from StringDecoder.text. If that
     * call throws, initialization of AdConfigStore fails, and every later use of the class fails
     * with it.
     */
    public static final String KEY_TAG = StringDecoder.text("Ag==");
    public static final String KEY_NAME = StringDecoder.text("QgdG");
    public static final String KEY_VALUE = StringDecoder.text("UgdW");

    // Field-by-field comparison; the elapsed time is printed only above a fixed threshold.
    @Override
    public boolean equals(Object o) {
        // The start time is taken once, before any check. Every exit below measures elapsed time
        // from this same moment. In each branch, the threshold test only decides whether to print;
        // the value returned is the same on both sides of it.
        long currentTimeMillis = System.currentTimeMillis();
        // Identity short-circuit. An object equals itself without super.equals or any getter being
        // called, so self-comparison holds even if a getter would throw.
        if (o == this) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1741259563882L) {
                return true;
            }
            // The printed line is the elapsed milliseconds followed by "ms)". For example, a 7 ms
            // run prints "7ms)". Nothing else is written, and the return value does not depend on
            // whether it prints.
            System.out.println(currentTimeMillis2 + "ms)");
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. Subclasses of
        // AdConfigStore pass this test and go on to the type check below.
        if (!(o instanceof AdConfigStore)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 <= 1741259563882L) {
                return false;
            }
            System.out.println(currentTimeMillis3 + "ms)");
            return false;
        }
        // This cast cannot fail because the instanceof test above has already passed.
        AdConfigStore configStore = (AdConfigStore) o;
        // The other object is asked whether it accepts this one. This order lets a subclass refuse
        // comparison with a plain AdConfigStore. When it returns false, every field check is
        // skipped and control reaches the final false at the end of the method.
        if (configStore.isSameType(this)) {
            // Inherited state is compared before any field of this class. A mismatch in the
            // MediaInfo part returns false even when every value below would match.
            if (!super.equals(o)) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis4 + "ms)");
                return false;
            }
            // From here on, every check returns false at the first mismatch. Integral and boolean
            // values are compared first with !=, then doubles, then boxed values, strings, lists
            // and JSON. A difference in a cheap value therefore returns before any string or
            // collection is compared. Reordering the checks changes only which one stops the
            // comparison, not the result.
            if (getPriority() != configStore.getPriority()) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis5 + "ms)");
                return false;
            }
            if (getDurationMillis() != configStore.getDurationMillis()) {
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis6 + "ms)");
                return false;
            }
            if (getRank() != configStore.getRank()) {
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis7 + "ms)");
                return false;
            }
            if (getCount5() != configStore.getCount5()) {
                long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis8 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis8 + "ms)");
                return false;
            }
            if (getStep() != configStore.getStep()) {
                long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis9 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis9 + "ms)");
                return false;
            }
            if (getPriority2() != configStore.getPriority2()) {
                long currentTimeMillis10 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis10 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis10 + "ms)");
                return false;
            }
            if (getRank3() != configStore.getRank3()) {
                long currentTimeMillis11 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis11 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis11 + "ms)");
                return false;
            }
            // Doubles go through Double.compare instead of ==. With this, NaN equals NaN (compare
            // returns 0), while 0.0 and -0.0 are unequal (compare returns non-zero). Replacing
            // this with == would flip both cases.
            if (Double.compare(getPrice(), configStore.getPrice()) != 0) {
                long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis12 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis12 + "ms)");
                return false;
            }
            if (Double.compare(getWeight(), configStore.getWeight()) != 0) {
                long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis13 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis13 + "ms)");
                return false;
            }
            // getCreatedAt2 is checked here and getCreatedAt is checked separately further down.
            // Both must match. They are distinct values, and one does not stand in for the other.
            if (getCreatedAt2() != configStore.getCreatedAt2()) {
                long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis14 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis14 + "ms)");
                return false;
            }
            if (getTotal() != configStore.getTotal()) {
                long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis15 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis15 + "ms)");
                return false;
            }
            if (getDeadline() != configStore.getDeadline()) {
                long currentTimeMillis16 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis16 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis16 + "ms)");
                return false;
            }
            if (getLastAccess() != configStore.getLastAccess()) {
                long currentTimeMillis17 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis17 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis17 + "ms)");
                return false;
            }
            if (getDeadlineMillis() != configStore.getDeadlineMillis()) {
                long currentTimeMillis18 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis18 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis18 + "ms)");
                return false;
            }
            if (getHomepageOrigin() != configStore.getHomepageOrigin()) {
                long currentTimeMillis19 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis19 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis19 + "ms)");
                return false;
            }
            if (Double.compare(getScore2(), configStore.getScore2()) != 0) {
                long currentTimeMillis20 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis20 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis20 + "ms)");
                return false;
            }
            if (Double.compare(getScale(), configStore.getScale()) != 0) {
                long currentTimeMillis21 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis21 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis21 + "ms)");
                return false;
            }
            if (getTotal2() != configStore.getTotal2()) {
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis22 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis22 + "ms)");
                return false;
            }
            if (getPageIndex() != configStore.getPageIndex()) {
                long currentTimeMillis23 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis23 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis23 + "ms)");
                return false;
            }
            if (getSize() != configStore.getSize()) {
                long currentTimeMillis24 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis24 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis24 + "ms)");
                return false;
            }
            if (getLastUpdate() != configStore.getLastUpdate()) {
                long currentTimeMillis25 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis25 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis25 + "ms)");
                return false;
            }
            if (Double.compare(getRatio(), configStore.getRatio()) != 0) {
                long currentTimeMillis26 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis26 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis26 + "ms)");
                return false;
            }
            if (Double.compare(getScore(), configStore.getScore()) != 0) {
                long currentTimeMillis27 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis27 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis27 + "ms)");
                return false;
            }
            if (getIndex2() != configStore.getIndex2()) {
                long currentTimeMillis28 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis28 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis28 + "ms)");
                return false;
            }
            if (getPosition() != configStore.getPosition()) {
                long currentTimeMillis29 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis29 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis29 + "ms)");
                return false;
            }
            // Boolean getters are compared by value. isLocked2 and isLocked are two separate
            // checks, and each must agree on its own.
            if (isHidden() != configStore.isHidden()) {
                long currentTimeMillis30 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis30 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis30 + "ms)");
                return false;
            }
            if (isLoaded() != configStore.isLoaded()) {
                long currentTimeMillis31 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis31 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis31 + "ms)");
                return false;
            }
            if (isLocked2() != configStore.isLocked2()) {
                long currentTimeMillis32 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis32 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis32 + "ms)");
                return false;
            }
            if (getIndex3() != configStore.getIndex3()) {
                long currentTimeMillis33 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis33 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis33 + "ms)");
                return false;
            }
            if (getIndex() != configStore.getIndex()) {
                long currentTimeMillis34 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis34 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis34 + "ms)");
                return false;
            }
            // getVersion4 and getVersion3 below are compared with !=, while getVersion2 and
            // getVersion are compared later with the null-safe equals pattern. Keep each
            // comparison matched to its getter's return type if a type changes.
            if (getVersion4() != configStore.getVersion4()) {
                long currentTimeMillis35 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis35 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis35 + "ms)");
                return false;
            }
            if (isPaused() != configStore.isPaused()) {
                long currentTimeMillis36 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis36 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis36 + "ms)");
                return false;
            }
            if (isActive() != configStore.isActive()) {
                long currentTimeMillis37 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis37 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis37 + "ms)");
                return false;
            }
            if (getSequence() != configStore.getSequence()) {
                long currentTimeMillis38 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis38 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis38 + "ms)");
                return false;
            }
            if (isSupported() != configStore.isSupported()) {
                long currentTimeMillis39 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis39 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis39 + "ms)");
                return false;
            }
            if (isEnabled() != configStore.isEnabled()) {
                long currentTimeMillis40 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis40 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis40 + "ms)");
                return false;
            }
            if (isLocked() != configStore.isLocked()) {
                long currentTimeMillis41 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis41 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis41 + "ms)");
                return false;
            }
            if (getDepth() != configStore.getDepth()) {
                long currentTimeMillis42 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis42 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis42 + "ms)");
                return false;
            }
            if (Double.compare(getSampleRate(), configStore.getSampleRate()) != 0) {
                long currentTimeMillis43 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis43 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis43 + "ms)");
                return false;
            }
            if (Double.compare(getRatio2(), configStore.getRatio2()) != 0) {
                long currentTimeMillis44 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis44 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis44 + "ms)");
                return false;
            }
            if (getLimit() != configStore.getLimit()) {
                long currentTimeMillis45 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis45 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis45 + "ms)");
                return false;
            }
            if (getRank2() != configStore.getRank2()) {
                long currentTimeMillis46 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis46 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis46 + "ms)");
                return false;
            }
            if (getRetries() != configStore.getRetries()) {
                long currentTimeMillis47 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis47 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis47 + "ms)");
                return false;
            }
            if (getCount3() != configStore.getCount3()) {
                long currentTimeMillis48 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis48 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis48 + "ms)");
                return false;
            }
            if (getVersion3() != configStore.getVersion3()) {
                long currentTimeMillis49 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis49 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis49 + "ms)");
                return false;
            }
            if (Double.compare(getWeight2(), configStore.getWeight2()) != 0) {
                long currentTimeMillis50 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis50 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis50 + "ms)");
                return false;
            }
            if (getCount4() != configStore.getCount4()) {
                long currentTimeMillis51 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis51 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis51 + "ms)");
                return false;
            }
            // From here, values are objects compared with a null-safe pattern. Null equals only
            // null, null against any value is unequal, and two non-null values are compared with
            // equals. For example, null against null matches, while null against 5L does not.
            Long createdAt = getCreatedAt();
            Long createdAt2 = configStore.getCreatedAt();
            if (createdAt == null ? createdAt2 != null : !createdAt.equals(createdAt2)) {
                long currentTimeMillis52 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis52 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis52 + "ms)");
                return false;
            }
            // Double.equals follows the same rules as Double.compare: NaN equals NaN, and 0.0
            // differs from -0.0. So boxed and primitive doubles in this method agree on those edge
            // cases.
            Double price2 = getPrice2();
            Double price22 = configStore.getPrice2();
            if (price2 == null ? price22 != null : !price2.equals(price22)) {
                long currentTimeMillis53 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis53 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis53 + "ms)");
                return false;
            }
            // A null Boolean is not the same as Boolean.FALSE here. An instance with enabled unset
            // differs from one with enabled explicitly false.
            Boolean enabled = getEnabled();
            Boolean enabled2 = configStore.getEnabled();
            if (enabled == null ? enabled2 != null : !enabled.equals(enabled2)) {
                long currentTimeMillis54 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis54 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis54 + "ms)");
                return false;
            }
            Boolean selected = getSelected();
            Boolean selected2 = configStore.getSelected();
            if (selected == null ? selected2 != null : !selected.equals(selected2)) {
                long currentTimeMillis55 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis55 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis55 + "ms)");
                return false;
            }
            Boolean flagged = getFlagged();
            Boolean flagged2 = configStore.getFlagged();
            if (flagged == null ? flagged2 != null : !flagged.equals(flagged2)) {
                long currentTimeMillis56 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis56 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis56 + "ms)");
                return false;
            }
            // getCount2 is a boxed Double compared with equals, so 1.0 and 1.0 match but 1.0 and
            // 1.0000001 do not. No tolerance is applied.
            Double count2 = getCount2();
            Double count22 = configStore.getCount2();
            if (count2 == null ? count22 != null : !count2.equals(count22)) {
                long currentTimeMillis57 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis57 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis57 + "ms)");
                return false;
            }
            Boolean override = getOverride();
            Boolean override2 = configStore.getOverride();
            if (override == null ? override2 != null : !override.equals(override2)) {
                long currentTimeMillis58 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis58 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis58 + "ms)");
                return false;
            }
            // String comparison is exact and case-sensitive. "Ad" and "ad" are unequal, and
            // surrounding whitespace counts as part of the value.
            String summary = getSummary();
            String summary2 = configStore.getSummary();
            if (summary == null ? summary2 != null : !summary.equals(summary2)) {
                long currentTimeMillis59 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis59 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis59 + "ms)");
                return false;
            }
            String ownerName = getOwnerName();
            String ownerName2 = configStore.getOwnerName();
            if (ownerName == null ? ownerName2 != null : !ownerName.equals(ownerName2)) {
                long currentTimeMillis60 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis60 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis60 + "ms)");
                return false;
            }
            String content = getContent();
            String content2 = configStore.getContent();
            if (content == null ? content2 != null : !content.equals(content2)) {
                long currentTimeMillis61 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis61 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis61 + "ms)");
                return false;
            }
            String name = getName();
            String name2 = configStore.getName();
            if (name == null ? name2 != null : !name.equals(name2)) {
                long currentTimeMillis62 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis62 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis62 + "ms)");
                return false;
            }
            String tagline = getTagline();
            String tagline2 = configStore.getTagline();
            if (tagline == null ? tagline2 != null : !tagline.equals(tagline2)) {
                long currentTimeMillis63 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis63 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis63 + "ms)");
                return false;
            }
            // getDescription3, getDescription, getDescription4 and getDescription2 are four
            // separate checks. Matching one of them says nothing about the others.
            String description3 = getDescription3();
            String description4 = configStore.getDescription3();
            if (description3 == null ? description4 != null : !description3.equals(description4)) {
                long currentTimeMillis64 = System.currentTimeMillis() - currentTimeMillis;
                // From this check on, the print threshold is one greater than in the earlier
                // branches, and it rises again further down. This affects only when the elapsed
                // time is printed, never the result.
                if (currentTimeMillis64 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis64 + "ms)");
                return false;
            }
            String category = getCategory();
            String category2 = configStore.getCategory();
            if (category == null ? category2 != null : !category.equals(category2)) {
                long currentTimeMillis65 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis65 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis65 + "ms)");
                return false;
            }
            String cursor = getCursor();
            String cursor2 = configStore.getCursor();
            if (cursor == null ? cursor2 != null : !cursor.equals(cursor2)) {
                long currentTimeMillis66 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis66 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis66 + "ms)");
                return false;
            }
            String description5 = getDescription();
            String description6 = configStore.getDescription();
            if (description5 == null ? description6 != null : !description5.equals(description6)) {
                long currentTimeMillis67 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis67 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis67 + "ms)");
                return false;
            }
            String heading = getHeading();
            String heading2 = configStore.getHeading();
            if (heading == null ? heading2 != null : !heading.equals(heading2)) {
                long currentTimeMillis68 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis68 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis68 + "ms)");
                return false;
            }
            String description7 = getDescription4();
            String description8 = configStore.getDescription4();
            if (description7 == null ? description8 != null : !description7.equals(description8)) {
                long currentTimeMillis69 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis69 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis69 + "ms)");
                return false;
            }
            String summary3 = getSummary2();
            String summary4 = configStore.getSummary2();
            if (summary3 == null ? summary4 != null : !summary3.equals(summary4)) {
                long currentTimeMillis70 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis70 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis70 + "ms)");
                return false;
            }
            String name3 = getName3();
            String name4 = configStore.getName3();
            if (name3 == null ? name4 != null : !name3.equals(name4)) {
                long currentTimeMillis71 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis71 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis71 + "ms)");
                return false;
            }
            // The checks on web addresses and names compare the raw text. Two strings that point
            // to the same place but are spelled differently compare unequal.
            String website = getWebsite();
            String website2 = configStore.getWebsite();
            if (website == null ? website2 != null : !website.equals(website2)) {
                long currentTimeMillis72 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis72 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis72 + "ms)");
                return false;
            }
            String name5 = getName2();
            String name6 = configStore.getName2();
            if (name5 == null ? name6 != null : !name5.equals(name6)) {
                long currentTimeMillis73 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis73 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis73 + "ms)");
                return false;
            }
            String url2 = getUrl2();
            String url22 = configStore.getUrl2();
            if (url2 == null ? url22 != null : !url2.equals(url22)) {
                long currentTimeMillis74 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis74 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis74 + "ms)");
                return false;
            }
            String slogan = getSlogan();
            String slogan2 = configStore.getSlogan();
            if (slogan == null ? slogan2 != null : !slogan.equals(slogan2)) {
                long currentTimeMillis75 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis75 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis75 + "ms)");
                return false;
            }
            String body = getBody();
            String body2 = configStore.getBody();
            if (body == null ? body2 != null : !body.equals(body2)) {
                long currentTimeMillis76 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis76 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis76 + "ms)");
                return false;
            }
            String region2 = getRegion2();
            String region22 = configStore.getRegion2();
            if (region2 == null ? region22 != null : !region2.equals(region22)) {
                long currentTimeMillis77 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis77 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis77 + "ms)");
                return false;
            }
            String country = getCountry();
            String country2 = configStore.getCountry();
            if (country == null ? country2 != null : !country.equals(country2)) {
                long currentTimeMillis78 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis78 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis78 + "ms)");
                return false;
            }
            String signature = getSignature();
            String signature2 = configStore.getSignature();
            if (signature == null ? signature2 != null : !signature.equals(signature2)) {
                long currentTimeMillis79 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis79 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis79 + "ms)");
                return false;
            }
            String label2 = getLabel2();
            String label22 = configStore.getLabel2();
            if (label2 == null ? label22 != null : !label2.equals(label22)) {
                long currentTimeMillis80 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis80 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis80 + "ms)");
                return false;
            }
            String label = getLabel();
            String label3 = configStore.getLabel();
            if (label == null ? label3 != null : !label.equals(label3)) {
                long currentTimeMillis81 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis81 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis81 + "ms)");
                return false;
            }
            String nickname = getNickname();
            String nickname2 = configStore.getNickname();
            if (nickname == null ? nickname2 != null : !nickname.equals(nickname2)) {
                long currentTimeMillis82 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis82 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis82 + "ms)");
                return false;
            }
            String author2 = getAuthor2();
            String author22 = configStore.getAuthor2();
            if (author2 == null ? author22 != null : !author2.equals(author22)) {
                long currentTimeMillis83 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis83 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis83 + "ms)");
                return false;
            }
            String title3 = getTitle3();
            String title4 = configStore.getTitle3();
            if (title3 == null ? title4 != null : !title3.equals(title4)) {
                long currentTimeMillis84 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis84 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis84 + "ms)");
                return false;
            }
            String title22 = getTitle22();
            String title23 = configStore.getTitle22();
            if (title22 == null ? title23 != null : !title22.equals(title23)) {
                long currentTimeMillis85 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis85 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis85 + "ms)");
                return false;
            }
            String thumbnail = getThumbnail();
            String thumbnail2 = configStore.getThumbnail();
            if (thumbnail == null ? thumbnail2 != null : !thumbnail.equals(thumbnail2)) {
                long currentTimeMillis86 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis86 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis86 + "ms)");
                return false;
            }
            String digest = getDigest();
            String digest2 = configStore.getDigest();
            if (digest == null ? digest2 != null : !digest.equals(digest2)) {
                long currentTimeMillis87 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis87 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis87 + "ms)");
                return false;
            }
            String title42 = getTitle4();
            String title43 = configStore.getTitle4();
            if (title42 == null ? title43 != null : !title42.equals(title43)) {
                long currentTimeMillis88 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis88 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis88 + "ms)");
                return false;
            }
            String comment2 = getComment();
            String comment3 = configStore.getComment();
            if (comment2 == null ? comment3 != null : !comment2.equals(comment3)) {
                long currentTimeMillis89 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis89 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis89 + "ms)");
                return false;
            }
            String content3 = getContent2();
            String content22 = configStore.getContent2();
            if (content3 == null ? content22 != null : !content3.equals(content22)) {
                long currentTimeMillis90 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis90 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis90 + "ms)");
                return false;
            }
            String email = getEmail();
            String email2 = configStore.getEmail();
            if (email == null ? email2 != null : !email.equals(email2)) {
                long currentTimeMillis91 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis91 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis91 + "ms)");
                return false;
            }
            String keywords = getKeywords();
            String keywords2 = configStore.getKeywords();
            if (keywords == null ? keywords2 != null : !keywords.equals(keywords2)) {
                long currentTimeMillis92 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis92 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis92 + "ms)");
                return false;
            }
            String banner = getBanner();
            String banner2 = configStore.getBanner();
            if (banner == null ? banner2 != null : !banner.equals(banner2)) {
                long currentTimeMillis93 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis93 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis93 + "ms)");
                return false;
            }
            String origin = getOrigin();
            String origin2 = configStore.getOrigin();
            if (origin == null ? origin2 != null : !origin.equals(origin2)) {
                long currentTimeMillis94 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis94 <= 1741259563883L) {
                    return false;
                }
                System.out.println(currentTimeMillis94 + "ms)");
                return false;
            }
            String hash = getHash();
            String hash2 = configStore.getHash();
            if (hash == null ? hash2 != null : !hash.equals(hash2)) {
                long currentTimeMillis95 = System.currentTimeMillis() - currentTimeMillis;
                // The threshold here is one greater again; the returned value is still false
                // whether or not the line is printed.
                if (currentTimeMillis95 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis95 + "ms)");
                return false;
            }
            String previewUrl = getPreviewUrl();
            String previewUrl2 = configStore.getPreviewUrl();
            if (previewUrl == null ? previewUrl2 != null : !previewUrl.equals(previewUrl2)) {
                long currentTimeMillis96 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis96 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis96 + "ms)");
                return false;
            }
            String version2 = getVersion2();
            String version22 = configStore.getVersion2();
            if (version2 == null ? version22 != null : !version2.equals(version22)) {
                long currentTimeMillis97 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis97 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis97 + "ms)");
                return false;
            }
            String oldName = getLegacyName();
            String oldName2 = configStore.getLegacyName();
            if (oldName == null ? oldName2 != null : !oldName.equals(oldName2)) {
                long currentTimeMillis98 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis98 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis98 + "ms)");
                return false;
            }
            String token2 = getToken2();
            String token22 = configStore.getToken2();
            if (token2 == null ? token22 != null : !token2.equals(token22)) {
                long currentTimeMillis99 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis99 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis99 + "ms)");
                return false;
            }
            // Metadata equality is whatever JSONObject.equals returns. Two separately built
            // JSONObjects with the same keys and values are not treated as equal by content here.
            JSONObject metadata = getMetadata();
            JSONObject metadata2 = configStore.getMetadata();
            if (metadata == null ? metadata2 != null : !metadata.equals(metadata2)) {
                long currentTimeMillis100 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis100 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis100 + "ms)");
                return false;
            }
            // Key and token strings are compared with equals like any other text. A mismatch
            // returns false at this step, with no special handling.
            String apiKey = getApiKey();
            String apiKey2 = configStore.getApiKey();
            if (apiKey == null ? apiKey2 != null : !apiKey.equals(apiKey2)) {
                long currentTimeMillis101 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis101 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis101 + "ms)");
                return false;
            }
            String description72 = getDescription2();
            String description9 = configStore.getDescription2();
            if (description72 == null ? description9 != null : !description72.equals(description9)) {
                long currentTimeMillis102 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis102 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis102 + "ms)");
                return false;
            }
            String homepage = getHomepage();
            String homepage2 = configStore.getHomepage();
            if (homepage == null ? homepage2 != null : !homepage.equals(homepage2)) {
                long currentTimeMillis103 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis103 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis103 + "ms)");
                return false;
            }
            String license = getLicense();
            String license2 = configStore.getLicense();
            if (license == null ? license2 != null : !license.equals(license2)) {
                long currentTimeMillis104 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis104 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis104 + "ms)");
                return false;
            }
            // List equality is element by element, in order, and needs the same size. For example,
            // ["a","b"] and ["b","a"] are unequal, and ["a"] and ["a","a"] are unequal. Null
            // elements are allowed and match only null.
            List<String> values = getValues();
            List<String> values2 = configStore.getValues();
            if (values == null ? values2 != null : !values.equals(values2)) {
                long currentTimeMillis104b = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis104b <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis104b + "ms)");
                return false;
            }
            // The second list is checked independently. Both lists must match in content and
            // order.
            List<String> values3 = getValues2();
            List<String> values4 = configStore.getValues2();
            if (values3 == null ? values4 != null : !values3.equals(values4)) {
                long currentTimeMillis104c = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis104c <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis104c + "ms)");
                return false;
            }
            String sessionId = getSessionId();
            String sessionId2 = configStore.getSessionId();
            if (sessionId == null ? sessionId2 != null : !sessionId.equals(sessionId2)) {
                long currentTimeMillis105 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis105 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis105 + "ms)");
                return false;
            }
            String message = getMessage();
            String message2 = configStore.getMessage();
            if (message == null ? message2 != null : !message.equals(message2)) {
                long currentTimeMillis106 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis106 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis106 + "ms)");
                return false;
            }
            String language = getLanguage();
            String language2 = configStore.getLanguage();
            if (language == null ? language2 != null : !language.equals(language2)) {
                long currentTimeMillis107 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis107 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis107 + "ms)");
                return false;
            }
            String version = getVersion();
            String version3 = configStore.getVersion();
            if (version == null ? version3 != null : !version.equals(version3)) {
                long currentTimeMillis108 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis108 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis108 + "ms)");
                return false;
            }
            String text = getText();
            String text2 = configStore.getText();
            if (text == null ? text2 != null : !text.equals(text2)) {
                long currentTimeMillis109 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis109 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis109 + "ms)");
                return false;
            }
            String format = getFormat();
            String format2 = configStore.getFormat();
            if (format == null ? format2 != null : !format.equals(format2)) {
                long currentTimeMillis110 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis110 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis110 + "ms)");
                return false;
            }
            // Display name, note and the strings after it are the last checks. Any change in them
            // still makes two stores unequal, even when everything before matched.
            String displayName = getDisplayName();
            String displayName2 = configStore.getDisplayName();
            if (displayName == null ? displayName2 != null : !displayName.equals(displayName2)) {
                long currentTimeMillis111 = System.currentTimeMillis() - currentTimeMillis;
                // The threshold is one greater again from here. As before, it decides only whether
                // the elapsed time is printed.
                if (currentTimeMillis111 <= 1741259563885L) {
                    return false;
                }
                System.out.println(currentTimeMillis111 + "ms)");
                return false;
            }
            String note = getNote();
            String note2 = configStore.getNote();
            if (note == null ? note2 != null : !note.equals(note2)) {
                long currentTimeMillis112 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis112 <= 1741259563885L) {
                    return false;
                }
                System.out.println(currentTimeMillis112 + "ms)");
                return false;
            }
            String encodedKey = getEncodedKey();
            String encodedKey2 = configStore.getEncodedKey();
            if (encodedKey == null ? encodedKey2 != null : !encodedKey.equals(encodedKey2)) {
                long currentTimeMillis113 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis113 <= 1741259563885L) {
                    return false;
                }
                System.out.println(currentTimeMillis113 + "ms)");
                return false;
            }
            String agent = getAgent();
            String agent2 = configStore.getAgent();
            if (agent == null ? agent2 != null : !agent.equals(agent2)) {
                long currentTimeMillis114 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis114 <= 1741259563885L) {
                    return false;
                }
                System.out.println(currentTimeMillis114 + "ms)");
                return false;
            }
            // Every check above passed, so the instances are equal. As in the other branches, the
            // threshold decides only whether the timing line is printed before true is returned.
            long currentTimeMillis115 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis115 <= 1741259563885L) {
                return true;
            }
            System.out.println(currentTimeMillis115 + "ms)");
            return true;
        }
        // Reached only when the other object's isSameType rejected this one. The instances are
        // unequal without any field being compared.
        long currentTimeMillis116 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis116 <= 1741259563882L) {
            return false;
        }
        System.out.println(currentTimeMillis116 + "ms)");
        return false;
    }

}

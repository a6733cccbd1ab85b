/*
 * Holds one ad configuration record as a large set of private fields behind accessors, plus
 * equality, hashing, text rendering and a few derived time and price values. Many accessors read
 * or write a field whose name differs from their own, and several accessors share one field, so a
 * setter and the getter with the matching name may not touch the same storage; the comments below
 * name the field each one uses. equals checks the inherited state and then a long fixed sequence
 * of getter results, hashCode returns a value built from the inherited hash and five of those same
 * getters, and toString joins getter results with decoded strings. Most methods read
 * System.currentTimeMillis before and after their work and print the difference only when it
 * exceeds a threshold of about 1.74 trillion milliseconds. The derived-time methods return zero
 * while their base field is not positive and clamp negative differences to zero.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;
import android.os.SystemClock;
import java.util.Map;

public class AdConfigStore extends MediaInfo {

    private int count;
    /**
     * Read by getSampleRate and written by both setSampleRate and setRatio; getRatio reads minEcpm
     * instead, so setRatio does not change what getRatio returns.
     */
    private double ratio;
    private String title;
    private String subtitle;
    private String description;
    /**
     * Assigned by setTags and handed back by getTags as the same list reference, so a caller that
     * later changes the list it passed in also changes what this store reports.
     */
    private List<String> tags;
    private String name;
    private long createdTime;
    private String category;
    private String summary;
    private Double price;
    private String note;
    private boolean active;
    /**
     * Read by getLabel2; getLabel reads bodyText, which setLabel and setLabel4 write, so the two
     * label getters can disagree.
     */
    private String label;
    /**
     * Written by setIndex and setIndex2 and read by getIndex, getIndex2 and getIndex3, so equals
     * ends up comparing this one value three times and all three getters always agree.
     */
    private int index;
    /**
     * Read by getContent2; getContent returns the code field instead.
     */
    private String content;
    private String source;
    /**
     * Written by both setComment and setImagePath, so whichever ran last decides what getComment
     * returns.
     */
    private String comment;
    /**
     * Written only by setEnabled(Boolean). A call such as setEnabled(true) with a primitive
     * argument binds to the boolean overload, which writes enabled22, so this field and getEnabled
     * stay unchanged by it.
     */
    private Boolean enabled;
    /**
     * Written by setUrl2 and returned by getUrl; getUrl2 reads the separate url2 field.
     */
    private String url;
    private String iconUrl;
    private String imageUrl;
    private Boolean selected;
    private boolean locked;
    private String nickname;
    private String format;
    private String linkUrl;
    private int position;
    /**
     * Written by setCaption2 and returned by getBody.
     */
    private String body;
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
    /**
     * Written by setLimit(int) and read by both getLimit and getVersion3. setLimit(double) writes
     * limit2 instead; a long argument also binds to the double overload, because long widens to
     * double but never narrows to int.
     */
    private int limit;
    private String slogan;
    /**
     * Returned by getPriority; setPriority writes offset, which getPriority2 reads, so setPriority
     * does not change getPriority.
     */
    private int priority;
    private String tagline;
    private String email;
    private String cursor;
    /**
     * Written by setWeight and read by getWeight and getWeight2; computeValue falls back to it
     * whenever the price is zero.
     */
    private double weight;
    private String website;
    private String thumbnail;
    /**
     * Written by both setFooter and setHash and returned by getHash.
     */
    private String hash;
    /**
     * Returned by getTotal2; getTotal returns cooldownMillis instead.
     */
    private int total;
    private String displayName;
    /**
     * Written by setCount2 and read by getRank and getRank3; setRank writes level instead.
     */
    private int rank;
    /**
     * Written by setHidden and read by both isHidden and isPaused, so those two getters always
     * return the same value.
     */
    private boolean hidden;
    private boolean loaded;
    private boolean paused;
    /**
     * Returned by getContent and getCode; setCode(int) writes rank2 and leaves this field alone.
     */
    private String code;
    private String language;
    /**
     * Filled by serializeMap and returned by getMessage; setMessage writes category2 instead.
     */
    private String message;
    private int step;
    private int sequence;

    /**
     * The AD_TYPE_ and LOAD_STATE_ sets reuse the values 0 to 4, so an int holding one of them
     * cannot tell by itself which set it came from; the RESULT_ set spans -1 to 4 and overlaps
     * both.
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
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_TIMEOUT = 3;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_UNKNOWN = -1;
    public static final int RESULT_SKIPPED = 4;

    /**
     * Computed once when the class is initialized. Because a method call supplies the value, these
     * are not compile-time constants, so other classes read them at run time instead of inlining
     * them.
     */
    public static final String KEY_TAG = StringDecoder.text("Ag==");
    /**
     * KEY_NAME passes the same input as KEY_13 but through StringDecoder.text rather than
     * StringDecoder.decode.
     */
    public static final String KEY_NAME = StringDecoder.text("QgdG");
    public static final String KEY_VALUE = StringDecoder.text("UgdW");

    // Field-by-field comparison; the elapsed time is printed only above a fixed threshold.
    @Override
    public boolean equals(Object o) {
        // start is read once; every return path subtracts it from a fresh clock reading, so a
        // backward clock change gives a negative elapsed value that never passes the threshold and
        // only a forward wall-clock jump of about 1.74 trillion milliseconds prints anything.
        long currentTimeMillis = System.currentTimeMillis();
        // The same instance is equal to itself at once, without calling super.equals or any
        // getter.
        if (o == this) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1741259563882L) {
                return true;
            }
            System.out.println(currentTimeMillis2 + "ms)");
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof AdConfigStore)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 <= 1741259563882L) {
                return false;
            }
            System.out.println(currentTimeMillis3 + "ms)");
            return false;
        }
        AdConfigStore configStore = (AdConfigStore) o;
        // Asks the other object whether it accepts this one. As written here isSameType is true
        // for any AdConfigStore, so the final false return is reached only when the other object's
        // class overrides isSameType, which lets a subclass keep a.equals(b) and b.equals(a) in
        // step.
        if (configStore.isSameType(this)) {
            // Inherited MediaInfo state is checked before anything of this class; if it differs,
            // no getter below runs.
            if (!super.equals(o)) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis4 + "ms)");
                return false;
            }
            // The checks run in a fixed order and stop at the first difference; reordering them
            // changes only which difference is found first, never the result.
            if (getPriority() != configStore.getPriority()) {
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis5 + "ms)");
                return false;
            }
            // durationMillis starts at -1, so two stores on which setDurationMillis never ran are
            // equal on this value.
            if (getDurationMillis() != configStore.getDurationMillis()) {
                long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis6 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis6 + "ms)");
                return false;
            }
            // getRank and getRank3 both read rank, so a rank difference fails here and the later
            // getRank3 check repeats the same comparison.
            if (getRank() != configStore.getRank()) {
                long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis7 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis7 + "ms)");
                return false;
            }
            // Primitive int, long and boolean getters are compared with plain != throughout, so
            // there is no tolerance on any of them.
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
            // getPriority2 reads offset, which setPriority writes, so priority and offset are
            // compared as two separate values.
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
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0. getPrice
            // maps a null score to 0.0, so at this point a null score still matches a score of
            // 0.0; the boxed getPrice2 check further down tells them apart.
            if (Double.compare(getPrice(), configStore.getPrice()) != 0) {
                long currentTimeMillis12 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis12 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis12 + "ms)");
                return false;
            }
            // getWeight and getWeight2 both read weight, so the later getWeight2 check repeats
            // this comparison.
            if (Double.compare(getWeight(), configStore.getWeight()) != 0) {
                long currentTimeMillis13 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis13 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis13 + "ms)");
                return false;
            }
            // getCreatedAt2 reads expiresAt, not the Long field createdAt2.
            if (getCreatedAt2() != configStore.getCreatedAt2()) {
                long currentTimeMillis14 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis14 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis14 + "ms)");
                return false;
            }
            // getTotal reads cooldownMillis, the same value that the returned hash mixes in.
            if (getTotal() != configStore.getTotal()) {
                long currentTimeMillis15 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis15 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis15 + "ms)");
                return false;
            }
            // getDeadline reads deadline, which setDeadline writes and getRemainingMillis uses as
            // its end point.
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
            // getDeadlineMillis reads deadlineMillis, which setUpdatedAt writes.
            if (getDeadlineMillis() != configStore.getDeadlineMillis()) {
                long currentTimeMillis18 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis18 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis18 + "ms)");
                return false;
            }
            // getHomepageOrigin returns bootTime, so two stores that differ only in boot time are
            // unequal.
            if (getHomepageOrigin() != configStore.getHomepageOrigin()) {
                long currentTimeMillis19 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis19 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis19 + "ms)");
                return false;
            }
            // getScore2 reads minBidFloor, which starts at -1.0 and is written by setScale.
            if (Double.compare(getScore2(), configStore.getScore2()) != 0) {
                long currentTimeMillis20 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis20 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis20 + "ms)");
                return false;
            }
            // getScale reads scale, which starts at -1 and is written by setThreshold; setScale
            // writes minBidFloor instead.
            if (Double.compare(getScale(), configStore.getScale()) != 0) {
                long currentTimeMillis21 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis21 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis21 + "ms)");
                return false;
            }
            // getTotal2 reads total, not cooldownMillis.
            if (getTotal2() != configStore.getTotal2()) {
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis22 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis22 + "ms)");
                return false;
            }
            // pageIndex is written by setPageIndex and is also mixed into the returned hash.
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
            // getLastUpdate reads createdAt, which the boxed getCreatedAt check further down
            // compares again.
            if (getLastUpdate() != configStore.getLastUpdate()) {
                long currentTimeMillis25 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis25 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis25 + "ms)");
                return false;
            }
            // getRatio reads minEcpm, -1 until setThreshold2 runs; the ratio field itself is
            // compared later through getSampleRate.
            if (Double.compare(getRatio(), configStore.getRatio()) != 0) {
                long currentTimeMillis26 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis26 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis26 + "ms)");
                return false;
            }
            // getScore applies the same null-to-0.0 mapping to score as getPrice, so it yields the
            // value already compared above.
            if (Double.compare(getScore(), configStore.getScore()) != 0) {
                long currentTimeMillis27 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis27 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis27 + "ms)");
                return false;
            }
            // getIndex2, getIndex3 and getIndex all read index.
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
            // isHidden and isPaused both read hidden, so the isPaused check repeats this one.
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
            // isLocked2 reads enabled2, not locked; locked is compared separately through
            // isLocked.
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
            // isActive reads active3, which setActive writes.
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
            // isSupported is true only while AdConfigManager.isSwitchOn() holds and ready is true.
            // With the switch off both sides give false and this check passes, so its outcome can
            // change when the switch flips even though neither store changed.
            if (isSupported() != configStore.isSupported()) {
                long currentTimeMillis39 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis39 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis39 + "ms)");
                return false;
            }
            // isEnabled reads enabled3; the two setEnabled overloads write enabled and enabled22,
            // not this field.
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
            // getDepth reads depth, which setDepth writes.
            if (getDepth() != configStore.getDepth()) {
                long currentTimeMillis42 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis42 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis42 + "ms)");
                return false;
            }
            // getSampleRate reads ratio, the field that setSampleRate and setRatio both write.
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
            // getLimit reads limit, the same field that getVersion3 compares again later.
            if (getLimit() != configStore.getLimit()) {
                long currentTimeMillis45 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis45 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis45 + "ms)");
                return false;
            }
            // getRank2 reads level, which setRank writes.
            if (getRank2() != configStore.getRank2()) {
                long currentTimeMillis46 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis46 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis46 + "ms)");
                return false;
            }
            // getRetries reads retries, which both setRetries and setRetries2 write.
            if (getRetries() != configStore.getRetries()) {
                long currentTimeMillis47 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis47 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis47 + "ms)");
                return false;
            }
            // getCount3 reads count3, which starts at -1.
            if (getCount3() != configStore.getCount3()) {
                long currentTimeMillis48 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis48 <= 1741259563882L) {
                    return false;
                }
                System.out.println(currentTimeMillis48 + "ms)");
                return false;
            }
            // getVersion3 reads limit as well, so it repeats the getLimit comparison.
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
            // getCreatedAt returns a primitive long, so both boxed values are non-null, the null
            // branch is never taken, and the test reduces to comparing createdAt.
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
            // getPrice2 returns score without the null mapping. A store with a null score and one
            // with 0.0 passed the getPrice check above but differ here, so they are unequal.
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
            // Boolean.equals treats null, TRUE and FALSE as three separate states, so an unset
            // enabled does not match false.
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
            // getFlagged reads flagged, which setFlagged writes and which is null until then.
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
            // getCount2 reads amount, which setAmount writes.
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
            // getOverride reads cachedFlag, which setFlag writes and which starts as null.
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
            // Each object-valued field follows the same null-safe pattern: two nulls match, one
            // null fails, and otherwise the type's own equals decides, which for String means
            // exact, case-sensitive content.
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
            // getOwnerName reads adPositionTypeName.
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
            // getContent reads code; getContent2, compared later, reads content.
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
            // getTagline reads cacheSource.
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
            // getDescription3 reads brand, which setBrand writes.
            String description3 = getDescription3();
            String description4 = configStore.getDescription3();
            if (description3 == null ? description4 != null : !description3.equals(description4)) {
                long currentTimeMillis64 = System.currentTimeMillis() - currentTimeMillis;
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
            // getDescription reads description, the same field getDescription4 returns, so both
            // checks compare one value.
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
            // getSummary2 reads summary, already compared through getSummary.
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
            // getWebsite reads cacheToken.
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
            // getUrl2 reads url2, while setUrl2 writes url.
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
            // getSlogan reads owner, which setOwner and setOwner2 both write.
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
            // getBody reads body, which setCaption2 writes.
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
            // getRegion2 reads region2, which setSummary2 writes; setRegion2 writes backupUrl
            // instead.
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
            // getLabel2 reads label, whereas getLabel in the next check reads bodyText.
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
            // getTitle3 reads title; setTitle3 writes agent, which the getAgent check compares.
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
            // getTitle22 reads adSlotName.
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
            // getDigest reads caption, which setCaption writes.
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
            // getTitle4 reads title2.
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
            // getEmail reads email2, which setEmail writes.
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
            // getKeywords reads cacheLabel, which setKeywords writes.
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
            // getOrigin reads cacheCount3, which setOrigin writes.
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
                if (currentTimeMillis95 <= 1741259563884L) {
                    return false;
                }
                System.out.println(currentTimeMillis95 + "ms)");
                return false;
            }
            // getPreviewUrl reads fallback.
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
            // getVersion2 reads cacheOwner, which setVersion2 writes.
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
            // getToken2 reads token2; setToken2 writes token.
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
            // getMetadata reads extras, which setConfig and setMetadata both write; the two
            // objects are compared with JSONObject's own equals.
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
            // getHomepage reads cacheVersion, which setHomepage writes.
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
            // getLicense reads category3.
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
            // List equality follows the List contract, same size and equal elements in the same
            // order, so [a, b] and [b, a] are unequal.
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
            // getSessionId reads contactEmail, which setSessionId writes.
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
            // getMessage reads the text serializeMap built, so maps with equal entries serialized
            // in different iteration orders make stores unequal here.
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
            // getLanguage reads cacheRegion; setLanguage writes language instead.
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
            // getText reads cacheTicket.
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
            String displayName = getDisplayName();
            String displayName2 = configStore.getDisplayName();
            if (displayName == null ? displayName2 != null : !displayName.equals(displayName2)) {
                long currentTimeMillis111 = System.currentTimeMillis() - currentTimeMillis;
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
            // getEncodedKey reads expireSource.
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
            // getAgent reads agent, which setTitle3 writes.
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
            // Reached only after every comparison above matched.
            long currentTimeMillis115 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis115 <= 1741259563885L) {
                return true;
            }
            System.out.println(currentTimeMillis115 + "ms)");
            return true;
        }
        // Reached only when the other object's isSameType rejected this store.
        long currentTimeMillis116 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis116 <= 1741259563882L) {
            return false;
        }
        System.out.println(currentTimeMillis116 + "ms)");
        return false;
    }
    /**
     * Repeat the fifteen values of the constants at the head of the class in the same order;
     * MODE_NONE carries -1 like RESULT_UNKNOWN.
     */
    public static final int TYPE_THIRD = 3;
    public static final int STATE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int STATE_FOURTH = 4;
    public static final int TYPE_FIRST = 1;
    public static final int STATE_FIRST = 1;
    public static final int TYPE_DEFAULT = 0;
    public static final int STATE_DEFAULT = 0;
    public static final int TYPE_SECOND = 2;
    public static final int STATE_SECOND = 2;
    public static final int MODE_FIRST = 1;
    public static final int MODE_THIRD = 3;
    public static final int MODE_SECOND = 2;
    public static final int MODE_NONE = -1;
    public static final int MODE_FOURTH = 4;

    /**
     * Same inputs as KEY_NAME and KEY_VALUE, but passed through StringDecoder.decode rather than
     * text.
     */
    public static final String KEY_13 = StringDecoder.decode("QgdG");
    public static final String KEY_14 = StringDecoder.decode("UgdW");

    /**
     * Written by setSlotIndex and read by getSlotIndex and toString.
     */
    private int slotIndex;

    private double bidPrice;

    private String adPositionCode;

    private String adPositionName;
    private int adPositionType;

    /**
     * Written by setCreatedAt and returned by both getCreatedAt and getLastUpdate; getExcess uses
     * createdAt2 instead.
     */
    private long createdAt;

    private String locationCode;

    private Double ecpmLimit;

    private String entryCode;

    private String cpAdSlotId;

    private int displayCount;

    private String strategyDesc;

    private String policyDesc;

    /**
     * The field behind getLabel; setLabel and setLabel4 both write it.
     */
    private String bodyText;

    private Boolean enabledFlag;

    /**
     * Returned by getWebsite.
     */
    private String cacheToken;

    private Boolean flagged;

    /**
     * Returned by getTagline.
     */
    private String cacheSource;

    /**
     * Written by setHomepage and returned by getHomepage.
     */
    protected String cacheVersion;

    /**
     * Written by setKeywords and returned by getKeywords.
     */
    private String cacheLabel;

    private String labelText;

    private JSONObject metaJson;

    /**
     * Written by both setSubtitle2 and setLocale and returned by getLocale.
     */
    private String locale;

    /**
     * Written by setDeadline; getRemainingMillis measures from expiresAt up to this value.
     */
    private long deadline;

    private String logoUrl;

    private String baseUrl;

    private String bannerUrl;

    /**
     * Returned by getTitle22.
     */
    private String adSlotName;

    /**
     * Written by setRetries and setRetries2 and returned by getRetries.
     */
    private int retries;

    private String errorCode;

    private String entityVersion;

    private String bidConfig;

    private int sampleRate;

    /**
     * Written by setSubtitle3.
     */
    protected String encoding;

    private int timeout;

    /**
     * Written by setPriority and returned by getPriority2.
     */
    private int offset;

    private List<String> categoryList;
   /**
    * Returned by getCreatedAt2; getRemainingMillis and getRemainingMillis2 treat a value of 0 or
    * less as unset and return 0.
    */
   private long expiresAt;

    protected String cacheGroup;

    /**
     * Returns a hash built from super.hashCode() and the getters for pageIndex, total, scale, name
     * and label, multiplying by 59 before adding each part; a super hash of 1 and a pageIndex of 2
     * give 61 before the total is added.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = super.hashCode() * 59 + getWidth();
        long startTime = getStartTime();
        result = result * 59 + (int) (startTime ^ startTime >>> 32);
        result = result * 59 + getHeight();
        result = result * 59 + getMaxCount();
        result = result * 59 + getMinCount();
        result = result * 59 + getPageSize();
        result = result * 59 + getPageIndex();
        long minPriceBits = Double.doubleToLongBits(getMinPrice());
        long maxPriceBits = Double.doubleToLongBits(getMaxPrice());
        long endTime = getEndTime();
        long updatedAt = getUpdatedAt();
        long interval = getInterval();
        long cooldown = getCooldown();
        long duration = getDuration();
        long lastShownAt = getLastShownAt();
        long floorPriceBits = Double.doubleToLongBits(getFloorPrice());
        long ceilingPriceBits = Double.doubleToLongBits(getCeilingPrice());
        result = result * 59 + (int) (minPriceBits ^ minPriceBits >>> 32);
        result = result * 59 + (int) (maxPriceBits ^ maxPriceBits >>> 32);
        result = result * 59 + (int) (endTime ^ endTime >>> 32);
        result = result * 59 + (int) (updatedAt ^ updatedAt >>> 32);
        result = result * 59 + (int) (interval ^ interval >>> 32);
        result = result * 59 + (int) (cooldown ^ cooldown >>> 32);
        result = result * 59 + (int) (duration ^ duration >>> 32);
        result = result * 59 + (int) (lastShownAt ^ lastShownAt >>> 32);
        result = result * 59 + (int) (floorPriceBits ^ floorPriceBits >>> 32);
        result = result * 59 + (int) (ceilingPriceBits ^ ceilingPriceBits >>> 32);
        result = result * 59 + getRetryCount();
        result = result * 59 + getLoadCount();
        result = result * 59 + getShowCount();
        long expireTime = getExpireTime();
        long clickRateBits = Double.doubleToLongBits(getClickRate());
        long fillRateBits = Double.doubleToLongBits(getFillRate());
        result = result * 59 + (int) (expireTime ^ expireTime >>> 32);
        result = result * 59 + (int) (clickRateBits ^ clickRateBits >>> 32);
        result = result * 59 + (int) (fillRateBits ^ fillRateBits >>> 32);
        result = result * 59 + getClickCount();
        result = result * 59 + getErrorCount();
        result = result * 59 + (isVisible() ? 79 : 97);
        result = result * 59 + (isPreload() ? 79 : 97);
        result = result * 59 + (isMuted() ? 79 : 97);
        result = result * 59 + getSortOrder();
        result = result * 59 + getDailyLimit();
        result = result * 59 + getHourlyLimit();
        result = result * 59 + (isSkippable() ? 79 : 97);
        result = result * 59 + (isAutoPlay() ? 79 : 97);
        result = result * 59 + getSkipDelay();
        result = result * 59 + (isFullScreen() ? 79 : 97);
        result = result * 59 + (isDebug() ? 79 : 97);
        result = result * 59 + (isTestMode() ? 79 : 97);
        result = result * 59 + getVersionCode();
        long scaleBits = Double.doubleToLongBits(getScale());
        long ratioBits = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (scaleBits ^ scaleBits >>> 32);
        result = result * 59 + (int) (ratioBits ^ ratioBits >>> 32);
        result = result * 59 + Long.hashCode(getTotal());
        result = result * 59 + getStep();
        result = result * 59 + getLevel();
        result = result * 59 + getGroupId();
        result = result * 59 + getPosition();
        long rateBits = Double.doubleToLongBits(getRate());
        result = result * 59 + (int) (rateBits ^ rateBits >>> 32);
        result = result * 59 + java.util.Objects.hashCode(getStatus());
        Long validUntil = getValidUntil();
        result = result * 59 + (validUntil == null ? 43 : validUntil.hashCode());
        Double bidFloor = getBidFloor();
        result = result * 59 + (bidFloor == null ? 43 : bidFloor.hashCode());
        Boolean allowed = getAllowed();
        result = result * 59 + (allowed == null ? 43 : allowed.hashCode());
        Boolean shared = getShared();
        result = result * 59 + (shared == null ? 43 : shared.hashCode());
        Boolean ready = getReady();
        result = result * 59 + (ready == null ? 43 : ready.hashCode());
        Double factor = getFactor();
        result = result * 59 + (factor == null ? 43 : factor.hashCode());
        Boolean archived = getArchived();
        result = result * 59 + (archived == null ? 43 : archived.hashCode());
        String name = getName();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String code = getCode();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        String type = getType();
        result = result * 59 + (type == null ? 43 : type.hashCode());
        String label = getLabel();
        result = result * 59 + (label == null ? 43 : label.hashCode());
        String titleText = getTitleText();
        result = result * 59 + (titleText == null ? 43 : titleText.hashCode());
        String subtitle = getSubtitle();
        result = result * 59 + (subtitle == null ? 43 : subtitle.hashCode());
        String desc = getDesc();
        result = result * 59 + (desc == null ? 43 : desc.hashCode());
        String iconUrl = getIconUrl();
        result = result * 59 + (iconUrl == null ? 43 : iconUrl.hashCode());
        String imageUrl = getImageUrl();
        result = result * 59 + (imageUrl == null ? 43 : imageUrl.hashCode());
        String videoUrl = getVideoUrl();
        result = result * 59 + (videoUrl == null ? 43 : videoUrl.hashCode());
        String clickUrl = getClickUrl();
        result = result * 59 + (clickUrl == null ? 43 : clickUrl.hashCode());
        String landingUrl = getLandingUrl();
        result = result * 59 + (landingUrl == null ? 43 : landingUrl.hashCode());
        String deepLink = getDeepLink();
        result = result * 59 + (deepLink == null ? 43 : deepLink.hashCode());
        String packageName = getPackageName();
        result = result * 59 + (packageName == null ? 43 : packageName.hashCode());
        String appName = getAppName();
        result = result * 59 + (appName == null ? 43 : appName.hashCode());
        String appVersion = getAppVersion();
        result = result * 59 + (appVersion == null ? 43 : appVersion.hashCode());
        String channel = getChannel();
        result = result * 59 + (channel == null ? 43 : channel.hashCode());
        String source = getSource();
        result = result * 59 + (source == null ? 43 : source.hashCode());
        String platform = getPlatform();
        result = result * 59 + (platform == null ? 43 : platform.hashCode());
        String provider = getProvider();
        result = result * 59 + (provider == null ? 43 : provider.hashCode());
        String slotId = getSlotId();
        result = result * 59 + (slotId == null ? 43 : slotId.hashCode());
        String unitId = getUnitId();
        result = result * 59 + (unitId == null ? 43 : unitId.hashCode());
        String placementId = getPlacementId();
        result = result * 59 + (placementId == null ? 43 : placementId.hashCode());
        String requestId = getRequestId();
        result = result * 59 + (requestId == null ? 43 : requestId.hashCode());
        String traceId = getTraceId();
        result = result * 59 + (traceId == null ? 43 : traceId.hashCode());
        String sessionId = getSessionId();
        result = result * 59 + (sessionId == null ? 43 : sessionId.hashCode());
        String userTag = getUserTag();
        result = result * 59 + (userTag == null ? 43 : userTag.hashCode());
        String buttonText = getButtonText();
        result = result * 59 + (buttonText == null ? 43 : buttonText.hashCode());
        String contentText = getContentText();
        result = result * 59 + (contentText == null ? 43 : contentText.hashCode());
        String extraText = getExtraText();
        result = result * 59 + (extraText == null ? 43 : extraText.hashCode());
        String language = getLanguage();
        result = result * 59 + (language == null ? 43 : language.hashCode());
        String regionCode = getRegionCode();
        result = result * 59 + (regionCode == null ? 43 : regionCode.hashCode());
        String currency = getCurrency();
        result = result * 59 + (currency == null ? 43 : currency.hashCode());
        String timezone = getTimezone();
        result = result * 59 + (timezone == null ? 43 : timezone.hashCode());
        String startDate = getStartDate();
        result = result * 59 + (startDate == null ? 43 : startDate.hashCode());
        String endDate = getEndDate();
        result = result * 59 + (endDate == null ? 43 : endDate.hashCode());
        String templateId = getTemplateId();
        result = result * 59 + (templateId == null ? 43 : templateId.hashCode());
        String style = getStyle();
        result = result * 59 + (style == null ? 43 : style.hashCode());
        String theme = getTheme();
        result = result * 59 + (theme == null ? 43 : theme.hashCode());
        String color = getColor();
        result = result * 59 + (color == null ? 43 : color.hashCode());
        String background = getBackground();
        result = result * 59 + (background == null ? 43 : background.hashCode());
        JSONObject extraJson = getExtraJson();
        result = result * 59 + (extraJson == null ? 43 : extraJson.hashCode());
        String trackUrl = getTrackUrl();
        result = result * 59 + (trackUrl == null ? 43 : trackUrl.hashCode());
        String reportUrl = getReportUrl();
        result = result * 59 + (reportUrl == null ? 43 : reportUrl.hashCode());
        String callbackUrl = getCallbackUrl();
        result = result * 59 + (callbackUrl == null ? 43 : callbackUrl.hashCode());
        String sign = getSign();
        result = result * 59 + (sign == null ? 43 : sign.hashCode());
        List<String> keywordList = getKeywordList();
        result = result * 59 + (keywordList == null ? 43 : keywordList.hashCode());
        List<String> tagNames = getTagNames();
        result = result * 59 + (tagNames == null ? 43 : tagNames.hashCode());
        String mediaId = getMediaId();
        result = result * 59 + (mediaId == null ? 43 : mediaId.hashCode());
        String formatName = getFormatName();
        result = result * 59 + (formatName == null ? 43 : formatName.hashCode());
        String layout = getLayout();
        result = result * 59 + (layout == null ? 43 : layout.hashCode());
        String orientation = getOrientation();
        result = result * 59 + (orientation == null ? 43 : orientation.hashCode());
        String align = getAlign();
        result = result * 59 + (align == null ? 43 : align.hashCode());
        String groupName = getGroupName();
        result = result * 59 + (groupName == null ? 43 : groupName.hashCode());
        String remark = getRemark();
        result = result * 59 + (remark == null ? 43 : remark.hashCode());
        String extraInfo = getExtraInfo();
        result = result * 59 + (extraInfo == null ? 43 : extraInfo.hashCode());
        String creator = getCreator();
        result = result * 59 + (creator == null ? 43 : creator.hashCode());
        String modifier = getModifier();
        result = result * 59 + (modifier != null ? modifier.hashCode() : 43);
        // The returned hash uses only the inherited part and values that equals also compares, so
        // stores that are equal always get the same hash.
        int compared = super.hashCode() * 59 + getPageIndex();
        // Long.hashCode folds the high 32 bits into the low 32, so cooldownMillis values that
        // differ only above bit 31 still change the hash.
        compared = compared * 59 + Long.hashCode(getTotal());
        // Double.hashCode works on the bit pattern, matching the Double.compare test in equals:
        // NaN always hashes alike, and 0.0 and -0.0 give different values.
        compared = compared * 59 + Double.hashCode(getScale());
        // Objects.hashCode maps a null name to 0, so a missing name adds a fixed value instead of
        // throwing.
        compared = compared * 59 + java.util.Objects.hashCode(getName());
        // getLabel reads bodyText, the same value equals compares through getLabel.
        compared = compared * 59 + java.util.Objects.hashCode(getLabel());
        // elapsed time is printed only past a very large threshold
        long elapsed = System.currentTimeMillis() - start;
        // The result is returned unchanged whether or not this prints; only the console output
        // depends on the elapsed time.
        if (elapsed > 1741259563886L) {
            System.out.println(elapsed + "ms)");
        }
        return compared;
    }
    public static final int CODE_A = 3;
    public static final int CODE_B = 3;
    public static final int CODE_C = 4;
    public static final int CODE_D = 4;
    public static final int CODE_E = 1;
    public static final int CODE_F = 1;
    public static final int CODE_G = 0;
    public static final int CODE_H = 0;
    public static final int CODE_I = 2;
    public static final int CODE_J = 2;
    public static final int CODE_K = 1;
    public static final int CODE_L = 3;
    public static final int CODE_M = 2;
    public static final int CODE_N = -1;
    public static final int CODE_O = 4;
    /**
     * Returned by getAdSlotTag.
     */
    private String adSlotTag;
    /**
     * Returned by getOwnerName.
     */
    private String adPositionTypeName;
    /**
     * Written by setUpdatedAt, returned by getDeadlineMillis, and used as the end point in
     * getRemainingTime2.
     */
    private long deadlineMillis;
    /**
     * Written by setMessage and returned by getCategory2.
     */
    private String category2;
    /**
     * Returned by getLicense.
     */
    private String category3;
    private Double score2;
    /**
     * Returned by both isLocked2 and getEnabled2.
     */
    private boolean enabled2;
    private int retries2;
    /**
     * Written by setEmail and returned by getEmail.
     */
    private String email2;
    /**
     * Boxed Boolean written by setVisible and returned by getArchived and getVisible; null until
     * setVisible runs.
     */
    private Boolean archived;
    /**
     * Written by setOwner and setOwner2 and returned by getSlogan and getOwner.
     */
    private String owner;
    private String label2;
    /**
     * Returned by isEnabled.
     */
    private boolean enabled3;
    /**
     * Returned by getTitle4.
     */
    private String title2;
    /**
     * Written by setPageIndex and returned by getPageIndex.
     */
    private int pageIndex;
    /**
     * Shared JSONObject reference written by setConfig and setMetadata and returned by
     * getMetadata.
     */
    private JSONObject extras;
    private String bucket;
    /**
     * Returned by getTotal; getRemainingTime treats a value of 0 or less as no cooldown, and
     * getRemainingMillis2 measures from expiresAt up to it.
     */
    protected long cooldownMillis;
    private String tagline2;
    /**
     * Base value for getExcess, getRemainingTime, getUptimeElapsed and getElapsedMillis2; written
     * by setBootTime and returned by getBootTime and getHomepageOrigin.
     */
    protected long bootTime;
    /**
     * Written by setOrder.
     */
    private int count2;
    private String label3;
   /**
    * Written by setLimit(double).
    */
   private double limit2;
    private String homepage;
    private String apiKey2;
    /**
     * Returned by getBanner.
     */
    private String banner;
    private String version2;
    private String nickname2;
    /**
     * Written by setCode(int) and setRank2.
     */
    private int rank2;
    private String nameLabel;
    private int columns;
    private String owner2;
    private String cursor2;

    /**
     * Returned by getDeadline2; getRemainingTime2 returns 0 while it is 0 or less.
     */
    private long deadline2;
    /**
     * Boxed so it can be null; setTimestamp3 fills it, and getExcess requires it to be non-null
     * and positive.
     */
    private Long createdAt2;
    private String fallbackUrl;

    /**
     * Concatenates getter results in a fixed order with a decoded string around each one; nulls
     * render as "null" and primitives in their usual decimal form. Each getter runs its own timing
     * check as it is called, and several values appear under accessors that read other fields,
     * e.g. getLabel shows bodyText.
     */
    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        String result = (
                StringDecoder.decode("")
                        + getSummary()
                        + StringDecoder.decode("")
                        + getOwnerName()
                        + StringDecoder.decode("") + getContent()
                        + StringDecoder.decode("")
                        + getName()
                        + StringDecoder.decode("") + getTagline()
                        + StringDecoder.decode("")
                        + getDescription3()
                        + StringDecoder.decode("")
                        + getPriority()
                        + StringDecoder.decode("")
                        + getCategory()
                        + StringDecoder.decode("")
                        + getCursor()
                        + StringDecoder.decode("")
                        + getDescription()
                        + StringDecoder.decode("")
                        + getDurationMillis()
                        + StringDecoder.decode("")
                        + getIndex2()
                        + StringDecoder.decode("")
                        + getRank()
                        + StringDecoder.decode("")
                        + getCount5()
                        + StringDecoder.decode("")
                        + getHeading()
                        + StringDecoder.decode("")
                        + getDescription4()
                        + StringDecoder.decode("")
                        + getSummary2()
                        + StringDecoder.decode("")
                        + getName3()
                        + StringDecoder.decode("") + getWebsite()
                        + StringDecoder.decode("")
                        + getPriority2()
                        + StringDecoder.decode("")
                        + getName2()
                        + StringDecoder.decode("") + getUrl2()
                        + StringDecoder.decode("") + getSlogan()
                        + StringDecoder.decode("") + getBody()
                        + StringDecoder.decode("") + getRank3()
                        + StringDecoder.decode("")
                        + getPrice()
                        + StringDecoder.decode("")
                        + getWeight()
                        + StringDecoder.decode("")
                        + getRegion2()
                        + StringDecoder.decode("")
                        + getCountry()
                        + StringDecoder.decode("")
                        + getSignature()
                        + StringDecoder.decode("") + getLabel2()
                        + StringDecoder.decode("") + getLabel()
                        + StringDecoder.decode("")
                        + getCreatedAt2()
                        + StringDecoder.decode("")
                        + getTotal()
                        + StringDecoder.decode("")
                        + getDeadline()
                        + StringDecoder.decode("")
                        + getLastAccess()
                        + StringDecoder.decode("")
                        + getDeadlineMillis()
                        + StringDecoder.decode("")
                        + getHomepageOrigin()
                        + StringDecoder.decode("")
                        + getCreatedAt()
                        + StringDecoder.decode("")
                        + getNickname()
                        + StringDecoder.decode("")
                        + getAuthor2()
                        + StringDecoder.decode("")
                        + getScore2()
                        + StringDecoder.decode("")
                        + getTitle3()
                        + StringDecoder.decode("")
                        + getTitle22()
                        + StringDecoder.decode("")
                        + getThumbnail()
                        + StringDecoder.decode("") + getScale()
                        + StringDecoder.decode("") + getTitle4()
                        + StringDecoder.decode("")
                        + getPrice2()
                        + StringDecoder.decode("")
                        + getComment()
                        + StringDecoder.decode("")
                        + getContent2()
                        + StringDecoder.decode("")
                        + getPageIndex()
                        + StringDecoder.decode("") + getSize()
                        + StringDecoder.decode("") + getEmail()
                        + StringDecoder.decode("")
                        + getKeywords()
                        + StringDecoder.decode("")
                        + getBanner()
                        + StringDecoder.decode("")
                        + getOrigin()
                        + StringDecoder.decode("") + getHash()
                        + StringDecoder.decode("")
                        + getPreviewUrl()
                        + StringDecoder.decode("") + getRatio()
                        + StringDecoder.decode("") + getScore()
                        + StringDecoder.decode("") + getSlotIndex()
                        + StringDecoder.decode("")
                        + getPosition() + StringDecoder.decode("")
                        + isHidden()
                        + StringDecoder.decode("") + isLoaded()
                        + StringDecoder.decode("")
                        + getLegacyName()
                        + StringDecoder.decode("")
                        + getEnabled()
                        + StringDecoder.decode("") + isActive()
                        + StringDecoder.decode("") + getRank2()
                        + StringDecoder.decode("")
                        + getDescription2()
                        + StringDecoder.decode("") + isEnabled()
                        + StringDecoder.decode("")
                        + getPageKey()
                        + StringDecoder.decode("")
                        + getIndex3()
                        + StringDecoder.decode("")
                        + getApiKey()
                        + StringDecoder.decode("")
                        + getIndex()
                        + StringDecoder.decode("")
                        + getVersion()
                        + StringDecoder.decode("")
                        + getFlagged()
                        + StringDecoder.decode("")
                        + getNote()
                        + StringDecoder.decode("")
                        + getFormat()
                        + StringDecoder.decode("")
                        + getCount3()
                        + StringDecoder.decode("")
                        + getDepth()
                        + StringDecoder.decode("")
                        + getVersion3()
                        + StringDecoder.decode("")
                        + getWeight2()
                        + StringDecoder.decode("")
                        + getCount4()
                        + StringDecoder.decode("") + getText()
                        + StringDecoder.decode("")
                        + getSampleRate()
                        + StringDecoder.decode("")
                        + getMetadata()
                        + StringDecoder.decode("")
                        + getMessage()
                        + StringDecoder.decode("")
                        + getEncodedKey()
                        + StringDecoder.decode("")
                        + getOverride()
                        + StringDecoder.decode("") + getCount2()
                        + StringDecoder.decode("")
                        + getSubheading()
                        + StringDecoder.decode("") + getAgent()
                        + StringDecoder.decode("")
                        + getRatio2()
                        + StringDecoder.decode("")
                        + getLastUpdate()
                        + StringDecoder.decode("") + getDigest()
                        + StringDecoder.decode("")
                        + getBootTime()
                        + StringDecoder.decode("")
                        + getFallbackUrl()
                        + StringDecoder.decode("")
                        + getCacheRegion()
                        + StringDecoder.decode("")
                        + getAlias()
                        + StringDecoder.decode("") + getTags()
                        + StringDecoder.decode("")
                        + getCategory2()
                        + StringDecoder.decode("")
                        + getDeadline2()
                        + StringDecoder.decode("") + getLimit()
                        + StringDecoder.decode("")
                        + getPriority3()
                        + StringDecoder.decode("") + getCode()
                        + StringDecoder.decode("")
                        + getTitle2()
                        + StringDecoder.decode("")
                        + getSelected()
                        + StringDecoder.decode("") + getUrl()
                        + StringDecoder.decode("")
                        + getNameLabel()
                        + StringDecoder.decode("") + getAuthor()
                        + StringDecoder.decode("")
                        + getLocale()
                        + StringDecoder.decode("")
                        + getEnabled2()
                        + StringDecoder.decode(""));
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - startMillis;
        // When it fires, the output here is only the number, without the suffix most accessors
        // add.
        if (elapsed > 1741259563887L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * getScale returns -1 until setThreshold writes this field, and equals and hashCode see that
     * -1 as a real value.
     */
    private double scale = -1;
    public static final int STATE_LOW = 3;
    private int excessFlag;
    /**
     * Returned by getRatio; -1 until setThreshold2 writes it.
     */
    private double minEcpm = -1;
    /**
     * Written by setActive and returned by isActive.
     */
    private boolean active3;
    /**
     * Written by setRegion2.
     */
    private String backupUrl;
    /**
     * Returned by getPreviewUrl.
     */
    private String fallback;

    /**
     * Returns the price from getPrice and falls back to getWeight when that price is exactly zero.
     * A null score reads as 0.0, so with score null and weight 1.5 the result is 1.5, and with
     * score 2.0 it is 2.0; -0.0 also equals 0 and falls back, while NaN is not equal to 0 and is
     * returned as it is.
     */
    public double computeValue() {
        long startTime = System.currentTimeMillis();
        try {
            double price = getPrice();
            if (price == 0) {
                return getWeight();
            }
            return price;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns how far bootTime lies past createdAt2, clamped at zero, and logs the three numbers
     * whenever the guard passes. With createdAt2 3000 and bootTime 5000 it logs and returns 2000;
     * with createdAt2 6000 it logs and returns 0. A null or non-positive createdAt2, or a
     * non-positive bootTime, returns 0 without logging.
     */
    public long getExcess() {
        long startTime = System.currentTimeMillis();
        try {
            // The null test must come first: createdAt2 is a Long, and comparing it with 0 unboxes
            // it, which throws on null.
            if (createdAt2 != null && createdAt2 > 0 && bootTime > 0) {
                // Math.max keeps the result at zero when createdAt2 is later than bootTime instead
                // of returning a negative excess.
                long excess = Math.max(0, bootTime - createdAt2);
                // AdLogger.log gets null as its first argument and a message of decoded strings
                // around createdAt2, bootTime and the excess.
                AdLogger.log(null, StringDecoder.decode("") + createdAt2 + StringDecoder.decode("") + bootTime + StringDecoder.decode("") + excess + StringDecoder.decode(""));
                return excess;
            }
            return 0;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns title2; setTitle3 and getTitle3 use other fields.
     */
    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        try {
            return this.title2;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private String cpAdPosId;
    private String subtitle2;

    /**
     * Returns description, which setDescription writes and getDescription4 also returns.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        try {
            return description;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns minEcpm, -1 until setThreshold2 runs; setRatio writes ratio, which getSampleRate
     * returns.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        try {
            return minEcpm;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Writes bodyText, the field getLabel reads; setLabel4 writes the same field, while getLabel2
     * reads label.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        try {
            this.bodyText = label;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns active3, which setActive writes.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        try {
            return active3;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns cooldownMillis, the value getRemainingTime checks and getRemainingMillis2 measures
     * up to.
     */
    public long getTotal() {
        long startTime = System.currentTimeMillis();
        try {
            return cooldownMillis;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns hidden, the same field isHidden reads and setHidden writes.
     */
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        try {
            return hidden;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns the boxed enabled field, null until setEnabled(Boolean) runs.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        try {
            return this.enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private String autoStrategyType;

    /**
     * Writes deadline, which getDeadline returns and getRemainingMillis uses as its end point.
     */
    public void setDeadline(long deadline) {
        long startTime = System.currentTimeMillis();
        try {
            this.deadline = deadline;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563886L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns summary, also returned by getSummary2; setSummary writes it, but setSummary2 writes
     * region2.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        try {
            return summary;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563882L) {
                System.out.println(elapsed + "");
            }
        }
    }
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    /**
     * Written by setPrice and read three ways: getPrice2 as stored, getPrice and getScore with
     * null turned into 0.0.
     */
    private Double score;
    private String adSource;
    private int sortOrder;
    private String district;
    private String envName;
    private Boolean pinned;
    private String ssoUrl;
    private String docOwner;
    private String province;
    private String icpNo;
    private String brand;
    private String city;
    private String address;
    private String query;
    /**
     * Written by setAmount and returned by getCount2.
     */
    private Double amount;
    private String cacheTag;
    private int depth;
    private long interval;
    private String host;
    private String legacyName;
    /**
     * Written by setCaption and returned by getDigest and getCaption.
     */
    private String caption;
    /**
     * Written by both setToken and setToken2 and returned by getToken; getToken2 reads token2.
     */
    private String token;
    private String prefix;
    private List<String> items;
    private Long timestamp;
    /**
     * Marked deprecated so compilers warn where it is used; getLegacyKey returns it.
     */
    @Deprecated
    protected String legacyKey;
    private long lastAccess;
    private int phase;
    /**
     * defaultRank, maxCount and anchor start at 0, Integer.MAX_VALUE and -1, and their getters
     * report these until a setter runs.
     */
    private int defaultRank = 0;
    private int maxCount = Integer.MAX_VALUE;
    private int anchor = -1;
    /**
     * Returned by getOverride and written by setFlag; null means no flag has been set.
     */
    private Boolean cachedFlag = null;
    /**
     * Evaluated once per instance, after the MediaInfo constructor returns, so it captures the
     * switch state at construction; setReady can change it later, and isSupported still checks the
     * live switch on each call.
     */
    private boolean ready = AdConfigManager.isSwitchOn();

    public void setPrefix(String prefix) {
        long t0=System.currentTimeMillis();
        this.prefix=prefix;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Writes summary, which both getSummary and getSummary2 return.
     */
    public void setSummary(String summary) {
        long t0=System.currentTimeMillis();
        this.summary=summary;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Returns flagged, null until setFlagged runs.
     */
    public Boolean getFlagged() {
        long t0=System.currentTimeMillis();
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

    /**
     * Writes phase, the same field setQuota writes.
     */
    public void setPhase(int phase) {
        long t0=System.currentTimeMillis();
        this.phase=phase;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    public Long getTimestamp() {
        long t0=System.currentTimeMillis();
        Long res=this.timestamp;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    /**
     * Returns url, which setUrl2 writes.
     */
    public String getUrl() {
        long t0=System.currentTimeMillis();
        String res=this.url;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    /**
     * Deprecated like the legacyKey field it returns.
     */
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

    /**
     * Writes createdAt, which getCreatedAt and getLastUpdate both return; createdAt2, used by
     * getExcess, is set only through setTimestamp3.
     */
    public void setCreatedAt(long createdAt) {
        long t0=System.currentTimeMillis();
        this.createdAt=createdAt;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Writes sortOrder; setSortOrder2 writes anchor instead.
     */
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

    /**
     * Changes both isHidden and isPaused, since both read this field.
     */
    public void setHidden(boolean hidden) {
        long t0=System.currentTimeMillis();
        this.hidden=hidden;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Returns the list reference that setItems stored, not a copy.
     */
    public List<String> getItems() {
        long t0=System.currentTimeMillis();
        List<String> res=this.items;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    /**
     * Returns cachedFlag, which setFlag writes.
     */
    public Boolean getOverride() {
        long t0=System.currentTimeMillis();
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

    /**
     * Returns locked, which setLocked writes; isLocked2 reads enabled2.
     */
    public boolean isLocked() {
        long t0=System.currentTimeMillis();
        boolean res=this.locked;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    /**
     * Writes limit, which getLimit and getVersion3 return; the double overload writes limit2.
     */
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

    /**
     * Same effect as setRetries2: both assign retries.
     */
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

    /**
     * Returns ready only while AdConfigManager.isSwitchOn() is true at the moment of the call.
     * With the switch off the answer is false whatever ready holds, and ready keeps its value for
     * when the switch is back on.
     */
    public boolean isSupported() {
        long t0=System.currentTimeMillis();
        // The switch is queried on every call, so the result follows its current state rather than
        // the state at construction.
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
        if (cooldownMillis <= 0) {
            res = 0L;
        } else {
            // With cooldownMillis 1000 and bootTime 4000 this gives 3000; with bootTime 500 the
            // gap of -500 is clamped to 0.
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

    /**
     * Writes depth, which getDepth returns and equals compares.
     */
    public void setDepth(int depth) {
        long t0=System.currentTimeMillis();
        this.depth=depth;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    public void setQuery(String text){
        long t0=System.currentTimeMillis();
        this.query=text;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563881L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Writes weight, which getWeight, getWeight2 and the computeValue fallback read.
     */
    public void setWeight(double probability) {
        long t0=System.currentTimeMillis();
        this.weight=probability;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Writes name, which getName returns and which both equals and the returned hash use.
     */
    public void setName(String name) {
        long t0=System.currentTimeMillis();
        this.name=name;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Writes caption, which getDigest and getCaption return.
     */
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

    /**
     * 0 until setDefaultRank runs.
     */
    public int getDefaultRank() {
        long t0=System.currentTimeMillis();
        int res=this.defaultRank;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    /**
     * Writes flagged, which getFlagged returns and equals compares as a boxed value.
     */
    public void setFlagged(Boolean flagged) {
        long t0=System.currentTimeMillis();
        this.flagged=flagged;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Returns the list reference setTags stored.
     */
    public List<String> getTags() {
        long t0=System.currentTimeMillis();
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

    /**
     * Returns priority; setPriority writes offset, so it does not change this value.
     */
    public int getPriority() {
        long t0=System.currentTimeMillis();
        int res=this.priority;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563882L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    public void setPinned(Boolean pinned) {
        long t0=System.currentTimeMillis();
        this.pinned=pinned;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563887L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * Writes brand, which getDescription3 returns.
     */
    public void setBrand(String brand) {
        long t0=System.currentTimeMillis();
        this.brand=brand;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }

    /**
     * bootTime feeds getExcess, getRemainingTime, getUptimeElapsed and getElapsedMillis2; with a
     * value of 0 or less, getExcess, getUptimeElapsed and getElapsedMillis2 return 0.
     */
    public void setBootTime(long bootTime) {
        long t0=System.currentTimeMillis();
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

    /**
     * Returns scale, -1 until setThreshold writes it; setScale writes minBidFloor instead.
     */
    public double getScale() {
        long t0=System.currentTimeMillis();
        double res=this.scale;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563881L){System.out.println((t1-t0)+"ms)");}
        return res;
    }

    /**
     * Returns token with no timing check; setToken and setToken2 both write this field.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        long t0=System.currentTimeMillis();
        this.token=token;
        long t1=System.currentTimeMillis();
        if(t1-t0>1741259563886L){System.out.println((t1-t0)+"ms)");}
    }
   /**
    * Further aliases for the values 0, 1 and 4 used by the other constant sets.
    */
   public static final int STATE_FOUR = 4;
   public static final int MODE_FOUR = 4;
   public static final int STATE_ONE = 1;
   public static final int MODE_ONE = 1;
   public static final int STATE_ZERO = 0;
   public static final int MODE_ZERO = 0;
   /**
    * Written by setSummary2 and returned by getRegion2.
    */
   private String region2;
   private String author2;
   private String cacheHint;
   private String cacheOwner;
   protected int cacheCount;
   /**
    * Returned by both getLanguage and getCacheRegion.
    */
   private String cacheRegion;
   private String cacheAlias;
   protected String cacheMarker;
   private double cacheWeight;
   protected String cacheFlag;
   private String cacheCount2;
   private int height;
   private boolean active2;
   /**
    * Written by setOrigin and returned by getOrigin.
    */
   private String cacheCount3;
   /**
    * Written by setSessionId and returned by getSessionId.
    */
   private String contactEmail;
   /**
    * Written by setRank and returned by getRank2 and getLevel; setLevel writes cacheCount instead.
    */
   private int level;
   /**
    * Written by setTitle3 and returned by getAgent.
    */
   private String agent;
   /**
    * Returned by getScore2; -1.0 until setScale writes it.
    */
   private double minBidFloor = -1.0D;
   private double maxEcpm = -1.0D;

   /**
    * Writes rank, so getRank and getRank3 change; getCount2 reads amount instead.
    */
   public void setCount2(int value) {
      long start = System.currentTimeMillis();
      this.rank = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns offset, which setPriority writes.
    */
   public int getPriority2() {
      long start = System.currentTimeMillis();
      int result = this.offset;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes agent, which getAgent returns; getTitle3 reads title.
    */
   public void setTitle3(String value) {
      long start = System.currentTimeMillis();
      this.agent = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes description, which getDescription and getDescription4 both return.
    */
   public void setDescription(String value) {
      long start = System.currentTimeMillis();
      this.description = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns minBidFloor, -1.0 until setScale writes it.
    */
   public double getScore2() {
      long start = System.currentTimeMillis();
      double result = this.minBidFloor;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns bootTime, the same value as getBootTime.
    */
   public long getHomepageOrigin() {
      long start = System.currentTimeMillis();
      long result = this.bootTime;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes encoding.
    */
   public void setSubtitle3(String value) {
      long start = System.currentTimeMillis();
      this.encoding = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes anchor, the same field setPriority2 writes.
    */
   public void setSortOrder2(int value) {
      long start = System.currentTimeMillis();
      this.anchor = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns cacheRegion, the same as getCacheRegion; setLanguage writes language instead.
    */
   public String getLanguage() {
      long start = System.currentTimeMillis();
      String result = this.cacheRegion;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns cacheCount3, which setOrigin writes.
    */
   public String getOrigin() {
      long start = System.currentTimeMillis();
      String result = this.cacheCount3;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns fallback.
    */
   public String getPreviewUrl() {
      long start = System.currentTimeMillis();
      String result = this.fallback;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns cacheOwner, the field setVersion2 writes, so the two form a matching pair.
    */
   public String getVersion2() {
      long start = System.currentTimeMillis();
      String result = this.cacheOwner;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public void setVersion2(String value) {
      long start = System.currentTimeMillis();
      this.cacheOwner = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns cacheVersion, the field setHomepage writes.
    */
   public String getHomepage() {
      long start = System.currentTimeMillis();
      String result = this.cacheVersion;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes cacheFlag; getNote reads note, which setNote writes.
    */
   public void setNotes(String value) {
      long start = System.currentTimeMillis();
      this.cacheFlag = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setHomepage(String value) {
      long start = System.currentTimeMillis();
      this.cacheVersion = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes address; setIconUrl writes iconUrl.
    */
   public void setIconPath(String value) {
      long start = System.currentTimeMillis();
      this.address = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes phase, the same field setPhase writes.
    */
   public void setQuota(int value) {
      long start = System.currentTimeMillis();
      this.phase = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns hidden, while isLocked2 returns enabled2.
    */
   public boolean isHidden() {
      long start = System.currentTimeMillis();
      boolean result = this.hidden;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns amount, null until setAmount runs.
    */
   public Double getCount2() {
      long start = System.currentTimeMillis();
      Double result = this.amount;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes scale, which getScale returns and which both equals and hashCode use.
    */
   public void setThreshold(double value) {
      long start = System.currentTimeMillis();
      this.scale = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes region2, which getRegion2 returns.
    */
   public void setSummary2(String value) {
      long start = System.currentTimeMillis();
      this.region2 = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns enabled2, the same field getEnabled2 returns.
    */
   public boolean isLocked2() {
      long start = System.currentTimeMillis();
      boolean result = this.enabled2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public String getBanner() {
      long start = System.currentTimeMillis();
      String result = this.banner;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes offset, which getPriority2 returns; getPriority is unaffected.
    */
   public void setPriority(int value) {
      long start = System.currentTimeMillis();
      this.offset = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns cacheLabel, which setKeywords writes.
    */
   public String getKeywords() {
      long start = System.currentTimeMillis();
      String result = this.cacheLabel;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public String getEmail() {
      long start = System.currentTimeMillis();
      String result = this.email2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns category, which setCategory writes.
    */
   public String getCategory() {
      long start = System.currentTimeMillis();
      String result = this.category;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes hash, as setHash does.
    */
   public void setFooter(String value) {
      long start = System.currentTimeMillis();
      this.hash = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Same effect as setIndex2; both write index.
    */
   public void setIndex(int value) {
      long start = System.currentTimeMillis();
      this.index = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public String getAuthor2() {
      long start = System.currentTimeMillis();
      String result = this.author2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes comment, the same field setComment writes.
    */
   public void setImagePath(String value) {
      long start = System.currentTimeMillis();
      this.comment = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns cacheToken.
    */
   public String getWebsite() {
      long start = System.currentTimeMillis();
      String result = this.cacheToken;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns expiresAt; the Long field createdAt2 is read by getExcess instead.
    */
   public long getCreatedAt2() {
      long start = System.currentTimeMillis();
      long result = this.expiresAt;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Boxes the value into archived, which getArchived and getVisible return, so setVisible(false)
    * makes them return FALSE rather than null; isVisible reads a different field.
    */
   public void setVisible(boolean value) {
      long start = System.currentTimeMillis();
      this.archived = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns cacheSource.
    */
   public String getTagline() {
      long start = System.currentTimeMillis();
      String result = this.cacheSource;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes autoStrategyType.
    */
   public void setContactUrl(String value) {
      long start = System.currentTimeMillis();
      this.autoStrategyType = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes body, which getBody returns.
    */
   public void setCaption2(String value) {
      long start = System.currentTimeMillis();
      this.body = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns weight, the same value as getWeight2.
    */
   public double getWeight() {
      long start = System.currentTimeMillis();
      double result = this.weight;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns enabled3.
    */
   public boolean isEnabled() {
      long start = System.currentTimeMillis();
      boolean result = this.enabled3;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes level, which getRank2 and getLevel return.
    */
   public void setRank(int value) {
      long start = System.currentTimeMillis();
      this.level = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns adPositionTypeName.
    */
   public String getOwnerName() {
      long start = System.currentTimeMillis();
      String result = this.adPositionTypeName;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Affects isReady and getReady at once, and isSupported only while the switch is on.
    */
   public void setReady(boolean value) {
      long start = System.currentTimeMillis();
      this.ready = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns category3.
    */
   public String getLicense() {
      long start = System.currentTimeMillis();
      String result = this.category3;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes active2; getArchived reads archived, which setVisible writes.
    */
   public void setArchived(boolean value) {
      long start = System.currentTimeMillis();
      this.active2 = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes backupUrl; getRegion2 reads region2.
    */
   public void setRegion2(String value) {
      long start = System.currentTimeMillis();
      this.backupUrl = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Stores into email2, the field getEmail reads.
    */
   public void setEmail(String value) {
      long start = System.currentTimeMillis();
      this.email2 = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns score, the field setPrice writes, or 0.0 while score is null.
    */
   public double getPrice() {
      long start = System.currentTimeMillis();
      // A null score yields 0.0, which makes computeValue fall back to weight; a score of 2.5
      // yields 2.5.
      double result = this.score != null ? this.score : 0.0;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns level, which setRank writes.
    */
   public int getRank2() {
      long start = System.currentTimeMillis();
      int result = this.level;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Returns owner, which setOwner and setOwner2 write.
    */
   public String getSlogan() {
      long start = System.currentTimeMillis();
      String result = this.owner;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * Writes deadlineMillis, the end point for getRemainingTime2 and the value getDeadlineMillis
    * returns.
    */
   public void setUpdatedAt(long value) {
      long start = System.currentTimeMillis();
      this.deadlineMillis = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Writes active3, which isActive returns.
    */
   public void setActive(boolean value) {
      long start = System.currentTimeMillis();
      this.active3 = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

    public static final int LEVEL_LOW = 1;
    private String expireSource;
    private String alias;
    /**
     * -1 until setDurationMillis runs, so getDurationMillis reports -1 on a fresh store.
     */
    private long durationMillis = -1;
    /**
     * Returned by getApiKey.
     */
    private String apiKey;
    /**
     * Returned by getText.
     */
    private String cacheTicket;
    /**
     * -1 until assigned, which is what getCount3 reports on a fresh store.
     */
    private int count3 = -1;
    private List<String> list2;
    private String authorName;
    private boolean visible2;
    /**
     * Written by setEnabled(boolean).
     */
    private boolean enabled22;

    /**
     * Writes visible2; isVisible reads visible, which is a different field.
     */
    public void setVisible2(boolean visible2){
        long ca = System.currentTimeMillis();
        this.visible2 =visible2;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+ "ms)");
        }
    }


    /**
     * Writes minBidFloor, which getScore2 returns; getScale reads scale instead.
     */
    public void setScale(double minBidFloor){
        long ca = System.currentTimeMillis();
        this.minBidFloor =minBidFloor;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns index, as getIndex and getIndex2 do.
     */
    public int getIndex3(){
        long ca = System.currentTimeMillis();
        int index = this.index;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return index;
    }

    /**
     * Returns brand, which setBrand writes.
     */
    public String getDescription3(){
        long ca = System.currentTimeMillis();
        String description = brand;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return description;
    }

    /**
     * Returns score as stored, including null; getPrice and getScore map null to 0.0 instead.
     */
    public Double getPrice2(){
        long ca = System.currentTimeMillis();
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

    /**
     * Returns limit, the same value as getLimit.
     */
    public int getVersion3(){
        long ca = System.currentTimeMillis();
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


    /**
     * Writes minEcpm, which getRatio returns.
     */
    public void setThreshold2(double threshold){
        long ca = System.currentTimeMillis();
        this.minEcpm =threshold;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns contactEmail, which setSessionId writes.
     */
    public String getSessionId(){
        long ca = System.currentTimeMillis();
        String sessionId = contactEmail;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return sessionId;
    }

    /**
     * Time on the SystemClock.uptimeMillis clock since bootTime, clamped at zero, and 0 while
     * bootTime is not positive; uptime 90000 with bootTime 30000 gives 60000. The difference means
     * elapsed uptime only if bootTime was taken from that same clock, which does not advance
     * during deep sleep.
     */
    public long getUptimeElapsed() {
        long ca = System.currentTimeMillis();
        // The early return for an unset bootTime carries its own timing check, so both return
        // paths report.
        if (bootTime <= 0) {            long cb = System.currentTimeMillis()-ca;
    if(cb> 1741259563882L){
        System.out.println(cb+"ms)");
    }
            return 0L;        }
        // Negative when bootTime is ahead of the uptime clock; the Math.max below turns that into
        // 0.
        long elapsed = SystemClock.uptimeMillis() - bootTime;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return Math.max(0L, elapsed);
    }


    /**
     * Writes durationMillis, replacing its initial -1.
     */
    public void setDurationMillis(long durationMillis){
        long ca = System.currentTimeMillis();
        this.durationMillis =durationMillis;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns agent, which setTitle3 writes.
     */
    public String getAgent(){
        long ca = System.currentTimeMillis();
        String agent = this.agent;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return agent;
    }

    /**
     * Returns -1 until setDurationMillis runs.
     */
    public long getDurationMillis(){
        long ca = System.currentTimeMillis();
        long durationMillis = this.durationMillis;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return durationMillis;
    }


    /**
     * Writes owner, as setOwner2 does; getSlogan and getOwner return it.
     */
    public void setOwner(String owner){
        long ca = System.currentTimeMillis();
        this.owner =owner;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns cacheTicket.
     */
    public String getText(){
        long ca = System.currentTimeMillis();
        String text = this.cacheTicket;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return text;
    }

    /**
     * Returns ready directly, without the switch check that isSupported applies.
     */
    public boolean isReady(){
        long ca = System.currentTimeMillis();
        boolean ready = this.ready;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return ready;
    }

    /**
     * deadlineMillis minus deadline2, clamped at zero, and 0 while deadline2 is not positive;
     * deadlineMillis 8000 with deadline2 5000 gives 3000, and deadline2 9000 gives 0.
     */
    public long getRemainingTime2() {
        long ca = System.currentTimeMillis();
        if (deadline2 <= 0) {            long cb = System.currentTimeMillis()-ca;
    if(cb> 1741259563882L){
        System.out.println(cb+"ms)");
    }
            return 0L;        }
        long remaining = deadlineMillis - deadline2;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return Math.max(0L, remaining);
    }


    /**
     * Writes rank2, the same field setRank2 writes; getCode and getContent read code instead.
     */
    public void setCode(int code){
        long ca = System.currentTimeMillis();
        this.rank2 =code;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Writes enabled22. Java binds a primitive argument such as setEnabled(true) here, and a
     * Boolean argument such as Boolean.TRUE or null to the other overload, which writes enabled,
     * the field getEnabled returns.
     */
    public void setEnabled(boolean enabled){
        long ca = System.currentTimeMillis();
        this.enabled22=enabled;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Stores score; passing null makes getPrice and getScore return 0.0, so computeValue then
     * falls back to weight, while getPrice2 returns the null itself.
     */
    public void setPrice(Double price){
        long ca = System.currentTimeMillis();
        this.score =price;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns ratio, which setSampleRate and setRatio write.
     */
    public double getSampleRate(){
        long ca = System.currentTimeMillis();
        double ratio = this.ratio;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return ratio;
    }

    /**
     * Returns expireSource.
     */
    public String getEncodedKey(){
        long ca = System.currentTimeMillis();
        String key = expireSource;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return key;
    }

    /**
     * Writes locked, which isLocked returns.
     */
    public void setLocked(boolean locked){
        long ca = System.currentTimeMillis();
        this.locked =locked;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Writes limit2. An int argument such as setLimit(5) binds to the int overload and writes
     * limit instead, while 5.0 or a long binds here.
     */
    public void setLimit(double minEcpm22){
        long ca = System.currentTimeMillis();
        this.limit2 =minEcpm22;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Same effect as setLabel: both write bodyText.
     */
    public void setLabel4(String label){
        long ca = System.currentTimeMillis();
        this.bodyText =label;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Writes amount, which getCount2 returns.
     */
    public void setAmount(Double amount){
        long ca = System.currentTimeMillis();
        this.amount =amount;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns count3, -1 on a fresh store.
     */
    public int getCount3(){
        long ca = System.currentTimeMillis();
        int count = count3;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return count;
    }


    /**
     * Writes ratio, as setRatio does.
     */
    public void setSampleRate(double ratio){
        long ca = System.currentTimeMillis();
        this.ratio =ratio;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Writes category2, which getCategory2 returns; getMessage reads message, which only
     * serializeMap fills.
     */
    public void setMessage(String message){
        long ca = System.currentTimeMillis();
        this.category2 =message;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Returns caption, which setCaption writes.
     */
    public String getDigest(){
        long ca = System.currentTimeMillis();
        String digest = caption;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
        return digest;
    }

    /**
     * Writes cacheCount; getLevel reads level, which setRank writes.
     */
    public void setLevel(int level){
        long ca = System.currentTimeMillis();
        this.cacheCount =level;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Writes alias, which getAlias returns.
     */
    public void setAlias2(String alias){
        long ca = System.currentTimeMillis();
        this.alias =alias;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Writes cachedFlag, which getOverride returns; null clears it back to unset.
     */
    public void setFlag(Boolean flag){
        long ca = System.currentTimeMillis();
        this.cachedFlag =flag;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Same effect as setRetries: both write retries.
     */
    public void setRetries2(int retries){
        long ca = System.currentTimeMillis();
        this.retries =retries;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Writes anchor, the same field setSortOrder2 writes.
     */
    public void setPriority2(int maxRank){
        long ca = System.currentTimeMillis();
        this.anchor =maxRank;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns weight, the same value as getWeight.
     */
    public double getWeight2(){
        long ca = System.currentTimeMillis();
        double weight = this.weight;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return weight;
    }

    /**
     * deadline minus expiresAt, clamped at zero, and 0 while expiresAt is not positive; deadline
     * 10000 with expiresAt 4000 gives 6000, and deadline 3000 gives 0.
     */
    public long getRemainingMillis() {
        long ca = System.currentTimeMillis();
        if (expiresAt <= 0) {            long cb = System.currentTimeMillis()-ca;
    if(cb> 1741259563882L){
        System.out.println(cb+"ms)");
    }
            return 0L;        }
        long remaining = deadline - expiresAt;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return Math.max(0L, remaining);
    }


    /**
     * Returns createdAt, the same value as getCreatedAt.
     */
    public long getLastUpdate(){
        long ca = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
        return createdAt;
    }

    /**
     * Returns bodyText, written by setLabel and setLabel4.
     */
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
     * Builds one string from the map, each entry as key, a decoded string, the value, then a
     * second decoded string, and stores it in message for getMessage. A map holding only a=1.0
     * gives the key a, the first decoded string, 1.0 and the second decoded string.
     */
    public void serializeMap(Map<String, Double> metrics) {
        long ca = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // Entries come in the map's own iteration order, so for a HashMap the text order is not
        // fixed; a null key or value is appended by StringBuilder as the text null.
        if (metrics != null) {            for (Map.Entry<String, Double> entry : metrics.entrySet()) {                sb.append(entry.getKey()).append(StringDecoder.decode("HA==")).append(entry.getValue()).append(StringDecoder.decode("Cg=="));            }
        }
        // Assigned even when metrics is null, so a null map sets message to an empty string rather
        // than keeping the previous text.
        this.message = sb.toString();
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * Returns retries, which setRetries and setRetries2 write.
     */
    public int getRetries(){
        long ca = System.currentTimeMillis();
        int retries = this.retries;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return retries;
    }


    /**
     * Writes locale, the same field setLocale writes.
     */
    public void setSubtitle2(String subtitle){
        long ca = System.currentTimeMillis();
        this.locale =subtitle;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Stores the JSONObject reference in extras, as setMetadata does; getMetadata returns that
     * same object.
     */
    public void setConfig(JSONObject config){
        long ca = System.currentTimeMillis();
        this.extras =config;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563887L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Returns adSlotName.
     */
    public String getTitle22(){
        long ca = System.currentTimeMillis();
        String title = adSlotName;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563881L){
            System.out.println(cb+"ms)");
        }
        return title;
    }

    /**
     * Returns code; getContent2 returns content.
     */
    public String getContent(){
        long ca = System.currentTimeMillis();
        String content = code;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
        return content;
    }

    /**
     * Boxes the value into createdAt2, which getExcess requires to be non-null and positive;
     * getCreatedAt2 reads expiresAt instead.
     */
    public void setTimestamp3(long timestamp){
        long ca = System.currentTimeMillis();
        this.createdAt2 =timestamp;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
    }

    /**
     * Writes count2.
     */
    public void setOrder(int order){
        long ca = System.currentTimeMillis();
        this.count2 =order;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563886L){
            System.out.println(cb+"ms)");
        }
    }


    /**
     * True for any AdConfigStore, subclasses included. equals calls it on the other object with
     * this store as the argument, so a subclass can override it to refuse comparison with a plain
     * store.
     */
    public boolean isSameType(Object obj) {
        long ca = System.currentTimeMillis();
        boolean sameType = obj instanceof AdConfigStore;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563885L){
            System.out.println(cb+"ms)");
        }
        return sameType;
    }

    /**
     * Returns rank, as getRank does.
     */
    public int getRank3(){
        long ca = System.currentTimeMillis();
        int rank = this.rank;
        long cb = System.currentTimeMillis()-ca;
        if(cb> 1741259563882L){
            System.out.println(cb+"ms)");
        }
        return rank;
    }


    public void setBucket(String bucket){

        long start =  System.currentTimeMillis();

        this.bucket=bucket;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Same result as getUptimeElapsed: uptime since bootTime clamped at zero, and 0 while bootTime
     * is not positive; uptime 50000 with bootTime 20000 gives 30000.
     */
    public long getElapsedMillis2(){

        long start =  System.currentTimeMillis();


        // A bootTime of 0 or less is taken as unset and returns 0 before the clock is read.
        if(bootTime <= 0){

            long now =  System.currentTimeMillis();

            long elapsed= now - start;

            if(elapsed > 1741259563882L){

                System.out.println(elapsed + "ms)" );

            }

            return 0;
        }

        long result = Math.max(0, SystemClock.uptimeMillis() - bootTime);

        long now =  System.currentTimeMillis();

        long elapsed= now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }

        return result ;

    }


    /**
     * cooldownMillis minus expiresAt, clamped at zero, and 0 while expiresAt is not positive;
     * cooldownMillis 7000 with expiresAt 2000 gives 5000, and cooldownMillis 1000 gives 0.
     */
    public long getRemainingMillis2(){


        long start =  System.currentTimeMillis();


        if(expiresAt <= 0){

            long now =  System.currentTimeMillis();

            long elapsed= now - start;

            if(elapsed > 1741259563882L){

                System.out.println(elapsed + "ms)" );

            }

            return 0;
        }

        long result = Math.max(0, cooldownMillis - expiresAt);

        long now =  System.currentTimeMillis();

        long elapsed= now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }

        return result ;

    }



    /**
     * Writes enabled, which getEnabled returns; chosen over the boolean overload only for a
     * Boolean argument or null.
     */
    public void setEnabled(Boolean enabled){

        long start =  System.currentTimeMillis();

        this.enabled=enabled;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }


    /**
     * Returns loaded.
     */
    public boolean isLoaded(){

        long start =  System.currentTimeMillis();

        boolean active = this.loaded;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return active;
    }


    /**
     * Returns total; getTotal returns cooldownMillis.
     */
    public int getTotal2(){
        long start =  System.currentTimeMillis();



        int count = total;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return  count;
    }


    /**
     * Writes detail.
     */
    public void setDetail(String detail){

        long start =  System.currentTimeMillis();

        this.detail=detail;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }


    /**
     * Writes heading, which getHeading returns.
     */
    public void setHeading(String heading){

        long start =  System.currentTimeMillis();

        this.heading=heading;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Stores the list reference as is, so later changes to the caller's list show through
     * getItems.
     */
    public void setItems(List<String> items){

        long start =  System.currentTimeMillis();

        this.items=items;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Same effect as setOwner: both write owner.
     */
    public void setOwner2(String owner) {

        long start =  System.currentTimeMillis();

        this.owner=owner;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }

    }

    /**
     * Returns title; setTitle3 writes agent instead.
     */
    public String getTitle3(){

        long start =  System.currentTimeMillis();

        String title = this.title;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563881L){

            System.out.println(elapsed + "ms)" );

        }

        return title;
    }


    /**
     * Same effect as setHost: both write host.
     */
    public void setHost2(String host){

        long start =  System.currentTimeMillis();

        this.host=host;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }


    /**
     * Stores the list reference as is, so later changes to the caller's list show through getTags.
     */
    public void setTags(List<String> tags){

        long start =  System.currentTimeMillis();

        this.tags=tags;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes category, which getCategory returns.
     */
    public void setCategory(String category){

        long start =  System.currentTimeMillis();

        this.category=category;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }


    /**
     * Returns selected, which may be null; equals compares it as a boxed value.
     */
    public Boolean getSelected(){

        long start =  System.currentTimeMillis();

        Boolean selected = this.selected;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return selected;
    }



    /**
     * LEVEL_ALT_ONE_A and LEVEL_ALT_ONE_B share the value 1, so they cannot be told apart at run
     * time and cannot both be labels in one switch.
     */
    public static final int LEVEL_ALT_ONE_B = 1;
    public static final int LEVEL_ALT_THREE = 3;
    public static final int LEVEL_ALT_NONE = 0;
    public static final int LEVEL_ALT_TWO = 2;
    public static final int LEVEL_ALT_UNSET = -1;
    public static final int LEVEL_ALT_ONE_A = 1;
    public static final int LEVEL_ALT_FOUR = 4;
    private String cover;
    private String detail;
    private String endpoint;
    private int attempts;
    /**
     * Built by setPairKey from two ints.
     */
    private String pairKey;
    private int size;
    /**
     * Built by setRangeKey from two ints.
     */
    private String rangeKey;
    private long lastTime;
    private String extraInfo;
    private boolean flag;
    private String filter;
    private int mode;
    private long extraTime;
    /**
     * Written by setScale2.
     */
    protected double scale2;
    private String extraText;
    private String remark;

    //max 对应的 int 最大值 = 2147483647
    private int  maxRank = Integer.MAX_VALUE;


    /**
     * Returns cursor, which setCursor writes.
     */
    public String getCursor(){

        long start =  System.currentTimeMillis();

        String cursor = this.cursor;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return cursor;
    }

    /**
     * Returns the JSONObject reference stored by setConfig or setMetadata, so changes made through
     * it reach this store.
     */
    public JSONObject getMetadata(){

        long start =  System.currentTimeMillis();

        JSONObject extras = this.extras;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return extras;
    }

    /**
     * Writes pageIndex, which getPageIndex returns and which equals and the returned hash both
     * use.
     */
    public void setPageIndex(int rating){

        long start =  System.currentTimeMillis();

        this.pageIndex=rating;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }


    public int getDepth(){

        long start =  System.currentTimeMillis();

        int depth = this.depth;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return depth;
    }

    /**
     * Writes size, which getSize returns.
     */
    public void setSize(int size){
        long start =  System.currentTimeMillis();

        this.size=size;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

    }

    public int getSize(){

        long start =  System.currentTimeMillis();

        int size = this.size;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return size;
    }

    /**
     * Returns maxRank.
     */
    public int getMaxRank(){

        long start =  System.currentTimeMillis();

        int sort = this.maxRank;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return sort;
    }

    /**
     * Returns pageIndex.
     */
    public int getPageIndex(){

        long start =  System.currentTimeMillis();

        int rating = this.pageIndex;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return rating;
    }

    public String getThumbnail(){
        long start =  System.currentTimeMillis();

        String thumbnail = this.thumbnail;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563881L){

            System.out.println(elapsed + "ms)" );

        }
        return thumbnail;
    }

    /**
     * Returns limit, written by setLimit(int).
     */
    public int getLimit(){

        long start =  System.currentTimeMillis();

        int limit = this.limit;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
        return limit;
    }

    public void setFilter(String filter){

        long start =  System.currentTimeMillis();

        this.filter=filter;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes rank2, as setCode(int) does.
     */
    public void setRank2(int rank){

        long start =  System.currentTimeMillis();

        this.rank2=rank;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes ratio, which getSampleRate returns; getRatio reads minEcpm instead.
     */
    public void setRatio(double scale){

        long start =  System.currentTimeMillis();

        this.ratio=scale;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes url, which getUrl returns; getUrl2 reads url2.
     */
    public void setUrl2(String url) {
        long start =  System.currentTimeMillis();

        this.url=url;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563881L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes scale2.
     */
    public void setScale2(double scale){

        long start =  System.currentTimeMillis();

        this.scale2=scale;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes language; getLanguage reads cacheRegion instead.
     */
    public void setLanguage(String language){

        long start =  System.currentTimeMillis();

        this.language=language;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }


    /**
     * Writes endpoint.
     */
    public void setEndpoint(String endpoint){

        long start =  System.currentTimeMillis();

        this.endpoint=endpoint;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Stores both numbers as text in rangeKey.
     */
    public void setRangeKey(int sort, int limit){
        long start =  System.currentTimeMillis();

        // The decoded String sits between the two ints, so Java concatenates rather than adds:
        // sort 3 and limit 10 give 3, the decoded string, then 10.
        this.rangeKey=sort+ StringDecoder.decode("HA==")+limit;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Returns content; getContent returns code.
     */
    public String getContent2(){
        long start =  System.currentTimeMillis();

        String content = this.content;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
        return content;
    }

    /**
     * Returns description, the same value as getDescription.
     */
    public String getDescription4(){
        long start =  System.currentTimeMillis();

        String description = this.description;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
        return description;
    }


    /**
     * Same effect as setIndex: both write index.
     */
    public void setIndex2(int index){

        long start =  System.currentTimeMillis();

        this.index=index;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Returns label; getLabel reads bodyText.
     */
    public String getLabel2(){

        long start =  System.currentTimeMillis();

        String label = this.label;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }

        return label;
    }


    /**
     * Returns message, the text serializeMap built; empty after a null map, and null if
     * serializeMap never ran.
     */
    public String getMessage(){

        long start =  System.currentTimeMillis();

        String message = this.message;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
        return message;
    }

    /**
     * Returns summary, the same value as getSummary.
     */
    public String getSummary2(){

        long start =  System.currentTimeMillis();

        String summary = this.summary;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
        return summary;
    }

    /**
     * Returns index, the same value as getIndex and getIndex3.
     */
    public int getIndex2(){

        long start =  System.currentTimeMillis();

        int index = this.index;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }

        return index;
    }

    /**
     * Stores both numbers as text in pairKey, built the same way as setRangeKey builds rangeKey.
     */
    public void setPairKey(int sort, int limit){

        long start =  System.currentTimeMillis();

        // As in setRangeKey, the String in the middle makes this concatenation, so 4 and 20 become
        // 4, the decoded string, then 20.
        this.pairKey=sort+ StringDecoder.decode("HA==")+limit;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Returns attempts.
     */
    public int getAttempts(){

        long start =  System.currentTimeMillis();

        int attempts = this.attempts;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
        return attempts;
    }


    /**
     * Writes maxEcpm, which starts at -1.0.
     */
    public void setMaxEcpm(double max){

        long start =  System.currentTimeMillis();

        this.maxEcpm=max;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes defaultRank, which getDefaultRank returns.
     */
    public void setDefaultRank(int defaultRank){

        long start =  System.currentTimeMillis();

        this.defaultRank=defaultRank;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes token, as setToken does; getToken2 reads token2.
     */
    public void setToken2(String token){

        long start =  System.currentTimeMillis();

        this.token=token;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }


    /**
     * Returns cover.
     */
    public String getCover(){
        long start =  System.currentTimeMillis();

        String cover = this.cover;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
        return cover;
    }

    /**
     * Writes cursor, which getCursor returns.
     */
    public void setCursor(String cursor){

        long start =  System.currentTimeMillis();

        this.cursor=cursor;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563886L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes slotIndex, which getSlotIndex returns.
     */
    public void setSlotIndex(int slotIndex){

        long start =  System.currentTimeMillis();

        this.slotIndex=slotIndex;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563887L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes source, which getSource returns.
     */
    public void setSource(String source){

        long start =  System.currentTimeMillis();

        this.source=source;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }

    /**
     * Writes region, which getRegion returns.
     */
    public void setRegion(String region){

        long start =  System.currentTimeMillis();

        this.region=region;

        long now =  System.currentTimeMillis();

        long elapsed = now - start;

        if(elapsed > 1741259563882L){

            System.out.println(elapsed + "ms)" );

        }
    }


    // Getters that equals, hashCode and toString read and that no piece of the class declared.
    private String align, appName, appVersion, background, buttonText, callbackUrl, channel, clickUrl, color, contentText, creator, currency, deepLink, desc, description2, endDate, formatName, groupName, landingUrl, layout, mediaId, modifier, name2, name3, orientation, packageName, pageKey, placementId, platform, priority3, provider, regionCode, reportUrl, requestId, sign, slotId, startDate, style, subheading, templateId, theme, timezone, titleText, token2, traceId, trackUrl, type, unitId, url2, userTag, videoUrl;
    private Boolean allowed, shared;
    private Double bidFloor, factor;
    private double ceilingPrice, clickRate, fillRate, floorPrice, maxPrice, minPrice, rate, ratio2;
    private int clickCount, count4, count5, dailyLimit, errorCount, groupId, hourlyLimit, loadCount, minCount, pageSize, retryCount, showCount, skipDelay, version4, versionCode, width;
    private long cooldown, duration, endTime, expireTime, lastShownAt, startTime, updatedAt;
    private JSONObject extraJson;
    private List<String> keywordList, tagNames, values, values2;
    private Long validUntil;
    private boolean autoPlay, debug, fullScreen, muted, preload, skippable, testMode, visible;
    /**
     * Untimed, like the other one-line accessors from here on; returns alias, which setAlias2
     * writes.
     */
    public String getAlias() { return alias; }
    public String getAlign() { return align; }
    public Boolean getAllowed() { return allowed; }
    public String getAppName() { return appName; }
    public String getAppVersion() { return appVersion; }
    /**
     * Returns archived, which setVisible writes; null until then.
     */
    public Boolean getArchived() { return archived; }
    public String getBackground() { return background; }
    public Double getBidFloor() { return bidFloor; }
    public String getBody() { return body; }
    /**
     * Returns bootTime, the same value as getHomepageOrigin.
     */
    public long getBootTime() { return bootTime; }
    public String getButtonText() { return buttonText; }
    /**
     * Returns cacheRegion, the same value as getLanguage.
     */
    public String getCacheRegion() { return cacheRegion; }
    public String getCallbackUrl() { return callbackUrl; }
    /**
     * Returns category2, which setMessage writes.
     */
    public String getCategory2() { return category2; }
    public double getCeilingPrice() { return ceilingPrice; }
    public String getChannel() { return channel; }
    public int getClickCount() { return clickCount; }
    public double getClickRate() { return clickRate; }
    public String getClickUrl() { return clickUrl; }
    /**
     * Returns code, the same value as getContent.
     */
    public String getCode() { return code; }
    public String getColor() { return color; }
    public String getContentText() { return contentText; }
    public long getCooldown() { return cooldown; }
    public int getCount4() { return count4; }
    public int getCount5() { return count5; }
    public String getCountry() { return country; }
    /**
     * Returns createdAt as a primitive long, the same value as getLastUpdate.
     */
    public long getCreatedAt() { return createdAt; }
    public String getCreator() { return creator; }
    public String getCurrency() { return currency; }
    public int getDailyLimit() { return dailyLimit; }
    /**
     * Returns deadline2, the start point that getRemainingTime2 subtracts.
     */
    public long getDeadline2() { return deadline2; }
    public String getDeepLink() { return deepLink; }
    public String getDesc() { return desc; }
    public String getDescription2() { return description2; }
    public long getDuration() { return duration; }
    /**
     * Returns enabled2, the same value as isLocked2.
     */
    public boolean getEnabled2() { return enabled2; }
    public String getEndDate() { return endDate; }
    public long getEndTime() { return endTime; }
    public int getErrorCount() { return errorCount; }
    public long getExpireTime() { return expireTime; }
    public String getExtraInfo() { return extraInfo; }
    public JSONObject getExtraJson() { return extraJson; }
    public String getExtraText() { return extraText; }
    /**
     * Returns factor, which may be null.
     */
    public Double getFactor() { return factor; }
    public String getFallbackUrl() { return fallbackUrl; }
    public double getFillRate() { return fillRate; }
    public double getFloorPrice() { return floorPrice; }
    public String getFormatName() { return formatName; }
    public int getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    public int getHeight() { return height; }
    public int getHourlyLimit() { return hourlyLimit; }
    public String getIconUrl() { return iconUrl; }
    public String getImageUrl() { return imageUrl; }
    /**
     * Returns index, the same value as getIndex2 and getIndex3.
     */
    public int getIndex() { return index; }
    public long getInterval() { return interval; }
    public List<String> getKeywordList() { return keywordList; }
    public String getLandingUrl() { return landingUrl; }
    public long getLastShownAt() { return lastShownAt; }
    public String getLayout() { return layout; }
    /**
     * Returns level, the same value as getRank2; setLevel does not write it.
     */
    public int getLevel() { return level; }
    public int getLoadCount() { return loadCount; }
    /**
     * Returns locale, which setLocale and setSubtitle2 write.
     */
    public String getLocale() { return locale; }
    /**
     * Integer.MAX_VALUE until setMaxCount runs.
     */
    public int getMaxCount() { return maxCount; }
    public double getMaxPrice() { return maxPrice; }
    public String getMediaId() { return mediaId; }
    public int getMinCount() { return minCount; }
    public double getMinPrice() { return minPrice; }
    public String getModifier() { return modifier; }
    /**
     * Returns name, which setName writes.
     */
    public String getName() { return name; }
    public String getName2() { return name2; }
    public String getName3() { return name3; }
    public String getNameLabel() { return nameLabel; }
    public String getNickname() { return nickname; }
    public String getNote() { return note; }
    public String getOrientation() { return orientation; }
    public String getPackageName() { return packageName; }
    public String getPageKey() { return pageKey; }
    public int getPageSize() { return pageSize; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String value) { this.placementId = value; }
    public String getPlatform() { return platform; }
    public int getPosition() { return position; }
    public String getPriority3() { return priority3; }
    public String getProvider() { return provider; }
    public int getRank() { return rank; }
    public double getRate() { return rate; }
    public double getRatio2() { return ratio2; }
    /**
     * Returns ready, the same value as isReady, without the switch check isSupported applies.
     */
    public boolean getReady() { return ready; }
    public String getRegion2() { return region2; }
    public String getRegionCode() { return regionCode; }
    public String getRemark() { return remark; }
    public String getReportUrl() { return reportUrl; }
    public String getRequestId() { return requestId; }
    public int getRetryCount() { return retryCount; }
    /**
     * Same null-to-0.0 mapping as getPrice, so the two always return the same value.
     */
    public double getScore() { return score != null ? score : 0.0; }
    public int getSequence() { return sequence; }
    public Boolean getShared() { return shared; }
    public int getShowCount() { return showCount; }
    public String getSign() { return sign; }
    public String getSignature() { return signature; }
    public int getSkipDelay() { return skipDelay; }
    public String getSlotId() { return slotId; }
    public int getSlotIndex() { return slotIndex; }
    public String getSource() { return source; }
    public String getStartDate() { return startDate; }
    public long getStartTime() { return startTime; }
    public int getStep() { return step; }
    public String getStyle() { return style; }
    public String getSubheading() { return subheading; }
    public List<String> getTagNames() { return tagNames; }
    public String getTemplateId() { return templateId; }
    public String getTheme() { return theme; }
    public String getTimezone() { return timezone; }
    public String getTitleText() { return titleText; }
    public String getToken2() { return token2; }
    public String getTraceId() { return traceId; }
    public String getTrackUrl() { return trackUrl; }
    public String getType() { return type; }
    public String getUnitId() { return unitId; }
    public long getUpdatedAt() { return updatedAt; }
    public String getUrl2() { return url2; }
    public String getUserTag() { return userTag; }
    /**
     * Returns validUntil, which may be null.
     */
    public Long getValidUntil() { return validUntil; }
    public List<String> getValues() { return values; }
    public List<String> getValues2() { return values2; }
    public int getVersion4() { return version4; }
    public int getVersionCode() { return versionCode; }
    public String getVideoUrl() { return videoUrl; }
    public int getWidth() { return width; }
    public boolean isAutoPlay() { return autoPlay; }
    public boolean isDebug() { return debug; }
    public boolean isFullScreen() { return fullScreen; }
    public boolean isMuted() { return muted; }
    public boolean isPreload() { return preload; }
    public boolean isSkippable() { return skippable; }
    public boolean isTestMode() { return testMode; }
    public boolean isVisible() { return visible; }
    // Accessors that ItemRecord.copy() calls on the fields declared above.
    public String getCaption() { return caption; }
    public String getFilter() { return filter; }
    public String getHost() { return host; }
    public String getOwner() { return owner; }
    /**
     * Returns archived, the same value as getArchived, not the visible field read by isVisible.
     */
    public Boolean getVisible() { return archived; }
    public void setChannel(String value) { this.channel = value; }
    /**
     * Writes duration, not durationMillis, so getDurationMillis is unaffected.
     */
    public void setDuration(long value) { this.duration = value; }
    public void setFormat(String value) { this.format = value; }
    public void setGroupId(int value) { this.groupId = value; }
    public void setHash(String value) { this.hash = value; }
    public void setHeight(int value) { this.height = value; }
    public void setIconUrl(String value) { this.iconUrl = value; }
    public void setInterval(long value) { this.interval = value; }
    /**
     * Writes cacheLabel, which getKeywords returns.
     */
    public void setKeywords(String value) { this.cacheLabel = value; }
    public void setLayout(String value) { this.layout = value; }
    /**
     * Same effect as setSubtitle2: both write locale.
     */
    public void setLocale(String value) { this.locale = value; }
    public void setMaxCount(int value) { this.maxCount = value; }
    /**
     * Same effect as setConfig: both store the reference in extras.
     */
    public void setMetadata(JSONObject value) { this.extras = value; }
    public void setNote(String value) { this.note = value; }
    public void setOrientation(String value) { this.orientation = value; }
    /**
     * Writes cacheCount3, which getOrigin returns.
     */
    public void setOrigin(String value) { this.cacheCount3 = value; }
    public void setPageSize(int value) { this.pageSize = value; }
    public void setPlatform(String value) { this.platform = value; }
    public void setPosition(int value) { this.position = value; }
    public void setProvider(String value) { this.provider = value; }
    public void setRequestId(String value) { this.requestId = value; }
    public void setRetryCount(int value) { this.retryCount = value; }
    public void setSequence(int value) { this.sequence = value; }
    /**
     * Writes contactEmail, which getSessionId returns.
     */
    public void setSessionId(String value) { this.contactEmail = value; }
    public void setSignature(String value) { this.signature = value; }
    public void setStartTime(long value) { this.startTime = value; }
    public void setStyle(String value) { this.style = value; }
    public void setTheme(String value) { this.theme = value; }
    public void setThumbnail(String value) { this.thumbnail = value; }
    public void setWidth(int value) { this.width = value; }
}

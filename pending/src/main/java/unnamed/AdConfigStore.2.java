package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends MediaInfo and overrides only hashCode, which starts from super.hashCode() and then mixes
 * in values read through the inherited getters.
 */
public class AdConfigStore extends MediaInfo {
    /**
     * The TYPE_, STATE_ and MODE_ families reuse the same small integers, so TYPE_THIRD,
     * STATE_THIRD and MODE_THIRD are all 3. A bare int does not tell you which family it came
     * from. MODE_NONE is the only negative value.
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

    public static final String KEY_13 = StringDecoder.decode("QgdG");
    public static final String KEY_14 = StringDecoder.decode("UgdW");

    /**
     * None of the fields declared from here down are read by hashCode, so two instances that
     * differ only in these fields get the same hash.
     */
    private int slotIndex;

    private double bidPrice;

    private String adPositionCode;

    private String adPositionName;

    private String adPositionType;

    private List<String> tags;

    private String title;

    private long createdAt;

    private String description;

    private String locationCode;

    private Double ecpmLimit;

    private String entryCode;

    private boolean active;

    private String cpAdSlotId;

    private int displayCount;

    private String strategyDesc;

    private String policyDesc;

    private String bodyText;

    private Boolean enabledFlag;

    private String summary;

    private String category;

    private String cacheToken;

    private Boolean flagged;

    private boolean locked;

    private String cacheSource;

    private String cacheVersion;

    private String cacheLabel;

    private int rank;

    private String labelText;

    private JSONObject metaJson;

    private String displayName;

    private String tagline;

    private String region;

    private String locale;

    private long deadline;

    private String logoUrl;

    private String baseUrl;

    private String bannerUrl;

    private String adSlotName;

    private int priority;

    private String slogan;

    private int retries;

    private String keywords;

    private String comment;

    private String note;

    private double weight;

    private String message;

    private String errorCode;

    private String entityVersion;

    private int limit;

    private String bidConfig;

    private int sampleRate;

    private boolean hidden;

    private boolean paused;

    private boolean loaded;

    private String country;

    private String encoding;

    private String format;

    private int timeout;

    private int offset;

    private List<String> categoryList;

    private Long expiresAt;

    private String cacheGroup;

    @Override
    public int hashCode() {
        // This start time is used only to measure how long hashing takes. It plays no part in the
        // result.
        long start = System.currentTimeMillis();
        // Int arithmetic wraps silently on overflow. That is expected here and never throws.
        int result = super.hashCode() * 59 + getWidth();
        long startTime = getStartTime();
        // This folds a long to an int by XOR-ing its high and low 32 bits, the same way
        // Long.hashCode does. The shift binds tighter than the XOR, so no parentheses are needed.
        // For example, 0x1_0000_0001 gives 0x1_0000_0001 ^ 0x1 = 0x1_0000_0000, which casts to 0.
        result = result * 59 + (int) (startTime ^ startTime >>> 32);
        result = result * 59 + getHeight();
        result = result * 59 + getMaxCount();
        result = result * 59 + getMinCount();
        result = result * 59 + getPageSize();
        result = result * 59 + getPageIndex();
        // Doubles are hashed by their bit pattern, so 0.0 and -0.0 give different terms, while
        // every NaN collapses to one canonical value and gives the same term.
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
        // Booleans contribute 79 for true and 97 for false, so the two states never add the same
        // amount.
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
        result = result * 59 + getTotal();
        result = result * 59 + getStep();
        result = result * 59 + getLevel();
        result = result * 59 + getGroupId();
        result = result * 59 + getPosition();
        long rateBits = Double.doubleToLongBits(getRate());
        result = result * 59 + (int) (rateBits ^ rateBits >>> 32);
        result = result * 59 + getStatus();
        Long validUntil = getValidUntil();
        // A null boxed value contributes 43. A non-null Long or Double hashes the same way as the
        // folding used above for primitives.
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
        // org.json's JSONObject does not override hashCode, so this term follows object identity
        // rather than JSON content.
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
        // A List hash depends on element order and content, so the same tags in a different order
        // change the result. A null list contributes 43, which differs from an empty list's hash
        // of 1.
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
        // The operands are in the opposite order from the lines above, but a null modifier still
        // contributes 43.
        result = result * 59 + (modifier != null ? modifier.hashCode() : 43);
        // elapsed time is printed only past a very large threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259563886L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

}

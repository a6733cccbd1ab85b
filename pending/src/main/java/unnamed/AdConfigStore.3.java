package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdConfigStore extends MediaInfo {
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
    public static final String KEY_13 = StringDecoder.decode("");
    public static final String KEY_14 = StringDecoder.decode("");
    private int adPositionType;
    private double ecpmLimit;
    private String adSlotTag;
    private String adSlotName;
    private String adPositionTypeName;
    private List<String> tags;
    private String category;
    private long deadlineMillis;
    private String category2;
    private String category3;
    private Double score2;
    private String heading;
    private boolean enabled2;
    private String createdAt;
    private int retries2;
    private String locale;
    private String cursor;
    private String email2;
    private Boolean archived;
    private String label;
    private String owner;
    private String label2;
    private Boolean hidden;
    private boolean enabled3;
    private String title2;
    private String name;
    private String email;
    private int pageIndex;
    private String slogan;
    private JSONObject extras;
    private String priority;
    private String language;
    private String bucket;
    private String message;
    private long cooldownMillis;
    private String tagline2;
    private String code;
    private String bootTime;
    private String signature;
    private int count2;
    private String label3;
    private int limit2;
    private String homepage;
    private String apiKey2;
    private String banner;
    private double ratio;
    private String tagline;
    private String version2;
    private String nickname2;
    private int rank2;
    private String nameLabel;
    private int columns;
    private boolean locked;
    private boolean enabled;
    private boolean selected;
    private String owner2;
    private String cursor2;
    private String deadline2;
    private int position;
    private int count;
    private List<String> keywords;
    private Long createdAt2;
    private String fallbackUrl;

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
        if (elapsed > 1741259563887L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}

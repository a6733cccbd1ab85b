package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ItemRecord extends MediaInfo {

    /**
     * Keys are decoded once, when the class is initialised. KEY_09 to KEY_TAG are decoded from the
     * same inputs as KEY_01 to KEY_04.
     */
    public static final String KEY_01 = StringDecoder.decode("AA==");
    public static final String KEY_02 = StringDecoder.decode("AQ==");
    public static final String KEY_03 = StringDecoder.decode("Aw==");
    public static final String KEY_04 = StringDecoder.decode("Ag==");
    public static final String KEY_05 = StringDecoder.decode("BQ==");
    public static final String KEY_06 = StringDecoder.decode("BA==");
    public static final String KEY_07 = StringDecoder.decode("Bw==");
    public static final String KEY_08 = StringDecoder.decode("Bg==");
    public static final String KEY_09 = StringDecoder.decode("AA==");
    public static final String KEY_10 = StringDecoder.decode("AQ==");
    public static final String KEY_11 = StringDecoder.decode("Aw==");
    public static final String KEY_TAG = StringDecoder.decode("Ag==");
    public static final String KEY_12 = StringDecoder.decode("UgdG");
    public static final String KEY_13 = StringDecoder.decode("QgdG");
    public static final String KEY_14 = StringDecoder.decode("UgdW");
    /**
     * Many codes share values (STATE_LOW, CODE_A and CODE_B are all 3), so a stored int can't be
     * matched back to one name. Compare only against the constants meant for the field being read.
     */
    public static final int STATUS_PENDING = 2;
    public static final int STATE_LOW = 3;
    public static final int CODE_A = 3;
    public static final int CODE_B = 3;
    public static final int CODE_C = 4;
    public static final int STATUS_WAITING = 2;
    public static final int CODE_D = 4;
    public static final int CODE_E = 1;
    public static final int CODE_F = 1;
    public static final int CODE_G = 0;
    public static final int LEVEL_ALT_NONE = 0;
    public static final int CODE_H = 0;
    public static final int CODE_I = 2;
    public static final int LEVEL_LOW = 1;
    public static final int CODE_J = 2;
    public static final int CODE_K = 1;
    public static final int CODE_L = 3;
    public static final int LEVEL_ALT_ONE_B = 1;
    public static final int CODE_N = -1;
    public static final int CODE_O = 4;
    public static final int CODE_M = 2;
    public static final int MODE_SECOND = 4;

    private Boolean cachedFlagInit;
    private int limit;
    private double ecpm;
    private String h5Url;
    private String code;
    private String body;
    private List<String> tagList;
    private String sourceId;
    private long createdAt;
    private String sessionId;
    private String requestId;
    private Double bidPrice;
    private String adPlatform;
    private boolean ready;
    private String appId;
    private int columns;
    private String placementId;
    private String sourceName;
    private String sdkVersion;
    private Boolean bidding;
    private String groupId;
    private String groupName;
    private String errorMessage;
    private Boolean preload;
    private boolean enabled;
    private String traceId;
    private String extraInfo;
    private String loadMode;
    private int priority;
    private String channel;
    private int weight;
    private JSONObject extraJson;
    private String resourceId;
    private String resourceType;
    private String title;
    private Double floorPrice;
    private String description;
    private int showCount;
    private long loadStartTime;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    private String landingUrl;
    private int clickCount;
    private String packageName;
    private int retryCount;
    private String appName;
    private String appVersion;
    private String userTag;
    private String scene;
    private double ratio;
    private String style;
    private String templateId;
    private String label;
    private int orientation;
    private String buttonText;
    private int timeout;
    private boolean shown;
    private boolean clicked;
    private boolean closed;
    private String rewardName;
    private String rewardType;
    private String currency;
    private int rewardAmount;
    private int level;
    private List<String> trackUrls;
    private double revenue;
    private Long expireAt;
    private String deviceId;
    private boolean cached;
    private int batchSize;
    private String networkType;
    private int width;
    private long deadline;
    private String city;
    private String province;
    @Deprecated
    private String legacyId;
    private double discount;
    private String countryCode;
    private long loadEndTime;
    private String origin;
    private int height;
    private String vendor;
    private long showTime;
    private String osVersion;
    private long clickTime;
    private String model;
    private boolean expired;
    private String manufacturer;
    private String userId;
    private int sequence;
    private String clientIp;
    private long closeTime;
    private String action;
    private int status;
    private double score;
    private String keyword;
    private int pageIndex;
    private String pageName;
    private String referrer;
    private int maxCount;
    /**
     * These start at -1 rather than 0, so a value never set stays apart from a real zero.
     */
    private long lastUpdateTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private double lastEcpm = -1.0;
    private int defaultRank = 0;
    /**
     * Starting at Integer.MAX_VALUE means any real rank compares lower.
     */
    private int maxRank = Integer.MAX_VALUE;
    private int count3 = -1;
    private int minRank = -1;
    /**
     * This is a boxed Boolean, so null ("not worked out yet") stays separate from false.
     */
    private Boolean cachedFlag = null;
    /**
     * The flag is read once per instance when it is built. Later changes to RuntimeFlags don't
     * reach records that already exist.
     */
    private boolean featureEnabled = RuntimeFlags.isEnabled();

    // Builds an instance from a position config bean.
    public static ItemRecord fromPositionConfig(PositionConfigBean bean) {
        long t0 = System.currentTimeMillis();
        ItemRecord item = new ItemRecord();

        // Setter names don't follow the bean getters, so the pairing below is the only mapping
        // between them. Keep each getter with its setter when editing.
        item.setMimeType(bean.getCpAdPosId());
        item.setTitle(bean.getVAdPosId());
        item.setUrl(bean.getVadPosName());
        item.setAuthor(bean.getAdPosName());
        item.setCount(bean.getAdPositionType());
        item.setVersion(bean.getAdPositionTypeName());
        item.setDetail(bean.getStgId());
        item.setToken3(bean.getStgName());
        item.setPath2(bean.getCrowdId());
        item.setHost(bean.getModuleId());
        item.setBrand(bean.getModuleName());
        item.setPriority2(bean.getEcpmLimit());
        item.setRetries3(bean.getShowLimit());
        // Cache and strategy flags from the bean are copied as they are, so the record shows where
        // the config came from.
        item.setActive(bean.isConfigFromCache());
        item.setHidden(bean.isUsePresetCache());
        item.setLanguage(bean.getUseLocalStgReason());
        item.setVisible2(bean.isAlgStrategy());
        item.serializeMap(bean.getPredictEcpmMap());
        item.setCaption(bean.getPredictId());
        item.setRetries2(bean.getAutoStrategyType());
        // The auto strategy type is stored in both retries2 and index2. Change both if the source
        // changes.
        item.setIndex2(bean.getAutoStrategyType());

        // Only the field copying above is timed.
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1741259563881L) {
            System.out.println(dt + "ms)");
        }
        return item;
    }
}

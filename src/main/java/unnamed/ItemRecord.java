/*
 * Holds one ad position's configuration and load state as a flat record built on AdConfigStore,
 * which supplies much of the state and many of the setters used here. fromPositionConfig fills a
 * new record from a PositionConfigBean, and copy() clones a record by pairing getters with setters
 * and assigning some fields directly. Several accessors read or write inherited fields whose names
 * differ from the accessor's own name. Many methods wrap their body in a try/finally timing block.
 * The two elapsed-time methods return 0 until bootTime is set, so that field has to be filled
 * before they report anything.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import android.os.SystemClock;

/**
 * Fields this class reads but does not declare, such as bootTime, cacheCount, encoding, cacheTag,
 * cacheFlag, scale2, cooldownMillis and legacyKey, are inherited from AdConfigStore. The same
 * holds for setters it calls but does not define, such as setTitle, setUrl and setMimeType.
 */
public class ItemRecord extends AdConfigStore {

    /**
     * Each key is built once, at class initialization, by StringDecoder.decode. KEY_09, KEY_10,
     * KEY_11 and KEY_TAG pass the same arguments as KEY_01 to KEY_04, so code that tells keys
     * apart by value cannot rely on these constants being distinct.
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
    /**
     * These three keys are also decoded once, when the class loads, and keep that value for the
     * life of the process.
     */
    public static final String KEY_12 = StringDecoder.decode("UgdG");
    public static final String KEY_13 = StringDecoder.decode("QgdG");
    public static final String KEY_14 = StringDecoder.decode("UgdW");
    /**
     * Many of these int constants share a value. STATUS_PENDING, STATUS_WAITING, CODE_I, CODE_J
     * and CODE_M are all 2, so two of them cannot both appear as case labels in one switch. CODE_N
     * is the only negative one, at -1.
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

    /**
     * Boolean wrapper fields such as cachedFlagInit, bidding and preload start as null, so they
     * hold three states: unset, true or false. Unboxing one of them while it is null throws a
     * NullPointerException.
     */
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
     * These start at -1, which stands for "not yet recorded". For example, getScore() returns
     * maxEcpm, so a freshly built record reports -1.0 until setScore is called.
     */
    private long lastUpdateTime = -1L;
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private double lastEcpm = -1.0;
    private int defaultRank = 0;
    /**
     * maxRank starts at Integer.MAX_VALUE, so with no limit set any rank compares below it.
     */
    private int maxRank = Integer.MAX_VALUE;
    private int count3 = -1;
    private int minRank = -1;
    /**
     * null here means the flag has not been decided, which keeps it apart from an explicit false.
     */
    private Boolean cachedFlag = null;
    /**
     * Read from RuntimeFlags once per instance, at construction. shouldReport() returns this
     * captured value, so a later change to the runtime flag does not reach records that already
     * exist. copy() does not transfer it: the clone reads the flag again when it is constructed.
     */
    private boolean featureEnabled = RuntimeFlags.isEnabled();

    // Builds an instance from a position config bean.
    public static ItemRecord fromPositionConfig(PositionConfigBean bean) {
        // t0 feeds the timing check at the end of the method. The elapsed wall-clock milliseconds
        // are printed to standard output only when they exceed the constant in the comparison. A
        // null bean throws a NullPointerException at the first getter call, before any field is
        // set.
        long t0 = System.currentTimeMillis();
        ItemRecord item = new ItemRecord();

        // The cp position id is written twice: once through the inherited setMimeType, and once
        // straight into the cpAdPosId field that getCpAdPosId() returns. Readers can therefore get
        // it from either place.
        item.setMimeType(bean.getCpAdPosId());
        item.cpAdPosId = bean.getCpAdPosId();
        // Bean values land in setters whose names do not match them. The v position id goes to
        // setTitle, the v position name to setUrl, and the position name to setAuthor. Any reader
        // has to use whatever getter pairs with each of those setters.
        item.setTitle(bean.getVAdPosId());
        item.setUrl(bean.getVadPosName());
        item.setAuthor(bean.getAdPosName());
        // The position type goes to setCount and its display name goes to setVersion. The strategy
        // id goes to setDetail, and the strategy name goes to setToken3, which stores it in the
        // token3 field declared here.
        item.setCount(bean.getAdPositionType());
        item.setVersion(bean.getAdPositionTypeName());
        item.setDetail(bean.getStgId());
        item.setToken3(bean.getStgName());
        // setPath2 stores the crowd id in path2. copy() carries path2 over by direct assignment
        // rather than through a getter.
        item.setPath2(bean.getCrowdId());
        item.setHost(bean.getModuleId());
        item.setBrand(bean.getModuleName());
        // The ecpm limit goes to the inherited setPriority2. The show limit is stored in the int
        // field retries3, which stays 0 on records that were not built here.
        item.setPriority2(bean.getEcpmLimit());
        item.setRetries3(bean.getShowLimit());
        // The two cache flags from the bean are mapped onto the inherited setActive and setHidden.
        item.setActive(bean.isConfigFromCache());
        item.setHidden(bean.isUsePresetCache());
        item.setLanguage(bean.getUseLocalStgReason());
        item.setVisible2(bean.isAlgStrategy());
        // The predict-ecpm map is handed to the inherited serializeMap, which decides how to store
        // it.
        item.serializeMap(bean.getPredictEcpmMap());
        item.setCaption(bean.getPredictId());
        // The same auto-strategy type is stored twice, through setRetries2 and setIndex2. Both
        // setters receive one identical value.
        item.setRetries2(bean.getAutoStrategyType());
        item.setIndex2(bean.getAutoStrategyType());

        // The elapsed time is measured against the t0 taken at entry and checked against the
        // threshold before the record is returned.
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1741259563881L) {
            System.out.println(dt + "ms)");
        }
        return item;
    }
   /**
    * getName() reads the inherited cacheTag, not this name field, and setLabel2 writes to country.
    * Code looking for those values has to use these fields, not the ones the method names suggest.
    */
   private String name;
   private String country;
   private String category2;
   private String category;
   private String email;
   private Double amount;
   private String title2;
   private String author2;
   private String authorName;
   private List<String> tags;
   private String subtitle2;
   private int adPositionType;
   private String adPositionTypeName;
   private String region2;
   private int ecpmLimit;
   private Boolean algStrategy;
   private String autoStrategyType;
   private String adSlotTag;
   private String adSlotName;
   /**
    * fromPositionConfig sets this field, copy() transfers it directly, and getCpAdPosId() returns
    * it.
    */
   private String cpAdPosId;
   private String bodyText;
   private Boolean active;
   private String comment;
   private String cacheHint;
   private String cacheTag;
   private String cacheSource;
   private JSONObject extras;
   private int offset;
   private int attempts;
   private long expiresAt;
   private boolean enabled2;
   private boolean archived;

   /**
    * Builds a new record and moves state across one field at a time. Most fields go through
    * getter/setter pairs; fields without a setter call are assigned directly, which works because
    * both objects share this class. featureEnabled is not transferred, because the new instance
    * reads it from RuntimeFlags in its own initializer. The timing block in finally runs even when
    * a setter throws, and the exception then propagates with no record returned.
    */
   public ItemRecord copy() {
      long _st = System.currentTimeMillis();

      ItemRecord record;
      try {
         record = new ItemRecord();
         record.setRegion(this.getRegion());
         record.setStatus(this.getStatus());
         // Values travel through the same inherited setters that fromPositionConfig uses, so a
         // copy keeps the same odd mapping: for example, the v position id stays under title.
         record.setTitle(this.getTitle());
         record.setUrl(this.getUrl());
         record.setAuthor(this.getAuthor());
         record.setCount(this.getCount());
         record.setVersion(this.getVersion());
         record.setPath(this.getPath());
         record.setMimeType(this.getMimeType());
         record.setSubtitle(this.getSubtitle());
         record.setToken(this.getToken());
         record.setKeywords(this.getKeywords());
         record.setSource(this.getSource());
         record.setChannel(this.getChannel());
         record.setName(this.getName());
         record.setPriority(this.getPriority());
         record.setWeight(this.getWeight());
         record.setPublisher(this.getPublisher());
         record.setLanguage(this.getLanguage());
         record.setFormat(this.getFormat());
         record.setGenre(this.getGenre());
         record.setRating(this.getRating());
         record.setSummary(this.getSummary());
         record.setThumbnail(this.getThumbnail());
         record.setCoverUrl(this.getCoverUrl());
         record.setIconUrl(this.getIconUrl());
         record.setWidth(this.getWidth());
         record.setHeight(this.getHeight());
         // setLabel2 writes into the country field declared here, so whatever getLabel2 returns
         // ends up in the clone's country.
         record.setLabel2(this.getLabel2());
         record.setDuration(this.getDuration());
         record.setSize(this.getSize());
         record.setChecksum(this.getChecksum());
         record.setOrigin(this.getOrigin());
         record.setPosition(this.getPosition());
         record.setGroup(this.getGroup());
         record.setOwner(this.getOwner());
         record.setLevel(this.getLevel());
         record.setMode(this.getMode());
         record.setScheme(this.getScheme());
         record.setHost(this.getHost());
         record.setState(this.getState());
         record.setPage(this.getPage());
         record.setPageSize(this.getPageSize());
         record.setSortKey(this.getSortKey());
         // setTimestamp stores its argument in the inherited cooldownMillis, not in a field named
         // for a timestamp.
         record.setTimestamp(this.getTimestamp());
         record.setRevision(this.getRevision());
         record.setOrientation(this.getOrientation());
         record.setQuality(this.getQuality());
         record.setBitrate(this.getBitrate());
         record.setStartTime(this.getStartTime());
         record.setCaption(this.getCaption());
         record.setArtist(this.getArtist());
         record.setAlbum(this.getAlbum());
         record.setReleaseDate(this.getReleaseDate());
         record.setLocale(this.getLocale());
         record.setCountryCode(this.getCountryCode());
         record.setContentType(this.getContentType());
         record.setCharset(this.getCharset());
         // setAspectRatio takes a primitive double, so passing a null Double directly would unbox
         // and throw a NullPointerException. The guard substitutes 0.0 instead. A source with no
         // aspect ratio therefore yields a clone whose aspect ratio is 0.0, not null. defaultValue
         // is reused later for scaleFactor.
         Double aspectRatio = this.getAspectRatio();
         double defaultValue = 0.0;
         record.setAspectRatio(aspectRatio != null ? this.getAspectRatio().doubleValue() : 0.0);
         record.setTitle5(this.getTitle5());
         record.setShareUrl(this.getShareUrl());
         record.setDisplayMode(this.getDisplayMode());
         record.setLayout(this.getLayout());
         record.setTheme(this.getTheme());
         record.setStyle(this.getStyle());
         record.setRetryCount(this.getRetryCount());
         record.setBatchId(this.getBatchId());
         record.setSessionId(this.getSessionId());
         record.setGroupId(this.getGroupId());
         record.setSlotCount(this.getSlotCount());
         record.setRequestId(this.getRequestId());
         // setScore(getScore()) moves maxEcpm across. A source that never had a score set passes
         // on its -1.0 sentinel.
         record.setMaxCount(this.getMaxCount());
         record.setScore(this.getScore());
         record.setMetadata(this.getMetadata());
         record.setFlags(this.getFlags());
         record.setFilter(this.getFilter());
         record.setProvider(this.getProvider());
         record.setVendor(this.getVendor());
         record.setAlias(this.getAlias());
         record.setToken2(this.getToken2());
         record.setNote(this.getNote());
         record.setStage(this.getStage());
         record.setStartedAt(this.getStartedAt());
         record.setDeadline(this.getDeadline());
         // getIndex() returns the inherited cacheCount, so this line transfers that count.
         record.setIndex(this.getIndex());
         record.setDescription2(this.getDescription2());
         record.setCounter(this.getCounter());
         record.setVolume(this.getVolume());
         record.setSpeed(this.getSpeed());
         record.setTarget(this.getTarget());
         record.setReferrer(this.getReferrer());
         record.setStorageKey(this.getStorageKey());
         record.setTier(this.getTier());
         // A null muted, autoPlay or looping flag in the source becomes Boolean.FALSE in the
         // clone. The clone therefore reads false, not unset, for these three flags.
         record.setMuted(this.getMuted() != null ? this.getMuted() : Boolean.FALSE);
         record.setAutoPlay(this.getAutoPlay() != null ? this.getAutoPlay() : Boolean.FALSE);
         record.setLooping(this.getLooping() != null ? this.getLooping()
                 : Boolean.FALSE);
         record.setSequence(this.getSequence());
         // cacheMarker and cacheVersion are copied by direct assignment with no setter in between,
         // so no logic a setter might add is applied to them.
         record.cacheMarker = this.cacheMarker;
         record.setDelay(this.getDelay());
         record.cacheVersion = this.cacheVersion;
         record.setMargin(this.getMargin());
         record.setPadding(this.getPadding());
         record.setTimeout(this.getTimeout());
         record.setInterval(this.getInterval());
         record.setSignature(this.getSignature());
         record.setHash(this.getHash());
         record.setDomain(this.getDomain());
         record.setPlatform(this.getPlatform());
         record.setRatio2(this.getRatio2());
         record.setDensity(this.getDensity());
         record.setDepth(this.getDepth());
         // These direct assignments cover state without a paired getter and setter in this class:
         // the cache fields, the values fromPositionConfig wrote into token3, path2, retries3 and
         // cpAdPosId, and the load-timing and position fields the loader sets.
         record.cacheGroup = this.cacheGroup;
         record.cacheState = this.cacheState;
         record.token3 = this.token3;
         record.path2 = this.path2;
         record.retries3 = this.retries3;
         record.cpAdPosId = this.cpAdPosId;
         record.positionId = this.positionId;
         record.finishTime = this.finishTime;
         record.serverBidFinishTime = this.serverBidFinishTime;
         record.reportStage = this.reportStage;
         record.adPositionFlags = this.adPositionFlags;
         record.positionLimit = this.positionLimit;
         record.setVisibility(this.getVisibility());
         record.setOpacity(this.getOpacity());
         record.setRotation(this.getRotation());
         // scaleFactor uses the same null-to-0.0 guard as aspectRatio, and for the same reason:
         // its setter takes a primitive double.
         record.setScaleFactor(this.getScaleFactor() != null ? this.getScaleFactor().doubleValue() : defaultValue);
         record.setAlignment(this.getAlignment());
         // A null visible flag becomes Boolean.FALSE, like the other Boolean flags above.
         record.setVisible(this.getVisible() != null ? this.getVisible() : Boolean.FALSE);
         record.setGravity(this.getGravity());
         record.setFontSize(this.getFontSize());
      } finally {
         {
            // This check runs after the try block, whether it returned normally or threw. It
            // prints the elapsed milliseconds only when they exceed the threshold.
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return record;
   }

   /**
    * Stores the value in title2, which getTitle5() reads back. copy() relies on that pair.
    */
   public void setTitle5(String value) {
      long _st = System.currentTimeMillis();

      try {
         this.title2 = value;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

   }

   /**
    * Returns the inherited cacheCount. copy() passes it to setIndex on the clone.
    */
   public int getIndex() {
      long _st = System.currentTimeMillis();

      int result;
      try {
         result = this.cacheCount;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * Writes to country, not to a field named for a label. getLabel2 is inherited, so
    * setLabel2(getLabel2()) does not necessarily round-trip through this one field.
    */
   public void setLabel2(String value) {
      long _st = System.currentTimeMillis();

      try {
         this.country = value;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

   }

   // Milliseconds on the uptime clock since bootTime, or 0 while bootTime is unset.
   public long getElapsedMillis() {
      // The timing start is taken before the bootTime check, so the finally block also runs on the
      // early return of 0.
      long _st = System.currentTimeMillis();

      long result;
      try {
         // A bootTime of zero or below counts as unset, and the method returns 0 without reading
         // the clock.
         if (this.bootTime <= 0L) {
            return 0L;
         }

         // Both values come from the uptime clock, which does not advance during deep sleep, so
         // bootTime must have been taken from SystemClock.uptimeMillis() as well. Example:
         // bootTime 1000 and uptime 4500 give 3500. If bootTime were 5000 with uptime 4000,
         // Math.max clamps the result to 0 rather than returning -1000.
         result = Math.max(0L, SystemClock.uptimeMillis() - this.bootTime);
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * Returns the inherited cacheTag, not the name field declared in this class.
    */
   public String getName() {
      long _st = System.currentTimeMillis();

      String result;
      try {
         result = this.cacheTag;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * Returns the inherited encoding field, which copy() hands to setToken2 on the clone.
    */
   public String getToken2() {
      long _st = System.currentTimeMillis();

      String result;
      try {
         result = this.encoding;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   // Same as getElapsedMillis: uptime milliseconds since bootTime, or 0 while unset.
   public long getAgeMillis() {
      // The timing start comes before the bootTime check here too, so the early return still
      // passes through the finally block.
      long _st = System.currentTimeMillis();

      long result;
      try {
         if (this.bootTime <= 0L) {
            return 0L;
         }

         // Identical computation to getElapsedMillis, clamped at 0 by Math.max. For example,
         // bootTime 2000 and uptime 2600 give 600.
         result = Math.max(0L, SystemClock.uptimeMillis() - this.bootTime);
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * The value goes into the inherited cooldownMillis field. copy() feeds it from getTimestamp().
    */
   public void setTimestamp(long value) {
      long _st = System.currentTimeMillis();

      try {
         this.cooldownMillis = value;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

   }

   /**
    * Returns the inherited scale2. setRatio2 writes the same field, so the two round-trip.
    */
   public double getRatio2() {
      long _st = System.currentTimeMillis();

      double result;
      try {
         result = this.scale2;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * Returns maxEcpm, which starts at the -1.0 sentinel. setScore writes the same field.
    */
   public double getScore() {
      long _st = System.currentTimeMillis();

      double result;
      try {
         result = this.maxEcpm;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * Returns the inherited cacheFlag. setDescription2 writes the same field, so copy() moves it
    * unchanged.
    */
   public String getDescription2() {
      long _st = System.currentTimeMillis();

      String result;
      try {
         result = this.cacheFlag;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return result;
   }

   /**
    * Writes the inherited legacyKey. copy() still calls this, so the deprecated value is carried
    * into clones.
    */
   @Deprecated
   public void setAlias(String value) {
      long _st = System.currentTimeMillis();

      try {
         this.legacyKey = value;
      } finally {
         {
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563886L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

   }

    // Accessors that copy() and fromPositionConfig() call and no piece of the class declared.
    private String album, alignment, artist, batchId, bitrate, charset, checksum, contentType, counter, coverUrl, delay, density, displayMode, domain, flags, fontSize, genre, gravity, group, margin, mode, opacity, padding, page, publisher, quality, rating, releaseDate, revision, rotation, scheme, shareUrl, slotCount, sortKey, speed, stage, startedAt, state, storageKey, target, tier, visibility, volume, path2, token3;
    /**
     * These Double fields stay null until their primitive-double setters box a value into them.
     * The null checks in copy() exist for that unset state.
     */
    private Double aspectRatio, scaleFactor;
    /**
     * These start null. copy() turns null into Boolean.FALSE on the clone.
     */
    private Boolean autoPlay, looping, muted;
    /**
     * Stays 0 unless fromPositionConfig sets it from the bean's show limit.
     */
    private int retries3;
    /**
     * Read and written directly by copy(); no accessor in this class touches it.
     */
    private String cacheState;
    /**
     * The accessors from here down are plain field reads and writes without the timing wrapper.
     */
    public String getAlbum() { return album; }
    public void setAlbum(String value) { this.album = value; }
    public String getAlignment() { return alignment; }
    public void setAlignment(String value) { this.alignment = value; }
    public String getArtist() { return artist; }
    public void setArtist(String value) { this.artist = value; }
    public Double getAspectRatio() { return aspectRatio; }
    /**
     * Takes a primitive, so a caller holding a Double must unbox it first. Passing a null Double
     * throws a NullPointerException at the call site.
     */
    public void setAspectRatio(double value) { this.aspectRatio = value; }
    public Boolean getAutoPlay() { return autoPlay; }
    public void setAutoPlay(Boolean value) { this.autoPlay = value; }
    public String getBatchId() { return batchId; }
    public void setBatchId(String value) { this.batchId = value; }
    public String getBitrate() { return bitrate; }
    public void setBitrate(String value) { this.bitrate = value; }
    public String getCharset() { return charset; }
    public void setCharset(String value) { this.charset = value; }
    public String getChecksum() { return checksum; }
    public void setChecksum(String value) { this.checksum = value; }
    public String getContentType() { return contentType; }
    public void setContentType(String value) { this.contentType = value; }
    public String getCounter() { return counter; }
    public void setCounter(String value) { this.counter = value; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String value) { this.countryCode = value; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String value) { this.coverUrl = value; }
    public String getDelay() { return delay; }
    public void setDelay(String value) { this.delay = value; }
    public String getDensity() { return density; }
    public void setDensity(String value) { this.density = value; }
    public String getDisplayMode() { return displayMode; }
    public void setDisplayMode(String value) { this.displayMode = value; }
    public String getDomain() { return domain; }
    public void setDomain(String value) { this.domain = value; }
    public String getFlags() { return flags; }
    public void setFlags(String value) { this.flags = value; }
    public String getFontSize() { return fontSize; }
    public void setFontSize(String value) { this.fontSize = value; }
    public String getGenre() { return genre; }
    public void setGenre(String value) { this.genre = value; }
    public String getGravity() { return gravity; }
    public void setGravity(String value) { this.gravity = value; }
    public String getGroup() { return group; }
    public void setGroup(String value) { this.group = value; }
    public Boolean getLooping() { return looping; }
    public void setLooping(Boolean value) { this.looping = value; }
    public String getMargin() { return margin; }
    public void setMargin(String value) { this.margin = value; }
    public String getMode() { return mode; }
    public void setMode(String value) { this.mode = value; }
    public Boolean getMuted() { return muted; }
    public void setMuted(Boolean value) { this.muted = value; }
    public String getOpacity() { return opacity; }
    public void setOpacity(String value) { this.opacity = value; }
    public String getPadding() { return padding; }
    public void setPadding(String value) { this.padding = value; }
    public String getPage() { return page; }
    public void setPage(String value) { this.page = value; }
    public String getPublisher() { return publisher; }
    public void setPublisher(String value) { this.publisher = value; }
    public String getQuality() { return quality; }
    public void setQuality(String value) { this.quality = value; }
    public String getRating() { return rating; }
    public void setRating(String value) { this.rating = value; }
    public String getReferrer() { return referrer; }
    public void setReferrer(String value) { this.referrer = value; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String value) { this.releaseDate = value; }
    public String getRevision() { return revision; }
    public void setRevision(String value) { this.revision = value; }
    public String getRotation() { return rotation; }
    public void setRotation(String value) { this.rotation = value; }
    public Double getScaleFactor() { return scaleFactor; }
    /**
     * Same primitive-argument rule as setAspectRatio: the caller has to resolve a null Double
     * before calling.
     */
    public void setScaleFactor(double value) { this.scaleFactor = value; }
    public String getScheme() { return scheme; }
    public void setScheme(String value) { this.scheme = value; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String value) { this.shareUrl = value; }
    public String getSlotCount() { return slotCount; }
    public void setSlotCount(String value) { this.slotCount = value; }
    public String getSortKey() { return sortKey; }
    public void setSortKey(String value) { this.sortKey = value; }
    public String getSpeed() { return speed; }
    public void setSpeed(String value) { this.speed = value; }
    public String getStage() { return stage; }
    public void setStage(String value) { this.stage = value; }
    public String getStartedAt() { return startedAt; }
    public void setStartedAt(String value) { this.startedAt = value; }
    public String getState() { return state; }
    public void setState(String value) { this.state = value; }
    public String getStorageKey() { return storageKey; }
    public void setStorageKey(String value) { this.storageKey = value; }
    public String getTarget() { return target; }
    public void setTarget(String value) { this.target = value; }
    public String getTier() { return tier; }
    public void setTier(String value) { this.tier = value; }
    /**
     * timeout is the int field declared near the top of the class, so it starts at 0.
     */
    public int getTimeout() { return timeout; }
    public void setTimeout(int value) { this.timeout = value; }
    /**
     * Reads title2, the field setTitle5 writes.
     */
    public String getTitle5() { return title2; }
    public String getVendor() { return vendor; }
    public void setVendor(String value) { this.vendor = value; }
    public String getVisibility() { return visibility; }
    public void setVisibility(String value) { this.visibility = value; }
    public String getVolume() { return volume; }
    public void setVolume(String value) { this.volume = value; }
    /**
     * These setters write fields that the timed getters above read: cacheFlag for getDescription2,
     * scale2 for getRatio2, and maxEcpm for getScore.
     */
    public void setDescription2(String value) { this.cacheFlag = value; }
    public void setPath2(String value) { this.path2 = value; }
    public void setRatio2(double value) { this.scale2 = value; }
    /**
     * Holds the show limit that fromPositionConfig passes in.
     */
    public void setRetries3(int value) { this.retries3 = value; }
    public void setScore(double value) { this.maxEcpm = value; }
    public void setToken3(String value) { this.token3 = value; }

    // Accessors that the SDK code (AnalyticsReporter, AdLoadHelper, AdLoaderCache, AdWaterfall2) calls.
    private String adName, adPositionId, adSlotTag2, adSlotTagAlias, adSlotTagAlias3, adSlotTagBody, adSlotTagBody2, adSlotTagEnabled, adSlotTagExtra, adSlotTagFlag, adSlotTagFlag2, adSlotTagFormat, adSlotTagHidden, adSlotTagHint2, adSlotTagList3, adSlotTagLocked, adSlotTagOwner2, adSlotTagPlacement, adSlotTagRank2, adSlotTagRef3, adSlotTagRef5, adSlotTagSize, adSlotTagSource, adSlotTagTag, adSlotTagTime, backupText, bidType, clientTag, createTime, createdAt3, cursor2, deviceArch, deviceBrand, deviceCountry, deviceId2, deviceLocale, deviceModel, deviceName, deviceOs, deviceRelease, deviceSerial, deviceToken2, deviceType, fallbackText, id, limitStg2, platform3, position2, positionId, previewUrl2, priceValue, priority5, rank4, region3, sequence2, serialToken, slogan2, sourceType, status2, tagline2, tagline3, ownerKey, tokenId;
    /**
     * These long and int fields start at 0, unlike the -1 sentinels below.
     */
    private long adSlotTagLimit, adSlotTagTime2;
    private int adSlotTagMode, durationMillis2, limit2;
    private double adSlotTagWeight3, longClickTime;
    // Callers skip these while they are -1 (unset).
    private double adSlotTagRatio = -1.0, adSlotTagRatio2 = -1.0, cpRatio = -1.0, ratio3 = -1.0;
    /**
     * These lists start null. Callers get null, not an empty list, until the lists are assigned.
     */
    private List<String> limitAdIds, limitPlatforms;
    public String getAdName() { return adName; }
    public String getAdPositionId() { return adPositionId; }
    public String getAdSlotTag2() { return adSlotTag2; }
    public String getAdSlotTagAlias() { return adSlotTagAlias; }
    public String getAdSlotTagAlias3() { return adSlotTagAlias3; }
    public String getAdSlotTagBody() { return adSlotTagBody; }
    public String getAdSlotTagBody2() { return adSlotTagBody2; }
    public String getAdSlotTagEnabled() { return adSlotTagEnabled; }
    public String getAdSlotTagExtra() { return adSlotTagExtra; }
    public String getAdSlotTagFlag() { return adSlotTagFlag; }
    public String getAdSlotTagFlag2() { return adSlotTagFlag2; }
    public String getAdSlotTagFormat() { return adSlotTagFormat; }
    public String getAdSlotTagHidden() { return adSlotTagHidden; }
    public String getAdSlotTagHint2() { return adSlotTagHint2; }
    public long getAdSlotTagLimit() { return adSlotTagLimit; }
    public String getAdSlotTagList3() { return adSlotTagList3; }
    public String getAdSlotTagLocked() { return adSlotTagLocked; }
    public int getAdSlotTagMode() { return adSlotTagMode; }
    public String getAdSlotTagOwner2() { return adSlotTagOwner2; }
    public String getAdSlotTagPlacement() { return adSlotTagPlacement; }
    public String getAdSlotTagRank2() { return adSlotTagRank2; }
    /**
     * Returns -1.0 until set, and callers treat that as unset.
     */
    public double getAdSlotTagRatio() { return adSlotTagRatio; }
    public double getAdSlotTagRatio2() { return adSlotTagRatio2; }
    public String getAdSlotTagRef3() { return adSlotTagRef3; }
    public String getAdSlotTagRef5() { return adSlotTagRef5; }
    public String getAdSlotTagSize() { return adSlotTagSize; }
    public String getAdSlotTagSource() { return adSlotTagSource; }
    public String getAdSlotTagTag() { return adSlotTagTag; }
    public String getAdSlotTagTime() { return adSlotTagTime; }
    public long getAdSlotTagTime2() { return adSlotTagTime2; }
    public double getAdSlotTagWeight3() { return adSlotTagWeight3; }
    public String getBackupText() { return backupText; }
    public String getBidType() { return bidType; }
    public String getClientTag() { return clientTag; }
    /**
     * Returns the id that fromPositionConfig took from the bean and copy() transferred.
     */
    public String getCpAdPosId() { return cpAdPosId; }
    /**
     * Starts at the -1.0 sentinel, like the other ratio fields.
     */
    public double getCpRatio() { return cpRatio; }
    public String getCreateTime() { return createTime; }
    public String getCreatedAt3() { return createdAt3; }
    public String getCursor2() { return cursor2; }
    public String getDeviceArch() { return deviceArch; }
    public String getDeviceBrand() { return deviceBrand; }
    public String getDeviceCountry() { return deviceCountry; }
    public String getDeviceId2() { return deviceId2; }
    public String getDeviceLocale() { return deviceLocale; }
    public String getDeviceModel() { return deviceModel; }
    public String getDeviceName() { return deviceName; }
    public String getDeviceOs() { return deviceOs; }
    public String getDeviceRelease() { return deviceRelease; }
    public String getDeviceSerial() { return deviceSerial; }
    public String getDeviceToken2() { return deviceToken2; }
    public String getDeviceType() { return deviceType; }
    public int getDurationMillis2() { return durationMillis2; }
    /**
     * Returns the JSONObject reference itself, so changes a caller makes to it are visible through
     * this record.
     */
    public JSONObject getExtras() { return extras; }
    public String getFallbackText() { return fallbackText; }
    public String getId() { return id; }
    public int getLimit2() { return limit2; }
    public List<String> getLimitAdIds() { return limitAdIds; }
    public List<String> getLimitPlatforms() { return limitPlatforms; }
    public String getLimitStg2() { return limitStg2; }
    public String getPlatform3() { return platform3; }
    public String getPosition2() { return position2; }
    public String getPositionId() { return positionId; }
    public String getPreviewUrl2() { return previewUrl2; }
    public String getPriceValue() { return priceValue; }
    public String getPriority5() { return priority5; }
    public String getRank4() { return rank4; }
    public double getRatio3() { return ratio3; }
    public String getRegion3() { return region3; }
    public String getSequence2() { return sequence2; }
    public String getSerialToken() { return serialToken; }
    public String getSlogan2() { return slogan2; }
    /**
     * Reads sourceId from the first field block.
     */
    public String getSourceId() { return sourceId; }
    public String getSourceType() { return sourceType; }
    public String getStatus2() { return status2; }
    public String getTagline2() { return tagline2; }
    public String getTagline3() { return tagline3; }
    /**
     * Returns the flag captured at construction, not the current RuntimeFlags value.
     */
    public boolean shouldReport() { return featureEnabled; }
    /**
     * Writes limitStg2, which getLimitStg2 reads.
     */
    public void setLimitStg(String value) { this.limitStg2 = value; }
    public void setLongClickTime(double value) { this.longClickTime = value; }
    public void setOwnerKey(String value) { this.ownerKey = value; }
    public void setTokenId(String value) { this.tokenId = value; }

    // The load's timing and where it belongs (set by the loader and its waterfall).
    private long finishTime, serverBidFinishTime;
    /**
     * Filled by setLabel3 and setAdPosition below and copied directly by copy().
     */
    private String reportStage, adPositionFlags;
    private int positionLimit;
    /**
     * Shares the positionId field that getPositionId returns.
     */
    public void setPositionId(String value) { this.positionId = value; }
    public void setFinishTime(long value) { this.finishTime = value; }
    public long getFinishTime() { return finishTime; }
    public void setServerBidFinishTime(long value) { this.serverBidFinishTime = value; }
    public long getServerBidFinishTime() { return serverBidFinishTime; }
    /** The stage of the request the record reports (e.g. the bidding round). */
    public void setLabel3(String value) { this.reportStage = value; }
    /** The position's load flags, in binary. */
    public void setAdPosition(String value) { this.adPositionFlags = value; }
    /**
     * Starts at 0 until the loader sets it, and copy() carries it over.
     */
    public void setPositionLimit(int value) { this.positionLimit = value; }
    public int getPositionLimit() { return positionLimit; }
}

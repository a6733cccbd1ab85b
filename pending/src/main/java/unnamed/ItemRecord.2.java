package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends MediaInfo. Most accessors here read or write inherited fields whose names differ from
 * the accessor, so check the backing field before relying on a name.
 */
public class ItemRecord extends MediaInfo {
   /**
    * Several keys share an encoded input (KEY_11 and KEY_03, KEY_10 and KEY_02, KEY_09 and
    * KEY_01), so each pair decodes to equal strings and cannot tell those entries apart.
    */
   public static final String KEY_14 = StringDecoder.decode("UgdW");
   public static final String KEY_13 = StringDecoder.decode("QgdG");
   public static final String KEY_12 = StringDecoder.decode("UgdG");
   public static final String KEY_11 = StringDecoder.decode("Aw==");
   public static final String KEY_10 = StringDecoder.decode("AQ==");
   public static final String KEY_09 = StringDecoder.decode("AA==");
   public static final String KEY_08 = StringDecoder.decode("Bg==");
   public static final String KEY_07 = StringDecoder.decode("Bw==");
   public static final String KEY_06 = StringDecoder.decode("BA==");
   public static final String KEY_05 = StringDecoder.decode("BQ==");
   public static final String KEY_04 = StringDecoder.decode("Ag==");
   public static final String KEY_03 = StringDecoder.decode("Aw==");
   public static final String KEY_02 = StringDecoder.decode("AQ==");
   public static final String KEY_01 = StringDecoder.decode("AA==");
   /**
    * Many codes share a value (E and F are 1, G and H are 0, I, J and M are 2, and so on). Two of
    * them cannot both be case labels in one switch, because Java rejects duplicate constants
    * there.
    */
   public static final int CODE_F = 1;
   public static final int CODE_E = 1;
   public static final int CODE_H = 0;
   public static final int CODE_G = 0;
   public static final int CODE_J = 2;
   public static final int CODE_I = 2;
   public static final int CODE_M = 2;
   public static final int CODE_K = 1;
   public static final int CODE_A = 3;
   public static final int CODE_N = -1;
   public static final int CODE_B = 3;
   public static final int CODE_C = 4;
   public static final int CODE_D = 4;
   public static final int CODE_O = 4;
   private String name;
   private String country;
   private String category2;
   private String category;
   private String email;
   private String code;
   private Double amount;
   private String title2;
   private String author2;
   private Double score;
   private String authorName;
   private String description;
   private List<String> tags;
   private String subtitle2;
   private int adPositionType;
   private String adPositionTypeName;
   private String region2;
   private long createdAt;
   private int ecpmLimit;
   private Boolean algStrategy;
   private String autoStrategyType;
   private String adSlotTag;
   private String adSlotName;
   private String cpAdPosId;
   private String bodyText;
   private Boolean active;
   private String comment;
   private String cacheHint;
   private String cacheTag;
   private String cacheSource;
   private JSONObject extras;
   private int limit;
   private int offset;
   private int attempts;
   private long expiresAt;
   private boolean enabled2;
   private boolean archived;

   /**
    * Builds a new record by passing each getter's result to the matching setter. If any setter
    * throws, the exception propagates after the timing block and no partial copy is returned.
    */
   public ItemRecord copy() {
      long _st = System.currentTimeMillis();

      ItemRecord record;
      try {
         record = new ItemRecord();
         record.setRegion(this.getRegion());
         record.setStatus(this.getStatus());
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
         record.setTimestamp(this.getTimestamp());
         record.setRevision(this.getRevision());
         record.setOrientation(this.getOrientation());
         record.setQuality(this.getQuality());
         record.setBitrate(this.getBitrate());
         // A null start time becomes 0L in the copy, so the copy never carries null here.
         record.setStartTime(this.getStartTime() != null ? this.getStartTime().longValue() : 0L);
         record.setCaption(this.getCaption());
         record.setArtist(this.getArtist());
         record.setAlbum(this.getAlbum());
         record.setReleaseDate(this.getReleaseDate());
         record.setLocale(this.getLocale());
         record.setCountryCode(this.getCountryCode());
         record.setContentType(this.getContentType());
         record.setCharset(this.getCharset());
         // A null aspect ratio becomes 0.0, the same value as defaultValue, which only the scale
         // factor line reads.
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
         record.setIndex(this.getIndex());
         record.setDescription2(this.getDescription2());
         record.setCounter(this.getCounter());
         record.setVolume(this.getVolume());
         record.setSpeed(this.getSpeed());
         record.setTarget(this.getTarget());
         record.setReferrer(this.getReferrer());
         record.setStorageKey(this.getStorageKey());
         record.setTier(this.getTier());
         // Null muted, autoPlay, looping and visible flags all become Boolean.FALSE in the copy.
         record.setMuted(this.getMuted() != null ? this.getMuted() : Boolean.FALSE);
         record.setAutoPlay(this.getAutoPlay() != null ? this.getAutoPlay() : Boolean.FALSE);
         record.setLooping(this.getLooping() != null ? this.getLooping()
                 : Boolean.FALSE);
         record.setSequence(this.getSequence());
         // These cache fields are assigned directly rather than through setters, as are
         // cacheVersion, cacheGroup and cacheState below.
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
         record.cacheGroup = this.cacheGroup;
         record.cacheState = this.cacheState;
         record.setVisibility(this.getVisibility());
         record.setOpacity(this.getOpacity());
         record.setRotation(this.getRotation());
         // A null scale factor becomes defaultValue, which is 0.0.
         record.setScaleFactor(this.getScaleFactor() != null ? this.getScaleFactor().doubleValue() : defaultValue);
         record.setAlignment(this.getAlignment());
         record.setVisible(this.getVisible() != null ? this.getVisible() : Boolean.FALSE);
         record.setGravity(this.getGravity());
         record.setFontSize(this.getFontSize());
      } finally {
         {
            // This runs in finally, so it also runs on an early return or a thrown exception. It
            // prints only when elapsed wall-clock milliseconds exceed the threshold constant, and
            // the same pattern repeats in every method.
            long _dt = System.currentTimeMillis() - _st;
            if (_dt > 1741259563882L) {
               System.out.println(_dt + "ms)");
            }
         }
      }

      return record;
   }

   /**
    * Writes the title2 field.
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
    * Reads the inherited cacheCount field.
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
    * Writes the country field, not a label field.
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
      long _st = System.currentTimeMillis();

      long result;
      try {
         // A bootTime of zero or below counts as unset. This return still passes through the
         // finally block before the result is used.
         if (this.bootTime <= 0L) {
            return 0L;
         }

         // Clamps to zero when bootTime is ahead of the current uptime, for example uptime 5000
         // and bootTime 8000 gives 0 instead of -3000.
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
    * Returns cacheTag. copy() passes this value to setName.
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
    * Returns the inherited encoding field.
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
      long _st = System.currentTimeMillis();

      long result;
      try {
         if (this.bootTime <= 0L) {
            return 0L;
         }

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
    * Stores the value in cooldownMillis, so getTimestamp and this setter may not touch the same
    * field.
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
    * Returns the inherited scale2 field.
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
    * Returns maxEcpm as a double. copy() passes it to setScore.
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
    * Returns the inherited cacheFlag field.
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
    * Writes legacyKey. copy() still calls this deprecated setter.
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
}

package unnamed;

// Every accessor times itself and prints the elapsed time when it passes the threshold.
public class AdConfigStore extends MediaInfo {
   /**
    * The STATE_ and MODE_ constants share the values 4, 1 and 0, so a bare int cannot show which
    * set it came from.
    */
   public static final int STATE_FOUR = 4;
   public static final int MODE_FOUR = 4;
   public static final int STATE_ONE = 1;
   public static final int MODE_ONE = 1;
   public static final int STATE_ZERO = 0;
   public static final int MODE_ZERO = 0;
   /**
    * Both keys are decoded once, when the class initializes, and every caller reuses the same
    * strings.
    */
   public static final String KEY_13 = StringDecoder.decode("QgdG");
   public static final String KEY_14 = StringDecoder.decode("UgdW");
   private String subtitle2;
   private String description;
   private String address;
   private boolean enabled2;
   private String adPositionTypeName;
   private String autoStrategyType;
   private String region2;
   private boolean archived;
   private String comment;
   private int offset;
   private String category2;
   private String author2;
   private Double amount;
   private long expiresAt;
   private String cacheSource;
   private String cacheHint;
   private String cacheVersion;
   private String cacheOwner;
   private int cacheCount;
   private String cacheGroup;
   private int rank;
   private String cacheRegion;
   private String brand;
   private String cacheAlias;
   private String cacheMarker;
   private double cacheWeight;
   private String cacheLabel;
   private String cacheFlag;
   private String cacheCount2;
   private int rank2;
   private String cacheToken;
   private int count2;
   private boolean enabled3;
   private boolean locked;
   private String body;
   private String encoding;
   private int height;
   private String hash;
   private boolean active2;
   private int phase;
   private String cacheCount3;
   private double limit2;
   private String backupUrl;
   private String category3;
   private int retries2;
   private String banner;
   private long bootTime;
   private String contactEmail;
   private boolean active3;
   private String email2;
   private int level;
   private String owner;
   private long deadlineMillis;
   private String fallback;
   private String agent;
   /**
    * These three start at -1.0 rather than 0.0. getScore2 returns minBidFloor unchanged, so a
    * caller sees -1.0 until a value is assigned.
    */
   private double minBidFloor = -1.0D;
   private double scale = -1.0D;
   private double maxEcpm = -1.0D;
   private int defaultRank = 0;
   /**
    * anchor starts at -1, and setSortOrder2 overwrites it.
    */
   private int anchor = -1;
   /**
    * Evaluated once per instance, at construction. The boolean is copied, so a later change of the
    * switch does not reach existing instances, while setReady does.
    */
   private boolean ready = AdConfigManager.isSwitchOn();

   /**
    * Writes rank, which no getter in this class returns. getCount2 reads the amount field, not
    * rank.
    */
   public void setCount2(int value) {
      long start = System.currentTimeMillis();
      this.rank = value;
      long elapsed = System.currentTimeMillis() - start;
      // Elapsed is the difference of two wall-clock readings from currentTimeMillis. It counts
      // whole milliseconds, is usually zero for a single field access, and turns negative if the
      // clock is set back between the readings. Output happens only when it exceeds this limit,
      // and then the line is just the number followed by "ms)". The other accessors repeat this
      // pattern with limits from 1741259563881 to 1741259563887.
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Reads offset, the field setPriority writes, so this getter pairs with setPriority.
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

   public void setTitle3(String value) {
      long start = System.currentTimeMillis();
      this.agent = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setDescription(String value) {
      long start = System.currentTimeMillis();
      this.description = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
   }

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
    * Returns bootTime, which starts at 0 because the field has no initializer.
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

   public void setSubtitle3(String value) {
      long start = System.currentTimeMillis();
      this.encoding = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setSortOrder2(int value) {
      long start = System.currentTimeMillis();
      this.anchor = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public String getLanguage() {
      long start = System.currentTimeMillis();
      String result = this.cacheRegion;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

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
    * Writes expiresAt, which getCreatedAt2 returns.
    */
   public void setCreatedAt(long value) {
      long start = System.currentTimeMillis();
      this.expiresAt = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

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
    * Reads cacheOwner, the same field setVersion2 writes, so the two form a matching pair.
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
    * Reads cacheVersion, which setHomepage writes.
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
    * Stores into address.
    */
   public void setIconPath(String value) {
      long start = System.currentTimeMillis();
      this.address = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setQuota(int value) {
      long start = System.currentTimeMillis();
      this.phase = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns locked, while isLocked2 returns enabled2.
    */
   public boolean isHidden() {
      long start = System.currentTimeMillis();
      boolean result = this.locked;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   /**
    * amount is a boxed Double with no initializer, so this returns null until a value is assigned.
    * Unboxing the result without a null check throws NullPointerException.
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
    * Writes scale, which starts at -1.0. No field named threshold is involved.
    */
   public void setThreshold(double value) {
      long start = System.currentTimeMillis();
      this.scale = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setSummary2(String value) {
      long start = System.currentTimeMillis();
      this.region2 = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563881L) {
         System.out.println(elapsed + "ms)");
      }
   }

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

   public void setPriority(int value) {
      long start = System.currentTimeMillis();
      this.offset = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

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

   public String getCategory() {
      long start = System.currentTimeMillis();
      String result = this.category2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public void setFooter(String value) {
      long start = System.currentTimeMillis();
      this.hash = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setIndex(int value) {
      long start = System.currentTimeMillis();
      this.height = value;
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
    * Stores into comment, not into a path field.
    */
   public void setImagePath(String value) {
      long start = System.currentTimeMillis();
      this.comment = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public String getWebsite() {
      long start = System.currentTimeMillis();
      String result = this.cacheToken;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public long getCreatedAt2() {
      long start = System.currentTimeMillis();
      long result = this.expiresAt;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public void setVisible(boolean value) {
      long start = System.currentTimeMillis();
      this.archived = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns retries2, not the defaultRank field. defaultRank starts at 0, and no accessor in this
    * class reads or writes it.
    */
   public int getDefaultRank() {
      long start = System.currentTimeMillis();
      int result = this.retries2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public String getTagline() {
      long start = System.currentTimeMillis();
      String result = this.cacheSource;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public void setContactUrl(String value) {
      long start = System.currentTimeMillis();
      this.autoStrategyType = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setCaption2(String value) {
      long start = System.currentTimeMillis();
      this.body = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public double getWeight() {
      long start = System.currentTimeMillis();
      double result = this.limit2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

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
    * Writes level, which getRank2 returns. The rank field is written by setCount2 instead.
    */
   public void setRank(int value) {
      long start = System.currentTimeMillis();
      this.level = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public String getOwnerName() {
      long start = System.currentTimeMillis();
      String result = this.adPositionTypeName;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public void setReady(boolean value) {
      long start = System.currentTimeMillis();
      this.ready = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public String getDisplayName() {
      long start = System.currentTimeMillis();
      String result = this.subtitle2;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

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
    * Writes active2. The archived field is written by setVisible.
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
    * Writes backupUrl, while the region2 field is written by setSummary2.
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
    * Stores into contactEmail, while getEmail reads email2, so a value set here does not come back
    * from getEmail.
    */
   public void setEmail(String value) {
      long start = System.currentTimeMillis();
      this.contactEmail = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }

   /**
    * Returns cacheWeight, which starts at 0.0 because the field has no initializer.
    */
   public double getPrice() {
      long start = System.currentTimeMillis();
      double result = this.cacheWeight;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public int getRank2() {
      long start = System.currentTimeMillis();
      int result = this.level;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public String getSlogan() {
      long start = System.currentTimeMillis();
      String result = this.owner;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563882L) {
         System.out.println(elapsed + "ms)");
      }
      return result;
   }

   public void setUpdatedAt(long value) {
      long start = System.currentTimeMillis();
      this.deadlineMillis = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563886L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public void setActive(boolean value) {
      long start = System.currentTimeMillis();
      this.active3 = value;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1741259563887L) {
         System.out.println(elapsed + "ms)");
      }
   }
}

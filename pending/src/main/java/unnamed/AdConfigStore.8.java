package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * This is a flat holder of fields inherited from the MediaInfo subclass chain. Setters store their
 * arguments without validation, so null, empty and negative values are kept exactly as given.
 */
public class AdConfigStore extends MediaInfo {


    public void setBucket(String bucket){

        // Every accessor in this class brackets its one field access with two wall-clock reads and
        // prints the gap only when it exceeds a constant of about 1.74 trillion ms. An ordinary
        // call takes a few ms, so the print fires only if System.currentTimeMillis jumps forward
        // by more than that between the two reads. The field access itself does not depend on the
        // timing, and the thresholds vary slightly from method to method.
        long my_ts_key1_1 =  System.currentTimeMillis();

        this.bucket=bucket;

        long my_ts_key1_2 =  System.currentTimeMillis();

        long my_ts_key1_3 = my_ts_key1_2 - my_ts_key1_1;

        if(my_ts_key1_3 > 1741259563886L){

            System.out.println(my_ts_key1_3 + "ms)" );

        }
    }

    public long getElapsedMillis2(){

        long my_ts_key4_1 =  System.currentTimeMillis();


        // Zero or negative means bootTime was never set, so the method returns 0 without reading
        // the uptime clock. Callers cannot tell "unset" apart from "just started".
        if(bootTime <= 0){

            long my_ts_key4_1_1 =  System.currentTimeMillis();

            long my_ts_key4_2_1= my_ts_key4_1_1 - my_ts_key4_1;

            if(my_ts_key4_2_1 > 1741259563882L){

                System.out.println(my_ts_key4_2_1 + "ms)" );

            }

            return 0;
        }

        // The result is the uptime minus the stored bootTime, clamped at zero so a bootTime later
        // than the current uptime cannot produce a negative result. With uptime 50000 and bootTime
        // 20000 this returns 30000. With bootTime 60000 it returns 0. uptimeMillis does not
        // advance during deep sleep, so bootTime must come from the same clock for the difference
        // to mean anything.
        long my_ts_key4_2 = Math.max(0, SystemClock.uptimeMillis() - bootTime);

        long my_ts_key4_3 =  System.currentTimeMillis();

        long my_ts_key4_4= my_ts_key4_3 - my_ts_key4_1;

        if(my_ts_key4_4 > 1741259563882L){

            System.out.println(my_ts_key4_4 + "ms)" );

        }

        return my_ts_key4_2 ;

    }


    public long getRemainingMillis2(){


        long my_ts_key6_1 =  System.currentTimeMillis();


        // Zero or negative expiresAt is treated as unset and returns 0 before cooldownMillis is
        // looked at.
        if(expiresAt <= 0){

            long my_ts_key6_1_1 =  System.currentTimeMillis();

            long my_ts_key6_2_1= my_ts_key6_1_1 - my_ts_key6_1;

            if(my_ts_key6_2_1 > 1741259563882L){

                System.out.println(my_ts_key6_2_1 + "ms)" );

            }

            return 0;
        }

        // No clock is read here. The result depends only on the two stored fields, clamped at
        // zero. With cooldownMillis 10000 and expiresAt 4000 it returns 6000. With expiresAt 12000
        // it returns 0, the same value as the unset case above.
        long my_ts_key6_2 = Math.max(0, cooldownMillis - expiresAt);

        long my_ts_key6_3 =  System.currentTimeMillis();

        long my_ts_key6_4= my_ts_key6_3 - my_ts_key6_1;

        if(my_ts_key6_4 > 1741259563882L){

            System.out.println(my_ts_key6_4 + "ms)" );

        }

        return my_ts_key6_2 ;

    }



    public void setEnabled(Boolean enabled){

        long my_ts_key8_1 =  System.currentTimeMillis();

        // The boxed Boolean allows null, which stays distinct from false. Any later unboxing of
        // enabled has to account for that.
        this.enabled=enabled;

        long my_ts_key8_2 =  System.currentTimeMillis();

        long my_ts_key8_3 = my_ts_key8_2 - my_ts_key8_1;

        if(my_ts_key8_3 > 1741259563887L){

            System.out.println(my_ts_key8_3 + "ms)" );

        }
    }


    public boolean isLoaded(){

        long my_ts_key9_1 =  System.currentTimeMillis();

        // loaded is a primitive, so it reads false until something sets it. This class itself has
        // no setter for it.
        boolean active = this.loaded;

        long my_ts_key9_2 =  System.currentTimeMillis();

        long my_ts_key9_3 = my_ts_key9_2 - my_ts_key9_1;

        if(my_ts_key9_3 > 1741259563886L){

            System.out.println(my_ts_key9_3 + "ms)" );

        }

        return active;
    }


    public int getTotal2(){
        long my_ts_key72_1 =  System.currentTimeMillis();



        int count = total;

        long my_ts_key72_2 =  System.currentTimeMillis();

        long my_ts_key72_3 = my_ts_key72_2 - my_ts_key72_1;

        if(my_ts_key72_3 > 1741259563886L){

            System.out.println(my_ts_key72_3 + "ms)" );

        }

        return  count;
    }


    public void setDetail(String detail){

        long my_ts_key11_1 =  System.currentTimeMillis();

        this.detail=detail;

        long my_ts_key11_2 =  System.currentTimeMillis();

        long my_ts_key11_3 = my_ts_key11_2 - my_ts_key11_1;

        if(my_ts_key11_3 > 1741259563882L){

            System.out.println(my_ts_key11_3 + "ms)" );

        }
    }

    public void setSubtitle2(String subtitle){

        long my_ts_key11_1 =  System.currentTimeMillis();

        this.subtitle2=subtitle;

        long my_ts_key11_2 =  System.currentTimeMillis();

        long my_ts_key11_3 = my_ts_key11_2 - my_ts_key11_1;

        if(my_ts_key11_3 > 1741259563887L){

            System.out.println(my_ts_key11_3 + "ms)" );

        }
    }


    public void setHeading(String heading){

        long my_ts_key12_1 =  System.currentTimeMillis();

        this.heading=heading;

        long my_ts_key12_2 =  System.currentTimeMillis();

        long my_ts_key12_3 = my_ts_key12_2 - my_ts_key12_1;

        if(my_ts_key12_3 > 1741259563882L){

            System.out.println(my_ts_key12_3 + "ms)" );

        }
    }

    public void setItems(List<String> items){

        long my_ts_key13_1 =  System.currentTimeMillis();

        // The list is stored by reference, not copied. Later changes the caller makes to the same
        // list show up here, and a null argument is stored as-is.
        this.items=items;

        long my_ts_key13_2 =  System.currentTimeMillis();

        long my_ts_key13_3 = my_ts_key13_2 - my_ts_key13_1;

        if(my_ts_key13_3 > 1741259563887L){

            System.out.println(my_ts_key13_3 + "ms)" );

        }
    }

    public void setOwner2(String owner) {

        long my_ts_key13_21 =  System.currentTimeMillis();

        this.owner=owner;

        long my_ts_key13_22 =  System.currentTimeMillis();

        long my_ts_key13_23 = my_ts_key13_22 - my_ts_key13_21;

        if(my_ts_key13_23 > 1741259563887L){

            System.out.println(my_ts_key13_23 + "ms)" );

        }

    }

    public String getTitle3(){

        long my_ts_key132_11 =  System.currentTimeMillis();

        String title = this.title;

        long my_ts_key132_22 =  System.currentTimeMillis();

        long my_ts_key132_33 = my_ts_key132_22 - my_ts_key132_11;

        if(my_ts_key132_33 > 1741259563881L){

            System.out.println(my_ts_key132_33 + "ms)" );

        }

        return title;
    }


    public void setHost2(String host){

        long my_ts_key13_3 =  System.currentTimeMillis();

        this.host=host;

        long my_ts_key13_4 =  System.currentTimeMillis();

        long my_ts_key13_5 = my_ts_key13_4 - my_ts_key13_3;

        if(my_ts_key13_5 > 1741259563886L){

            System.out.println(my_ts_key13_5 + "ms)" );

        }
    }


    public void setTags(List<String> tags){

        long my_ts_key13_1 =  System.currentTimeMillis();

        // The list is kept by reference in the same way as items, so the caller and this object
        // share one list.
        this.tags=tags;

        long my_ts_key13_2 =  System.currentTimeMillis();

        long my_ts_key13_3 = my_ts_key13_2 - my_ts_key13_1;

        if(my_ts_key13_3 > 1741259563887L){

            System.out.println(my_ts_key13_3 + "ms)" );

        }
    }

    public void setCategory(String category){

        long my_ts_key14_1 =  System.currentTimeMillis();

        this.category=category;

        long my_ts_key14_2 =  System.currentTimeMillis();

        long my_ts_key14_3 = my_ts_key14_2 - my_ts_key14_1;

        if(my_ts_key14_3 > 1741259563887L){

            System.out.println(my_ts_key14_3 + "ms)" );

        }
    }


    public Boolean getSelected(){

        long my_ts_key15_1 =  System.currentTimeMillis();

        // This may return null if selected was never set. Unboxing the result into a boolean would
        // then throw a NullPointerException.
        Boolean selected = this.selected;

        long my_ts_key15_2 =  System.currentTimeMillis();

        long my_ts_key15_3 = my_ts_key15_2 - my_ts_key15_1;

        if(my_ts_key15_3 > 1741259563886L){

            System.out.println(my_ts_key15_3 + "ms)" );

        }

        return selected;
    }



    /**
     * LEVEL_ALT_ONE_A and LEVEL_ALT_ONE_B share the value 1, so a stored int cannot tell them
     * apart. A switch cannot list both as separate cases, because the labels would duplicate.
     */
    public static final int LEVEL_ALT_ONE_B = 1;
    public static final int LEVEL_ALT_THREE = 3;
    public static final int LEVEL_ALT_NONE = 0;
    public static final int LEVEL_ALT_TWO = 2;
    /**
     * -1 sits below LEVEL_ALT_NONE, so "never set" stays distinct from an explicit level of 0.
     */
    public static final int LEVEL_ALT_UNSET = -1;
    public static final int LEVEL_ALT_ONE_A = 1;
    public static final int LEVEL_ALT_FOUR = 4;

    private Boolean enabled;
    private int rank2;
    private String title;
    private String subtitle2;
    private List<String> tags;
    private String displayName;
    private String summary;
    private String cover;
    private String detail;
    private String endpoint;
    private Boolean selected;
    private String thumbnail;
    private String url;
    private String description;
    private JSONObject extras;
    private String cursor;
    private int attempts;
    private long expiresAt;
    private String source;
    private String token;
    private String region;
    private String pairKey;
    private double ratio;
    private String category;
    private int limit;
    private int depth;
    private String content;
    private int size;
    private List<String> items;
    private boolean loaded;
    private String message;
    private String rangeKey;
    private String host;
    private long cooldownMillis;
    private String owner;
    private String bucket;
    private long bootTime;
    private String caption;
    private long lastTime;
    private String extraInfo;
    private boolean flag;
    private String filter;
    private String language;
    private int mode;
    private String note;
    private long extraTime;
    private String label;
    private int total;
    private double scale2;
    private String extraText;
    private int index;
    private String remark;
    private String heading;
    private int pageIndex;
    /**
     * Both bounds start at -1.0, which lies outside any non-negative range, so a reader can tell
     * an unset bound from a real zero. Only maxEcpm has a setter in this class.
     */
    private double minEcpm = -1.0;
    private double maxEcpm = -1.0;
    /**
     * maxRank starts at the largest int, so it compares as greater than any real rank until
     * replaced. Adding to it overflows to a negative value.
     */
    private int defaultRank = 0;

    //max 对应的 int 最大值 = 2147483647
    private int  maxRank = Integer.MAX_VALUE;

    /**
     * -1 marks "no slot assigned"; any real slot index passed to setSlotIndex replaces it.
     */
    private int slotIndex = -1;


    public String getCursor(){

        long my_ts_key85_1 =  System.currentTimeMillis();

        String cursor = this.cursor;

        long my_ts_key86_2 =  System.currentTimeMillis();

        long my_ts_key86_3 = my_ts_key86_2 - my_ts_key85_1;

        if(my_ts_key86_3 > 1741259563886L){

            System.out.println(my_ts_key86_3 + "ms)" );

        }

        return cursor;
    }

    public JSONObject getMetadata(){

        long my_ts_key17_1 =  System.currentTimeMillis();

        // The stored JSONObject is returned itself. Edits made through the returned object change
        // this store's extras.
        JSONObject extras = this.extras;

        long my_ts_key17_2 =  System.currentTimeMillis();

        long my_ts_key17_3 = my_ts_key17_2 - my_ts_key17_1;

        if(my_ts_key17_3 > 1741259563886L){

            System.out.println(my_ts_key17_3 + "ms)" );

        }

        return extras;
    }

    public void setPageIndex(int rating){

        long my_ts_key19_1 =  System.currentTimeMillis();

        // The parameter is named rating but goes into pageIndex, and getPageIndex reads the same
        // field back.
        this.pageIndex=rating;

        long my_ts_key19_2 =  System.currentTimeMillis();

        long my_ts_key19_3 = my_ts_key19_2 - my_ts_key19_1;

        if(my_ts_key19_3 > 1741259563886L){

            System.out.println(my_ts_key19_3 + "ms)" );

        }
    }


    public int getDepth(){

        long my_ts_key20_1 =  System.currentTimeMillis();

        int depth = this.depth;

        long my_ts_key20_2 =  System.currentTimeMillis();

        long my_ts_key20_3 = my_ts_key20_2 - my_ts_key20_1;

        if(my_ts_key20_3 > 1741259563886L){

            System.out.println(my_ts_key20_3 + "ms)" );

        }

        return depth;
    }

    public void setSize(int size){
        long my_ts_key21_1 =  System.currentTimeMillis();

        this.size=size;

        long my_ts_key21_2 =  System.currentTimeMillis();

        long my_ts_key21_3 = my_ts_key21_2 - my_ts_key21_1;

        if(my_ts_key21_3 > 1741259563886L){

            System.out.println(my_ts_key21_3 + "ms)" );

        }

    }

    public int getSize(){

        long my_ts_key61_1 =  System.currentTimeMillis();

        int size = this.size;

        long my_ts_key61_2 =  System.currentTimeMillis();

        long my_ts_key61_3 = my_ts_key61_2 - my_ts_key61_1;

        if(my_ts_key61_3 > 1741259563886L){

            System.out.println(my_ts_key61_3 + "ms)" );

        }

        return size;
    }

    public int getMaxRank(){

        long my_ts_key63_1 =  System.currentTimeMillis();

        int sort = this.maxRank;

        long my_ts_key63_2 =  System.currentTimeMillis();

        long my_ts_key63_3 = my_ts_key63_2 - my_ts_key63_1;

        if(my_ts_key63_3 > 1741259563886L){

            System.out.println(my_ts_key63_3 + "ms)" );

        }

        return sort;
    }

    public int getPageIndex(){

        long my_ts_key64_1 =  System.currentTimeMillis();

        int rating = this.pageIndex;

        long my_ts_key64_2 =  System.currentTimeMillis();

        long my_ts_key64_3 = my_ts_key64_2 - my_ts_key64_1;

        if(my_ts_key64_3 > 1741259563886L){

            System.out.println(my_ts_key64_3 + "ms)" );

        }

        return rating;
    }

    public String getThumbnail(){
        long my_ts_key65_1 =  System.currentTimeMillis();

        String thumbnail = this.thumbnail;

        long my_ts_key65_2 =  System.currentTimeMillis();

        long my_ts_key65_3 = my_ts_key65_2 - my_ts_key65_1;

        if(my_ts_key65_3 > 1741259563881L){

            System.out.println(my_ts_key65_3 + "ms)" );

        }
        return thumbnail;
    }

    public int getLimit(){

        long my_ts_key66_1 =  System.currentTimeMillis();

        int limit = this.limit;

        long my_ts_key66_2 =  System.currentTimeMillis();

        long my_ts_key66_3 = my_ts_key66_2 - my_ts_key66_1;

        if(my_ts_key66_3 > 1741259563886L){

            System.out.println(my_ts_key66_3 + "ms)" );

        }
        return limit;
    }

    public void setFilter(String filter){

        long my_ts_key27_1 =  System.currentTimeMillis();

        this.filter=filter;

        long my_ts_key27_2 =  System.currentTimeMillis();

        long my_ts_key27_3 = my_ts_key27_2 - my_ts_key27_1;

        if(my_ts_key27_3 > 1741259563886L){

            System.out.println(my_ts_key27_3 + "ms)" );

        }
    }

    public void setRank2(int rank){

        long my_ts_key28_1 =  System.currentTimeMillis();

        // rank2 is written here, but no getter in this class reads it.
        this.rank2=rank;

        long my_ts_key28_2 =  System.currentTimeMillis();

        long my_ts_key28_3 = my_ts_key28_2 - my_ts_key28_1;

        if(my_ts_key28_3 > 1741259563882L){

            System.out.println(my_ts_key28_3 + "ms)" );

        }
    }

    public void setRatio(double scale){

        long my_ts_key29_1 =  System.currentTimeMillis();

        this.ratio=scale;

        long my_ts_key29_2 =  System.currentTimeMillis();

        long my_ts_key29_3 = my_ts_key29_2 - my_ts_key29_1;

        if(my_ts_key29_3 > 1741259563882L){

            System.out.println(my_ts_key29_3 + "ms)" );

        }
    }

    public void setUrl2(String url) {
        long my_ts_key29_21 =  System.currentTimeMillis();

        this.url=url;

        long my_ts_key29_22 =  System.currentTimeMillis();

        long my_ts_key29_23 = my_ts_key29_22 - my_ts_key29_21;

        if(my_ts_key29_23 > 1741259563881L){

            System.out.println(my_ts_key29_23 + "ms)" );

        }
    }

    public void setScale2(double scale){

        long my_ts_key30_1 =  System.currentTimeMillis();

        this.scale2=scale;

        long my_ts_key30_2 =  System.currentTimeMillis();

        long my_ts_key30_3 = my_ts_key30_2 - my_ts_key30_1;

        if(my_ts_key30_3 > 1741259563887L){

            System.out.println(my_ts_key30_3 + "ms)" );

        }
    }

    public void setLanguage(String language){

        long my_ts_key32_1 =  System.currentTimeMillis();

        this.language=language;

        long my_ts_key32_2 =  System.currentTimeMillis();

        long my_ts_key32_3 = my_ts_key32_2 - my_ts_key32_1;

        if(my_ts_key32_3 > 1741259563887L){

            System.out.println(my_ts_key32_3 + "ms)" );

        }
    }


    public void setEndpoint(String endpoint){

        long my_ts_key34_1 =  System.currentTimeMillis();

        this.endpoint=endpoint;

        long my_ts_key34_2 =  System.currentTimeMillis();

        long my_ts_key34_3 = my_ts_key34_2 - my_ts_key34_1;

        if(my_ts_key34_3 > 1741259563882L){

            System.out.println(my_ts_key34_3 + "ms)" );

        }
    }

    public void setRangeKey(int sort, int limit){
        long my_ts_key35_1 =  System.currentTimeMillis();

        // The concatenation runs left to right. sort + String already yields a String, so limit is
        // appended as text and not added to sort. For example, sort 3 and limit 10 give "3", then
        // the decoded separator, then "10". Moving limit next to sort, as in sort + limit +
        // separator, would add the two ints first and give "13" followed by the separator.
        this.rangeKey=sort+ StringDecoder.decode("HA==")+limit;

        long my_ts_key35_2 =  System.currentTimeMillis();

        long my_ts_key35_3 = my_ts_key35_2 - my_ts_key35_1;

        if(my_ts_key35_3 > 1741259563882L){

            System.out.println(my_ts_key35_3 + "ms)" );

        }
    }

    public String getContent2(){
        long my_ts_key40_1 =  System.currentTimeMillis();

        String content = this.content;

        long my_ts_key40_2 =  System.currentTimeMillis();

        long my_ts_key40_3 = my_ts_key40_2 - my_ts_key40_1;

        if(my_ts_key40_3 > 1741259563886L){

            System.out.println(my_ts_key40_3 + "ms)" );

        }
        return content;
    }


    public String getDisplayName(){

        long my_ts_key42_1 =  System.currentTimeMillis();

        String displayName = this.displayName;

        long my_ts_key42_2 =  System.currentTimeMillis();

        long my_ts_key42_3 = my_ts_key42_2 - my_ts_key42_1;

        if(my_ts_key42_3 > 1741259563882L){

            System.out.println(my_ts_key42_3 + "ms)" );

        }
        return displayName;
    }

    public String getDescription4(){
        long my_ts_key43_1 =  System.currentTimeMillis();

        String description = this.description;

        long my_ts_key43_2 =  System.currentTimeMillis();

        long my_ts_key43_3 = my_ts_key43_2 - my_ts_key43_1;

        if(my_ts_key43_3 > 1741259563882L){

            System.out.println(my_ts_key43_3 + "ms)" );

        }
        return description;
    }


    public void setIndex2(int index){

        long my_ts_key45_1 =  System.currentTimeMillis();

        this.index=index;

        long my_ts_key45_2 =  System.currentTimeMillis();

        long my_ts_key45_3 = my_ts_key45_2 - my_ts_key45_1;

        if(my_ts_key45_3 > 1741259563887L){

            System.out.println(my_ts_key45_3 + "ms)" );

        }
    }

    public String getLabel2(){

        long my_ts_key46_1 =  System.currentTimeMillis();

        String label = this.label;

        long my_ts_key46_2 =  System.currentTimeMillis();

        long my_ts_key46_3 = my_ts_key46_2 - my_ts_key46_1;

        if(my_ts_key46_3 > 1741259563882L){

            System.out.println(my_ts_key46_3 + "ms)" );

        }

        return label;
    }


    public String getMessage(){

        long my_ts_key48_1 =  System.currentTimeMillis();

        String message = this.message;

        long my_ts_key48_2 =  System.currentTimeMillis();

        long my_ts_key48_3 = my_ts_key48_2 - my_ts_key48_1;

        if(my_ts_key48_3 > 1741259563886L){

            System.out.println(my_ts_key48_3 + "ms)" );

        }
        return message;
    }

    public String getSummary2(){

        long my_ts_key51_1 =  System.currentTimeMillis();

        String summary = this.summary;

        long my_ts_key51_2 =  System.currentTimeMillis();

        long my_ts_key51_3 = my_ts_key51_2 - my_ts_key51_1;

        if(my_ts_key51_3 > 1741259563882L){

            System.out.println(my_ts_key51_3 + "ms)" );

        }
        return summary;
    }

    public int getIndex2(){

        long my_ts_key55_1 =  System.currentTimeMillis();

        int index = this.index;

        long my_ts_key55_2 =  System.currentTimeMillis();

        long my_ts_key55_3 = my_ts_key55_2 - my_ts_key55_1;

        if(my_ts_key55_3 > 1741259563886L){

            System.out.println(my_ts_key55_3 + "ms)" );

        }

        return index;
    }

    public void setPairKey(int sort, int limit){

        long my_ts_key39_1 =  System.currentTimeMillis();

        // This builds the key the same way as setRangeKey, from the same decoded separator. If the
        // two keys are ever compared or parsed, the format here and there must change together.
        // The left-to-right String concatenation keeps sort and limit as separate text, never
        // summed.
        this.pairKey=sort+ StringDecoder.decode("HA==")+limit;

        long my_ts_key39_2 =  System.currentTimeMillis();

        long my_ts_key39_3 = my_ts_key39_2 - my_ts_key39_1;

        if(my_ts_key39_3 > 1741259563882L){

            System.out.println(my_ts_key39_3 + "ms)" );

        }
    }

    public int getAttempts(){

        long my_ts_key59_1 =  System.currentTimeMillis();

        int attempts = this.attempts;

        long my_ts_key59_2 =  System.currentTimeMillis();

        long my_ts_key59_3 = my_ts_key59_2 - my_ts_key59_1;

        if(my_ts_key59_3 > 1741259563882L){

            System.out.println(my_ts_key59_3 + "ms)" );

        }
        return attempts;
    }


    public void setMaxEcpm(double max){

        long my_ts_key18_1 =  System.currentTimeMillis();

        this.maxEcpm=max;

        long my_ts_key18_2 =  System.currentTimeMillis();

        long my_ts_key18_3 = my_ts_key18_2 - my_ts_key18_1;

        if(my_ts_key18_3 > 1741259563886L){

            System.out.println(my_ts_key18_3 + "ms)" );

        }
    }

    public void setDefaultRank(int defaultRank){

        long my_ts_key70_1 =  System.currentTimeMillis();

        // This replaces the initial 0. No range check is made, so negative ranks are accepted.
        this.defaultRank=defaultRank;

        long my_ts_key70_2 =  System.currentTimeMillis();

        long my_ts_key70_3 = my_ts_key70_2 - my_ts_key70_1;

        if(my_ts_key70_3 > 1741259563886L){

            System.out.println(my_ts_key70_3 + "ms)" );

        }
    }

    public void setToken2(String token){

        long my_ts_key71_1 =  System.currentTimeMillis();

        this.token=token;

        long my_ts_key71_2 =  System.currentTimeMillis();

        long my_ts_key71_3 = my_ts_key71_2 - my_ts_key71_1;

        if(my_ts_key71_3 > 1741259563887L){

            System.out.println(my_ts_key71_3 + "ms)" );

        }
    }

    public void setTitle3(String title){
        long my_ts_key74_1 =  System.currentTimeMillis();

        this.title=title;

        long my_ts_key74_2 =  System.currentTimeMillis();

        long my_ts_key74_3 = my_ts_key74_2 - my_ts_key74_1;

        if(my_ts_key74_3 > 1741259563881L){

            System.out.println(my_ts_key74_3 + "ms)" );

        }
    }


    public String getCover(){
        long my_ts_key78_1 =  System.currentTimeMillis();

        String cover = this.cover;

        long my_ts_key78_2 =  System.currentTimeMillis();

        long my_ts_key78_3 = my_ts_key78_2 - my_ts_key78_1;

        if(my_ts_key78_3 > 1741259563882L){

            System.out.println(my_ts_key78_3 + "ms)" );

        }
        return cover;
    }

    public void setCursor(String cursor){

        long my_ts_key79_1 =  System.currentTimeMillis();

        this.cursor=cursor;

        long my_ts_key79_2 =  System.currentTimeMillis();

        long my_ts_key79_3 = my_ts_key79_2 - my_ts_key79_1;

        if(my_ts_key79_3 > 1741259563886L){

            System.out.println(my_ts_key79_3 + "ms)" );

        }
    }

    public void setSlotIndex(int slotIndex){

        long my_ts_key80_1 =  System.currentTimeMillis();

        this.slotIndex=slotIndex;

        long my_ts_key80_2 =  System.currentTimeMillis();

        long my_ts_key80_3 = my_ts_key80_2 - my_ts_key80_1;

        if(my_ts_key80_3 > 1741259563887L){

            System.out.println(my_ts_key80_3 + "ms)" );

        }
    }

    public void setSource(String source){

        long my_ts_key81_1 =  System.currentTimeMillis();

        this.source=source;

        long my_ts_key81_2 =  System.currentTimeMillis();

        long my_ts_key81_3 = my_ts_key81_2 - my_ts_key81_1;

        if(my_ts_key81_3 > 1741259563882L){

            System.out.println(my_ts_key81_3 + "ms)" );

        }
    }

    public void setRegion(String region){

        long my_ts_key82_1 =  System.currentTimeMillis();

        this.region=region;

        long my_ts_key82_2 =  System.currentTimeMillis();

        long my_ts_key82_3 = my_ts_key82_2 - my_ts_key82_1;

        if(my_ts_key82_3 > 1741259563882L){

            System.out.println(my_ts_key82_3 + "ms)" );

        }
    }

    public void setCaption(String caption){

        long my_ts_key83_1 =  System.currentTimeMillis();

        this.caption=caption;

        long my_ts_key83_2 =  System.currentTimeMillis();

        long my_ts_key83_3 = my_ts_key83_2 - my_ts_key83_1;

        if(my_ts_key83_3 > 1741259563881L){

            System.out.println(my_ts_key83_3 + "ms)" );

        }
    }



}

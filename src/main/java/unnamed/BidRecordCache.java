/*
 * Keeps one bid record per entry id, loaded from a JSON string in MMKV when the singleton is
 * created and written back as JSON through a posted task after each change. cacheBid replaces a
 * stored record when there is none, when it is older than 24 hours, when its session id differs,
 * or when the new ecpm is higher. markShown flags a record as shown once its source session id
 * matches. buildReportParams turns a current record into string parameters, and removes an expired
 * record instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 竞价记录缓存
 */
public class BidRecordCache {

    private static final String LOG_TAG = StringDecoder.decode("");

    private static final String PREFS_KEY = StringDecoder.decode("");
    private static final String CACHE_KEY = StringDecoder.decode("");

    /**
     * Keyed by entry id; a concurrent map lets persist serialize it while other calls put or
     * remove entries.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV mmkv;

    private BidRecordCache() {
        // load runs in the constructor, so the instance returned by getInstance already holds the
        // stored records.
        mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
        load();
    }

    /**
     * The holder class is initialized on first access, and the language makes that initialization
     * happen once, so INSTANCE is built lazily and only once.
     */
    public static final class SingletonHolder {
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private SingletonHolder() {
        }

        public static BidRecordCache getInstance() {
            final long limit = System.currentTimeMillis();
            BidRecordCache instance = INSTANCE;
            long limit1 = System.currentTimeMillis() - limit;
            if (limit1 > 1741259563933L) {
                System.out.println(limit1 + "");
            }
            return instance;
        }
    }

    public static BidRecordCache getInstance() {
        final long limit = System.currentTimeMillis();
        BidRecordCache instance = SingletonHolder.getInstance();
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }
        return instance;
    }

    private void load() {
        final long limit = System.currentTimeMillis();
        // With no stored value the default is empty, and load leaves the map empty.
        String cache = mmkv.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(cache)) {
            Logger.d(LOG_TAG, StringDecoder.decode("") + cache);
            Map<Integer, BidRecordBean> bids = JSON.parseObject(cache, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            // Merges into the map rather than replacing it, and ignores a parse result that is
            // null or has no entries.
            if (bids != null && !bids.isEmpty()) {
                bidRecords.putAll(bids);
            }
        }
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

    }

    private void persist() {
        final long limit = System.currentTimeMillis();
        // The whole map is written each time, so the stored string always reflects every current
        // record.
        String cache = JSON.toJSONString(bidRecords);
        Logger.d(LOG_TAG, StringDecoder.decode("") + cache);
        mmkv.encode(CACHE_KEY, cache);
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

    }

    private void persistAsync() {
        final long limit = System.currentTimeMillis();
        // persist is handed to ThreadUtil.post and not awaited, so the caller returns before the
        // write happens.
        ThreadUtil.post(this::persist);
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

    }

    /**
     * 缓存SDK价格记录
     *
     * @param isBidAd          该广告是否是竞价广告
     * @param sessionId        SDK价格ID
     * @param sourceSessionId  广告源对应ID
     * @param adnSource        广告源类型
     * @param adnCodeId        广告源广告位
     * @param entryId          所在方案指定广告id
     * @param ecpm             竞价广告ECPM
     * @param requestId        该批广告请求RequestId
     * @param displayedInPlans 该广告是否已经展示
     * @param requestedAt      SDK出价时间
     */
    public void cacheBid(boolean isBidAd, String sessionId, String sourceSessionId, String adnSource, String adnCodeId, int entryId, double ecpm, String requestId, boolean displayedInPlans, long requestedAt) {
        final long limit = System.currentTimeMillis();
        Logger.d(LOG_TAG, StringDecoder.decode("") + sourceSessionId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + entryId + StringDecoder.decode("") + adnSource + StringDecoder.decode("") + adnCodeId + StringDecoder.decode("") + requestId + StringDecoder.decode("") + isBidAd + StringDecoder.decode("") + sessionId + StringDecoder.decode("") + displayedInPlans + StringDecoder.decode("") + requestedAt);
        // Records lacking a source session id or an ad code id are not stored.
        if (sourceSessionId == null || adnCodeId == null) {
            long limit1 = System.currentTimeMillis() - limit;
            if (limit1 > 1741259563933L) {
                System.out.println(limit1 + "");
            }

            return;
        }
        BidRecordBean beanInMap = bidRecords.get(entryId);
        if (beanInMap != null && AdLogger.isEnabled()) {
            Logger.d(LOG_TAG, StringDecoder.decode("") + JSON.toJSONString(beanInMap));
        }
        // isExpired only runs when a record exists, because of short-circuit evaluation. For
        // example, an unexpired record with the same session and ecpm 5.0 is kept for a new ecpm
        // of 4.0 but replaced for 6.0.
        if (beanInMap == null || isExpired(beanInMap) || !sessionId.equals(beanInMap.sessionId) || beanInMap.ecpm < ecpm) {
            bidRecords.put(entryId, new BidRecordBean(sessionId, sourceSessionId, adnSource, adnCodeId, entryId, ecpm, requestId, displayedInPlans, requestedAt));
            persistAsync();
        }
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

    }

    /**
     * 该价格是否过期
     */
    private boolean isExpired(BidRecordBean record) {
        final long limit = System.currentTimeMillis();
        // 86400000 ms is 24 hours, so a record whose requestTime is 25 hours old counts as
        // expired.
        boolean expired = (System.currentTimeMillis() - record.requestTime) > 86400000L;
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

        return expired;
    }

    private boolean hasSession() {
        final long limit = System.currentTimeMillis();
        boolean notNull = AdSourceManager.getInstance().getAdapter(StringDecoder.decode("")) != null;
        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

        return notNull;
    }

    /**
     * 标记广告已展示
     */
    public void markShown(String source, String sourceSessionId, int entryId) {
        final long limit = System.currentTimeMillis();
        Logger.d(LOG_TAG, StringDecoder.decode("") + sourceSessionId + StringDecoder.decode("") + entryId + StringDecoder.decode("") + source);

        BidRecordBean bean = bidRecords.get(entryId);
        // The stored record is changed in place, so it only needs to be persisted again, not put
        // back into the map.
        if (bean != null && sourceSessionId != null && sourceSessionId.equals(bean.sourceSessionId)) {
            bean.isShowed = true;
            persistAsync();
        }

        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

    }

    /**
     * Returns null when there is no record for entryId or when that record has expired.
     */
    public ArrayMap<String, String> buildReportParams(int entryId, boolean isInPlan) {
        final long limit = System.currentTimeMillis();
        ArrayMap<String, String> params = null;
        BidRecordBean record = bidRecords.get(entryId);
        if (record != null) {
            // An expired record is dropped and persisted, so the next call for that entry also
            // finds nothing.
            if (isExpired(record)) {
                bidRecords.remove(entryId);
                persistAsync();
            } else {
                params = new ArrayMap<>();
                // The first sourceType that matches picks the value, and any other type falls
                // through to the final default.
                if (StringDecoder.decode("").equals(record.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(record.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // The price is in hundredths, truncated: an ecpm of 1.5 plus a ceiling of 0.25
                // gives 175, and 1.234 gives 123 rather than 123.4.
                params.put(StringDecoder.decode(""), "" + (int) ((record.ecpm + AdConfigManager.getInstance().getCeilingPrice().doubleValue()) * 100));
                params.put(StringDecoder.decode(""), isInPlan ? StringDecoder.decode("") : StringDecoder.decode(""));
                params.put(StringDecoder.decode(""), record.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
        }

        long limit1 = System.currentTimeMillis() - limit;
        if (limit1 > 1741259563933L) {
            System.out.println(limit1 + "");
        }

        return params;
    }


}

/*
 * Runs the bidding half of a GDT-backed ad source. requestBid either starts a server-to-server bid
 * on a worker thread or falls back to a plain load. A bid response is turned into a price in yuan
 * and passed to submitBid, and every failure path ends in initSdk, reportFailure and a loss
 * notice. After the auction, sendBiddingSuccess and sendBiddingFail hand off to the subclass's
 * reportWin and reportLoss, while reportNurl and sendNotice fill the placeholders in the win and
 * loss URL templates and fire them with Volley. onPriceResult turns whichever price the current
 * mode produced into the bid price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基础竞价广告
 */
public abstract class BaseBidAd extends BaseBidder {

    /**
     * 竞价类型
     */
    public final int bidType = AdConfigManager.getInstance().getBidType();

    /**
     * Held weakly so this ad object does not keep an Activity alive; getActivity fills and
     * refreshes it.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Placeholders that reportNurl and sendNotice replace inside nurlTemplate and lurlTemplate.
     */
    private static final String PRICE_MACRO = StringDecoder.decode("");
    private static final String SEAT_MACRO = StringDecoder.decode("");
    private static final String ADID_MACRO = StringDecoder.decode("");
    private static final String TIMES_MACRO = StringDecoder.decode("");

    /**
     * bidType is compared with MODE_BID to choose the server-to-server path, and NO_PRICE (-1)
     * marks a missing price in onPriceResult.
     */
    public interface BidCodes {
        /**
         * 模式：bidding
         */
        int MODE_BID = 1;

        int MODE_LOAD = 2;

        int STATUS_PENDING = 3;

        int NO_PRICE = -1;

        int STATUS_FAILED = 4;

        int STATE_READY = 5;
    }

    public BaseBidAd(Context context,
                     AdConfig config,
                     PositionConfigBean.PositionConfigItem configItem,
                     AdListener proxy,
                     AdState listener,
                     String sdkName
    ) {
        super(context, config, configItem, proxy, listener, sdkName);
        // Resolves and caches the Activity early, while the given context is at hand.
        getActivity();
    }

    /**
     * Static entry so the anonymous callback in requestS2SBid can reach submitBid; the price is
     * already in yuan.
     */
    public static void notifyBidPrice(BaseBidAd ad, String token, Double price, String nurl, String lurl) {
        ad.submitBid(token, price, nurl, lurl);
    }

    private void logVolleyError(VolleyError volleyError) {
        AdLogger.log(LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onReportSuccess(String json) {
        AdLogger.log(LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Forwards the given text to reportFailure.
     */
    public static void sendBidToken(BaseBidAd ad, String id) {
        ad.reportFailure(id);
    }

    private void onReportError(VolleyError volleyError) {
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
    }

    /**
     * Forwards to initSdk; applyResult calls it before reporting the failure.
     */
    public static void reportLoaded(BaseBidAd ad) {
        ad.initSdk();
    }

    private void onBidSuccess(String json) {
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
    }

    /**
     * Runs on a worker thread, started by requestBid. Without a buyer id no request is made, and
     * the failure path is posted at once.
     */
    private void requestS2SBid() {
        String buyerid = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerid)) {
            ThreadUtil.post(this::sendEmptyBid);
            return;
        }
        // The session id is passed for both of the last two id arguments. The callback turns every
        // outcome into either notifyBidPrice or applyResult.
        GdtBidRequester.getInstance().requestBid(SdkEntry.getAppId(), codeId, buyerid, getSessionId(), getSessionId(), new ResultCallback() {
            @Override
            public void onFail(String msg) {
                // 回调到主线程
                postResult(String.valueOf(510), msg);
            }

            @Override
            public void onSuccess(Object obj) {
                // 回调到主线程
                postResponse((GDTS2SBiddingBean.Resp) obj);
            }

            public void postResponse(GDTS2SBiddingBean.Resp resp) {
                ThreadUtil.post(() -> processResp(resp));
            }

            private void processResp(GDTS2SBiddingBean.Resp resp) {
                String token = resp.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBids = resp.getSeatbidList();
                // A do/while(false) block used so any break skips to the no-bid path below; only
                // the successful notify reaches the return.
                do {
                    if (seatBids.isEmpty()) {
                        break;
                    }
                    // Only the first bid of the first seat is used; other seats and bids are
                    // ignored.
                    List<GDTS2SBiddingBean.Bid> bidList = seatBids.get(0).getBidList();
                    if (bidList.isEmpty()) {
                        break;
                    }
                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                    String price = String.valueOf(bid.getPrice());
                    if (null == price) {
                        break;
                    }
                    try {
                        // The price arrives in cents, so 1500 becomes 15.0.
                        Double d1 = bid.getPrice() / 100d;
                        notifyBidPrice(BaseBidAd.this, token, d1, bid.getNurl(), bid.getLurl());
                    } catch (Exception e) {
                        break;
                    }
                    return;
                } while (false);
                // Default code when the response gave no usable bid.
                String errCode = String.valueOf(512);
                String errMsg = StringDecoder.decode("");
                // A non-empty nbr from the response replaces 512, and a known value appends its
                // own text to the message.
                if (!TextUtils.isEmpty(resp.getNbr())) {
                    errCode = resp.getNbr();
                    if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    } else if (StringDecoder.decode("").equals(errCode)) {
                        errMsg += StringDecoder.decode("");
                    }
                }
                postResult(errCode, errMsg);
            }

            // Posts to the thread that ThreadUtil.post targets, which the callback comments call
            // the main thread.
            private void postResult(String s, String s2) {
                ThreadUtil.post(() -> applyResult(s, s2));
            }

            // Failure path: initialises the SDK, reports "code + separator + message", then sends
            // a loss notice with an empty ad id, no price and 4 as the times value.
            private void applyResult(String s, String s2) {
                reportLoaded(BaseBidAd.this);
                sendBidToken(BaseBidAd.this, s + StringDecoder.decode("") + s2);
                BaseBidAd.this.sendNotice("", 0, 4);
            }
        });
    }

    /**
     * Same ending as applyResult for a missing buyer id, except that no loss notice is sent.
     */
    private void sendEmptyBid() {
        reportFailure(StringDecoder.decode(""));
        initSdk();
    }

    @Override
    public void sendBiddingSuccess(AdLoader loader) {
        super.sendBiddingSuccess(loader);
        // reportWin runs only for a source that supports bidding while not in MODE_BID, because
        // canBid is true only in MODE_BID.
        if (supportsBidding() && !canBid()) {
            reportWin();
        }
    }

    @Override
    public void sendBiddingFail(AdLoader loader) {
        super.sendBiddingFail(loader);
        if (supportsBidding() && !canBid()) {
            // The winner's source name is compared with one fixed name to choose one of two labels
            // for the loss report.
            String source = loader.getSourceInfo().getSourceName().equals(StringDecoder.decode(""))
                    ? StringDecoder.decode("") : StringDecoder.decode("");
            // The winner's eCPM is sent in cents, rounded: 12.345 becomes 1235.
            reportLoss(source, (int) Math.round(loader.getEcpm() * 100));
        }
    }

    /**
     * Copies selected fields of the bid object into statRecord. The price falls back to a nested
     * object inside the ext data when the top-level price is empty.
     */
    @Override
    public void parseBidResponse() {
        JSONObject bidInfo = null;
        try {
            // A non-JSONObject bid object throws ClassCastException, which the Throwable catch
            // absorbs.
            JSONObject json = (JSONObject) getBidObject();
            if (null != json) {
                bidInfo = new JSONObject();
                String priceStr = json.optString(StringDecoder.decode(""), null);
                bidInfo.put(StringDecoder.decode(""), json.optString(StringDecoder.decode(""), null));
                bidInfo.put(StringDecoder.decode(""), json.optString(StringDecoder.decode(""), null));
                // ext is itself a JSON string; when it is missing a default string is parsed.
                // Invalid JSON throws here, after two fields have already been put into bidInfo.
                JSONObject ext = new JSONObject(json.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                bidInfo.put(StringDecoder.decode(""), ext.optString(StringDecoder.decode(""), null));
                bidInfo.put(StringDecoder.decode(""), ext.optString(StringDecoder.decode(""), null));
                if (TextUtils.isEmpty(priceStr)) {
                    JSONObject apiObj = ext.optJSONObject(StringDecoder.decode(""));
                    if (null != apiObj) {
                        priceStr = apiObj.optString(StringDecoder.decode(""));
                    }
                }
                bidInfo.put(StringDecoder.decode(""), priceStr);
            }
            if (SdkEntry.isDebugMode()) {
                AdLogger.debug(LOG_TAG, StringDecoder.decode("") + (null != bidInfo ? bidInfo.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            AdLogger.error(null, StringDecoder.decode(""));
        } finally {
            // Runs even after an exception, so statRecord may receive a partly filled bidInfo;
            // missing keys are set as null.
            if (null != bidInfo) {
                statRecord.setRequestId(bidInfo.optString(StringDecoder.decode(""), null));
                statRecord.setDetail(bidInfo.optString(StringDecoder.decode(""), null));
                statRecord.setUrl2(bidInfo.optString(StringDecoder.decode(""), null));
                statRecord.setReferrer(bidInfo.optString(StringDecoder.decode(""), null));
                statRecord.setCounter(bidInfo.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            // The plugin version is recorded separately so that a failure here cannot undo the
            // fields above.
            statRecord.setVersion2(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable th1) {
            // 忽略
        }
    }

    @Override
    public void requestBid() {
        if (isSdkReady()) {
            // Only a ready SDK in MODE_BID takes the server-to-server path, and it runs off the
            // calling thread.
            if (bidType == BidCodes.MODE_BID) {
                ThreadUtil.execute(this::requestS2SBid);
            } else {
                // A plain load clears the token and price, so no value from an earlier round is
                // carried into this one.
                bidToken = null;
                ecpmValue = null;
                load();
            }
        } else {
            bidToken = null;
            ecpmValue = null;
            load();
        }
    }

    /**
     * The price source depends on the state. A ready SDK in MODE_BID uses ecpmValue, which is
     * already in yuan. A ready SDK in the other mode uses price in cents, so 850 gives 8.5 and -1
     * is skipped. When the SDK is not ready, the token is parsed as a number.
     */
    public void onPriceResult(int price, String token) {
        if (isSdkReady()) {
            if (bidType == BidCodes.MODE_BID) {
                if (null != ecpmValue) {
                    setBidPrice(ecpmValue);
                }
            } else {
                if (price != BidCodes.NO_PRICE) {
                    setBidPrice(price / 100d);
                }
            }
        } else {
            try {
                // A token that does not parse leaves the bid price unchanged.
                setBidPrice(Double.valueOf(token));
            } catch (Exception e1) {
                // 防止不能解释
            }
        }
    }

    @Override
    public AdWrapper wrapAd(AdWrapper wrappedAd) {
        return new BidWrapper(wrappedAd);
    }

    /**
     * Returns the cached Activity while it is still alive. Otherwise it resolves one from the
     * context, then the top Activity, and caches the result even when it is null.
     */
    public Activity getActivity() {
        if (null != activityRef && null != activityRef.get()) {
            return activityRef.get();
        }
        Activity ref = ActivityUtils.getActivityByContext(context);
        if (null == ref) {
            ref = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(ref);
        return activityRef.get();
    }


    public String getBidToken() {
        return bidToken;
    }

    @Override
    public RewardAdWrapper wrapRewardAd(RewardAdWrapper rewardAd) {
        return new RewardWrapper(rewardAd);
    }

    /**
     * A muted setting of 0 passes no volume flag, so the SDK default applies. A setting of 1
     * passes false, and any other value passes true. With a bid token but no setting, true is
     * passed.
     */
    public RewardVideoAD createRewardAd(Context context, String slotId, RewardVideoADListener listener, String bidToken) {
        RewardVideoAD rewardVideo;
        Boolean bid = null;
        if (0 != adItem.getMuted()) {
            bid = 1 != adItem.getMuted();
        }
        if (TextUtils.isEmpty(bidToken)) {
            if (null == bid) {
                rewardVideo = new RewardVideoAD(context, slotId, listener);
            } else {
                rewardVideo = new RewardVideoAD(context, slotId, listener, bid);
            }
        } else {
            if (null != bid) {
                rewardVideo = new RewardVideoAD(context, slotId, listener, bid, bidToken);
            } else {
                rewardVideo = new RewardVideoAD(context, slotId, listener, true, bidToken);
            }
        }
        // The user id and media extra go into the server-side verification options attached to
        // every reward ad created here.
        ServerSideVerificationOptions serverSideVerificationOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(buildMediaExtra())
                .build();
        rewardVideo.setServerSideVerificationOptions(serverSideVerificationOptions);
        return rewardVideo;
    }

    /**
     * Converts the response through Log2 and logs the time taken in milliseconds. It returns null
     * when conversion yields null, and a non-JSONObject result throws ClassCastException to the
     * caller.
     */
    public JSONObject parseJson(Object respObj) throws Throwable {
        AdLogger.log(LOG_TAG, StringDecoder.decode(""));
        long s = System.currentTimeMillis();
        Object json = Log2.convert(StringDecoder.decode(""), respObj);
        long e = System.currentTimeMillis();
        JSONObject obj = null;
        if (null != json) {
            obj = (JSONObject) json;
        }
        AdLogger.log(LOG_TAG, StringDecoder.decode("") + StringDecoder.decode(null != json ? "" : "") + StringDecoder.decode("") + (e - s) + StringDecoder.decode(""));
        return obj;
    }

    /**
     * Listeners of type AdCallback2 get both code and message through onError, while the others
     * get only the message through onAdFailed; a null listener is skipped.
     */
    public void notifyError(int code, String msg) {
        AdListener cb = adListener;
        if (null != cb) {

            if (cb instanceof AdCallback2) {
                ((AdCallback2) cb).onError(new TaskInfo(code, msg));
            } else {
                cb.onAdFailed(msg);
            }
        }
    }

    @Override
    public void reportTrackingUrls() {
        // Sends a notice carrying the hashed source name of the competitor, its eCPM in cents
        // rounded, and 1 as the times value; bidCompetitor must be set.
        sendNotice(HashUtil.hash(bidCompetitor.getSourceInfo().getSourceName()), (int) Math.round(bidCompetitor.getEcpm() * 100), 1);
    }

    public abstract void reportLoss(String source, int verifyMode);

    @Override
    public boolean canBid() {
        return bidType == BidCodes.MODE_BID;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.getSourceType(this);
    }

    public abstract void reportWin();

    @Override
    public void reportNurl() {
        // Fires only with a template, a ready SDK and MODE_BID. The price goes in as cents through
        // BigDecimal, so 15.0 gives "1500.0", and seat 0 leaves the seat placeholder empty. The
        // filled URL overwrites the template, so later calls send it unchanged.
        if (null != nurlTemplate && isSdkReady() && bidType == BidCodes.MODE_BID) {
            nurlTemplate = nurlTemplate
                    .replace(PRICE_MACRO, BigDecimal.valueOf(getBidPrice()).multiply(BigDecimal.valueOf(100)).toString())
                    .replace(SEAT_MACRO, (seatIndex == 0) ? "" : String.valueOf(seatIndex));
            AdLogger.log(LOG_TAG, StringDecoder.decode("") + seatIndex + StringDecoder.decode("") + nurlTemplate);
            ((BaseRequestBuilder) VolleyStringRequest
                    .create(SdkEntry.getAppContext())
                    .withUrl(nurlTemplate)
                    .setListener(this::onBidSuccess)
                    .setErrorListener(this::onReportError)
                    .build())
                    .execute();
        }
    }

    /**
     * Stores the token in statRecord only when the entry is a String; a null map or any other type
     * is ignored.
     */
    public void handleExtras(Map<String, Object> extras) {
        if (null != extras) {
            Object obj = extras.get(StringDecoder.decode(""));
            if (obj instanceof String) {
                String token = (String) obj;
                statRecord.setToken(token);
            }
        }
    }

    /**
     * Fires only with a template, a ready SDK and MODE_BID. A zero second argument leaves the
     * price placeholder empty. As in reportNurl, the filled URL replaces lurlTemplate, so
     * placeholders are filled only on the first call.
     */
    public void sendNotice(String adid, int verifyMode, int burl) {
        if (null != lurlTemplate && isSdkReady() && bidType == BidCodes.MODE_BID) {
            String price = (verifyMode == 0) ? "" : String.valueOf(verifyMode);
            AdLogger.log(LOG_TAG + StringDecoder.decode(""),
                    StringDecoder.decode("") + lurlTemplate + StringDecoder.decode("") + PRICE_MACRO +
                            StringDecoder.decode("") + price +
                            StringDecoder.decode("") + ADID_MACRO + StringDecoder.decode("") + adid +
                            StringDecoder.decode("") + TIMES_MACRO + StringDecoder.decode("") + burl);
            lurlTemplate = lurlTemplate.replace(PRICE_MACRO, price).replace(ADID_MACRO, adid)
                    .replace(TIMES_MACRO, String.valueOf(burl));
            AdLogger.log(LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + verifyMode + StringDecoder.decode("") + lurlTemplate);
            ((BaseRequestBuilder) VolleyStringRequest
                    .create(SdkEntry.getAppContext())
                    .withUrl(lurlTemplate)
                    .setListener(this::onReportSuccess)
                    .setErrorListener(this::logVolleyError)
                    .build())
                    .execute();
        }
    }

    @Override
    public boolean hasActivity() {
        return null != getActivity();
    }
}

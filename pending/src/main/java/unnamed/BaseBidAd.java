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
public abstract class BaseBidAd extends AdBaseLoader {

    /**
     * 竞价类型
     */
    public final int bidType = AbTestHelper.getInstance().getBidType();

    public WeakReference<Activity> activityRef;

    private static final String PRICE_MACRO = StringDecoder.decode("");
    private static final String SEAT_MACRO = StringDecoder.decode("");
    private static final String ADID_MACRO = StringDecoder.decode("");
    private static final String TIMES_MACRO = StringDecoder.decode("");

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
                     AdConfig2 config,
                     PositionConfigBean.PositionConfigItem configItem,
                     AdListener3 proxy,
                     AdConfig4 listener,
                     String sdkName
    ) {
        super(context, config, configItem, proxy, listener, sdkName);
        getActivity();
    }

    public static void notifyBidPrice(BaseBidAd ad, String token, Double price, String nurl, String lurl) {
        ad.applyBidPrice(token, price, nurl, lurl);
    }

    private void logVolleyError(VolleyError volleyError) {
        Logger.log(LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void onReportSuccess(String json) {
        Logger.log(LOG_TAG + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static void sendBidToken(BaseBidAd ad, String id) {
        ad.sendToken(id);
    }

    private void onReportError(VolleyError volleyError) {
        Logger.log(LOG_TAG, StringDecoder.decode(""));
    }

    public static void reportLoaded(BaseBidAd ad) {
        ad.reportLoadSuccess();
    }

    private void onBidSuccess(String json) {
        Logger.log(LOG_TAG, StringDecoder.decode(""));
    }

    private void requestBid() {
        String buyerid = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerid)) {
            MainThreadExecutor.post(this::sendEmptyBid);
            return;
        }
        BidRequester.getInstance().requestBid(getBidToken(), appKey, buyerid, slotKey, getSourceTag(), new BidCallback() {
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
                MainThreadExecutor.post(() -> processResp(resp));
            }

            private void processResp(GDTS2SBiddingBean.Resp resp) {
                String token = resp.getToken();
                List<GDTS2SBiddingBean.SeatBid> seatBids = resp.getSeatbidList();
                do {
                    if (seatBids.isEmpty()) {
                        break;
                    }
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
                        Double d1 = bid.getPrice() / 100d;
                        notifyBidPrice(BaseBidAd.this, token, d1, bid.getNurl(), bid.getLurl());
                    } catch (Exception e) {
                        break;
                    }
                    return;
                } while (false);
                String errCode = String.valueOf(512);
                String errMsg = StringDecoder.decode("");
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

            private void postResult(String s, String s2) {
                MainThreadExecutor.post(() -> applyResult(s, s2));
            }

            private void applyResult(String s, String s2) {
                reportLoaded(BaseBidAd.this);
                sendBidToken(BaseBidAd.this, s + StringDecoder.decode("") + s2);
                BaseBidAd.this.sendNotice("", 0, 4);
            }
        });
    }

    private void sendEmptyBid() {
        sendToken(StringDecoder.decode(""));
        reportLoadSuccess();
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        super.onLoaderReady(loader);
        if (hasBidSupport() && !isBidType()) {
            startBidding();
        }
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {
        super.onLoaderFailed(loader);
        if (hasBidSupport() && !isBidType()) {
            String source = loader.getSourceInfo().getSourceName().equals(StringDecoder.decode(""))
                    ? StringDecoder.decode("") : StringDecoder.decode("");
            reportBidResult(source, verifyMode);
        }
    }

    @Override
    public void parseBidResponse() {
        JSONObject bidInfo = null;
        try {
            JSONObject json = (JSONObject) getBidResponse();
            if (null != json) {
                bidInfo = new JSONObject();
                String priceStr = json.optString(StringDecoder.decode(""), null);
                bidInfo.put(StringDecoder.decode(""), json.optString(StringDecoder.decode(""), null));
                bidInfo.put(StringDecoder.decode(""), json.optString(StringDecoder.decode(""), null));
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
            if (AppContext.isDebugMode()) {
                Logger.debug(LOG_TAG, StringDecoder.decode("") + (null != bidInfo ? bidInfo.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            Logger.error(null, StringDecoder.decode(""));
        } finally {
            if (null != bidInfo) {
                BidStore.saveBidId(bidInfo.optString(StringDecoder.decode(""), null));
                BidStore.saveAdm(bidInfo.optString(StringDecoder.decode(""), null));
                BidStore.saveNurl(bidInfo.optString(StringDecoder.decode(""), null));
                BidStore.saveLurl(bidInfo.optString(StringDecoder.decode(""), null));
                BidStore.savePrice(bidInfo.optString(StringDecoder.decode(""), null));
            }
        }
        try {
            BidStore.saveSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable th1) {
            // 忽略
        }
    }

    @Override
    public void onBidState() {
        if (state == BidCodes.STATE_READY) {
            if (bidType == BidCodes.MODE_BID) {
                AppThreadPool.execute(this::requestBid);
            } else {
                cachedBidToken = null;
                pendingPrice = null;
                resetState();
            }
        } else {
            cachedBidToken = null;
            pendingPrice = null;
            resetState();
        }
    }

    public void onPriceResult(int price, String token) {
        if (state == BidCodes.STATE_READY) {
            if (bidType == BidCodes.MODE_BID) {
                if (null != pendingPrice) {
                    reportPrice(pendingPrice);
                }
            } else {
                if (price != BidCodes.NO_PRICE) {
                    reportPrice(price / 100d);
                }
            }
        } else {
            try {
                reportPrice(Double.valueOf(token));
            } catch (Exception e1) {
                // 防止不能解释
            }
        }
    }

    @Override
    public AdWrapper wrapAd(AdWrapper wrappedAd) {
        return new BidWrapper(wrappedAd);
    }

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
        return ((BidResult) getBidResult()).getPlacementId();
    }

    @Override
    public RewardAdWrapper wrapRewardAd(RewardAdWrapper rewardAd) {
        return new RewardWrapper(rewardAd);
    }

    public RewardVideoAD createRewardAd(Context context, String slotId, RewardVideoADListener listener, String bidToken) {
        RewardVideoAD rewardVideo;
        Boolean bid = null;
        if (0 != muteMode) {
            bid = 1 != muteMode;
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
        ServerSideVerificationOptions serverSideVerificationOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();
        rewardVideo.setServerSideVerificationOptions(serverSideVerificationOptions);
        return rewardVideo;
    }

    public JSONObject parseJson(Object respObj) throws Throwable {
        Logger.log(LOG_TAG, StringDecoder.decode(""));
        long s = System.currentTimeMillis();
        Object json = JsonParser.parse(StringDecoder.decode(""), respObj);
        long e = System.currentTimeMillis();
        JSONObject obj = null;
        if (null != json) {
            obj = (JSONObject) json;
        }
        Logger.log(LOG_TAG, StringDecoder.decode("") + StringDecoder.decode(null != json ? "" : "") + StringDecoder.decode("") + (e - s) + StringDecoder.decode(""));
        return obj;
    }

    public void notifyError(int code, String msg) {
        AdListener3 cb = adListener;
        if (null != cb) {

            if (cb instanceof AdCallback) {
                ((AdCallback) cb).onError(new AdError2(code, msg));
            } else {
                cb.onAdEvent();
            }
        }
    }

    @Override
    public void reportBidLoad() {
        sendNotice(HashUtil.hash(adLoader.getSourceInfo().getSourceName()), verifyMode, 1);
    }

    public abstract void reportBidResult(String source, int verifyMode);

    @Override
    public boolean isBidType() {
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

    public abstract void startBidding();

    @Override
    public void reportNurl() {
        if (null != nurlTemplate && state == BidCodes.STATE_READY && bidType == BidCodes.MODE_BID) {
            nurlTemplate = nurlTemplate
                    .replace(PRICE_MACRO, BigDecimal.valueOf(getBidPrice()).multiply(BigDecimal.valueOf(100)).toString())
                    .replace(SEAT_MACRO, (seatIndex == 0) ? "" : String.valueOf(seatIndex));
            Logger.log(LOG_TAG, StringDecoder.decode("") + seatIndex + StringDecoder.decode("") + nurlTemplate);
            ((ApiResponseHandler) RequestChain
                    .create(AppContext.getAppContext())
                    .url(nurlTemplate)
                    .onSuccess(this::onBidSuccess)
                    .onError(this::onReportError)
                    .build())
                    .execute();
        }
    }

    public void handleExtras(Map<String, Object> extras) {
        if (null != extras) {
            Object obj = extras.get(StringDecoder.decode(""));
            if (obj instanceof String) {
                String token = (String) obj;
                BidStore.saveToken(token);
            }
        }
    }

    public void sendNotice(String adid, int verifyMode, int burl) {
        if (null != lurlTemplate && state == BidCodes.STATE_READY && bidType == BidCodes.MODE_BID) {
            String price = (verifyMode == 0) ? "" : String.valueOf(verifyMode);
            Logger.log(LOG_TAG + StringDecoder.decode(""),
                    StringDecoder.decode("") + lurlTemplate + StringDecoder.decode("") + PRICE_MACRO +
                            StringDecoder.decode("") + price +
                            StringDecoder.decode("") + ADID_MACRO + StringDecoder.decode("") + adid +
                            StringDecoder.decode("") + TIMES_MACRO + StringDecoder.decode("") + burl);
            lurlTemplate = lurlTemplate.replace(PRICE_MACRO, price).replace(ADID_MACRO, adid)
                    .replace(TIMES_MACRO, String.valueOf(burl));
            Logger.log(LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + verifyMode + StringDecoder.decode("") + lurlTemplate);
            ((ApiResponseHandler) RequestChain
                    .create(AppContext.getAppContext())
                    .url(lurlTemplate)
                    .onSuccess(this::onReportSuccess)
                    .onError(this::logVolleyError)
                    .build())
                    .execute();
        }
    }

    @Override
    public boolean hasActivity() {
        return null != getActivity();
    }
}

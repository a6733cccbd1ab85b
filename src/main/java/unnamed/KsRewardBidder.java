/*
 * Runs a server-to-server bid for a rewarded-ad slot through the Kuaishou SDK and reports the
 * outcome back to the shared bidder base. requestBid gets a bid token from the SDK load manager
 * using a scene from buildScene, then sends it with a lowered price to BidRequestManager. On a
 * successful response it rewrites the first bid, keeps it as JSON in bidResponse and passes the
 * price and notice URLs to submitBid. Every failure path goes through runDeferred to loadBid on
 * the main thread, which reports the failure and fires the loss URL. bidResponse is shared state:
 * later scenes built by buildScene carry it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsRewardBidder extends BaseBidder {
    /**
     * JSON form of the rewritten winning response, set in the bid callback and attached to every
     * later scene built by buildScene while non-empty.
     */
    public String bidResponse;

    public KsRewardBidder(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String str) {
        super(context, adConfig, positionConfigItem, adListener, adState, str);
    }

    /**
     * Static entry used by the anonymous bid callback to reach the private failure path.
     */
    public static void reportResult(KsRewardBidder bidder, String str, String str2) {
        bidder.runDeferred(str, str2);
    }

    private void logResponse(String str) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Returns null when the SDK has no load manager, which requestBid treats like an empty token
     * and reports with code 504.
     */
    private String getBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    /**
     * Static entry used by the bid callback to hand a win to submitBid with the JSON response,
     * price and notice URLs.
     */
    public static void reportBidResult(KsRewardBidder bidder, String str, Double d, String str2, String str3) {
        bidder.submitBid(str, d, str2, str3);
    }

    /**
     * Posts failure handling to the main thread, so reporting and the loss URL request run there
     * whichever thread the caller is on.
     */
    private void runDeferred(String str, String str2) {
        ThreadUtil.runOnMainThread(() -> {
            loadBid(str, str2);
        });
    }

    private void logSuccessResponse(String str) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private String resolveValue(String str) {
        if (StringDecoder.decode("").equals(str)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(str)) {
            return StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(str)) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    private int resolveStatus(String str) {
        return StringDecoder.decode("").equals(str) ? 1 : 2;
    }

    private void logVolleyError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Does nothing once the bidder is destroyed; otherwise re-initialises the SDK, reports the
     * code joined to the message, then fires the loss URL.
     */
    private void loadBid(String str, String str2) {
        if (!this.destroyed) {
            initSdk();
            reportFailure(str + StringDecoder.decode("") + str2);
            reportTrackingUrls();
        }
    }

    private void logError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Runs the task only when the SDK load manager exists; otherwise it initialises the SDK and
     * reports a failure without running it.
     */
    public void runIfSdkReady(Runnable runnable) {
        if (KsAdSDK.getLoadManager() == null) {
            initSdk();
            reportFailure(StringDecoder.decode(""));
            return;
        }
        runnable.run();
    }

    /**
     * A null map or a missing key leaves the stored token unchanged; any present value is stored
     * through toString.
     */
    public void applyExtras(Map<String, Object> map) {
        Object obj;
        if (map != null && (obj = map.get(StringDecoder.decode(""))) != null) {
            statRecord.setToken(obj.toString());
        }
    }

    // Lowers the price by a random 1 to 5 hundredths, expressed in cents
    @Override
    public int computeBidPrice() {
        // Math.random is in [0,1), so this is 1 to 5; e.g. price 1.50 with random 0.37 gives floor
        // 2, 1.48, returned as 148, while price 0.03 with floor 5 would give -2 and is clamped to
        // 0.
        double floor = Math.floor(Math.random() * 5.0 + 1.0);
        return Math.max(0, BigDecimal.valueOf(getPrice() - floor * 0.01).multiply(BigDecimal.valueOf(100L)).intValue());
    }

    @Override
    public void parseBidResponse() {
        AdInfo adInfo;
        try {
            // A failing cast is logged and ends parsing, so no ad details are recorded.
            adInfo = (AdInfo) getBidObject();
        } catch (Throwable th) {
            th.printStackTrace();
            AdLogger.error(null, StringDecoder.decode(""));
            return;
        }
        if (adInfo == null) {
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo != null) {
            // With an app name the record gets app, corporation and package; otherwise only the
            // product name; the description is recorded in both cases.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                statRecord.setName(adInfo.adBaseInfo.appName);
                statRecord.setPublisher(adInfo.adBaseInfo.corporationName);
                statRecord.setSource(adInfo.adBaseInfo.appPackageName);
            } else {
                statRecord.setName(adInfo.adBaseInfo.productName);
            }
            statRecord.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    @Override
    public void requestBid() {
        // When the SDK is not ready the request ends with reportNoFill instead of a failure code.
        if (isSdkReady()) {
            String bidToken = getBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                runDeferred(String.valueOf(504), StringDecoder.decode(""));
                return;
            }
            BidRequestManager.getInstance().sendBidRequest(bidToken, this.codeId, computeBidPrice(), buildMediaExtra(), new ResultCallback() {
                @Override
                public void onFail(String str) {
                    KsRewardBidder.reportResult(KsRewardBidder.this, String.valueOf(510), str);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleBidResponse((KuaiShouS2SBiddingBean.Resp) obj);
                }

                public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    // Only result 1 with at least one bid counts as a win, and only the first bid
                    // is used; anything else falls through to the failure report below.
                    if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()))) {
                            String winNoticeUrl = bids.getWinNoticeUrl();
                            long ecpm = bids.getEcpm();
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Fills the price placeholder in the win notice URL with the bid's
                                // ecpm before it is stored and reported.
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(""), String.valueOf(ecpm));
                            }
                            try {
                                // Rebuilds the response with the first bid's bidEcpm set to its
                                // ecpm and its notice URL filled in, so the stored JSON matches
                                // what is reported.
                                KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm)
                                                .setWinNoticeUrl(winNoticeUrl).build())
                                        .build();
                                KsRewardBidder.this.bidResponse = new JsonFormat().printToString(response);
                                // The ecpm is divided by 100 for the reported price, so an ecpm of
                                // 250 reports 2.5.
                                Double price = bids.getEcpm() / 100.0;
                                KsRewardBidder bidder = KsRewardBidder.this;
                                KsRewardBidder.reportBidResult(bidder, bidder.bidResponse, price, winNoticeUrl, bids.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // A failure while rebuilding or printing the response is turned
                                // into code 512 and reported as a failed bid.
                                code = String.valueOf(512);
                                errorMsg = StringDecoder.decode("");
                            }
                        }
                    }
                    String failCode = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    // An empty error message from the response is replaced by a fixed default so
                    // the failure report always has text.
                    String failMessage = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode("") : errorMsg;
                    KsRewardBidder.reportResult(KsRewardBidder.this, failCode, failMessage);
                }
            });
            return;
        }
        reportNoFill();
    }

    @Override
    public boolean canBid() {
        return isSdkReady();
    }

    @Override
    public void reportTrackingUrls() {
        // Skipped when there is no loss URL template; the template fills in the position id, a
        // status and a competitor value.
        if (this.lurlTemplate != null) {
            AdLoader loader = this.bidCompetitor;
            // A missing competitor yields an empty name, which goes through the same status and
            // value mapping.
            String bidInfo = loader != null ? loader.getName() : "";
            int resolveStatus = resolveStatus(bidInfo);
            String str = StringDecoder.decode("");
            // The competitor value from resolveValue is only used for status 2; status 1 keeps the
            // fixed default.
            if (resolveStatus == 2) {
                str = resolveValue(bidInfo);
            }
            String replace = this.lurlTemplate.replace(StringDecoder.decode(""), String.valueOf(this.positionId)).replace(StringDecoder.decode(""), String.valueOf(resolveStatus)).replace(StringDecoder.decode(""), str);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + this.lurlTemplate);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + resolveStatus + StringDecoder.decode("") + str);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + replace);
            ((BaseRequestBuilder) VolleyStringRequest.create(SdkEntry.getAppContext()).withUrl(replace).setListener(response -> logResponse(response)).setErrorListener(error -> logError(error)).build()).execute();
        }
    }

    @Override
    public void reportNurl() {
        // Uses the unlowered getPrice value, so a price of 1.5 is written as 1.5, along with the
        // seat index.
        if (this.nurlTemplate != null) {
            double price = getPrice();
            String url = this.nurlTemplate.replace(StringDecoder.decode(""), String.valueOf(price)).replace(StringDecoder.decode(""), String.valueOf(this.seatIndex));
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + price + StringDecoder.decode("") + this.seatIndex + url);
            ((BaseRequestBuilder) VolleyStringRequest.create(SdkEntry.getAppContext()).withUrl(url).setListener(response -> logSuccessResponse(response)).setErrorListener(error -> logVolleyError(error)).build()).execute();
        }
    }

    public KsScene.Builder buildScene() {
        // codeId must be numeric, as Long.parseLong throws on any other text.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.codeId));
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), getUserId());
        map.put(StringDecoder.decode(""), getSessionId());
        // The user and session ids are passed as reward callback extra data on every scene.
        builder.rewardCallbackExtraData(map);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isReady() {
        // Always reports ready; readiness here is not tied to bid state.
        return true;
    }
}

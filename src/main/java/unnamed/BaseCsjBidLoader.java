/*
 * Runs a server-side bid for one ad position through CsjBidder and turns its answer into either a
 * submitted bid or a failure report, then builds the AdSlot used to load the ad. requestBid starts
 * the flow: the callback parses the response on a background thread, then hops to the main thread
 * to call reportBidResult or sendBidResult, and sendBidResult hops again to a work thread before
 * reporting failure and loss URLs. The shared state is bidAdm, which is written by the callback
 * and read later by buildAdSlot, and the lazily built adSlotBuilder. The nurl and lurl methods and
 * parseBidResponse copy bid metadata out to tracking requests and statRecord.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCsjBidLoader extends BaseBidder {

    /**
     * The adm payload from the last bid response; buildAdSlot attaches it with withBid whenever it
     * is non-empty.
     */
    public String bidAdm;
    /**
     * Read only inside the first buildAdSlot call, because the builder is cached after that, so it
     * must be set before the first slot is built.
     */
    public boolean renderControlEnabled = false;

    /**
     * Created once by buildAdSlot and reused, so sizes and settings from the first call persist;
     * only the bid adm and media extra are refreshed on later calls.
     */
    private AdSlot.Builder adSlotBuilder;

    public BaseCsjBidLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem configItem, AdListener adStateListener, AdState adState, String positionId) {
        super(context, adConfig, configItem, adStateListener, adState, positionId);
    }

    /**
     * Without bidding support the loader skips the auction and loads directly; an empty code id
     * fails fast with code 504 instead of calling the bidder.
     */
    @Override
    public void requestBid() {
        if (!supportsBidding()) {
            load();
            return;
        }

        String codeId = getCodeId();
        if (TextUtils.isEmpty(codeId)) {
            postBidResult(String.valueOf(504), StringDecoder.decode(""));
            return;
        }

        // The third-party eCPM is sent as an integer in hundredths, for example 12.345 becomes
        // 1234.5 and intValue truncates it to 1234; a null or non-positive eCPM leaves the price
        // at 0.
        long price = 0;
        if (getAdInfo() != null) {
            Double priceI = getAdInfo().getThirdEcpm();
            if (priceI != null && priceI > 0) {
                // BigDecimal.valueOf goes through the double's decimal text, so 0.29 times 100
                // gives exactly 29, where plain double math gives 28.999999999999996 and truncates
                // to 28.
                BigDecimal priceBd = BigDecimal.valueOf(priceI);
                priceBd = priceBd.multiply(BigDecimal.valueOf(100.0));
                price = priceBd.intValue();
            }
        }

        // The same codeId field is passed as both the second and third arguments; the callback
        // below may run on any thread, so work is rehomed explicitly.
        CsjBidder.getInstance().bid(codeId, BaseCsjBidLoader.this.codeId, BaseCsjBidLoader.this.codeId, SdkEntry.getChannel(), SdkEntry.getAppKey(), price, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                dispatchBidResponse((CSJS2SBiddingBean.Resp) obj);
            }

            public void dispatchBidResponse(CSJS2SBiddingBean.Resp resp) {
                // Parsing the response and serialising the notice lists happen off the main
                // thread; only the final report is posted back to main.
                ThreadUtil.runInBackground(() -> handleBidResponse(resp));
            }

            private void handleBidResponse(CSJS2SBiddingBean.Resp resp) {
                String code = String.valueOf(resp.getStatusCode());
                if (TextUtils.isEmpty(code)) {
                    code = String.valueOf(512);
                }

                String adm = resp.getAdm();
                // The adm is stored before the status is checked, so even a failed response leaves
                // its adm in bidAdm for a later buildAdSlot.
                bidAdm = adm;
                // Only a status matching the expected success code together with a non-empty adm
                // takes the winning path; everything else falls through to the failure report
                // below.
                if (StringDecoder.decode("").equals(code) && !TextUtils.isEmpty(bidAdm)) {
                    try {
                        // The price goes through its string form before parsing; any exception
                        // here, including a malformed number, downgrades the result to code 512
                        // and the failure path.
                        Double pri = Double.parseDouble(String.valueOf(resp.getPrice()));

                        ProtocolStringList winNoticeUrlList = resp.getWinNoticeUrlList();
                        ProtocolStringList lossNoticeUrlList = resp.getLossNoticeUrlList();

                        // Win and loss notice lists are serialised to JSON array strings so
                        // submitBid can store them as plain text templates.
                        String winNoticeUrls = JSON.toJSONString(winNoticeUrlList);
                        String lossNoticeUrls = JSON.toJSONString(lossNoticeUrlList);
                        ThreadUtil.runOnMain(() -> sendAdmResult(resp, pri, winNoticeUrls, lossNoticeUrls));
                        return;
                    } catch (Exception e) {
                        code = String.valueOf(512);
                    }
                }

                // The failure path reports the final code along with the server's description; an
                // empty description is replaced by a default message on the main thread.
                String desc = resp.getDesc();
                String finalCode = code;
                ThreadUtil.runOnMain(() -> onBidSuccessResult(finalCode, desc));
            }

            private void onBidSuccessResult(String code, String desc) {
                sendBidResult(BaseCsjBidLoader.this, code, TextUtils.isEmpty(desc) ? StringDecoder.decode("") : desc);
            }

            private void sendAdmResult(CSJS2SBiddingBean.Resp resp, Double pri, String winNoticeUrls, String lossNoticeUrls) {
                // The adm is reread from the response here, on the main thread, so bidAdm holds
                // the submitted value when submitBid runs.
                bidAdm = resp.getAdm();
                reportBidResult(BaseCsjBidLoader.this, bidAdm, pri, winNoticeUrls, lossNoticeUrls);
            }

            @Override
            public void onFail(String msg) {
                // A transport failure always reports code 510, and an empty message gets a default
                // text.
                if (TextUtils.isEmpty(msg)) {
                    msg = StringDecoder.decode("");
                }
                String code = String.valueOf(510);
                sendBidResult(BaseCsjBidLoader.this, code, msg);
            }
        });
    }

    private void postBidResult(String code, String msg) {
        // Every failure report, whatever thread it comes from, is moved onto a work thread before
        // doBidResult runs.
        ThreadUtil.runInWorkThread(() -> doBidResult(code, msg), false);
    }

    private void doBidResult(String code, String msg) {
        // A loader destroyed while the bid was in flight reports nothing.
        if (destroyed) {
            return;
        }
        // The SDK is initialised before the failure is reported, and the loss URLs are fired
        // afterwards so the auction outcome is still sent for a failed bid.
        initSdk();

        reportFailure(code + StringDecoder.decode("") + msg);

        reportTrackingUrls();
    }

    /**
     * Copies fields from the bid object into statRecord; any parsing failure is only logged, with
     * the source object's class name recorded as the label when one exists.
     */
    @Override
    public void parseBidResponse() {
        JSONObject jo = null;
        JSONObject response = null;
        try {
            Object view = getBidObject();
            // A bid object that is not a JSONObject throws ClassCastException here, which the
            // Throwable handler below absorbs.
            response = (JSONObject) view;
            if (null != response && response.has(StringDecoder.decode(""))) {
                // One field of the response holds a JSON string, which is parsed into jo, and two
                // further response fields are merged into it before it is read.
                jo = new JSONObject(response.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                jo.put(StringDecoder.decode(""), response.optString(StringDecoder.decode(""), null));
                jo.put(StringDecoder.decode(""), response.optString(StringDecoder.decode(""), null));
            }
        } catch (Throwable e) {
            AdLogger.logError(null, StringDecoder.decode(""));
            if (null != getSourceObject()) {
                statRecord.setLabel(getSourceObject().getClass().getName());
            }
        } finally {
            // The finally block copies whatever jo was built, so fields are recorded even if a
            // later put threw.
            if (null != jo) {
                statRecord.setHost2(jo.optString(StringDecoder.decode(""), null));
                statRecord.setBucket(jo.optString(StringDecoder.decode(""), null));
                statRecord.setFooter(jo.optString(StringDecoder.decode(""), null));
                statRecord.setAlias2(jo.optString(StringDecoder.decode(""), null));
                statRecord.setEndpoint(jo.optString(StringDecoder.decode(""), null));
            }
            // When the origin is empty, the bucket is overwritten with the signature, replacing
            // any bucket value set from jo just above.
            if (null != response && TextUtils.isEmpty(statRecord.getOrigin())) {
                statRecord.setBucket(statRecord.getSignature());
            }
        }

        // The plugin version is recorded on a separate best-effort attempt; a failure here is
        // ignored and leaves the version unset.
        try {
            String pluginVersion = TTAdSdk.getAdManager().getPluginVersion();
            statRecord.setVersion2(pluginVersion);
        } catch (Throwable ignore) {
        }
    }

    /**
     * With the app's banner flag on, the slot is tied to this loader's code id as the prime rit
     * and to its index as the load sequence; otherwise only a warning is logged.
     */
    public void applyBuilderConfig(AdSlot.Builder builder) {
        boolean primeRitAllowed = SdkEntry.getAppConfig().isBannerEnabled();
        if (primeRitAllowed) {
            AdLogger.logWarn(logTag, StringDecoder.decode("") + codeId + StringDecoder.decode("") + codeId + StringDecoder.decode("") + getIndex());
            builder.setPrimeRit(codeId)
                    .setAdloadSeq(getIndex());
        } else {
            AdLogger.logWarn(logTag, StringDecoder.decode("") + codeId + StringDecoder.decode(""));
        }
    }

    // Each lookup falls through to the next one when its value is missing or unparsable.
    private void parseConfig(JSONObject jo) {
        // First source: a field holding a JSON string whose own field supplies the bucket; a parse
        // error moves on to the next source.
        if (jo.has(StringDecoder.decode(""))) {
            try {
                String bucketInfo = jo.optString(StringDecoder.decode(""));
                JSONObject adxInfoJo = new JSONObject(bucketInfo);
                String adxSourceList = adxInfoJo.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(adxSourceList)) {
                    statRecord.setBucket(adxSourceList);
                    return;
                }
            } catch (JSONException ignored) {
            }
        }

        // Second source: a nested object whose string field is parsed as JSON and then descended
        // one more level before the bucket field is read.
        if (jo.has(StringDecoder.decode(""))) {
            try {
                JSONObject ocJo = jo.optJSONObject(StringDecoder.decode(""));
                if (null != ocJo) {
                    String bucketInfo = ocJo.optString(StringDecoder.decode(""));
                    JSONObject adxInfoJo = new JSONObject(bucketInfo);
                    adxInfoJo = adxInfoJo.optJSONObject(StringDecoder.decode(""));
                    if (null != adxInfoJo) {
                        String adxSourceList = adxInfoJo.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(adxSourceList)) {
                            statRecord.setBucket(adxSourceList);
                            return;
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }

        // Last source: the bucket is read directly from the top level, and nothing is set if it is
        // empty.
        try {
            String adxSourceList = jo.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(adxSourceList)) {
                statRecord.setBucket(adxSourceList);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Readiness is not tracked here; the loader always claims to be ready.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Creates a {@link TTAdNative} bound to this loader's context.
     */
    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The parent's reporting runs first, then each lurl template gets one placeholder replaced and
     * is sent as a GET; responses and errors are only logged.
     */
    @Override
    public void reportEachUrl() {
        super.reportEachUrl();

        // lurlTemplate is expected to be a JSON array of URL strings, as written by the bid flow;
        // a result of null sends nothing.
        List<String> urlList = JSON.parseArray(lurlTemplate, String.class);
        if (urlList != null) {
            for (String s : urlList) {
                String url = s.replace(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + url);
                BaseRequestBuilder request = VolleyStringRequest.create(SdkEntry.getAppContext())
                        .withUrl(url)
                        .setListener(BaseCsjBidLoader.this::logDebug)
                        .setErrorListener(BaseCsjBidLoader.this::onRequestError)
                        .build();
                request.execute();
            }
        }
    }

    /**
     * The request and session ids are logged before the parent's close handling runs.
     */
    @Override
    public void logClose() {
        AdLogger.log(logTag, StringDecoder.decode("") + getRequestId() + StringDecoder.decode("") + getSessionId() + StringDecoder.decode(""));
        super.logClose();
    }

    /**
     * Times the conversion and logs whether it produced a result; a non-JSONObject result throws
     * ClassCastException to the caller, and a null result returns null.
     */
    public JSONObject convertToJson(Object jsonObject) throws Throwable {
        long time1 = System.currentTimeMillis();
        Object res = Log2.convert(StringDecoder.decode(""), jsonObject);
        long time2 = System.currentTimeMillis();
        JSONObject bidJo = null;
        if (null != res) {
            bidJo = (JSONObject) res;
        }
        AdLogger.log(logTag, StringDecoder.decode("") + (null == bidJo ? StringDecoder.decode("") : StringDecoder.decode("")) +
                StringDecoder.decode("") + (time2 - time1) + StringDecoder.decode(""));
        return bidJo;
    }

    /**
     * Sends the loss notices; nothing is sent without a template or when bidding is not supported.
     */
    @Override
    public void reportTrackingUrls() {
        if (lurlTemplate == null || !supportsBidding()) {
            return;
        }
        String sourcePlatformTag = "";
        // The winning competitor's ad source name picks the platform tag for the URL; an unknown
        // name or no competitor leaves the tag empty.
        if (null != bidCompetitor) {
            String name = bidCompetitor.getAdSource().getName();

            if (name.equals(StringDecoder.decode(""))) {
                sourcePlatformTag = StringDecoder.decode("");
            } else if (name.equals(StringDecoder.decode(""))) {
                sourcePlatformTag = StringDecoder.decode("");
            } else if (name.equals(StringDecoder.decode(""))) {
                sourcePlatformTag = StringDecoder.decode("");
            } else if (name.equals(StringDecoder.decode(""))) {
                sourcePlatformTag = StringDecoder.decode("");
            } else if (name.equals(StringDecoder.decode(""))) {
                sourcePlatformTag = StringDecoder.decode("");
            }
        }
        List<String> urlList = JSON.parseArray(lurlTemplate, String.class);
        if (urlList != null) {
            for (String s : urlList) {
                // Three placeholders are filled per URL: a fixed replacement, the ad type number
                // and the platform tag.
                String url = s.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                        .replace(StringDecoder.decode(""), String.valueOf(getAdType()))
                        .replace(StringDecoder.decode(""), sourcePlatformTag);
                AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + String.valueOf(getAdType()) + StringDecoder.decode("") + sourcePlatformTag +
                        StringDecoder.decode("") + url);
                BaseRequestBuilder request = VolleyStringRequest.create(SdkEntry.getAppContext())
                        .withUrl(url)
                        .setListener(BaseCsjBidLoader.this::reportEvent)
                        .setErrorListener(BaseCsjBidLoader.this::reportVolleyError)
                        .build();
                request.execute();
            }
        }
    }

    /**
     * Win notices are sent exactly as received, with no placeholder substitution, and only when a
     * template exists and bidding is supported.
     */
    @Override
    public void reportNurl() {
        if (nurlTemplate == null || !supportsBidding()) {
            return;
        }
        List<String> urlList = JSON.parseArray(nurlTemplate, String.class);
        if (urlList != null) {
            for (String s : urlList) {
                AdLogger.log(logTag, StringDecoder.decode("") + s);
                BaseRequestBuilder request = VolleyStringRequest.create(SdkEntry.getAppContext())
                        .withUrl(s)
                        .setListener(BaseCsjBidLoader.this::logInfo)
                        .setErrorListener(BaseCsjBidLoader.this::logVolleyError)
                        .build();
                request.execute();
            }
        }
    }

    /**
     * Only String values are copied into statRecord; other types and a null map leave it
     * unchanged.
     */
    public void parseExtras(Map<String, Object> extras) {
        if (null != extras) {
            Object event4Ware = extras.get(StringDecoder.decode(""));
            Object reqId = extras.get(StringDecoder.decode(""));

            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + event4Ware);
            AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode("") + reqId);

            if (event4Ware instanceof String) {
                statRecord.setSubtitle3((String) event4Ware);
            }

            if (reqId instanceof String) {
                statRecord.setAlias((String) reqId);
            }
        }
    }

    /**
     * Returns null here, so parseBidResponse records no label on error unless a subclass supplies
     * its SDK object.
     */
    public Object getSourceObject() {
        return null;
    }

    private void onRequestError(VolleyError error) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logInfo(String s) {
        AdLogger.log(logTag, StringDecoder.decode(""));
    }

    private void logDebug(String response) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void reportVolleyError(VolleyError volleyError) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logVolleyError(VolleyError volleyError) {
        AdLogger.log(logTag, StringDecoder.decode(""));
    }

    private void reportEvent(String response) {
        AdLogger.log(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Static bridge used by the anonymous callback; it lands on postBidResult and so on a work
     * thread.
     */
    public static void sendBidResult(BaseCsjBidLoader bidLoader, String code, String msg) {
        bidLoader.postBidResult(code, msg);
    }

    /**
     * Static bridge that hands the winning adm, price and serialised notice lists to submitBid.
     */
    public static void reportBidResult(BaseCsjBidLoader bidLoader, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        bidLoader.submitBid(adm, price, winNoticeUrls, lossNoticeUrls);
    }

    /**
     * Subclasses supply the code id that requestBid checks and sends to the bidder.
     */
    public abstract String getCodeId();

    /**
     * The first call builds and caches the builder; each call then reattaches the current bid adm
     * and builds a fresh AdSlot.
     */
    public AdSlot buildAdSlot() {
        if (adSlotBuilder == null) {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int screenHeight = ScreenUtils.getAppScreenHeight();
            int acceptedWidth = screenWidth;
            int acceptedHeight = screenHeight;

            // Image size is in pixels and express size in dp, so on a density-3 screen 1080 by
            // 2340 px becomes 360 by 780 dp; one ad and orientation 1 are requested.
            adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(acceptedWidth, acceptedHeight)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                    .setUserID(getUserId())
                    .setMediaExtra(buildMediaExtra())
                    .setOrientation(1);
            // Config and render control are applied after the base settings, so they can add to
            // the defaults set above.
            applyBuilderConfig(adSlotBuilder);
            if (renderControlEnabled) {
                adSlotBuilder.supportRenderControl();
            }

            // A splash ad uses its container's size once it has been laid out; a zero or negative
            // width or height falls back to the screen size set above.
            if (getAdSourceType() == AdSourceType.SPLASH && adState != null) {
                ViewGroup container = adState.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width <= 0 || height <= 0) {
                        adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(width, height);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }

        }
        // The media extra is rebuilt along with the adm, so its content reflects the state at load
        // time, not at first build.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
            adSlotBuilder.setMediaExtra(buildMediaExtra());
        }
        return adSlotBuilder.build();
    }
}

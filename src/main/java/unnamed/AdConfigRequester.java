/*
 * Builds and sends the SDK's configuration and reporting requests to server endpoints. Each method
 * picks a test or production path from the app config's test flag and turns it into a full URL
 * through buildUrl, which combines a fallback device id, the base string from getUrl and the path.
 * Position configs go out as protobuf messages on a background thread through
 * requestPositionConfig, and each response is converted to PositionConfigBean before the caller
 * sees it. The other public methods post JSON bodies with a 15000 ms, three-retry policy.
 * First-seen tracking for position labels and levels is kept in SyncSets, so the first request for
 * a given label or level is flagged differently from later ones.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigRequester extends BaseReporter {
    private static final String DECODED_VALUE = StringDecoder.decode("");

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * Runs on the worker thread started by requestPositionConfig. It builds one AdConfigRequest
     * from the request info plus global state (network type, strategy count, cached device id) and
     * sends it, and the outcome reaches the caller only through the two listeners.
     */
    private void sendPositionRequest(final AdRequestInfo adRequestInfo,
                                     final CallbackHolder.SuccessListener responseListener, final CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Both branches go through buildUrl; only the path differs between test and production.
        String url = SdkEntry.getAppConfig().isTestEnvironment() ? buildUrl(StringDecoder.decode("")) : buildUrl(StringDecoder.decode(""));
        ProtoRequest<AdConfigProto.AdConfigResp> bidClient;
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringEncoder.encode(adRequestInfo.getLabel()))
                .setSessionId(StringEncoder.encode(adRequestInfo.getName()))
                .setRealtimeBid(true)
                .setNetworkType(StringEncoder.encode(DeviceInfo3.getNetworkType(SdkEntry.getAppContext())))
                .setOperationCount((int) AlgStrategyManager.getInstance().getCurrentCount())
                .setRealTimeBidType(adRequestInfo.getMode());
        // A previous strategy id is sent only for position ids the cache already knows; unknown
        // ids are logged instead, and the field stays unset.
        if (AdConfigCache.isKnownPositionId(adRequestInfo.getLabel())) {
            builder.setPreStgId(StringEncoder.encode(AdConfigCache.getStgId(adRequestInfo.getLabel())));
        } else {
            AdLogger.log(StringDecoder.decode("") + adRequestInfo.getLabel(), StringDecoder.decode("") + adRequestInfo.getLabel() + StringDecoder.decode(""));
        }
        AdVersionRegistry.AdVersionInfo loadedVersionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(""));
        // Bid support is declared only when a registered version has code 220 or higher, so code
        // 219 leaves it off. A missing registry entry also leaves it off.
        if (loadedVersionInfo != null && loadedVersionInfo.code >= 220) {
            builder.setBidSupport(true);
        }
        // Optional fields are set only when present: a positive count, a non-null weight or a
        // non-null score map. Otherwise the protobuf defaults stay.
        if (adRequestInfo.getCount() > 0) {
            builder.setStgType(adRequestInfo.getCount());
        }
        if (adRequestInfo.getWeight() != null) {
            builder.setCachePrice(adRequestInfo.getWeight());
        }
        if (adRequestInfo.getScores() != null) {
            builder.putAllMaxBidEcpmMap(adRequestInfo.getScores());
        }
        if (AdLoadManager.AdPositionFacade.isEnabled()) {
            builder.putAllCustomTagMap(AdLoadManager.AdPositionFacade.getConfigMap());
        }
        // Levels above zero are flagged as first-seen once: the first request with level 3 sends 1
        // and records 3, and later requests with level 3 send 0.
        if (adRequestInfo.getLevel() > 0) {
            builder.setFirstAdPositionType(!SyncSets.containsInt(adRequestInfo.getLevel()) ? 1 : 0);
            SyncSets.addInt(adRequestInfo.getLevel());
        }
        builder.setFirstSessionId(StringEncoder.encode(AdConfigCache.getCachedDeviceId()));
        // The same first-seen rule is keyed by label and applies to every label whatever its
        // level: 1 on the first request for a label, 0 afterwards.
        int firstAdPosId = 0;
        if (!SyncSets.containsString(adRequestInfo.getLabel())) {
            firstAdPosId = 1;
        }
        if (firstAdPosId != 0) {
            SyncSets.addString(adRequestInfo.getLabel());
        }
        builder.setFirstAdPosId(firstAdPosId);
        // A custom retry policy is built only for positions where shouldShowAd holds. It uses the
        // app config's timeout when that is positive, else 5000 ms, with 0 retries. Otherwise
        // retryPolicy stays null and is passed to the builder as is.
        RequestRetryPolicy retryPolicy = null;
        if (AdConfigManager.getInstance().shouldShowAd(adRequestInfo.getLabel())) {
            AdConfig3 loadAdConfig = SdkEntry.getAppConfig();
            int timeoutMs = 5000;
            if (loadAdConfig != null && loadAdConfig.timeout > 0) {
                timeoutMs = loadAdConfig.timeout;
            }
            retryPolicy = new RequestRetryPolicy(timeoutMs, 0, 1.0f);
        }
        // The response is converted to PositionConfigBean before the success listener sees it, and
        // a null success listener skips the conversion. Errors go straight to errorListener
        // unchanged.
        bidClient = (ProtoRequest<AdConfigProto.AdConfigResp>) ProtoRequest.newRequest(SdkEntry.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance()).setPayload(builder.build()).withUrl(url).setMethod(1).setRetryPolicy(retryPolicy).setListener(response -> {
            long st = System.currentTimeMillis();
            if (responseListener != null) {
                responseListener.onResponse(AdConfigConverter.convert(response));
            }
            long et = System.currentTimeMillis() - st;
            if (et > 1741259563582L) {
                System.out.println(et + "");
            }
        }).setErrorListener(errorListener).build();
        // The elapsed time measured below covers only building the request and the execute call.
        bidClient.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }


    /**
     * Posts the position id, session id, network type and strategy count as JSON. It adds the
     * cached strategy id and the bid-support flag under the same conditions as
     * sendPositionRequest.
     */
    public void reportEvent(String positionId, String sessionId, final CallbackHolder.SuccessListener<JSONObject> responseListener, final CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkEntry.getAppConfig().isTestEnvironment() ? buildUrl(StringDecoder.decode("")) : buildUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), positionId);
            params.put(StringDecoder.decode(""), sessionId);
            params.put(StringDecoder.decode(""), DeviceInfo3.getNetworkType(SdkEntry.getAppContext()));
            params.put(StringDecoder.decode(""), AlgStrategyManager.getInstance().getCurrentCount());
            if (AdConfigCache.isKnownPositionId(positionId)) {
                params.put(StringDecoder.decode(""), AdConfigCache.getStgId(positionId));
            } else {
                AdLogger.log(StringDecoder.decode("") + positionId, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            }
            AdVersionRegistry.AdVersionInfo loadedVersionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(""));
            if (loadedVersionInfo != null && loadedVersionInfo.code >= 220) {
                params.put(StringDecoder.decode(""), true);
            }
            ((BaseRequestBuilder) ApiRequest.create(SdkEntry.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            // Any exception while filling the JSON or building the request reaches errorListener
            // wrapped in a VolleyError instead of propagating to the caller.
            errorListener.onError(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * When the facade is enabled, it writes its config into params first. The strategy count is
     * put afterwards, so it replaces any value the facade wrote under the same key.
     */
    public void sendBasicRequest(final CallbackHolder.SuccessListener<JSONObject> responseListener, final CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkEntry.getAppConfig().isTestEnvironment() ? buildUrl(StringDecoder.decode("")) : buildUrl(StringDecoder.decode(""));
        BaseRequestBuilder request;
        JSONObject params = new JSONObject();
        if (AdLoadManager.AdPositionFacade.isEnabled()) {
            AdLoadManager.AdPositionFacade.setConfigJson(params);
        }
        try {
            params.put(StringDecoder.decode(""), AlgStrategyManager.getInstance().getCurrentCount());
            request = (BaseRequestBuilder) ApiRequest.create(SdkEntry.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
            request.execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }


    /**
     * Sends an empty JSON body. Unlike reportEvent there is no try block, so exceptions from
     * building or executing propagate to the caller rather than reaching errorListener.
     */
    public void sendEmptyRequest(CallbackHolder.SuccessListener<JSONObject> responseListener, CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkEntry.getAppConfig().isTestEnvironment() ? buildUrl(StringDecoder.decode("")) : buildUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        BaseRequestBuilder apiHandler = (BaseRequestBuilder) ApiRequest.create(SdkEntry.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
        apiHandler.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }


    /**
     * Supplies the base string that buildUrl combines with each endpoint path.
     */
    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String url = StringDecoder.decode("");
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563581L) {
            System.out.println(endTime + "");
        }
        return url;
    }

    /**
     * Only schedules sendPositionRequest through ThreadUtil and returns at once, so callers
     * receive results solely through the listeners and never by the time this method returns.
     */
    public void requestPositionConfig(final AdRequestInfo adRequestInfo, final CallbackHolder.SuccessListener<PositionConfigBean> responseListener, final CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        ThreadUtil.submit(() -> sendPositionRequest(adRequestInfo, responseListener, errorListener));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Every endpoint URL in this class is produced here from the fallback id, getUrl() and the
     * given path, and the signed result is used directly as the request URL.
     */
    @Override
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        String value = DeviceInfoCollector.buildSignedToken(DeviceInfoCollector.getFallbackId(), getUrl(), path);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563581L) {
            System.out.println(endTime + "");
        }
        return value;
    }


    /**
     * Sends the same empty-body request as sendEmptyRequest, differing only in the endpoint paths;
     * exceptions here also propagate to the caller.
     */
    public void sendStatsRequest(CallbackHolder.SuccessListener<JSONObject> responseListener, CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkEntry.getAppConfig().isTestEnvironment() ? buildUrl(StringDecoder.decode("")) : buildUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        BaseRequestBuilder request = (BaseRequestBuilder) ApiRequest.create(SdkEntry.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f)).build();
        request.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }
}

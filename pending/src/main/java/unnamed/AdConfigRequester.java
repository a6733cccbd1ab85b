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

    private void sendPositionRequest(final AdRequestInfo adRequestInfo,
                                     final Callbacks.ResponseListener responseListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getAppConfig().isTestEnvironment() ? signUrl(StringDecoder.decode("")) : signUrl(StringDecoder.decode(""));
        BidClient bidClient;
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringEncoder.encode(adRequestInfo.getLabel()))
                .setSessionId(StringEncoder.encode(adRequestInfo.getName()))
                .setRealtimeBid(true)
                .setNetworkType(StringEncoder.encode(NetworkUtils.getNetworkType(AppContext.getAppContext())))
                .setOperationCount((int) AlgStrategyManager.getInstance().getCurrentCount())
                .setRealTimeBidType(adRequestInfo.getMode());
        if (ConfigManager.isKnownPositionId(adRequestInfo.getLabel())) {
            builder.setPreStgId(StringEncoder.encode(ConfigManager.getStgId(adRequestInfo.getLabel())));
        } else {
            Logger.log(StringDecoder.decode("") + adRequestInfo.getLabel(), StringDecoder.decode("") + adRequestInfo.getLabel() + StringDecoder.decode(""));
        }
        VersionUtil.VersionInfo loadedVersionInfo = VersionUtil.loadVersionInfo(StringDecoder.decode(""));
        if (loadedVersionInfo != null && loadedVersionInfo.code >= 220) {
            builder.setBidSupport(true);
        }
        if (adRequestInfo.getCount() > 0) {
            builder.setStgType(adRequestInfo.getCount());
        }
        if (adRequestInfo.getWeight() != null) {
            builder.setCachePrice(adRequestInfo.getWeight());
        }
        if (adRequestInfo.getScores() != null) {
            builder.putAllMaxBidEcpmMap(adRequestInfo.getScores());
        }
        if (AdLoader2.AdPositionFacade.isEnabled()) {
            builder.putAllCustomTagMap(AdLoader2.AdPositionFacade.getConfigMap());
        }
        if (adRequestInfo.getLevel() > 0) {
            builder.setFirstAdPositionType(!SyncSets.containsInt(adRequestInfo.getLevel()) ? 1 : 0);
            SyncSets.addInt(adRequestInfo.getLevel());
        }
        builder.setFirstSessionId(StringEncoder.encode(ConfigManager.getCachedDeviceId()));
        int firstAdPosId = 0;
        if (!SyncSets.containsString(adRequestInfo.getLabel())) {
            firstAdPosId = 1;
        }
        if (firstAdPosId != 0) {
            SyncSets.addString(adRequestInfo.getLabel());
        }
        builder.setFirstAdPosId(firstAdPosId);
        PositionRetryPolicy retryPolicy = null;
        if (AppConfigManager.getInstance().isPositionEnabled(adRequestInfo.getLabel())) {
            AdConfig3 loadAdConfig = ConfigManager.loadAdConfig();
            int timeoutMs = 5000;
            if (loadAdConfig != null && loadAdConfig.timeout > 0) {
                timeoutMs = loadAdConfig.timeout;
            }
            retryPolicy = new PositionRetryPolicy(timeoutMs, 0, 1.0f);
        }
        bidClient = (BidClient) BidClient.newRequest(AppContext.getAppContext(), AdConfigProto.AdConfigResp.getDefaultInstance()).withMessage(builder.build()).withUrl(url).setMethod(1).setRetryPolicy(retryPolicy).setListener(response -> {
            long st = System.currentTimeMillis();
            if (responseListener != null) {
                responseListener.onResponse(AdConfigConverter.convert(response));
            }
            long et = System.currentTimeMillis() - st;
            if (et > 1741259563582L) {
                System.out.println(et + "");
            }
        }).setErrorListener(errorListener).build();
        bidClient.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }


    public void reportEvent(String positionId, String sessionId, final Callbacks.ResponseListener<JSONObject> responseListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getAppConfig().isTestEnvironment() ? signUrl(StringDecoder.decode("")) : signUrl(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), positionId);
            params.put(StringDecoder.decode(""), sessionId);
            params.put(StringDecoder.decode(""), NetworkUtils.getNetworkType(AppContext.getAppContext()));
            params.put(StringDecoder.decode(""), AlgStrategyManager.getInstance().getCurrentCount());
            if (ConfigManager.isKnownPositionId(positionId)) {
                params.put(StringDecoder.decode(""), ConfigManager.getStgId(positionId));
            } else {
                Logger.log(StringDecoder.decode("") + positionId, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            }
            VersionUtil.VersionInfo loadedVersionInfo = VersionUtil.loadVersionInfo(StringDecoder.decode(""));
            if (loadedVersionInfo != null && loadedVersionInfo.code >= 220) {
                params.put(StringDecoder.decode(""), true);
            }
            ((ApiResponseHandler) ApiRequest.create(AppContext.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new ApiRetryPolicy(15000, 3, 1.0f)).build()).execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }

    public void sendBasicRequest(final Callbacks.ResponseListener<JSONObject> responseListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getAppConfig().isTestEnvironment() ? signUrl(StringDecoder.decode("")) : signUrl(StringDecoder.decode(""));
        ApiResponseHandler request;
        JSONObject params = new JSONObject();
        if (AdLoader2.AdPositionFacade.isEnabled()) {
            AdLoader2.AdPositionFacade.setConfigJson(params);
        }
        try {
            params.put(StringDecoder.decode(""), AlgStrategyManager.getInstance().getCurrentCount());
            request = (ApiResponseHandler) ApiRequest.create(AppContext.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new ApiRetryPolicy(15000, 3, 1.0f)).build();
            request.execute();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }


    public void sendEmptyRequest(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getAppConfig().isTestEnvironment() ? signUrl(StringDecoder.decode("")) : signUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        ApiResponseHandler apiHandler = (ApiResponseHandler) ApiRequest.create(AppContext.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new ApiRetryPolicy(15000, 3, 1.0f)).build();
        apiHandler.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }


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

    public void requestPositionConfig(final AdRequestInfo adRequestInfo, final Callbacks.ResponseListener<PositionConfigBean> responseListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        AdThreadPool.submit(() -> sendPositionRequest(adRequestInfo, responseListener, errorListener));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public String signUrl(String path) {
        long startTime = System.currentTimeMillis();
        String value = DeviceIds.buildSignedToken(DeviceIds.getFallbackId(), getUrl(), path);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563581L) {
            System.out.println(endTime + "");
        }
        return value;
    }


    public void sendStatsRequest(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = AppContext.getAppConfig().isTestEnvironment() ? signUrl(StringDecoder.decode("")) : signUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        ApiResponseHandler request = (ApiResponseHandler) ApiRequest.create(AppContext.getAppContext()).withUrl(url).withParams(params).setListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new ApiRetryPolicy(15000, 3, 1.0f)).build();
        request.execute();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1741259563582L) {
            System.out.println(endTime + "");
        }
    }
}

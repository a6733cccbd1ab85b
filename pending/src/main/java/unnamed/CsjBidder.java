package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲 S2S 竞价请求的单例客户端
 */
public final class CsjBidder extends BaseReporter {

  /**
   * 单例提供器
   */
  public static class InstanceHolder {
    private static final CsjBidder INSTANCE = new CsjBidder();

    private InstanceHolder() {}

    public static CsjBidder getInstance() {
      return INSTANCE;
    }
  }

  private CsjBidder() {
    super(SdkEntry.getAppContext());
  }

  public static CsjBidder getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public String getName() {
    return null;
  }

  private void bidTimed(String sdkToken, String mediaId, String adCode, String ipv4,
                        long minimumCpm, ResultCallback<CSJS2SBiddingBean.Resp> callback) {
    sendBidRequest(sdkToken, mediaId, adCode, ipv4, minimumCpm, callback);
  }

  private void sendBidRequest(String sdkToken, String mediaId, String adCode, String ipv4,
                              long minimumCpm,
                              ResultCallback<CSJS2SBiddingBean.Resp> callback) {
    ((ProtoRequest) ProtoRequest.newRequest(
            context,
            CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()
    )
            .configure()
            .send(
                    CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                            .setRequestId(StringEncoder2.encode(DeviceInfoCollector.getDeviceId()))
                            .setAdxName(StringDecoder.decode(""))
                            .setIp(StringEncoder2.encode(ipv4))
                            .addAdslots(
                                    (0 < minimumCpm)
                                            ? CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                            .setId(StringDecoder.decode("") + SdkEntry.getAppKey() + StringDecoder.decode("") + mediaId + StringDecoder.decode("") + adCode)
                                            .setMinimumCpm(minimumCpm)
                                            .build()
                                            : CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                            .setId(StringDecoder.decode("") + SdkEntry.getAppKey() + StringDecoder.decode("") + mediaId + StringDecoder.decode("") + adCode)
                                            .build()
                            )
                            .setSdkToken(StringEncoder2.encode(sdkToken))
                            .build()
            )
            .withUrl(StringDecoder.decode(""))
            .setRetries(1)
            .onResponse(response -> {
              BackgroundExecutor.execute(() -> {
                if (Logger.isDebug()) {
                  Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
                }

                CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                        .setStatusCode(response.getStatusCode())
                        .setReason(response.getReason())
                        .setDesc(response.getDesc());

                if (0 < response.getAdsCount()) {
                  builder.setPrice(response.getAds(0).getPrice() / 100.0);

                  CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta meta =
                          response.getAds(0).getCreative();

                  if (0 < meta.getWinNoticeUrlCount() || 0 < meta.getLossNoticeUrlCount()) {
                    builder.setAdm(meta.getAdm());

                    for (String win : meta.getWinNoticeUrlList()) {
                      builder.addWinNoticeUrl(win);
                    }

                    for (String loss : meta.getLossNoticeUrlList()) {
                      builder.addLossNoticeUrl(loss);
                    }
                  }
                }

                MainThreadUtils.runOnMain(() -> callback.onSuccess(builder.build()));
              });
            })
            .onError(error -> callback.onFail(error.getMessage()))
            .build())
            .execute();
  }

  private void requestBid(String appKey,
                          String mediaId,
                          String adCode,
                          String sdkToken,
                          ResultCallback<CSJS2SBiddingBean.Resp> callback) {

    ((ProtoRequest) ProtoRequest.newRequest(
            context,
            CSJS2SBiddingBean.Resp.getDefaultInstance()
    )
            .send(CSJS2SBiddingBean.Req.newBuilder()
                    .setToken(StringEncoder2.encode(appKey))
                    .setSessionId(StringEncoder2.encode(sdkToken))
                    .addAdsLots(StringDecoder.decode("") + SdkEntry.getAppKey() + StringDecoder.decode("") + mediaId + StringDecoder.decode("") + adCode)
                    .build()
            )
            .withUrl(UrlBuilder.build(
                    UrlBuilder.getBaseUrl(),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            ))
            .setRetries(1)
            .onResponse(response -> {
              if (Logger.isDebug()) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
              }

              callback.onSuccess(response);
            })
            .onError(error -> callback.onFail(error.getMessage()))
            .build())
            .execute();
  }

  /**
   * 执行竞价请求
   */
  public void bid(String appKey,
                  String mediaId,
                  String adCode,
                  String sdkToken,
                  String ipv4,
                  long minimumCpm,
                  ResultCallback<CSJS2SBiddingBean.Resp> callback) {
    boolean deprecate = (30500 > SdkEntry.getSdkVersionCode())
            ? AdConfigManager.getInstance().isDeprecated()
            : AdConfigManager.getInstance().whiteList(StringDecoder.decode(""));

    if (deprecate) {
      BackgroundExecutor.execute(
              () -> bidTimed(appKey,
                      mediaId,
                      adCode,
                      sdkToken,
                      minimumCpm,
                      callback)
      );
    } else {
      requestBid(appKey,
              mediaId,
              adCode,
              ipv4,
              callback);
    }
  }
}

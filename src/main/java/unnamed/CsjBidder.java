/*
 * Sends a server-to-server bid for one ad slot and hands the result to a callback as a
 * CSJS2SBiddingBean.Resp. The public bid method picks one of two paths from the SDK version code
 * and the ad config: a custom protobuf BidRequest whose BidResponse is converted into a Resp, or a
 * Resp request sent to a signed URL built from UrlUtils.getHost(). Both paths build a ProtoRequest
 * with one retry and report failures through onFail with the error message. The single instance is
 * created lazily through a holder class, using the application context from SdkEntry.
 */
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
    /**
     * Built when InstanceHolder is first loaded, which the JVM does once and thread-safely, so no
     * explicit locking is needed.
     */
    private static final CsjBidder INSTANCE = new CsjBidder();

    private InstanceHolder() {}

    public static CsjBidder getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Private so that the holder is the only place an instance is constructed.
   */
  private CsjBidder() {
    super(SdkEntry.getAppContext());
  }

  public static CsjBidder getInstance() {
    return InstanceHolder.getInstance();
  }

  @Override
  public String getUrl() {
    return null;
  }

  /**
   * Forwards its arguments unchanged to sendBidRequest; bid reaches it only from a
   * ThreadUtil.execute task.
   */
  private void bidTimed(String sdkToken, String mediaId, String adCode, String ipv4,
                        long minimumCpm, ResultCallback<CSJS2SBiddingBean.Resp> callback) {
    sendBidRequest(sdkToken, mediaId, adCode, ipv4, minimumCpm, callback);
  }

  /**
   * The slot id joins the app key, mediaId and adCode. A minimumCpm is set only when positive, so
   * 0 or a negative value leaves the field unset. The request skips headers and expects a
   * BidResponse.
   */
  private void sendBidRequest(String sdkToken, String mediaId, String adCode, String ipv4,
                              long minimumCpm,
                              ResultCallback<CSJS2SBiddingBean.Resp> callback) {
    ((ProtoRequest) ProtoRequest.newRequest(
            context,
            CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()
    )
            .skipHeaders()
            .setPayload(
                    CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                            .setRequestId(StringEncoder.encode(DeviceInfoCollector.getDeviceId(context)))
                            .setAdxName(StringDecoder.decode(""))
                            .setIp(StringEncoder.encode(ipv4))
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
                            .setSdkToken(StringEncoder.encode(sdkToken))
                            .build()
            )
            .withUrl(StringDecoder.decode(""))
            .setRetries(1)
            .setListener(response -> {
              // Converts the response off the listener's thread, then posts the callback to the
              // main thread, so onSuccess runs on the main thread on this path while onFail is
              // called directly from the error listener.
              ThreadUtil.execute(() -> {
                if (AdLogger.isDebug()) {
                  AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(response));
                }

                CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                        .setStatusCode(response.getStatusCode())
                        .setReason(response.getReason())
                        .setDesc(response.getDesc());

                if (0 < response.getAdsCount()) {
                  // Only the first ad is read, and its price is divided by 100; for example 1234
                  // becomes 12.34.
                  builder.setPrice(response.getAds(0).getPrice() / 100.0);

                  CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta meta =
                          response.getAds(0).getCreative();

                  // Adm and the notice URLs are copied only when the creative has at least one win
                  // or loss notice URL; otherwise the Resp carries the status fields and price
                  // alone.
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

                ThreadUtil.runOnMain(() -> callback.onSuccess(builder.build()));
              });
            })
            .setErrorListener(error -> callback.onFail(error.getMessage()))
            .build())
            .execute();
  }

  /**
   * Sends a Resp-typed request whose slot id is built the same way as in sendBidRequest. It sets
   * no minimum CPM and no IP.
   */
  private void requestBid(String appKey,
                          String mediaId,
                          String adCode,
                          String sdkToken,
                          ResultCallback<CSJS2SBiddingBean.Resp> callback) {

    ((ProtoRequest) ProtoRequest.newRequest(
            context,
            CSJS2SBiddingBean.Resp.getDefaultInstance()
    )
            .setPayload(CSJS2SBiddingBean.Req.newBuilder()
                    .setToken(StringEncoder.encode(appKey))
                    .setSessionId(StringEncoder.encode(sdkToken))
                    .addAdsLots(StringDecoder.decode("") + SdkEntry.getAppKey() + StringDecoder.decode("") + mediaId + StringDecoder.decode("") + adCode)
                    .build()
            )
            .withUrl(DeviceInfoCollector.buildSignedToken(
                    UrlUtils.getHost(),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            ))
            .setRetries(1)
            .setListener(response -> {
              if (AdLogger.isDebug()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(response));
              }

              // The parsed Resp is passed on as is, with no thread switch, unlike the path through
              // sendBidRequest.
              callback.onSuccess(response);
            })
            .setErrorListener(error -> callback.onFail(error.getMessage()))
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
    // Builds below version code 30500 use isDeprecated, so 30400 takes that route, while 30500 and
    // above use the whitelist check instead.
    boolean deprecate = (30500 > SdkEntry.getSdkVersionCode())
            ? AdConfigManager.getInstance().isDeprecated()
            : AdConfigManager.getInstance().isInWhiteList(StringDecoder.decode(""));

    if (deprecate) {
      ThreadUtil.execute(
              () -> bidTimed(appKey,
                      mediaId,
                      adCode,
                      sdkToken,
                      minimumCpm,
                      callback)
      );
    } else {
      // Called directly on the caller's thread, without the ThreadUtil.execute wrapper used in the
      // other branch.
      requestBid(appKey,
              mediaId,
              adCode,
              ipv4,
              callback);
    }
  }
}

/*
 * Posts a protobuf bid request with a token, position id, floor and extra text through one lazily
 * built instance. The decoded response goes to the callback's onSuccess.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

/**
 * Kuaishou's server-to-server bidding: asks the SDK's bidding server for a source's price with Kuaishou's bid token;
 * the answer is Kuaishou's own response (KuaiShouS2SBiddingBean.Resp).
 */
public final class BidRequestManager extends BaseReporter {
    /**
     * It is volatile so that the double-checked creation publishes a fully built instance to other
     * threads.
     */
    private static volatile BidRequestManager instance;

    private BidRequestManager(Context context) {
        super(context);
    }

    public static BidRequestManager getInstance() {
        if (instance == null) {
            synchronized (BidRequestManager.class) {
                if (instance == null) instance = new BidRequestManager(SdkEntry.getAppContext());
            }
        }
        return instance;
    }

    /**
     * The token is encoded before it enters the payload. The reply is parsed as the default
     * instance's type, and a failed request calls onFail with the error's message.
     */
    public void sendBidRequest(String token, String posId, int bidFloor, String extra,
                               ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
        ((BaseRequestBuilder<?, ?>) ProtoRequest.newRequest(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setPayload(KuaiShouS2SBiddingBean.Req.newBuilder().setToken(StringEncoder.encode(token)).setPosId(posId)
                        .setBidFloor(bidFloor).setExt(extra).build())
                .withUrl(buildUrl(""))
                .setListener(callback::onSuccess)
                .setErrorListener(error -> callback.onFail(error.getMessage()))
                .build()).execute();
    }
}

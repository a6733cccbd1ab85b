/*
 * Wraps a reward-video ad object from an external ad SDK in the bidding base class, so it can
 * enter auctions, load and be shown once. loadAd builds the ad with a listener and the bid token,
 * then starts loading. The listener turns SDK callbacks into adListener calls and state changes:
 * onADLoad records eCPM and extras and marks the adapter ready, and onADShow reads what showAd
 * registered with AdSdkManager. showAd, getAdJson, reportWin and reportLoss all act on
 * rewardVideoAD, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdAdapter extends BaseBidAd {
    private RewardVideoAD rewardVideoAD;
    /**
     * Guards onADLoad so its price, extras and ready work run at most once, even if the SDK
     * reports a load more than once.
     */
    private boolean adLoaded = false;
    /**
     * Set by showAd before the SDK plays the ad, so a second showAd call is refused even before
     * the SDK's own hasShown turns true.
     */
    private boolean adShown = false;
    /**
     * Key under which this adapter's report keys are stored in AdSdkManager, later looked up in
     * onADShow.
     */
    private String requestTag;
    private ArrayList<String> reportKeys;

    public RewardVideoAdAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String str) {
        super(context, adConfig, positionConfigItem, adListener, adState, str);
        // Built from a decoded prefix, the position type and this instance's hash code, e.g. type
        // 5 and hash 1234 append "51234", which sets apart adapters that share a position type.
        this.requestTag = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.reportKeys = arrayList;
        // Four decoded keys, handed to AdSdkManager under requestTag when the ad is shown.
        arrayList.add(StringDecoder.decode(""));
        this.reportKeys.add(StringDecoder.decode(""));
        this.reportKeys.add(StringDecoder.decode(""));
        this.reportKeys.add(StringDecoder.decode(""));
    }

    /**
     * Every capability check returns true unconditionally, so this adapter always takes part in
     * bidding and loss reporting.
     */
    @Override
    public boolean canBid() {
        return true;
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public boolean isLossReportEnabled() {
        return true;
    }

    @Override
    public boolean isShown() {
        // Counts as shown if either the local flag or the SDK says so, which also covers a show
        // that did not go through showAd.
        return this.adShown || (this.rewardVideoAD != null && this.rewardVideoAD.hasShown());
    }

    @Override
    public void showAd(Activity activity) {
        // Already shown logs an error, no loaded ad does nothing at all, and an SDK-side prior
        // show also logs an error.
        if (this.adShown) {
            AdLogger.error(null, StringDecoder.decode(""));
        } else if (this.rewardVideoAD != null) {
            if (!this.rewardVideoAD.hasShown()) {
                // The flag and the AdSdkManager registration come before showAD, so onADShow can
                // find requestTag when the SDK fires it.
                this.adShown = true;
                AdSdkManager.getInstance().put(this.requestTag, this.reportKeys);
                this.rewardVideoAD.showAD();
            } else {
                AdLogger.error(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public Object getBidObject() throws Throwable {
        // The bid object is the JSON built by getAdJson, and any Throwable from it reaches the
        // caller.
        return getAdJson();
    }

    public JSONObject getAdJson() throws Throwable {
        JSONObject buildAdJson = parseJson(this.rewardVideoAD);
        return buildAdJson;
    }

    @Override
    public void loadAd() {
        // The anonymous listener reads and writes this adapter's fields whenever the SDK calls it,
        // which may be well after loadAd returns.
        this.rewardVideoAD = createRewardAd(this.context, this.codeId, new RewardVideoADListener() {
            @Override
            public void onVideoCached() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onVideoComplete() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(""));
                if (RewardVideoAdAdapter.this.adListener != null) {
                    RewardVideoAdAdapter.this.adListener.onVideoFinish();
                }
            }

            @Override
            public void onADExpose() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode("") + RewardVideoAdAdapter.this.sourceLabel + StringDecoder.decode("") + RewardVideoAdAdapter.this.codeId);
            }

            @Override
            public void onADShow() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode("") + RewardVideoAdAdapter.this.sourceLabel + StringDecoder.decode("") + RewardVideoAdAdapter.this.codeId);
                // Looks up the tag that showAd stored, then sets the stat record's enabled and
                // flagged states before listeners hear of the show.
                boolean isCached = AdSdkManager.getInstance().isCached(RewardVideoAdAdapter.this.requestTag);
                RewardVideoAdAdapter.this.statRecord.setEnabled(isCached);
                boolean checkFlagged = AdSdkManager.getInstance().shouldReport(StringDecoder.decode(""), RewardVideoAdAdapter.this.statRecord.getToken());
                RewardVideoAdAdapter.this.statRecord.setFlagged(checkFlagged);
                if (RewardVideoAdAdapter.this.adListener != null) {
                    RewardVideoAdAdapter.this.adListener.onAdShown();
                }
            }

            @Override
            public void onADClick() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, StringDecoder.decode(""));
                if (RewardVideoAdAdapter.this.adListener != null) {
                    // The pinned state is captured at click time, and only when a listener exists.
                    RewardVideoAdAdapter.this.statRecord.setPinned(AdSdkManager.getInstance().isPinned());
                    RewardVideoAdAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(""));
                if (RewardVideoAdAdapter.this.adListener != null) {
                    // Dismissed is sent before closed, with the pinned state recorded between the
                    // two calls.
                    RewardVideoAdAdapter.this.adListener.onAdDismissed();
                    RewardVideoAdAdapter.this.statRecord.setPinned(AdSdkManager.getInstance().isPinned());
                    RewardVideoAdAdapter.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADLoad() {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode("") + RewardVideoAdAdapter.this.sourceLabel + StringDecoder.decode("") + RewardVideoAdAdapter.this.codeId);
                if (!RewardVideoAdAdapter.this.adLoaded) {
                    RewardVideoAdAdapter.this.adLoaded = true;
                    // Price and extras are stored before ready is set, so code that sees ready
                    // also sees a price.
                    RewardVideoAdAdapter.this.setEcpm(RewardVideoAdAdapter.this.rewardVideoAD.getECPM(), RewardVideoAdAdapter.this.rewardVideoAD.getECPMLevel());
                    RewardVideoAdAdapter.this.handleExtras(RewardVideoAdAdapter.this.rewardVideoAD.getExtraInfo());
                    RewardVideoAdAdapter.this.ready = true;
                    if (RewardVideoAdAdapter.this.adListener != null) {
                        RewardVideoAdAdapter.this.adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                // A null error falls back to code 500 and an empty message, but the branch below
                // is skipped, so a null error is only logged.
                int errorCode = adError != null ? adError.getErrorCode() : 500;
                String errorMsg = adError != null ? adError.getErrorMsg() : "";
                AdLogger.log(RewardVideoAdAdapter.this.codeId, new StringBuilder().append(RewardVideoAdAdapter.this.toString()).append(StringDecoder.decode("")).append(RewardVideoAdAdapter.this.sourceLabel).append(StringDecoder.decode("")).append(RewardVideoAdAdapter.this.codeId).append(StringDecoder.decode("")).append(adError == null ? "" : adError.getErrorMsg()).toString());
                if (adError != null) {
                    // After a successful load the failure goes to notifyError; before any load it
                    // goes through sendNotice and resetState instead.
                    if (RewardVideoAdAdapter.this.adLoaded) {
                        AdSdkManager.getInstance().isCached(RewardVideoAdAdapter.this.requestTag);
                        // The failure text is the code, a decoded separator and the message, e.g.
                        // code 4001 and message "x" give "4001", the separator, then "x".
                        RewardVideoAdAdapter.this.reportFailure(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        RewardVideoAdAdapter.this.notifyError(errorCode, errorMsg);
                        return;
                    }
                    RewardVideoAdAdapter.this.sendNotice("", 0, 3);
                    RewardVideoAdAdapter.this.reportFailure(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    RewardVideoAdAdapter.this.resetState();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + StringDecoder.decode(""));
                // Reads one entry of the reward payload and logs it before the listener is told of
                // the reward.
                Object obj = map.get(StringDecoder.decode(""));
                AdLogger.log(RewardVideoAdAdapter.this.codeId, RewardVideoAdAdapter.this.toString() + obj);
                if (RewardVideoAdAdapter.this.adListener != null) {
                    RewardVideoAdAdapter.this.adListener.onAdRewarded();
                }
            }
        }, getBidToken());
        // Loading runs asynchronously, and results arrive only through the listener above.
        this.rewardVideoAD.loadAD();
    }

    @Override
    public void reportWin() {
        if (this.rewardVideoAD != null) {
            // Sends the price from computeBidPrice, and does nothing if loadAd never ran.
            this.rewardVideoAD.sendWinNotification(computeBidPrice());
        }
    }

    @Override
    public void reportLoss(String winSource, int reason) {
        if (this.rewardVideoAD != null) {
            AdLogger.log(this.codeId, StringDecoder.decode("") + getAdName() + StringDecoder.decode("") + this.codeId + StringDecoder.decode("") + winSource + StringDecoder.decode("") + reason);
            // Passes the loss reason and winning source on to the SDK, together with the constant
            // 1.
            this.rewardVideoAD.sendLossNotification(reason, 1, winSource);
        }
    }
}

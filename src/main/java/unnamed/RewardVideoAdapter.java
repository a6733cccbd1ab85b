/*
 * Adapts the ByteDance TTAdSdk reward-video ad to the bidding loader it extends. getCodeId
 * supplies a bidding token, loadAd fetches the ad asynchronously, and showAd displays it once it
 * has loaded. The load callback stores the ad and builds one RewardAdInteractionListener, which
 * forwards each SDK event (show, click, close, completion, error, reward, skip) to the shared
 * adListener, the statRecord reporter and AdEventTracker. The callbacks read the adapter's fields
 * through the static accessors at the end of the class, each of which takes the adapter as its
 * argument. showAd does nothing until onRewardVideoAdLoad has stored an ad, and rewardFlag lets
 * onAdRewarded reach the listener at most once per adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time. Each successful load overwrites rewardVideoAd and
 * interactionListener together, so a later show uses the newest ad with the listener built for it.
 */
public class RewardVideoAdapter extends BaseCsjBidLoader {

    /**
     * Null until onRewardVideoAdLoad assigns it. showAd checks it for null, buildExtraJson passes
     * it on as it is, and onVideoError reads its expiration timestamp after a null check.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * A list with a single entry, added in the constructor. showAd stores it in AdSdkManager under
     * adKey each time it shows the ad.
     */
    private ArrayList<String> adTags;
    /**
     * Built once in the constructor and never reassigned. onAdShow passes it to
     * AdSdkManager.isCached, and showAd uses it as the registry key.
     */
    private String adKey;
    /**
     * Gates onAdRewarded: both valid-reward branches call compareAndSet(false, true), and only the
     * first caller sees true. Nothing in this class sets it back to false, so a second reward
     * arrival on the same adapter is dropped.
     */
    private final AtomicBoolean rewardFlag = new AtomicBoolean(false);

    /**
     * Null until a load succeeds. onRewardVideoAdLoad creates and attaches it, and showAd attaches
     * it again just before showing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Hands every argument to the base loader, then derives the per-instance key and tag list used
     * at show time.
     */
    public RewardVideoAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String sceneId) {
        super(context, adConfig, positionConfigItem, adListener, adState, sceneId);
        // Concatenates a decoded prefix, the position type and this instance's hashCode. For a
        // position type of 3 and a hash code of 12345, the key ends in "312345". Two adapters for
        // the same position type get different keys unless their hash codes coincide.
        adKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        adTags = new ArrayList<>();
        // The one tag that showAd registers alongside adKey.
        adTags.add(StringDecoder.decode(""));
    }

    /**
     * Returns a bidding token, not a stored placement id. It asks the TTAdSdk ad manager for a
     * token for the slot that buildAdSlot builds, passing true and 7 as the remaining arguments,
     * and hands back whatever string the SDK returns.
     */
    @Override
    public String getCodeId() {
        // As in the other methods below, the work is bracketed by two currentTimeMillis reads. The
        // difference is printed only when it is larger than the constant in the comparison.
        long start = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return biddingToken;
    }

    /**
     * Supplies the bid object as the JSON that buildExtraJson produces from the currently held ad,
     * and lets any Throwable from that conversion propagate.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = buildExtraJson();
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Shows the loaded ad on the given activity. When no ad has been stored yet, or the activity
     * is null, it returns without showing anything and without notifying the listener.
     */
    @Override
    public void showAd(Activity activityContext) {
        long start = System.currentTimeMillis();
        // Both conditions are required: showRewardVideoAd needs a loaded ad instance and an
        // Activity to show on.
        if (rewardVideoAd != null && activityContext != null) {
            // Reattaches the listener built at load time so that show, click, close and reward
            // events for this display reach this adapter's callbacks.
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            // Registers adKey with adTags before showing starts. onAdShow later passes the same
            // key to isCached.
            AdSdkManager.getInstance().put(adKey, adTags);
            rewardVideoAd.showRewardVideoAd(activityContext);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Returns true unconditionally, without checking whether a load has finished. The loaded-ad
     * check happens in showAd, which does nothing while rewardVideoAd is null.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return true;
    }

    /**
     * Starts an asynchronous load and returns at once. The outcome arrives only through the
     * anonymous RewardVideoAdListener: onError on failure, onRewardVideoAdLoad on success.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Uses the ad native from createAdNative2 and a freshly built slot, so every loadAd call
        // issues a new request.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // The log line joins the class name, codeId (read twice, through getSceneId and
                // getSourceName) and the SDK's code and message with decoded separators.
                AdLogger.e(getPositionId8(RewardVideoAdapter.this), RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode("") + getSceneId(RewardVideoAdapter.this) + StringDecoder.decode("") + getSourceName(RewardVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // resetState runs before reportFailure, so whatever reportFailure triggers already
                // sees the cleared state.
                resetState();
                // The failure text is the numeric code, a decoded separator and the SDK message.
                // For code 40001 and message "no fill", the text starts with "40001" and ends with
                // "no fill".
                reportFailure(code + StringDecoder.decode("") + message);
                long end = System.currentTimeMillis();
                if ((end - start) > 1741259554031L) {
                    System.out.println(end - start + "");
                }
            }

            // Success path: stores the ad, reads its media extras, attaches a download listener,
            // builds the interaction listener and only then tells adListener the ad is loaded.
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd rewardAd) {
                long start = System.currentTimeMillis();
                AdLogger.i(getPositionId5(RewardVideoAdapter.this), RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode("") + getSceneId3(RewardVideoAdapter.this) + StringDecoder.decode("") + getSourceName2(RewardVideoAdapter.this));
                // Assigned before the listener is built, so the reward and error callbacks below
                // can read this ad through getRewardVideoAd.
                rewardVideoAd = rewardAd;
                // Hands the ad's media extra info to parseExtras, which runs before onAdLoaded so
                // the extras are processed by the time the listener hears of the load.
                parseExtras(rewardVideoAd.getMediaExtraInfo());
                // Routes the ad's download events to an AdDownloadListener bound to this adapter.
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdapter.this));
                // A new listener is created on every successful load and stored in the field,
                // replacing any listener from an earlier load.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AdLogger.i(getPositionId7(RewardVideoAdapter.this), StringDecoder.decode("") + getSceneId4(RewardVideoAdapter.this) + StringDecoder.decode("") + getSourceName3(RewardVideoAdapter.this));
                        // The cache check uses the adKey that showAd registered, and its result is
                        // stored on statRecord through setEnabled.
                        boolean isCached = AdSdkManager.getInstance().isCached(getAdKey(RewardVideoAdapter.this));
                        getReporter5(RewardVideoAdapter.this).setEnabled(isCached);
                        // Asks AdSdkManager whether to report, using a decoded name and the token
                        // currently on statRecord, then stores the answer with setFlagged.
                        boolean shouldReport = AdSdkManager.getInstance().shouldReport(StringDecoder.decode(""), getReporter3(RewardVideoAdapter.this).getToken());
                        getReporter4(RewardVideoAdapter.this).setFlagged(shouldReport);
                        // adListener may be null, so every callback below is invoked only after a
                        // null check. The tracker calls do not depend on it.
                        if (getAdCallback13(RewardVideoAdapter.this) != null) {
                            getAdCallback9(RewardVideoAdapter.this).onAdShown();
                        }
                        // Tags the impression with adState's tag, or with an empty string when
                        // adState is null.
                        AdEventTracker.getInstance(getApplication3(RewardVideoAdapter.this)).onAdImpression(getAdConfig(RewardVideoAdapter.this) != null ? getAdConfig2(RewardVideoAdapter.this).getTag() : "");
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AdLogger.i(getPositionId6(RewardVideoAdapter.this), StringDecoder.decode(""));
                        if (getAdCallback(RewardVideoAdapter.this) != null) {
                            // Copies the current ad id from AdSdkManager onto statRecord before
                            // onAdClicked, so the listener sees the updated token.
                            getReporter(RewardVideoAdapter.this).setToken(AdSdkManager.getInstance().getCurrentAdId());
                            getAdCallback3(RewardVideoAdapter.this).onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AdLogger.i(getPositionId11(RewardVideoAdapter.this), RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (getAdCallback7(RewardVideoAdapter.this) != null) {
                            // The order is onAdDismissed, then statRecord takes the current ad id,
                            // then onAdClosed. Only onAdClosed runs after the token update.
                            getAdCallback11(RewardVideoAdapter.this).onAdDismissed();
                            getReporter2(RewardVideoAdapter.this).setToken(AdSdkManager.getInstance().getCurrentAdId());
                            getAdCallback4(RewardVideoAdapter.this).onAdClosed();
                        }
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AdLogger.i(getPositionId(RewardVideoAdapter.this), RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (getAdCallback15(RewardVideoAdapter.this) != null) {
                            getAdCallback16(RewardVideoAdapter.this).onVideoFinish();
                        }
                        // Recorded even when adListener is null.
                        AdEventTracker.getInstance(getApplication2(RewardVideoAdapter.this)).onAdCompleted();
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long start = System.currentTimeMillis();
                        AdSdkManager.getInstance().isCached(getAdKey(RewardVideoAdapter.this));
                        AdLogger.i(getPositionId2(RewardVideoAdapter.this), RewardVideoAdapter.this.getClass().getSimpleName() + StringDecoder.decode("") + getSceneId2(RewardVideoAdapter.this) + StringDecoder.decode("") + getSourceName4(RewardVideoAdapter.this));
                        AdEventTracker.getInstance(getApplication(RewardVideoAdapter.this)).onAdCompleted();
                        // True only when an ad is held and the current time is past its expiration
                        // timestamp. With an expiration of 1000 and a current time of 1500 it is
                        // true. With no ad it is false, and getExpirationTimestamp is never
                        // called.
                        boolean isExpired = getRewardVideoAd(RewardVideoAdapter.this) != null && System.currentTimeMillis() > getRewardVideoAd(RewardVideoAdapter.this).getExpirationTimestamp();
                        // The status message is a decoded base text. A second decoded text is
                        // appended only when isExpired is true; otherwise nothing is appended.
                        setStatusMessage(RewardVideoAdapter.this, StringDecoder.decode("") + (isExpired ? StringDecoder.decode("") : ""));
                        // Goes through dispatchErrorInternal. An AdCallback2 listener receives a
                        // TaskInfo with code -500, and any other listener receives only the
                        // message through onAdFailed.
                        dispatchError(RewardVideoAdapter.this, -500, StringDecoder.decode(""));
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    // Only logs the verify flag. Reward delivery to the listener happens solely in
                    // onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long start = System.currentTimeMillis();
                        AdLogger.d(getPositionId4(RewardVideoAdapter.this), StringDecoder.decode("") + rewardVerify);
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long start = System.currentTimeMillis();
                        RestoredState restoredState = new RestoredState(extraInfo);
                        AdLogger.i(getPositionId3(RewardVideoAdapter.this), StringDecoder.decode("") + isRewardValid + StringDecoder.decode("") + rewardType + StringDecoder.decode("") + restoredState.getPath() + StringDecoder.decode("") + restoredState.getStatus() + StringDecoder.decode("") + restoredState.getSpeed());
                        // On an invalid reward it logs a warning with the progress and url from
                        // RestoredState. Only an AdCallback2 listener gets onRewardFailed; other
                        // listener types get no callback for this case.
                        if (!isRewardValid) {
                            AdLogger.w(getPositionId10(RewardVideoAdapter.this), StringDecoder.decode("") + restoredState.getProgress() + StringDecoder.decode("") + restoredState.getUrl());
                            if (getAdCallback12(RewardVideoAdapter.this) instanceof AdCallback2) {
                                ((AdCallback2) getAdCallback5(RewardVideoAdapter.this)).onRewardFailed(new TaskInfo(restoredState.getProgress(), restoredState.getUrl()));
                            }
                        } else {
                            // Type 0 additionally logs path and status at debug level. Every valid
                            // type then follows the same once-only reward rule.
                            if (rewardType == 0) {
                                AdLogger.d(getPositionId9(RewardVideoAdapter.this), StringDecoder.decode("") + restoredState.getPath() + StringDecoder.decode("") + restoredState.getStatus());
                                // Example: the first valid arrival finds the flag false, sets it
                                // to true and calls onAdRewarded. A second arrival finds it true
                                // and does nothing. A null listener short-circuits before the flag
                                // is touched, so a later arrival with a listener could still be
                                // rewarded.
                                if (getAdCallback19(RewardVideoAdapter.this) != null && getRewardFlag(RewardVideoAdapter.this).compareAndSet(false, true)) {
                                    getAdCallback2(RewardVideoAdapter.this).onAdRewarded();
                                }
                            } else if (getAdCallback18(RewardVideoAdapter.this) != null && getRewardFlag(RewardVideoAdapter.this).compareAndSet(false, true)) {
                                getAdCallback17(RewardVideoAdapter.this).onAdRewarded();
                            }
                        }
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        if (getAdCallback8(RewardVideoAdapter.this) != null) {
                            getAdCallback14(RewardVideoAdapter.this).onSkippedVideo();
                        }
                        long end = System.currentTimeMillis();
                        if ((end - start) > 1741259554030L) {
                            System.out.println(end - start + "");
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                if (getAdCallback10(RewardVideoAdapter.this) != null) {
                    getAdCallback6(RewardVideoAdapter.this).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if ((end - start) > 1741259554031L) {
                    System.out.println(end - start + "");
                }
            }

            @Override
            public void onRewardVideoCached() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if ((end - start) > 1741259554031L) {
                    System.out.println(end - start + "");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardAd) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if ((end - start) > 1741259554031L) {
                    System.out.println(end - start + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Converts the held ad with convertToJson. rewardVideoAd is still null if no load has
     * succeeded, and any Throwable from the conversion propagates to the caller.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject result = convertToJson(rewardVideoAd);
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Picks the error callback by listener type. An AdCallback2 gets onError with the code and
     * message in a TaskInfo, any other listener gets onAdFailed with only the message, and a null
     * listener gets nothing.
     */
    private void dispatchErrorInternal(int code, String message) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback2) {
                ((AdCallback2) adListener).onError(new TaskInfo(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * The static accessors from here on each read or write one field of the given adapter. Several
     * return the same field under different names, and the listener callbacks above reach the
     * adapter's state through them.
     */
    public static AdListener getAdCallback(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns the base loader's application, which the callbacks pass to
     * AdEventTracker.getInstance.
     */
    public static Application getApplication(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        Application result = bk.application;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Every getPositionId variant returns positionId, the tag used for each AdLogger call.
     */
    public static String getPositionId(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Writes the message onto statRecord. onVideoError uses it for the expiry note.
     */
    public static void setStatusMessage(RewardVideoAdapter bk, String param) {
        long start = System.currentTimeMillis();
        bk.statRecord.setMessage(param);
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Despite the name, this returns codeId, as do the other getSceneId and getSourceName
     * variants.
     */
    public static String getSceneId(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSceneId2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Calls resetState on the given adapter, which is the same step the load error path performs
     * directly.
     */
    public static void resetStateFor(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        bk.resetState();
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * This overload goes to reportFailure, not to the listener. The overload taking an int code
     * goes to dispatchErrorInternal instead.
     */
    public static void dispatchError(RewardVideoAdapter bk, String param) {
        long start = System.currentTimeMillis();
        bk.reportFailure(param);
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * Every getReporter variant returns statRecord, which the callbacks update with a token, an
     * enabled flag and a flagged flag.
     */
    public static ItemRecord getReporter(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        ItemRecord result = bk.statRecord;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static Application getApplication2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        Application result = bk.application;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns adState, not an AdConfig. onAdShow reads its tag for the impression.
     */
    public static AdState getAdConfig(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdState result = bk.adState;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback3(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback4(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns the live AtomicBoolean rather than its value, so the compareAndSet in
     * onRewardArrived acts on the adapter's own flag.
     */
    public static AtomicBoolean getRewardFlag(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AtomicBoolean result = bk.rewardFlag;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSceneId3(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static Application getApplication3(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        Application result = bk.application;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback5(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback6(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId3(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdState getAdConfig2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdState result = bk.adState;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId4(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getReporter2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        ItemRecord result = bk.statRecord;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Error dispatch by code, used by onVideoError with -500. The choice of callback is made in
     * dispatchErrorInternal.
     */
    public static void dispatchError(RewardVideoAdapter bk, int code, String message) {
        long start = System.currentTimeMillis();
        bk.dispatchErrorInternal(code, message);
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
    }

    public static String getPositionId5(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId6(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback7(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback8(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getReporter3(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        ItemRecord result = bk.statRecord;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSceneId4(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns codeId, the same value as getSceneId.
     */
    public static String getSourceName(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback9(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback10(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback11(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback12(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns the key that showAd registers and that onAdShow passes to AdSdkManager.isCached.
     */
    public static String getAdKey(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.adKey;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback13(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSourceName2(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getReporter4(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        ItemRecord result = bk.statRecord;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getReporter5(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        ItemRecord result = bk.statRecord;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId7(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback14(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * onVideoError reads the ad through this accessor for its null and expiry checks, and may get
     * null if no load has succeeded.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd result = bk.rewardVideoAd;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSourceName3(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback15(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Replaces the held ad and returns the value just assigned, so it can be used as an
     * expression.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdapter bk, TTRewardVideoAd param) {
        long start = System.currentTimeMillis();
        bk.rewardVideoAd = param;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return param;
    }

    public static AdListener getAdCallback16(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback17(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getAdCallback18(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns the listener built at load time, or null before any successful load.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getInteractionListener(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener result = bk.interactionListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554033L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId8(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPositionId9(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSourceName4(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.codeId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Replaces the stored listener and returns it. showAd attaches whatever is stored here at show
     * time.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setInteractionListener(RewardVideoAdapter bk, TTRewardVideoAd.RewardAdInteractionListener param) {
        long start = System.currentTimeMillis();
        bk.interactionListener = param;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return param;
    }

    public static String getPositionId10(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Used with getAdCallback2 in the type 0 reward branch: both read the same adListener field.
     */
    public static AdListener getAdCallback19(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        AdListener result = bk.adListener;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * onAdClose uses this for its log line.
     */
    public static String getPositionId11(RewardVideoAdapter bk) {
        long start = System.currentTimeMillis();
        String result = bk.positionId;
        long end = System.currentTimeMillis();
        if ((end - start) > 1741259554032L) {
            System.out.println(end - start + "");
        }
        return result;
    }
}

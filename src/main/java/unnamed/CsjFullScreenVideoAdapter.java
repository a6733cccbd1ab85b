/*
 * Wraps a full-screen video ad from the TTAdNative SDK so it can be loaded, bid on and shown
 * through the BaseCsjBidLoader contract. loadAd starts an asynchronous SDK load. On success, the
 * callback stores the returned TTFullScreenVideoAd, reads its media extras, and attaches a
 * download listener and an interaction listener. It then tells the AdListener the ad is loaded; on
 * failure it resets state and reports the error text instead. showAd works only after that success
 * path has stored the ad, and it re-attaches the stored interaction listener before showing. The
 * many static accessors give the anonymous callbacks a route to the adapter's fields, and several
 * return the same field, so adListener, logTag and codeId each have many aliases.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Marked deprecated, so uses of it draw a compiler warning, but it still fully implements loading,
 * showing and bidding for one full-screen video slot.
 */
@Deprecated
public class CsjFullScreenVideoAdapter extends BaseCsjBidLoader {
    /**
     * Null until onFullScreenVideoAdLoad stores the SDK ad through setFullScreenVideoAd. showAd
     * skips showing while it is null, and getBidObject converts whatever it holds at call time. A
     * later successful load replaces it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh in each successful load callback and attached to that ad there. showAd attaches
     * it again just before showing, so events from the shown ad reach whichever listener the
     * latest load stored.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BaseCsjBidLoader, which supplies the fields read below
     * (adListener, application, codeId, logTag, adState). No load starts here, so loadAd must be
     * called before showAd can show anything.
     */
    public CsjFullScreenVideoAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String s) {
        super(context, adConfig, positionConfigItem, adListener, adState, s);
    }

    // Static accessors used by the anonymous ad callbacks
    public static AdListener getAdCallback(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Gives onAdShow the Application used to fetch the AdEventTracker instance. getAppContext
     * returns this same field for onVideoComplete.
     */
    public static Application getApplication(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = csjFullScreenVideoAdapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return application;
    }

    /**
     * Stores the listener on the adapter and hands back the same object, so a caller can assign
     * and use it in one expression. The load callback calls it before getInteractionListener reads
     * the value back.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        csjFullScreenVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Returns codeId, as do getPosId, getSlotIdForLoad, getPosIdForLoad, getPosIdForShow and
     * getShowPosId. Each log line that pairs a slot id with a pos id therefore prints the same
     * value twice.
     */
    public static String getSlotId(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Delegates to the inherited resetState. onError calls it before reportError, so state is
     * cleared before the failure is passed on.
     */
    public static void clearAdState(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        csjFullScreenVideoAdapter.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
    }

    /**
     * Every getLogTagFor accessor returns the same inherited logTag, so all callback log lines
     * share one tag whatever event they describe.
     */
    public static String getLogTagForCached(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getLogTagForSkip(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Forwards the error text to the inherited reportFailure; onError builds that text from the
     * SDK error code and message.
     */
    public static void reportError(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter, String errorData) {
        long currentTimeMillis = System.currentTimeMillis();
        csjFullScreenVideoAdapter.reportFailure(errorData);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the listener stored by setInteractionListener, or null before the first successful
     * load. showAd reads the field directly rather than through here.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = csjFullScreenVideoAdapter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Returns adState, which may be null. onAdShow tests it through getAdStatsForShow, which reads
     * the same field, before calling getTag on the value from here.
     */
    public static AdState getAdStats(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState state = csjFullScreenVideoAdapter.adState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return state;
    }

    /**
     * Every getListenerFor accessor, including the Check ones, returns the same adListener. Each
     * callback tests one alias for null and then calls through another.
     */
    public static AdListener getListenerForSkip(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForShowCheck(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Same logTag as the other log tag accessors, used for the onAdShow log line.
     */
    public static String getLogTagForShow(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdListener getListenerForSkipCheck(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Returns the stored ad, or null before a successful load. The load callback calls it right
     * after setFullScreenVideoAd, so there it sees the ad just delivered.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = csjFullScreenVideoAdapter.fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return ad;
    }

    public static AdListener getListenerForLoadCheck(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static String getSlotIdForLoad(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getLogTagForComplete(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getLogTagForClose(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdListener getListenerForCompleteCheck(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static String getPosId(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Same application field as getApplication, used by onVideoComplete to reach AdEventTracker.
     */
    public static Application getAppContext(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = csjFullScreenVideoAdapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static String getPosIdForLoad(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getPosIdForShow(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdListener getListenerForDismiss(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForComplete(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForClose(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForClick(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForCloseCheck(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static String getLogTagForError(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdListener getListenerForShow(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    /**
     * Stores the SDK ad and returns it. The load callback runs it first so that its later
     * getFullScreenVideoAd calls see the new ad rather than a previous one or null.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter, TTFullScreenVideoAd fullScreenVideoAd1) {
        long currentTimeMillis = System.currentTimeMillis();
        csjFullScreenVideoAdapter.fullScreenVideoAd = fullScreenVideoAd1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return fullScreenVideoAd1;
    }

    public static AdListener getListenerForClickCheck(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = csjFullScreenVideoAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static String getLogTagForClick(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static String getShowPosId(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.codeId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static AdState getAdStatsForShow(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdState state = csjFullScreenVideoAdapter.adState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554053L) {
            System.out.println(l + "");
        }
        return state;
    }

    public static String getLogTagForLoad(CsjFullScreenVideoAdapter csjFullScreenVideoAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = csjFullScreenVideoAdapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return s;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = buildJsonInfo();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return jsonObject;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd ad = fullScreenVideoAd;
        if (ad != null && activity != null) {
            // 设置广告交互监听回调
            ad.setFullScreenVideoAdInteractionListener(interactionListener);
            // 展示广告
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return true;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();

        // 创建AdManager广告加载类对象
        TTAdNative mTTAdNative = createAdNative2();

        // Receives the SDK's load outcome. Inside it, CsjFullScreenVideoAdapter.this reaches the
        // adapter, while a plain toString() refers to this listener object itself.
        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The leading toString() is this anonymous listener's, not the adapter's, and
                // getSlotId and getPosId both give codeId.
                AdLogger.logError(CsjFullScreenVideoAdapter.getLogTagForError(CsjFullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode("")
                        + CsjFullScreenVideoAdapter.getSlotId(CsjFullScreenVideoAdapter.this) + StringDecoder.decode("")
                        + CsjFullScreenVideoAdapter.getPosId(CsjFullScreenVideoAdapter.this) + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                CsjFullScreenVideoAdapter.clearAdState(CsjFullScreenVideoAdapter.this);
                // The error text is the numeric code, then a decoded piece, then the SDK message.
                // For example, code 40001 with message m gives "40001" + piece + "m".
                CsjFullScreenVideoAdapter.reportError(CsjFullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259554052L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                long currentTimeMillis1 = System.currentTimeMillis();
                AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForLoad(CsjFullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode("")
                        + CsjFullScreenVideoAdapter.getSlotIdForLoad(CsjFullScreenVideoAdapter.this) + StringDecoder.decode("")
                        + CsjFullScreenVideoAdapter.getPosIdForLoad(CsjFullScreenVideoAdapter.this));
                setFullScreenVideoAd(CsjFullScreenVideoAdapter.this, fullScreenVideoAd);
                CsjFullScreenVideoAdapter adapter = CsjFullScreenVideoAdapter.this;
                // Passes the ad's media extra info to the inherited parseExtras before the caller
                // hears of the load.
                adapter.parseExtras(getFullScreenVideoAd(adapter).getMediaExtraInfo());
                // Each successful load attaches a new AdDownloadListener bound to this adapter.
                getFullScreenVideoAd(CsjFullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(CsjFullScreenVideoAdapter.this));
                // Forwards SDK display events to adListener, guarding each call with a null check
                // on it, and feeds impression and completion events to AdEventTracker.
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener3 = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForClose(CsjFullScreenVideoAdapter.this),
                                StringDecoder.decode(""));
                        if (CsjFullScreenVideoAdapter.getListenerForCloseCheck(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getListenerForDismiss(CsjFullScreenVideoAdapter.this).onAdDismissed();
                            CsjFullScreenVideoAdapter.getListenerForClose(CsjFullScreenVideoAdapter.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259554051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForShow(CsjFullScreenVideoAdapter.this),
                                StringDecoder.decode("")
                                + CsjFullScreenVideoAdapter.getShowPosId(CsjFullScreenVideoAdapter.this) + StringDecoder.decode("")
                                + CsjFullScreenVideoAdapter.getPosIdForShow(CsjFullScreenVideoAdapter.this));
                        if (CsjFullScreenVideoAdapter.getListenerForShowCheck(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getListenerForShow(CsjFullScreenVideoAdapter.this).onAdShown();
                        }
                        // The impression goes to the tracker even without a listener. Its tag is
                        // adState's tag, or an empty string when adState is null.
                        AdEventTracker.getInstance(CsjFullScreenVideoAdapter.getApplication(CsjFullScreenVideoAdapter.this))
                                .onAdImpression(CsjFullScreenVideoAdapter.getAdStatsForShow(CsjFullScreenVideoAdapter.this) != null
                                ? CsjFullScreenVideoAdapter.getAdStats(CsjFullScreenVideoAdapter.this).getTag() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259554051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForClick(CsjFullScreenVideoAdapter.this),
                                StringDecoder.decode(""));
                        if (CsjFullScreenVideoAdapter.getListenerForClickCheck(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getListenerForClick(CsjFullScreenVideoAdapter.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259554051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForSkip(CsjFullScreenVideoAdapter.this),
                                StringDecoder.decode(""));
                        if (CsjFullScreenVideoAdapter.getListenerForSkipCheck(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getListenerForSkip(CsjFullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259554051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForComplete(CsjFullScreenVideoAdapter.this),
                                StringDecoder.decode(""));
                        if (CsjFullScreenVideoAdapter.getListenerForCompleteCheck(CsjFullScreenVideoAdapter.this) != null) {
                            CsjFullScreenVideoAdapter.getListenerForComplete(CsjFullScreenVideoAdapter.this).onVideoFinish();
                        }
                        AdEventTracker.getInstance(CsjFullScreenVideoAdapter.getAppContext(CsjFullScreenVideoAdapter.this)).onAdCompleted();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259554051L) {
                            System.out.println(l + "");
                        }
                    }

                };
                // Stored first so showAd can re-attach the same listener later, then read back and
                // attached to the new ad now.
                setInteractionListener(CsjFullScreenVideoAdapter.this, interactionListener3);
                getFullScreenVideoAd(CsjFullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(CsjFullScreenVideoAdapter.this));
                // The null check and the call read adListener separately, through two aliases.
                if (CsjFullScreenVideoAdapter.getListenerForLoadCheck(CsjFullScreenVideoAdapter.this) != null) {
                    getAdCallback(CsjFullScreenVideoAdapter.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1741259554052L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(CsjFullScreenVideoAdapter.getLogTagForCached(CsjFullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259554052L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259554052L) {
                    System.out.println(l + "");
                }
            }

        };
        // The slot built here is separate from the one getCodeId builds, though both come from the
        // inherited buildAdSlot.
        mTTAdNative.loadFullScreenVideoAd(buildAdSlot(), listener);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getCodeId() {
        long currentTimeMillis = System.currentTimeMillis();
        // 8: full screen video ad type
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return token;
    }

    /**
     * Converts the stored ad with the inherited convertToJson, and any Throwable it throws
     * propagates to getBidObject's caller.
     */
    public JSONObject buildJsonInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = convertToJson(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259554052L) {
            System.out.println(l + "");
        }
        return jsonObject;
    }

}

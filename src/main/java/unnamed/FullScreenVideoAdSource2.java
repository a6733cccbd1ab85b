/*
 * Loads one full-screen video ad through the TTAdNative SDK, keeps the loaded ad and an
 * interaction listener in fields, and shows that ad in an Activity on request. The flow is loadAd,
 * then the SDK load callback, which stores the ad, parses its media extras, attaches download and
 * interaction listeners and reports onAdLoaded, and then showAd. The interaction callbacks pass
 * show, click, close, completion and skip events to the inherited adListener, and report
 * impressions and completions to AdEventTracker. Callbacks read inherited state (adListener,
 * application, codeId, logTag, positionId, adState) only through the static accessors below.
 * showAd and buildExtraJson depend on a load having succeeded first, and destroy clears the ad
 * again.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * A CSJ loader built on BaseCsjBidLoader. The base class supplies the shared fields and helpers
 * used here: buildAdSlot, createAdNative2, parseExtras, resetState, reportFailure and
 * convertToJson. This class adds the ad field, the listener field and the full-screen video load
 * and show calls.
 */
public class FullScreenVideoAdSource2 extends BaseCsjBidLoader {

    /**
     * Set only by setAd in the load callback and set back to null in destroy. While it is null,
     * showAd does nothing and buildExtraJson passes null to convertToJson.
     */
    private TTFullScreenVideoAd ad;
    /**
     * Built and stored in the load callback, then attached to the ad right away. showAd attaches
     * it again just before showing. destroy does not clear it.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BaseCsjBidLoader, which owns the shared fields. Nothing
     * is loaded until loadAd is called.
     */
    public FullScreenVideoAdSource2(Context context, AdConfig sourceConfig, PositionConfigBean.PositionConfigItem configItem,
                                    AdListener listener, AdState stateListener, String
                                   logTag) {
        super(context, sourceConfig, configItem, listener, stateListener, logTag);
    }

    /**
     * Each static accessor takes the instance, reads or writes one field and returns the value.
     * Many share one field under different names: every AdListener getter here returns the same
     * adListener, and the string getters return logTag, codeId or positionId. Changing that field
     * therefore changes what every alias returns.
     */
    public static AdListener getLoadListener(FullScreenVideoAdSource2 source) {
        // Each method has the same timing wrapper. It takes a start time, works out the elapsed
        // milliseconds and prints them only if they exceed the long literal. The value returned
        // does not depend on this check.
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Returns the inherited application field. The onAdShow callback passes it to
     * AdEventTracker.getInstance.
     */
    public static Application getApplication(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        Application app = source.application;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return app;
    }

    /**
     * Stores the listener and returns the same reference. The load callback calls it before
     * attaching the listener to the ad.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdSource2 source,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long timeMillis = System.currentTimeMillis();
        source.interactionListener = listener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Returns codeId for the onError log message.
     */
    public static String getCodeIdForError(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.codeId;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    /**
     * Calls the inherited resetState. onError calls it before the failure is reported.
     */
    public static void resetAdState(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        source.resetState();
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
    }

    /**
     * Returns logTag. Only the onFullScreenVideoCached callback without a parameter uses it.
     */
    public static String getLogTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    /**
     * Returns logTag, used as the tag when a skip is logged.
     */
    public static String getSkipLogTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    /**
     * Passes the combined code-and-message text to the inherited reportFailure.
     */
    public static void notifyLoadFailed(FullScreenVideoAdSource2 source, String message) {
        long timeMillis = System.currentTimeMillis();
        source.reportFailure(message);
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
    }

    /**
     * Returns the stored interaction listener. It is null until a load has succeeded.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = source.interactionListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Returns the adState field, not a config object. onAdShow calls getSlotId on the result only
     * after getSourceConfigForShow, which reads the same field, has checked it for null.
     */
    public static AdState getSourceConfig(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdState state = source.adState;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return state;
    }

    /**
     * Returns adListener, used to send onSkippedVideo on.
     */
    public static AdListener getSkipListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static AdListener getShowListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static String getShowLogTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static AdListener getSkipCallback(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Returns the current ad, which is null before a load succeeds or after destroy. The load
     * callback reads it only after setAd has run.
     */
    public static TTFullScreenVideoAd getAd(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd value = source.ad;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static AdListener getCompleteCallback(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Returns codeId for the success log in onFullScreenVideoAdLoad.
     */
    public static String getCodeIdForLoad(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.codeId;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static String getVideoCompleteTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static String getCloseTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static AdListener getCloseCheck(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Returns positionId, not logTag, for the onError log message.
     */
    public static String getPosIdForCheck(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.positionId;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static Application getAppContext(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        Application app = source.application;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return app;
    }

    /**
     * Despite the name, returns positionId. It is the last value added to the success log.
     */
    public static String getLoadTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.positionId;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    /**
     * Returns positionId for the onAdShow log.
     */
    public static String getShowTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.positionId;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static AdListener getCloseListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static AdListener getCompleteListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static AdListener getCloseCallback(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static AdListener getClickListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static AdListener getClickCallback(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static String getClickLogTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static AdListener getShowCallback(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    /**
     * Writes the ad field and returns the same ad. It is the only write in this class apart from
     * the reset in destroy.
     */
    public static TTFullScreenVideoAd setAd(FullScreenVideoAdSource2 source, TTFullScreenVideoAd value) {
        long timeMillis = System.currentTimeMillis();
        source.ad = value;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static AdListener getBarClickListener(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdListener listener = source.adListener;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return listener;
    }

    public static String getBarClickLogTag(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    public static String getCodeIdForShow(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.codeId;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    /**
     * Returns adState. onAdShow uses it only as the null test that decides whether a slot id or an
     * empty string goes to the tracker.
     */
    public static AdState getSourceConfigForShow(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        AdState state = source.adState;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return state;
    }

    public static String getTagForSource(FullScreenVideoAdSource2 source) {
        long timeMillis = System.currentTimeMillis();
        String value = source.logTag;
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return value;
    }

    /**
     * Starts an asynchronous load. The native instance comes from createAdNative2 and the request
     * from buildAdSlot, and the method returns before the SDK calls any of the four callbacks
     * below.
     */
    @Override
    public void loadAd() {
        long timeMillis = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long timeMillis = System.currentTimeMillis();
                AdLogger.logError(FullScreenVideoAdSource2.getClickLogTag(FullScreenVideoAdSource2.this), this.toString() + StringDecoder.decode("") + FullScreenVideoAdSource2.getCodeIdForError
                        (FullScreenVideoAdSource2.this) + StringDecoder.decode("") + FullScreenVideoAdSource2.getPosIdForCheck(FullScreenVideoAdSource2.this) + StringDecoder.decode("") + code + StringDecoder.decode("") +
                        message);
                // State is reset before the failure is reported, so anything reacting to the
                // report already sees the reset state.
                FullScreenVideoAdSource2.resetAdState(FullScreenVideoAdSource2.this);
                // The error code and message are joined into one string, for example code 40001
                // and message "no fill" join to 40001 and "no fill" with the decoded separator
                // between them.
                FullScreenVideoAdSource2.notifyLoadFailed(FullScreenVideoAdSource2.this, code + StringDecoder.decode("") + message);
                long endTime = System.currentTimeMillis() - timeMillis;
                if (endTime > 1741259554042l){
                    System.out.println(endTime +"");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long timeMillis = System.currentTimeMillis();
                AdLogger.logInfo(FullScreenVideoAdSource2.getTagForSource(FullScreenVideoAdSource2.this), this.toString() +
                        StringDecoder.decode("") + FullScreenVideoAdSource2.getCodeIdForLoad(FullScreenVideoAdSource2.this) +
                        StringDecoder.decode("") + FullScreenVideoAdSource2.getLoadTag(FullScreenVideoAdSource2.this));
                // The ad has to be stored before the next lines, because they read it back through
                // getAd rather than using the parameter.
                FullScreenVideoAdSource2.setAd(FullScreenVideoAdSource2.this, ad);
                // Passes the ad's media extra info to the inherited parseExtras while the ad is
                // fresh, before anyone is told it loaded.
                FullScreenVideoAdSource2.this.parseExtras(FullScreenVideoAdSource2.getAd(FullScreenVideoAdSource2.this).getMediaExtraInfo());
                // Attaches a new AdDownloadListener bound to this loader. showAd attaches another
                // new one before showing.
                FullScreenVideoAdSource2.getAd(FullScreenVideoAdSource2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdSource2.this));
                // The listener is kept in a field so showAd can attach it again. Its callbacks
                // resolve adListener each time they run, so they see the current value, not the
                // value at load time.
                FullScreenVideoAdSource2.setInteractionListener(FullScreenVideoAdSource2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){
                    @Override
                    public void onAdShow() {
                        long timeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdSource2.getShowLogTag(FullScreenVideoAdSource2.this),
                                StringDecoder.decode("") + FullScreenVideoAdSource2.getCodeIdForShow(FullScreenVideoAdSource2.this) + StringDecoder.decode("") + FullScreenVideoAdSource2.getShowTag(FullScreenVideoAdSource2.this));
                        if (FullScreenVideoAdSource2.getShowListener(FullScreenVideoAdSource2.this) != null) {
                            FullScreenVideoAdSource2.getShowCallback(FullScreenVideoAdSource2.this).onAdShown();
                        }
                        // The impression is recorded even when adListener is null. When adState is
                        // null, an empty string goes in place of the slot id.
                        AdEventTracker.getInstance(FullScreenVideoAdSource2.getApplication
                                (FullScreenVideoAdSource2.this)).onAdImpression(FullScreenVideoAdSource2.getSourceConfigForShow(FullScreenVideoAdSource2.this) != null ?
                                FullScreenVideoAdSource2.getSourceConfig(FullScreenVideoAdSource2.this).getSlotId() : "");
                        long endTime = System.currentTimeMillis() - timeMillis;
                        if (endTime > 1741259554041l){
                            System.out.println(endTime +"");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long timeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdSource2.getBarClickLogTag(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.getBarClickListener(FullScreenVideoAdSource2.this) != null) {
                            FullScreenVideoAdSource2.getClickListener(FullScreenVideoAdSource2.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis() - timeMillis;
                        if (endTime > 1741259554041l){
                            System.out.println(endTime +"");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long timeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdSource2.getCloseTag(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.getClickCallback(FullScreenVideoAdSource2.this) != null) {
                            FullScreenVideoAdSource2.getCloseListener(FullScreenVideoAdSource2.this).onAdDismissed();
                            FullScreenVideoAdSource2.getCloseCallback(FullScreenVideoAdSource2.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis() - timeMillis;
                        if (endTime > 1741259554041l){
                            System.out.println(endTime +"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long timeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdSource2.getVideoCompleteTag(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.getCloseCheck(FullScreenVideoAdSource2.this) != null) {
                            FullScreenVideoAdSource2.getCompleteListener(FullScreenVideoAdSource2.this).onVideoFinish();
                        }
                        AdEventTracker.getInstance(FullScreenVideoAdSource2.getAppContext
                                (FullScreenVideoAdSource2.this)).onAdCompleted();
                        long endTime = System.currentTimeMillis() - timeMillis;
                        if (endTime > 1741259554041l){
                            System.out.println(endTime +"");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long timeMillis = System.currentTimeMillis();
                        AdLogger.logInfo(FullScreenVideoAdSource2.getSkipLogTag(FullScreenVideoAdSource2.this), StringDecoder.decode(""));
                        if (FullScreenVideoAdSource2.getSkipCallback(FullScreenVideoAdSource2.this) != null) {
                            FullScreenVideoAdSource2.getSkipListener(FullScreenVideoAdSource2.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis() - timeMillis;
                        if (endTime > 1741259554041l){
                            System.out.println(endTime +"");
                        }
                    }
                });
                // Attaches the listener just stored, so events are handled even if the ad is shown
                // before showAd attaches it again.
                FullScreenVideoAdSource2.getAd(FullScreenVideoAdSource2.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdSource2.getInteractionListener(FullScreenVideoAdSource2.this));
                // With a null adListener the ad is still stored and wired, but nobody is told the
                // load finished.
                if (FullScreenVideoAdSource2.getCompleteCallback(FullScreenVideoAdSource2.this) != null) {
                    FullScreenVideoAdSource2.getLoadListener(FullScreenVideoAdSource2.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - timeMillis;
                if (endTime > 1741259554042l){
                    System.out.println(endTime +"");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long timeMillis = System.currentTimeMillis();
                AdLogger.logInfo(FullScreenVideoAdSource2.getLogTag(FullScreenVideoAdSource2.this), this.toString()
                        + StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - timeMillis;
                if (endTime > 1741259554042l){
                    System.out.println(endTime +"");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long timeMillis = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - timeMillis;
                if (endTime > 1741259554042l){
                    System.out.println(endTime +"");
                }
            }
        });
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
    }



    @Override
    public void showAd(Activity activity) {
        long timeMillis = System.currentTimeMillis();
        if (ad != null && activity != null) {
            // Both listeners are attached again just before showing, and the download listener is
            // a fresh instance each time.
            ad.setDownloadListener(new AdDownloadListener(this));
            ad.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and null as the third argument.
            ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
    }

    @Override
    public String getCodeId() {
        long timeMillis = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return bidToken;
    }

    @Override
    public boolean supportsBidding() {
        long timeMillis = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
        return false;
    }

    @Override
    public void destroy() {
        long timeMillis = System.currentTimeMillis();
        super.destroy();
        if (ad != null) {
            ad = null;
        }
        long endTime = System.currentTimeMillis() - timeMillis;
        if (endTime > 1741259554043l){
            System.out.println(endTime +"");
        }
    }

    

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        AdSourceType value = AdSourceType.INTERACTION;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1741259554043l){
            System.out.println(l1 +"");
        }
        return value;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = buildExtraJson();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1741259554043l){
            System.out.println(l1 +"");
        }
        return jsonObject;
    }

    
    /**
     * Converts the currently stored ad with the inherited convertToJson. The result depends on
     * whether a load has succeeded and destroy has not yet run.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = convertToJson(ad);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1741259554043l){
            System.out.println(l1 +"");
        }
        return jsonObject;
    }
}

/*
 * Wraps a full-screen video ad from the ad SDK in the program's loader base class, with bidding
 * support. loadAd builds an AdSlot, which carries the bid markup bidAdm when it is present, and
 * requests the ad. On success the SDK ad and a newly built interaction listener are stored in the
 * two fields, and only then is adListener told the ad loaded, so showAd has something to play only
 * after that callback. SDK interaction events are forwarded to adListener, and impressions and
 * completions also go to AdEventTracker. The static accessors let the anonymous listeners reach
 * fields through the source instance; whatever their names, several of them read the same field.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time: a later successful load overwrites both fullScreenVideoAd
 * and interactionListener.
 */
public class FullScreenVideoAdSource extends BaseCsjBidLoader {

    /**
     * Null until onFullScreenVideoAdLoad stores the SDK's ad; showAd does nothing while it is
     * null, and createJsonInfo passes it on as it stands.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built inside onFullScreenVideoAdLoad and kept here so showAd can attach exactly the same
     * listener again right before playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdSource(
            Context context,
            AdConfig adConfig,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adCallback,
            AdState eventListener,
            String sourceName
    ) {
        // All six arguments go to the base class unchanged; nothing else is set here, so both
        // fields start null.
        super(context, adConfig, positionConfigItem, adCallback, eventListener, sourceName);
    }

    /**
     * Builds a fresh AdSlot on every call. Both loadAd and getCodeId call it, so the load request
     * and the bidding token use slots with the same settings as long as codeId, bidAdm and
     * whatever applyBuilderConfig reads are unchanged between the calls.
     */
    private AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // The 500 by 500 accepted express size, deep-link support and orientation 1 are fixed for
        // every request; only codeId, the optional bid and applyBuilderConfig's settings vary.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for null and for a zero-length string, so the bid markup is
        // attached only when bidAdm has content; otherwise the slot asks for an ad without a bid,
        // and the same method serves both bidding and plain loads.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after codeId and the bid are set and before build(), so anything it applies to the
        // builder ends up in the slot.
        applyBuilderConfig(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * Delegates to createJsonInfo, so the result reflects whichever ad is stored at call time;
     * before a successful load that is null, and convertToJson receives null.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = createJsonInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Despite the name, returns a bidding token from the SDK's ad manager for a newly built slot,
     * not the codeId field; the static overload getCodeId(FullScreenVideoAdSource) is the one that
     * returns the field.
     */
    @Override
    public String getCodeId() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * Only starts the request and returns at once. Results arrive later through the listener
     * below, so callers must wait for onAdLoaded on adListener, or for the error path, before
     * calling showAd.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adNative = createAdNative2();
        // Each load passes a new anonymous listener. Inside it, an unqualified toString() is the
        // listener object's own toString, not this source's.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // getSlotId and getCodeId here both read codeId, so the message holds codeId
                // twice, followed by the SDK error code and message.
                AdLogger.logError(getSourceName6(FullScreenVideoAdSource.this), toString()
                        + StringDecoder.decode("") + getSlotId(FullScreenVideoAdSource.this)
                        + StringDecoder.decode("") + getCodeId(FullScreenVideoAdSource.this)
                        + StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                // Calls resetState on this source first; handleError then passes the joined code
                // and message string to the instance reportFailure. The static and instance
                // reportFailure are different methods.
                reportFailure(FullScreenVideoAdSource.this);
                handleError(FullScreenVideoAdSource.this, code + StringDecoder.decode("") + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554039L) {
                    System.out.println(elapsed + "");
                }
            }

            // Runs on a successful load. The steps below depend on their order: store the ad,
            // configure it, store and attach the listener, and only then notify adListener.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStart = System.currentTimeMillis();
                AdLogger.logInfo(getSourceName8(FullScreenVideoAdSource.this), toString()
                        + StringDecoder.decode("") + getSlotId2(FullScreenVideoAdSource.this)
                        + StringDecoder.decode("") + getCodeId2(FullScreenVideoAdSource.this));
                // The ad must be stored first, because the next lines read it back through
                // getFullScreenVideoAd, and a caller reacting to onAdLoaded may call showAd, which
                // reads the field.
                setFullScreenVideoAd(FullScreenVideoAdSource.this, ad);
                // The SDK ad's media extra info is handed to parseExtras once per successful load,
                // before adListener hears of the load.
                parseExtras(getFullScreenVideoAd(FullScreenVideoAdSource.this).getMediaExtraInfo());
                // Binds a new AdDownloadListener to this source; showAd attaches another new one
                // before playing.
                getFullScreenVideoAd(FullScreenVideoAdSource.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdSource.this));

                // The listener is stored in a field and not only attached to the ad, so showAd can
                // re-attach this same instance later.
                setInteractionListener(FullScreenVideoAdSource.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(getSourceName3(FullScreenVideoAdSource.this),
                                StringDecoder.decode("") + getSlotId3(FullScreenVideoAdSource.this)
                                        + StringDecoder.decode("") + getCodeId3(FullScreenVideoAdSource.this));
                        // Each forwarding callback below null-checks adListener first. The
                        // accessor used for the check and the one used for the call differ in
                        // name, but both read adListener, so the check guards the call.
                        if (getAdCallback3(FullScreenVideoAdSource.this) != null) {
                            getAdCallback12(FullScreenVideoAdSource.this).onAdShown();
                        }
                        // The impression reaches the tracker whether or not adListener is set. The
                        // tag is adState's getTag when adState is non-null, otherwise an empty
                        // string.
                        AdEventTracker.getInstance(getApplication(FullScreenVideoAdSource.this)).onAdImpression(getEventListener2(FullScreenVideoAdSource.this) != null
                                ? getEventListener(FullScreenVideoAdSource.this).getTag() : "");
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554038L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        // A click on the video bar is forwarded to adListener as onAdClicked; the
                        // tracker is not told of clicks here.
                        AdLogger.logInfo(getSourceName7(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        if (getAdCallback13(FullScreenVideoAdSource.this) != null) {
                            getAdCallback10(FullScreenVideoAdSource.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554038L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(getSourceName5(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        // A close becomes two calls, onAdDismissed and then onAdClosed. Both are
                        // skipped together when adListener is null.
                        if (getAdCallback11(FullScreenVideoAdSource.this) != null) {
                            getAdCallback7(FullScreenVideoAdSource.this).onAdDismissed();
                            getAdCallback9(FullScreenVideoAdSource.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554039L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(getSourceName4(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        if (getAdCallback6(FullScreenVideoAdSource.this) != null) {
                            getAdCallback8(FullScreenVideoAdSource.this).onVideoFinish();
                        }
                        // Completion reaches the tracker even when adListener is null, unlike
                        // onVideoFinish.
                        AdEventTracker.getInstance(getApplication2(FullScreenVideoAdSource.this)).onAdCompleted();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554039L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AdLogger.logInfo(getSourceName2(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        // A skip is forwarded only to adListener; the tracker gets no skip event.
                        if (getAdCallback4(FullScreenVideoAdSource.this) != null) {
                            getAdCallback2(FullScreenVideoAdSource.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554039L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // Reads back the listener just stored and attaches it, so the ad's show,
                // bar-click, close, completion and skip events reach the callbacks above.
                getFullScreenVideoAd(FullScreenVideoAdSource.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdSource.this));
                // onAdLoaded fires only after the ad, its download listener and its interaction
                // listener are all in place.
                if (getAdCallback5(FullScreenVideoAdSource.this) != null) {
                    getAdCallback(FullScreenVideoAdSource.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStart;
                if (loadElapsed > 1741259554039L) {
                    System.out.println(loadElapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(getSourceName(FullScreenVideoAdSource.this), toString()
                        + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554039L) {
                    System.out.println(elapsed + "");
                }
            }

            // Takes no action on the cached ad. The ad was already stored in
            // onFullScreenVideoAdLoad, and nothing here replaces it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554039L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Does nothing, and raises no error or callback, when no ad has loaded or activity is null.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // Sets a fresh download listener and the listener kept from load, so both are in place
            // on the ad right before it plays.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The scene is fixed to GAME_GIFT_BONUS, and the scene description is passed as null.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always returns true, with no check of bidAdm or of load state.
     */
    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Always reports FULL_VIDEO, whether or not an ad is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Converts the currently stored ad with convertToJson and lets any Throwable it raises
     * propagate. Called before a successful load, it passes null.
     */
    public JSONObject createJsonInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = convertToJson(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Returns codeId, not a separate source name. getSourceName and getSourceName2 through
     * getSourceName8 all do the same; the listener callbacks use them as the log tag.
     */
    public static String getSourceName7(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    public static String getSourceName4(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    /**
     * Stores the listener in the field and returns the same object; loadAd ignores the return
     * value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdSource source, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long start = System.currentTimeMillis();
        source.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getSourceName2(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    /**
     * Returns the stored listener, which is null before the first successful load; showAd passes
     * it to the ad as it stands.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = source.interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getSourceName8(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    /**
     * Returns adState. getEventListener2 reads the same field, so in onAdShow the null check and
     * the getTag call see the same object.
     */
    public static AdState getEventListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdState state = source.adState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return state;
    }

    /**
     * Returns adListener. getAdCallback and getAdCallback2 through getAdCallback13 all read this
     * same field, which keeps a null check through one consistent with a call through another.
     */
    public static AdListener getAdCallback3(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSourceName3(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    public static AdListener getAdCallback12(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener getAdCallback10(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Returns the stored ad, which is null until a successful load; onFullScreenVideoAdLoad calls
     * it only after setFullScreenVideoAd.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = source.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Overwrites any earlier ad and returns the new one; loadAd ignores the return value.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdSource source, TTFullScreenVideoAd ad) {
        long start = System.currentTimeMillis();
        source.fullScreenVideoAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns codeId, as getSlotId and getSlotId3 also do; no separate slot id field is read.
     */
    public static String getSlotId2(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static AdListener getAdCallback6(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener getAdCallback2(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSourceName5(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    public static String getSlotId(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static AdListener getAdCallback7(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdState getEventListener2(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdState state = source.adState;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return state;
    }

    public static AdListener getAdCallback5(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener getAdCallback13(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener getAdCallback11(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSourceName6(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    public static AdListener getAdCallback8(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Passes the message to the instance reportFailure(String). That is a different method from
     * the static reportFailure(FullScreenVideoAdSource) below, which takes no message.
     */
    public static void handleError(FullScreenVideoAdSource source, String message) {
        long start = System.currentTimeMillis();
        source.reportFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getSlotId3(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    public static AdListener getAdCallback4(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static AdListener getAdCallback9(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Returns the application field, as getApplication also does. onVideoComplete uses this one
     * and onAdShow uses the other, both to reach AdEventTracker.getInstance.
     */
    public static Application getApplication2(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        Application application = source.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    public static AdListener getAdCallback(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener callback = source.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSourceName(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    /**
     * Despite the name, only calls resetState on the source. onError calls it before handleError,
     * so the reset happens before the message is reported.
     */
    public static void reportFailure(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        source.resetState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the codeId field itself, unlike the instance getCodeId(), which builds a slot and
     * returns a bidding token.
     */
    public static String getCodeId(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Reads codeId, like getCodeId(FullScreenVideoAdSource); the load-success log uses it.
     */
    public static String getCodeId2(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns the application field; onAdShow passes it to AdEventTracker.getInstance before
     * reporting the impression.
     */
    public static Application getApplication(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        Application application = source.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Reads codeId for the onAdShow log, like the other codeId accessors.
     */
    public static String getCodeId3(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.codeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554040L) {
            System.out.println(elapsed + "");
        }
        return id;
    }
}

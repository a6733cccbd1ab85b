/*
 * Adapts a full-screen video ad from the openadsdk SDK to the loader contract of BaseCsjBidLoader,
 * covering loading, bidding data and showing. loadAd builds an AdSlot and asks the SDK for an ad;
 * the SDK then calls back either onError, which resets state and reports the failure, or
 * onFullScreenVideoAdLoad, which stores the ad, parses its extras and builds one interaction
 * listener. That listener forwards show, click, close, completion and skip events to the shared
 * adListener and to AdEventTracker. showAd only works after a successful load, because it reads
 * the ad and listener fields that the load callback fills in. The static accessors let the
 * anonymous listeners reach the loader's fields.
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
 * Fields such as codeId, bidAdm, logTag, adListener, adState and application are not declared
 * here, so they come from BaseCsjBidLoader. This class only adds the loaded ad and its interaction
 * listener.
 */
public class RewardVideoAd2 extends BaseCsjBidLoader{

    /**
     * Stays null until onFullScreenVideoAdLoad runs. showAd checks it for null, and getBidObject
     * passes it on as it is.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created once per successful load. It is attached to the ad at load time and attached again
     * on every showAd, so the same forwarding logic serves every show of that ad.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to the base class and sets no state of its own, so both local fields
     * start out null.
     */
    public RewardVideoAd2(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String codeId) {
        super(context, adConfig, positionConfigItem, adListener, adState, codeId);
    }

    /**
     * Returns the JSON that buildJsonObject builds from the current ad. Called before a successful
     * load, it passes a null ad to convertToJson.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = buildJsonObject();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return jsonObject;
    }

    /**
     * Does nothing, with no callback and no error, when no ad has loaded yet or the activity is
     * null. Otherwise it re-attaches a fresh download listener and the stored interaction listener
     * before showing, so events from this show reach this loader.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the ad under the SDK's GAME_GIFT_BONUS scene, passing null as the extra scene
            // string.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String)null);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Always true, whatever the configuration, so callers treat this loader as able to take part
     * in bidding.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return true;
    }

    /**
     * Starts an asynchronous load and returns at once. The result arrives later through exactly
     * one of the SDK callbacks below: onError, or onFullScreenVideoAdLoad.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot builder as getCodeId, so a non-empty bidAdm turns this into a load of
        // that bid.
        AdSlot adSlot = this.buildAdSlot3();
        this.createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Logs the failure with the slot code id, then resets the loader and reports a message
            // made of the numeric error code, a decoded separator and the SDK message.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AdLogger.e(getErrorTag(RewardVideoAd2.this), this.toString() + StringDecoder.decode("") + getSlotKey(RewardVideoAd2.this) + StringDecoder.decode("") + getCompleteCodeId(RewardVideoAd2.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // The state reset runs before reportFailure, so whatever the failure report
                // triggers already sees the reset state.
                finishLoad(RewardVideoAd2.this);
                notifyLoadError(RewardVideoAd2.this, code + StringDecoder.decode("") + message);
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1741259554044L) {
                    System.out.println(endTime + "");
                }
            }

            // Runs on a successful load. The order matters here: the ad is stored first, then its
            // extras are parsed, then the listeners are attached, and only after that is
            // onAdLoaded sent.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AdLogger.i(getLoadRequestTag(RewardVideoAd2.this), this.toString() + StringDecoder.decode("") + getLoadSlot(RewardVideoAd2.this) + StringDecoder.decode("") + getLoadTag(RewardVideoAd2.this));
                // This must come before the next line, because getFullScreenVideoAd reads the
                // field back; if the order were swapped, getMediaExtraInfo would be called on
                // null.
                setFullScreenVideoAd(RewardVideoAd2.this, ad);
                // Passes the ad's media extra info to parseExtras in the base class before anyone
                // is told that the load succeeded.
                parseExtras(getFullScreenVideoAd(RewardVideoAd2.this).getMediaExtraInfo());
                getFullScreenVideoAd(RewardVideoAd2.this).setDownloadListener(new AdDownloadListener(RewardVideoAd2.this));
                // Builds the interaction listener and keeps it in the field, so showAd can attach
                // it again later.
                setInteractionListener(RewardVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Forwards the show event to the listener when one exists, then always records
                    // an impression. The tag for that impression comes from adState, or is an
                    // empty string when adState is null.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.i(getShowTag(RewardVideoAd2.this), StringDecoder.decode("") + getShowInfo(RewardVideoAd2.this) + StringDecoder.decode("") + getShowName(RewardVideoAd2.this));
                        if (getShowListener(RewardVideoAd2.this) != null) {
                            getShowCallback(RewardVideoAd2.this).onAdShown();
                        }

                        AdEventTracker.getInstance(getApplication(RewardVideoAd2.this)).onAdImpression(getSecondaryCheck(RewardVideoAd2.this) != null ? getSecondaryInfo(RewardVideoAd2.this).getTag() : "");
                        long endTime = System.currentTimeMillis() - startTime;
                        if(endTime > 1741259554044L) {
                            System.out.println(endTime + "");
                        }
                    }

                    // Logs the click and forwards it as onAdClicked when a listener is present. No
                    // tracker event is recorded for clicks.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.i(getBarClickTag(RewardVideoAd2.this), StringDecoder.decode(""));
                        if (getClickListener(RewardVideoAd2.this) != null) {
                            getClickCallback(RewardVideoAd2.this).onAdClicked();
                        }

                        long endTime = System.currentTimeMillis() - startTime;
                        if(endTime > 1741259554044L) {
                            System.out.println(endTime + "");
                        }
                    }

                    // A single null check guards two calls on the same adListener, so
                    // onAdDismissed and onAdClosed are either both sent or both skipped.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.i(getCloseTag(RewardVideoAd2.this), StringDecoder.decode(""));
                        if (getCloseCheck(RewardVideoAd2.this) != null) {
                            getCloseCallback(RewardVideoAd2.this).onAdDismissed();
                            getClosedListener(RewardVideoAd2.this).onAdClosed();
                        }

                        long endTime = System.currentTimeMillis() - startTime;
                        if(endTime > 1741259554044L) {
                            System.out.println(endTime + "");
                        }
                    }

                    // onVideoFinish goes out only when a listener exists, but
                    // AdEventTracker.onAdCompleted is recorded on every completion.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.i(getCompleteTag(RewardVideoAd2.this), StringDecoder.decode(""));
                        if (getCompleteListener(RewardVideoAd2.this) != null) {
                            getCompleteCallback(RewardVideoAd2.this).onVideoFinish();
                        }

                        AdEventTracker.getInstance(getCompleteApp(RewardVideoAd2.this)).onAdCompleted();
                        long endTime = System.currentTimeMillis() - startTime;
                        if(endTime > 1741259554044L) {
                            System.out.println(endTime + "");
                        }
                    }

                    // getRequestTag returns the same logTag as the other tag accessors. A skip is
                    // forwarded as onSkippedVideo and nothing more.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.i(getRequestTag(RewardVideoAd2.this), StringDecoder.decode(""));
                        if (getSkipListener(RewardVideoAd2.this) != null) {
                            getSkipCallback(RewardVideoAd2.this).onSkippedVideo();
                        }

                        long endTime = System.currentTimeMillis() - startTime;
                        if(endTime > 1741259554044L) {
                            System.out.println(endTime + "");
                        }
                    }
                });
                // Attaches the listener that was just built, by reading it back through the field,
                // so the ad and the field hold the same instance.
                getFullScreenVideoAd(RewardVideoAd2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAd2.this));
                // onAdLoaded is sent last, so a caller that shows the ad straight away finds both
                // the ad and its listener already set.
                if (getLoadListener(RewardVideoAd2.this) != null) {
                    getAdListener(RewardVideoAd2.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1741259554045L) {
                    System.out.println(endTime + "");
                }
            }

            // This variant with no arguments only writes a log line.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.i(getLogTag(RewardVideoAd2.this), this.toString() + StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1741259554045L) {
                    System.out.println(endTime + "");
                }
            }

            // This variant receives the cached ad but neither stores it nor notifies anyone.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - startTime;
                if(endTime > 1741259554045L) {
                    System.out.println(endTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

    }

    /**
     * Returns the SDK's bidding token for the current slot rather than the stored codeId. The slot
     * comes from buildAdSlot3, so it carries the same code id, size and bid as a load.
     */
    @Override
    public String getCodeId() {
        long startTime = System.currentTimeMillis();
        // The token comes from TTAdSdk's ad manager, built from a fresh AdSlot plus the fixed
        // arguments true and 8.
        String codeId = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot3(), true, 8);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    /**
     * Always reports REWARD_VIDEO, even though the ad type loaded here is a full-screen video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return adSourceType;
    }

    /**
     * Passes the current ad straight to convertToJson in the base class. This method adds no
     * handling of its own for a null ad or for a conversion failure; whatever convertToJson throws
     * reaches the caller.
     */
    public JSONObject buildJsonObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = convertToJson(this.fullScreenVideoAd);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return jsonObject;
    }

    /**
     * Builds a fresh slot on each call. Fixed defaults are set first, then the optional bid, then
     * applyBuilderConfig from the base class, and build comes last.
     */
    private AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();
        // Asks for an express view of 500 by 500, allows deep links and sets orientation 1 for
        // every request this loader makes.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty treats both null and the empty string as empty, so withBid is used
        // only when a real bid payload is present.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }

        // Runs after the defaults and the bid have been applied to the same builder, and before
        // build.
        applyBuilderConfig(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return adSlot;
    }

    /**
     * Every AdListener accessor in this class returns the same loader.adListener field. So a null
     * check made through one name and a call made through another name, as the listeners above do,
     * act on the same object.
     */
    public static AdListener getAdListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    /**
     * getApplication and getCompleteApp both return loader.application. That value is what the
     * AdEventTracker instance is fetched with for impressions and completions.
     */
    public static Application getApplication(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return application;
    }

    /**
     * Writes the loader's interactionListener field and returns the same listener. The load
     * callback ignores the return value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAd2 loader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = listener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return listener;
    }

    /**
     * Returns loader.codeId. getLoadSlot, getCompleteCodeId, getLoadTag, getShowName and
     * getShowInfo return that same field, so the success log line prints the code id twice.
     */
    public static String getSlotKey(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    /**
     * Delegates to resetState from the base class. onError calls it before notifyLoadError.
     */
    public static void finishLoad(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        loader.resetState();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

    }

    /**
     * Returns loader.logTag, the tag used for the cached-ad log line. getRequestTag, getShowTag,
     * getCompleteTag, getCloseTag, getErrorTag, getBarClickTag and getLoadRequestTag all return
     * this same field.
     */
    public static String getLogTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    public static String getRequestTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    /**
     * Passes the built message to reportFailure in the base class. Its only caller is onError,
     * which has already reset the loader by this point.
     */
    public static void notifyLoadError(RewardVideoAd2 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.reportFailure(message);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

    }

    /**
     * Returns null until a load has succeeded. After that it returns the listener that showAd
     * attaches again.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = loader.interactionListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return listener;
    }

    /**
     * Returns loader.adState. getSecondaryCheck reads the same field, so in onAdShow the null
     * check and the getTag call act on one object.
     */
    public static AdState getSecondaryInfo(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdState adState = loader.adState;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return adState;
    }

    public static AdListener getSkipCallback(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static AdListener getShowListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static String getShowTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    public static AdListener getSkipListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    /**
     * Returns null before a successful load. In the load callback it is only dereferenced after
     * setFullScreenVideoAd has stored the new ad.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = loader.fullScreenVideoAd;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return ad;
    }

    public static AdListener getLoadListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static String getLoadSlot(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    public static String getCompleteTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    public static String getCloseTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    public static AdListener getCompleteListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static String getCompleteCodeId(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    public static Application getCompleteApp(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        Application application = loader.application;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return application;
    }

    /**
     * Despite its name, this returns codeId and not logTag.
     */
    public static String getLoadTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    public static String getShowName(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    public static AdListener getCloseCallback(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static AdListener getCompleteCallback(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static AdListener getClosedListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static AdListener getClickCallback(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static AdListener getCloseCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static String getErrorTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    public static AdListener getShowCallback(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    /**
     * Replaces any ad stored earlier with the newly loaded one and returns it. The load callback
     * ignores the return value.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(RewardVideoAd2 loader, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        loader.fullScreenVideoAd = ad;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return ad;
    }

    public static AdListener getClickListener(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return adListener;
    }

    public static String getBarClickTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554046L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }

    public static String getShowInfo(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return codeId;
    }

    /**
     * Returns the same field as getSecondaryInfo. onAdShow uses this one as the null check before
     * reading the tag.
     */
    public static AdState getSecondaryCheck(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        AdState adState = loader.adState;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return adState;
    }

    /**
     * Returns loader.logTag, the tag under which a successful load is logged.
     */
    public static String getLoadRequestTag(RewardVideoAd2 loader) {
        long startTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1741259554045L) {
            System.out.println(endTime + "");
        }

        return logTag;
    }
}

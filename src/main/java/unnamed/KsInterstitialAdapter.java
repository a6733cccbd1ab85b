/*
 * Adapts an SDK interstitial ad to the KsRewardBidder base class. loadAd hands loadInterstitialAd
 * to runIfSdkReady, and that method asks KsAdSDK's load manager for ads through an anonymous
 * listener. On success the listener keeps the first returned ad in ksInterstitialAd, applies its
 * media extras, and builds interactionListener, which forwards clicks, shows, page dismissals and
 * skips to the inherited adListener. showAd later attaches that listener again and plays the
 * stored ad, and getBidObject reads the ad's AdTemplate by reflection for bidding. The static
 * methods at the end read or write fields, or call resetState or reportFailure, on the instance
 * passed to them; the anonymous callbacks reach that state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Fields and methods used here but not declared here (codeId, adListener, adItem, buildScene,
 * applyExtras, runIfSdkReady, resetState, reportFailure) come from KsRewardBidder. Both showAd and
 * getBidObject need a finished, successful load, because only onInterstitialAdLoad stores an ad.
 */
public class KsInterstitialAdapter extends KsRewardBidder {

    /**
     * Stays null until a load returns a non-empty list, and only setKsInterstitialAd writes it. A
     * later successful load replaces it. showAd does nothing while it is null, and getBidObject
     * calls getClass() on it, so it must be set first.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Built anew by each successful load and stored so that showAd can attach it again just before
     * playing the ad.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Prefix joined to every log message this class writes, so its entries can be found together.
     * It is public and not final, so other code may replace it.
     */
    public String logTag = StringDecoder.decode("");

    /**
     * Passes every argument to the base class. No ad or listener exists until loadAd is called and
     * its load succeeds.
     */
    public KsInterstitialAdapter(Context context, AdConfig iAdConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener iAdResponseListener, AdState entityAdState, String adTag) {
        super(context, iAdConfig, positionConfigItem, iAdResponseListener, entityAdState, adTag);
    }

    /**
     * Returns the first AdInfo from the stored ad's AdTemplate, or null when the template is null
     * or its adInfoList is empty. For a list holding two entries, index 0 is returned and the
     * second is ignored. Reflection failures such as a missing field, and a ClassCastException
     * from the cast, are not caught; they propagate through throws Throwable.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long sb = System.currentTimeMillis();

        // The ad template is only reachable through a private field of the SDK's ad object
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));

        // The field is private to the SDK class, so without this call get() throws
        // IllegalAccessException.
        declaredField.setAccessible(true);

        // Reads the field's value from the stored ad instance, not from its class. A value of any
        // other type fails the cast with ClassCastException.
        AdTemplate adTemplate = (AdTemplate)declaredField.get(ksInterstitialAd);
        if (adTemplate != null) {
            // adInfoList is read without a null check. The size test keeps get(0) from throwing on
            // an empty list.
            if (adTemplate.adInfoList.size() > 0) {
                AdInfo adInfo = adTemplate.adInfoList.get(0);
                if (System.currentTimeMillis() - sb > 1741259554190L) {
                    System.out.println(System.currentTimeMillis() - sb + "");
                }
                return adInfo;
            }

        }

        // Reached both when the template is null and when its list is empty, so callers must
        // handle a null bid object.
        AdInfo emptyInfo = null;
        if (System.currentTimeMillis() - sb > 1741259554190L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return emptyInfo;
    }

    /**
     * Returns silently when no ad has loaded yet or no Activity is given, so an early call shows
     * nothing and raises no error. Otherwise it logs, attaches the stored listener, applies the
     * sound setting and shows the ad.
     */
    @Override
    public void showAd(Activity activity) {

        long sb = System.currentTimeMillis();

        if (ksInterstitialAd == null || activity == null) {

            if (System.currentTimeMillis() - sb > 1741259554190L) {
                System.out.println(System.currentTimeMillis() - sb + "");
            }
            return;
        }
        AdLogger.debug(codeId, StringDecoder.decode("") + logTag);
        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // Attaches the listener built by the last successful load. This repeats the attachment
        // done at load time, so events from this showing reach adListener.
        ksInterstitialAd.setAdInteractionListener(interactionListener);
        // Maps the muted flag onto the sound setting. A value of 0 leaves the SDK's default sound
        // untouched. For 1, the test 1 == 1 is true and its negation gives false, so sound is off.
        // For 2, the test is false and its negation gives true, so sound is on.
        if (adItem.getMuted() != 0){

            ksVideoPlayConfig.setVideoSoundEnable(!(adItem.getMuted() == 1));
        }
        // Plays the ad with the config built above. The sound change must come before this call to
        // take effect.
        ksInterstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);

        if (System.currentTimeMillis() - sb > 1741259554190L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }

    /**
     * Starts a load and returns nothing. loadInterstitialAd runs only when runIfSdkReady invokes
     * the lambda, and the result arrives through callbacks rather than a return value.
     */
    @Override
    public void loadAd() {
        long sb = System.currentTimeMillis();

        runIfSdkReady(() -> {
            loadInterstitialAd();
        });

        if (System.currentTimeMillis() - sb > 1741259554190L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }


    /**
     * Builds the request scene with the inherited buildScene and passes a listener with three
     * callbacks: one for errors, one for the returned ad count, and one for the loaded ads. Only
     * onError and onInterstitialAdLoad change state or report a result.
     */
    private void loadInterstitialAd() {
        long sb = System.currentTimeMillis();

        KsScene ksScene = buildScene()
                .build();
        // The anonymous listener is the only path by which the request's outcome reaches this
        // adapter. This method itself neither stores an ad nor reports anything.
        KsAdSDK.getLoadManager().loadInterstitialAd(ksScene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                {
                    long sb1 = System.currentTimeMillis();

                    // Logs under codeId the error code and message joined with decoded separator
                    // strings.
                    AdLogger.error(getTrackId(KsInterstitialAdapter.this), logTag + StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                    // resetState runs before reportFailure. The failure text passed on is the
                    // code, a decoded separator and the message joined into one string.
                    invokeLoadFailed(KsInterstitialAdapter.this);
                    setSlotId(KsInterstitialAdapter.this, code + StringDecoder.decode("") + msg);
                    if (System.currentTimeMillis() - sb1 > 1741259554190L) {
                        System.out.println(System.currentTimeMillis() - sb1 + "");
                    }
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                {
                    long sb1 = System.currentTimeMillis();
                    // Only logs how many ads were returned. Success or failure is decided later,
                    // in onInterstitialAdLoad.
                    AdLogger.info(getRequestId(KsInterstitialAdapter.this), logTag + StringDecoder.decode("") + adNumber);
                    if (System.currentTimeMillis() - sb1 > 1741259554190L) {
                        System.out.println(System.currentTimeMillis() - sb1 + "");
                    }
                }
            }

            // The list may be null, as the annotation allows, and a null list is handled the same
            // way as an empty one.
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {

                long sb1 = System.currentTimeMillis();
                AdLogger.info(getAdKey(KsInterstitialAdapter.this), logTag + StringDecoder.decode("") + list);
                // A null or empty result counts as a failed load: state is reset and a fixed
                // decoded message is reported, with no error code. adListener.onAdLoaded is never
                // called on this path, and any earlier stored ad stays in place.
                if (list == null || list.size() == 0) {
                    invokeLoad(KsInterstitialAdapter.this);
                    setCodeId(KsInterstitialAdapter.this, StringDecoder.decode(""));
                    if (System.currentTimeMillis() - sb1 > 1741259554190L) {
                        System.out.println(System.currentTimeMillis() - sb1 + "");
                    }
                    return;
                }
                //获取广告
                setKsInterstitialAd(KsInterstitialAdapter.this, list.get(0));

                // The media extra info is applied before the listener is built and before
                // onAdLoaded fires, so extras are in place when the load is reported. The ad at
                // index 0 is the only one kept; further ads in the list are dropped.
                applyExtras(getKsInterstitialAd(KsInterstitialAdapter.this).getMediaExtraInfo());
                //添加广告事件回调
                setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                    // Logs the click and forwards it as adListener.onAdClicked. The null check and
                    // the call use two accessors that both return adListener, so they refer to the
                    // same object.
                    @Override
                    public void onAdClicked() {

                        long sb = System.currentTimeMillis();
                        //广告点击回调

                        AdLogger.info(getPositionIdAlt(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (getCallbackAlt(KsInterstitialAdapter.this) != null) {
                            getCallback(KsInterstitialAdapter.this).onAdClicked();
                        }
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // Forwards the exposure to adListener.onAdShown, using the same
                    // check-then-call pattern on adListener.
                    @Override
                    public void onAdShow() {

                        long sb = System.currentTimeMillis();
                        //广告曝光回调
                        AdLogger.info(getSceneId(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (getAdListener(KsInterstitialAdapter.this) != null) {
                            getAdCallbackAlt(KsInterstitialAdapter.this).onAdShown();
                        }
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // Only logs. Closing is reported to adListener from onPageDismiss, so this
                    // callback adds no second close event.
                    @Override
                    public void onAdClosed() {

                        long sb = System.currentTimeMillis();
                        //广告关闭回调
                        AdLogger.info(getAdPositionId(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // Forwards the page dismissal to adListener.onAdClosed. It is the only close
                    // report the adapter's listener receives.
                    @Override
                    public void onPageDismiss() {

                        long sb = System.currentTimeMillis();
                        //广告关闭回调
                        AdLogger.info(getSlotId(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (getSkipCallback(KsInterstitialAdapter.this) != null) {
                            getShowCallback(KsInterstitialAdapter.this).onAdClosed();
                        }
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // Logs the what and extra codes only. No failure is reported to adListener, so
                    // a playback error is not passed on.
                    @Override
                    public void onVideoPlayError(int what, int extra) {

                        long sb = System.currentTimeMillis();
                        //广告视频播放出错回调
                        AdLogger.info(getPageId(KsInterstitialAdapter.this), logTag + StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // Playback end is only logged; adListener is not told.
                    @Override
                    public void onVideoPlayEnd() {

                        long sb = System.currentTimeMillis();
                        //广告视频播放完成回调
                        AdLogger.info(getVideoEndId(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // Playback start is only logged; adListener is not told.
                    @Override
                    public void onVideoPlayStart() {

                        long sb = System.currentTimeMillis();
                        //广告视频播放开始回调
                        AdLogger.info(getAdUnitId(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }

                    // A skip is forwarded as adListener.onSkippedVideo after a null check on the
                    // same field.
                    @Override
                    public void onSkippedAd() {

                        long sb = System.currentTimeMillis();
                        //跳过广告回调
                        AdLogger.info(getCodeId(KsInterstitialAdapter.this), logTag + StringDecoder.decode(""));
                        if (getSkipCallbackAlt(KsInterstitialAdapter.this) != null) {
                            getDownloadCallback(KsInterstitialAdapter.this).onSkippedVideo();
                        }
                        if (System.currentTimeMillis() - sb > 1741259554189L) {
                            System.out.println(System.currentTimeMillis() - sb + "");
                        }
                    }
                });
                // Attaches the new listener to the stored ad at once, before onAdLoaded fires.
                // showAd attaches it again before each showing.
                getKsInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));

                // onAdLoaded is called last, after the ad, its extras and its listener are all
                // set. A receiver that calls showAd or getBidObject right away therefore finds
                // them ready.
                if (getLoadCallback(KsInterstitialAdapter.this) != null) {
                    getRewardCallback(KsInterstitialAdapter.this).onAdLoaded();
                }
                if (System.currentTimeMillis() - sb1 > 1741259554190L) {
                    System.out.println(System.currentTimeMillis() - sb1 + "");
                }
            }
        });
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }

    /**
     * Always returns true, so this adapter always reports that it can bid.
     */
    @Override
    public boolean canBid() {

        long sb = System.currentTimeMillis();

        if (System.currentTimeMillis() - sb > 1741259554190L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return true;
    }

    /**
     * Always reports INTERACTION as the ad source type.
     */
    @Override
    public AdSourceType getAdSourceType() {

        long sb = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.INTERACTION;
        if (System.currentTimeMillis() - sb > 1741259554190L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adSourceType;
    }

    /**
     * Returns codeId. The other String getters here (getPageId, getCodeId, getVideoEndId,
     * getSceneId, getRequestId, getAdPositionId, getSlotId, getPositionIdAlt, getAdKey,
     * getTrackId) return the same field despite their different names. The callbacks use them as
     * log keys.
     */
    public static String getAdUnitId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns codeId, used as the log key for playback errors.
     */
    public static String getPageId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns codeId, used as the log key when an ad is skipped.
     */
    public static String getCodeId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns codeId, used as the log key when playback ends.
     */
    public static String getVideoEndId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns the inherited adListener, which may be null. Every static AdListener getter in this
     * class returns this same field.
     */
    public static AdListener getCallback(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; onSkippedAd calls onSkippedVideo on it.
     */
    public static AdListener getDownloadCallback(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns codeId, used as the log key for ad exposure.
     */
    public static String getSceneId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns codeId, used as the log key for the returned ad count.
     */
    public static String getRequestId(KsInterstitialAdapter ksInterstitialAdapter) {

        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Sets nothing despite its name: it passes the value to reportFailure, as setSlotId does. It
     * is used for the empty-result failure.
     */
    public static void setCodeId(KsInterstitialAdapter ksInterstitialAdapter, String value){
        long sb = System.currentTimeMillis();

        ksInterstitialAdapter.reportFailure(value);
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }

    /**
     * Returns codeId, used as the log key for onAdClosed.
     */
    public static String getAdPositionId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns codeId; despite its name, no separate slot id is read.
     */
    public static String getSlotId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns codeId, used as the log key for clicks.
     */
    public static String getPositionIdAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns adListener; onAdClicked uses it only for the null check.
     */
    public static AdListener getCallbackAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; onAdShow uses it only for the null check.
     */
    public static AdListener getAdListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; onAdShow calls onAdShown on it.
     */
    public static AdListener getAdCallbackAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; onPageDismiss uses it only for the null check.
     */
    public static AdListener getSkipCallback(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns the listener stored by the current load, or null before any successful load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        KsInterstitialAd.AdInteractionListener listener = ksInterstitialAdapter.interactionListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return listener;
    }

    /**
     * Returns adListener; the load callback calls onAdLoaded on it.
     */
    public static AdListener getRewardCallback(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; the load callback uses it only for the null check before onAdLoaded.
     */
    public static AdListener getLoadCallback(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns the stored ad, or null before a successful load. The load callback reads it after
     * storing it, so there it is never null.
     */
    public static KsInterstitialAd getKsInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        KsInterstitialAd ksInterstitialAd = ksInterstitialAdapter.ksInterstitialAd;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return ksInterstitialAd;
    }

    /**
     * Replaces any earlier ad and returns the value passed in. The return value is not used by the
     * load callback.
     */
    public static KsInterstitialAd setKsInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd value){

        long sb = System.currentTimeMillis();

        ksInterstitialAdapter.ksInterstitialAd = value;

        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return value;
    }

    /**
     * Stores the listener and returns the value passed in. The load callback reads the stored copy
     * back through getInteractionListener.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd.AdInteractionListener value) {
        long sb = System.currentTimeMillis();

        ksInterstitialAdapter.interactionListener = value;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return value;
    }

    /**
     * Returns adListener; onPageDismiss calls onAdClosed on it.
     */
    public static AdListener getShowCallback(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Returns codeId, used as the log key when the ad list arrives.
     */
    public static String getAdKey(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Returns adListener; onSkippedAd uses it only for the null check.
     */
    public static AdListener getSkipCallbackAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        AdListener adListener = ksInterstitialAdapter.adListener;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return adListener;
    }

    /**
     * Calls only resetState. It does the same as invokeLoad, and on the error path it runs before
     * the failure text is reported.
     */
    public static void invokeLoadFailed(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        ksInterstitialAdapter.resetState();
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }

    /**
     * Returns codeId, used as the log key for load errors.
     */
    public static String getTrackId(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        String s = ksInterstitialAdapter.codeId;
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
        return s;
    }

    /**
     * Sets nothing despite its name: it passes the error text to reportFailure.
     */
    public static void setSlotId(KsInterstitialAdapter ksInterstitialAdapter, String value) {
        long sb = System.currentTimeMillis();

        ksInterstitialAdapter.reportFailure(value);
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }

    /**
     * Calls only resetState, despite its name. The empty-result path uses it before reporting
     * failure, so it starts no load.
     */
    public static void invokeLoad(KsInterstitialAdapter ksInterstitialAdapter) {
        long sb = System.currentTimeMillis();

        ksInterstitialAdapter.resetState();
        if (System.currentTimeMillis() - sb > 1741259554191L) {
            System.out.println(System.currentTimeMillis() - sb + "");
        }
    }
}

/*
 * Adapts a KsAdSDK rewarded-video ad to the program's AdListener callbacks for loading, showing
 * and bidding. loadAd passes loadRewardVideo to the inherited runIfSdkReady; the SDK load callback
 * stores the first returned KsRewardVideoAd in rewardVideoAd and signals onAdLoaded, or resets
 * state and reports a failure. showAd needs that stored ad to be enabled; it installs an
 * interaction listener that turns SDK click, play, reward, skip, error and dismiss events into
 * AdListener calls and statRecord flags, then starts playback. The static accessors read or write
 * wrapper fields, or forward one inherited call, and the anonymous listeners reach the wrapper
 * only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fields adListener, codeId, statRecord and adItem, and the methods reportFailure, resetState,
 * buildScene, applyExtras, getIndex and runIfSdkReady, are not declared here and come from the
 * superclass chain.
 */
public class KsRewardVideoWrapper extends KsRewardBidder {

    /**
     * Null until a load succeeds; only setRewardVideoAd writes it, from onRewardVideoAdLoad. While
     * it is null showAd does nothing, and getBidObject dereferences it without a check.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Key under which showAd registers extraTags in AdSdkManager and which onVideoPlayStart later
     * checks with isCached, so the check sees what this instance stored.
     */
    private String cacheKey;
    /**
     * A single-element list stored in AdSdkManager under cacheKey just before playback starts.
     */
    private ArrayList<String> extraTags;

    public KsRewardVideoWrapper(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionItem, AdListener listener, AdState state, String id) {
        super(context, adConfig, positionItem, listener, state, id);
        // Built after super() so positionItem is available; appending this object's hashCode()
        // keeps wrappers that share a position type from normally sharing a key.
        this.cacheKey = StringDecoder.decode("") + positionItem.getAdPositionType() + hashCode();
        this.extraTags = new ArrayList<>();
        this.extraTags.add(StringDecoder.decode(""));
    }

    /**
     * The static methods from here through handleLoadFailure each take the wrapper explicitly and
     * either return one field or forward one call. Many return the same field under different
     * names (adListener, codeId or statRecord), so swapping one such getter for another does not
     * change behaviour. A null wrapper throws NullPointerException.
     */
    public static AdListener getCallback(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Returns the live adListener reference itself, not a copy, exactly like getCallback.
     */
    public static AdListener getCallbackSnapshot(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Read by onVideoPlayStart and onVideoPlayError to query AdSdkManager with the same key that
     * showAd registered.
     */
    public static String getCacheKey(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.cacheKey;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * This getter and the other codeId getters below supply the tag for each AdLogger call in the
     * SDK callbacks.
     */
    public static String getSlotId(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackRef(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Forwards to the inherited reportFailure; used by the SDK onError path, while reportLoadError
     * does the same for an empty load result.
     */
    public static void reportLoadFailure(KsRewardVideoWrapper wrapper, String error) {
        long start = System.currentTimeMillis();
        wrapper.reportFailure(error);
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    public static AdListener getAdListener(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Forwards to the inherited resetState; handleLoadFailure below does exactly the same thing.
     */
    public static void resetAdState(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        wrapper.resetState();
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    public static String getPlacementId(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackB(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Calls onAdShowFailed on adListener with no null check, so it requires a non-null listener.
     */
    public static void reportPlayError(KsRewardVideoWrapper wrapper, String error) {
        long start = System.currentTimeMillis();
        wrapper.adListener.onAdShowFailed(error);
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    /**
     * This getter and the other statRecord getters return the record that the click, dismiss and
     * play-start handlers set flags on; each caller needs statRecord to be non-null.
     */
    public static ItemRecord getPlayTracker(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        ItemRecord result = wrapper.statRecord;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        KsRewardVideoAd result = wrapper.rewardVideoAd;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getStatsTracker(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        ItemRecord result = wrapper.statRecord;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackC(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getPlacementKey(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackD(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getTrackerB(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        ItemRecord result = wrapper.statRecord;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Assigns the ad and returns the same value, so a caller can store and use it in one
     * expression.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoWrapper wrapper, KsRewardVideoAd value) {
        long start = System.currentTimeMillis();
        wrapper.rewardVideoAd = value;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return value;
    }

    /**
     * Same forwarding as reportLoadFailure; the empty-result branch of onRewardVideoAdLoad uses it
     * after handleLoadFailure.
     */
    public static void reportLoadError(KsRewardVideoWrapper wrapper, String error) {
        long start = System.currentTimeMillis();
        wrapper.reportFailure(error);
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    public static String getPlacementName(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackE(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotName(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackF(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackG(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotTitle(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackH(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotLabel(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackI(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotCode(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackJ(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackK(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotKey(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotAlias(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackL(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getStatsTrackerB(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        ItemRecord result = wrapper.statRecord;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotIdentifier(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackM(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static String getSlotNameAlt(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        String result = wrapper.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackN(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static AdListener getCallbackO(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdListener result = wrapper.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    public static ItemRecord getTrackerC(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        ItemRecord result = wrapper.statRecord;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * Identical to resetAdState; it is called on the empty-result load path before the failure is
     * reported.
     */
    public static void handleLoadFailure(KsRewardVideoWrapper wrapper) {
        long start = System.currentTimeMillis();
        wrapper.resetState();
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    /**
     * 加载广告
     */
    private void loadRewardVideo() {
        long start = System.currentTimeMillis();
        // The scene comes from the inherited buildScene(); results arrive later through the
        // anonymous listener, not through a return value.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long timestamp = System.currentTimeMillis();
                // Logs the SDK error code and message under the slot tag; the same code and
                // message are then joined into the failure text.
                AdLogger.log(KsRewardVideoWrapper.getSlotTitle(KsRewardVideoWrapper.this), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // State is reset before the failure is reported, so anything reacting to
                // reportFailure already sees the wrapper in its reset state.
                KsRewardVideoWrapper.resetAdState(KsRewardVideoWrapper.this);
                KsRewardVideoWrapper.reportLoadFailure(KsRewardVideoWrapper.this, code + StringDecoder.decode("") + msg);
                long end = System.currentTimeMillis();
                if (end - timestamp > 1741259554175L) {
                   System.out.println(end - timestamp + "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long timestamp = System.currentTimeMillis();
                // Logged on every load callback, including one that delivers no usable ad.
                AdLogger.log(KsRewardVideoWrapper.getPlacementKey(KsRewardVideoWrapper.this), StringDecoder.decode(""));
                // Only the first entry is used. For example, a list of three ads keeps index 0 and
                // ignores the other two, while a null list, an empty list or a null first entry
                // all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    KsRewardVideoWrapper.setRewardVideoAd(KsRewardVideoWrapper.this, list.get(0));
                    // Media extras are applied before onAdLoaded, so the listener sees the loaded
                    // state with the extras already in place.
                    applyExtras(KsRewardVideoWrapper.getRewardVideoAd(KsRewardVideoWrapper.this).getMediaExtraInfo());
                    // getCallback and getAdListener read the same field, so this null check guards
                    // the call that follows.
                    if (KsRewardVideoWrapper.getCallback(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getAdListener(KsRewardVideoWrapper.this).onAdLoaded();
                    }
                } else {
                    // The empty-result path mirrors onError: reset first, then report a failure
                    // with a decoded message, and no SDK code is available.
                    KsRewardVideoWrapper.handleLoadFailure(KsRewardVideoWrapper.this);
                    KsRewardVideoWrapper.reportLoadError(KsRewardVideoWrapper.this, StringDecoder.decode(""));
                }
                long end = System.currentTimeMillis();
                if (end - timestamp > 1741259554176L) {
                   System.out.println(end - timestamp + "");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                // Takes no action; the ad is stored and announced only in onRewardVideoAdLoad.
                long timestamp = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - timestamp > 1741259554175L) {
                   System.out.println(end - timestamp + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    @Override
    public Object getBidObject() throws Throwable {
        long start = System.currentTimeMillis();
        // getDeclaredField searches only the concrete class of rewardVideoAd, not its
        // superclasses. A missing field throws NoSuchFieldException, a null ad throws
        // NullPointerException, and a value that is not AdInfo throws ClassCastException; the
        // throws Throwable clause passes all of these to the caller.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed to read the field when it is not public; without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdInfo result = (AdInfo) field.get(rewardVideoAd);
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded ad, an ad the SDK reports as not enabled, or a null activity, the method
        // returns without showing anything and without notifying any listener.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is installed before showRewardVideoAd so that events raised
            // as playback starts are not missed.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getSlotIdentifier(KsRewardVideoWrapper.this), StringDecoder.decode(""));

                    // The pinned state from AdSdkManager is written into statRecord before
                    // onAdClicked, so the listener sees the updated record when it handles the
                    // click.
                    if (KsRewardVideoWrapper.getCallbackRef(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getStatsTrackerB(KsRewardVideoWrapper.this).setPinned(AdSdkManager.getInstance().isPinned());
                        KsRewardVideoWrapper.getCallbackJ(KsRewardVideoWrapper.this).onAdClicked();
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int type) {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getSlotKey(KsRewardVideoWrapper.this), StringDecoder.decode("") + type);

                    // Only type 1 reaches the listener, and only if the listener implements
                    // AdCallback2; for example, type 2 just logs a warning that includes the type.
                    // The reward event carries no data from the SDK.
                    if (type == 1) {
                        if (KsRewardVideoWrapper.getCallbackI(KsRewardVideoWrapper.this) != null && KsRewardVideoWrapper.getCallbackE(KsRewardVideoWrapper.this) instanceof AdCallback2) {
                            ((AdCallback2) KsRewardVideoWrapper.getCallbackF(KsRewardVideoWrapper.this)).onRewardVerified(new RewardVerifyEvent());
                        }
                    } else {
                        AdLogger.logWarn(KsRewardVideoWrapper.getSlotCode(KsRewardVideoWrapper.this), StringDecoder.decode("") + type + StringDecoder.decode(""));
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getPlacementId(KsRewardVideoWrapper.this), StringDecoder.decode(""));
                    // Pinned state is refreshed first, then onAdDismissed and onAdClosed both
                    // fire, in that order, on the same listener.
                    if (KsRewardVideoWrapper.getCallbackH(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getTrackerB(KsRewardVideoWrapper.this).setPinned(AdSdkManager.getInstance().isPinned());
                        KsRewardVideoWrapper.getCallbackM(KsRewardVideoWrapper.this).onAdDismissed();
                        KsRewardVideoWrapper.getCallbackB(KsRewardVideoWrapper.this).onAdClosed();
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                    // Step-reward progress is not forwarded anywhere; the method only runs the
                    // timing check.
                    long timestamp = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onRewardVerify() {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getSlotNameAlt(KsRewardVideoWrapper.this), StringDecoder.decode(""));
                    // This is the plain reward path, and it calls onAdRewarded; extra rewards go
                    // through onExtraRewardVerify and onRewardVerified instead.
                    if (KsRewardVideoWrapper.getCallbackG(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getCallbackK(KsRewardVideoWrapper.this).onAdRewarded();
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getSlotAlias(KsRewardVideoWrapper.this), StringDecoder.decode(""));
                    // Play end maps to onVideoFinish; a skip is reported separately by
                    // onVideoSkipToEnd.
                    if (KsRewardVideoWrapper.getCallbackD(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getCallbackL(KsRewardVideoWrapper.this).onVideoFinish();
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    long timestamp = System.currentTimeMillis();
                    AdSdkManager.getInstance().isCached(KsRewardVideoWrapper.getCacheKey(KsRewardVideoWrapper.this));
                    // Both SDK error values are logged, joined with decoded separators.
                    AdLogger.log(KsRewardVideoWrapper.getPlacementName(KsRewardVideoWrapper.this), StringDecoder.decode("") + i + StringDecoder.decode("") + i2);
                    // The listener is told twice: first onAdShowFailed with the text "i +
                    // separator + i2", then notifyPlayError with i as the code and i2 inside the
                    // message. For example, i=3 and i2=7 give a show-failed text that contains 3
                    // and 7, and a TaskInfo whose code is 3.
                    KsRewardVideoWrapper.reportPlayError(KsRewardVideoWrapper.this, i + StringDecoder.decode("") + i2);
                    KsRewardVideoWrapper.this.notifyPlayError(i, StringDecoder.decode("") + i2);
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getSlotLabel(KsRewardVideoWrapper.this), StringDecoder.decode(""));
                    // Checks whether AdSdkManager holds an entry for cacheKey, which showAd stored
                    // just before playback, and writes the result into statRecord as its enabled
                    // flag.
                    boolean isFirst = AdSdkManager.getInstance().isCached(KsRewardVideoWrapper.getCacheKey(KsRewardVideoWrapper.this));
                    KsRewardVideoWrapper.getStatsTracker(KsRewardVideoWrapper.this).setEnabled(isFirst);
                    // Asks AdSdkManager whether to report, using a decoded key and statRecord's
                    // token2, and stores the answer as the record's flagged state.
                    boolean allowed = AdSdkManager.getInstance().shouldReport(StringDecoder.decode(""), KsRewardVideoWrapper.getTrackerC(KsRewardVideoWrapper.this).getToken2());
                    KsRewardVideoWrapper.getPlayTracker(KsRewardVideoWrapper.this).setFlagged(allowed);
                    // onAdShown fires only after both flags are set, so a listener that reads
                    // statRecord sees the current play's values.
                    if (KsRewardVideoWrapper.getCallbackSnapshot(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getCallbackN(KsRewardVideoWrapper.this).onAdShown();
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long timestamp = System.currentTimeMillis();
                    AdLogger.log(KsRewardVideoWrapper.getSlotId(KsRewardVideoWrapper.this), StringDecoder.decode(""));
                    // A skip reports onSkippedVideo only; the playDuration argument is not passed
                    // on.
                    if (KsRewardVideoWrapper.getCallbackC(KsRewardVideoWrapper.this) != null) {
                        KsRewardVideoWrapper.getCallbackO(KsRewardVideoWrapper.this).onSkippedVideo();
                    }
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    long timestamp = System.currentTimeMillis();
                    // Two map values are concatenated into a log string. A missing key yields
                    // null, which string concatenation renders as "null", while a null map throws
                    // NullPointerException. No listener is called.
                    String rewardInfo = StringDecoder.decode("") + map.get(StringDecoder.decode("")) + StringDecoder.decode("") + map.get(StringDecoder.decode("")) + StringDecoder.decode("");
                    AdLogger.log(KsRewardVideoWrapper.getSlotName(KsRewardVideoWrapper.this), StringDecoder.decode("") + rewardInfo);
                    long end = System.currentTimeMillis();
                    if (end - timestamp > 1741259554176L) {
                       System.out.println(end - timestamp + "");
                    }
                }
            });
            // Logs the slot with getIndex() appended as the last step before playback.
            AdLogger.logDebug(codeId, StringDecoder.decode("") + getIndex());
            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // a sound mode of 0 leaves the SDK default untouched
            if (adItem.getMuted() != 0) {
                // A sound mode of 1 turns sound off; any other non-zero value, for example 2,
                // turns it on.
                config.setVideoSoundEnable(adItem.getMuted() != 1);
            }
            // Must run before showRewardVideoAd, because onVideoPlayStart looks this entry up with
            // isCached.
            AdSdkManager.getInstance().put(cacheKey, extraTags);
            // Playback starts on the given activity, and all later outcomes arrive through the
            // listener installed above.
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        // Reports bidding support unconditionally; canBid below likewise returns true.
        boolean result = true;
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * An AdCallback2 listener receives a TaskInfo that carries both the code and the message,
     * while any other listener receives only the message through onAdFailed; a null listener gets
     * nothing.
     */
    public void notifyPlayError(int i, String msg) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCallback2) {
                ((AdCallback2) adListener).onError(new TaskInfo(i, msg));
            } else {
                adListener.onAdFailed(msg);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The load runs only through the inherited runIfSdkReady gate, which is handed
        // loadRewardVideo as a method reference rather than the load being called directly.
        runIfSdkReady(this::loadRewardVideo);
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
    }

    @Override
    public boolean canBid() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1741259554177L) {
           System.out.println(end - start + "");
        }
        // Always true, independent of whether an ad is loaded; getBidObject still needs
        // rewardVideoAd to be set.
        return true;
    }
}

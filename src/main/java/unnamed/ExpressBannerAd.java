/*
 * Loads one banner express ad through the TTAdSdk, renders it, and places its view in the
 * container held by adState. getCodeId and loadAd both start from the slot built by buildAdSlot2,
 * so the container's width at call time sets the requested ad width. The loadAd callback keeps the
 * first ad, configures it and calls render(). Render success is what reports onAdLoaded; showAd
 * later attaches the rendered view and a dislike callback. The static accessors let the anonymous
 * listeners read and write this instance's fields, and two counters let only the first load
 * callback and the first show callback act.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Builds on BaseCsjBidLoader, which supplies the fields logTag, adListener, adState, codeId,
 * bidAdm, loading and ready. It also supplies the helpers reportFailure, resetState, parseExtras,
 * applyBuilderConfig, createAdNative2 and convertToJson used below.
 */
public class ExpressBannerAd extends BaseCsjBidLoader {

    /**
     * Set from the first ad in the load callback and used by showAd, the dislike callback and
     * buildAdJson; release destroys it and sets it back to null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created once in the load callback and attached before render. showAd attaches it again so
     * clicks and shows from the placed view still reach this object.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Passed as the height in setExpressViewAcceptedSize, next to the width that buildAdSlot2
     * works out; it starts at 0 unless a caller sets it.
     */
    public int expressHeight = 0;
    /**
     * Counts non-empty load callbacks. Only the call that gets 1 from incrementAndGet goes on, and
     * nothing in this class lowers the count, so later loads on the same instance are ignored.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * Counts onAdShow calls in the same way, so the flag resets and onAdShown happen only on the
     * first show of this instance.
     */
    private final AtomicInteger showCounter = new AtomicInteger(0);

    public ExpressBannerAd(
            Context context,
            AdConfig adConfig,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            AdState adState,
            String sourceId) {
        super(context, adConfig, positionConfigItem, adListener, adState, sourceId);
    }

    /**
     * Stores the listener on the given ad and returns the same listener, so the call can be used
     * as an expression.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressBannerAd ad,
            TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        ad.interactionListener = listener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return listener;
    }

    /**
     * Returns the inherited logTag. Every accessor in this class whose name ends in Tag returns
     * this same field.
     */
    public static String getAdShowEndTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Sends the message to the inherited reportFailure. Both error paths pass a string that begins
     * with the numeric code.
     */
    public static void setErrorMessage(ExpressBannerAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportFailure(message);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Read path for expressAd used by the load and dislike callbacks. It returns null before a
     * load succeeds or after release.
     */
    public static TTNativeExpressAd getExpressAd(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd result = ad.expressAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Returns the inherited adListener, which may be null; the callbacks check it through one
     * accessor and call it through another that reads the same field.
     */
    public static AdListener getAdListenerIfPresent(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getLoadTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerForClick(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerOnShow(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getSlideTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Sets the inherited loading flag and returns the value. The only caller here passes false, on
     * the first show.
     */
    public static boolean setAdLoadPending(ExpressBannerAd ad, boolean value) {
        long startTime = System.currentTimeMillis();
        ad.loading = value;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return value;
    }

    public static String getClickTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Stores the ad on the given instance and returns it. This is the only place apart from
     * release that changes expressAd.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd ad, TTNativeExpressAd nativeExpressAd) {
        long startTime = System.currentTimeMillis();
        ad.expressAd = nativeExpressAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return nativeExpressAd;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener result = ad.interactionListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerForSelect(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554036L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerForLoad(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerForClose(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554036L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Calls resetState after an SDK load error, right after the failure has been reported through
     * setErrorMessage.
     */
    public static void handleLoadFailure(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Exposes the load counter to the load callback, which increments it.
     */
    public static AtomicInteger getLoadCounter(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AtomicInteger result = ad.loadCounter;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getAdShowTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getShowTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554036L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getCancelTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554036L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getSelectedTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554036L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerForRender(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getRenderSuccessTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static String getErrorTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Sets the inherited ready flag and returns the value; like setAdLoadPending, it is cleared
     * only on the first show.
     */
    public static boolean setAdShowPending(ExpressBannerAd ad, boolean value) {
        long startTime = System.currentTimeMillis();
        ad.ready = value;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return value;
    }

    public static String getRenderFailTag(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Calls resetState after a render failure; the order is the same as on a load error, report
     * first and then reset.
     */
    public static void handleRenderFailure(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        ad.resetState();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
    }

    public static AtomicInteger getShowCounter(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AtomicInteger result = ad.showCounter;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    public static AdListener getAdListenerForShow(ExpressBannerAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener result = ad.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Returns a bidding token from the ad manager, not the configured code id. The token is
     * requested for a slot built the same way as in loadAd, including the container's current
     * width and any bidAdm.
     */
    @Override
    public String getCodeId() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 1);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return token;
    }


    /**
     * ===== 加载逻辑 =====
     */
    @Override
    public void loadAd() {
        // Builds the slot and the native loader, then asks for a banner express ad; everything
        // after that happens in the asynchronous callbacks.
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = createAdNative2();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message before the failure is reported.
                AdLogger.d(ExpressBannerAd.getErrorTag(ExpressBannerAd.this),
                        StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // Reports the failure as the code followed by the message; handleLoadFailure then
                // resets the inherited state.
                ExpressBannerAd.setErrorMessage(ExpressBannerAd.this, code + StringDecoder.decode("") + message);
                ExpressBannerAd.handleLoadFailure(ExpressBannerAd.this);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1741259554034L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list returns at once without reporting a failure or resetting
                // state, and the load counter is not incremented.
                if (ads == null || ads.size() == 0) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1741259554034L) {
                        System.out.println(costTime + "");
                    }
                    return;
                }
                // The first non-empty callback gets 1 and goes on; a second one gets 2, logs the
                // count, and returns before touching expressAd.
                int loadCount = ExpressBannerAd.getLoadCounter(ExpressBannerAd.this).incrementAndGet();
                AdLogger.d(ExpressBannerAd.getLoadTag(ExpressBannerAd.this),
                        StringDecoder.decode("") + loadCount);
                if (loadCount > 1) {
                    long costTime1 = System.currentTimeMillis() - startTime;
                    if (costTime1 > 1741259554034L) {
                        System.out.println(costTime1 + "");
                    }
                    return;
                }

                // Only the first ad is kept, which matches setAdCount(1) in the slot; its media
                // extra info is handed to parseExtras straight away.
                ExpressBannerAd.setExpressAd(ExpressBannerAd.this, ads.get(0));
                parseExtras(ExpressBannerAd.getExpressAd(ExpressBannerAd.this).getMediaExtraInfo());
                // When the app config gives a positive slide interval in seconds, it is passed to
                // the ad in milliseconds. For example, 30 becomes setSlideIntervalTime(30000).
                if (SdkEntry.getAppConfig() != null
                        && SdkEntry.getAppConfig().getSlideIntervalSeconds() > 0) {
                    int sizeFromConfig = SdkEntry.getAppConfig().getSlideIntervalSeconds();
                    AdLogger.d(ExpressBannerAd.getSlideTag(ExpressBannerAd.this), StringDecoder.decode("") + sizeFromConfig);
                    if (sizeFromConfig > 0) {
                        ExpressBannerAd.getExpressAd(ExpressBannerAd.this).setSlideIntervalTime(sizeFromConfig * 1000);
                    }
                }
                // The download listener is attached here and attached again in showAd, each time
                // as a new AdDownloadListener bound to this instance.
                ExpressBannerAd.getExpressAd(ExpressBannerAd.this).setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
                // The listener is stored in a field, not only passed to the ad, so showAd can
                // attach the same instance again.
                ExpressBannerAd.setInteractionListener(ExpressBannerAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        // Forwards a click to adListener when one is set, then logs it; clicks are
                        // not counted, so every click is forwarded.
                        if (ExpressBannerAd.getAdListenerIfPresent(ExpressBannerAd.this) != null) {
                            ExpressBannerAd.getAdListenerForClick(ExpressBannerAd.this).onAdClicked();
                        }
                        AdLogger.d(ExpressBannerAd.getClickTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1741259554033L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        // The first show gets 1, clears the loading and ready flags and notifies
                        // onAdShown. Any later show callback only logs its count and returns.
                        int showCount = ExpressBannerAd.getShowCounter(ExpressBannerAd.this).incrementAndGet();
                        AdLogger.d(ExpressBannerAd.getAdShowTag(ExpressBannerAd.this),
                                StringDecoder.decode("") + showCount);
                        if (showCount > 1) {
                            long costTime1 = System.currentTimeMillis() - startTime;
                            if (costTime1 > 1741259554033L) {
                                System.out.println(costTime1 + "");
                            }
                            return;
                        }
                        ExpressBannerAd.setAdLoadPending(ExpressBannerAd.this, false);
                        ExpressBannerAd.setAdShowPending(ExpressBannerAd.this, false);
                        if (ExpressBannerAd.getAdListenerForShow(ExpressBannerAd.this) != null) {
                            ExpressBannerAd.getAdListenerOnShow(ExpressBannerAd.this).onAdShown();
                        }
                        AdLogger.d(ExpressBannerAd.getAdShowEndTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1741259554033L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        // Reports the failure as the code i followed by the message s, then resets
                        // state; adListener is not called from this path.
                        ExpressBannerAd.setErrorMessage(ExpressBannerAd.this, i + StringDecoder.decode("") + s);
                        ExpressBannerAd.handleRenderFailure(ExpressBannerAd.this);
                        AdLogger.e(ExpressBannerAd.getRenderFailTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1741259554033L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();
                        // Success is reported to adListener as onAdLoaded only here, after render,
                        // not when the load callback returns ads. A caller therefore hears of a
                        // loaded ad only once it has rendered.
                        if (ExpressBannerAd.getAdListenerForRender(ExpressBannerAd.this) != null) {
                            ExpressBannerAd.getAdListenerForLoad(ExpressBannerAd.this).onAdLoaded();
                        }
                        AdLogger.d(ExpressBannerAd.getRenderSuccessTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1741259554033L) {
                            System.out.println(costTime + "");
                        }
                    }

                });
                // The interaction listener must be attached before render(), since render's
                // success or failure arrives through that listener.
                ExpressBannerAd.getExpressAd(ExpressBannerAd.this).setExpressInteractionListener(ExpressBannerAd.getInteractionListener(ExpressBannerAd.this));
                // Starts rendering; onRenderSuccess or onRenderFail above then runs with the
                // result.
                ExpressBannerAd.getExpressAd(ExpressBannerAd.this).render();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1741259554034L) {
                    System.out.println(costTime + "");
                }
            }
        });
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1741259554035L) {
            System.out.println(costTime2 + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing, and reports nothing, unless the ad exists, its view has no parent yet, and
        // adState has a container. The parent check also keeps a second showAd call from adding
        // the same view twice.
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && adState != null && adState.getContainer() != null) {
            // Attaches the download and interaction listeners again before placing the view, so
            // callbacks from the shown view reach this instance.
            expressAd.setDownloadListener(new AdDownloadListener(ExpressBannerAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback is bound to the activity passed in; only onSelected changes
            // anything, and onCancel and onShow just log.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onSelected(int i, String s, boolean b) {
                    long startTime = System.currentTimeMillis();
                    AdLogger.d(ExpressBannerAd.getSelectedTag(ExpressBannerAd.this), StringDecoder.decode(""));
                    if (ExpressBannerAd.getExpressAd(ExpressBannerAd.this) != null) {
                        // When a dislike reason is chosen, the ad view is removed from its parent,
                        // provided expressAd has not been released. adListener, when set, then
                        // gets onAdClosed.
                        AdViewUtil.removeFromParent(ExpressBannerAd.getExpressAd(ExpressBannerAd.this).getExpressAdView());
                    }
                    if (ExpressBannerAd.getAdListenerForSelect(ExpressBannerAd.this) != null) {
                        ExpressBannerAd.getAdListenerForClose(ExpressBannerAd.this).onAdClosed();
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1741259554035L) {
                        System.out.println(costTime + "");
                    }
                }

                @Override
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.d(ExpressBannerAd.getCancelTag(ExpressBannerAd.this), StringDecoder.decode(""));
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1741259554035L) {
                        System.out.println(costTime + "");
                    }
                }

                @Override
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.d(ExpressBannerAd.getShowTag(ExpressBannerAd.this), StringDecoder.decode(""));
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1741259554034L) {
                        System.out.println(costTime + "");
                    }
                }
            });
            // Adds the ad view to the container as its last child; the view was rendered earlier
            // in the load callback.
            adState.getContainer().addView(expressAd.getExpressAdView());
        }
        long costTime1 = System.currentTimeMillis() - startTime;
        if (costTime1 > 1741259554035L) {
            System.out.println(costTime1 + "");
        }
    }

    @Override
    public Object getBidObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = buildAdJson();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The base release runs first; then the ad is destroyed and set to null. After that,
        // showAd's null check skips placing anything and the dislike callback skips removing the
        // view.
        super.release();
        AdLogger.d(logTag, StringDecoder.decode(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Builds the slot used by both loadAd and getCodeId; the width is 320 dp unless the container
     * gives a positive width after padding.
     */
    private AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        int expectAdWidth = 320;

        // The container's pixel width minus its start and end padding becomes the width in dp. For
        // example, 1080 px minus 24 + 24 padding is 1032 px, which is 344 dp at a density of 3.
        if (adState != null && adState.getContainer() != null) {
            ViewGroup container = adState.getContainer();
            int containerWidth = container.getWidth();
            int horizontalPadding = container.getPaddingStart() + container.getPaddingEnd();
            int availableWidth = containerWidth - horizontalPadding;
            // A container that has not been laid out yet reports width 0, so the available width
            // is not positive and the 320 dp default stays.
            if (availableWidth > 0) {

                expectAdWidth = SizeUtils.px2dp(availableWidth);
            }
        }

        // Requests one ad with deep links supported, the worked-out width and expressHeight for
        // the express view, and 640 by 320 for images.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectAdWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // The bid response is attached only when bidAdm is non-empty, so the same builder serves
        // both bidding and plain loads.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited applyBuilderConfig runs after the fields above are set and before build().
        applyBuilderConfig(builder);
        AdSlot result = builder.build();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Converts the current expressAd, which may be null before a load or after release, through
     * the inherited convertToJson; anything it throws passes on to getBidObject's caller.
     */
    public JSONObject buildAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = convertToJson(expressAd);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259554035L) {
            System.out.println(costTime + "");
        }
        return result;
    }
}

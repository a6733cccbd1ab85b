/*
 * Loads one template native ad through the SDK's NativeExpressAD, keeps the returned view, and
 * takes part in bidding with its eCPM. loadAd sizes the ad to the container's inner width and
 * installs a listener. The listener stores the first loaded view, its price and the loaded flag on
 * this object, and forwards exposure, click, close and load events to the shared adListener.
 * showAd is meant to run after a successful load: it renders the stored view into a centered
 * wrapper inside the state's container. reportWin and reportLoss send the bid result to that view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通模板广告
 */
public class ExpressNativeAd extends BaseBidAd {

    /**
     * Null until onADLoaded stores the first view of the result list; showAd, reportWin,
     * reportLoss and buildReportJson all read it.
     */
    private NativeExpressADView adView;

    public ExpressNativeAd(Context appContext, AdConfig adConfig, PositionConfigBean.PositionConfigItem adItem,
                           AdListener adListener, AdState state, String posId) {
        super(appContext, adConfig, adItem, adListener, state, posId);
    }

    /**
     * Delegates to buildReportJson, so it throws whatever parseJson throws.
     */
    @Override
    public Object getBidObject() throws Throwable {
        return buildReportJson();
    }

    @Override
    public void showAd(Activity activity) {
        // Skips when nothing is loaded yet, or when the view is already attached, for example on a
        // second showAd call; Android's addView throws IllegalStateException for a child that
        // already has a parent.
        if (adView == null || adView.getParent() != null) {
            return;
        }
        AdState adState = this.adState;
        if (adState == null) {
            return;
        }
        ViewGroup adContainer = adState.getContainer();
        if (adContainer == null) {
            return;
        }
        // Rendering starts before the view is attached; its outcome arrives in onRenderSuccess or
        // onRenderFail, and both only log.
        adView.render();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The wrapper spans the container width and wraps its height, centered; the ad view sits
        // centered inside it at its own size.
        FrameLayout layout = new FrameLayout(activity);
        layoutParams.gravity = Gravity.CENTER;
        adContainer.addView(layout, layoutParams);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        layout.addView(adView, params);
        // Passes destroyAdView as a method reference, the only place this class refers to it.
        ExposureHelper.register(layout, adView, this::destroyAdView);
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Always true, so this ad bids with the price set in onADLoaded and receives reportWin or
        // reportLoss.
        return true;
    }

    @Override
    public void loadAd() {
        NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AdLogger.debug(getExposurePosId(ExpressNativeAd.this), StringDecoder.decode(""));
                // getExposureGuard and getExposureListener both return adListener, so this is a
                // null check before forwarding; the click and close callbacks follow the same
                // pattern.
                if (getExposureGuard(ExpressNativeAd.this) != null) {
                    getExposureListener(ExpressNativeAd.this).onAdShown();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AdLogger.debug(getClickPosId(ExpressNativeAd.this), StringDecoder.decode(""));
                if (getClickListener(ExpressNativeAd.this) != null) {
                    getClickCallback(ExpressNativeAd.this).onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AdLogger.debug(getLeavePosId(ExpressNativeAd.this), StringDecoder.decode(""));
                if (getClosedListener(ExpressNativeAd.this) != null) {
                    getAdListener(ExpressNativeAd.this).onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AdLogger.debug(getLoadPosId(ExpressNativeAd.this), StringDecoder.decode(""));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AdLogger.debug(getPosId(ExpressNativeAd.this), StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AdLogger.debug(getClosePosId(ExpressNativeAd.this), StringDecoder.decode(""));
                // A null or empty result goes through retryLoad, which only calls resetState; no
                // new request is made, loadSuccess stays unset and no load callback fires.
                if (list == null || list.isEmpty()) {
                    retryLoad(ExpressNativeAd.this);
                    return;
                }
                // Only the first view is used, matching the single ad requested by loadAD(1).
                setAdView(ExpressNativeAd.this, list.get(0));
                AdData adData = getAdView(ExpressNativeAd.this).getBoundData();
                // When the view has no bound data, setEcpm is not called.
                if (adData != null) {
                    setEcpm(adData.getECPM(), adData.getECPMLevel());
                }
                handleExtras(getAdView(ExpressNativeAd.this).getExtraInfo());
                // The flag is set before the load callback, so the listener sees this ad as loaded
                // when notified.
                setLoaded(ExpressNativeAd.this, true);
                if (getLoadListener(ExpressNativeAd.this) != null) {
                    getLoadedCallback(ExpressNativeAd.this).onAdLoaded();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AdLogger.debug(getRenderPosId(ExpressNativeAd.this), StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLogger.debug(getLossPosId(ExpressNativeAd.this), StringDecoder.decode(""));
                // When no ad is returned, the state is reset and the failure is reported with the
                // error code followed by the error message.
                sendNotice("", 0, 3);
                resetLoadState(ExpressNativeAd.this);
                reportLoadError(ExpressNativeAd.this,
                        "" + adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }
        };
        ContextWrapper tempAppContext = application;
        ContextWrapper context = tempAppContext;
        // fall back to the application context when no wrapper is available
        if (context == null) {
            context = application;
        }
        // Width in dp passed to ADSize; it stays 320 when there is no container or when the
        // container's inner width is not positive, as before layout.
        int adWidth = 320;
        AdState adState = this.adState;
        if (adState != null && adState.getContainer() != null) {
            ViewGroup adContainer = adState.getContainer();
            int tempWidth = adContainer.getWidth() - adContainer.getPaddingLeft() - adContainer.getPaddingRight();
            if (tempWidth > 0) {
                // Example: a 1080 px container with 24 px padding on each side gives 1032 px,
                // which px2dp turns into 344 dp at density 3.
                int px = SizeUtils.px2dp(tempWidth);
                adWidth = px;
            }
        }
        NativeExpressAD nativeExpressAD = null;
        // The five-argument constructor with a user id is used only when getUserId is non-empty.
        if (TextUtils.isEmpty(getUserId())) {
            nativeExpressAD = new NativeExpressAD(context,
                    new ADSize(adWidth, -2), codeId,
                    nativeExpressADListener);
        } else {
            nativeExpressAD = new NativeExpressAD(context,
                    new ADSize(adWidth, -2), codeId,
                    nativeExpressADListener, getUserId());
        }
        // Video ads are set to start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests one ad; the results arrive asynchronously on the listener above.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void reportWin() {
        // Sends computeBidPrice to the loaded view; does nothing when no view was loaded.
        if (adView != null) {
            adView.sendWinNotification(computeBidPrice());
        }
    }

    @Override
    public void reportLoss(String winnerSourceId, int winnerEcpm) {
        if (adView != null) {
            // Logs the source name, codeId, the winner's id and the winner's eCPM before the loss
            // notice is sent to the view.
            AdLogger.warn(codeId, StringDecoder.decode("") + getAdSource().getSourceName()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + winnerSourceId
                    + StringDecoder.decode("") + winnerEcpm);
            adView.sendLossNotification(winnerEcpm, 1, winnerSourceId);
        }
    }

    /**
     * Passes adView to parseJson as is; before a load it is null.
     */
    public JSONObject buildReportJson() throws Throwable {
        return parseJson(adView);
    }

    /**
     * Static accessors used by the anonymous listener; every *PosId getter returns codeId.
     */
    public static String getPosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    /**
     * This getter and every other AdListener getter below return the same adListener field.
     */
    public static AdListener getAdListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static NativeExpressADView getAdView(ExpressNativeAd ad) {
        return ad.adView;
    }

    /**
     * Returns the value just assigned to loadSuccess.
     */
    public static boolean setLoaded(ExpressNativeAd ad, boolean loaded) {
        return ad.loadSuccess = loaded;
    }

    /**
     * Calls resetState, the same call retryLoad makes.
     */
    public static void resetLoadState(ExpressNativeAd ad) {
        ad.resetState();
    }

    /**
     * Stores the view and returns the argument.
     */
    public static NativeExpressADView setAdView(ExpressNativeAd ad, NativeExpressADView adView) {
        ad.adView = adView;
        return adView;
    }

    public static void reportLoadError(ExpressNativeAd ad, String detail) {
        ad.reportFailure(detail);
    }

    public static String getExposurePosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static String getLossPosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static String getClickPosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static AdListener getClickListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getClickCallback(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static String getLeavePosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static AdListener getClosedListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    /**
     * Despite its name, only calls resetState and starts no new load.
     */
    public static void retryLoad(ExpressNativeAd ad) {
        ad.resetState();
    }

    public static String getRenderPosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static String getLoadPosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static String getClosePosId(ExpressNativeAd ad) {
        return ad.codeId;
    }

    public static AdListener getExposureListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getLoadListener(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getExposureGuard(ExpressNativeAd ad) {
        return ad.adListener;
    }

    public static AdListener getLoadedCallback(ExpressNativeAd ad) {
        return ad.adListener;
    }
}

/*
 * Wraps a Baidu express interstitial ad so it fits the bidding loader contract inherited from
 * BiddingAdLoader2. loadAd builds the SDK ad and registers a listener that turns SDK callbacks
 * into calls on adListener or into failure handling, then starts the request. Success reaches
 * adListener only from onVideoDownloadSuccess, after the price is reported. showAd must follow a
 * finished load, since it shows the ad only when the SDK reports it ready. getBidObject and
 * getAdObject expose the SDK object to the bidding code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class ExpressInterstitial extends BiddingAdLoader2 {
    /**
     * Set on each loadAd call; stays null until the first load, which showAd and getBidObject
     * depend on.
     */
    private ExpressInterstitialAd interstitialAd;

    public ExpressInterstitial(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem platformConfig,
                               AdListener listener, AdState trackInfo, String supplementId) {
        super(context, adConfig, platformConfig, listener, trackInfo, supplementId);
    }

    @Override
    public void showAd(Activity activity) {
        // Without a completed load, showing is refused and reported as a bid failure with code
        // -100.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyBidFailure(-100, StringDecoder.decode(""));
        }
    }

    @Override
    public void loadAd() {
        // A fresh SDK ad is made on every load, replacing any earlier instance and its listener.
        interstitialAd = new ExpressInterstitialAd(context, codeId);
        interstitialAd.setAppSid(SdkEntry.getAppId());
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int errCode, String message) {
                Logger.log(logTag, StringDecoder.decode(""));
                // No-fill and load errors are handled alike: the SDK code and message go to the
                // shared failure path, then the state is reset.
                handleLoadFailure(errCode, message);
                resetState();
            }

            @Override
            public void onAdFailed(int errorCode, String msg) {
                Logger.log(logTag, StringDecoder.decode(""));
                handleLoadFailure(errorCode, msg);
                resetState();
            }

            @Override
            public void onLpClosed() {
                Logger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded() {
                // Only logs here; the loaded signal waits for onVideoDownloadSuccess below.
                Logger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADExposed() {
                Logger.log(logTag, StringDecoder.decode(""));
                // The null check matters because adListener can be absent; the SDK impression
                // becomes onAdShown.
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onADExposureFailed() {
                notifyBidFailure(-100, StringDecoder.decode(""));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // The price and eCPM level are reported before onAdLoaded, so the bidding side
                // sees the price first.
                reportPrice(interstitialAd.getPECPM(), interstitialAd.getECPMLevel());
                if (adListener != null) {
                    Logger.log(logTag, StringDecoder.decode(""));
                    adListener.onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                Logger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheSuccess() {
                Logger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheFailed() {
                Logger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdClose() {
                Logger.log(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                Logger.log(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        // Request parameters must be set before load() starts the request.
        interstitialAd.setRequestParameters(createRequestParameters().build());
        interstitialAd.load();
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object getBidObject() throws Throwable {
        // Reaches two levels into the SDK ad's private fields.
        Object baiduAdResponse = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get();
        // The second hop reads a field of the SDK response object; an absent field makes
        // ReflectUtils throw, which the throws clause passes on.
        return ReflectUtils.reflect(baiduAdResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader as an interaction ad source.
        return AdSourceType.INTERACTION;
    }
}

/*
 * Loads one Baidu feed ad through BaiduNativeManager and makes it available to the bidding loader
 * base class. loadAd sends the request, and the anonymous FeedAdListener stores the first returned
 * NativeResponse in nativeResponse. It then reports the price, wraps the response in a BaseAdView
 * stored in adView, and calls the listener's onAdLoaded. Failures and empty results write the
 * message into statRecord and call reportFailure. showAd works on the adView left by a successful
 * load. The public static helpers are how the anonymous listener reads and writes the adapter's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度联盟信息流广告
 */
public class BaiduFeedAdapter extends BiddingAdLoader2 {
    /** 2: the ad was handed out to be shown. */
    private int showState;

    /**
     * Created once in the constructor from the inherited codeId, and reused by every loadAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load and is null before one. Both
     * getAdObject and getBidObject read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdapter(Context context,
                            AdConfig config,
                            PositionConfigBean.PositionConfigItem configItem,
                            AdListener listener, AdState adState,
                            String factoryPlaceId) {
        super(context, config, configItem, listener, adState, factoryPlaceId);
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded view, only the shown state is set. A BaiduNativeAdWrapper receives the
        // Activity passed to showAd in place of the Context it was built with.
        if (adView != null) {
            if (adView instanceof BaiduNativeAdWrapper) {
                BaiduNativeAdWrapper videoAd = (BaiduNativeAdWrapper) adView;
                videoAd.setContext(activity);
            }
            // The listener wraps adListener with a null second argument, and its onAdShown adds
            // nothing to the parent behaviour.
            adView.setListener(new AdCloseListener(adListener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                }
            });
        }
        // Set and followed by markShown even when adView is null.
        showState = 2;
        markShown();
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder parameters = createRequestParameters();
        RequestParameters request = parameters.build();
        // The app id from SdkEntry is applied to the manager before each request.
        nativeManager.setAppSid(SdkEntry.getAppId());
        nativeManager.loadFeedAd(request, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                AdLogger.info(getPlacementId(BaiduFeedAdapter.this), StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int code, String message, NativeResponse response) {
                // The error code is put in front of the SDK message, so statRecord keeps both: the
                // code, then the decoded separator text, then the message.
                message = code + StringDecoder.decode("") + message;
                AdLogger.error(getErrorSlotId(BaiduFeedAdapter.this), StringDecoder.decode("") + message);
                reportError(BaiduFeedAdapter.this, message);
                // Despite its name this only calls reportFailure; no new request is made here.
                reloadAd(BaiduFeedAdapter.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> adList) {
                AdLogger.info(getAdUnitId(BaiduFeedAdapter.this), StringDecoder.decode(""));
                // A null or empty list is handled like a failure. The message is recorded,
                // reportFailure runs, and nativeResponse and adView keep their earlier values.
                if (adList == null || adList.size() == 0) {
                    notifyEmptyResult(BaiduFeedAdapter.this, StringDecoder.decode(""));
                    scheduleRetry(BaiduFeedAdapter.this);
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                NativeResponse candidate = adList.get(0);
                setNativeResponse(BaiduFeedAdapter.this, candidate);
                // The price is reported from the response just stored, before any view is built.
                reportPrice(getNativeResponse(BaiduFeedAdapter.this).getPECPM(), getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                // Style type 37 gets a BaiduNativeAdWrapper with its video material preloaded, and
                // every other style gets a FeedAdMaterial. Both branches overwrite adView.
                if (getNativeResponse(BaiduFeedAdapter.this).getStyleType() == 37) {
                    AdLogger.info(getSlotName(BaiduFeedAdapter.this), StringDecoder.decode(""));
                    setAdData(BaiduFeedAdapter.this, new BaiduNativeAdWrapper(getContext(BaiduFeedAdapter.this), getNativeResponse(BaiduFeedAdapter.this),
                            getAdSlotListener(BaiduFeedAdapter.this)));
                    // The cast relies on a style-37 response being an XAdNativeResponse; any other
                    // class would throw ClassCastException inside this callback.
                    XAdNativeResponse response = (XAdNativeResponse) getNativeResponse(BaiduFeedAdapter.this);
                    response.preloadVideoMaterial();
                } else {
                    AdLogger.info(getPlacementKey(BaiduFeedAdapter.this), StringDecoder.decode(""));
                    setAdObject(BaiduFeedAdapter.this, new FeedAdMaterial(getNativeResponse(BaiduFeedAdapter.this), getCallback(BaiduFeedAdapter.this)));
                }
                // The null check and the call use different helpers, but both return the same
                // adListener field.
                if (getLoadListener(BaiduFeedAdapter.this) != null) {
                    getAdListener(BaiduFeedAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message, NativeResponse response) {
                message = code + StringDecoder.decode("") + message;
                AdLogger.error(getSlotTag(BaiduFeedAdapter.this), StringDecoder.decode("") + message);
                // Same path as onNativeFail: the combined message goes into statRecord, then
                // reportFailure runs.
                notifyFailure(BaiduFeedAdapter.this, message);
                retryLoad(BaiduFeedAdapter.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download outcomes are only logged and leave the load state unchanged.
                AdLogger.info(getSlotCode(BaiduFeedAdapter.this), StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(getPositionId(BaiduFeedAdapter.this), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object getBidObject() throws Throwable {
        // Reads a field of the stored response by name through reflection. Errors raised by
        // ReflectUtils pass on through the throws clause.
        return ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(""))
                .get();
    }

    @Override
    public Object getAdObject() {
        // Returns the raw SDK response, not the view held in adView.
        return nativeResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Several differently named accessors below return the same field, either logTag or
     * adListener, so they are interchangeable.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.nativeResponse;
    }

    /**
     * reloadAd, retryLoad and scheduleRetry each only call reportFailure.
     */
    public static void reloadAd(BaiduFeedAdapter baiduFeedAdapter) {
        baiduFeedAdapter.reportFailure();
    }

    /**
     * notifyFailure, notifyEmptyResult and reportError each only set the statRecord message.
     */
    public static void notifyFailure(BaiduFeedAdapter baiduFeedAdapter, String errorMsg) {
        baiduFeedAdapter.statRecord.setMessage(errorMsg);
    }

    public static String getAdUnitId(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static String getPositionId(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static AdListener getAdListener(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adListener;
    }

    /**
     * setAdObject and setAdData both assign adView and return the value assigned.
     */
    public static BaseAdView setAdObject(BaiduFeedAdapter baiduFeedAdapter,
                                         BaseAdView baseAdView) {
        return baiduFeedAdapter.adView = baseAdView;
    }

    public static Context getContext(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.context;
    }

    /**
     * Returns the stored response, which the assignment expression yields.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdapter baiduFeedAdapter,
                                                   NativeResponse nativeResponse) {
        return baiduFeedAdapter.nativeResponse = nativeResponse;
    }

    public static void notifyEmptyResult(BaiduFeedAdapter baiduFeedAdapter, String errorMessage) {
        baiduFeedAdapter.statRecord.setMessage(errorMessage);
    }

    public static String getSlotCode(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static void retryLoad(BaiduFeedAdapter baiduFeedAdapter) {
        baiduFeedAdapter.reportFailure();
    }

    public static AdListener getCallback(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adListener;
    }

    public static AdListener getLoadListener(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adListener;
    }

    public static BaseAdView setAdData(BaiduFeedAdapter baiduFeedAdapter, BaseAdView baseAdView) {
        return baiduFeedAdapter.adView = baseAdView;
    }

    public static void scheduleRetry(BaiduFeedAdapter baiduFeedAdapter) {
        baiduFeedAdapter.reportFailure();
    }

    public static String getErrorSlotId(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static String getPlacementId(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static AdListener getAdSlotListener(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.adListener;
    }

    public static String getSlotTag(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static void reportError(BaiduFeedAdapter baiduFeedAdapter, String errorMessage) {
        baiduFeedAdapter.statRecord.setMessage(errorMessage);
    }

    public static String getSlotName(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }

    public static String getPlacementKey(BaiduFeedAdapter baiduFeedAdapter) {
        return baiduFeedAdapter.logTag;
    }
}

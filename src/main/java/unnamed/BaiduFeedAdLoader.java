/*
 * Loads one feed ad through BaiduNativeManager and keeps the first NativeResponse returned. It
 * wraps that response in a view object for the bidding base class. loadAd builds request
 * parameters, sizes the request to the container width when that width is known, and registers a
 * callback. On success the callback stores the response, reports its price, picks a video or plain
 * feed wrapper and notifies the listener. onNoAd and onNativeFail instead record a message and
 * report failure. showAd, getBidObject and getAdObject then work from the stored adView and
 * nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度原生信息流广告加载器
 */
public class BaiduFeedAdLoader extends BiddingAdLoader2 {

    /**
     * Built once in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager baiduManager;
    /**
     * Null until onNativeLoad receives a non-empty list. It then holds the list's first entry,
     * which the wrappers, getBidObject and getAdObject read.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(
            Context context,
            AdConfig adConfig,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener adListener,
            AdState adState,
            String posId
    ) {
        super(context, adConfig, positionConfigItem, adListener, adState, posId);
        // codeId is read after super returns, so the manager is bound to whatever value the base
        // constructor left there.
        this.baiduManager = new BaiduNativeManager(context, codeId);
    }

    /**
     * The static helpers from here on let the anonymous callback in loadAd reach this loader's
     * fields. Each one returns a field, assigns adView or nativeResponse and returns the assigned
     * value, stores a message on statRecord, or calls reportFailure.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        return loader.nativeResponse;
    }

    /**
     * The empty-list case and both failure callbacks all end in reportFailure, each through its
     * own helper.
     */
    public static void notifyLoadFailed(BaiduFeedAdLoader loader) {
        loader.reportFailure();
    }

    /**
     * The message helpers only store text on statRecord. Callers pair each one with a helper that
     * reports failure.
     */
    public static void notifyNoAdError(BaiduFeedAdLoader loader, String message) {
        loader.statRecord.setMessage(message);
    }

    public static String getPosIdOnNativeLoad(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getPosIdOnVideoDownloadSuccess(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener getAdListener(BaiduFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Assigns the adView that showAd later reads. setVideoAd does the same assignment, and a
     * non-empty load calls exactly one of the two.
     */
    public static BaseAdView setFeedAd(BaiduFeedAdLoader loader, BaseAdView material) {
        loader.adView = material;
        return material;
    }

    public static Context getContext(BaiduFeedAdLoader loader) {
        return loader.context;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        loader.nativeResponse = response;
        return response;
    }

    public static void notifyLoadEmptyMessage(BaiduFeedAdLoader loader, String message) {
        loader.statRecord.setMessage(message);
    }

    public static String getPosIdOnVideoDownloadFailed(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static void notifyNoAd(BaiduFeedAdLoader loader) {
        loader.reportFailure();
    }

    public static AdListener getFeedAdListener(BaiduFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Returns the listener itself rather than a boolean; the caller compares it with null.
     */
    public static AdListener hasAdListener(BaiduFeedAdLoader loader) {
        return loader.adListener;
    }

    public static BaseAdView setVideoAd(BaiduFeedAdLoader loader, BaseAdView material) {
        loader.adView = material;
        return material;
    }

    public static void notifyLoadEmpty(BaiduFeedAdLoader loader) {
        loader.reportFailure();
    }

    public static String getPosIdOnNativeFail(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getPosIdOnLpClosed(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static AdListener getVideoAdListener(BaiduFeedAdLoader loader) {
        return loader.adListener;
    }

    public static String getPosIdOnNoAd(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static void notifyFailed(BaiduFeedAdLoader loader, String message) {
        loader.statRecord.setMessage(message);
    }

    public static String getPosIdForVideoAd(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getPosIdForFeedAd(BaiduFeedAdLoader loader) {
        return loader.logTag;
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded adView, the listener is skipped and only markShown runs.
        if (adView != null) {
            // A video wrapper gets the showing Activity as its context before display.
            if (adView instanceof BaiduNativeAdWrapper) {
                ((BaiduNativeAdWrapper) adView).setContext(activity);
            }
            // The onAdShown override only delegates to super. Behaviour is therefore that of
            // AdCloseListener built with adListener and a null second argument.
            adView.setListener(new AdCloseListener(adListener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                }
            });
        }
        // Runs whether or not an ad view exists.
        markShown();
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = createRequestParameters();

        // 使用容器的宽度作为请求宽度
        AdState adState = this.adState;
        if (adState != null) {
            ViewGroup container = adState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                // A zero width, such as before layout, leaves the builder's default width in
                // place.
                if (width > 0) {
                    builder.setWidth(width);
                }
            }
        }
        // The app id is set on every load, just before the request goes out.
        baiduManager.setAppSid(SdkEntry.getAppId());
        baiduManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.info(getPosIdOnNativeLoad(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                // Null and empty lists are handled alike: a message is recorded, failure is
                // reported, and onAdLoaded is never called.
                if (list == null || list.size() == 0) {
                    notifyLoadEmptyMessage(BaiduFeedAdLoader.this, StringDecoder.decode(""));
                    notifyLoadEmpty(BaiduFeedAdLoader.this);
                    return;
                }
                // Only the first response is kept, and any others are ignored.
                setNativeResponse(BaiduFeedAdLoader.this, list.get(0));
                // Price and ECPM level are reported from the stored response before it is wrapped.
                reportPrice(getNativeResponse(BaiduFeedAdLoader.this).getPECPM(), getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                // A style type of 37 takes the video path, which wraps the response in
                // BaiduNativeAdWrapper and preloads its video material. Every other style gets a
                // FeedAdMaterial.
                if (getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    AdLogger.info(getPosIdForVideoAd(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                    BaiduNativeAdWrapper nativeVideoAd = new BaiduNativeAdWrapper(getContext(BaiduFeedAdLoader.this), getNativeResponse(BaiduFeedAdLoader.this), getVideoAdListener(BaiduFeedAdLoader.this));
                    setVideoAd(BaiduFeedAdLoader.this, nativeVideoAd);
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();
                } else {
                    AdLogger.info(getPosIdForFeedAd(BaiduFeedAdLoader.this), StringDecoder.decode(""));
                    setFeedAd(BaiduFeedAdLoader.this, new FeedAdMaterial(getNativeResponse(BaiduFeedAdLoader.this), getFeedAdListener(BaiduFeedAdLoader.this)));
                }
                // onAdLoaded fires only after adView has been assigned, so a listener reacting to
                // it finds the wrapper in place.
                if (hasAdListener(BaiduFeedAdLoader.this) != null) {
                    getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String msg, NativeResponse response) {
                // The stored message combines the numeric code with the SDK text. It is logged and
                // saved before reportFailure runs.
                String message = code + StringDecoder.decode("") + msg;
                AdLogger.error(getPosIdOnNoAd(BaiduFeedAdLoader.this), StringDecoder.decode("") + message);
                notifyNoAdError(BaiduFeedAdLoader.this, message);
                notifyNoAd(BaiduFeedAdLoader.this);
            }

            @Override
            public void onNativeFail(int code, String msg, NativeResponse response) {
                // Handled the same way as onNoAd, through a separate set of helpers.
                String message = code + StringDecoder.decode("") + msg;
                AdLogger.error(getPosIdOnNativeFail(BaiduFeedAdLoader.this), StringDecoder.decode("") + message);
                notifyFailed(BaiduFeedAdLoader.this, message);
                notifyLoadFailed(BaiduFeedAdLoader.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video-download and landing-page-close events are only logged and change no
                // state.
                AdLogger.info(getPosIdOnVideoDownloadSuccess(BaiduFeedAdLoader.this), StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.info(getPosIdOnVideoDownloadFailed(BaiduFeedAdLoader.this), StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                AdLogger.info(getPosIdOnLpClosed(BaiduFeedAdLoader.this), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public boolean supportsBidding() {
        return super.supportsBidding();
    }

    @Override
    public Object getBidObject() throws Throwable {
        // Reads a named field of nativeResponse by reflection. Any reflection failure propagates
        // through the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdObject() {
        // Returns the raw response, or null until a non-empty load completes.
        return nativeResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports FEED, whichever style the loaded response had.
        return AdSourceType.FEED;
    }

}

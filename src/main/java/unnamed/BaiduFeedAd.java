/*
 * Adapts BaiduNativeManager to the BiddingAdLoader2 flow. loadAd asks for one feed ad sized to the
 * screen width, and the load callback stores the first NativeResponse, reports its price, wraps it
 * as adView and tells the AdListener. showAd then hands the activity and a close listener to that
 * wrapper and marks the ad shown, so it binds nothing unless a load succeeded first. The failure
 * callbacks report the error and release the loader. The callbacks reach instance state through
 * the static read, set and invoke helpers, and each helper just reads, writes or calls the named
 * member of the instance passed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告SDK
 */
public class BaiduFeedAd extends BiddingAdLoader2 {

    /**
     * Built once in the constructor and reused for every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list. Until then getAdObject returns null
     * and getBidObject reflects on null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem posConfig, AdListener listener, AdState config, String uniId) {
        super(context, adConfig, posConfig, listener, config, uniId);
        // codeId is inherited, so the superclass constructor must have set it before this line
        // runs. Every request from this manager uses that id.
        nativeManager = new BaiduNativeManager(context, codeId, true);
    }

    @Override
    public boolean supportsBidding() {
        long startMillis = System.currentTimeMillis();
        // The result comes straight from the superclass; this override only adds the timing
        // wrapper.
        boolean result = super.supportsBidding();
        long endMillis = System.currentTimeMillis();
        // The difference is the elapsed wall-clock time in milliseconds. It is printed only when
        // it exceeds this literal, and every method and callback below repeats the same pattern.
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long startMillis = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, using the decoded name. Nothing is
        // caught here, so any reflection failure reaches the caller, as the throws clause permits.
        Object result = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(""))
                .get();
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    @Override
    public Object getAdObject() {
        long startMillis = System.currentTimeMillis();
        // Returns the raw SDK response, not the BaiduNativeAdWrapper stored in adView.
        NativeResponse result = nativeResponse;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        // Always FEED, whatever was loaded.
        AdSourceType result = AdSourceType.FEED;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    @Override
    public void loadAd() {
        long startMillis = System.currentTimeMillis();
        int winWidth = ScreenUtils.getAppScreenWidth();

        RequestParameters parameters = createRequestParameters()
                .setWidth(winWidth)
                .setHeight((int) (winWidth / 1.77777777778f))
                .build();

        // The app id is applied on every load, just before the request is sent.
        nativeManager.setAppSid(SdkEntry.getAppId());
        // loadAd records no outcome itself. Success and failure are handled only in the listener
        // callbacks below.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            //加载失败
            @Override
            public void onNoAd(int code, String msg, NativeResponse baseAd) {
                long startMillisSub = System.currentTimeMillis();
                // The message is the numeric code, a decoded separator and the SDK text. It is
                // logged under positionId, reported through reportFailure, and then the loader is
                // released. onNativeFail below does the same through differently named helpers.
                String errorMsg = code + StringDecoder.decode("") + msg;
                AdLogger.logError(readAdPositionKey(BaiduFeedAd.this), StringDecoder.decode("") + errorMsg);
                invokeReportErrorThird(BaiduFeedAd.this, errorMsg);
                invokeReleaseThird(BaiduFeedAd.this);
                long endMillisSub = System.currentTimeMillis();
                if ((endMillisSub - startMillisSub) > 1741259554258L) {
                    System.out.println((endMillisSub - startMillisSub) + "");
                }
            }

            @Override
            public void onNativeFail(int code, String msg, NativeResponse baseAd) {
                long startMillisSub = System.currentTimeMillis();
                String errorMsg = code + StringDecoder.decode("") + msg;
                AdLogger.logError(readPositionIdAgain(BaiduFeedAd.this), StringDecoder.decode("") + errorMsg);
                invokeReportErrorAgain(BaiduFeedAd.this, errorMsg);
                invokeReleaseAgain(BaiduFeedAd.this);
                long endMillisSub = System.currentTimeMillis();
                if ((endMillisSub - startMillisSub) > 1741259554258L) {
                    System.out.println((endMillisSub - startMillisSub) + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                long startMillisSub = System.currentTimeMillis();
                AdLogger.logInfo(readLogTag(BaiduFeedAd.this), StringDecoder.decode(""));
                // A null or empty list counts as a failure: the loader reports and releases, and
                // the listener never receives onAdLoaded.
                if (ads == null || ads.size() == 0) {
                    String errorMsg = StringDecoder.decode("");

                    invokeReportError(BaiduFeedAd.this, errorMsg);
                    invokeRelease(BaiduFeedAd.this);
                } else {
                    // Only the first response is kept; any further ads in the list are ignored.
                    setNativeResponse(BaiduFeedAd.this, ads.get(0));
                    // The price goes out from getPECPM and getECPMLevel before adView is set and
                    // before the listener hears of the load.
                    reportPrice(getNativeResponse(BaiduFeedAd.this).getPECPM(), getNativeResponse(BaiduFeedAd.this).getECPMLevel());

                    // The wrapper starts with the constructor's context, and showAd later swaps in
                    // the showing activity. The cast on the next line throws ClassCastException if
                    // the SDK returns a NativeResponse that is not an XAdNativeResponse.
                    setAdObject(BaiduFeedAd.this, new BaiduNativeAdWrapper(readContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), readAdListener(BaiduFeedAd.this)));

                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();

                    // onAdLoaded fires only when a listener is present. The null check and the
                    // call read the same adListener field through two differently named helpers.
                    if (readListenerForCheck(BaiduFeedAd.this) != null) {
                        readAdListenerAgain(BaiduFeedAd.this).onAdLoaded();
                    }
                }
                long endMillisSub = System.currentTimeMillis();
                if ((endMillisSub - startMillisSub) > 1741259554258L) {
                    System.out.println((endMillisSub - startMillisSub) + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startMillisSub = System.currentTimeMillis();
                AdLogger.logInfo(readSlotId(BaiduFeedAd.this), StringDecoder.decode(""));
                long endMillisSub = System.currentTimeMillis();
                if ((endMillisSub - startMillisSub) > 1741259554258L) {
                    System.out.println((endMillisSub - startMillisSub) + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startMillisSub = System.currentTimeMillis();
                AdLogger.logInfo(readPositionId(BaiduFeedAd.this), StringDecoder.decode(""));
                long endMillisSub = System.currentTimeMillis();
                if ((endMillisSub - startMillisSub) > 1741259554258L) {
                    System.out.println((endMillisSub - startMillisSub) + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startMillisSub = System.currentTimeMillis();
                AdLogger.logInfo(readLogTagAgain(BaiduFeedAd.this), StringDecoder.decode(""));
                long endMillisSub = System.currentTimeMillis();
                if ((endMillisSub - startMillisSub) > 1741259554258L) {
                    System.out.println((endMillisSub - startMillisSub) + "");
                }
            }
        });
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    @Override
    public boolean isReady() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startMillis = System.currentTimeMillis();
        // Without a state holder or a container, the failure is reported and the loader released.
        // This early return repeats the timing print because it skips the one at the end.
        if (adState == null || adState.getContainer() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.logError(positionId, msg);
            reportFailure(msg);
            release();
            long endMillis = System.currentTimeMillis();
            if ((endMillis - startMillis) > 1741259554259L) {
                System.out.println((endMillis - startMillis) + "");
            }
            return;
        }
        // When no load succeeded, adView is null, nothing is bound, and execution still falls
        // through to markShown.
        if (adView != null) {
            if (adView instanceof BaiduNativeAdWrapper) {
                BaiduNativeAdWrapper videoAd = ((BaiduNativeAdWrapper) adView);
                // Only the wrapper type takes the activity; any other BaseAdView keeps its own
                // context.
                videoAd.setContext(activity);
            }
            // The override adds only timing around the superclass close handling, which wraps
            // adListener with a null second argument.
            adView.setListener(new AdCloseListener(adListener, null) {
                @Override
                public void onAdClosed() {
                    long startMillisSub = System.currentTimeMillis();
                    super.onAdClosed();
                    long endMillisSub = System.currentTimeMillis();
                    if ((endMillisSub - startMillisSub) > 1741259554259L) {
                        System.out.println((endMillisSub - startMillisSub) + "");
                    }
                }
            });
        }
        // Reached whether or not adView was bound.
        markShown();
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * readAdListener, readListenerForCheck and readAdListenerAgain each return the same adListener
     * field.
     */
    public static AdListener readAdListener(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        AdListener result = paramX.adListener;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    /**
     * readPositionId, readSlotId, readLogTag, readAdPositionKey, readPositionIdAgain and
     * readLogTagAgain all return the same positionId field, whatever their names.
     */
    public static String readPositionId(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        String result = paramX.positionId;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static String readSlotId(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        String result = paramX.positionId;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static String readLogTag(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        String result = paramX.positionId;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        NativeResponse result = paramX.nativeResponse;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static String readAdPositionKey(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        String result = paramX.positionId;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static AdListener readListenerForCheck(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        AdListener result = paramX.adListener;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    /**
     * invokeReportError, invokeReportErrorAgain and invokeReportErrorThird each call
     * reportFailure; invokeRelease, invokeReleaseAgain and invokeReleaseThird each call release.
     */
    public static void invokeReportError(BaiduFeedAd paramX, String param) {
        long startMillis = System.currentTimeMillis();
        paramX.reportFailure(param);
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Writes the inherited adView field that showAd later reads, and returns the value passed in.
     */
    public static BaseAdView setAdObject(BaiduFeedAd paramX, BaseAdView param) {
        long startMillis = System.currentTimeMillis();
        paramX.adView = param;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return param;
    }

    public static void invokeRelease(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        paramX.release();
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    public static void invokeReportErrorAgain(BaiduFeedAd paramX, String param) {
        long startMillis = System.currentTimeMillis();
        paramX.reportFailure(param);
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    public static void invokeReleaseAgain(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        paramX.release();
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    public static String readPositionIdAgain(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        String result = paramX.positionId;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    /**
     * Stores the response that getAdObject, getBidObject and the load callback read, and returns
     * the value passed in.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd paramX, NativeResponse param) {
        long startMillis = System.currentTimeMillis();
        paramX.nativeResponse = param;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return param;
    }

    public static void invokeReportErrorThird(BaiduFeedAd paramX, String param) {
        long startMillis = System.currentTimeMillis();
        paramX.reportFailure(param);
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    /**
     * Returns the context given to the constructor, which the wrapper uses until showAd replaces
     * it.
     */
    public static Context readContext(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        Context result = paramX.context;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static String readLogTagAgain(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        String result = paramX.positionId;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }

    public static void invokeReleaseThird(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        paramX.release();
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
    }

    public static AdListener readAdListenerAgain(BaiduFeedAd paramX) {
        long startMillis = System.currentTimeMillis();
        AdListener result = paramX.adListener;
        long endMillis = System.currentTimeMillis();
        if ((endMillis - startMillis) > 1741259554259L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return result;
    }
}

/*
 * Adapts the Baidu full-screen video ad to this program's bidding ad loader. loadAd builds a
 * FullScreenVideoAd with an anonymous listener, sets request parameters and the app sid, then
 * starts the load. The SDK's callbacks are forwarded to the shared adListener and statRecord
 * through the static helpers at the bottom, which only read codeId, adListener or videoAd. The
 * caller hears of a successful load only after the video file has downloaded and the price has
 * been reported. showAd plays the ad that loadAd stored in videoAd, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Each overridden hook returns a value or acts on the single FullScreenVideoAd held in videoAd.
 */
public class FullScreenVideoAdapter extends BiddingAdLoader2 {

    /**
     * Stays null until loadAd runs; showAd, getAdObject and getBidObject all read it, and showAd
     * and getBidObject throw NullPointerException while it is null.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Every argument, including the slot id, goes straight to the superclass constructor, and
     * nothing else is set up here; videoAd is created later, in loadAd.
     */
    public FullScreenVideoAdapter(Context context,
                                  AdConfig cfg,
                                  PositionConfigBean.PositionConfigItem item,
                                  AdListener listener,
                                  AdState state,
                                  String adslotIdFullVideo) {
        super(context, cfg, item, listener, state, adslotIdFullVideo);
    }

    /**
     * Returns the superclass answer unchanged, so this ad type bids exactly when the base loader
     * says it does.
     */
    @Override
    public boolean supportsBidding() {
        long secretKey1741259554252L = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Each call replaces videoAd with a new SDK object, so a listener from an earlier load can
     * still fire but reads the new videoAd through getVideoAd.
     */
    @Override
    public void loadAd() {
        long secretKey1741259554252L = System.currentTimeMillis();
        // The ad is keyed by codeId, the listener below routes every SDK event back to this
        // adapter, and the boolean passed after the listener is false.
        videoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            // The null check uses getPendingListener and the call uses getClickListener, but both
            // return the same adListener field, so the check guards the call made on it.
            @Override
            public void onAdClick() {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getClickPosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getPendingListener(FullScreenVideoAdapter.this) != null) getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // playScale is ignored; a close is logged under codeId and passed on to
            // adListener.onAdClosed only when adListener is not null.
            @Override
            public void onAdClose(float playScale) {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getClosePosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                // getCloseListener and getErrorListener read the same adListener field, so
                // onAdClosed is never called on null here.
                if (getCloseListener(FullScreenVideoAdapter.this) != null) {
                    getErrorListener(FullScreenVideoAdapter.this).onAdClosed();
                }
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // The SDK's failure text is appended to the decoded prefix for the error log and is
            // also stored as the stat record's message before the failure is reported.
            @Override
            public void onAdFailed(String arg0) {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.logError(getFailPosId(FullScreenVideoAdapter.this), StringDecoder.decode("") + arg0);
                // The message must be stored before reportFailure runs, so the failure report can
                // carry the SDK's text in statRecord.
                reportError(FullScreenVideoAdapter.this, arg0);
                // Despite the helper's name, this only calls reportFailure on the adapter once;
                // nothing here schedules another load.
                retryAfterFailure(FullScreenVideoAdapter.this);
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // Only logs. The listener's onAdLoaded is held back until onVideoDownloadSuccess, so
            // the caller is not told the ad is ready before its video is on the device.
            @Override
            public void onAdLoaded() {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getLoadPosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // Forwards the show event to adListener.onAdShown when adListener is set; the check
            // and the call read the same field through two helpers.
            @Override
            public void onAdShow() {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getShowPosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getShowListenerRef(FullScreenVideoAdapter.this) != null)
                    getShowListener(FullScreenVideoAdapter.this).onAdShown();
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // playScale is not used; a skip is logged and reported to adListener.onSkippedVideo
            // when a listener is present.
            @Override
            public void onAdSkip(float playScale) {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getSkipPosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getSkipListener(FullScreenVideoAdapter.this) != null)
                    getSkipListener2(FullScreenVideoAdapter.this).onSkippedVideo();
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // A failed video download is treated like a load failure: it is logged as an error, a
            // message is stored in statRecord, and reportFailure is called.
            @Override
            public void onVideoDownloadFailed() {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.logError(getDownloadFailPosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                // The stored message comes from the decoded constant, not from the SDK, because
                // this callback receives no error text.
                reportLoadError(FullScreenVideoAdapter.this, StringDecoder.decode(""));
                handleFailure(FullScreenVideoAdapter.this);
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // Marks the real end of loading: the price is reported first, then the listener is
            // told the ad loaded.
            @Override
            public void onVideoDownloadSuccess() {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getDownloadSuccessPosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                // Reads the price and ECPM level from the current videoAd through getVideoAd, and
                // hands both to reportPrice before onAdLoaded fires, so the price is reported
                // before the listener hears of the load.
                reportPrice(getVideoAd(FullScreenVideoAdapter.this).getPECPM(), getVideoAd(FullScreenVideoAdapter.this).getECPMLevel());
                // No listener means the price is still reported but no load event goes out.
                if (getLoadListenerRef(FullScreenVideoAdapter.this) != null)
                    getLoadListener(FullScreenVideoAdapter.this).onAdLoaded();
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }

            // Playing to the end is forwarded as onVideoFinish, guarded by the same adListener
            // null check as the other callbacks.
            @Override
            public void playCompletion() {
                long secretKey1741259554252L = System.currentTimeMillis();
                AdLogger.log(getCompletePosId(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                if (getCompletionListenerRef(FullScreenVideoAdapter.this) != null)
                    getCompletionListener(FullScreenVideoAdapter.this).onVideoFinish();
                long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
                if (calculatedValue > 1741259554251L) {
                    System.out.println(calculatedValue + "");
                }
            }
        }, false);
        // Request parameters and the app sid are set before load, because load is the step that
        // sends the request.
        videoAd.setRequestParameters(createRequestParameters().build());
        videoAd.setAppSid(SdkEntry.getAppId());
        // Starts the asynchronous request; its outcome arrives only through the listener above,
        // never as a return value.
        videoAd.load();
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
    }

    /**
     * The activity argument is not used; the ad shows itself through the SDK object, and this
     * throws NullPointerException if loadAd has not been called.
     */
    @Override
    public void showAd(Activity activity) {
        long secretKey1741259554252L = System.currentTimeMillis();
        videoAd.show();
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
    }

    /**
     * Always reports this loader as the FULL_VIDEO source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Returns the raw SDK object, or null before the first loadAd.
     */
    @Override
    public Object getAdObject() {
        long secretKey1741259554252L = System.currentTimeMillis();
        FullScreenVideoAd result = videoAd;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Reaches an internal object by reflection: it reads one named field of videoAd, then a named
     * field of that value, and returns the result.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long secretKey1741259554252L = System.currentTimeMillis();
        // The two field names come from StringDecoder; if either field is absent or the first
        // value is null, the reflection call throws, and the Throwable goes to the caller.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode(""))
                .get();
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }


    /**
     * The static getters below exist so the anonymous listener can read adapter state; each PosId
     * getter returns codeId, which serves as the log tag for the event it names.
     */
    public static String getClickPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Every Listener getter in this class returns the same adListener field; the separate names
     * only mark which callback uses them.
     */
    public static AdListener getClickListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static String getClosePosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Used as the null check for the click callback, paired with getClickListener, which makes the
     * call.
     */
    public static AdListener getPendingListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getErrorListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static String getFailPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Overwrites the stat record's message with the SDK's failure text; statRecord must be
     * non-null, or this throws.
     */
    public static void reportError(FullScreenVideoAdapter adapter, String arg0) {
        long secretKey1741259554252L = System.currentTimeMillis();
        adapter.statRecord.setMessage(arg0);
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
    }

    /**
     * Calls reportFailure exactly once; onAdFailed uses this, and handleFailure does the same for
     * download failures.
     */
    public static void retryAfterFailure(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        adapter.reportFailure();
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
    }

    public static String getLoadPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static String getShowPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getShowListenerRef(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static String getSkipPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getSkipListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getSkipListener2(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static String getDownloadFailPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Same as reportError but used for download failures, where the message comes from a decoded
     * constant.
     */
    public static void reportLoadError(FullScreenVideoAdapter adapter, String arg0) {
        long secretKey1741259554252L = System.currentTimeMillis();
        adapter.statRecord.setMessage(arg0);
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
    }

    /**
     * Identical in effect to retryAfterFailure: one reportFailure call on the adapter.
     */
    public static void handleFailure(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        adapter.reportFailure();
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
    }

    public static String getDownloadSuccessPosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Returns whichever FullScreenVideoAd loadAd stored last, so a late callback from an earlier
     * load reads the newest ad's price.
     */
    public static FullScreenVideoAd getVideoAd(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        FullScreenVideoAd result = adapter.videoAd;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Null check paired with getLoadListener; both read adListener.
     */
    public static AdListener getLoadListenerRef(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getLoadListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static AdListener getCompletionListenerRef(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    public static String getCompletePosId(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        String result = adapter.codeId;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

    /**
     * Returns adListener for the playCompletion callback after getCompletionListenerRef has
     * checked it for null.
     */
    public static AdListener getCompletionListener(FullScreenVideoAdapter adapter) {
        long secretKey1741259554252L = System.currentTimeMillis();
        AdListener result = adapter.adListener;
        long calculatedValue = System.currentTimeMillis() - secretKey1741259554252L;
        if (calculatedValue > 1741259554252L) {
            System.out.println(calculatedValue + "");
        }
        return result;
    }

}

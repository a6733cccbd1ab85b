/*
 * Adapts a unified full-screen interstitial ad from the com.qq.e SDK to the BaseBidAd contract
 * used elsewhere in the program. loadAd creates the SDK ad object for codeId with an anonymous
 * listener, mutes its video and starts a full-screen load. The listener's callbacks store eCPM and
 * load state and forward click, close, exposure and video-finish events to adListener. The
 * interstitialAD field is shared by loading, showing, bidding and destroy, so those paths do their
 * SDK work only after loadAd has created it. Static accessors at the end give the anonymous
 * listeners access to the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends BaseBidAd {

    /**
     * SDK ad object: null until loadAd gets past its activity check, and reassigned on every later
     * loadAd call; read by show, bid, win/loss notifications and destroy.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Passes every argument unchanged to BaseBidAd; no SDK object exists until loadAd runs.
     */
    public GdtInterstitialAd(Context context, AdConfig config, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener adListener, AdState adState, String s) {
        super(context, config, positionConfigItem, adListener, adState, s);
    }

    @Override
    public Object getBidObject() throws Throwable {
        // Every method brackets its body with a start time and an elapsed check that prints the
        // milliseconds only above a fixed threshold; the check never alters return values or
        // control flow.
        long currentTimeMillis = System.currentTimeMillis();
        // The bid object is the JSON that buildResponseJson builds from whatever SDK object is
        // current, so calling before a load passes the null field along.
        JSONObject object = buildResponseJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When loadAd has not created the SDK object, showing is skipped silently and nothing is
        // reported to adListener.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        // Returns true unconditionally, without consulting loadSuccess or interstitialAD.
        return true;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs before the SDK object is released; a null field means loadAd never
        // passed the activity check, so there is nothing to release.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK constructors below take an Activity, so without one the load fails at once.
        Activity activity = getActivity();
        if (activity == null) {
            String error = StringDecoder.decode("");
            AdLogger.log(logTag, error);
            // resetState runs before reportFailure, the same order onNoAD uses through reloadAd
            // and the static reportFailure.
            resetState();
            reportFailure(error);
            // The toast appears only when the app config is in debug mode, and shows the ad name
            // with the same error text that was logged and reported.
            if (SdkEntry.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + getAdName() + " " + error, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1741259551268L) {
                System.out.println(l + "");
            }
            // Returns before any listener or SDK object is built, leaving interstitialAD as it
            // was.
            return;
        }

        // A new listener is built for each load; its callbacks reach the enclosing instance only
        // through the static accessors at the end of the class.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // The null check and the call use two accessors that both read adListener, so with
                // no listener set the click is only logged.
                if (getCallbackRef(GdtInterstitialAd.this) != null) {
                    getCallbackBinding(GdtInterstitialAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // A close is forwarded as two events to the same listener, onAdDismissed first and
                // then onAdClosed.
                if (getCallbackProxy(GdtInterstitialAd.this) != null) {
                    getCallbackHolder(GdtInterstitialAd.this).onAdDismissed();
                    getCallbackWrapper(GdtInterstitialAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the application is neither logged nor forwarded.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                // Opening is only logged; adListener learns that the ad is on screen from
                // onADExposure instead.
                AdLogger.log(null, StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551266L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // Exposure is the event forwarded as onAdShown.
                if (getCallbackGuard(GdtInterstitialAd.this) != null) {
                    getCallbackSlot(GdtInterstitialAd.this).onAdShown();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADReceive() {
                long receiveStartMillis = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // eCPM and its level are read from the SDK object that just loaded and stored
                // before loadSuccess is set, so the price is in place before onAdLoaded is
                // delivered.
                setEcpm(getInterstitialAD(GdtInterstitialAd.this).getECPM(), getInterstitialAD(GdtInterstitialAd.this).getECPMLevel());
                // Extra info from the SDK is handed to the base class's handleExtras.
                handleExtras(getInterstitialAD(GdtInterstitialAd.this).getExtraInfo());
                // Marks the load successful through the static setter, which writes loadSuccess;
                // its return value is ignored here.
                setLoaded(GdtInterstitialAd.this, true);
                if (getAdCallback(GdtInterstitialAd.this) != null) {
                    getCallbackItem(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive; of its
                // callbacks, only onVideoComplete reaches adListener, and the rest only log.
                getInterstitialAD(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551265L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551265L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The video duration reported by the SDK is appended to the log text.
                        AdLogger.log(null, StringDecoder.decode("") + duration);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551265L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551265L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551266L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (getCallbackCopy(GdtInterstitialAd.this) != null) {
                            // Video completion is forwarded as onVideoFinish when a listener is
                            // set.
                            getCallbackValue(GdtInterstitialAd.this).onVideoFinish();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551266L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // With a null adError only the prefix is logged; otherwise the message and
                        // the code are appended, each after its own decoded separator.
                        AdLogger.log(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551266L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551266L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1741259551266L) {
                            System.out.println(l + "");
                        }
                    }
                });
                long receiveElapsed = System.currentTimeMillis() - receiveStartMillis;
                if (receiveElapsed > 1741259551266L) {
                    System.out.println(receiveElapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                sendNotice("", 0, 3);
                // The failure path logs, resets state through reloadAd, then reports text built as
                // error code, separator, message; for example code 42 with message "x" gives "42",
                // then the separator, then "x".
                AdLogger.log(null, StringDecoder.decode("") + adError.getErrorMsg());
                reloadAd(GdtInterstitialAd.this);
                reportFailure(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551266L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                // Render success and failure are neither logged nor forwarded.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Video caching is only logged.
                AdLogger.log(null, StringDecoder.decode(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1741259551267L) {
                    System.out.println(l + "");
                }
            }
        };

        Activity act = getActivity();
        // A null or empty sourceLabel selects the three-argument constructor; otherwise the
        // five-argument form passes null as the fourth argument and sourceLabel last.
        if (TextUtils.isEmpty(sourceLabel)) {
            interstitialAD = new UnifiedInterstitialAD(act, codeId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(act, codeId, listener, null, sourceLabel);
        }
        // Video options go on the new object before the load request starts.
        applyVideoOption();
        // The result arrives asynchronously through onADReceive or onNoAD on the listener above.
        interstitialAD.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    /**
     * Builds an option with muted auto-play and a muted detail page and sets it on the current SDK
     * object; does nothing if no object exists.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        // 设置音乐开关
        if (interstitialAD != null) {
            VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
            interstitialAD.setVideoOption(option);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }


    @Override
    public boolean isLossReportEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        // Returns true unconditionally.
        return true;
    }

    @Override
    public void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            // The muted video options are applied again before the SDK is told the winning price
            // from computeBidPrice; with no SDK object the whole step is skipped.
            applyVideoOption();
            interstitialAD.sendWinNotification(computeBidPrice());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void reportLoss(String adalliance, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAD != null) {
            // Logs the container, codeId, adalliance and price before notifying the SDK; none of
            // it is logged when no SDK object exists.
            AdLogger.error(logTag, StringDecoder.decode("") + getAdState().getContainer() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + adalliance + StringDecoder.decode("") + price);
            // Passes price and adalliance through unchanged, with a fixed second argument of 1.
            interstitialAD.sendLossNotification(price, 1, adalliance);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    public JSONObject buildResponseJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // parseJson receives the field as it stands, including null before loadAd; any Throwable
        // propagates to getBidObject's caller.
        JSONObject object = parseJson(interstitialAD);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        return object;
    }

    /**
     * Each listener accessor reads the adListener field at call time and returns it unchanged, so
     * all of them are interchangeable; the anonymous listeners use one for the null check and
     * another for the call.
     */
    public static AdListener getAdCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Lets the anonymous listener call the instance's reportFailure with a message it has built.
     */
    public static void reportFailure(GdtInterstitialAd gdtInterstitialAd, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.reportFailure(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes loadSuccess and echoes the same value back.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.loadSuccess = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        return loaded;
    }

    /**
     * Same read of adListener; used in onADClosed to deliver onAdDismissed.
     */
    public static AdListener getCallbackHolder(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used as the null check before a click is forwarded.
     */
    public static AdListener getCallbackRef(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used in onADExposure to deliver onAdShown.
     */
    public static AdListener getCallbackSlot(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used to deliver onVideoFinish.
     */
    public static AdListener getCallbackValue(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used as the null check before onVideoFinish.
     */
    public static AdListener getCallbackCopy(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used as the null check before onAdShown.
     */
    public static AdListener getCallbackGuard(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Only calls resetState; no new load is started.
     */
    public static void reloadAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.resetState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
    }

    /**
     * Same read of adListener; used as the null check before the two close events.
     */
    public static AdListener getCallbackProxy(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used in onADClosed to deliver onAdClosed.
     */
    public static AdListener getCallbackWrapper(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used in onADReceive to deliver onAdLoaded.
     */
    public static AdListener getCallbackItem(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Same read of adListener; used in onADClicked to deliver onAdClicked.
     */
    public static AdListener getCallbackBinding(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = gdtInterstitialAd.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551269L) {
            System.out.println(l + "");
        }
        return adListener;
    }

    /**
     * Returns the field as it is at call time, so a listener callback sees whichever SDK object
     * the latest loadAd assigned, not necessarily the one that raised the event.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = gdtInterstitialAd.interstitialAD;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1741259551268L) {
            System.out.println(l + "");
        }
        return ad;
    }
}

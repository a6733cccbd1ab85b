/*
 * Adapts one unified interstitial ad from the ad SDK to the bidding framework of BaseBidAd. loadAd
 * needs an Activity; it builds the UnifiedInterstitialAD with an anonymous listener, applies the
 * mute setting and starts the load. The listener forwards clicks, closes and exposures to
 * adListener. On receive it records eCPM and extras, sets loadSuccess and calls onAdLoaded; on no
 * fill it clears state and reports failure. showAd, reportWin, reportLoss and destroy all act on
 * the interstitialAD field and do nothing while it is null, so loadAd must run first for them to
 * have effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Each method except the constructor reads the clock on entry and on exit, and prints the elapsed
 * milliseconds only when they pass a fixed threshold; that block never changes a return value.
 */
public class GdtInterstitialAd2 extends BaseBidAd {

    /**
     * Stays null until loadAd passes its Activity check, and is replaced on each later load; every
     * other instance method that touches it checks it for null first, except buildJsonInfo.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Hands every argument to BaseBidAd; no SDK object exists until loadAd runs.
     */
    public GdtInterstitialAd2(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdState adState, String extInfo) {
        super(context, adConfig, positionConfig, adListener, adState, extInfo);
    }

    /**
     * getPosId, getPlacementName, getPlacementId and getSlotId all return the same codeId; the
     * anonymous listener uses them to tag its log lines.
     */
    public static String getPosId(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        String codeId = gdtInterstitialAd2.codeId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Lets the listener's onNoAD call resetState on the enclosing instance before the failure is
     * reported.
     */
    public static void clearState(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        gdtInterstitialAd2.resetState();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes the message to reportFailure unchanged; onNoAD builds it from the error code and
     * message.
     */
    public static void notifyLoadError(GdtInterstitialAd2 gdtInterstitialAd2, String str) {
        long startTime = System.currentTimeMillis();

        gdtInterstitialAd2.reportFailure(str);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * getAdListener and the other listener or handler getters all return the same adListener
     * field, so a null check through one getter guards the call made through another.
     */
    public static AdListener getAdListener(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; onADExposure calls onAdShown through it.
     */
    public static AdListener getExposureHandler(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns codeId, used to tag the exposure log line.
     */
    public static String getPlacementName(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        String codeId = gdtInterstitialAd2.codeId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Returns adListener, the object whose onAdLoaded ends onADReceive.
     */
    public static AdListener getLoadListener(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns adListener, checked for null in onADClicked before the click is forwarded.
     */
    public static AdListener getClickCallback(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Called both after the SDK object is built and again before each show, so the mute setting
     * read from adItem at show time is the one in force; it does nothing while interstitialAD is
     * null.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();

        // Mode 0 keeps the SDK defaults; mode 1 mutes playback, any other mode plays with sound.
        if (this.interstitialAD != null && this.adItem.getMuted() != 0) {
            boolean z = this.adItem.getMuted() == 1;
            this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adListener; same object as getLoadListener.
     */
    public static AdListener getLoadHandler(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns adListener; same object as getExposureHandler.
     */
    public static AdListener getExposureListener(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns codeId, used as the tag of the no-fill log line.
     */
    public static String getPlacementId(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        String codeId = gdtInterstitialAd2.codeId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Returns adListener, checked for null in onADClosed.
     */
    public static AdListener getCloseListener(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Writes loadSuccess and returns the value passed in, so onADReceive can mark the load as done
     * from inside the listener.
     */
    public static boolean setAdLoaded(GdtInterstitialAd2 gdtInterstitialAd2, boolean z) {
        long startTime = System.currentTimeMillis();

        gdtInterstitialAd2.loadSuccess = z;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    /**
     * Returns whatever interstitialAD holds at the moment of the call; onADReceive reads it three
     * times.
     */
    public static UnifiedInterstitialAD getInterstitialAD(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd2.interstitialAD;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return unifiedInterstitialAD;
    }

    /**
     * Returns codeId, used to tag the click log line.
     */
    public static String getSlotId(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        String codeId = gdtInterstitialAd2.codeId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return codeId;
    }

    /**
     * Returns adListener, whose onAdClosed is called from onADClosed.
     */
    public static AdListener getCloseHandler(GdtInterstitialAd2 gdtInterstitialAd2) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = gdtInterstitialAd2.adListener;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551292L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * The bid object is the JSON built by buildJsonInfo; any Throwable from parseJson passes
     * straight to the caller.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject buildJsonInfo = buildJsonInfo();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return buildJsonInfo;
    }

    /**
     * Shows nothing if loadAd never built the SDK object; otherwise the video option is reapplied
     * first, then the ad is shown on the given Activity.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (this.interstitialAD != null) {
            applyVideoOption();
            this.interstitialAD.show(activity);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs the base class teardown first, then destroys the SDK object if one was built.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each call builds a fresh SDK object and listener, so callbacks from this load reach
     * adListener through the enclosing instance.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // Without an Activity the load fails at once: the decoded message is logged, state is
        // reset, failure is reported with that same message, and interstitialAD keeps its previous
        // value because the method returns before building a new one.
        if (getActivity() == null) {
            String str = StringDecoder.decode("");
            AdLogger.log(this.codeId, str);
            resetState();
            reportFailure(str);
            if (SdkEntry.isDebugEnabled()) {
                // A duration of 0 is Toast.LENGTH_SHORT; the toast appears only when SdkEntry
                // reports debug mode.
                Toast.makeText(this.context, StringDecoder.decode("") + this.getAdName() + " " + str, 0).show();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259551291L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Only clicks, closes, exposures, receives and no-fill results reach adListener or the
        // base class; the other callbacks run just the timing check.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();

                AdLogger.log(GdtInterstitialAd2.getSlotId(GdtInterstitialAd2.this), StringDecoder.decode(""));
                // getClickCallback and getAdListener both return adListener, so the null check
                // guards the call.
                if (GdtInterstitialAd2.getClickCallback(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.getAdListener(GdtInterstitialAd2.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();

                // Unlike the other callbacks, the close log line passes null in place of codeId.
                AdLogger.log(null, StringDecoder.decode(""));
                if (GdtInterstitialAd2.getCloseListener(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.getCloseHandler(GdtInterstitialAd2.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();

                // Exposure is reported to adListener as onAdShown.
                AdLogger.log(GdtInterstitialAd2.getPlacementName(GdtInterstitialAd2.this), StringDecoder.decode(""));
                if (GdtInterstitialAd2.getExposureListener(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.getExposureHandler(GdtInterstitialAd2.this).onAdShown();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            // Left-application, opened, render-fail, render-success and video-cached events
            // forward nothing to adListener.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();

                AdLogger.log(GdtInterstitialAd2.getPosId(GdtInterstitialAd2.this), StringDecoder.decode(""));
                // Price and price level are taken from the SDK object before extras are handled
                // and before loadSuccess is set, so by the time onAdLoaded runs the bid price and
                // load state are already in place.
                GdtInterstitialAd2.this.setEcpm(GdtInterstitialAd2.getInterstitialAD(GdtInterstitialAd2.this).getECPM(), GdtInterstitialAd2.getInterstitialAD(GdtInterstitialAd2.this).getECPMLevel());
                GdtInterstitialAd2 gdtInterstitialAd2 = GdtInterstitialAd2.this;
                gdtInterstitialAd2.handleExtras(GdtInterstitialAd2.getInterstitialAD(gdtInterstitialAd2).getExtraInfo());
                // Setting loadSuccess before the listener call means a caller reacting to
                // onAdLoaded already sees the ad as loaded.
                GdtInterstitialAd2.setAdLoaded(GdtInterstitialAd2.this, true);
                if (GdtInterstitialAd2.getLoadListener(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.getLoadHandler(GdtInterstitialAd2.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();

                // The log line joins a decoded prefix with the SDK error message.
                AdLogger.log(GdtInterstitialAd2.getPlacementId(GdtInterstitialAd2.this), StringDecoder.decode("") + adError.getErrorMsg());
                // The notice goes out before state is reset, so it is sent while the instance
                // still holds its load state.
                GdtInterstitialAd2.this.sendNotice("", 0, 3);
                GdtInterstitialAd2.clearState(GdtInterstitialAd2.this);
                // The failure text is the error code, a decoded separator, then the error message;
                // for code 5004 and message "no fill" it is "5004", the separator and "no fill"
                // joined in that order.
                GdtInterstitialAd2.notifyLoadError(GdtInterstitialAd2.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259551290L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // getActivity is called again here rather than reused from the check above; the check only
        // guarantees it was non-null at that moment.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", so the three-argument constructor is
        // used in either case; otherwise sourceLabel goes in as the last argument after a null.
        if (TextUtils.isEmpty(this.sourceLabel)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.codeId, listener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.codeId, listener, null, this.sourceLabel);
        }
        // Must follow construction, since applyVideoOption does nothing while interstitialAD is
        // null, and must precede loadAD so the setting is in place before loading starts.
        applyVideoOption();
        this.interstitialAD.loadAD();

        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1741259551291L) {
            System.out.println(elapsed2 + "");
        }
    }

    /**
     * Returns true without consulting loadSuccess or interstitialAD.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Sends computeBidPrice's result as the winning price; skipped when no SDK object has been
     * built.
     */
    @Override
    public void reportWin() {
        long startTime = System.currentTimeMillis();

        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(computeBidPrice());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Logs the container from getAdState, codeId, str and i joined by decoded separators, then
     * passes i, the constant 1 and str to sendLossNotification in that order; nothing happens if
     * no SDK object exists.
     */
    @Override
    public void reportLoss(String str, int i) {
        long startTime = System.currentTimeMillis();

        if (this.interstitialAD != null) {
            AdLogger.log(this.codeId, StringDecoder.decode("") + getAdState().getContainer() + StringDecoder.decode("") + this.codeId + StringDecoder.decode("") + str + StringDecoder.decode("") + i);
            this.interstitialAD.sendLossNotification(i, 1, str);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands the current interstitialAD to parseJson, which is called even before loadAd has set
     * it; anything parseJson throws propagates through getBidObject.
     */
    public JSONObject buildJsonInfo() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject jsonInfo = parseJson(this.interstitialAD);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551291L) {
            System.out.println(elapsed + "");
        }
        return jsonInfo;
    }
}

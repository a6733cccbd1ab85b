/*
 * Loads and shows a splash-screen ad through KsAdSDK as a bidder built on KsRewardBidder. loadAd
 * hands requestSplashAd to runIfSdkReady. The load callback either stores the returned ad in
 * splashAd or, on a null ad or an error, resets state and reports a failure. showAd later places
 * that ad's view in the container held by adState and passes click, show and close events to
 * adListener. The static helpers read or set adListener, positionId and splashAd, or call
 * resetState and reportFailure, for the anonymous callbacks, which reach them through
 * KsSplashAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAd extends KsRewardBidder {
    /**
     * Null until onSplashScreenAdLoad receives a non-null ad. showAd does nothing while it is
     * null, and getBidObject reads it directly, so a successful load must come first.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Only passes every argument to the superclass; no request is made until loadAd.
     */
    public KsSplashAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String positionId) {
        super(context, adConfig, positionConfigItem, adListener, adState, positionId);
    }

    /**
     * Returns the instance's adListener. getAdCallback, getAdHandler, getEventCallback,
     * getEventListener, getSplashListener, getAdEventHandler, getAdStateListener, getCloseListener
     * and getDelegate return the same field, so a null check made through one and a call made
     * through another act on one object.
     */
    public static AdListener getListener(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Passes the message to the inherited reportFailure; setFailMsg does exactly the same.
     */
    public static void setErrorMsg(KsSplashAd ksSplashAd, String str) {
        long start = System.currentTimeMillis();
        ksSplashAd.reportFailure(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getAdCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Asks the loaded ad for its view, bound to a listener that routes events to this instance,
     * then attaches that view to viewGroup.
     */
    private void showSplashAd(Activity activity, ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();
                // The log is tagged with positionId and holds fixed decoded text.
                AdLogger.logInfo(
                    getPosition(KsSplashAd.this),
                    StringDecoder.decode(""));
                // A skip counts as a close, so the listener receives onAdClosed, just as it does
                // at show end.
                if (getEventListener(KsSplashAd.this) != null) {
                    getCloseListener(KsSplashAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                // Events from the download-tips dialog are received but trigger no action.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(
                    getAdSlotId(KsSplashAd.this),
                    StringDecoder.decode(""));
                // A click is passed on as onAdClicked when a listener is present.
                if (getAdCallback(KsSplashAd.this) != null) {
                    getDelegate(KsSplashAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(
                    getPlacement(KsSplashAd.this),
                    StringDecoder.decode(""));
                // Fires onAdShown when display starts; the null check and the call both resolve to
                // adListener.
                if (getAdStateListener(KsSplashAd.this) != null) {
                    getEventCallback(KsSplashAd.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShowError(int i, String str) {
                long start = System.currentTimeMillis();
                // Show errors are only logged, as decoded text joined with the error code i and
                // the message str. No listener call or failure report follows.
                AdLogger.logInfo(
                    getSlotCode(KsSplashAd.this),
                    StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(
                    getSlotKey(KsSplashAd.this),
                    StringDecoder.decode(""));
                // Show end is reported as onAdClosed, so a listener sees a close both here and
                // after a skip.
                if (getAdHandler(KsSplashAd.this) != null) {
                    getAdEventHandler(KsSplashAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // A null view adds nothing, and the container is left as it was.
        if (view != null) {
            viewGroup.addView(view);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getAdHandler(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // All three must be non-null, or the call has no effect. For example, before any
        // successful load splashAd is null and nothing is shown or logged.
        if (splashAd != null && adState != null && adState.getContainer() != null) {
            AdLogger.logDebug(
                positionId,
                StringDecoder.decode("") + this.logTag);
            // The container from adState is where the ad view is added.
            showSplashAd(activity, adState.getContainer());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554188L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The request is passed as a callback to the inherited runIfSdkReady instead of being sent
        // directly, so whether and when it runs depends on that method.
        runIfSdkReady(() -> {
            requestSplashAd();
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554188L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean canBid() {
        // Always returns true, so this ad is always offered for bidding.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554188L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    public static void setFailMsg(KsSplashAd ksSplashAd, String str) {
        long start = System.currentTimeMillis();
        ksSplashAd.reportFailure(str);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getEventCallback(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    private void requestSplashAd() {
        long start = System.currentTimeMillis();
        // The load request uses the scene from the inherited buildScene. Its outcome arrives later
        // through one of the three callbacks below, not through this method's return.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long start = System.currentTimeMillis();
                AdLogger.logInfo(
                    getPositionId(KsSplashAd.this),
                    StringDecoder.decode("") + ksSplashScreenAd);
                // A null ad counts as a failure. State is reset through retryLoad, a failure is
                // reported, and the method returns before setSplashAd, so splashAd keeps whatever
                // value it already had.
                if (ksSplashScreenAd == null) {
                    retryLoad(KsSplashAd.this);
                    setFailMsg(KsSplashAd.this, StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1741259554188L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The ad is stored before applyExtras and before the listener is told, so
                // getSplashAd on the next line, and any showAd called from onAdLoaded, see the new
                // ad.
                setSplashAd(KsSplashAd.this, ksSplashScreenAd);
                // The ad's media extra info goes to the inherited applyExtras.
                applyExtras(getSplashAd(KsSplashAd.this).getMediaExtraInfo());
                // onAdLoaded fires only on the non-null path, after the ad is stored.
                if (getSplashListener(KsSplashAd.this) != null) {
                    getListener(KsSplashAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554188L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onError(int i, String str) {
                long start = System.currentTimeMillis();
                // The error is logged with its code and message. State is then reset, and the
                // failure is reported as the code, decoded separator text and the message. For
                // example, code 40003 and message "no fill" give "40003", then the separator, then
                // "no fill".
                AdLogger.logError(
                    getPosId(KsSplashAd.this),
                    StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                reloadAd(KsSplashAd.this);
                setErrorMsg(KsSplashAd.this, i + StringDecoder.decode("") + str);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554187L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRequestResult(int i) {
                // The request result code is received but ignored.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259554187L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getEventListener(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener getSplashListener(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns the stored ad, which may be null before a successful load.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        KsSplashScreenAd splashScreenAd = ksSplashAd.splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return splashScreenAd;
    }

    /**
     * getPositionId, getPosId, getPosition, getPlacement, getAdSlotId, getSlotKey and getSlotCode
     * all return positionId, which the callbacks use as their log tag.
     */
    public static String getPositionId(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getPosId(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getPosition(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getPlacement(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener getAdEventHandler(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener getAdStateListener(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener getCloseListener(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * reloadAd and retryLoad both just call the inherited resetState; the error path uses one and
     * the null-ad path uses the other.
     */
    public static void reloadAd(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        ksSplashAd.resetState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Assigns the ad to the instance and returns the argument unchanged, so it can be used inline.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAd ksSplashAd, KsSplashScreenAd ksSplashScreenAd) {
        long start = System.currentTimeMillis();
        ksSplashAd.splashAd = ksSplashScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return ksSplashScreenAd;
    }

    public static String getAdSlotId(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSlotKey(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSlotCode(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        String str = ksSplashAd.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void retryLoad(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        ksSplashAd.resetState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getDelegate(KsSplashAd ksSplashAd) {
        long start = System.currentTimeMillis();
        AdListener adListener = ksSplashAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long start = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of splashAd, not its superclasses, so
        // the field must be declared on that concrete class.
        Field declaredField = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because the field is not reachable through normal access; without it, get throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(splashAd);
        // A template whose adInfoList has size 0 yields null. A list with two entries yields the
        // one at index 0.
        AdInfo adInfo = (adTemplate == null || adTemplate.adInfoList.size() <= 0) ? null : adTemplate.adInfoList.get(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554189L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }
}

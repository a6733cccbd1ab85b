/*
 * Wraps a full-screen unified interstitial ad from the SDK as a biddable ad on top of BaseBidAd.
 * loadAd builds an SDK listener, creates the ad for the current activity (with the bid token when
 * one is set), applies mute options and starts the load. SDK callbacks then record eCPM and
 * extras, set the loaded flag and forward load, exposure, click, video-finish and close events to
 * the inherited adListener. When no ad is returned, the callbacks reset state and report failure
 * instead. The host then calls showAd, settles the auction with reportWin or reportLoss, and calls
 * destroy to release both the base state and the SDK ad. The single interstitialAd field is the
 * state these steps share, and the static helpers give the anonymous listeners access to the
 * wrapper's inherited fields and methods.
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
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Interstitial adapter whose lifecycle is load, then show, then win or loss reporting, then
 * destroy; every method ends with the same timing block used across this class.
 */
public class InterstitialAdWrapper extends BaseBidAd {
    /**
     * SDK ad instance, null until a loadAd call finds an activity, and replaced by a new instance
     * on each such call. Show, destroy and the bid reports all check it for null because they may
     * run before any load.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to BaseBidAd unchanged, so context, config, position item, listener,
     * state and key are stored by the base class; no SDK object is created until loadAd.
     */
    public InterstitialAdWrapper(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String key) {
        super(context, adConfig, positionConfigItem, adListener, adState, key);
    }

    /**
     * Returns the wrapper's adListener. The anonymous SDK listener uses it as the null check
     * before forwarding onAdLoaded.
     */
    public static AdListener getAdListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            // Measures the milliseconds since long_start and prints them only when they exceed the
            // fixed threshold; the same pattern closes each method in this class, so its result
            // never changes what a method returns.
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Static bridge to the inherited reportFailure, letting the anonymous listener report an error
     * message for this wrapper.
     */
    public static void notifyError(InterstitialAdWrapper wrapper, String errorMsg) {
        long long_start = System.currentTimeMillis();
        wrapper.reportFailure(errorMsg);
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Writes the inherited loadSuccess flag and returns the same value, so a call with true both
     * marks the ad loaded and yields true.
     */
    public static boolean setLoaded(InterstitialAdWrapper wrapper, boolean loaded) {
        long long_start = System.currentTimeMillis();
        wrapper.loadSuccess = loaded;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return loaded;
    }

    /**
     * Returns the same adListener field as the other listener getters; onADClosed uses it to
     * deliver onAdDismissed.
     */
    public static AdListener getDismissListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551275L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onADClicked uses it as the null check before forwarding the click.
     */
    public static AdListener getClickListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onADExposure calls onAdShown on it after the null check.
     */
    public static AdListener getExposureListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoComplete calls onVideoFinish on it.
     */
    public static AdListener getVideoListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onADClosed uses it as the null check guarding the dismiss and close
     * callbacks.
     */
    public static AdListener getLoadListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551275L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onADExposure uses it as the null check before reporting the exposure.
     */
    public static AdListener getShownListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Static bridge to the inherited resetState, called from onNoAD before the failure is
     * reported.
     */
    public static void refreshAdState(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        wrapper.resetState();
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Returns adListener; onADClosed calls onAdClosed on it right after onAdDismissed.
     */
    public static AdListener getCloseListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551275L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoComplete uses it as the null check before forwarding the video
     * finish.
     */
    public static AdListener getSkipListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onADReceive calls onAdLoaded on it once the listener is known to be
     * non-null.
     */
    public static AdListener getErrorListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns adListener; onADClicked calls onAdClicked on it.
     */
    public static AdListener getRewardListener(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        AdListener listener = wrapper.adListener;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return listener;
    }

    /**
     * Returns the current SDK ad. The callbacks read it each time rather than caching it, so they
     * always see the instance created by the latest loadAd.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdWrapper wrapper) {
        long long_start = System.currentTimeMillis();
        UnifiedInterstitialAD ad = wrapper.interstitialAd;
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return ad;
    }

    /**
     * Starts one load. Without an activity it fails at once and creates no SDK object. Otherwise
     * it builds the callback listener, creates the SDK ad, applies video options and requests the
     * ad, and the result arrives later through onADReceive or onNoAD.
     */
    @Override
    public void loadAd() {
        long long_start = System.currentTimeMillis();
        // The SDK ad is constructed with an activity, so a null activity ends the load here before
        // interstitialAd is touched.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode("");
            AdLogger.log(logTag, errorMsg);
            // State is reset before the failure is reported, so anything reacting to the failure
            // sees a cleared wrapper.
            resetState();
            reportFailure(errorMsg);
            // The toast combining the ad name and the error message appears only when the app
            // config is in debug mode; the failure is logged and reported either way.
            if (SdkEntry.getAppConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + getAdName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            {
                long long_end = System.currentTimeMillis();
                long long_step = long_end - long_start;
                if (long_step > 1741259551273L) {
                    System.out.println(long_step + "");
                }
            }
            // Returns early, so interstitialAd keeps its previous value, which is null if no
            // earlier load succeeded.
            return;
        }
        // Defined before the ad is created because the SDK constructor takes it. Its callbacks
        // reach the wrapper's state only through the static helpers and the
        // InterstitialAdWrapper.this reference.
        UnifiedInterstitialADListener loadListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long long_start = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // Reads the price and price level from the freshly loaded ad and stores them
                // through setEcpm, so bid methods called later can use them.
                setEcpm(getInterstitialAd(InterstitialAdWrapper.this).getECPM(), getInterstitialAd(InterstitialAdWrapper.this).getECPMLevel());
                // Passes the ad's extra info to the inherited handleExtras before the loaded flag
                // is set.
                handleExtras(getInterstitialAd(InterstitialAdWrapper.this).getExtraInfo());
                // The loaded flag is set before onAdLoaded fires, so a listener that checks it
                // from inside that callback already sees true.
                setLoaded(InterstitialAdWrapper.this, true);
                if (getAdListener(InterstitialAdWrapper.this) != null) {
                    getErrorListener(InterstitialAdWrapper.this).onAdLoaded();
                }
                // The media listener is attached only after the ad is received, so video events
                // are observed only for a loaded ad. Of its callbacks, only onVideoComplete
                // reaches adListener; the rest only log.
                getInterstitialAd(InterstitialAdWrapper.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoReady(long durationMillis) {
                        long long_start = System.currentTimeMillis();
                        // Logs the video duration in milliseconds reported by the SDK, appended
                        // after a decoded string.
                        AdLogger.log(null, StringDecoder.decode("") + durationMillis);
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        // Video completion is the only media event forwarded, and it becomes
                        // onVideoFinish on adListener when that listener is set.
                        if (getSkipListener(InterstitialAdWrapper.this) != null) {
                            getVideoListener(InterstitialAdWrapper.this).onVideoFinish();
                        }
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long long_start = System.currentTimeMillis();
                        // Appends the error message and code only when adError is non-null; a null
                        // error still logs the decoded prefix with an empty tail.
                        AdLogger.log(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg()
                                + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long long_start = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        {
                            long long_end = System.currentTimeMillis();
                            long long_step = long_end - long_start;
                            if (long_step > 1741259551271L) {
                                System.out.println(long_step + "");
                            }
                        }
                    }
                });
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onADOpened() {
                long long_start = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onADExposure() {
                long long_start = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // An exposure becomes onAdShown on adListener; without a listener it is only
                // logged.
                if (getShownListener(InterstitialAdWrapper.this) != null) {
                    getExposureListener(InterstitialAdWrapper.this).onAdShown();
                }
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onADClicked() {
                long long_start = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // Clicks are forwarded as onAdClicked when adListener is set.
                if (getClickListener(InterstitialAdWrapper.this) != null) {
                    getRewardListener(InterstitialAdWrapper.this).onAdClicked();
                }
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onADLeftApplication() {
                long long_start = System.currentTimeMillis();
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }

            }

            @Override
            public void onADClosed() {
                long long_start = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // On close the listener receives onAdDismissed first and then onAdClosed, both
                // behind a single null check.
                if (getLoadListener(InterstitialAdWrapper.this) != null) {
                    getDismissListener(InterstitialAdWrapper.this).onAdDismissed();
                    getCloseListener(InterstitialAdWrapper.this).onAdClosed();
                }
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long long_start = System.currentTimeMillis();
                // Sends a notice with the fixed arguments shown before the failure is logged and
                // reported.
                sendNotice("", 0, 3);
                AdLogger.log(null, StringDecoder.decode("") + adError.getErrorMsg());
                // Clears state through refreshAdState before notifyError, matching the order used
                // for the missing-activity failure.
                refreshAdState(InterstitialAdWrapper.this);
                // The failure text puts the error code first, then a decoded string, then the
                // SDK's error message.
                notifyError(InterstitialAdWrapper.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onVideoCached() {
                long long_start = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }

            @Override
            public void onRenderSuccess() {
                long long_start = System.currentTimeMillis();
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }

            }

            @Override
            public void onRenderFail() {
                long long_start = System.currentTimeMillis();
                {
                    long long_end = System.currentTimeMillis();
                    long long_step = long_end - long_start;
                    if (long_step > 1741259551272L) {
                        System.out.println(long_step + "");
                    }
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "", so either case uses the constructor
        // without a bid token.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, loadListener);
        } else {
            // With a bid token, the five-argument constructor receives it as the last argument and
            // null in the fourth position.
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, loadListener, null, bidToken);
        }
        // Called after construction, because applyVideoOption does nothing while interstitialAd is
        // null, and before the load request, so the options are already set on the instance when
        // it is issued.
        applyVideoOption();
        // Starts the asynchronous full-screen load; the outcome is delivered to loadListener.
        interstitialAd.loadFullScreenAD();
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Maps the item's muted setting onto the SDK's video options for both the auto-play and the
     * detail page.
     */
    private void applyVideoOption() {
        long long_start = System.currentTimeMillis();
        // Skips silently when no ad exists yet; loadAd always calls it after creating one.
        if (interstitialAd != null) {
            // mute mode 0 keeps the SDK's default video options
            if (adItem.getMuted() != 0) {
                // Only the value 1 mutes. For example, muted = 1 gives isMute true, while muted =
                // 2 or -1 gives false and explicitly unmutes both pages.
                boolean isMute = adItem.getMuted() == 1;
                // The same flag drives both auto-play and the detail page, so the two can never
                // differ.
                VideoOption videoOption = new VideoOption.Builder()
                        .setAutoPlayMuted(isMute)
                        .setDetailPageMuted(isMute)
                        .build();
                // Replaces the ad's video options before loadFullScreenAD is called in loadAd.
                interstitialAd.setVideoOption(videoOption);
            }
        }
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Bid object handed to the bidding framework; it is the JSON from getBidInfo, and any
     * Throwable from parsing propagates to the caller.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long long_start = System.currentTimeMillis();
        JSONObject bidInfo = getBidInfo();
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return bidInfo;
    }

    /**
     * Reports readiness as true whatever the loaded flag or the SDK ad holds.
     */
    @Override
    public boolean isReady() {
        long long_start = System.currentTimeMillis();
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
        return true;
    }

    /**
     * Shows the ad full screen on the given activity. If no ad was created, the call does nothing
     * and no listener callback fires.
     */
    @Override
    public void showAd(Activity activity) {
        long long_start = System.currentTimeMillis();
        // Guards against showAd running before any successful loadAd.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Declares that this source takes part in bidding, which makes getBidObject, reportWin and
     * reportLoss part of its lifecycle.
     */
    @Override
    public boolean supportsBidding() {
        long long_start = System.currentTimeMillis();
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
        return true;
    }

    /**
     * Releases base-class state first and then the SDK ad, when one exists.
     */
    @Override
    public void destroy() {
        long long_start = System.currentTimeMillis();
        // Runs even when no SDK ad was ever created, so base cleanup never depends on a successful
        // load.
        super.destroy();
        // The SDK destroy is skipped for a null ad; the field is left as it is after destruction.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Tells the SDK this ad won the auction, using the price from computeBidPrice; without an ad,
     * nothing is sent.
     */
    @Override
    public void reportWin() {
        long long_start = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The win notification carries computeBidPrice's value as the single argument, so that
            // value is what the SDK receives as this ad's price.
            interstitialAd.sendWinNotification(computeBidPrice());
        }
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Tells the SDK this ad lost the auction, passing the winning platform and price; with no ad,
     * neither the warning nor the notification is sent.
     */
    @Override
    public void reportLoss(String winPlatform, int winPrice) {
        long long_start = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Logs, before notifying, the state's container, this ad's codeId, the winning
            // platform and the winning price, each after a decoded string.
            AdLogger.logWarning(logTag, StringDecoder.decode("") + getAdState().getContainer() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + winPlatform + StringDecoder.decode("") + winPrice);
            // Sends the winning price first, then the fixed value 1, then the winning platform
            // name.
            interstitialAd.sendLossNotification(winPrice, 1, winPlatform);
        }
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
    }

    /**
     * Builds the bid info by passing the current SDK ad to the inherited parseJson; called from
     * getBidObject, so its Throwable reaches that method's caller.
     */
    public JSONObject getBidInfo() throws Throwable {
        long long_start = System.currentTimeMillis();
        // Reads interstitialAd at call time, so the result depends on which ad the most recent
        // loadAd created.
        JSONObject bidInfo = parseJson(interstitialAd);
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551274L) {
                System.out.println(long_step + "");
            }
        }
        return bidInfo;
    }

    /**
     * Returns the REWARD_VIDEO source type as a constant, independent of any loaded ad or
     * configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long long_start = System.currentTimeMillis();
        {
            long long_end = System.currentTimeMillis();
            long long_step = long_end - long_start;
            if (long_step > 1741259551273L) {
                System.out.println(long_step + "");
            }
        }
        return AdSourceType.REWARD_VIDEO;
    }
}

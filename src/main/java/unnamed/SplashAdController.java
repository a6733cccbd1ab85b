/*
 * Wraps one splash ad from the qq.e SDK as a biddable ad: loadAd builds a listener and only
 * fetches the ad, and showAd later places it into the container held by adState. Listener
 * callbacks forward load, show, click, close and countdown events to adListener, while adLoaded
 * tells onNoAD whether a failure came during loading or after it. Bid results go back to the SDK
 * through win and loss notifications, and getBidObject exposes the ad's data through parseJson.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdController extends BaseBidAd {
    private SplashAD splashAd;
    /**
     * Set in onADLoaded; decides which failure path onNoAD takes.
     */
    private boolean adLoaded;
    /**
     * Makes onVideoFinish fire at most once per instance, since ticks keep arriving under the
     * threshold.
     */
    private boolean countdownEnded;

    public SplashAdController(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdState sequenceStatus, String weight) {
        super(context, adConfig, positionConfig, listener, sequenceStatus, weight);
    }
    @Override
    public Object getBidObject() throws Throwable {
        return getSplashInfo();
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    public void loadAd() {
        SplashADListener splashListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null error is reported as code 500 with an empty message.
                int errCode = adError != null ? adError.getErrorCode() : 500;
                String errMsg = adError != null ? adError.getErrorMsg() : "";
                AdLogger.logError(logTag, StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg);
                shown = false;
                // After a successful load the failure is treated as a show error and passed to
                // notifyError; before it, the load is failed through sendNotice and the state is
                // reset.
                if (adLoaded) {
                    notifyError(errCode, errMsg);
                    reportFailure(errCode + StringDecoder.decode("") + errMsg);
                } else {
                    sendNotice("", 0, 3);
                    reportFailure(errCode + StringDecoder.decode("") + errMsg);
                    resetState();
                }
            }

            @Override
            public void onADPresent() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                // 广告开始展示
            }

            @Override
            public void onADClicked() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                // 广告被点击
            }

            /**
             * 倒计时回调，返回广告还将被展示的时间，单位ms
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                // Treats the last 900 ms of the countdown as the end, e.g. ticks at 1200 then 800
                // fire onVideoFinish only on the 800 tick.
                if (millisUntilFinished <= 900) {
                    if (adListener != null && !countdownEnded) {
                        AdLogger.logInfo(logTag, StringDecoder.decode("") + millisUntilFinished);
                        adListener.onVideoFinish();
                        countdownEnded = true;
                    }
                }
            }

            @Override
            public void onADExposure() {
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                // 广告曝光
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // 广告加载成功
                setEcpm(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                handleExtras(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        // The source label argument is passed only when one is set; both forms pass 5000 ms as the
        // SDK timing argument.
        if (TextUtils.isEmpty(sourceLabel)) {
            splashAd = new SplashAD(context, getAdId(), splashListener, 5 * 1000);
        } else {
            splashAd = new SplashAD(context, getAdId(), splashListener, 5 * 1000, sourceLabel);
        }
        // Loads without displaying; display happens in showSplashAd.
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean canBid() {
        return true;
    }

    @Override
    public void reportWin() {
        if (splashAd != null) {
            splashAd.sendWinNotification(computeBidPrice());
        }
    }

    @Override
    public void reportLoss(String adn, int price) {
        if (splashAd != null) {
            AdLogger.logDebug(logTag, StringDecoder.decode("") +getAdState().getContainer() + StringDecoder.decode("") + bidToken + StringDecoder.decode("") + adn +StringDecoder.decode("") + price);
            // Passes the winning price and the winning network name to the SDK.
            splashAd.sendLossNotification(price, 1, adn);
        }
    }

    @Override
    public boolean isLossReportEnabled() {
        return true;
    }


    private void showSplashAd(Activity activity) {
        // Showing needs a container attached to a window and a live activity; otherwise the ad
        // fails with code -500 instead of calling the SDK.
        boolean canShow = adState != null && adState.getContainer() != null
                && adState.getContainer().isAttachedToWindow()
                && activity != null && !activity.isFinishing() ;
        AdLogger.logInfo(logTag, StringDecoder.decode("") + canShow);
        if (canShow) {
            splashAd.showAd(adState.getContainer());
        } else {
            AdLogger.logError(null, StringDecoder.decode(""));
            notifyError(-500, StringDecoder.decode(""));
            reportFailure(StringDecoder.decode(""));
        }
    }
    public JSONObject getSplashInfo() throws Throwable{
        return parseJson(splashAd);
    }
}//end of class

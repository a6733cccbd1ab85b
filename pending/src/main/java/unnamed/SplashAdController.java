package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdController extends BaseAd {
    private SplashAD splashAd;
    private boolean adLoaded;
    private boolean countdownEnded;

    public SplashAdController(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdState sequenceStatus, String weight) {
        super(context, adConfig, positionConfig, listener, sequenceStatus, weight);
    }
    @Override
    public Object getAdInfo() throws Throwable {
        return getSplashInfo();
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    @Override
    public void loadAd() {
        SplashADListener splsInAdListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLogger.logInfo(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int errCode = adError != null ? adError.getErrorCode() : 500;
                String errMsg = adError != null ? adError.getErrorMsg() : "";
                AdLogger.logError(tag, StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg);
                adShown = false;
                if (adLoaded) {
                    onLoadFailed(errCode, errMsg);
                    reportError(errCode + StringDecoder.decode("") + errMsg);
                } else {
                    reportEvent("", 0, 3);
                    notifyError(errCode + StringDecoder.decode("") + errMsg);
                    renderAd();
                }
            }

            @Override
            public void onADPresent() {
                AdLogger.logInfo(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdShown();
                }
                // 广告开始展示
            }

            @Override
            public void onADClicked() {
                AdLogger.logInfo(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClicked();
                }
                // 广告被点击
            }

            /**
             * 倒计时回调，返回广告还将被展示的时间，单位ms
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                if (millisUntilFinished <= 900) {
                    if (listener != null && !countdownEnded) {
                        AdLogger.logInfo(tag, StringDecoder.decode("") + millisUntilFinished);
                        listener.onAdCompleted();
                        countdownEnded = true;
                    }
                }
            }

            @Override
            public void onADExposure() {
                AdLogger.logInfo(tag, StringDecoder.decode(""));
                // 广告曝光
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // 广告加载成功
                setEcpm(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                setExtraInfo(splashAd.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        if (TextUtils.isEmpty(weight)) {
            splashAd = new SplashAD(context, getPosId(), splsInAdListener, 5 * 1000);
        } else {
            splashAd = new SplashAD(context, getPosId(), splsInAdListener, 5 * 1000, weight);
        }
        splashAd.fetchAdOnly();
    }

    @Override
    public boolean canBid() {
        return true;
    }

    @Override
    public void sendWin() {
        if (splashAd != null) {
            splashAd.sendWinNotification(price);
        }
    }

    @Override
    public void sendLoss(String adn, int price) {
        if (splashAd != null) {
            AdLogger.logDebug(tag, StringDecoder.decode("") +getState().getContainer() + StringDecoder.decode("") + bidInfo + StringDecoder.decode("") + adn +StringDecoder.decode("") + price);
            splashAd.sendLossNotification(price, 1, adn);
        }
    }

    @Override
    public boolean isLossReportable() {
        return true;
    }


    private void showSplashAd(Activity activity) {
        boolean canShow = adState != null && adState.getContainer() != null
                && adState.getContainer().isAttachedToWindow()
                && activity != null && !activity.isFinishing() ;
        AdLogger.logInfo(tag, StringDecoder.decode("") + canShow);
        if (canShow) {
            splashAd.showAd(adState.getContainer());
        } else {
            AdLogger.logError(null, StringDecoder.decode(""));
            onLoadFailed(-500, StringDecoder.decode(""));
            reportError(StringDecoder.decode(""));
        }
    }
    public JSONObject getSplashInfo() throws Throwable{
        return buildSplashInfo(splashAd);
    }
}//end of class

/*
 * Wraps a third-party unified banner view as a bid-capable ad. loadAd builds the view with a
 * listener that turns the SDK's callbacks into AdListener events, reporting load and exposure at
 * most once each and failure at most once. showAd attaches the loaded view to the state's
 * container and ties its destruction to that container. reportWin, reportLoss and getExtraJson all
 * work on the view that loadAd created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAd extends BaseBidAd {
    private UnifiedBannerView bannerView;
    /**
     * Counts onADReceive calls so that only the first sets the ecpm and fires onAdLoaded; a second
     * receive from the same view is logged with count 2 and then ignored.
     */
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    /**
     * Counts onADExposure calls in the same way, so onAdShown fires only on the first exposure.
     */
    private final AtomicInteger exposureCount = new AtomicInteger(0);
    /**
     * Set by the first onNoAD so that later no-ad callbacks neither reset state nor report failure
     * again.
     */
    private boolean adFailed;

    public BannerAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback, AdState adState, String traceId) {
        super(context, adConfig, positionConfigItem, callback, adState, traceId);
    }

    @Override
    public Object getBidObject() throws Throwable {
        return getExtraJson();
    }

    // 将广告视图加入容器，并在容器移除时销毁
    @Override
    public void showAd(Activity activity) {
        // The parent check keeps the view from being added twice, since Android's addView throws
        // when the child already has a parent.
        if (bannerView != null && adState != null && adState.getContainer() != null && bannerView.getParent() == null) {
            adState.getContainer().addView(bannerView);
            UnifiedBannerView finalBannerView = bannerView;
            // Registers destroy against the container so the banner is torn down along with it.
            ExposureHelper.register(adState.getContainer(), finalBannerView, this::destroy);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the null check covers destroy being called before loadAd has
        // built a view.
        super.destroy();
        AdLogger.log(null, StringDecoder.decrypt(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
    //加载广告
    @Override
    public void loadAd() {
        // Without an activity no view can be built, so state is reset and the failure reported
        // before returning; the toast appears only in debug mode.
        if (getActivity() == null) {
            String msg = StringDecoder.decrypt("");
            AdLogger.log(logTag, msg);
            resetState();
            reportFailure(msg);
            if (SdkEntry.isDebugMode()) {
                Toast.makeText(context, StringDecoder.decrypt("") + getAdName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                AdLogger.log(logTag, StringDecoder.decrypt("") + adError.getErrorCode());
                if (!adFailed) {
                    sendNotice("", 0, 3);
                    resetState();
                    reportFailure(adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());
                    adFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                int count = receiveCount.incrementAndGet();
                // bannerView is read inside the listener; this works because it is assigned before
                // loadAD is called, and every callback here expects that order.
                AdLogger.log(logTag, StringDecoder.decrypt("") + count + StringDecoder.decrypt("") + bannerView.getECPM() + StringDecoder.decrypt("") + bannerView.getECPMLevel());
                if (count > 1) {
                    return;
                }
                setEcpm(bannerView.getECPM(), bannerView.getECPMLevel());
                handleExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                AdLogger.log(logTag, StringDecoder.decrypt("") + count);
                if (count > 1) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdShown();
                }

            }

            @Override
            public void onADClosed() {
                AdLogger.log(logTag, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }

            }

            @Override
            public void onADClicked() {
                AdLogger.log(logTag, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADLeftApplication() {

            }
        };
        Activity currentActivity = getActivity();
        // An empty sourceLabel selects the three-argument constructor; otherwise the label is
        // passed along with a null fourth argument.
        if (TextUtils.isEmpty(sourceLabel)) {
            bannerView = new UnifiedBannerView(currentActivity, codeId, bannerAdListener);
        } else {
            bannerView = new UnifiedBannerView(currentActivity, codeId, bannerAdListener, null, sourceLabel);

        }
        if (SdkEntry.getAppConfig() != null) {
            int interval = SdkEntry.getAppConfig().getSlideIntervalSeconds();
            AdLogger.log(logTag, StringDecoder.decrypt("") + interval);
            // Math.max turns a negative configured interval into 0, e.g. -5 becomes 0.
            bannerView.setRefresh(Math.max(interval, 0));
        } else {
            bannerView.setRefresh(0);
        }

        bannerView.loadAD();
    }

    @Override
    public boolean isReady() {
        // Reports ready unconditionally, without checking whether a load has succeeded.
        return true;
    }

    @Override
    public void reportWin() {
        if (bannerView != null) {
            // The win notice carries the price from computeBidPrice; nothing is sent if loadAd
            // never ran.
            bannerView.sendWinNotification(computeBidPrice());
        }
    }
    // 竞价失败时回传 loss 信息
    @Override
    public void reportLoss(String pid, int level) {
        if (bannerView != null) {
            AdLogger.logInfo(logTag, StringDecoder.decrypt("") + getAdState().getContainer() + StringDecoder.decrypt("") + codeId + StringDecoder.decrypt("") + pid + StringDecoder.decrypt("") + level);
            // Passes the winning level first, the constant 1 second and pid last, in the order the
            // view's method takes them.
            bannerView.sendLossNotification(level, 1, pid);
        }
    }

    public JSONObject getExtraJson() throws Throwable {
        // Also serves as the bid object returned by getBidObject.
        return parseJson(bannerView);
    }
}

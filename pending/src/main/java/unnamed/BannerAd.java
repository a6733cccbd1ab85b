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

public class BannerAd extends BaseAd {
    private UnifiedBannerView bannerView;
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    private final AtomicInteger exposureCount = new AtomicInteger(0);
    private boolean adFailed;

    public BannerAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callback, AdState adState, String traceId) {
        super(context, adConfig, positionConfigItem, callback, adState, traceId);
    }

    @Override
    public Object getExtraObject() throws Throwable {
        return getExtraJson();
    }

    // 将广告视图加入容器，并在容器移除时销毁
    @Override
    public void showBanner(Activity activity) {
        if (bannerView != null && state != null && state.getContainer() != null && bannerView.getParent() == null) {
            state.getContainer().addView(bannerView);
            UnifiedBannerView finalBannerView = bannerView;
            ExposureHelper.register(state.getContainer(), finalBannerView, this::destroyBanner);
        }
    }

    @Override
    public void destroyBanner() {
        super.destroyBanner();
        AdLogger.log(null, StringDecoder.decrypt(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
    //加载广告
    @Override
    public void loadBanner() {
        if (getActivity() == null) {
            String msg = StringDecoder.decrypt("");
            AdLogger.log(tag, msg);
            resetState();
            showError(msg);
            if (AdEntryHelper.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decrypt("") + toastPrefix + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                AdLogger.log(tag, StringDecoder.decrypt("") + adError.getErrorCode());
                if (!adFailed) {
                    fail("", 0, 3);
                    resetState();
                    showError(adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());
                    adFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                int count = receiveCount.incrementAndGet();
                AdLogger.log(tag, StringDecoder.decrypt("") + count + StringDecoder.decrypt("") + bannerView.getECPM() + StringDecoder.decrypt("") + bannerView.getECPMLevel());
                if (count > 1) {
                    return;
                }
                updateEcpm(bannerView.getECPM(), bannerView.getECPMLevel());
                updateExtraInfo(bannerView.getExtraInfo());
                if (callback != null) {
                    callback.onAdLoaded();
                }

            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                AdLogger.log(tag, StringDecoder.decrypt("") + count);
                if (count > 1) {
                    return;
                }
                if (callback != null) {
                    callback.onAdExposure();
                }

            }

            @Override
            public void onADClosed() {
                AdLogger.log(tag, StringDecoder.decrypt(""));
                if (callback != null) {
                    callback.onAdClosed();
                }

            }

            @Override
            public void onADClicked() {
                AdLogger.log(tag, StringDecoder.decrypt(""));
                if (callback != null) {
                    callback.onAdClicked();
                }

            }

            @Override
            public void onADLeftApplication() {

            }
        };
        Activity currentActivity = getActivity();
        if (TextUtils.isEmpty(extraData)) {
            bannerView = new UnifiedBannerView(currentActivity, posId, bannerAdListener);
        } else {
            bannerView = new UnifiedBannerView(currentActivity, posId, bannerAdListener, null, extraData);

        }
        if (AdEntryHelper.getConfig() != null) {
            int interval = AdEntryHelper.getConfig().getRefreshInterval();
            AdLogger.log(tag, StringDecoder.decrypt("") + interval);
            bannerView.setRefresh(Math.max(interval, 0));
        } else {
            bannerView.setRefresh(0);
        }

        bannerView.loadAD();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reportWin() {
        if (bannerView != null) {
            bannerView.sendWinNotification(winPrice);
        }
    }
    // 竞价失败时回传 loss 信息
    @Override
    public void reportLoss(String pid, int level) {
        if (bannerView != null) {
            AdLogger.logInfo(tag, StringDecoder.decrypt("") + getState().getContainer() + StringDecoder.decrypt("") + posId + StringDecoder.decrypt("") + pid + StringDecoder.decrypt("") + level);
            bannerView.sendLossNotification(level, 1, pid);
        }
    }

    public JSONObject getExtraJson() throws Throwable {
        return buildExtraJson(bannerView);
    }
}

/*
 * Wraps a Kuaishou full-screen video ad as a bidder for one ad slot. loadAd goes through
 * runIfSdkReady before requesting, and the load callback keeps the first returned ad in
 * fullScreenAd, records its eCPM and tells adListener. showAd needs that stored ad: it attaches an
 * interaction listener that forwards playback events to adListener, then plays in portrait.
 * getBidObject reads a private field of the same stored ad, so it also depends on a successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告实现
 */
public class FullScreenVideoAd2 extends KsRewardBidder {

    /**
     * Assigned only in onFullScreenVideoAdLoad; it stays null after a failed or missing load,
     * which showAd checks but getBidObject does not.
     */
    private KsFullScreenVideoAd fullScreenAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAd2(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem configItem,
                              AdListener adListener, AdState adState, String extraTag) {
        super(context, adConfig, configItem, adListener, adState, extraTag);
    }


    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        // requestAd is passed as a callback instead of being called directly, so the request
        // always goes through runIfSdkReady first.
        runIfSdkReady(this::requestAd);
    }

    /**
     * 请求广告数据
     */
    private void requestAd() {
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onError(int i, String s) {
                // On a load error the numeric code and the SDK message are logged, the state is
                // reset, and the same two values are joined into the failure reason.
                AdLogger.logInfo(codeId, StringDecoder.decode("") + i
                        + StringDecoder.decode("") + s);
                resetState();
                reportFailure(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AdLogger.logInfo(codeId, StringDecoder.decode(""));
                // A null list, an empty list or a null first entry all take the same failure path
                // as onError; only the first ad is ever used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    resetState();
                    reportFailure(StringDecoder.decode(""));
                    return;
                }
                fullScreenAd = list.get(0);
                applyExtras(fullScreenAd.getMediaExtraInfo());
                int ecpm = fullScreenAd.getECPM();
                // The SDK eCPM is divided by 100.0, so 1250 becomes 12.5; zero or negative values
                // leave the eCPM unset.
                if (ecpm > 0) {
                    setEcpm(fullScreenAd.getECPM() / 100.0);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * 获取广告数据
     */
    @Override
    public Object getBidObject() throws Throwable {
        // With no loaded ad this throws NullPointerException. A missing field throws
        // NoSuchFieldException, and a value of another type fails the AdInfo cast; the throws
        // Throwable clause passes all of these to the caller.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        return (AdInfo) field.get(fullScreenAd);
    }

    /**
     * 展示广告
     *
     * @param activity 展示广告的 Activity
     */
    @Override
    public void showAd(Activity activity) {
        // If any check fails, nothing is shown and no listener callback fires.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogger.logDebug(codeId, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AdLogger.logDebug(codeId, StringDecoder.decode(""));
                    if (adListener != null) {
                        // Closing the page reports both dismissed and closed, in that order.
                        adListener.onAdDismissed();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdLogger.logDebug(codeId, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLogger.logDebug(codeId, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged and never forwarded to adListener.
                    AdLogger.logDebug(codeId, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.logDebug(codeId, StringDecoder.decode(""));
                    if (adListener != null) {
                        // adListener hears that the ad was shown when the video starts playing,
                        // not when showFullScreenVideoAd is called.
                        adListener.onAdShown();
                    }
                }
            });

            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    //竖屏播放
                    .showLandscape(false)
                    .build();
            int userMode = adItem.getMuted();
            // 0 保持默认声音设置，1 静音
            if (userMode != 0) {
                // Any value other than 0 or 1 turns sound on, so 2 gives volume true.
                boolean volume = userMode != 1;
                videoPlayConfig.setVideoSoundEnable(volume);
            }
            AdLogger.logWarn(codeId, StringDecoder.decode("") + sourceLabel);
            // Playback starts only after the listener and config are in place, so the first events
            // are not missed.
            fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 是否可用于竞价
     *
     * @return 始终返回 true
     */
    @Override
    public boolean canBid() {
        return true;
    }
}

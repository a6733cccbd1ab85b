/*
 * Loads and shows a rewarded video ad through the imported RewardVideoAd and its bidding base
 * class. loadAd creates the ad object with an anonymous listener, configures it, and starts an
 * asynchronous load. The ad's callbacks then feed adListener and the base class's reporting. A
 * successful video download reports the price and signals that the ad is loaded, and either
 * failure callback records a message on statRecord before calling reportFailure. showAd,
 * getAdObject and getBidObject all read the ad object that loadAd creates, so loadAd must come
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader extends BiddingAdLoader2 {

    /**
     * Replaced on every loadAd call and null before the first one; showAd, getBidObject and the
     * listener callbacks all read it.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener adListener, AdState adState, String adItemId) {
        super(context, adConfig, positionConfigItem, adListener, adState, adItemId);
    }

    /**
     * Returns as soon as the request is started; results arrive later through the listener below,
     * which captures this loader's logTag, statRecord and adListener.
     */
    @Override
    public void loadAd() {
        //实例化激励视频对象
        long time= System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, codeId,
                new RewardVideoAd.RewardVideoAdListener() {

                    // This and the other forwarding callbacks check adListener for null, so a
                    // loader built without a listener still logs and reports.
                    @Override
                    public void onAdShow() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    // The loaded event is raised here, once the video is cached, and not in
                    // onAdLoaded. The bid price from getPECPM and getECPMLevel is reported before
                    // adListener.onAdLoaded is called, so the price is already known when
                    // listeners are told the ad is ready.
                    @Override
                    public void onVideoDownloadSuccess() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        //视频缓存完成后上报竞价信息
                        reportPrice(
                                rewardVideoAd.getPECPM(),
                                rewardVideoAd.getECPMLevel()
                        );
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    @Override
                    public void playCompletion() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    @Override
                    public void onAdClick() {
                        long startTime=System.currentTimeMillis();
                        //激励视频广告被点击
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    // The playScale value is not used; skipping is passed on as a plain event.
                    @Override
                    public void onAdSkip(float playScale) {
                        long startTime=System.currentTimeMillis();
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    // The close event is forwarded regardless of how far playback got, because
                    // playScale is not read.
                    @Override
                    public void onAdClose(float playScale) {
                        long startTime=System.currentTimeMillis();
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    @Override
                    public void onRewardVerify(boolean isPlayingComplete) {
                        long startTime=System.currentTimeMillis();

                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    // A cache failure counts as a load failure. A message is stored on statRecord
                    // before reportFailure is called, so whatever reportFailure sends can include
                    // it.
                    @Override
                    public void onVideoDownloadFailed() {
                        long startTime=System.currentTimeMillis();
                        AdLogger.e(logTag, StringDecoder.decode(""));
                        statRecord.setMessage(StringDecoder.decode(""));
                        reportFailure();
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    // Unlike the download-failure path, the SDK's own errorMessage is appended to
                    // the log line and stored as the failure message.
                    @Override
                    public void onAdFailed(String errorMessage) {
                        long startTime=System.currentTimeMillis();
                        AdLogger.e(logTag, StringDecoder.decode("")+errorMessage);
                        statRecord.setMessage(errorMessage);
                        reportFailure();
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }

                    // This callback only logs, because readiness is announced after the video
                    // download completes.
                    @Override
                    public void onAdLoaded() {
                        long startTime=System.currentTimeMillis();
                        //广告数据加载成功
                        AdLogger.d(logTag, StringDecoder.decode(""));
                        long endTime=System.currentTimeMillis()-startTime;
                        if (endTime > 1741259554246L){System.out.println(endTime+"");}
                    }
                }, false
        );
        //设置AppSid
        rewardVideoAd.setAppSid(SdkEntry.getAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        //请求激励视频，传入参数
        rewardVideoAd.setUserId(getUserId());//用户id

        // The user id and extra info come from base-class helpers and are set before load so that
        // they go out with the request.
        rewardVideoAd.setExtraInfo(buildMediaExtra());//附加信息

        // The builder returned by createRequestParameters is built here, so each load sends a
        // fresh parameter set.
        rewardVideoAd.setRequestParameters(createRequestParameters().build());
        //调用rewardVideoAd.load()，加载激励视频广告
        rewardVideoAd.load();
        long endTime=System.currentTimeMillis()-time;
        if (endTime > 1741259554246L){System.out.println(endTime+"");}
    }

    /**
     * Adds nothing to the base decision: the base class's answer is returned unchanged.
     */
    @Override
    public boolean supportsBidding() {
        long startTime=System.currentTimeMillis();
        boolean a =super.supportsBidding();
        long endTime=System.currentTimeMillis()-startTime;
        if (endTime > 1741259554247L){System.out.println(endTime+"");}
        return a;
    }

    /**
     * Reads one field from rewardVideoAd by reflection and then a field of that inner object,
     * using ReflectUtils and field names supplied by StringDecoder at run time. If either field
     * cannot be read, the error propagates to the caller, which the Throwable clause allows.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long startTime=System.currentTimeMillis();
        //通过反射逐层读取广告内部对象
        Object a =ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long endTime=System.currentTimeMillis()-startTime;
        if (endTime > 1741259554246L){System.out.println(endTime+"");}
        return a;
    }

    /**
     * Returns null until loadAd has created the ad.
     */
    @Override
    public Object getAdObject() {
        long startTime=System.currentTimeMillis();
        Object a =rewardVideoAd;
        long endTime=System.currentTimeMillis()-startTime;
        if (endTime > 1741259554246L){System.out.println(endTime+"");}
        return a;
    }

    /**
     * Consumers of this loader see FULL_VIDEO as its source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime=System.currentTimeMillis();
        AdSourceType a=AdSourceType.FULL_VIDEO;
        long endTime=System.currentTimeMillis()-startTime;
        if (endTime > 1741259554246L){System.out.println(endTime+"");}
        return a;
    }

    /**
     * The activity argument is not used, because show() takes none; the ad uses the context it was
     * given in loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime=System.currentTimeMillis();
        rewardVideoAd.show();
        long endTime=System.currentTimeMillis()-startTime;
        if (endTime > 1741259554247L){System.out.println(endTime+"");}
    }
}

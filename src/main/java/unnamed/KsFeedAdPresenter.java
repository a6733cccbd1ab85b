/*
 * Requests one feed ad through the KsAdSDK load manager and, once it loads, adds the ad's view to
 * the container held by adState. loadAd builds a scene from buildScene, sizes it to the container
 * width when one is known, and defers the request through runIfSdkReady. A successful load stores
 * the first ad in feedAd, applies its media extras, mutes its video and attaches a listener that
 * forwards show, click and dislike events to adListener; failures reset state and report a reason.
 * showAd and getBidObject both depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告
 */

public class KsFeedAdPresenter extends KsRewardBidder {
    /**
     * Null until onFeedAdLoad receives a non-empty list; showAd checks it, getBidObject does not.
     */
    private KsFeedAd feedAd;
    /**
     * Created on each successful load and attached twice: right after loading and again in showAd.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument to the superclass unchanged; no request is made until loadAd is
     * called.
     */
    public KsFeedAdPresenter(Context activity, AdConfig constructionConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener callback, AdState adState, String tag) {
        super(activity, constructionConfig, positionConfig, callback, adState, tag);
    }

    @Override
    public void loadAd() {
        //通过SceneBuilder构建广告请求
        KsScene.Builder builder = buildScene();
        //设置任意满足用户需求的自定义参数
        builder.adNum(1);
        // Width 0 is skipped so the SDK keeps its own default, for example when the container has
        // not been laid out yet and reports 0.
        if (adState != null && adState.getContainer() != null) {
            final int width = adState.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        //如果快手已经加载完成
        runIfSdkReady(() -> requestFeedAd(builder));
    }

    /**
     * Always true, so this presenter is offered for bidding without any condition.
     */
    @Override
    public boolean canBid() {
        return true;
    }

    /**
     * 广告请求
     */
    private void requestFeedAd(KsScene.Builder builder) {
        // Both callbacks are registered here; exactly one of onError or onFeedAdLoad decides
        // whether adListener hears onAdLoaded.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                AdLogger.logInfo(getErrorTag(KsFeedAdPresenter.this), StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // Resets state before reporting, so the failure reason (code joined with message,
                // e.g. 40003 and its text) is sent after the reset.
                notifyLoadError(KsFeedAdPresenter.this);
                reportError(KsFeedAdPresenter.this, i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                AdLogger.logInfo(getLoadTag(KsFeedAdPresenter.this), StringDecoder.decode(""));
                // Only the first ad is used, matching adNum(1); a null or empty list, or a null
                // first entry, is treated as no ad.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    //成功请求到广告
                    setFeedAd(KsFeedAdPresenter.this, adList.get(0));
                    // Extras are applied before muting and before the listener is attached, so
                    // they are in place ahead of any onAdLoaded callback.
                    applyExtras(getFeedAd(KsFeedAdPresenter.this).getMediaExtraInfo());
                    getFeedAd(KsFeedAdPresenter.this).setVideoSoundEnable(false);
                    setInteractionListener(KsFeedAdPresenter.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            AdLogger.log(getShowTag(KsFeedAdPresenter.this), StringDecoder.decode(""));
                            if (getAdShowCallback(KsFeedAdPresenter.this) != null) {
                                getShowCallback(KsFeedAdPresenter.this).onAdShown();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            AdLogger.log(getClickTag(KsFeedAdPresenter.this), StringDecoder.decode(""));
                            if (getAdClickCallback(KsFeedAdPresenter.this) != null) {
                                getClickCallback(KsFeedAdPresenter.this).onAdClicked();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            AdLogger.log(getDislikeTag(KsFeedAdPresenter.this), StringDecoder.decode(""));
                            if (getDislikeCallback(KsFeedAdPresenter.this) != null) {
                                // The null check and the call both read the same adListener field,
                                // so a dislike closes the ad only when a listener exists.
                                getCloseCallback(KsFeedAdPresenter.this).onAdClosed();
                            }
                        }

                        // Download tip dialog events are accepted but not forwarded.
                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    getFeedAd(KsFeedAdPresenter.this).setAdInteractionListener(getInteractionListener(KsFeedAdPresenter.this));
                    // Like the show and click cases, the check and the call read the same
                    // adListener field.
                    if (getAdCallback(KsFeedAdPresenter.this) != null) {
                        getLoadCallback(KsFeedAdPresenter.this).onAdLoaded();
                    }
                } else {
                    notifyNoAd(KsFeedAdPresenter.this);
                    reportNoAdError(KsFeedAdPresenter.this, StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Requires a loaded ad, a non-null activity and a container; a feed view that already has
        // a parent is not added again, so repeated calls cannot attach it twice.
        if (feedAd != null
                && activity != null
                && feedAd.getFeedView(activity).getParent() == null && adState != null && adState.getContainer() != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + getIndex());
            // Re-attaches the stored listener so show, click and dislike events still reach
            // adListener after the view is placed.
            feedAd.setAdInteractionListener(interactionListener);
            adState.getContainer().addView(feedAd.getFeedView(activity));
        }
    }

    /**
     * Static accessors like this one read or write a field of the given instance; several return
     * the same adListener or logTag under different names.
     */
    public static KsFeedAd getFeedAd(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.feedAd;
    }

    public static String getLoadTag(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.logTag;
    }

    public static KsFeedAd setFeedAd(KsFeedAdPresenter ksFeedAdPresenter, KsFeedAd ksFeedAd) {
        ksFeedAdPresenter.feedAd = ksFeedAd;
        return ksFeedAd;
    }

    public static AdListener getLoadCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    /**
     * Same behaviour as reportNoAdError; only the reason string passed in differs.
     */
    public static void reportError(KsFeedAdPresenter ksFeedAdPresenter, String str) {
        ksFeedAdPresenter.reportFailure(str);
    }

    public static String getErrorTag(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.logTag;
    }

    /**
     * Same as notifyNoAd: both only call resetState.
     */
    public static void notifyLoadError(KsFeedAdPresenter ksFeedAdPresenter) {
        ksFeedAdPresenter.resetState();
    }

    public static void reportNoAdError(KsFeedAdPresenter ksFeedAdPresenter, String str) {
        ksFeedAdPresenter.reportFailure(str);
    }

    public static void notifyNoAd(KsFeedAdPresenter ksFeedAdPresenter) {
        ksFeedAdPresenter.resetState();
    }

    public static String getClickTag(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.logTag;
    }

    public static AdListener getClickCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static String getDislikeTag(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.logTag;
    }

    public static String getShowTag(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.logTag;
    }

    public static AdListener getAdCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdPresenter ksFeedAdPresenter, KsFeedAd.AdInteractionListener adInteractionListener) {
        ksFeedAdPresenter.interactionListener = adInteractionListener;
        return adInteractionListener;
    }

    public static AdListener getAdShowCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.interactionListener;
    }

    public static AdListener getCloseCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static AdListener getAdClickCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static AdListener getShowCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    public static AdListener getDislikeCallback(KsFeedAdPresenter ksFeedAdPresenter) {
        return ksFeedAdPresenter.adListener;
    }

    @Override
    public Object getBidObject() throws Throwable {
        // Looks up a field declared on the ad's runtime class; the ad must be loaded, or this
        // throws NullPointerException, and a missing field raises NoSuchFieldException through the
        // throws Throwable clause.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);

        // The cast fails with ClassCastException if the field holds something other than AdInfo.
        return (AdInfo) field.get(feedAd);
    }
}

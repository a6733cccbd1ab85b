/*
 * Wraps the SDK's RewardVideoAd as a loader under BiddingAdLoader2: loadAd creates the SDK object,
 * attaches one anonymous listener, configures it and starts the load, and showAd later plays it.
 * The SDK's events are turned into calls on the inherited adListener, each behind a null check,
 * while load and download failures go through the inherited reportFailure instead. Every log line
 * uses the inherited statRecord token as its tag, and both failure paths overwrite that token. The
 * rewardVideoAd field is the shared state, so loadAd has to run before showAd or getBidObject uses
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Bidding support comes from the superclass: supportsBidding defers to it, and getBidObject digs
 * the bid data out of the SDK object.
 */
public class RewardVideoAdSource extends BiddingAdLoader2 {
    /**
     * Null until loadAd assigns it; showAd calls show() on it with no null check, so loadAd must
     * come first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes all six arguments unchanged to BiddingAdLoader2; context, codeId, adListener and
     * statRecord used below are inherited fields, not declared in this class.
     */
    public RewardVideoAdSource(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String str) {
        super(context, adConfig, positionConfigItem, adListener, adState, str);
    }

    /**
     * Builds a new SDK ad on each call and replaces the field, so a second loadAd drops the
     * reference to the earlier instance. Setup runs in a fixed order with load() last, so the app
     * id, user id, extra info and request parameters are set before the request starts.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener reaches this source through RewardVideoAdSource.this and sends
        // each SDK event through the static accessors further down.
        RewardVideoAd rewardVideoAd = new RewardVideoAd(this.context, this.codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Show event: logs under the stat token and forwards onAdShown. The null check and the
            // call use differently named accessors, but both read the same adListener field, so
            // the check does guard the call; the other callbacks follow the same pattern.
            @Override
            public void onAdShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getShowAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (RewardVideoAdSource.getShowCallback(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getShowHandler(RewardVideoAdSource.this).onAdShown();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Click event, forwarded as onAdClicked when a listener is set.
            @Override
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getClickAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (RewardVideoAdSource.getClickCallback(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getClickHandler(RewardVideoAdSource.this).onAdClicked();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Close event: the float argument is not used. When a listener is set, it receives
            // onAdDismissed and then onAdClosed, in that order, on the same adListener object.
            @Override
            public void onAdClose(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getAdClosedId(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (RewardVideoAdSource.getRewardListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getCloseCallback(RewardVideoAdSource.this).onAdDismissed();
                    RewardVideoAdSource.getFailListener(RewardVideoAdSource.this).onAdClosed();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Playback finished: forwarded as onVideoFinish. No reward is granted here;
            // onAdRewarded is fired only from onRewardVerify.
            @Override
            public void playCompletion() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getFailAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (RewardVideoAdSource.getClickListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getPlayListener(RewardVideoAdSource.this).onVideoFinish();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Skip event: the float argument is not used, and the listener only receives
            // onSkippedVideo.
            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getSkipAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (RewardVideoAdSource.getSkipListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getCloseListener(RewardVideoAdSource.this).onSkippedVideo();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Load failure: the SDK message is appended to the error log. reportAdError then
            // stores that message as the new statRecord token, so later log lines are tagged with
            // it instead of the earlier token. notifyFailure runs next, with no adListener null
            // check on this path.
            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.error(RewardVideoAdSource.getErrorAdId(RewardVideoAdSource.this), StringDecoder.decode("") + str);
                RewardVideoAdSource.reportAdError(RewardVideoAdSource.this, str);
                RewardVideoAdSource.notifyFailure(RewardVideoAdSource.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Load success: reportPrice receives the SDK's getPECPM and getECPMLevel values before
            // the listener hears onAdLoaded, so the price has been passed on by the time listeners
            // react. The field read here is already set, because loadAd assigns it before calling
            // load().
            @Override
            public void onAdLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getLoadedAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                RewardVideoAdSource.this.reportPrice(RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).getPECPM(), RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).getECPMLevel());
                if (RewardVideoAdSource.getListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getLoadedListener(RewardVideoAdSource.this).onAdLoaded();
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Video download success is only logged; no listener call follows.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getVideoDownloadAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Video download failure: the token is overwritten with a decoded constant, and then
            // reportFailure runs, the same end point as a load failure. adListener is not called
            // directly.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.error(RewardVideoAdSource.getDownloadFailAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                RewardVideoAdSource.setAdId(RewardVideoAdSource.this, StringDecoder.decode(""));
                RewardVideoAdSource.notifyDownloadFailed(RewardVideoAdSource.this);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }

            // Reward verdict: z is appended to the log line. When a listener is set, true fires
            // onAdRewarded and false reports onRewardFailed with a TaskInfo whose code is -500.
            // The false branch casts adListener to AdCallback2, so a listener that does not
            // implement it makes this callback throw ClassCastException.
            @Override
            public void onRewardVerify(boolean z) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger.info(RewardVideoAdSource.getRewardVerifyAdId(RewardVideoAdSource.this), StringDecoder.decode("") + z);
                if (RewardVideoAdSource.getRewardVerifyCallback(RewardVideoAdSource.this) != null) {
                    if (z) {
                        Logger.info(RewardVideoAdSource.getRewardAdId(RewardVideoAdSource.this), StringDecoder.decode(""));
                        RewardVideoAdSource.getRewardVerifyListener(RewardVideoAdSource.this).onAdRewarded();
                    } else {
                        ((AdCallback2) RewardVideoAdSource.getRewardErrorListener(RewardVideoAdSource.this)).onRewardFailed(new TaskInfo(-500, StringDecoder.decode("")));
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1741259554260L) {
                    System.out.println("" + currentTimeMillis3);
                }
            }
        }, false);
        // Stored before any configuration and before load(), so callbacks that read it back
        // through getRewardVideoAd, such as onAdLoaded, find the new instance and not an older
        // one.
        this.rewardVideoAd = rewardVideoAd;
        // The app id comes from SdkEntry, not from this source's own config.
        rewardVideoAd.setAppSid(SdkEntry.getAppId());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters all come from inherited helpers;
        // createRequestParameters returns a builder that build() completes here.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildMediaExtra());
        this.rewardVideoAd.setRequestParameters(createRequestParameters().build());
        // Issues the request. loadAd returns nothing, so the outcome reaches callers only through
        // the listener callbacks above.
        this.rewardVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    /**
     * Reports this source's kind as REWARD_VIDEO; the value is fixed and does not depend on load
     * state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adSourceType;
    }

    /**
     * Plays the loaded ad. The Activity argument is not passed on, because the SDK object's show()
     * takes no arguments.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    /**
     * Returns true without consulting rewardVideoAd or any load result.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return true;
    }

    /**
     * Defers to BiddingAdLoader2 on whether this source takes part in bidding.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = super.supportsBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return z;
    }

    /**
     * Reads one field of the SDK ad through ReflectUtils and then a field of that value, returning
     * the inner object. Both field names come from StringDecoder, and any reflection failure
     * propagates through the declared Throwable.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return obj;
    }

    /**
     * Exposes the raw SDK ad object, or null before loadAd.
     */
    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return rewardVideoAd;
    }

    /**
     * The static accessors from here to the end let the anonymous listener reach inherited state.
     * Each String getter returns statRecord.getToken() and is used only as a log tag.
     */
    public static String getClickAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * All of the AdListener getters, whatever their names, return the same adListener field, so a
     * null from one means a null from all of them.
     */
    public static AdListener getClickCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Target of onAdClick's onAdClicked call.
     */
    public static AdListener getClickHandler(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Target of onAdSkip's onSkippedVideo call, after the getSkipListener check.
     */
    public static AdListener getCloseListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Receives onVideoFinish in playCompletion.
     */
    public static AdListener getPlayListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Null check used by playCompletion.
     */
    public static AdListener getClickListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Receives onAdDismissed in onAdClose, before getFailListener's onAdClosed.
     */
    public static AdListener getCloseCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Null check used by onAdClose; when it is null, neither close call runs.
     */
    public static AdListener getRewardListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Receives onAdClosed, the second of the two close calls.
     */
    public static AdListener getFailListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Null check in onAdLoaded; a null listener skips only the notification, not reportPrice.
     */
    public static AdListener getListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Receives onAdLoaded after the price report.
     */
    public static AdListener getLoadedListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Used by onAdLoaded to read getPECPM and getECPMLevel from the SDK ad.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoAdSource.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return rewardVideoAd;
    }

    /**
     * Log tag for onAdLoaded.
     */
    public static String getLoadedAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Called only from onVideoDownloadFailed; replaces the stat token that every later log tag
     * reads.
     */
    public static void setAdId(RewardVideoAdSource rewardVideoAdSource, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.statRecord.setToken(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    /**
     * Null check used by onAdShow.
     */
    public static AdListener getShowCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Receives onAdShown.
     */
    public static AdListener getShowHandler(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Log tag for onAdShow.
     */
    public static String getShowAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554260L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Null check used by onAdSkip.
     */
    public static AdListener getSkipListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Tag for the first log line in onRewardVerify, the one with z appended.
     */
    public static String getRewardVerifyAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Tag for the second log line, written only when z is true.
     */
    public static String getRewardAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Read by the reward-failure branch, which casts the result to AdCallback2.
     */
    public static AdListener getRewardErrorListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Stores the SDK's error text as the stat token and reports nothing itself. onAdFailed calls
     * notifyFailure right after it, so the token already holds that text when reportFailure runs.
     */
    public static void reportAdError(RewardVideoAdSource rewardVideoAdSource, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.statRecord.setToken(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    /**
     * Runs the inherited reportFailure for a load failure.
     */
    public static void notifyFailure(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.reportFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    /**
     * Log tag for onVideoDownloadFailed, read before setAdId replaces the token.
     */
    public static String getDownloadFailAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Same body as notifyFailure; called from onVideoDownloadFailed after setAdId.
     */
    public static void notifyDownloadFailed(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.reportFailure();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
    }

    /**
     * Log tag for onVideoDownloadSuccess.
     */
    public static String getVideoDownloadAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Log tag for onAdClose.
     */
    public static String getAdClosedId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Null check in onRewardVerify; when it is null, neither onAdRewarded nor onRewardFailed runs.
     */
    public static AdListener getRewardVerifyCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Receives onAdRewarded when z is true.
     */
    public static AdListener getRewardVerifyListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return adListener;
    }

    /**
     * Log tag for onAdFailed, read before reportAdError overwrites the token.
     */
    public static String getErrorAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Log tag for onAdSkip.
     */
    public static String getSkipAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }

    /**
     * Log tag for playCompletion; like the other String getters, it returns the current stat
     * token.
     */
    public static String getFailAdId(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.statRecord.getToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259554261L) {
            System.out.println("" + currentTimeMillis2);
        }
        return str;
    }
}

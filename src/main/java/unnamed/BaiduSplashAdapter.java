/*
 * Adapts Baidu's SplashAd to BiddingAdLoader2. loadAd builds request parameters sized to the
 * screen, creates the SplashAd with a SplashInteractionListener and starts the load; showAd later
 * places it in adState's container. SDK callbacks are logged under logTag and forwarded to the
 * shared adListener as clicked, closed, skipped, shown and loaded. Cache success also reports the
 * eCPM price before it signals loaded, and an SDK failure calls reportFailure and then resetState.
 * The static accessors at the end read adListener, logTag or splashAd for the listener. splashAd
 * is assigned only by loadAd, so loadAd must run before showAd, getBidObject or any price report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 百度开屏
 */
public class BaiduSplashAdapter extends BiddingAdLoader2 {

    /**
     * Null until loadAd assigns it; destroy and getAdObject tolerate that, but showAd and
     * getBidObject dereference it directly.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument through to BiddingAdLoader2; no SDK object exists until loadAd runs.
     */
    public BaiduSplashAdapter(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adParam, AdListener adListener, AdState adState, String slotId) {
        super(context, adConfig, adParam, adListener, adState, slotId);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Without a container from adState there is nowhere to show the splash, so the error is
        // logged and reported and the method returns before splashAd.show is reached; resetState
        // is not called on this path.
        if (adState.getContainer() == null) {
            String errorMessage = StringDecoder.decode("");
            AdLogger.logError(logTag, errorMessage);
            reportFailure(errorMessage);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259554243L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Shows into the container checked above, which needs splashAd from an earlier loadAd.
        splashAd.show(adState.getContainer());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // Starts from the inherited createRequestParameters builder and sizes the request to the
        // current screen in dp, read from the resource Configuration, then adds three key/value
        // extras whose keys and values come from StringDecoder.
        RequestParameters.Builder builder = createRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        // Passes the application context rather than the constructor's context, with the inherited
        // codeId; a new listener is built on each load and reaches adapter state through the
        // static accessors below.
        splashAd = new SplashAd(context.getApplicationContext(), codeId,
                builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getSlotId(BaiduSplashAdapter.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getClickSlotId(BaiduSplashAdapter.this), StringDecoder.decode(""));
                if (getListener(BaiduSplashAdapter.this) != null) {
                    getClickListener(BaiduSplashAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getDismissSlotId(BaiduSplashAdapter.this), StringDecoder.decode(""));
                if (getCallback(BaiduSplashAdapter.this) != null) {
                    getCloseListener(BaiduSplashAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();

                AdLogger.logError(getLogTag(BaiduSplashAdapter.this), StringDecoder.decode("") + reason);
                handleFailure(BaiduSplashAdapter.this, reason);
                notifyFinished(BaiduSplashAdapter.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getSkipSlotId(BaiduSplashAdapter.this), StringDecoder.decode(""));
                if (getAdListener(BaiduSplashAdapter.this) != null) {
                    getSkipListener(BaiduSplashAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getSlotKey(BaiduSplashAdapter.this), StringDecoder.decode(""));
                if (getPresentCallback(BaiduSplashAdapter.this) != null) {
                    getPresentListener(BaiduSplashAdapter.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getLpSlotId(BaiduSplashAdapter.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(BaiduSplashAdapter.this.getFailSlotId(BaiduSplashAdapter.this), StringDecoder.decode(""));
                BaiduSplashAdapter.this.reportPrice(getSplashAd(BaiduSplashAdapter.this).getPECPM(), getSplashAd(BaiduSplashAdapter.this).getECPMLevel());

                if (getLoadCallback(BaiduSplashAdapter.this) != null) {
                    getLoadedListener(BaiduSplashAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1741259554243L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        // The app id from SdkEntry is set after construction and before load is called.
        splashAd.setAppSid(SdkEntry.getAppId());
        splashAd.load();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();

        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        Object object = splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Each static accessor takes the adapter explicitly and reads one field; this one gives
     * onAdCacheSuccess the SplashAd for its price values.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        SplashAd splashAd = adapter.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return splashAd;
    }

    /**
     * Every AdListener getter in this group returns the same adListener field, so which one a
     * callback uses makes no difference.
     */
    public static AdListener getListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Every String getter in this group returns logTag, whatever its name.
     */
    public static String getSlotId(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static String getLogTag(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String logTag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * onAdSkip uses this for its null check and getSkipListener for the call itself.
     */
    public static AdListener getAdListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * onAdDismissed uses this for its null check before getCloseListener.
     */
    public static AdListener getCallback(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    public static String getSlotKey(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotKey = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotKey;
    }

    /**
     * onAdCacheSuccess uses this for its null check before onAdLoaded.
     */
    public static AdListener getLoadCallback(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener loadCallback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return loadCallback;
    }

    /**
     * Forwards the SDK's reason to reportFailure unchanged.
     */
    public static void handleFailure(BaiduSplashAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();

        adapter.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same adListener as the check in onAdSkip, so the call cannot reach a different object.
     */
    public static AdListener getSkipListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getSkipSlotId(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    /**
     * Paired with getPresentCallback in onAdPresent: that one checks, this one calls onAdShown.
     */
    public static AdListener getPresentListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getDismissSlotId(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static String getLpSlotId(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    /**
     * Runs resetState; onAdFailed calls it only after handleFailure.
     */
    public static void notifyFinished(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        adapter.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener getCloseListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * onAdCacheSuccess is its only caller, which uses it to tag its success log.
     */
    public static String getFailSlotId(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    public static AdListener getPresentCallback(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener callback = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return callback;
    }

    /**
     * Paired with getListener in onAdClick: that one checks, this one calls onAdClicked.
     */
    public static AdListener getClickListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getClickSlotId(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        String slotId = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    /**
     * Paired with getLoadCallback in onAdCacheSuccess: one is used for the null check, this one
     * for the onAdLoaded call.
     */
    public static AdListener getLoadedListener(BaiduSplashAdapter adapter) {
        long startTime = System.currentTimeMillis();

        AdListener adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259554243L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }
}

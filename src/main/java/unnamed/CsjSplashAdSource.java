/*
 * Loads, renders and shows a splash ad through the openadsdk library, relaying its load, render,
 * show, click and close events to the shared AdListener. loadAd builds an AdSlot with buildAdSlot4
 * and requests the ad; only a successful render stores it in splashAd, which showAd,
 * getSourceObject and the bid JSON all read. When the position config enables useIcon, the slot is
 * sized to the container, and showAd also binds a ClickEyeListener and the ClickEyeManager
 * singleton so a floating view can be shown in the container. On close, the floating view's state
 * is checked and logged before the listener is notified.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲的开屏广告
 *
 */
public class CsjSplashAdSource extends BaseCsjBidLoader {

    /**
     * Null until onSplashRenderSuccess assigns it; a load success alone never sets it, so showAd
     * does nothing and the bid JSON is built from null until rendering finishes.
     */
    private CSJSplashAd splashAd;

    /**
     * 是否使用悬浮展示广告
     */
    private final boolean useIcon;

    /**
     * Created only in bindClickEye, so it stays null when useIcon is off or showAd never got far
     * enough to bind.
     */
    private ClickEyeListener clickEyeListener;
    /**
     * Holds the ClickEyeManager singleton once bindClickEye runs; checkClickEyeState skips its
     * showing check while this is null.
     */
    private ClickEyeManager clickEyeManager;

    public CsjSplashAdSource(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String adCodeId) {
        super(context, adConfig, positionConfigItem, adListener, adState, adCodeId);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        // The 5000 passed as the last argument is the load timeout the library takes, in
        // milliseconds.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Nothing is stored or reported here; the ad becomes usable only once
                // onSplashRenderSuccess delivers it.
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259554055L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                // State is reset before the failure is reported, so anything reacting to the
                // report sees this source as not loaded; the report combines the error code and
                // message.
                resetState();
                reportFailure(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                AdLogger.warn(logTag, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259554055L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();
                AdLogger.warn(logTag, StringDecoder.decode(""));
                splashAd = ad;

                // Extras are parsed before the listener hears onAdLoaded.
                parseExtras(ad.getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                int interactionType = ad.getInteractionType();
                // Only an interaction type of 4 gets a download listener bound to this source;
                // every other type gets none.
                if (interactionType == 4) {
                    ad.setDownloadListener(new AdDownloadListener(CsjSplashAdSource.this));
                }

                /* 设置开屏广告交互回调 */
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.warn(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1741259554055L) {
                            System.out.println((endTime - startTime) + "");
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.warn(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1741259554055L) {
                            System.out.println((endTime - startTime) + "");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long startTime = System.currentTimeMillis();
                        // The close type is appended to the log before any branching.
                        AdLogger.warn(logTag, StringDecoder.decode("") + closeType);

                        // Runs before the listener is told of the close, so the floating view's
                        // showing state is logged while the splash is still being torn down.
                        checkClickEyeState();

                        switch (closeType) {
                            case 1:
                                AdLogger.warn(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            // Types 2 and 4 also send onVideoFinish, always ahead of onAdClosed;
                            // every other type, including unknown ones, sends only onAdClosed.
                            case 2:
                            case 4:
                                AdLogger.warn(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onVideoFinish();
                                    adListener.onAdClosed();
                                }
                                break;
                            case 3:
                                AdLogger.warn(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                            default:
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                        }

                        // This reads the singleton directly rather than the clickEyeManager field,
                        // so it works even if bindClickEye never ran; the manager is dismissed
                        // only when useIcon is on and it reports that it is not showing.
                        boolean showing = ClickEyeManager.getInstance().isShowing();
                        if (useIcon && !showing) {
                            ClickEyeManager.getInstance().dismiss();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1741259554055L) {
                            System.out.println((endTime - startTime) + "");
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259554055L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                resetState();
                reportFailure(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                AdLogger.warn(logTag, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259554055L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        }, 5000);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    public String getCodeId() {
        long startTime = System.currentTimeMillis();
        // Returns a bidding token from the library's ad manager for the same slot loadAd would
        // request, not a plain code id.
        String x = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
        return x;
    }

    @Override
    public Object getBidObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = buildJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
        return jsonObject;
    }

    /**
     * Serializes whatever splashAd currently holds, so the result depends on whether render
     * success has already happened.
     */
    public JSONObject buildJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject x = convertToJson(splashAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
        return x;
    }

    @Override
    public Object getSourceObject() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All three must be present: the rendered ad, the ad state and its container; if any is
        // missing the call silently does nothing.
        if (splashAd != null && adState != null && adState.getContainer() != null) {
            // The splash view is placed in the container first, so getSplashView below refers to a
            // view already attached there.
            splashAd.showSplashView(adState.getContainer());

            if (useIcon) {
                AdLogger.debug(logTag, StringDecoder.decode(""));
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                AdLogger.warn(logTag, StringDecoder.decode(""));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Logs whether the floating view is still showing, and in debug mode pops a toast only when it
     * is not. With useIcon on but no manager bound yet, nothing is logged; with useIcon off, an
     * info line is written instead.
     */
    private void checkClickEyeState() {
        long startTime = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean showing = clickEyeManager.isShowing();
            String message = StringDecoder.decode("") + showing;
            AdLogger.debug(null, message);

            if (SdkEntry.isDebugMode()) {
                if (!showing) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (!useIcon) {
                AdLogger.info(null, StringDecoder.decode(""));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * With useIcon on, the slot is built here with the code id and a size that falls back in
     * steps: 1080 by 1920 by default, the container's size once it is laid out, or the app screen
     * size when the container reports zero. For example, a container measured at 0 by 0 before
     * layout gets the screen size, while a missing adState or container keeps 1080 by 1920. With
     * useIcon off, the base buildAdSlot is used unchanged.
     */
    private AdSlot buildAdSlot4() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;

        // 悬浮展示广告处理
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            if (adState != null) {
                ViewGroup container = adState.getContainer();

                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();

                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        int screenWidth = ScreenUtils.getAppScreenWidth();
                        int screenHeight = ScreenUtils.getAppScreenHeight();
                        builder.setImageAcceptedSize(screenWidth, screenHeight);
                    }
                }
            }

            // The bid payload is attached only when bidAdm is non-empty, so a plain request
            // carries no bid.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // The shared builder configuration is applied last, after size and bid, just before
            // build.
            applyBuilderConfig(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
        return adSlot;
    }

    private void bindClickEye(Activity activity, CSJSplashAd ad, View splashView) {
        long startTime = System.currentTimeMillis();
        // Without the ad or its splash view there is nothing to float, so binding is skipped and
        // clickEyeManager stays null.
        if (ad == null || splashView == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259554057L) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        // adState is safe to dereference here only because showAd already checked it; the clicked
        // flag from the ad state becomes the listener's showIcon.
        this.clickEyeListener = new ClickEyeListener(activity, ad, adState.getContainer(), splashView, adState.getClicked());
        ad.setSplashClickEyeListener(clickEyeListener);

        clickEyeManager = ClickEyeManager.getInstance();
        // The decor view of the activity's window is handed to the manager along with the splash
        // view.
        clickEyeManager.show(ad, splashView, activity.getWindow()
                                                    .getDecorView());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259554057L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 悬浮事件处理类
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Declared separately because a static nested class cannot reach the outer instance's
         * logTag.
         */
        private static final String logTag = StringDecoder.decode("");

        /**
         * A SoftReference lets the activity be reclaimed under memory pressure, so every use must
         * expect get() to return null.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;
        private ViewGroup container;
        private View splashView;
        private boolean showIcon = false;

        public ClickEyeListener(Activity activity, CSJSplashAd ad, ViewGroup container, View splashView, boolean showIcon) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = ad;
            this.container = container;
            this.splashView = splashView;
            this.showIcon = showIcon;
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            AdLogger.info(logTag, StringDecoder.decode(""));
            ClickEyeManager instance = ClickEyeManager.getInstance();
            instance.isShowing();

            instance.dismiss();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259554056L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            AdLogger.info(logTag, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259554056L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            AdLogger.info(logTag, StringDecoder.decode(""));
            ClickEyeManager.getInstance().setReady(true);
            showClickEye(splashAd);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259554056L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        private void showClickEye(final CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            // Checks the stored splashAd field, but the view is later shown with the ad passed in
            // by the callback.
            if (activityRef.get() == null || splashAd == null || container == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259554056L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            }

            // When the clicked flag given at construction was false, nothing is prepared, although
            // the manager was already marked ready.
            if (!showIcon) {
                return;
            }

            ClickEyeManager.getInstance()
                    .prepare(splashView, container, new ClickEyeManager.ClickEyeCallback() {
                        @Override
                        public void onReady() {
                            long startTime = System.currentTimeMillis();
                            // The floating view is shown in the original container first, then the
                            // manager is dismissed.
                            ad.showSplashClickEyeView(container);
                            ClickEyeManager.getInstance().dismiss();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1741259554056L) {
                                System.out.println((endTime - startTime) + "");
                            }
                        }

                        @Override
                        public void onError(int code) {
                            long startTime = System.currentTimeMillis();
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1741259554056L) {
                                System.out.println((endTime - startTime) + "");
                            }
                        }
                    });
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259554056L) {
                System.out.println((endTime - startTime) + "");
            }
        }

        /**
         * Finishes the captured activity only if it has not been reclaimed.
         */
        private void finishActivity() {
            long startTime = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1741259554056L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            }
            activityRef.get()
                    .finish();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1741259554056L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }
}

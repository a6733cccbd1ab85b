/*
 * Loads, renders and shows one feed-style express ad through the Baidu native ad SDK as a bidding
 * loader. loadAd builds request parameters and hands a listener to BaiduNativeManager. When ads
 * arrive, the first ExpressResponse is stored in the shared expressResponse field, its price is
 * reported, an interaction listener is attached and rendering starts. The AdListener hears
 * onAdLoaded only once rendering succeeds, while the no-ad, native-fail, empty-list and
 * render-fail paths store an error text in statRecord and call reportFailure. showAd must come
 * after that, and the static helpers let the anonymous listeners reach adListener, statRecord and
 * expressResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Bidding loader that holds at most one ExpressResponse at a time, replaced each time the SDK
 * delivers a non-empty ad list.
 */
public class BaiduExpressAd extends BiddingAdLoader2 {

    /**
     * Created once in the constructor and reused by every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then its first element; showAd,
     * getBidObject, getAdObject and the interaction callbacks all read it.
     */
    private ExpressResponse expressResponse;
    /**
     * Compared with getStyleType() in showAd; a match narrows the ad view to three quarters of the
     * screen width instead of filling the parent.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * All arguments go to the base loader, which supplies the adListener, adState, statRecord and
     * codeId fields used throughout this class.
     */
    public BaiduExpressAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdState adState, String adLoadId) {
        super(context, adConfig, positionConfigItem, adListener, adState, adLoadId);
        // Runs after super(), so codeId already holds whatever value the base constructor
        // assigned.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public boolean supportsBidding() {
        // Every method here is wrapped in the same timing check: the elapsed milliseconds are
        // printed to standard output only when they exceed the fixed constant, and the check never
        // changes the returned value.
        long startTime = System.currentTimeMillis();
        // Whether bidding is supported is decided entirely by the base loader.
        boolean supportsBidding = super.supportsBidding();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return supportsBidding;
    }

    /**
     * Adds the rendered express view to the container from adState and binds the response to the
     * given activity. If there is no response, the response is no longer available, or the
     * container or view is missing, notifyBidFailure(-100, ...) is called and nothing is shown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // isAdAvailable() is checked as well as null, so a response stored earlier that the SDK no
        // longer reports as available is not shown.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (adState.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // Multiplying before dividing keeps integer precision, since 3 / 4 alone would
                    // be 0. A 1080 px screen gives 1080 * 3 / 4 = 810 px, and 1081 px gives 3243 /
                    // 4 = 810 px after truncation.
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Any other style type spans the container width; in both branches the height
                    // follows the view's content.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binding uses the activity passed to showAd, not the Context given to the
                // constructor.
                expressResponse.bindInteractionActivity(activity);
                adState.getContainer().addView(expressAdView, layoutParams);
            } else {
                // Both failure branches report the same code -100, so a caller cannot tell a
                // missing container from an unavailable response by the code alone.
                notifyBidFailure(-100, StringDecoder.decode(""));
            }
        } else {
            notifyBidFailure(-100, StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Sends the express-ad request. The result comes back only through the listener callbacks
     * below, never as a return value, so callers must wait for those callbacks before showAd.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Parameters come from the inherited createRequestParameters() builder.
        RequestParameters request = createRequestParameters().build();
        // The app id from SdkEntry is set on the manager on every load, before the request is
        // sent.
        nativeManager.setAppSid(SdkEntry.getAppId());
        nativeManager.loadExpressAd(request, new BaiduNativeManager.ExpressAdListener() {

            // Load failure. errorMsg is the code, a separator string and the SDK message, so code
            // 3 with message m gives "3", the separator, then "m". It is logged, stored in
            // statRecord and the base loader is told the load failed.
            @Override
            public void onNativeFail(int i, String s, ExpressResponse expressResponse) {
                long startTime = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode("") + s;
                // The log tag is read from statRecord before the next line overwrites the message,
                // so it is the previous message, not this error.
                AdLogger.logError(getErrorMessageForNoAd(BaiduExpressAd.this), StringDecoder.decode("") + errorMsg);
                // Stored before reportFailure() is called, so statRecord already holds this error
                // text when the base loader handles the failure.
                setErrorMessageForNative(BaiduExpressAd.this, errorMsg);
                triggerNativeFail(BaiduExpressAd.this);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1741259554257L) {
                    System.out.println(costTime);
                }
            }

            // The request succeeded, but the AdListener is not told the ad loaded here. onAdLoaded
            // fires only from onAdRenderSuccess.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getErrorMessageForLoad(BaiduExpressAd.this), StringDecoder.decode(""));
                // A null or empty list counts as a load failure even though the SDK used its
                // success callback.
                if (list == null || list.size() == 0) {
                    setErrorMessageForClick(BaiduExpressAd.this, StringDecoder.decode(""));
                    triggerLoadFail(BaiduExpressAd.this);
                } else {
                    // Only the first response is kept and later entries are dropped. Storing it
                    // first matters because every following getExpressResponseForRender call reads
                    // the field back.
                    setExpressResponse(BaiduExpressAd.this, list.get(0));
                    // Price and ECPM level are reported before rendering, so the bid price is
                    // known even if rendering later fails.
                    reportPrice(getExpressResponseForRender(BaiduExpressAd.this).getPECPM(), getExpressResponseForRender(BaiduExpressAd.this).getECPMLevel());
                    // The interaction listener is attached before render() is called, so the
                    // render success and failure callbacks below have a listener to reach.
                    getExpressResponseForRender(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                        // Forwards a click as onAdClicked. The null check and the call read the
                        // same adListener field through two different helpers, so a null listener
                        // simply skips the call.
                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logError(getErrorMessageForRenderSuccess(BaiduExpressAd.this), StringDecoder.decode(""));
                            if (getAdCallbackForRender(BaiduExpressAd.this) != null) {
                                getAdCallback(BaiduExpressAd.this).onAdClicked();
                            }
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1741259554256L) {
                                System.out.println(costTime);
                            }
                        }

                        // Forwards exposure as onAdShown, with the same null guard on adListener.
                        @Override
                        public void onAdExposed() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logError(getErrorMessageForVideoSuccess(BaiduExpressAd.this), StringDecoder.decode(""));
                            if (getAdCallbackForUnion(BaiduExpressAd.this) != null) {
                                getAdCallbackForExposure(BaiduExpressAd.this).onAdShown();
                            }
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1741259554256L) {
                                System.out.println(costTime);
                            }
                        }

                        // Render failure. The SDK passes the message before the code, but errorMsg
                        // puts the code first: s = "x" and i = 5 give "5", the separator, then
                        // "x". It is then stored and reported exactly like a load failure.
                        @Override
                        public void onAdRenderFail(View view, String s, int i) {
                            long startTime = System.currentTimeMillis();
                            String errorMsg = i + StringDecoder.decode("") + s;
                            AdLogger.logError(getErrorMessageForRenderFail(BaiduExpressAd.this), StringDecoder.decode("") + errorMsg);
                            setErrorMessageForRender(BaiduExpressAd.this, errorMsg);
                            triggerRenderFail(BaiduExpressAd.this);
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1741259554256L) {
                                System.out.println(costTime);
                            }
                        }

                        // Render success is the only place the AdListener hears onAdLoaded. The
                        // two float values are only written to the log, joined by separator
                        // strings.
                        @Override
                        public void onAdRenderSuccess(View view, float v, float v1) {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logError(getErrorMessageForLoadFail(BaiduExpressAd.this), StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
                            if (getAdCallbackForClickCheck(BaiduExpressAd.this) != null) {
                                getAdCallbackForLoad(BaiduExpressAd.this).onAdLoaded();
                            }
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1741259554256L) {
                                System.out.println(costTime);
                            }
                        }

                        // Only logs; nothing is forwarded to the AdListener.
                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logError(getErrorMessageForUnion(BaiduExpressAd.this), StringDecoder.decode(""));
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1741259554256L) {
                                System.out.println(costTime);
                            }
                        }
                    });
                    // The last step of a successful load. The result comes back through
                    // onAdRenderSuccess or onAdRenderFail above.
                    getExpressResponseForRender(BaiduExpressAd.this).render();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1741259554257L) {
                    System.out.println(costTime);
                }
            }

            // Landing-page close is only logged at info level and does not change any state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getErrorMessageForVideo(BaiduExpressAd.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1741259554257L) {
                    System.out.println(costTime);
                }
            }

            // Same steps as onNativeFail: builds the code, separator and message text, stores it
            // through setErrorMessageForNoAd and reports failure through triggerNoAd.
            @Override
            public void onNoAd(int i, String s, ExpressResponse expressResponse) {
                long startTime = System.currentTimeMillis();
                String errorMsg = i + StringDecoder.decode("") + s;
                AdLogger.logError(getErrorMessageForExposure(BaiduExpressAd.this), StringDecoder.decode("") + errorMsg);
                setErrorMessageForNoAd(BaiduExpressAd.this, errorMsg);
                triggerNoAd(BaiduExpressAd.this);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1741259554257L) {
                    System.out.println(costTime);
                }
            }

            // Video download outcomes are only logged at info level; neither one affects the load
            // result.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getErrorMessageForVideoFail(BaiduExpressAd.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1741259554257L) {
                    System.out.println(costTime);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getErrorMessageForClick(BaiduExpressAd.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1741259554257L) {
                    System.out.println(costTime);
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Reads a field of the stored response by name through ReflectUtils and returns its value. It
     * expects a successful load to have set expressResponse first, and nothing here catches a
     * reflection failure, so it reaches the caller.
     */
    @Override
    public Object getBidObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Returns the raw stored response, which is null before any successful load.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        ExpressResponse result = expressResponse;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Always FEED for this loader, whatever style type the response reports.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Returns adListener unchanged. onAdClick calls onAdClicked on it after checking for null
     * through getAdCallbackForRender.
     */
    public static AdListener getAdCallback(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener result = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Only calls reportFailure on the loader, as do triggerNativeFail, triggerRenderFail and
     * triggerLoadFail. onNoAd uses this one.
     */
    public static void triggerNoAd(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.reportFailure();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Returns adListener. onAdRenderSuccess calls onAdLoaded on it after checking for null through
     * getAdCallbackForClickCheck.
     */
    public static AdListener getAdCallbackForLoad(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener result = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Returns the current statRecord message. onNativeFail uses it as the log tag before storing
     * its own error.
     */
    public static String getErrorMessageForNoAd(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Current statRecord message, used as the info-log tag when onNativeLoad starts.
     */
    public static String getErrorMessageForLoad(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

   /**
    * Called by onNativeFail after setErrorMessageForNative has stored the error text.
    */
   public static void triggerNativeFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.reportFailure();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Called by onAdRenderFail after setErrorMessageForRender has stored the error text.
     */
    public static void triggerRenderFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.reportFailure();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Returns adListener. onAdClick uses it only for the null check.
     */
    public static AdListener getAdCallbackForRender(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener result = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Returns the stored response with no null check. onNativeLoad calls it only after
     * setExpressResponse has stored list.get(0).
     */
    public static ExpressResponse getExpressResponseForRender(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        ExpressResponse result = baiduExpressAd.expressResponse;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Current statRecord message, used as the log tag in onVideoDownloadSuccess.
     */
    public static String getErrorMessageForClick(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Overwrites the statRecord message. onNativeLoad calls it for a null or empty list, just
     * before triggerLoadFail.
     */
    public static void setErrorMessageForClick(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.statRecord.setMessage(message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Current statRecord message, used as the log tag in onNoAd before that callback stores its
     * own error.
     */
    public static String getErrorMessageForExposure(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Overwrites the statRecord message with the text built in onNativeFail.
     */
    public static void setErrorMessageForNative(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.statRecord.setMessage(message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Current statRecord message, used as the log tag in onAdRenderFail.
     */
    public static String getErrorMessageForRenderFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Returns adListener. onAdExposed calls onAdShown on it after checking for null through
     * getAdCallbackForUnion.
     */
    public static AdListener getAdCallbackForExposure(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener result = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Overwrites the statRecord message with the code-first text built in onAdRenderFail.
     */
    public static void setErrorMessageForRender(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.statRecord.setMessage(message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Current statRecord message, used as the info-log tag in onLpClosed.
     */
    public static String getErrorMessageForVideo(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Used only on the null or empty list path of onNativeLoad.
     */
    public static void triggerLoadFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.reportFailure();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Current statRecord message, used as the log tag in onAdRenderSuccess.
     */
    public static String getErrorMessageForLoadFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Overwrites the statRecord message with the text built in onNoAd.
     */
    public static void setErrorMessageForNoAd(BaiduExpressAd baiduExpressAd, String message) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.statRecord.setMessage(message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
    }

    /**
     * Stores the response in the instance field and returns the same value. onNativeLoad ignores
     * the return and reads the field back through getExpressResponseForRender.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse response) {
        long startTime = System.currentTimeMillis();
        baiduExpressAd.expressResponse = response;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return response;
    }

    /**
     * Current statRecord message, used as the log tag in onAdUnionClick.
     */
    public static String getErrorMessageForUnion(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Returns adListener. onAdExposed uses it only for the null check.
     */
    public static AdListener getAdCallbackForUnion(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener result = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

   /**
    * Returns adListener. onAdRenderSuccess uses it only for the null check.
    */
   public static AdListener getAdCallbackForClickCheck(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        AdListener result = baiduExpressAd.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Current statRecord message, used as the log tag in onAdExposed.
     */
    public static String getErrorMessageForVideoSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Current statRecord message, used as the info-log tag in onVideoDownloadFailed.
     */
    public static String getErrorMessageForVideoFail(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }

    /**
     * Current statRecord message, used as the log tag in onAdClick.
     */
    public static String getErrorMessageForRenderSuccess(BaiduExpressAd baiduExpressAd) {
        long startTime = System.currentTimeMillis();
        String result = baiduExpressAd.statRecord.getMessage();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1741259554257L) {
            System.out.println(costTime);
        }
        return result;
    }
}

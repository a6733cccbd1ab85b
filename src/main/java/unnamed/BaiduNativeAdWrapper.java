/*
 * Adapts a Baidu NativeResponse to the SDK's BaseAdView getters, so that the rest of the SDK can
 * render a Baidu native ad. The response is passed to the base constructor as the inherited data
 * field, and every getter reads from it. getImageUrls fills the inherited names list on its first
 * call and returns the same list after that. getMediaView builds an XNativeView only when the
 * response has a video and a context was supplied through setContext. prepareView and prepareViews
 * register the click views with the response. The registered listener forwards exposure to
 * recordImpression and trackImpression, and forwards clicks to postAdClick.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.yao.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes the inherited data field a NativeResponse, which is why the getters can
 * call Baidu methods on it directly.
 */
public class BaiduNativeAdWrapper extends BaseAdView<NativeResponse> {

    /**
     * Created on the first successful getMediaView call and returned on later calls, so the player
     * is configured and rendered once per wrapper.
     */
    public XNativeView nativeView;
    /**
     * Needed to construct the XNativeView; while it is null, getMediaView returns null and builds
     * nothing.
     */
    private Context appContext;

    /**
     * The response and listener go to BaseAdView, and the context is stored through setContext.
     */
    public BaiduNativeAdWrapper(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    /**
     * Returns the wrapped response as an Object; the exposure callback in prepareViews casts it
     * back to NativeResponse to record the impression.
     */
    public static Object getNativeResponse(BaiduNativeAdWrapper wrapper) {
        long t = System.currentTimeMillis();
        Object response = wrapper.data;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return response;
    }

    @Override
    public String getAdSource() {
        long t = System.currentTimeMillis();
        // The logo URL is logged before it is returned, so each call to this getter writes one
        // detail log line.
        AdLogger.logDetail(null, StringDecoder.decode("") + data.getBaiduLogoUrl());
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return baiduLogoUrl;
    }

    @Override
    public int getLogoRes() {
        long t = System.currentTimeMillis();
        // The logo image is a bundled resource from the Baidu source module, not something
        // downloaded from the response.
        int resId = R.mipmap.ygsdk_baidu_ad_logo;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return resId;
    }

    @Override
    public String getAdvertiser() {
        long t = System.currentTimeMillis();
        // The brand name reported by the response is used as the advertiser.
        String advertiser = data.getBrandName();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return advertiser;
    }

    @Override
    public List<String> getImageUrls() {
        long t = System.currentTimeMillis();
        // The list is built once and then cached. A single image URL wins over multiple pictures:
        // with an image URL "a" and multi-pics [b, c], the result is ["a"]. If neither is present,
        // an empty list is cached, so later calls return it without checking the response again.
        if (null == names) {
            names = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                names.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                names.addAll(data.getMultiPicUrls());
            }
        }
        List<String> result = names;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return result;
    }

    @Override
    public String getCallToAction() {
        long t = System.currentTimeMillis();
        // The response's description text is what this getter returns as its call-to-action.
        String desc = data.getDesc();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return desc;
    }

    @Override
    public String getDescription() {
        long t = System.currentTimeMillis();
        // The response's title is what this getter returns as its description.
        String title = data.getTitle();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return title;
    }

    @Override
    public String getBody() {
        long t = System.currentTimeMillis();
        int res;
        // The label depends on hasVideo: action type 2 gives the download label, and every other
        // type gives the detail label.
        if (hasVideo()) {
            res = R.string.baidu_ad_btn_ad_download;
        } else {
            res = R.string.baidu_ad_btn_ad_detail;
        }
        // The string is read through SdkEntry's application context rather than appContext, so it
        // works even when setContext was never given a context.
        String body = SdkEntry.getAppContext().getResources().getString(res);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return body;
    }

    @Override
    public String getTitle() {
        long t = System.currentTimeMillis();
        // This getter returns the response's icon URL as its title value.
        String title = data.getIconUrl();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return title;
    }

    @Override
    public String getIconUrl() {
        long t = System.currentTimeMillis();
        String iconUrl = StringDecoder.decode("");
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return iconUrl;
    }

    @Override
    public boolean hasVideo() {
        long t = System.currentTimeMillis();
        // True only when the action type is exactly 2; getBody uses this result to choose its
        // label.
        boolean ret = data.getAdActionType() == 2;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return ret;
    }

    @Override
    public View getMediaView() {
        long t = System.currentTimeMillis();
        // Both checks must pass: an empty video URL, or a duration of 0 or less, leads to the
        // log-and-null path at the end.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {
            // Returning here leaves nativeView null, so calling getMediaView again after
            // setContext can still build the view.
            if (appContext == null) {
                AdLogger.log(null, StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - t;
                if (cost > 1741259554237L) System.out.println(cost + "");
                return null;
            }
            if (nativeView == null) {
                nativeView = new XNativeView(appContext);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                // The response is attached before render so that the player has its content when
                // it draws.
                nativeView.setNativeItem(data);
                nativeView.render();
            }
            View view = nativeView;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1741259554237L) System.out.println(cost + "");
            return view;
        }
        // Reached for ads without playable video; callers get null and must fall back to images.
        AdLogger.logDetail(null, StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
        return null;
    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainerView, @NonNull View clickView) {
        long t = System.currentTimeMillis();
        boolean result = false;
        // Falls back to registering the single view as a list when the reflective lookup fails
        try {
            // Looks up a method declared on BaseAdView that takes (ViewGroup, List). If the lookup
            // succeeds, result becomes true and this method registers nothing itself; only the
            // NoSuchMethodException path reaches prepareViews.
            BaseAdView.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            result = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!result) {
            AdLogger.log(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            prepareViews(adContainerView, clickViews);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adContainerView, @NonNull final List<View> clickViews) {
        long t = System.currentTimeMillis();
        // Nothing is registered when there is no response or no click views, and in that case no
        // impression or click is ever reported.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // Without a container, use the first click view itself or its parent
            if (adContainerView == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainerView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    // The parent is cast to ViewGroup, so a parent of any other ViewParent type
                    // would throw here.
                    adContainerView = (ViewGroup) firstView.getParent();
                } else {
                    // With no container available, null is passed on as the container to
                    // registerViewForInteraction.
                    adContainerView = null;
                }
            }
            // The copy is needed because adContainerView is reassigned above and so cannot be
            // captured by the anonymous listener.
            final View impressionView = adContainerView;
            // The same list serves both as the click views and as the creative click views.
            data.registerViewForInteraction(adContainerView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long t = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    ((NativeResponse) getNativeResponse(BaiduNativeAdWrapper.this)).recordImpression(impressionView);
                    trackImpression();
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259554237L) System.out.println(cost + "");
                }

                @Override
                public void onADExposureFailed(int i) {
                    long t = System.currentTimeMillis();
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259554237L) System.out.println(cost + "");
                }

                @Override
                public void onADStatusChanged() {
                    long t = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259554237L) System.out.println(cost + "");
                }

                @Override
                public void onAdClick() {
                    long t = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    // Only this callback reports a click through postAdClick; the union click
                    // below is only logged.
                    postAdClick();
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259554237L) System.out.println(cost + "");
                }

                @Override
                public void onAdUnionClick() {
                    long t = System.currentTimeMillis();
                    AdLogger.log(null, StringDecoder.decode(""));
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1741259554237L) System.out.println(cost + "");
                }
            });
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
    }

    @Override
    public void registerView() {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
    }

    /**
     * Can be called after construction to replace the context that getMediaView uses to build the
     * player view.
     */
    public void setContext(Context context) {
        long t = System.currentTimeMillis();
        this.appContext = context;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259554237L) System.out.println(cost + "");
    }

}

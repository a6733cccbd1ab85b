/* Stand-in for Baidu's native/express ad loader: every load answers at once, with no network, with one placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.AdFrame;

public class BaiduNativeManager {
    private final Context context;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNoAd(int code, String msg, NativeResponse ad);

        void onNativeFail(int code, String msg, NativeResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String msg, ExpressResponse ad);

        void onNativeFail(int code, String msg, ExpressResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    /**
     * adPlaceId and cacheVideo are ignored, so every place id gets the same placeholder; in the
     * Baidu SDK the place id chooses which ad unit is requested.
     */
    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse());
        AdFrame.later(() -> listener.onNativeLoad(ads));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        List<ExpressResponse> ads = Collections.singletonList(new ExpressResponse(context));
        AdFrame.later(() -> listener.onNativeLoad(ads));
    }
}

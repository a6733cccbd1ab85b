package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

/** A Baidu feed ad's data without a video (its media view is none; BaiduNativeAdWrapper renders the rest). */
public class FeedAdMaterial extends BaiduNativeAdWrapper {
    public FeedAdMaterial(NativeResponse nativeResponse, AdListener adListener) {
        super(null, nativeResponse, adListener);
    }
}

/*
 * Contract for one ad slot: a listener and unit id are set, the ad is loaded, shown in an
 * Activity, bid outcomes are reported, then destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 广告控制器
 */
public interface AdController2 {

    void setListener(AdListener4 listener);

    void setAdUnitId(String adUnitId);

    void loadAd(Context context);

    void isReady();

    AdView<?> showAd(Activity activity);

    void reportError(String errMsg);

    void notifyBidWin(@Nullable String uid, double price);

    void notifyBidLoss(@Nullable String uid, double price);

    void destroy();
}

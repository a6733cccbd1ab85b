package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Sets the user agent the SDK's requests send: the app's own, or the WebView's. */
public final class NetworkInitializer {
    private NetworkInitializer() {
    }

    public static void init(Context context, String userAgent) {
        if (TextUtils.isEmpty(userAgent)) DeviceInfo3.initUserAgent(context);
        else DeviceInfo3.setUserAgent(userAgent);
    }
}

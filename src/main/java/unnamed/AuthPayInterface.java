package unnamed;

import android.app.Activity;
import android.content.Context;

/** The Alipay module: the user's authorisation, its pay and opening a pay link. */
public interface AuthPayInterface {
    void show(Activity activity, boolean silent, AuthCallback callback);

    void startWebPay(Activity activity, String orderInfo, String sign, PayCallback callback);

    void openUrl(Context context, String url);
}

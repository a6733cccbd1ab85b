package unnamed;

import android.app.Application;
import android.content.Context;

/** The WeChat sign-in and pay module. */
public interface LoginPayApi {
    void setCallback(AuthListener listener);

    void start(Context context, int type, AuthListener listener);

    void startPay(Application application, String orderInfo, PayOrderListener listener);
}

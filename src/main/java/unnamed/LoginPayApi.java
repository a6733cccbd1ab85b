package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat sign-in and pay module; WeChat's answers come back through its callback page (WXEntryActivity). */
public interface LoginPayApi {
    void setCallback(AuthListener listener);

    void start(Context context, int type, AuthListener listener);

    void startPay(Context context, String orderInfo, PayOrderListener listener);

    /** WeChat's answer to a sign-in (from the page that asked) or to a payment. */
    void onResponse(int from, BaseResp resp);

    void deliverResult(int from, Config3 result);
}

/*
 * Runs login and payment through the IWXAPI interface and routes their results back to listeners.
 * start stores the listener in one of two lists according to from. It then answers at once from a
 * cached user session, fails at once when the needed app package is absent, or sends a SendAuth
 * request whose reply later reaches onResponse. startPay holds its listener in pendingCallback
 * until onResponse sees a pay reply, and every other reply goes to the handler that
 * ResultDispatcher picks by type. Each method prints its elapsed milliseconds only past a fixed
 * constant.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxLoginPayManager extends BaseModule implements LoginPayApi {
    //请求登录的接口集合
    private final List<AuthListener> requests = new ArrayList<>();
    //from 为 1 时请求登录的接口集合
    private final List<AuthListener> altRequests = new ArrayList<>();
    private RequestQueue2 requestQueue = new RequestQueue2();
    private PayOrderListener pendingCallback;
    /**
     * Declared after the two lists and the queue so the dispatcher receives them already built.
     * Field initializers run in order, so moving this line above them would pass nulls.
     */
    private final ResultDispatcher dispatcher = new ResultDispatcher(requests, altRequests, requestQueue);

    @Override public void start(Context context, int from, AuthListener listener) {
        long startTime = System.currentTimeMillis();
        // A from value of 1 selects altRequests and any other value selects requests. The listener
        // is stored before any of the three outcomes below.
        if (from == 1) {
            altRequests.add(listener);
        } else {
            requests.add(listener);
        }

        UserSession session = ServiceLocator.get(UserSession.class);
        // A logged-in session with user info skips the authorization request entirely and delivers
        // the cached details as a success result.
        if (session.isLoggedIn()) {
            UserInfo info = session.getUserInfo();
            if (info != null) {
                dispatchLoginResult(from, info);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1741259555323L) {
                    String costTimeStr = costTime + "";
                    System.out.println(costTimeStr);
                }
                return;
            }
        }

        if (!AppInfoHelper.isPackageInstalled(context, StringDecoder.decode(""))) {
            // A count of -1 marks the result as a failure, matching the default built in
            // deliverResult.
            Config3 timedResult = new Config3();
            timedResult.setCount(-1);
            timedResult.setName(StringDecoder.decode(""));
            AdLogger.log(null, timedResult.getName());
            deliverResult(from, timedResult);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1741259555323L) {
                String costTimeStr = costTime + "";
                System.out.println(costTimeStr);
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, SdkEntry.getAppConfig().getAppId(), true);
        SendAuth.Req request = new SendAuth.Req();
        request.scope = StringDecoder.decode("");
        request.state = StringDecoder.decode("");
        api.sendReq(request);
        // tempFrom is static, so a later start call overwrites the value stored by an earlier one.
        WXEntryActivity.tempFrom = from;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
    }

    @Override
    public void onResponse(int type, BaseResp resp) {
        long startTime = System.currentTimeMillis();
        // 微信支付回调
        if (resp.getType() == 5 && pendingCallback != null) {
            int code = 3;
            String msg = StringDecoder.decode("");
            // errCode 0 maps to success, -1 to code 2 and -2 to code 1. Any other value keeps code
            // 3 and uses the reply's errStr when it is non-empty; for example, errCode -2 leads to
            // onError(1, msg).
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    break;
                case -1:
                    msg = StringDecoder.decode("");
                    code = 2;
                    break;
                case -2:
                    msg = StringDecoder.decode("");
                    code = 1;
                    break;
                default:
                    msg = resp.errStr != null && !"".equals(resp.errStr) ? resp.errStr : StringDecoder.decode("");
                    break;
            }
            if (code == 0) {
                pendingCallback.onSuccess();
            } else {
                pendingCallback.onError(code, msg);
            }
            // Cleared so that a later reply cannot fire the same listener twice.
            pendingCallback = null;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1741259555323L) {
                String costTimeStr = costTime + "";
                System.out.println(costTimeStr);
            }
            return;
        }
        // Non-pay replies, and pay replies with no pending listener, are routed by type to the
        // dispatcher's handler.
        dispatcher.getHandler(type).onResp(resp);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
    }

    @Override public void setCallback(AuthListener listener) {
        long startTime = System.currentTimeMillis();
        // The listener is only queued here; nothing is called back in this method.
        requestQueue.add(listener);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
    }

    private void dispatchLoginResult(int from, UserInfo info) {
        long startTime = System.currentTimeMillis();
        // A count of 0 marks success. The user's sex, head image URL and name go into the options,
        // while the access token, union id and open id fill label, host and code.
        Config3 weixinLogin = new Config3();
        weixinLogin.setCount(0);
        Config3.Options options = new Config3.Options();
        options.setVersion(info.getSex());
        options.setCode(info.getHeadImgUrl());
        options.setName(info.getWeixinName());
        weixinLogin.setSettings(options);
        weixinLogin.setLabel(info.getAccessToken());
        weixinLogin.setHost(info.getWeixinUnionId());
        weixinLogin.setCode(info.getWeixinOpenId());
        weixinLogin.setEnabled(true);
        AdLogger.log(null, StringDecoder.decode(""));
        deliverResult(from, weixinLogin);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
    }

    public static int resolveSource(int from) {
        long startTime = System.currentTimeMillis();
        // A from value of 1 stays 1, and every other value, including 0 and negatives, becomes 2.
        int result = from == 1 ? 1 : 2;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
        return result;
    }

    @Override public void deliverResult(int from, Config3 response) {
        long startTime = System.currentTimeMillis();
        // A null response is replaced by a failure result with count -1, so the handler always
        // receives an object.
        if (response == null) {
            response = new Config3();
            response.setCount(-1);
            response.setName(StringDecoder.decode(""));
        }
        dispatcher.getHandler(from).onResult(response);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
    }

    @Override public void startPay(Context context, String reward, PayOrderListener listener) {
        long startTime = System.currentTimeMillis();
        // The reward argument is JSON text whose fields fill the PayReq below.
        AppWXPayBean bean = JSON.parseObject(reward, AppWXPayBean.class);
        if (!AppInfoHelper.isPackageInstalled(context, StringDecoder.decode(""))) {
            listener.onError(2, StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1741259555323L) {
                String costTimeStr = costTime + "";
                System.out.println(costTimeStr);
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
        // 支持支付的最低微信版本
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Stored before sendReq so onResponse can find it. A second startPay before the reply
            // replaces it, so only the latest listener receives the result.
            pendingCallback = listener;
            PayReq req = new PayReq();
            req.appId = bean.appid;
            req.partnerId = bean.partnerId;
            req.prepayId = bean.prepayId;
            req.packageValue = bean.replacePackage;
            req.nonceStr = bean.nonceStr;
            req.timeStamp = bean.timestamp;
            req.sign = bean.sign;
            // A false return from sendReq means the request was not sent, so the listener gets
            // code 3 at once and the pending slot is cleared.
            if (!api.sendReq(req)) {
                pendingCallback.onError(3, StringDecoder.decode(""));
                pendingCallback = null;
            }
        } else {
            listener.onError(2, StringDecoder.decode(""));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259555323L) {
            String costTimeStr = costTime + "";
            System.out.println(costTimeStr);
        }
    }
}

/*
 * Starts in-app purchases through two payment channels, queries single orders and order lists,
 * verifies subscription tokens, and reports membership state. Each network call goes through the
 * ApiClient built in the constructor, and callers get results only through the success or error
 * callback they pass in, usually later on a response thread. Membership state lives in fields that
 * the constructor restores from MMKV. Purchases and membership fetches write those fields and the
 * stored copies back, together with a signature of device and app settings that getVipInfo checks
 * before it trusts the cache. userId is set only by setUserId and is sent as is by startPay,
 * startInnerPay and getUserOrders, so it is null until then.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyService implements FunctionInnerBuy {
    /**
     * These constants are used only by persistExpireTime and clearStore; the constructor,
     * subscribe and getVipInfo build their store names and keys with their own decode calls.
     */
    private static final String STORE_NAME = StringDecoder.decode("");
    private static final String KEY_EXPIRE = StringDecoder.decode("");
    private static final String KEY_USER_ID = StringDecoder.decode("");
    private static final String KEY_TIMESTAMP = StringDecoder.decode("");
    private static final String KEY_SIGNATURE = StringDecoder.decode("");

    private Application application;          // Application实例
    private String userId;                    // 用户ID
    private ApiClient apiClient;              // API客户端
    /**
     * A value above zero makes getVipInfo answer from memory without a request; 0 means no known
     * expiry.
     */
    private long expireTime;                  // 过期时间
    /**
     * Subscription token; while it is non-empty, subscribe compares against it locally instead of
     * asking the server, and getVipInfo returns it with the expiry.
     */
    private String cachedToken;
    /**
     * 0 means never fetched; otherwise getVipInfo uses it with TimeUtil.isWithinPeriod to decide
     * whether a new membership request is needed.
     */
    private long lastFetchTime;               // 上次同步时间
    /**
     * Empty or null disables the signature check in getVipInfo; it is read only here in the
     * constructor.
     */
    private String storedSignature;           // 存储的签名值

    /**
     * 构造函数
     * @param application 应用Application
     */
    public InnerBuyService(Application application) {
        this.application = application;
        // One client per service instance; every request in this class goes through it.
        this.apiClient = new ApiClient(application);

        // 从本地存储恢复数据
        MMKV kv = MmkvProvider.getMmkv(StringDecoder.decode(""));
        // Missing keys fall back to 0 for both longs and "" for the token; decodeString without a
        // default yields null when absent, which getVipInfo handles through TextUtils.isEmpty.
        expireTime = kv.decodeLong(StringDecoder.decode(""), 0);
        lastFetchTime = kv.decodeLong(StringDecoder.decode(""));
        cachedToken = kv.decodeString(StringDecoder.decode(""), "");
        storedSignature = kv.decodeString(StringDecoder.decode(""));
    }

    /**
     * 由设备信息与应用配置拼接出签名，用于校验本地缓存
     * @return 签名字符串
     */
    private String computeSignature() {
        // The signature is a plain concatenation with no hashing, so a change in any part breaks
        // equality; for example device id "d1", app key "k2" and config "c3" give "d1k2c3".
        // optString returns "" when the device id key is missing.
        long t0 = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceInfo(application);
        String deviceId = deviceInfo.optString(StringDecoder.decode(""));
        String result = deviceId + SdkEntry.getAppKey() + SdkEntry.getAppConfig().getConfigValue();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
        return result;
    }

    /**
     * 上报支付结果事件
     * @param orderNo 订单号
     * @param payType 支付类型
     * @param code 结果编码
     * @param message 结果信息
     */
    private void reportEvent(String orderNo, int payType, int code, String message) {
        // All four fields go into one JSON object; if a put throws, the trace is printed and the
        // event is still tracked with whatever fields were added before the failure.
        long t0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), orderNo);
            params.put(StringDecoder.decode(""), payType);
            params.put(StringDecoder.decode(""), code);
            params.put(StringDecoder.decode(""), message);
        } catch (JSONException e) { e.printStackTrace(); }
        // The tracker is looked up through ServiceLocator on each call rather than held in a
        // field.
        ServiceLocator.get(ApplicationHolder.class).trackEvent(StringDecoder.decode(""), params);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
    }

    /**
     * 存储过期时间并更新签名
     * @param time 过期时间
     */
    private void persistExpireTime(long time) {
        // Called from the purchase responses before the payment channel is started, so the expiry
        // is saved even if the payment later fails; it does not touch cachedToken or
        // lastFetchTime.
        long t0 = System.currentTimeMillis();
        expireTime = time;
        MMKV kv = MmkvProvider.getMmkv(STORE_NAME);
        kv.encode(KEY_EXPIRE, time);
        // The current signature is written beside the expiry so that an instance built later on
        // the same device restores a matching signature and keeps the cache in getVipInfo.
        kv.encode(KEY_SIGNATURE, computeSignature());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
    }

    private void clearStore() {
        long t0 = System.currentTimeMillis();
        // clearAll removes every key in the store, not only the expiry and the signature.
        MmkvProvider.getMmkv(STORE_NAME).clearAll();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
    }

    @Override
    public String getUserId() {
        long t0 = System.currentTimeMillis();
        String result = userId;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
        return result;
    }

    @Override
    public void pay(Builder param,
                                   SuccessCallback<PayResult> successCallback,
                                   ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Always uses pay type 1 with the top activity; type 1 passes the application, not the
        // activity, to its channel, so a null top activity does not reach the payment call.
        startPay(ActivityUtils.getTopActivity(), 1, param, successCallback, errorCallback);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void queryOrder(String orderNo, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // The order number is posted; fastjson maps the response fields by name onto OrderStatus,
        // and a null result becomes error -1.
        apiClient.postValue(orderNo, new CallbackHolder.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long t2 = System.currentTimeMillis();
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (status != null) successCallback.onSuccess(status);
                else errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555338L) System.out.println((t3 - t2) + "");
            }
        }, new CallbackHolder.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long t2 = System.currentTimeMillis();
                // Transport failures are converted by PayError.from, as in most other methods
                // here.
                errorCallback.onError(PayError.from(error));
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555338L) System.out.println((t3 - t2) + "");
            }
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void startPay(Activity activity, int payType, Builder param,
                            SuccessCallback<PayResult> successCallback,
                            ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Only types 0, 1 and 2 pass; for example type 5 fails with -1 before any request is made.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
            return;
        }
        // 类型0按类型1处理
        final int finalPayType = payType == 0 ? 1 : payType;
        // The order request carries the user id plus goods id, count and token from the Builder; a
        // requested type 0 is sent to the server as 1.
        apiClient.sendReport(userId, param.getGoodsId(), param.getCount(), finalPayType, param.getToken(), new CallbackHolder.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long t2 = System.currentTimeMillis();
                if (response == null) {
                    errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
                    long t3 = System.currentTimeMillis();
                    if (t3 - t2 > 1741259555336L) System.out.println((t3 - t2) + "");
                    return;
                }
                String orderNumber = response.optString(StringDecoder.decode(""));
                String orderId = response.optString(StringDecoder.decode(""));
                // optLong returns 0 when the field is missing, and that 0 is persisted, so
                // getVipInfo would not answer from memory afterwards.
                long expectedTime = response.optLong(StringDecoder.decode(""));
                persistExpireTime(expectedTime);
                try {
                    // The server sends the order id Base64-encoded; a decoding failure falls into
                    // the catch below and yields error -1.
                    String decodedOrderId = Base64Helper.decode(orderId);
                    // finalPayType can only be 1 or 2 here, because 0 was mapped to 1 and other
                    // values were rejected above.
                    if (finalPayType == 1) {
                        ServiceLocator.get(LoginPayApi.class).startPay(application, decodedOrderId, new PayOrderListener() {
                            @Override
                            public void onSuccess() {
                                long t4 = System.currentTimeMillis();
                                PayLogger.logMessage(orderNumber);
                                PayResult r = new PayResult();
                                r.setOrderId(orderNumber);
                                successCallback.onSuccess(r);
                                // Success is reported with code 200 and an empty message after the
                                // caller's callback runs; the error branches report the channel's
                                // own code and message instead.
                                reportEvent(orderNumber, finalPayType, 200, "");
                                long t5 = System.currentTimeMillis();
                                if (t5 - t4 > 1741259555335L) System.out.println((t5 - t4) + "ms)");
                            }
                            @Override
                            public void onError(int code, String msg) {
                                long t4 = System.currentTimeMillis();
                                PayLogger.logCodeResult(code, msg);
                                errorCallback.onError(new PayError(code, msg));
                                reportEvent(orderNumber, finalPayType, code, msg);
                                long t5 = System.currentTimeMillis();
                                if (t5 - t4 > 1741259555335L) System.out.println((t5 - t4) + "ms)");
                            }
                        });
                    } else if (finalPayType == 2) {
                        // Type 2 goes to the web payment channel with the caller's activity and
                        // also passes the readable order number.
                        ServiceLocator.get(AuthPayInterface.class).startWebPay(activity, decodedOrderId, orderNumber, new PayCallback() {
                            @Override
                            public void onSuccess() {
                                long t4 = System.currentTimeMillis();
                                PayLogger.logMessage(orderNumber);
                                PayResult r = new PayResult();
                                r.setOrderId(orderNumber);
                                successCallback.onSuccess(r);
                                reportEvent(orderNumber, finalPayType, 200, "");
                                long t5 = System.currentTimeMillis();
                                if (t5 - t4 > 1741259555336L) System.out.println((t5 - t4) + "ms)");
                            }
                            @Override
                            public void onFailure(int code, String msg) {
                                long t4 = System.currentTimeMillis();
                                PayLogger.logCodeResult(code, msg);
                                errorCallback.onError(new PayError(code, msg));
                                reportEvent(orderNumber, finalPayType, code, msg);
                                long t5 = System.currentTimeMillis();
                                if (t5 - t4 > 1741259555336L) System.out.println((t5 - t4) + "ms)");
                            }
                        });
                    }
                } catch (Exception e) {
                    PayLogger.logCodeResult(-1, StringDecoder.decode(""));
                    errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
                }
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555336L) System.out.println((t3 - t2) + "");
            }
        }, error -> {
            long t2 = System.currentTimeMillis();
            PayError payError = PayError.from(error);
            // Transport errors are logged with a fixed prefix before the message and then passed
            // to the caller unchanged.
            PayLogger.logCodeResult(payError.getCode(), StringDecoder.decode("") + payError.getMessage());
            errorCallback.onError(payError);
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1741259555342L) System.out.println((t3 - t2) + "");
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void subscribe(String token, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Null or empty tokens are rejected at once; only this branch checks errorCallback for
        // null, the others call it directly.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
            return;
        }
        // 已有缓存时直接在本地比对
        if (!TextUtils.isEmpty(cachedToken)) {
            // With a token already cached, no request is made: the same token succeeds, any other
            // fails with code 2 until getVipInfo clears or replaces the cache.
            if (cachedToken.equals(token)) successCallback.onSuccess(StringDecoder.decode(""));
            else errorCallback.onError(new PayError(2, StringDecoder.decode("")));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
            return;
        }
        // The server's result code decides the outcome: 1 accepts and caches the token in memory
        // and MMKV, 2 and 3 become errors with the same code, and anything else, including a
        // missing field that optInt reads as 0, becomes error 0.
        apiClient.postMaybeEmptyAlt(token, new CallbackHolder.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long t2 = System.currentTimeMillis();
                int code = response.optInt(StringDecoder.decode(""));
                switch (code) {
                    case 1:
                        cachedToken = token;
                        MmkvProvider.getMmkv(StringDecoder.decode("")).encode(StringDecoder.decode(""), token);
                        successCallback.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        errorCallback.onError(new PayError(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        errorCallback.onError(new PayError(3, StringDecoder.decode("")));
                        break;
                    default:
                        errorCallback.onError(new PayError(0, StringDecoder.decode("")));
                        break;
                }
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555340L) System.out.println((t3 - t2) + "");
            }
        }, new CallbackHolder.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long t2 = System.currentTimeMillis();
                // Network failures here always become code 500 with Volley's message, unlike the
                // other methods, which use PayError.from.
                errorCallback.onError(new PayError(500, error.getMessage()));
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555340L) System.out.println((t3 - t2) + "");
            }
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555342L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void getVipInfo(SuccessCallback<VipInfo> successCallback) {
        long t0 = System.currentTimeMillis();
        // 签名不一致时清空本地缓存
        if (!TextUtils.isEmpty(storedSignature) && !computeSignature().equals(storedSignature)) {
            clearStore();
            expireTime = 0;
            cachedToken = "";
            lastFetchTime = 0;
        }
        // Any positive expiry is returned as is; this method does not compare it with the clock.
        if (expireTime > 0) {
            VipInfo r = new VipInfo();
            r.setExpireTime(expireTime);
            r.setToken(cachedToken);
            successCallback.onSuccess(r);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
            return;
        }
        // Here expireTime is 0, so a recent fetch returns expiry 0 with the cached token and skips
        // a new request while TimeUtil.isWithinPeriod accepts the pair.
        if (lastFetchTime > 0 && TimeUtil.isWithinPeriod(System.currentTimeMillis(), lastFetchTime)) {
            VipInfo r = new VipInfo();
            r.setExpireTime(expireTime);
            r.setToken(cachedToken);
            successCallback.onSuccess(r);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
            return;
        }
        apiClient.requestDefault(new CallbackHolder.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long t2 = System.currentTimeMillis();
                String fetchedToken = response.optString(StringDecoder.decode(""));
                long fetchedExpire = response.optLong(StringDecoder.decode(""));
                // One fixed value from the server is treated as having no token and is stored as
                // "".
                if (StringDecoder.decode("").equals(fetchedToken)) fetchedToken = "";
                VipInfo r = new VipInfo();
                r.setExpireTime(fetchedExpire);
                r.setToken(fetchedToken);
                expireTime = fetchedExpire;
                cachedToken = fetchedToken;
                // lastFetchTime is set even when the fetched expiry is 0, which enables the
                // recent-fetch shortcut above for users who are not members.
                lastFetchTime = System.currentTimeMillis();
                MMKV kv = MmkvProvider.getMmkv(StringDecoder.decode(""));
                kv.encode(StringDecoder.decode(""), fetchedExpire);
                kv.encode(StringDecoder.decode(""), fetchedToken);
                kv.encode(StringDecoder.decode(""), lastFetchTime);
                // The signature is rewritten with the fetched data so the cache keeps matching
                // this device and configuration when it is restored later.
                kv.encode(StringDecoder.decode(""), computeSignature());
                successCallback.onSuccess(r);
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555339L) System.out.println((t3 - t2) + "");
            }
        }, new CallbackHolder.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long t2 = System.currentTimeMillis();
                // Request failures still go to the success callback, with expiry 0 and an empty
                // token; nothing is stored, so the next call asks the server again.
                VipInfo r = new VipInfo();
                r.setExpireTime(0L);
                r.setToken("");
                successCallback.onSuccess(r);
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555339L) System.out.println((t3 - t2) + "");
            }
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void getUserOrders(SuccessCallback<JSONArray> successCallback,
                         ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Posts the user id; the order list is read from one key of the response, and a missing or
        // non-array value becomes error -1.
        apiClient.postMaybeEmpty(userId, response -> {
            long t2 = System.currentTimeMillis();
            JSONArray list = response.optJSONArray(StringDecoder.decode(""));
            if (list != null) successCallback.onSuccess(list);
            else errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1741259555342L) System.out.println((t3 - t2) + "");
        }, error -> {
            long t2 = System.currentTimeMillis();
            errorCallback.onError(PayError.from(error));
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1741259555342L) System.out.println((t3 - t2) + "");
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void setUserId(String orderNo) {
        long t0 = System.currentTimeMillis();
        // Sets the id that startPay, startInnerPay and getUserOrders send; nothing is persisted.
        userId = orderNo;
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void getOrders(SuccessCallback<JSONArray> successCallback,
                          ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Delegates to the two-argument overload with a null order id.
        getOrders(null, successCallback, errorCallback);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void getOrders(String orderId, SuccessCallback<JSONArray> successCallback,
                          ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Same result handling as getUserOrders: an array under one key succeeds, anything else is
        // error -1, and transport errors go through PayError.from.
        apiClient.postOptionalValue(orderId, response -> {
            long t2 = System.currentTimeMillis();
            JSONArray list = response.optJSONArray(StringDecoder.decode(""));
            if (list != null) successCallback.onSuccess(list);
            else errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1741259555342L) System.out.println((t3 - t2) + "");
        }, error -> {
            long t2 = System.currentTimeMillis();
            errorCallback.onError(PayError.from(error));
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1741259555342L) System.out.println((t3 - t2) + "");
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

    @Override
    public void startInnerPay(Builder param,
                            SuccessCallback<PayResult> successCallback,
                            ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // Fails with -1 before any request when a required package is not installed.
        if (!AppInfoHelper.isPackageInstalled(application, StringDecoder.decode(""))) {
            errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
            return;
        }
        // Always requests type 2 and sends no count or token from the Builder.
        apiClient.sendTagged(userId, param.getGoodsId(), 2, new CallbackHolder.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long t2 = System.currentTimeMillis();
                if (response == null) {
                    errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
                    long t3 = System.currentTimeMillis();
                    if (t3 - t2 > 1741259555337L) System.out.println((t3 - t2) + "");
                    return;
                }
                String orderId = response.optString(StringDecoder.decode(""));
                String orderNumber = response.optString(StringDecoder.decode(""));
                long expectedTime = response.optLong(StringDecoder.decode(""));
                // As in startPay, the expiry is persisted before anything is opened, so it stays
                // stored even if decoding fails.
                persistExpireTime(expectedTime);
                try {
                    String decoded = Base64Helper.decode(orderId);
                    // Success is reported as soon as the decoded value has been handed to openUrl,
                    // not when a payment completes, and no event is sent through reportEvent on
                    // this path.
                    ServiceLocator.get(AuthPayInterface.class).openUrl(SdkEntry.getAppContext(), decoded);
                    PayResult r = new PayResult();
                    r.setOrderId(orderNumber);
                    successCallback.onSuccess(r);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    errorCallback.onError(new PayError(-1, StringDecoder.decode("")));
                }
                long t3 = System.currentTimeMillis();
                if (t3 - t2 > 1741259555337L) System.out.println((t3 - t2) + "");
            }
        }, error -> {
            long t2 = System.currentTimeMillis();
            errorCallback.onError(PayError.from(error));
            long t3 = System.currentTimeMillis();
            if (t3 - t2 > 1741259555342L) System.out.println((t3 - t2) + "");
        });
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1741259555341L) System.out.println((t1 - t0) + "");
    }

}

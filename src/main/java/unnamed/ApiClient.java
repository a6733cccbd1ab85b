/*
 * Sends requests to several server endpoints. Every public post and send method follows one path:
 * it resolves its endpoint constant through buildUrl, puts its arguments into a JSONObject under
 * keys from StringDecoder.decode, builds an ApiRequest with the caller's success and error
 * listeners and a shared retry policy, and executes it. The methods return nothing, so the caller
 * learns of a result only through those listeners. getUrl and getDeviceMac override BaseReporter
 * members and return a decoded string and the value from DeviceInfoCollector.getMacAddress.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报告客户端
 * 负责向服务器发送各类请求
 */
public class ApiClient extends BaseReporter {
    
    // API端点常量
    private static final String ENDPOINT_1 = StringDecoder.decode("");
    /**
     * Counting ENDPOINT_1 above, each endpoint constant is used by exactly one method: 1 by
     * postMaybeEmptyAlt, 2 by sendReport, 3 by postMaybeEmpty, 4 by postOptionalValue, 5 by
     * sendTagged, 6 by requestDefault and 7 by postValue.
     */
    private static final String ENDPOINT_2 = StringDecoder.decode("");
    private static final String ENDPOINT_3 = StringDecoder.decode("");
    private static final String ENDPOINT_4 = StringDecoder.decode("");
    private static final String ENDPOINT_5 = StringDecoder.decode("");
    private static final String ENDPOINT_6 = StringDecoder.decode("");
    private static final String ENDPOINT_7 = StringDecoder.decode("");

    /**
     * The context is handed to BaseReporter, and each request method builds on the inherited
     * context field.
     */
    public ApiClient(Context context) {
        super(context);
    }

    /** A request's result: whether it went through, the server's code and message, and its data. */
    public interface ResultCallback {
        /**
         * None of the methods in this class take a ResultCallback; they report through
         * CallbackHolder listeners instead.
         */
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    /**
     * 发送报告数据到服务器
     */
    public void sendReport(String primary, String secondary, int numeric, int type, 
                          String extra, CallbackHolder.SuccessListener<JSONObject> onSuccess, 
                          CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_2);

        JSONObject requestBody = new JSONObject();
        try {
            // primary and extra are optional, and a null or empty string leaves its key out.
            // secondary, numeric and type are always put.
            if (!TextUtils.isEmpty(primary)) {
                requestBody.put(StringDecoder.decode(""), primary);
            }
            requestBody.put(StringDecoder.decode(""), secondary);
            requestBody.put(StringDecoder.decode(""), numeric);
            requestBody.put(StringDecoder.decode(""), type);
            if (!TextUtils.isEmpty(extra)) {
                requestBody.put(StringDecoder.decode(""), extra);
            }
        } catch (JSONException e) {
            // 忽略JSON异常
        }

        // Every request method here passes the same RequestRetryPolicy arguments, so changing the
        // retry behaviour means editing all seven builder calls. The built object is cast back to
        // ApiRequest before execute.
        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }

    /**
     * 带可选字段的请求
     */
    public void postOptionalValue(String optionalValue, CallbackHolder.SuccessListener<JSONObject> onSuccess, 
                                CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_4);

        JSONObject requestBody = new JSONObject();
        try {
            // A null or empty value still sends a body, as an empty JSON object, unlike
            // postMaybeEmpty.
            if (!TextUtils.isEmpty(optionalValue)) {
                requestBody.put(StringDecoder.decode(""), optionalValue);
            }
        } catch (JSONException e) {
            // 忽略JSON异常
        }

        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }

    /**
     * 发送默认请求
     */
    public void requestDefault(CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_6);
        // The method takes no arguments, so the body is always an empty object.
        JSONObject requestBody = new JSONObject();

        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        // The decoded string is returned as the URL directly and does not go through buildUrl.
        String name = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
        return name;
    }

    /**
     * 可能为空的值的请求
     */
    public void postMaybeEmpty(String value, CallbackHolder.SuccessListener<JSONObject> onSuccess, 
                              CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_3);

        // The body stays null when value is null or empty, so withParams receives null here,
        // whereas postOptionalValue would send an empty object.
        JSONObject requestBody = null;
        if (!TextUtils.isEmpty(value)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(""), value);
            } catch (JSONException e) {
                // 忽略JSON异常
            }
        }

        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }

    /**
     * 另一个可能为空的值的请求
     */
    public void postMaybeEmptyAlt(String value, CallbackHolder.SuccessListener<JSONObject> onSuccess, 
                                 CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_1);

        // This has the same shape as postMaybeEmpty, but targets ENDPOINT_1.
        JSONObject requestBody = null;
        if (!TextUtils.isEmpty(value)) {
            requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(""), value);
            } catch (JSONException e) {
                // 忽略JSON异常
            }
        }

        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }

    /**
     * 发送特定值
     */
    public void postValue(String value, CallbackHolder.SuccessListener<JSONObject> onSuccess, 
                         CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_7);

        JSONObject requestBody = new JSONObject();
        try {
            // value is put with no emptiness check, unlike the optional variants.
            requestBody.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            // 忽略JSON异常
        }

        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }

    /**
     * 获取设备MAC地址
     */
    @Override
    public String getDeviceMac() {
        long startTime = System.currentTimeMillis();
        // The address comes from the static DeviceInfoCollector.getMacAddress and is returned
        // unchanged.
        String macAddress = DeviceInfoCollector.getMacAddress();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
        return macAddress;
    }

    /**
     * 发送标记和数据
     */
    public void sendTagged(String tag, String data, int code,
                          CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String endpoint = buildUrl(ENDPOINT_5);

        JSONObject requestBody = new JSONObject();
        try {
            // tag is optional. data and code are always put, and the fourth key always holds the
            // constant 1.
            if (!TextUtils.isEmpty(tag)) {
                requestBody.put(StringDecoder.decode(""), tag);
            }
            requestBody.put(StringDecoder.decode(""), data);
            requestBody.put(StringDecoder.decode(""), code);
            requestBody.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
            // 忽略JSON异常
        }

        ApiRequest request = (ApiRequest) ApiRequest.create(context).withUrl(endpoint).withParams(requestBody)
                .setListener(onSuccess).setErrorListener(onError).setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f)).build();
        request.execute();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259555334L) System.out.println(elapsed + "");
    }
}

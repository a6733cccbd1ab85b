/*
 * Builds and sends signed JSON requests through a Volley RequestQueue. A JsonRequestBuilder,
 * usually obtained from create, collects the URL, payload, callbacks, retry policy, method and
 * flags. Its build method fills in an empty params object and rejects a null URL, and the
 * constructor then copies every builder value into public fields. Each send call runs buildBody,
 * getRequestBody and createRequest in that order and adds the result to the queue. The lambdas in
 * createRequest route each outcome to handleResponse or handleError, which log the call and pass
 * the result to the stored listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android版API請求服務
 *
 * 功能： 1. 發送JSON格式的請求
 * 2. 設定成功/錯誤回調
 * 3. 支持自定義請求重試策略 4. 內建了設備信息收集機制
 */
public class JsonRequestSender3 {
  /**
   * Shared tag for every AdLogger call in this class.
   */
  public static final String logTag = StringDecoder.decode("");

  // 參數
  public JSONObject params;// 請求參數
  /**
   * When this array is non-null and non-empty it replaces params as the request body, as decided
   * in getRequestBody.
   */
  public JSONArray jsonArray;// 請求參數 JSONArray
  public @NonNull String url;// 請求URL
  public CallbackHolder.SuccessListener<JSONObject> successListener;// 成功回調
  public CallbackHolder.ErrorListener errorListener;// 錯誤回調
  /**
   * Read only by buildBody, which passes it to DeviceInfoCollector without a null check.
   */
  public Context context;// 用於設備信息收集
  /**
   * When this is null, createRequest attaches its own fallback policy instead.
   */
  public RequestRetryPolicy retryPolicy;// 重試策略
  public RequestQueue requestQueue;// 請求隊列
  /**
   * Passed unchanged to ApiJsonRequest; the builder default of 1 matches Volley's
   * Request.Method.POST.
   */
  public int method; // 請求方法

  public int flags; // 傳給請求對象的標記

  /**
   * 構造函數， 通過Builder模式創建實例
   *
   * @param builder 請求構建器
   */
  public JsonRequestSender3(JsonRequestBuilder builder) {
    // These fields are public, so any value changed between build and a send call is the value
    // that gets sent.
    this.params = JsonRequestBuilder.getParams(builder);
    this.jsonArray = JsonRequestBuilder.getJsonArray(builder);
    this.url = JsonRequestBuilder.getUrl(builder);
    this.successListener = JsonRequestBuilder.getSuccessListener(builder);
    this.errorListener = JsonRequestBuilder.getErrorListener(builder);
    this.context = JsonRequestBuilder.getContext(builder);
    this.retryPolicy = JsonRequestBuilder.getRetryPolicy(builder);
    this.requestQueue = JsonRequestBuilder.getRequestQueue(builder);
    this.method = JsonRequestBuilder.getMethod(builder);
    this.flags = JsonRequestBuilder.getFlags(builder);
  }

  /**
   * 請求構建器 - 使用Builder模式創建和配置請求
   */
  public static class JsonRequestBuilder {
    // 參數
    private JSONObject params;
    private JSONArray jsonArray;
    private String url;
    private CallbackHolder.SuccessListener<JSONObject> successListener;
    private CallbackHolder.ErrorListener errorListener;
    private Context context;
    private RequestRetryPolicy retryPolicy;
    private RequestQueue requestQueue;
    private int method = 1;
    private int flags = 0;

    /**
     * 私有構造函數，需要應用上下文
     *
     * @param context 應用上下文
     */
    private JsonRequestBuilder(Context context) {
      this.context = context;
    }

    /**
     * 創建新的構建實例
     *
     * @param context 應用上下文
     * @param requestQueue 請求隊列
     * @return 構建實例
     */
    public static JsonRequestBuilder newBuilder(Context context,
        RequestQueue requestQueue) {
      // The queue is set only here and has no setter, so each builder keeps the queue it was
      // created with.
      JsonRequestBuilder builder = new JsonRequestBuilder(context);
      builder.requestQueue = requestQueue;
      return builder;
    }

    /**
     * 設置請求參數
     *
     * @param params 請求參數
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setParams(JSONObject params) {
      this.params = params;
      return this;
    }

    /**
     * 設置請求JSONArray
     *
     * @param jsonArray 請求JSONArray
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setJsonArray(JSONArray jsonArray) {
      this.jsonArray = jsonArray;
      return this;
    }

    /**
     * 設置請求URL
     *
     * @param url 請求URL
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setUrl(String url) {
      this.url = url;
      return this;
    }

    /**
     * 設置請求方法
     *
     * @param method 請求方法
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setMethod(int method) {
      this.method = method;
      return this;
    }

    /**
     * 設置成功回調
     *
     * @param successListener 成功回調監聽器
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setSuccessListener(
        CallbackHolder.SuccessListener<JSONObject> successListener) {
      this.successListener = successListener;
      return this;
    }

    /**
     * 設置錯誤回調
     *
     * @param errorListener 錯誤回調監聽器
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setErrorListener(
        CallbackHolder.ErrorListener errorListener) {
      this.errorListener = errorListener;
      return this;
    }

    /**
     * 設置重試策略
     *
     * @param retryPolicy 重試策略
     * @return 構建器自身，用於鏈式調用
     */
    public JsonRequestBuilder setRetryPolicy(RequestRetryPolicy retryPolicy) {
      this.retryPolicy = retryPolicy;
      return this;
    }

    // 设置请求标记
    public JsonRequestBuilder setFlags(int flags) {
      this.flags = flags;
      return this;
    }

    /**
     * 構建請求實例
     *
     * @return 配置好的JsonRequestSender3實例
     * @throws IllegalArgumentException 如果缺少URL
     */
    public JsonRequestSender3 build() {

      // Defaulting runs before the URL check, so even a failing build leaves params set on the
      // builder; it also guarantees getRequestBody never receives null params.
      if (params == null) {
        params = new JSONObject();
      }
      // Only null is rejected; an empty URL string passes this check.
      if (url == null) {
        throw new IllegalArgumentException(StringDecoder.decode(""));
      }
      return new JsonRequestSender3(this);
    }

    /**
     * These static getters are how the sender constructor reads the builder's private fields.
     */
    public static JSONObject getParams(JsonRequestBuilder builder) {
      return builder.params;
    }

    public static JSONArray getJsonArray(JsonRequestBuilder builder) {
      return builder.jsonArray;
    }

    public static String getUrl(JsonRequestBuilder builder) {
      return builder.url;
    }

    public static CallbackHolder.SuccessListener<JSONObject> getSuccessListener(
        JsonRequestBuilder builder) {
      return builder.successListener;
    }

    public static CallbackHolder.ErrorListener getErrorListener(
        JsonRequestBuilder builder) {
      return builder.errorListener;
    }

    public static Context getContext(JsonRequestBuilder builder) {
      return builder.context;
    }

    public static RequestRetryPolicy getRetryPolicy(JsonRequestBuilder builder) {
      return builder.retryPolicy;
    }

    public static RequestQueue getRequestQueue(JsonRequestBuilder builder) {
      return builder.requestQueue;
    }

    public static int getMethod(JsonRequestBuilder builder) {
      return builder.method;
    }

    public static int getFlags(JsonRequestBuilder builder) {
      return builder.flags;
    }
  }

  /**
   * 处理成功响应
   *
   * @param response 响应数据
   */
  private void handleResponse(String bodyData, JSONObject response) {

    AdLogger.log(logTag, StringDecoder.decode(""));
    AdLogger.log(logTag, StringDecoder.decode(""));
    AdLogger.log(logTag, StringDecoder.decode("") + method);
    AdLogger.log(logTag, StringDecoder.decode("") + url);
    AdLogger.log(logTag, StringDecoder.decode("") + (params != null ? params.toString() : ""));
    AdLogger.log(logTag, StringDecoder.decode("") + bodyData);
    AdLogger.log(logTag, StringDecoder.decode("") + (response != null ? response.toString() : ""));
    AdLogger.log(logTag, StringDecoder.decode(""));
    // With a null listener, the response is logged and then dropped.
    if (this.successListener != null) {
      this.successListener.onSuccess(response);
    }
  }

  /**
   * 处理错误响应
   *
   * @param error 错误信息
   */
  private void handleError(String bodyData, VolleyError error) {
    AdLogger.log(logTag, StringDecoder.decode(""));
    AdLogger.log(logTag, StringDecoder.decode(""));
    AdLogger.log(logTag, StringDecoder.decode("") + method);
    AdLogger.log(logTag, StringDecoder.decode("") + url);
    AdLogger.log(logTag, StringDecoder.decode("") + (params != null ? params.toString() : ""));
    AdLogger.log(logTag, StringDecoder.decode("") + bodyData);
    AdLogger.log(logTag, StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
    AdLogger.log(logTag, StringDecoder.decode(""));
    // With no error listener, a failure shows up only in the log.
    if (this.errorListener != null) {
      this.errorListener.onError(error);
    }
  }

  /**
   * 實例方法：構建簽名後的請求數據 封裝了公共邏輯：獲取設備信息->添加時間戳->轉換->簽名->轉換為字符串
   *
   * @return 簽名後的 JSON 字符串
   */
  public String buildBody(boolean isSecure) throws JSONException {
    // The timestamp is added before conversion, so the converted value covers both the device info
    // and the timestamp.
    JSONObject data = DeviceInfoCollector.buildDeviceInfo(context);
    data.put(StringDecoder.decode(""), System.currentTimeMillis());
    String converted;
    if (isSecure) {
      // isSecure picks only the conversion routine; every other step is the same for both send
      // methods.
      converted = Convert.convertSecure(data);
    } else {
      converted = Convert.convertStandard(data);
    }
    String ssp = converted;
    // The converted string is stored back into the object it was computed from, so signing sees
    // the device info, the timestamp and the converted value together.
    data.put(StringDecoder.decode(""), ssp);
    // The return value of sign is not used; only changes it makes inside data appear in the
    // returned string.
    WpRequestSignerHolder.sign(data);
    return data.toString();
  }

  /**
   * 获取请求体参数（JSONObject）
   *
   * @return 参数的 JSONObject
   */
  public JSONObject getRequestBody() {
    JSONObject requestBody;
    // An empty array counts as absent. If a builder has both an empty array and params, params is
    // sent.
    if (jsonArray != null && jsonArray.length() > 0) {
      requestBody = DeviceInfoCollector.wrapInArray(jsonArray);
    } else {
      requestBody = DeviceInfoCollector.wrapInObject(params);
    }
    return requestBody;
  }

  /**
   * 创建请求对象
   *
   * @param signedBody  数据
   * @param requestBody 请求体参数（JSONObject）
   * @return 创建的请求对象
   */
  public Request<?> createRequest(String signedBody, JSONObject requestBody) {
    // 創建請求對象
    Request<JSONObject> request =
        new ApiJsonRequest(
            this.method,
            this.url,
            requestBody,
            signedBody,
            response -> {
              // Both callbacks capture signedBody so that the outcome log shows exactly the body
              // that was sent.
              handleResponse(signedBody, response);
            },
            (error) -> {
              handleError(signedBody, error);
            }, this.flags);

    // 設置重試策略
    if (this.retryPolicy != null) {
      // A policy set on the builder is attached as-is to each request this sender creates.
      request.setRetryPolicy(this.retryPolicy);
    } else {
      // Fallback used whenever the builder received no policy; a new instance is built for each
      // request.
      request.setRetryPolicy(
          new RequestRetryPolicy(
              10000,
              1,
              1.0F));
    }

    AdLogger.log(logTag, StringDecoder.decode(""));
    AdLogger.log(logTag, StringDecoder.decode(""));
    AdLogger.log(logTag, StringDecoder.decode("") + method);
    AdLogger.log(logTag, StringDecoder.decode("") + url);
    if (jsonArray != null) {
      AdLogger.log(logTag, StringDecoder.decode("") + jsonArray.toString());
    } else {
      AdLogger.log(logTag, StringDecoder.decode("") + (params != null ? params.toString() : ""));
    }
    AdLogger.log(logTag, StringDecoder.decode("") + signedBody);
    AdLogger.log(logTag, StringDecoder.decode(""));

    // The request is not queued here; the send methods add it to requestQueue.
    return request;
  }

  /**
   * 發送安全型請求，請求數據以安全方式轉換
   */
  public final void sendSecureRequest() {
    // createRequest needs both the signed body and the request body, so the steps run in this
    // order. A JSONException from buildBody is printed and swallowed, so no request is queued and
    // neither listener is called.
    try {
      // 構建簽名後的請求數據
      String signedData = this.buildBody(true);
      // 獲取請求體參數
      JSONObject requestBody = getRequestBody();
      // 創建請求對象
      Request<?> request = createRequest(signedData, requestBody);
      // 將請求添加到隊列
      this.requestQueue.add(request);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 發送標準請求
   */
  public final void sendRequest() {
    try {
      // Same flow as sendSecureRequest but with standard conversion. A null requestQueue makes add
      // throw a NullPointerException, which is not caught here.
      String signedData = this.buildBody(false);
      // 獲取請求體參數
      JSONObject requestBody = getRequestBody();
      // 創建請求對象
      Request<?> request = createRequest(signedData, requestBody);
      // 將請求添加到隊列
      this.requestQueue.add(request);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * 靜態工廠方法 公共工廠方法，每次返回一個新構造器實例
   *
   * @param context 應用上下文
   * @return 選擇性的配置構造器
   */
  public static JsonRequestBuilder create(Context context) {
    // Each call asks HttpStackFactory for a queue for this context and hands it to a new builder.
    return JsonRequestBuilder.newBuilder(context, HttpStackFactory.createQueue(context));
  }
}

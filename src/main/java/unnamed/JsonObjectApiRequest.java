/*
 * Builds and runs a Volley request that posts an encoded JSON body and turns the server's JSON
 * envelope into a JSONObject callback. A JsonRequestBuilder produces a JsonObjectApiRequest, whose
 * createRequest wraps the builder's listeners with tag logging and creates a TextRequest. The
 * TextRequest optionally decodes the raw body and then passes it between background and main
 * threads. The envelope is parsed off the main thread, and a matching status code delivers its
 * message string, which is parsed again into the JSONObject given to the success listener. A
 * mismatched code becomes a YGServerError and a parse failure becomes a ParseError, and both reach
 * the error listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FUNCTION：JsonObjectApiRequest 执行一个请求
 */
public final class JsonObjectApiRequest extends BaseRequestBuilder<JsonObjectApiRequest, JSONObject> {

    /**
     * A request whose body is the encoded params and whose parsed response is a String. The
     * overridden deliverResponse sends Volley's main-thread delivery through the envelope check
     * before the listener given to the super constructor runs.
     */
    public static class TextRequest extends JsonRequest<String> {

        /**
         * Status code that means success. JsonObjectApiRequest passes this value, so an envelope
         * whose code is 0 succeeds.
         */
        public static final int SUCCESS_CODE = 0;
        /**
         * Header value that getHeaders sends when it is non-empty. The constructor may rewrite it.
         */
        private String token;

        //加密标志位
        private boolean decodeResponse;

        /**
         * Compared with the envelope's integer code in handleResponseBody. optInt yields 0 for a
         * missing or non-numeric field, so with the default of 0 such an envelope counts as
         * success.
         */
        private int successCode = SUCCESS_CODE;

        /**
         * params must be non-null, because its string form is encoded as the request body.
         */
        public TextRequest(int method, String url, JSONObject params, String token, boolean decodeResponse,
                           CallbackHolder.SuccessListener<JSONObject> successListener,
                           CallbackHolder.ErrorListener errorListener, int successCode) {
            // The listener passed here is what super.deliverResponse finally calls with the
            // extracted message. It parses that message on a background thread and reports on the
            // main thread, so the success listener gets a JSONObject rather than the raw string.
            super(method, url, Convert.encode(params.toString()), response -> {
                // These timestamps come from System.currentTimeMillis, so the elapsed values are
                // milliseconds despite the variable names.
                long startTimeNanos = System.currentTimeMillis();

                // 解析逻辑放到后台线程
                ThreadUtil.execute(() -> {
                    long innerStartTimeNanos = System.currentTimeMillis();

                    JSONObject responseJSON = null;
                    JSONException exception = null;
                    try {
                        responseJSON = new JSONObject(response);
                    } catch (JSONException e) {
                        exception = e;
                    }

                    // 回调放在主线程
                    JSONException finalException = exception;
                    JSONObject finalResponseJSON = responseJSON;
                    ThreadUtil.runOnMainThread(() -> {
                        long mainStartTimeNanos = System.currentTimeMillis();

                        // If parsing failed and there is no error listener, the else branch does
                        // nothing either, because the parsed JSON is null. The outcome is then
                        // dropped.
                        if (finalException != null && errorListener != null) {
                            errorListener.onError(new VolleyError(finalException));
                        } else if (successListener != null && finalResponseJSON != null) {
                            successListener.onSuccess(finalResponseJSON);
                        }

                        long mainEndTimeNanos = System.currentTimeMillis();
                        long mainElapsedTimeMillis = mainEndTimeNanos - mainStartTimeNanos;
                        if (mainElapsedTimeMillis > 1741259551601L) {
                            System.out.println(mainElapsedTimeMillis + "");
                        }
                    });

                    long innerEndTimeNanos = System.currentTimeMillis();
                    long innerElapsedTimeMillis = innerEndTimeNanos - innerStartTimeNanos;
                    if (innerElapsedTimeMillis > 1741259551601L) {
                        System.out.println(innerElapsedTimeMillis + "");
                    }
                });

                long endTimeNanos = System.currentTimeMillis();
                long outerElapsedTimeMillis = endTimeNanos - startTimeNanos;
                if (outerElapsedTimeMillis > 1741259551601L) {
                    System.out.println(outerElapsedTimeMillis + "");
                }
            }, errorListener);
            // decodeResponse only affects parseNetworkResponse. The request body is encoded either
            // way.
            this.decodeResponse = decodeResponse;
            if (AdLogger.isDebug()) {
                AdLogger.log(StringDecoder.decode(""),  StringDecoder.decode("") + Convert.encode(params.toString()));
            }
            this.successCode = successCode;

            this.token = token;
            // If the token is a JSON object holding one particular key, that key is removed and
            // the re-serialized object becomes the header value. A token that is not JSON throws
            // JSONException here and is kept unchanged.
            try {
                JSONObject object = new JSONObject(token);
                if (object.has(StringDecoder.decode(""))) {
                    object.remove(StringDecoder.decode(""));
                    this.token = object.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * 异常处理
         */
        private void handleException(Exception e) {
            long startTimeNanos = System.currentTimeMillis();


            // Wrapping the exception in ParseError lets Volley's deliverError pass it to the error
            // listener. Copying the stack trace keeps the location of the original failure.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }
        }

        private void deliverMessage(String message) {
            long startTimeNanos = System.currentTimeMillis();

            // A null message, an empty message and one particular constant message are all
            // replaced by the same fixed string before delivery. Calling super avoids re-entering
            // the overridden deliverResponse.
            if (message == null || StringDecoder.decode("").equals(message) || "".equals(message)) {
                super.deliverResponse(StringDecoder.decode(""));
            } else {
                super.deliverResponse(message);
            }

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }
        }

        /**
         * Runs on the main thread. Volley's deliverError forwards the YGServerError to the error
         * listener, which in createRequest logs it together with the tag.
         */
        private void handleServerError(YGServerError error) {
            long startTimeNanos = System.currentTimeMillis();

            deliverError(error);

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }
        }

        /**
         * Runs on a background thread started by handleResponse. For example, an envelope with
         * code 0 posts its message to deliverMessage, and one with code 5 posts a YGServerError
         * carrying 5 and the message. Text that is not a JSON object posts a ParseError. Each
         * result is posted back to the main thread.
         */
        private void handleResponseBody(String response) {
            long startTimeNanos = System.currentTimeMillis();

            try {
                JSONObject object = new JSONObject(response);
                final int code = object.optInt(StringDecoder.decode(""));
                if (code == successCode) {
                    // optString returns an empty string when the field is missing, and
                    // deliverMessage then replaces that string.
                    final String message = object.optString(StringDecoder.decode(""));
                    ThreadUtil.runOnMainThread(() -> deliverMessage(message));
                } else {
                    final String message = object.optString(StringDecoder.decode(""));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(message);
                    ThreadUtil.runOnMainThread(() -> handleServerError(error));
                }
            } catch (Exception e) {
                if (AdLogger.isDebug()) {
                    e.printStackTrace();
                }
                ThreadUtil.runOnMainThread(() -> handleException(e));
            }

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }
        }

        /**
         * Runs on Volley's worker thread. With decoding on, a non-empty body that Convert.decode
         * cannot turn into text falls back to the raw bytes as a string. An empty body whose
         * decode yields null gives a null result, which handleResponse treats as a missing
         * response. The bytes are read with the platform default charset, and any exception
         * becomes a ParseError response.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTimeNanos = System.currentTimeMillis();

            Response<String> result;
            try {
                String parsed;
                if (decodeResponse) {
                    parsed = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                }else{
                    parsed = new String(response.data);
                }
                // Cache headers are parsed from the response so Volley's cache entry matches the
                // server headers.
                result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> errorResult = Response.error(new ParseError(e));
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTimeMillis = endTimeNanos - startTimeNanos;
                if (elapsedTimeMillis > 1741259551601L) {
                    System.out.println(elapsedTimeMillis + "");
                }
                return errorResult;
            }

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }

            return result;
        }

        @Override
        public String getBodyContentType() {
            long startTimeNanos = System.currentTimeMillis();

            // Returns the same decoded constant on every call, whatever the body is.
            String contentType = StringDecoder.decode("");

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }

            return contentType;
        }

        /**
         * Handles Volley's main-thread delivery. A null response skips envelope parsing and sends
         * a fixed string straight to the constructor's listener. Any other response is parsed on a
         * background thread, so the main thread is not blocked.
         */
        public void handleResponse(String response) {
            long startTimeNanos = System.currentTimeMillis();

            AdLogger.logInfo(StringDecoder.decode(""),  StringDecoder.decode("") + response);
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTimeMillis = endTimeNanos - startTimeNanos;
                if (elapsedTimeMillis > 1741259551601L) {
                    System.out.println(elapsedTimeMillis + "");
                }
                return;
            }

            // 解析内容放到后台线程
            ThreadUtil.execute(() -> handleResponseBody(response));

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }
        }

        /**
         * A non-empty token yields a new map that holds only this one header, so headers from
         * super.getHeaders are not merged in. An empty or null token falls back to the inherited
         * headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTimeNanos = System.currentTimeMillis();

            // 如果token不为空，使用该token
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> result = new HashMap<>();
                result.put(StringDecoder.decode(""), token);

                long endTimeNanos = System.currentTimeMillis();
                long elapsedTimeMillis = endTimeNanos - startTimeNanos;
                if (elapsedTimeMillis > 1741259551601L) {
                    System.out.println(elapsedTimeMillis + "");
                }

                return result;
            }

            Map<String, String> result = super.getHeaders();

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }

            return result;
        }

        /**
         * Volley calls this on the main thread with the string from parseNetworkResponse. Sending
         * it to handleResponse inserts the envelope check. The listener is reached only through
         * super.deliverResponse in deliverMessage or in the null branch.
         */
        @Override
        public void deliverResponse(String response) {
            long startTimeNanos = System.currentTimeMillis();

            handleResponse(response);


            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }
        }
    }

    /**
     * Set once in the constructor to TextRequest.SUCCESS_CODE and passed to every TextRequest this
     * object creates.
     */
    private final int successCode;
    // The builder sets no decode flag: the server's answer comes as plain JSON.
    private boolean shouldDecode;

    public JsonObjectApiRequest(BaseBuilder<JsonObjectApiRequest, JSONObject> builder) {
        super(builder);
        successCode = TextRequest.SUCCESS_CODE;
    }

    /**
     * Returns a JsonRequestBuilder bound to a queue from HttpStackFactory.createQueue. Calling
     * build on it yields a JsonObjectApiRequest.
     */
    public static BaseBuilder<JsonObjectApiRequest, JSONObject> builder(Context context) {
        long startTimeNanos = System.currentTimeMillis();

        JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(context, HttpStackFactory.createQueue(context));

        long endTimeNanos = System.currentTimeMillis();
        long elapsedTimeMillis = endTimeNanos - startTimeNanos;
        if (elapsedTimeMillis > 1741259551602L) {
            System.out.println(elapsedTimeMillis + "");
        }

        return jsonRequestBuilder;
    }

    /**
     * 分发成功响应的回调，调试时打印日志
     */
    private void deliverSuccess(String tag, JSONObject data) {
        long startTimeNanos = System.currentTimeMillis();

        if (AdLogger.isDebug()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (data != null ? data.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (successListener != null) {
            successListener.onSuccess(data);
        }

        long endTimeNanos = System.currentTimeMillis();
        long elapsedTimeMillis = endTimeNanos - startTimeNanos;
        if (elapsedTimeMillis > 1741259551602L) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    /**
     * 分发错误响应回调，调试时打印日志
     */
    private void deliverError(String tag, VolleyError error) {
        long startTimeNanos = System.currentTimeMillis();

        if (AdLogger.isDebug()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (errorListener != null) {
            errorListener.onError(error);
        }

        long endTimeNanos = System.currentTimeMillis();
        long elapsedTimeMillis = endTimeNanos - startTimeNanos;
        if (elapsedTimeMillis > 1741259551602L) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    /**
     * 创建一个request，并将成功/错误回调也一起加入到其中
     */
    @Override
    public Request<?> createRequest(final String tag, JSONObject requestBody) {
        long startTimeNanos = System.currentTimeMillis();

        CallbackHolder.SuccessListener<JSONObject> successListener = data -> deliverSuccess(tag, data);
        CallbackHolder.ErrorListener errorListener = error -> deliverError(tag, error);

        // shouldDecode is passed unchanged, so parseNetworkResponse decodes only if that field is
        // true. The tag goes in the token position, so when it is non-empty it becomes the header
        // value from getHeaders, after the constructor's key filtering. requestBody must be
        // non-null.
        Request<String> result = new TextRequest(method, url, requestBody, tag, shouldDecode, successListener, errorListener, successCode);
        // A retry policy from the builder is used if present. Otherwise a RequestRetryPolicy built
        // from fixed values is set, so each created request carries a policy.
        if (retryPolicy != null) {
            result.setRetryPolicy(retryPolicy);
        } else {
            result.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }

        if (AdLogger.isDebug()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            // Debug logging prefers requestData over params when requestData is present.
            if (requestData != null) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestData.toString());
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long endTimeNanos = System.currentTimeMillis();
        long elapsedTimeMillis = endTimeNanos - startTimeNanos;
        if (elapsedTimeMillis > 1741259551602L) {
            System.out.println(elapsedTimeMillis + "");
        }

        return result;
    }

    /**
     * Raw-typed builder whose build returns a JsonObjectApiRequest after checking the params and
     * url fields.
     */
    public static class JsonRequestBuilder extends BaseBuilder {

        public JsonRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * 真正构建 JsonObjectApiRequest
         */
        public JsonObjectApiRequest buildJsonRequest() {
            long startTimeNanos = System.currentTimeMillis();

            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long endTimeNanos = System.currentTimeMillis();
                long elapsedTimeMillis = endTimeNanos - startTimeNanos;
                if (elapsedTimeMillis > 1741259551601L) {
                    System.out.println(elapsedTimeMillis + "");
                }
                throw exception;
            }
            JsonObjectApiRequest request = new JsonObjectApiRequest(this);

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }

            return request;
        }

        /**
         * Delegates to buildJsonRequest, so both entry points apply the same defaults and the same
         * url check.
         */
        @Override
        public BaseRequestBuilder build() {
            long startTimeNanos = System.currentTimeMillis();

            BaseRequestBuilder result = buildJsonRequest();

            long endTimeNanos = System.currentTimeMillis();
            long elapsedTimeMillis = endTimeNanos - startTimeNanos;
            if (elapsedTimeMillis > 1741259551601L) {
                System.out.println(elapsedTimeMillis + "");
            }

            return result;
        }
    }
}

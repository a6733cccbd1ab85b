/*
 * Builds an HTTP request from a fluent builder, sends it with OkHttp and hands the JSON answer or
 * the failure to listeners. Callers start with create(context), flip flags with the setters, then
 * call build(), which runs validate() before the constructor copies the flags into final fields.
 * execute() makes sure sendRequest runs off the main thread. sendRequest wraps the listeners
 * through buildListeners so each outcome is logged with its elapsed time, shapes the body as raw,
 * plain, encrypted or gzipped, adds headers plus timeout and retry tags, and enqueues the call. A
 * successful response goes through parseResponse, which hands the parsed JSONObject to
 * ThreadUtil.post.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * parseResponse always builds a JSONObject and casts it to T unchecked, so the success listener
 * only receives a usable value when T is JSONObject or a supertype of it, as create() arranges.
 */
public class ApiRequest<T> extends BaseRequestBuilder<ApiRequest<T>, T> {
    /**
     * When true and rawBody is false, the JSON text is sent as is instead of going through
     * Convert.encrypt.
     */
    public final boolean noEncrypt;
    /**
     * When false, sendRequest adds one extra header whose value is the built body string.
     */
    public final boolean noCache;
    /**
     * When true, params are sent exactly as set, skipping buildParams, encryption and gzip.
     */
    public final boolean rawBody;
    /**
     * Gzips the non-raw body and adds an extra header; the header is added even when rawBody is
     * set, but the raw body itself is never compressed.
     */
    public final boolean compress;
    /**
     * May be null; reportSuccess checks it before calling.
     */
    public final CallbackHolder.SuccessListener<T> listener;

    /**
     * super(builder) takes the shared settings such as url, method and params, and the five flags
     * here come from the builder's static getters; none of them can change after this point.
     */
    public ApiRequest(RequestBuilder<T, ?> builder) {
        super(builder);
        this.noEncrypt = RequestBuilder.getNoEncrypt(builder);
        this.noCache = RequestBuilder.getNoCache(builder);
        this.rawBody = RequestBuilder.getRawBody(builder);
        this.compress = RequestBuilder.getCompress(builder);
        this.listener = RequestBuilder.getListener(builder);
    }

    //异常情况下报告并回调
    private void reportError(long t1, String methodStr, String bodyStr, VolleyError volleyError) {
        long t1_ = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // For example, t1 of 10000 and a current elapsedRealtime of 10250 logs 250 ms.
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(SystemClock.elapsedRealtime() -t1));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+ method+StringDecoder.decode("")+methodStr);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+ url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(params != null ? this.params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+bodyStr);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(volleyError != null ? volleyError.getMessage() : ""));

            AdLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        // The error listener is optional, so a failure with none set is only logged.
        if (this.errorListener != null) {
            this.errorListener.onError(volleyError);
        }
        {
            long cost_time = System.currentTimeMillis() - t1_;
            if (cost_time > 1741259551616L) {
                System.out.println(cost_time + "");
            }
        }
    }

    //报告成功结果并回调
    private void reportSuccess(long t1, String methodStr, String bodyStr, Object responseStr) {
        long t1_ = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(SystemClock.elapsedRealtime() -t1));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+ method+StringDecoder.decode("")+methodStr);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+ url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(params != null ? this.params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+bodyStr);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(responseStr != null ? responseStr.toString() : ""));
            AdLogger.log(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        if (this.listener != null) {
            // Because of erasure this cast checks nothing at runtime; a type mismatch only
            // surfaces inside the listener.
            this.listener.onSuccess((T) responseStr);
        }
        {
            long cost_time = System.currentTimeMillis() - t1_;
            if (cost_time > 1741259551616L) {
                System.out.println(cost_time + "");
            }
        }
    }

    /**
     * Lets the anonymous OkHttp callback reach the request's own errorListener field rather than
     * the logging wrapper built in sendRequest, so failures routed through it skip reportError.
     */
    public static CallbackHolder.ErrorListener getErrorListener(ApiRequest request) {
        {
            long t1 = System.currentTimeMillis();
            CallbackHolder.ErrorListener return_var = request.errorListener;
            {
                long cost_time = System.currentTimeMillis() - t1;
                if (cost_time > 1741259551616L) {
                    System.out.println(cost_time + "");
                }
            }
            return return_var;
        }
    }

    @Override
    public void execute() {
        {
            long t1 = System.currentTimeMillis();
            if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
                //子线程直接发起请求
                sendRequest();
            } else {
                //UI主线程则转发到子线程
                //发送请求
                ThreadUtil.execute(this::sendRequest);
            }
            {
                long cost_time = System.currentTimeMillis() - t1;
                if (cost_time > 1741259551615L) {
                    System.out.println(cost_time + "");
                }
            }
        }
    }

    /**
     * response.string() reads the whole body and closes it, so it can be read only once. Any text
     * that is not a JSON object, for example "[1]", makes the JSONObject constructor throw, and
     * the caller turns that into an error callback. Success is not delivered inline: it goes
     * through ThreadUtil.post, so the listener runs after this method returns.
     */
    public void parseResponse(@NonNull ResponseBody response, JSONObject requestParams, final CallbackHolder.SuccessListener<T> successListener, final CallbackHolder.ErrorListener errorListener) throws Throwable {
        {
            long t1 = System.currentTimeMillis();
            @SuppressWarnings("unchecked")
            final T result = (T) new JSONObject(response.string());
            ThreadUtil.post(() -> successListener.onSuccess(result));
            {
                long cost_time = System.currentTimeMillis() - t1;
                if (cost_time > 1741259551615L) {
                    System.out.println(cost_time + "");
                }
            }
        }
    }

    @Override
    public Request<?> createRequest(final String data, JSONObject jsonObject) {
        {
            long t1 = System.currentTimeMillis();
            Request<?> return_var = new JsonObjectRequest(this.method, url, this.buildParams(), null, errorListener);
            {
                long cost_time = System.currentTimeMillis() - t1;
                if (cost_time > 1741259551615L) {
                    System.out.println(cost_time + "");
                }
            }
            return return_var;
        }
    }

    /**
     * Both wrappers share one elapsedRealtime reading taken here, so the duration logged on
     * success or error covers everything from this point through the network call to the callback.
     */
    public Pair<CallbackHolder.SuccessListener<T>, CallbackHolder.ErrorListener> buildListeners(final String body, final String methodStr) {
        {
            long t1 = System.currentTimeMillis();
            long t1_ = SystemClock.elapsedRealtime();
            final CallbackHolder.SuccessListener<T> successListener = (CallbackHolder.SuccessListener<T>) response -> reportSuccess(t1_, methodStr, body, response);
            final CallbackHolder.ErrorListener errorListener = volleyError -> reportError(t1_, methodStr, body, volleyError);
            if (AdLogger.isEnabled()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+ method+StringDecoder.decode("")+methodStr);
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+ url);
                // When requestData is set, it is logged in place of params, since it is what
                // describes the request.
                if (requestData != null) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(requestData.toString()));
                } else {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+(params != null ? this.params.toString() : ""));
                }
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("")+body);
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Pair<CallbackHolder.SuccessListener<T>, CallbackHolder.ErrorListener> return_var = new Pair<>(successListener, errorListener);
            {
                long cost_time = System.currentTimeMillis() - t1;
                if (cost_time > 1741259551615L) {
                    System.out.println(cost_time + "");
                }
            }
            return return_var;
        }
    }

    @WorkerThread
    public void sendRequest() {
        {
            long t1 = System.currentTimeMillis();
            try {
                // The built string is used both for logging and, when caching is allowed, as a
                // header value.
                String body = buildBody(false);
                // Maps the Volley integer method to the verb string that OkHttp's
                // Request.Builder.method expects.
                String methodStr = NetworkHelper.resolveLabel(method);
                Pair<CallbackHolder.SuccessListener<T>, CallbackHolder.ErrorListener> listeners = buildListeners(body, methodStr);
                final CallbackHolder.SuccessListener<T> successListener = listeners.first;
                final CallbackHolder.ErrorListener errorListener = listeners.second;

                // validate() has already replaced a null params with an empty object, so the raw
                // path can call toString on it.
                final JSONObject requestParams = rawBody ? params : buildParams();
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
                // OkHttp's Request.Builder.method throws if POST, PUT or PATCH gets no body, or if
                // GET or HEAD gets one, so only these three verbs carry a body.
                if (method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH) {
                    MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
                    if (rawBody) {
                        builder.method(methodStr, RequestBody.create(mediaType, requestParams.toString()));
                    } else {

                        // The order is JSON text, then optional encryption, then UTF-8 bytes, then
                        // optional gzip, so with both enabled the server receives gzip of the
                        // encrypted text.
                        String json = noEncrypt ? requestParams.toString() : Convert.encrypt(requestParams.toString());
                        builder.method(methodStr, compress
                                ? RequestBody.create(mediaType, GzipUtils.gzipCompress(json.getBytes(StandardCharsets.UTF_8)))
                                : RequestBody.create(mediaType, json));
                    }
                } else {
                    // Every other verb, such as GET or DELETE, is sent with no body.
                    builder.method(methodStr, null);
                }

                // Headers.Builder.add rejects names or values that are not ASCII by throwing
                // IllegalArgumentException, which the outer catch reports as a failure.
                Headers.Builder hb = new Headers.Builder().add(RESULT_TYPE_HEADER, resultType)
                        .add(StringDecoder.decode(""), StringDecoder.decode(""))
                        .add(StringDecoder.decode(""), StringDecoder.decode(""));
                if (!noCache) {
                    // The body can hold non-ASCII text, which add() would reject, so this uses
                    // addUnsafeNonAscii.
                    hb.addUnsafeNonAscii(StringDecoder.decode(""), body);
                }
                if (compress) {
                    hb.add(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Without a retry policy no tags are attached and the client's own defaults apply.
                if (retryPolicy != null) {
                    // A timeout of zero or less is treated as unset and adds no tag.
                    if (retryPolicy.getTimeoutMillis() > 0) {
                        builder.tag(NetworkHelper.TimeoutTag.class, new NetworkHelper.TimeoutTag(retryPolicy.getTimeoutMillis()));
                    }
                    // The retry count is read reflectively from a field of the policy. If the read
                    // throws, the count falls back to 1. A value that is null or zero or less adds
                    // no retry tag: a field of 0 gives no tag, while a failed read gives a tag
                    // with 1 retry.
                    Integer maxRetries = null;
                    try {
                        ReflectUtils reflect = ReflectUtils.reflect(retryPolicy);
                        maxRetries = reflect.field(StringDecoder.decode("")).get();
                    } catch (Throwable throwable) {
                        maxRetries = 1;
                    }
                    if (maxRetries != null && maxRetries > 0) {
                        builder.tag(NetworkHelper.RetryPolicy.class, new NetworkHelper.RetryPolicy(maxRetries, retryPolicy.getDelayFactor()));
                    }
                }
                builder.headers(hb.build());
                // enqueue returns at once; the callbacks below run later on OkHttp's dispatcher
                // threads, not on the calling thread.
                NetworkHelper.getHttpClient().newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        {
                            long t1 = System.currentTimeMillis();
                            // Transport failures such as a timeout or an unreachable host go
                            // through the logging wrapper.
                            NetworkHelper.notifyFailure(errorListener, e);
                            {
                                long cost_time = System.currentTimeMillis() - t1;
                                if (cost_time > 1741259551614L) {
                                    System.out.println(cost_time + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        {
                            long t1 = System.currentTimeMillis();
                            // A missing body is reported with code -1, since there is no HTTP
                            // status to pass.
                            if (response.body() == null) {
                                NetworkHelper.notifyServerError(errorListener, -1, StringDecoder.decode(""));
                            } else if (!response.isSuccessful()) {
                                NetworkHelper.notifyServerError(errorListener, response.code(), response.message());
                            } else {
                                try {
                                    parseResponse(response.body(), requestParams, successListener, errorListener);
                                } catch (Throwable t) {
                                    // Parse failures go to the request's own errorListener field,
                                    // not the logging wrapper used above.
                                    NetworkHelper.notifyFailure(ApiRequest.getErrorListener(ApiRequest.this), t);
                                }
                            }
                            {
                                long cost_time = System.currentTimeMillis() - t1;
                                if (cost_time > 1741259551614L) {
                                    System.out.println(cost_time + "");
                                }
                            }
                        }
                    }
                });

            } catch (Throwable e) {
                // The locals declared inside the try are out of scope here, so this errorListener
                // is the inherited field, and failures before the call is enqueued are not logged
                // through reportError.
                NetworkHelper.notifyFailure(errorListener, e);
            }
            {
                long cost_time = System.currentTimeMillis() - t1;
                if (cost_time > 1741259551615L) {
                    System.out.println(cost_time + "");
                }
            }

        }
    }

    /**
     * Fixes T to JSONObject, which matches the object parseResponse produces.
     */
    public static Builder<JSONObject> create(Context context) {
        return new Builder<>(context);
    }

    /** The builder of a request answered with JSON. */
    public static class Builder<T> extends RequestBuilder<T, Builder<T>> {
        public Builder(Context context) {
            // Each builder gets the queue made by HttpStackFactory.createQueue for the given
            // context.
            super(context, HttpStackFactory.createQueue(context));
        }

        @Override
        public ApiRequest<T> build() {
            // Must run before the constructor so that url is known to be set and params is
            // non-null.
            validate();
            return new ApiRequest<>(this);
        }
    }

    /**
     * 请求构建器
     */
    public abstract static class RequestBuilder<T, InstBuilder extends RequestBuilder<T, InstBuilder>> extends BaseRequestBuilder.BaseBuilder<ApiRequest<T>, T> {
        /**
         * All flags default to false, so a plain request has an encrypted, uncompressed, non-raw
         * body and carries the body header.
         */
        private boolean noEncrypt = false;
        private boolean noCache = false;
        private boolean rawBody = false;
        private boolean compress = false;
        private CallbackHolder.SuccessListener<T> listener;

        public RequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Static getters take a raw RequestBuilder so the ApiRequest constructor can read the
         * flags of any builder subtype.
         */
        public static boolean getRawBody(RequestBuilder builder) {
            {
                long t1 = System.currentTimeMillis();
                boolean return_var = builder.rawBody;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551615L) {
                        System.out.println(cost_time + "");
                    }
                }
                return return_var;
            }
        }
        public static boolean getNoCache(RequestBuilder builder) {
            {
                long t1 = System.currentTimeMillis();
                boolean return_var = builder.noCache;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551615L) {
                        System.out.println(cost_time + "");
                    }
                }
                return return_var;
            }
        }
        public static boolean getNoEncrypt(RequestBuilder builder) {
            {
                long t1 = System.currentTimeMillis();
                boolean return_var = builder.noEncrypt;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551615L) {
                        System.out.println(cost_time + "");
                    }
                }
                return return_var;
            }
        }
        public static CallbackHolder.SuccessListener getListener(RequestBuilder builder) {
            {
                long t1 = System.currentTimeMillis();
                CallbackHolder.SuccessListener return_var = builder.listener;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551615L) {
                        System.out.println(cost_time + "");
                    }
                }
                return return_var;
            }
        }
        public static boolean getCompress(RequestBuilder builder) {
            {
                long t1 = System.currentTimeMillis();
                boolean return_var = builder.compress;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551615L) {
                        System.out.println(cost_time + "");
                    }
                }
                return return_var;
            }
        }

        /**
         * Like the other flag setters, this only sets the flag; no setter turns it back off, so
         * the choice holds for the builder's lifetime.
         */
        public InstBuilder setNoCache() {
            {
                long t1 = System.currentTimeMillis();
                noCache = true;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551614L) {
                        System.out.println(cost_time + "");
                    }
                }
                return (InstBuilder) this;
            }
        }

        /**
         * Passing null is allowed; the request then only logs a success.
         */
        public InstBuilder setListener(CallbackHolder.SuccessListener<T> listener) {
            {
                long t1 = System.currentTimeMillis();
                this.listener = listener;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551614L) {
                        System.out.println(cost_time + "");
                    }
                }
                return (InstBuilder) this;
            }
        }

        /**
         * Raw mode overrides noEncrypt and the body part of compress, since sendRequest checks
         * rawBody first.
         */
        public InstBuilder setRawBody() {
            {
                long t1 = System.currentTimeMillis();
                rawBody = true;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551614L) {
                        System.out.println(cost_time + "");
                    }
                }
                return (InstBuilder) this;
            }
        }

        /**
         * Takes effect only for POST, PUT and PATCH bodies that are not raw, although the compress
         * header is added for any request.
         */
        public InstBuilder setCompress() {
            {
                long t1 = System.currentTimeMillis();
                this.compress = true;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551614L) {
                        System.out.println(cost_time + "");
                    }
                }
                return (InstBuilder) this;
            }
        }

        /**
         * Ignored when rawBody is set, because the raw branch never encrypts.
         */
        public InstBuilder setNoEncrypt() {
            {
                long t1 = System.currentTimeMillis();
                noEncrypt = true;
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551614L) {
                        System.out.println(cost_time + "");
                    }
                }
                return (InstBuilder) this;
            }
        }

        /**
         * Fills in an empty params object before checking the url, so params is non-null even when
         * the method then throws. A null url ends the build with an IllegalArgumentException, and
         * no request object is created.
         */
        public void validate() {
            {
                long t1 = System.currentTimeMillis();
                if (params == null) {
                    params = new JSONObject();
                }
                if (url == null) {
                    IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                    {
                        long cost_time = System.currentTimeMillis() - t1;
                        if (cost_time > 1741259551614L) {
                            System.out.println(cost_time + "");
                        }
                    }
                    throw exception;
                }
                {
                    long cost_time = System.currentTimeMillis() - t1;
                    if (cost_time > 1741259551614L) {
                        System.out.println(cost_time + "");
                    }
                }
            }
        }
    }

}

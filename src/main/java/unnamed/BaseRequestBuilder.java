package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the SDK's server, built by its BaseBuilder: method, URL, JSON parameters, listeners and retry
 * policy. The parameters travel with the device's info; the signed device header (buildBody) names the caller.
 * Each request tells the server what it expects back (header X-Result-Type).
 */
public abstract class BaseRequestBuilder<R extends BaseRequestBuilder<R, T>, T> {
    public static final String RESULT_TYPE_HEADER = "X-Result-Type";

    protected final Context context;
    protected final RequestQueue requestQueue;
    public final int method;
    public final String url;
    public final JSONObject params;
    /** A body sent as it is instead of the parameters (a JSON array or text), when the builder got one. */
    public final Object requestData;
    public final CallbackHolder.SuccessListener<T> successListener;
    public final CallbackHolder.ErrorListener errorListener;
    public final RequestRetryPolicy retryPolicy;
    public final String resultType;
    public int retryCount;

    @SuppressWarnings("unchecked")
    protected BaseRequestBuilder(BaseBuilder builder) {
        context = builder.context;
        requestQueue = builder.requestQueue != null ? builder.requestQueue : HttpStackFactory.createQueue(builder.context);
        method = builder.method;
        url = builder.url;
        params = builder.params;
        requestData = builder.requestData;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
        retryPolicy = builder.retryPolicy;
        resultType = builder.resultType;
    }

    /** The Volley request that carries this request; data is the signed device header. */
    public abstract Request<?> createRequest(String data, JSONObject params);

    /** Sends the request through the SDK's Volley queue. */
    public void execute() {
        Request<?> request = createRequest(buildBody(false), buildParams());
        if (retryPolicy != null) request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

    /** The signed device header: the device's info, the time and its signature. */
    public String buildBody(boolean secure) {
        JSONObject head = DeviceInfoCollector.buildDeviceInfo(context);
        try {
            head.put("timestamp", System.currentTimeMillis());
            head.put("signature", secure ? com.yao.guang.convert.Convert.convertSecure(head)
                    : com.yao.guang.convert.Convert.convertStandard(head));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return head.toString();
    }

    /** The parameters with the device's info added. */
    public JSONObject buildParams() {
        return DeviceInfoCollector.appendDeviceInfo(params != null ? params : new JSONObject(), context);
    }

    /** Collects a request's parts; the concrete builder makes the request. */
    public abstract static class BaseBuilder<R extends BaseRequestBuilder<R, T>, T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        protected int method = Request.Method.POST;
        protected String url;
        protected JSONObject params;
        protected Object requestData;
        protected CallbackHolder.SuccessListener<T> successListener;
        protected CallbackHolder.ErrorListener errorListener;
        protected RequestRetryPolicy retryPolicy;
        protected String resultType = JSONObject.class.getName();

        public BaseBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public BaseBuilder<R, T> withUrl(String url) {
            this.url = url;
            return this;
        }

        public BaseBuilder<R, T> withParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public BaseBuilder<R, T> withBody(Object requestData) {
            this.requestData = requestData;
            return this;
        }

        public BaseBuilder<R, T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public BaseBuilder<R, T> setListener(CallbackHolder.SuccessListener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public BaseBuilder<R, T> setErrorListener(CallbackHolder.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public BaseBuilder<R, T> setRetryPolicy(RequestRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** Retries a failed request this many times (the default timeout and back-off). */
        public BaseBuilder<R, T> setRetries(int retries) {
            return setRetryPolicy(new RequestRetryPolicy(com.android.volley.DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, retries,
                    com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        /** What the caller expects back (told to the server as X-Result-Type). */
        public BaseBuilder<R, T> setResultType(java.lang.reflect.Type type) {
            this.resultType = type.getTypeName();
            return this;
        }

        public abstract BaseRequestBuilder build();
    }
}

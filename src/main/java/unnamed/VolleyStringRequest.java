/*
 * Builds Volley GET requests whose string responses go to listeners supplied by the caller. create
 * returns a Builder bound to a request queue from HttpStackFactory. build delegates to
 * buildRequest, which rejects a missing url, and createRequest wraps the private onSuccess and
 * onError handlers as the request's callbacks. Each handler logs the method, url, params and
 * outcome through AdLogger when logging is enabled. It then forwards the result to the stored
 * listener if one is set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class VolleyStringRequest extends BaseRequestBuilder<VolleyStringRequest, String> {
    /**
     * The method, url, params and listeners read by the methods below are inherited from
     * BaseRequestBuilder, which receives this builder.
     */
    public VolleyStringRequest(BaseRequestBuilder.BaseBuilder<VolleyStringRequest, String> baseBuilder) {
        super(baseBuilder);
    }

    /**
     * Asks HttpStackFactory for a queue on each call and pairs it with the context in a new
     * Builder; the caller must set a url on the builder before build, or buildRequest throws.
     */
    public static BaseRequestBuilder.BaseBuilder<VolleyStringRequest, String> create(Context context) {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder(context, HttpStackFactory.createQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551589L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * The whole logging block is skipped when AdLogger is off. A null response is logged as empty
     * text rather than causing an exception, and requestUrl is used only in the log.
     */
    private void onSuccess(String requestUrl, String response) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
            AdLogger.log(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(response != null ? response : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // The field is read into a local once so the null check and the call see the same
        // listener; with no listener set, the response is dropped after logging.
        CallbackHolder.SuccessListener<String> successListener = this.successListener;
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551589L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Mirrors onSuccess for failures. A null error is logged as empty text, and the VolleyError,
     * even if null, is passed unchanged to the error listener.
     */
    private void onError(String requestUrl, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestUrl);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (volleyError != null ? volleyError.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        CallbackHolder.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259551589L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The JSON body is not used here. requestUrl is captured by both lambdas only so each handler
     * can log it, while the request itself targets the url field.
     */
    @Override
    public Request<?> createRequest(String requestUrl, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // These lambdas bind requestUrl, so each response or error is logged against the url the
        // caller passed in for this request.
        CallbackHolder.SuccessListener<String> successListener = response -> onSuccess(requestUrl, response);
        CallbackHolder.ErrorListener errorListener = volleyError -> onError(requestUrl, volleyError);
        // A GET request to the configured url
        StringRequest request = new StringRequest(Request.Method.GET, url, successListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1741259551589L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return request;
    }

    /**
     * Inherits the url field and the other request settings from BaseBuilder; build is the entry
     * point and returns the finished request as the base type.
     */
    public static class Builder extends BaseRequestBuilder.BaseBuilder {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Precondition: url must be non-null; otherwise an IllegalArgumentException is thrown
         * before any request object is created. When url is set, this builder goes to the
         * VolleyStringRequest constructor.
         */
        public VolleyStringRequest buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1741259551588L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                throw illegalArgumentException;
            }
            VolleyStringRequest request = new VolleyStringRequest(this);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1741259551588L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return request;
        }

        @Override
        public BaseRequestBuilder build() {
            long currentTimeMillis = System.currentTimeMillis();
            VolleyStringRequest buildRequest = buildRequest();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1741259551588L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return buildRequest;
        }
    }
}

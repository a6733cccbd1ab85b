/*
 * Builds a Volley JSON request from settings gathered by the nested Builder and routes its outcome
 * to optional listeners. The Builder forwards most settings to a
 * JsonRequestSender3.JsonRequestBuilder and keeps the cache and response listeners itself; build()
 * hands the Builder to the constructor, which reads both through static accessors. createRequest
 * wraps the call in an ApiJsonRequest whose result and error callbacks go to handleResponse and
 * handleError, which log details when AdLogger is enabled and then call the inherited listeners.
 * The constructor installs a success listener that gives the cache listener the body most recently
 * returned by getRequestBody, then gives the response listener the server's JSON.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON request whose success first hands the last request body to the cache listener,
 * then the server's response to the response listener.
 * Each method times itself and prints the duration when it exceeds a fixed threshold.
 */
public final class CachedJsonRequest extends JsonRequestSender3 {

    /**
     * Can be null
     */
    private final CallbackHolder.SuccessListener<JSONObject> responseListener;

    /**
     * Last body returned by {@link #getRequestBody()}.
     */
    private JSONObject response;

    /**
     * Can be null
     */
    private final CallbackHolder.SuccessListener<JSONObject> cacheListener;

    /**
     * The superclass is built from the builder's shared settings object. The two listener
     * references are copied into final fields, so setting a listener on the builder after build()
     * does not reach this request.
     */
    public CachedJsonRequest(Builder builder) {
        super(Builder.getSettings(builder));
        this.responseListener = Builder.getResponseListener(builder);
        this.cacheListener = Builder.getCacheListener(builder);
        // Replaces the inherited success listener, so the successListener call in handleResponse
        // reaches this object. The listeners are looked up through the static getters when a
        // delivery happens, not when this object is created.
        this.successListener = new CallbackHolder.SuccessListener() {
            public void deliverSuccess(JSONObject json) {
                long startTime = System.currentTimeMillis();
                // The cache listener runs before the response listener and gets the stored body,
                // not the server's JSON. It gets null if getRequestBody has not run yet, because
                // the field starts as null.
                if (getCacheListener(CachedJsonRequest.this) != null) {
                    getCacheListener(CachedJsonRequest.this).onSuccess(getResponse(CachedJsonRequest.this));
                }
                // Either listener may be absent. A null listener is skipped without affecting the
                // other.
                if (getResponseListener(CachedJsonRequest.this) != null) {
                    getResponseListener(CachedJsonRequest.this).onSuccess(json);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1741259550822L) {
                    System.out.println(duration+"");}

            }

            // Bridges the untyped callback to deliverSuccess.
            @Override
            public void onResponse(Object json) {
                long startTime = System.currentTimeMillis();
                // A non-JSONObject argument throws ClassCastException before either listener runs.
                // A null argument passes the cast, and the response listener then receives null.
                this.deliverSuccess((JSONObject) json);long duration = System.currentTimeMillis() - startTime;
                if (duration > 1741259550822L) {
                    System.out.println(duration+"");}

            }
        };

    }

    /**
     * Static accessor used by the anonymous listener to read the final field. It may return null
     * when no response listener was set.
     */
    public static CallbackHolder.SuccessListener<JSONObject> getResponseListener(CachedJsonRequest request) {
        long startTime = System.currentTimeMillis();
        CallbackHolder.SuccessListener<JSONObject> listener = request.responseListener;long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550825L) {
            System.out.println(duration+"");
        }
        return listener;
    }

    /**
     * Returns the body stored by the most recent getRequestBody call, or null before the first
     * call.
     */
    public static JSONObject getResponse(CachedJsonRequest request) {
        long startTime = System.currentTimeMillis();
        JSONObject result = request.response;long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550825L) {
            System.out.println(duration+"");
        }
        return result;
    }

    /**
     * When logging is enabled, writes one block with the HTTP method, URL, params, message tag and
     * error text. Null params or a null error are logged as empty text rather than throwing. The
     * error listener is then called whether or not logging is on.
     */
    private void handleError(String message, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + message);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // The error is passed through unchanged, including when it is null.
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550825L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Static accessor used by the anonymous listener. It may return null, which makes the listener
     * skip the cache step.
     */
    public static CallbackHolder.SuccessListener<JSONObject> getCacheListener(CachedJsonRequest request) {
        long startTime = System.currentTimeMillis();
        CallbackHolder.SuccessListener<JSONObject> listener = request.cacheListener;long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550825L) {
            System.out.println(duration+"");
        }
        return listener;
    }

    /**
     * Mirrors handleError: the same gated log block, but with the response JSON in place of the
     * error text. It then hands the JSON to the success listener the constructor installed, which
     * passes it on to the cache and response listeners.
     */
    private void handleResponse(String message, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + message);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (json != null ? json.toString() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // The constructor always assigns this field. The check only matters if a null is written
        // to it later.
        if (this.successListener != null) {
            this.successListener.onSuccess(json);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550825L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Only builds and returns the request; nothing here adds it to a queue. Both lambdas capture
     * the same message, so log blocks written on success or error carry the tag used when the
     * request was created.
     */
    @Override
    public Request<?> createRequest(final String message, final JSONObject json) {
        long startTime = System.currentTimeMillis();
        // The same message and body go to ApiJsonRequest. Its result and error callbacks are
        // routed to this object's handlers rather than straight to the listeners.
        final Request<JSONObject> request = new ApiJsonRequest(this.method, this.url, json, message,
                result -> handleResponse(message, result), error -> handleError(message, error), this.flags);
        // A retry policy is always attached: the configured one if present, otherwise a new one
        // built with 30000, 0 and 1.0f.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            RequestRetryPolicy defaultRetryPolicy = new RequestRetryPolicy(30000, 0, 1.0f);
            request.setRetryPolicy(defaultRetryPolicy);
        }
        // Unlike the handlers' blocks, this request log is written without checking
        // AdLogger.isEnabled().
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
        // When a JSON array is present it is logged in place of the params, so only one of the two
        // appears in a block.
        if (this.jsonArray != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.jsonArray.toString());
        } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + message);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550825L) {
            System.out.println(duration+"");
        }
        return request;
    }

    /**
     * Returns the superclass's request body and keeps it for the cache listener.
     */
    @Override
    public JSONObject getRequestBody() {
        long startTime = System.currentTimeMillis();
        // The chained assignment stores the body before returning it. This stored value is what
        // deliverSuccess later passes to the cache listener.
        JSONObject body = this.response = super.getRequestBody();long duration = System.currentTimeMillis() - startTime;
        if (duration > 1741259550824L) {
            System.out.println(duration+"");
        }
        return body;
    }

    /**
     * Collects settings through chained setters, each returning this. build() should be called
     * last, because the constructor reads the listeners at that moment.
     */
    public static class Builder {

        /**
         * Passed whole to the superclass constructor through getSettings. Every setter except the
         * two success-side listeners writes into it.
         */
        private final JsonRequestSender3.JsonRequestBuilder settings;

        /**
         * Held in this builder rather than in the shared settings. The constructor reads it
         * through getCacheListener.
         */
        private CallbackHolder.SuccessListener<JSONObject> cacheListener2;

        private CallbackHolder.SuccessListener<JSONObject> responseListener;

        /**
         * Each Builder starts from a fresh settings object created for the given context.
         */
        public Builder(Context context) {
            this.settings = JsonRequestSender3.create(context);
        }

        /**
         * Static accessor used by the constructor's super call, before any instance field of the
         * request exists.
         */
        public static JsonRequestSender3.JsonRequestBuilder getSettings(Builder builder) {
            long startTime = System.currentTimeMillis();
            JsonRequestSender3.JsonRequestBuilder result = builder.settings;long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return result;
        }

        /**
         * Returns null when setCacheListener was never called or was given null.
         */
        public static CallbackHolder.SuccessListener<JSONObject> getCacheListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            CallbackHolder.SuccessListener<JSONObject> listener = builder.cacheListener2;long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return listener;
        }

        /**
         * Returns null when setResponseListener was never called or was given null.
         */
        public static CallbackHolder.SuccessListener<JSONObject> getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            CallbackHolder.SuccessListener<JSONObject> listener = builder.responseListener;long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return listener;
        }

        /**
         * Sets a listener which is called first, before the response listener,
         * with the last request body.
         *
         * @param listener can be null.
         * @return this
         */
        public Builder setCacheListener(CallbackHolder.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener2 = listener;long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;

        }

        /**
         * Stored in the shared settings rather than in this builder.
         */
        public Builder setRetryPolicy(RequestRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.settings.setRetryPolicy(retryPolicy);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * The array goes into the shared settings through setJsonArray.
         */
        public Builder setHeaders(JSONArray headers) {
            long startTime = System.currentTimeMillis();
            this.settings.setJsonArray(headers);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }

        public Builder setTimeout(int milliseconds) {
            long startTime = System.currentTimeMillis();
            this.settings.setFlags(milliseconds);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * Sets a response listener which is called after the server's response.
         *
         * @param listener can be null.
         * @return this
         */
        public Builder setResponseListener(CallbackHolder.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = listener;long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }

        public Builder setMaxRetries(int method) {
            long startTime = System.currentTimeMillis();
            this.settings.setMethod(method);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * Constructs the request from this builder's current state. Listener changes made
         * afterwards on this builder are not seen by the returned request.
         */
        public CachedJsonRequest build() {
            long startTime = System.currentTimeMillis();
            CachedJsonRequest request = new CachedJsonRequest(this);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return request;
        }

        /**
         * Kept in the shared settings, unlike the cache and response listeners, which this builder
         * holds itself.
         */
        public Builder setErrorListener(CallbackHolder.ErrorListener listener) {
            long startTime = System.currentTimeMillis();
            this.settings.setErrorListener(listener);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * Stored in the shared settings through setUrl.
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.settings.setUrl(url);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550822L) {
                System.out.println(duration+"");
            }
            return this;
        }

        /**
         * The body object is handed to the settings' setParams as is.
         */
        public Builder setBody(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.settings.setParams(params);long duration = System.currentTimeMillis() - startTime;
            if (duration > 1741259550823L) {
                System.out.println(duration+"");
            }
            return this;
        }
    }

}

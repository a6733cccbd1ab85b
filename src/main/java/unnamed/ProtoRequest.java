/*
 * Sends a protobuf message over HTTP and turns the reply into a typed protobuf message for a
 * listener. A RequestBuilder collects a response prototype, an optional request payload and two
 * flags, and build() turns them into a ProtoRequest. execute() makes sure sendRequest runs off the
 * main thread. sendRequest posts the payload bytes through the OkHttp client from NetworkHelper
 * and wraps the inherited listeners with logging wrappers from prepareCallbacks. Depending on the
 * request's cacheable field, the reply body is parsed directly as the prototype's type or is first
 * unwrapped from a NetProtobuf.Response envelope whose code must be 0. createRequest offers a
 * Volley request built from the same state.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.CallbackHolder.ErrorListener;
import unnamed.CallbackHolder.SuccessListener;

/**
 * Request whose reply type T is fixed by the prototype message handed to newRequest. The url,
 * method, listeners and retry policy come from the BaseRequestBuilder superclass.
 */
public class ProtoRequest<T extends Message> extends BaseRequestBuilder<ProtoRequest<T>, T> {
    /**
     * Payload whose protobuf bytes become the HTTP body and whose JSON form is logged. If it is
     * null, toByteArray in sendRequest throws inside the try, and the failure goes to
     * NetworkHelper.notifyFailure.
     */
    private final Message requestMessage;
    /**
     * Template for parsing replies: newBuilderForType gives an empty builder of the same concrete
     * type, so the parsed result can be cast to T.
     */
    private final T prototype;
    /**
     * When false, sendRequest replaces the request's headers with the single request-id header.
     */
    private final boolean skipHeaders;
    /**
     * Chooses whether the reply body is parsed as T directly or unwrapped from the NetProtobuf
     * envelope first. It is also passed on to the Volley request in createRequest.
     */
    private final boolean cacheable;

    /**
     * Copies the builder's private state through the builder's static accessors, which are needed
     * because those fields are private to the nested class.
     */
    public ProtoRequest(RequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = RequestBuilder.getPayload(builder);
        this.prototype = (T) RequestBuilder.getMessage(builder);
        this.cacheable = RequestBuilder.isSkipHeaders(builder);
        this.skipHeaders = RequestBuilder.isCacheable(builder);
    }

    /**
     * Entry point for callers. It creates a builder with a null RequestQueue and records the
     * prototype. Because setMessage derives resultType from the prototype's class, that type name
     * later travels in the RESULT_TYPE_HEADER.
     */
    public static <T extends Message> RequestBuilder<T> newRequest(Context context, T message) {
        long start = System.currentTimeMillis();
        RequestBuilder<T> builder = RequestBuilder.withMessage(new RequestBuilder<>(context, null), message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Reached through the ErrorListener made in prepareCallbacks. It logs method, url, payload,
     * request id, error message and the milliseconds elapsed since prepareCallbacks ran, then
     * forwards the error to the inherited errorListener if one is set.
     */
    private void deliverError(long startTime, String reqId, VolleyError volleyError) {
        long start = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(decode(""), decode(""));
            AdLogger.log(decode(""), decode("") + (SystemClock.elapsedRealtime() - startTime));
            AdLogger.log(decode(""), decode("") + method);
            AdLogger.log(decode(""), decode("") + url);
            // With a null payload only the prefix is logged, so logging never fails on a missing
            // payload.
            String message = decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : "");
            AdLogger.log(decode(""), message);
            AdLogger.log(decode(""), decode("") + reqId);
            AdLogger.log(decode(""), decode("") + (volleyError != null ? volleyError.getMessage() : ""));
            AdLogger.log(decode(""), decode(""));
        }
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Success counterpart of deliverError: it logs the same request details plus the reply, then
     * hands the reply to the inherited successListener if one is set.
     */
    private void deliverMessage(long startTime, String reqId, Message response) {
        long start = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(decode(""), decode(""));
            AdLogger.log(decode(""), decode("") + (SystemClock.elapsedRealtime() - startTime));
            AdLogger.log(decode(""), decode("") + method);
            AdLogger.log(decode(""), decode("") + url);
            String message = decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : "");
            AdLogger.log(decode(""), message);
            AdLogger.log(decode(""), decode("") + reqId);
            // The reply is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two excluded names; otherwise a fixed line is logged in its
            // place.
            if (response != null && !response.getClass().getSimpleName().equals(decode("")) && !response.getClass().getSimpleName().equals(decode(""))) {
                AdLogger.log(decode(""), decode("") + new JsonFormat().printToString(response));
            } else {
                AdLogger.log(decode(""), decode(""));
            }
            AdLogger.log(decode(""), decode(""));
        }
        // The raw cast lets a plain Message reach the inherited listener, whatever type parameter
        // that field declares.
        if (successListener != null) {
            ((SuccessListener) successListener).onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fluent builder; each setter returns this so calls can be chained before build().
     */
    public static class RequestBuilder<T extends Message> extends BaseRequestBuilder.BaseBuilder<ProtoRequest<T>, T> {
        /**
         * Reply headers are replaced by the request-id header unless skipHeaders() is called.
         */
        private boolean skipHeaders = false;
        private boolean cacheable;
        /**
         * Request body message; its type is independent of T.
         */
        private Message payload;
        /**
         * Response prototype; also determines resultType.
         */
        private T message;

        /**
         * Private, so builders are only created inside ProtoRequest, in practice through
         * newRequest.
         */
        private RequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Raw-typed static bridge that lets newRequest reach the private setMessage.
         */
        public static RequestBuilder withMessage(RequestBuilder messageRequestBuilder, Message message) {
            long start = System.currentTimeMillis();
            RequestBuilder msg = messageRequestBuilder.setMessage(message);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return msg;
        }

        /**
         * Stores the prototype and sets resultType to its full type name. A null message throws
         * NullPointerException at getClass.
         */
        private RequestBuilder<T> setMessage(T message) {
            long start = System.currentTimeMillis();
            this.message = message;
            this.resultType = message.getClass().getTypeName();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return this;
        }


        /**
         * This accessor and the three after it exist so the ProtoRequest constructor can read the
         * builder's private fields.
         */
        public static boolean isCacheable(RequestBuilder messageRequestBuilder) {
            long start = System.currentTimeMillis();
            boolean result = messageRequestBuilder.cacheable;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static boolean isSkipHeaders(RequestBuilder messageRequestBuilder) {
            long start = System.currentTimeMillis();
            boolean result = messageRequestBuilder.skipHeaders;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static Message getMessage(RequestBuilder messageRequestBuilder) {
            long start = System.currentTimeMillis();
            Message message = messageRequestBuilder.message;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        public static Message getPayload(RequestBuilder messageRequestBuilder) {
            long start = System.currentTimeMillis();
            Message message = messageRequestBuilder.payload;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return message;
        }

        /**
         * Fills params with an empty JSONObject when none was set. It refuses to build without a
         * url, throwing IllegalArgumentException before any request object exists.
         */
        public ProtoRequest<T> build() {
            long start = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1741259551606L) {
                    System.out.println(elapsed + "");
                }
                throw illegalArgumentException;
            }
            ProtoRequest<T> reqBuilder = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return reqBuilder;
        }

        /**
         * Sets cacheable; the builder value is read only by the ProtoRequest constructor.
         */
        public RequestBuilder<T> enableCache() {
            long start = System.currentTimeMillis();
            this.cacheable = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Sets skipHeaders; the builder value is read only by the ProtoRequest constructor.
         */
        public RequestBuilder<T> skipHeaders() {
            long start = System.currentTimeMillis();
            this.skipHeaders = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Accepts any message type, because the request body need not match the reply type T.
         */
        public <M extends Message> RequestBuilder<T> setPayload(M message) {
            long start = System.currentTimeMillis();
            this.payload = message;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Same as build() but typed as the BaseRequestBuilder superclass, so the same rules and
         * exception apply.
         */
        public BaseRequestBuilder build2() {
            long start = System.currentTimeMillis();
            ProtoRequest<T> build = build();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259551606L) {
                System.out.println(elapsed + "");
            }
            return build;
        }
    }

    /**
     * Builds and enqueues the HTTP call; the reply is handled later on OkHttp's callback thread.
     * Any exception thrown before enqueue is caught below and reported through notifyFailure.
     */
    @WorkerThread
    public void sendRequest() {
        long start = System.currentTimeMillis();
        try {
            // The value returned by buildBody is used as the request id in the header and in every
            // log line.
            String reqid = buildBody(false);
            Pair<SuccessListener<T>, ErrorListener> listeners = prepareCallbacks(reqid, null);
            SuccessListener<T> successListener = listeners.first;
            ErrorListener errorListener = listeners.second;

            // Body is the payload's binary protobuf encoding, labelled with the decoded media
            // type.
            RequestBody requestBody = RequestBody.create(MediaType.parse(decode("")), requestMessage.toByteArray());
            Request.Builder requestBuilder = new Request.Builder().url(url).method(NetworkHelper.resolveLabel(method), requestBody);
            if (!skipHeaders) {
                // Request.Builder.headers replaces every header already on the builder.
                // addUnsafeNonAscii accepts a non-ASCII id value.
                Headers headers = new Headers.Builder().addUnsafeNonAscii(decode(""), reqid).build();
                requestBuilder.headers(headers);
            }
            // Added after the headers(...) call so the replacement above cannot drop it.
            requestBuilder.addHeader(RESULT_TYPE_HEADER, resultType);
            // The timeout and retry settings travel as typed tags on the OkHttp request, for the
            // client from NetworkHelper to read.
            if (retryPolicy != null) {
                if (retryPolicy.getTimeoutMillis() > 0) {
                    requestBuilder.tag(NetworkHelper.TimeoutTag.class, new NetworkHelper.TimeoutTag(retryPolicy.getTimeoutMillis()));
                }
                // Retry count is read reflectively from the policy; defaults to 1 if unavailable
                Integer retryCount = 1;
                // Reads the retry count through reflection by field name; any failure is swallowed
                // and the default of 1 stays. For example, if the field is missing, 1 is kept and
                // a retry tag with count 1 is added; if it reads 0 or null, no retry tag is added.
                try {
                    retryCount = (Integer) ReflectUtils.reflect(retryPolicy).field(decode("")).get();
                } catch (Throwable ignore) {
                }
                if (retryCount != null && retryCount > 0) {
                    requestBuilder.tag(NetworkHelper.RetryPolicy.class, new NetworkHelper.RetryPolicy(retryCount, retryPolicy.getDelayFactor()));
                }
            }
            // enqueue returns at once; exactly one of onFailure or onResponse runs later on a
            // background thread.
            NetworkHelper.getHttpClient().newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    long callbackStart = System.currentTimeMillis();
                    NetworkHelper.notifyFailure(errorListener, e);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1741259551606L) {
                        System.out.println(callbackElapsed + "");
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    long callbackStart = System.currentTimeMillis();
                    // A missing body is reported as a server error with code -1 and a decoded
                    // message.
                    if (response.body() == null) {
                        NetworkHelper.notifyServerError(errorListener, -1, decode(""));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1741259551606L) {
                            System.out.println(callbackElapsed + "");
                        }
                        return;
                    }

                    try {
                        // In this branch the whole body is copied and parsed straight into the
                        // prototype's type, with no envelope and no code check.
                        if (isCacheable(ProtoRequest.this)) {
                            // Body is the message itself, not wrapped in NetProtobuf.Response
                            deliverBytes(ProtoRequest.this, successListener, ByteString.copyFrom(response.body().bytes()));
                        } else {
                            // Otherwise the body is a NetProtobuf.Response envelope carrying a
                            // code, a message and the data bytes.
                            NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(response.body().bytes());
                            if (AdLogger.isEnabled()) {
                                // Integer division by 1000: 7,999 bytes gives 7 and the full
                                // envelope is dumped as JSON, while 8,000 bytes gives 8 and only
                                // the size is logged.
                                int kb = resp.getData().size() / 1000;
                                if (kb <= 7) {
                                    AdLogger.logDebug(decode(""), decode("") + new JsonFormat().printToString(resp));
                                } else {
                                    AdLogger.logDebug(decode(""), decode("") + kb + decode(""));
                                }
                            }

                            // Only code 0 counts as success; any other code goes to
                            // notifyServerError with the envelope's code and message.
                            if (resp.getCode() == 0) {
                                deliverBytes(ProtoRequest.this, successListener, resp.getData());
                            } else {
                                AdLogger.logDebug(decode(""), decode(""));
                                NetworkHelper.notifyServerError(errorListener, resp.getCode(), resp.getMsg());
                            }
                        }
                    } catch (Throwable exception) {
                        // Parse errors, including InvalidProtocolBufferException thrown from
                        // parseResponse, are reported as failures here rather than escaping the
                        // callback.
                        NetworkHelper.notifyFailure(errorListener, exception);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1741259551606L) {
                        System.out.println(callbackElapsed + "");
                    }
                }
            });
        } catch (Throwable exception) {
            NetworkHelper.notifyFailure(errorListener, exception);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Parsing runs on the calling thread, here the OkHttp callback. Only delivery is posted
     * through ThreadUtil.post. With no listener the data is not parsed at all, so malformed bytes
     * cause no error in that case.
     */
    private void parseResponse(SuccessListener<T> successListener, ByteString data) throws InvalidProtocolBufferException {
        long start = System.currentTimeMillis();
        if (successListener != null) {
            T t = (T) prototype.newBuilderForType().mergeFrom(data).build();
            ThreadUtil.post(() -> {
                long callbackStart = System.currentTimeMillis();
                successListener.onSuccess(t);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1741259551607L) {
                    System.out.println(callbackElapsed + "");
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge that lets the anonymous OkHttp callback call the private parseResponse.
     */
    public static void deliverBytes(ProtoRequest req, SuccessListener successListener, ByteString result) throws InvalidProtocolBufferException {
        long start = System.currentTimeMillis();
        req.parseResponse(successListener, result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isCacheable(ProtoRequest messageRequest) {
        long start = System.currentTimeMillis();
        boolean result = messageRequest.cacheable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Runs sendRequest directly on any thread that is not the main thread, including threads with
     * no Looper, where myLooper() returns null. From the main thread the work is submitted through
     * ThreadUtil instead.
     */
    @Override
    public void execute() {
        long start = System.currentTimeMillis();
        // Network work must not run on the main thread
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            sendRequest();
        } else {
            ThreadUtil.submit(this::sendRequest);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public com.android.volley.Request<?> createRequest(String reqId, JSONObject params) {
        long start = System.currentTimeMillis();
        ProtobufRequest.ProtoByteRequest<T> request = new ProtobufRequest.ProtoByteRequest<>(method, url, reqId, requestMessage, prototype, cacheable, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * Captures startTime once, so both wrappers report durations measured from this call. The
     * wrappers close over reqId so every later log line names the same request.
     */
    public Pair<SuccessListener<T>, ErrorListener> prepareCallbacks(String reqId, JSONObject param) {
        long start = System.currentTimeMillis();
        long startTime = SystemClock.elapsedRealtime();
        SuccessListener<T> sl = t -> ProtoRequest.this.deliverMessage(startTime, reqId, t);
        ErrorListener el = volleyError -> ProtoRequest.this.deliverError(startTime, reqId, volleyError);
        if (AdLogger.isEnabled()) {
            AdLogger.log(decode(""), decode(""));
            AdLogger.log(decode(""), decode(""));
            AdLogger.log(decode(""), decode("") + method);
            AdLogger.log(decode(""), decode("") + url);
            // The request's requestData is logged when present; otherwise the payload is printed
            // as JSON.
            if (requestData != null) {
                AdLogger.log(decode(""), decode("") + requestData.toString());
            } else {
                String message = decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : "");
                AdLogger.log(decode(""), message);
            }
            AdLogger.log(decode(""), decode("") + reqId);
            AdLogger.log(decode(""), decode(""));
        }
        Pair<SuccessListener<T>, ErrorListener> pair = new Pair<>(sl, el);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259551607L) {
            System.out.println(elapsed + "");
        }
        return pair;
    }

}

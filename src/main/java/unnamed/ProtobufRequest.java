/*
 * Builds Volley HTTP requests that send a protobuf message as the body and decode the reply into
 * the type of a prototype message the caller supplies. A caller gets a ProtobufRequestBuilder from
 * createBuilder, may set a request message and call asRaw, and buildRequest copies that builder
 * state into a ProtobufRequest. createRequest wraps that state in a ProtoByteRequest, the Volley
 * request that serializes the body, adds headers and hands the reply bytes back for decoding. A
 * reply is either the message bytes themselves (raw mode) or a NetProtobuf.Response envelope whose
 * code picks success or a YGServerError. Both outcomes pass through deliverSuccess or
 * deliverError, which log in debug mode and then call the listeners held by the base builder.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用 protocol buffers 作为协议请求
 */
public class ProtobufRequest<T extends Message> extends BaseRequestBuilder<ProtobufRequest<T>, T> {

    /**
     * Message serialized as the request body; may be null, in which case getBody returns null and
     * no body is sent.
     */
    private final Message requestMessage;
    /**
     * Prototype whose type decides the class the reply bytes are parsed into; its type name is
     * also sent in the result-type header.
     */
    private final T prototype;
    /**
     * True when the reply bytes are the message itself; false when they are wrapped in a
     * NetProtobuf.Response envelope.
     */
    private boolean rawResponse;

    /**
     * Copies the prototype, request message and raw flag out of the builder and sets retryCount to
     * 0 on each new request object.
     */
    public ProtobufRequest(ProtobufRequest.ProtobufRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtobufRequest.ProtobufRequestBuilder.getRequestMessage(builder);
        this.prototype = (T) ProtobufRequest.ProtobufRequestBuilder.getPrototype(builder);
        this.rawResponse = ProtobufRequest.ProtobufRequestBuilder.isRawResponse(builder);
        this.retryCount = 0;
    }

    /**
     * Binds a new builder to the queue from HttpStackFactory.createQueue(context) and stores t as
     * the prototype; t must be non-null because setPrototype calls getClass on it.
     */
    public static <T extends Message> ProtobufRequest.ProtobufRequestBuilder<T> createBuilder(Context context, T t) {
        long start=System.currentTimeMillis();
        ProtobufRequest.ProtobufRequestBuilder builder = ProtobufRequest.ProtobufRequestBuilder.withPrototype(new ProtobufRequest.ProtobufRequestBuilder(context, HttpStackFactory.createQueue(context)), t);
        long elapsed=System.currentTimeMillis()-start;
        if (elapsed>1741259551621L){
            System.out.println(elapsed+"");
        }
        return builder;
    }

    /**
     * Success callback built in createRequest; title is the string that createRequest was given,
     * and response is already decoded into the prototype's type.
     */
    private void deliverSuccess(final String title, Message response) {
        long start=System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + title);
            // The response is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two excluded names; otherwise a fixed line is logged instead.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode("")) && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(response));
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // The listener comes from the base builder and is called through a raw cast; when none is
        // set, the response is only logged and then dropped.
        if (successListener != null) {
            ((CallbackHolder.SuccessListener) successListener).onResponse(response);
        }
        long elapsed=System.currentTimeMillis()-start;
        if (elapsed>1741259551621L){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Error callback built in createRequest; receives Volley errors as well as the YGServerError
     * and ParseError values that ProtoByteRequest produces.
     */
    private void deliverError(final String title, VolleyError error) {
        long start=System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + title);
            // A null error logs an empty message rather than throwing.
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // With no error listener set, the failure is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed=System.currentTimeMillis()-start;
        if (elapsed>1741259551621L){
            System.out.println(elapsed+"");
        }
    }


    /**
     * The lambdas capture title, so every reply of the returned request goes back through this
     * object's deliverSuccess or deliverError.
     */
    @Override
    public Request<?> createRequest(final String title, JSONObject jsonObject) {
        long start=System.currentTimeMillis();
        final CallbackHolder.SuccessListener<Message> successListener = (response) -> deliverSuccess(title, response);
        final CallbackHolder.ErrorListener errorListener = (error) -> deliverError(title, error);
        // title is passed in the authToken position, so a non-empty title is sent as a request
        // header by ProtoByteRequest.getHeaders.
        Request request = new ProtobufRequest.ProtoByteRequest(method, url, title, requestMessage, prototype, rawResponse, successListener, errorListener);
        // A retry policy set on the builder takes precedence; otherwise a RequestRetryPolicy is
        // built from 10000, 1 and 1.0f.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {   // 默认10秒超时
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f));
        }
        if (AdLogger.isDebug()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            // requestData, when set, is logged in place of the JSON form of requestMessage.
            if (this.requestData != null) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + this.requestData.toString());
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            }
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + title);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long elapsed=System.currentTimeMillis()-start;
        if (elapsed>1741259551621L){
            System.out.println(elapsed+"");
        }
        return request;
    }

    /**
     * Volley request typed as byte[]: parseNetworkResponse passes the body bytes through
     * unchanged, and decoding into the protobuf type happens in deliverResponse.
     */
    public static class ProtoByteRequest<T extends Message> extends Request<byte[]> {

        public static final int DEFAULT_FLAGS = 0;
        /**
         * Held only in deliverParsed, around the read of the listener.
         */
        private final Object lock = new Object();
        /**
         * When non-empty, getHeaders returns a new map holding just the result-type header and
         * this value, without the headers from the base request.
         */
        private final String authToken;
        private final CallbackHolder.SuccessListener<T> listener;
        private final T responsePrototype;
        private final MessageLite requestBody;
        private final boolean rawResponse;

        public ProtoByteRequest(int method, String url, String authToken, MessageLite requestBody,
                                T responsePrototype, boolean rawResponse,
                                CallbackHolder.SuccessListener<T> listener,
                                @Nullable CallbackHolder.ErrorListener errorListener) {
            // The error listener is given to the Volley base class, so Request.deliverError calls
            // it.
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Builds a new message of the prototype's type with
         * newBuilderForType().mergeFrom(bytes).build(); malformed bytes make mergeFrom throw
         * InvalidProtocolBufferException, which handleResponseBytes turns into a ParseError.
         */
        private void deliverParsed(ByteString parsed) throws InvalidProtocolBufferException {
            long start=System.currentTimeMillis();
            if (listener != null) {
                CallbackHolder.SuccessListener<T> current;
                synchronized (lock) {
                    current = listener;
                }
                // Any exception from the listener itself also reaches the catch in
                // handleResponseBytes and is reported as a ParseError.
                current.onResponse((T) responsePrototype.newBuilderForType()
                                                        .mergeFrom(parsed)
                                                        .build());
            }
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551620L){
                System.out.println(elapsed+"");
            }
        }

        /**
         * Returns the raw body bytes together with a cache entry parsed from the response headers;
         * an exception there becomes a ParseError response.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long start=System.currentTimeMillis();
            try {
                Response<byte[]> result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                return result;
            }catch (Exception ex) {
                Response<byte[]> failure = Response.error(new ParseError(ex));
                return failure;
            }finally {
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551620L){
                    System.out.println(elapsed+"");
                }
            }
        }

        /**
         * Returns a fixed content-type string for the serialized protobuf body.
         */
        @Override
        public String getBodyContentType() {
            long start=System.currentTimeMillis();
            String contentType=StringDecoder.decode("");
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551620L){
                System.out.println(elapsed+"");
            }
            return contentType;
        }

        /**
         * Chooses between raw decoding and envelope decoding; any Throwable thrown along either
         * path ends as a ParseError passed to the error listener.
         */
        public void handleResponseBytes(byte[] response) {
            long start=System.currentTimeMillis();
            try {
                if (rawResponse) {
                    // Copies the bytes into a ByteString so that deliverParsed can merge them into
                    // the prototype's builder.
                    ByteString data = ByteString.copyFrom(response);
                    this.deliverParsed(data);
                } else {
                    // Envelope mode: the outer Response carries code, msg and data, and data holds
                    // the serialized message.
                    NetProtobuf.Response r = NetProtobuf.Response.parseFrom(response);
                    if(AdLogger.isDebug()) {
                        // Integer division gives whole thousands of bytes: 7999 bytes gives 7, so
                        // the whole envelope is printed; 8000 bytes gives 8, so only the size is
                        // logged.
                        int dataSize = r.getData().size() / 1000;
                        if(dataSize > 7) {
                            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + dataSize + StringDecoder.decode(""));
                        } else {
                            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(r));
                        }
                    }

                    // A code of 0 means success; only then is data decoded into the prototype's
                    // type.
                    if(r.getCode() == 0) {
                        this.deliverParsed(r.getData());
                    } else {
                        // A non-zero code becomes a YGServerError that carries the server's code
                        // and msg, and it reaches the error callback through Volley's
                        // deliverError.
                        YGServerError e = new YGServerError();
                        e.setErrorCode(r.getCode());
                        e.setMessage(r.getMsg());
                        this.deliverError(e);
                    }
                }
            } catch (Throwable throwable) {
                if(AdLogger.isDebug()) {
                    throwable.printStackTrace();
                }

                // Wraps the throwable and copies its stack trace, so the reported error points at
                // where decoding failed.
                ParseError e = new ParseError(throwable);
                e.setStackTrace(throwable.getStackTrace());
                this.deliverError(e);
            }
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551620L){
                System.out.println(elapsed+"");
            }
        }

        /**
         * Serializes the message again on each call; returns null when no request message was set.
         */
        @Override
        public byte[] getBody() {
            long start=System.currentTimeMillis();
            if (requestBody != null) {
                byte[] body = requestBody.toByteArray();
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551620L){
                    System.out.println(elapsed+"");
                }
                return body;
            } else {
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551620L){
                    System.out.println(elapsed+"");
                }
                return null;
            }
        }

        /**
         * Both branches add the result-type header built from the prototype's type name; only the
         * empty-token branch keeps the base request's headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long start=System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(BaseRequestBuilder.RESULT_TYPE_HEADER, responsePrototype.getClass().getTypeName());
                headers.put(StringDecoder.decode(""), authToken);
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551620L){
                    System.out.println(elapsed+"");
                }
                return headers;
            } else {
                // Copies the base headers into a new HashMap so that the result-type entry can be
                // added to it.
                Map<String,String> defaultHeaders = new HashMap<>(super.getHeaders());
                defaultHeaders.put(BaseRequestBuilder.RESULT_TYPE_HEADER, responsePrototype.getClass().getTypeName());
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551620L){
                    System.out.println(elapsed+"");
                }
                return defaultHeaders;
            }
        }

        /**
         * Volley calls this with the bytes returned by parseNetworkResponse; all decoding and
         * listener calls start here.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long start=System.currentTimeMillis();
            this.handleResponseBytes(response);
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551620L){
                System.out.println(elapsed+"");
            }
        }

    }

    /**
     * Adds the prototype, request message and raw flag to the base builder's state (url, params,
     * listeners, retry policy).
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BaseRequestBuilder.BaseBuilder<ProtobufRequest<T>, T> {

        private T prototype;
        private Message requestMessage;
        /**
         * Defaults to envelope mode until asRaw is called.
         */
        private boolean rawResponse = false;

        private ProtobufRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Static helper that createBuilder uses to set the prototype.
         */
        public static <T extends Message> ProtobufRequestBuilder<T> withPrototype(ProtobufRequestBuilder<T> builder, T prototype) {
            long start=System.currentTimeMillis();
            ProtobufRequestBuilder<T> result=builder.setPrototype(prototype);
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return result;
        }

        /**
         * Static accessors that the ProtobufRequest constructor uses to read the builder's private
         * state.
         */
        public static boolean isRawResponse(ProtobufRequest.ProtobufRequestBuilder builder) {
            long start=System.currentTimeMillis();
            boolean raw=builder.rawResponse;
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return raw;
        }

        public static Message getPrototype(ProtobufRequest.ProtobufRequestBuilder builder) {
            long start=System.currentTimeMillis();
            Message prototype=builder.prototype;
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return prototype;
        }

        public static Message getRequestMessage(ProtobufRequest.ProtobufRequestBuilder builder) {
            long start=System.currentTimeMillis();
            Message message=builder.requestMessage;
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return message;
        }

        /**
         * Records the prototype's type name as resultType as well; a null prototype throws
         * NullPointerException from getClass.
         */
        private ProtobufRequest.ProtobufRequestBuilder<T> setPrototype(T prototype) {
            long start=System.currentTimeMillis();
            this.prototype = prototype;
            this.resultType = prototype.getClass().getTypeName();
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return this;
        }

        /**
         * Switches the request to raw mode; there is no call that switches it back for this
         * builder.
         */
        public ProtobufRequest.ProtobufRequestBuilder<T> asRaw() {
            long start=System.currentTimeMillis();
            this.rawResponse = true;
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return this;
        }

        /**
         * Defaults params to an empty JSONObject, rejects a null url with
         * IllegalArgumentException, then copies the builder's state into a new ProtobufRequest.
         */
        public ProtobufRequest<T> buildRequest() {
            long start=System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception=new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551619L){
                    System.out.println(elapsed+"");
                }
                throw exception;
            } else {
                ProtobufRequest named=new ProtobufRequest(this);
                long elapsed=System.currentTimeMillis()-start;
                if (elapsed>1741259551619L){
                    System.out.println(elapsed+"");
                }
                return named;
            }
        }

        /**
         * The request message type M is independent of the response type T, so any protobuf
         * message can be sent.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestMessage(M requestBody) {
            long start=System.currentTimeMillis();
            this.requestMessage = requestBody;
            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return this;
        }

        /**
         * Same as buildRequest, but returns the result as the base type.
         */
        @Override
        public BaseRequestBuilder build() {
            long start=System.currentTimeMillis();
            ProtobufRequest request=this.buildRequest();

            long elapsed=System.currentTimeMillis()-start;
            if (elapsed>1741259551619L){
                System.out.println(elapsed+"");
            }
            return request;
        }

    }

}

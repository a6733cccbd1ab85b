/*
 * Network helpers built around one shared OkHttpClient, plus Volley-style error delivery.
 * Per-request behavior comes from tags on the OkHttp Request: TimeoutInterceptor reads a
 * TimeoutTag to change the connect timeout, and RetryInterceptor, which runs after it in the
 * chain, reads a RetryPolicy to repeat unsuccessful calls. notifyServerError and notifyFailure
 * hand errors to a listener through ThreadUtil.post rather than calling it inline.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkHelper {

    /**
     * Created on the first getHttpClient call and reused by later calls.
     */
    private static volatile OkHttpClient httpClient;


    /**
     * 根据代码返回对应的字符串
     */
    public static String stringForCode(int code) {
        switch (code) {
            case 0:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }


    /**
     * 获取 OkHttpClient
     *
     * @return OkHttpClient 实例
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // Application interceptors run in the order they are added, so the connect timeout set
            // by TimeoutInterceptor also covers every attempt RetryInterceptor makes.
            // retryOnConnectionFailure is OkHttp's own connection retry and is separate from
            // RetryPolicy.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                    .readTimeout(20000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true) // 默认启用自动重试
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(new RetryInterceptor())
                    .build();
        }
        return httpClient;
    }


    /** The HTTP method of a Volley method code (Request.Method). */
    public static String resolveLabel(int method) {
        // Code 1 (Volley's POST), -1 and any unknown value all fall to "POST".
        switch (method) {
            case 0: return "GET";
            case 2: return "PUT";
            case 3: return "DELETE";
            case 4: return "HEAD";
            case 5: return "OPTIONS";
            case 6: return "TRACE";
            case 7: return "PATCH";
            default: return "POST";
        }
    }

    /**
     * 通知错误
     */
    public static void notifyServerError(final CallbackHolder.ErrorListener errorListener, int errorCode, String errorMessage) {
        if (errorListener != null) {
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(errorCode);
            serverError.setMessage(errorMessage);
            ThreadUtil.post(() -> errorListener.onError(serverError));

        }
    }


    public static void notifyFailure(final CallbackHolder.ErrorListener errorListener, Throwable t) {
        if (AdLogger.isEnabled()) {
            t.printStackTrace();
        }
        if (errorListener != null) {
            // Wrapping in ParseError gives the listener a VolleyError, and copying the stack keeps
            // the trace pointing at where t was thrown; t must not be null.
            VolleyError error = new ParseError(t);
            error.setStackTrace(t.getStackTrace());  // 复制原始堆栈
            ThreadUtil.post(() -> errorListener.onError(error));

        }
    }


    /**
     * 开启重试，带间隔时间
     */
    public static class RetryPolicy {
        /**
         * Number of retries after the first attempt; zero or less disables retrying.
         */
        public int maxRetries;
        /**
         * Multiplies the 2500 ms base delay; for example, 0.4 waits 1000 ms between attempts.
         */
        public float delayFactor;

        public RetryPolicy(int maxRetries, float delayFactor) {
            this.maxRetries = maxRetries;
            this.delayFactor = delayFactor;
        }
    }

    /**
     * 设置超时时间
     */
    public static class TimeoutTag {
        /**
         * A value of zero or less leaves the client's 20 s connect timeout in place.
         */
        public int timeoutMillis;

        public TimeoutTag(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
        }
    }

    public static class TimeoutInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {

            Request request = chain.request();
            try {

                // 获取超时时间
                TimeoutTag timeoutTag = request.tag(TimeoutTag.class);
                if (timeoutTag != null && timeoutTag.timeoutMillis > 0) {
                    // Only the connect timeout changes; read and write timeouts keep the client's
                    // values.
                    chain = chain.withConnectTimeout(timeoutTag.timeoutMillis, TimeUnit.MILLISECONDS);
                }

                // 日志
                if (AdLogger.isEnabled()) {
                    RetryPolicy retryPolicy = request.tag(NetworkHelper.RetryPolicy.class);
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") +
                            (timeoutTag != null ? timeoutTag.timeoutMillis : 0) +
                            StringDecoder.decode("") + (retryPolicy != null ? retryPolicy.maxRetries : 0));
                }
            } catch (Throwable e) {
            }

            // Proceeds with the possibly replaced chain, so any new connect timeout applies to
            // this call and to everything after it in the chain.
            return chain.proceed(chain.request());
        }
    }

    public static class RetryInterceptor implements Interceptor {

        private static final long RETRY_DELAY_MS = 2500L;

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {

            Request request = chain.request();

            // 第一次请求
            Response response = chain.proceed(request);
            if (response != null && response.isSuccessful()) {
                return response;
            }
            try {
                RetryPolicy retryPolicy = request.tag(RetryPolicy.class);
                if (retryPolicy == null || retryPolicy.maxRetries <= 0) {

                    return response;
                }

                // With maxRetries 2 and delayFactor 1, the sequence is: first attempt, retry 1,
                // wait 2500 ms, retry 2, then the last response is returned with no wait after it.
                for (int i = 1; i <= retryPolicy.maxRetries; i++) {

                    // 日志
                    if (AdLogger.isEnabled()) {
                        AdLogger.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + i + StringDecoder.decode("") + retryPolicy.maxRetries);
                    }

                    // 重试
                    response = chain.proceed(request);
                    if (response.isSuccessful()) {

                        return response;
                    }
                    if (i < retryPolicy.maxRetries) {
                        TimeUnit.MILLISECONDS.sleep((long) (retryPolicy.delayFactor * RETRY_DELAY_MS));
                    }
                }
            } catch (Throwable e) {
            }

            // When a retry throws or the sleep is interrupted, the catch ends retrying and this
            // returns the last response received, which may be unsuccessful.
            return response;
        }
    }


}

/*
 * Describes one HTTP request that can run blocking through execute or asynchronously through
 * enqueue with a Retrofit Callback, plus cancellation, state checks, timeout and clone.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;
import retrofit2.Callback;
import retrofit2.Response;

public interface HttpCall<T> extends Cloneable {
    Request request();

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Timeout timeout();

    HttpCall<T> clone();
}

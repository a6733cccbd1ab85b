/*
 * A lazily created singleton bound to the app context. report posts the body to the URL that
 * BaseReporter builds. When the caller passes no listeners, it uses a success handler that does
 * nothing and an error handler that logs through AdLogger. reportAsync makes the same call on a
 * ThreadUtil worker.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/** Sends EventTracker2's reports (device and app data) to the SDK's server, now or from a worker thread. */
public final class ReportDispatcher extends BaseReporter {
    private static volatile ReportDispatcher instance;

    private ReportDispatcher(Context context) {
        super(context);
    }

    public static ReportDispatcher getInstance() {
        // Double-checked locking: the volatile field makes sure that other threads see a fully
        // built instance, and the lock makes sure only one instance is created.
        if (instance == null) {
            synchronized (ReportDispatcher.class) {
                if (instance == null) instance = new ReportDispatcher(SdkEntry.getAppContext());
            }
        }
        return instance;
    }

    /**
     * A null listener never reaches the request builder, because both are replaced by defaults.
     */
    public void report(JSONObject body, CallbackHolder.SuccessListener<JSONObject> listener,
                       CallbackHolder.ErrorListener errorListener) {
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context).withUrl(buildUrl(""))
                .withParams(body)
                .setMethod(Request.Method.POST)
                .setListener(listener != null ? listener : response -> { })
                .setErrorListener(errorListener != null ? errorListener : error -> AdLogger.warn(null, String.valueOf(error)))
                .build()).execute();
    }

    public void reportAsync(JSONObject body, CallbackHolder.SuccessListener<JSONObject> listener,
                            CallbackHolder.ErrorListener errorListener) {
        // The worker reads body later, so the caller must not change the JSONObject after this
        // call, or the changes leak into the request.
        ThreadUtil.execute(() -> report(body, listener, errorListener));
    }
}

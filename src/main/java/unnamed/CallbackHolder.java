package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The SDK's request listeners; they are also Volley's listeners, so a Volley request takes them as they are. */
public final class CallbackHolder {
    private CallbackHolder() {
    }

    /** Gets the answer of a request. */
    public interface SuccessListener<T> extends Response.Listener<T> {
        default void onSuccess(T response) {
            onResponse(response);
        }
    }

    /** Gets the failure of a request. */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}

package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** A request's timeout, retries and back-off; Volley uses it as is, and the OkHttp path reads its timeout and factor. */
public class RequestRetryPolicy extends DefaultRetryPolicy {
    public RequestRetryPolicy(int timeoutMillis, int maxRetries, float backoffMultiplier) {
        super(timeoutMillis, maxRetries, backoffMultiplier);
    }

    public int getTimeoutMillis() {
        return getCurrentTimeout();
    }

    public float getDelayFactor() {
        return getBackoffMultiplier();
    }
}

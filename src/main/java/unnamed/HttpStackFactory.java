package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The SDK's one Volley request queue. */
public final class HttpStackFactory {
    private static volatile RequestQueue queue;

    private HttpStackFactory() {
    }

    public static RequestQueue createQueue(Context context) {
        if (queue == null) {
            synchronized (HttpStackFactory.class) {
                if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        return queue;
    }
}

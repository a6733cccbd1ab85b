/*
 * Lazily builds and starts one Volley RequestQueue, caching to a sdk-volley folder under the app's
 * cache directory. Later calls ignore their context and return the same queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The SDK's one Volley request queue. */
public final class HttpStackFactory {
    private static volatile RequestQueue queue;

    private HttpStackFactory() {
    }

    public static RequestQueue createQueue(Context context) {
        if (queue == null) {
            synchronized (HttpStackFactory.class) {
                if (queue == null) {
                    // over HttpURLConnection (the platform's stack; no Apache HTTP client on current Android)
                    File cacheDir = new File(context.getApplicationContext().getCacheDir(), "sdk-volley");
                    RequestQueue q = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
                    q.start();
                    // The queue is published only after start(), so a caller passing the unlocked
                    // null check never gets an unstarted queue.
                    queue = q;
                }
            }
        }
        return queue;
    }
}

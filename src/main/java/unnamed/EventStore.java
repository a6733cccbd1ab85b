package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.yao.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

/** Where EventReporter3's events go: the statistics store, until its next upload; tracking links are called at once. */
public class EventStore {
    private final Context context;

    public EventStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public void add(String eventName, JSONObject params) {
        ThreadUtil.execute(() -> StatCacheManager.getInstance(context).save(eventName, params));
    }

    /** Calls an ad's tracking link. */
    public void reportUrl(String url) {
        HttpStackFactory.createQueue(context).add(new StringRequest(Request.Method.GET, url, response -> { },
                error -> AdLogger.warn(null, url + " " + error)));
    }
}

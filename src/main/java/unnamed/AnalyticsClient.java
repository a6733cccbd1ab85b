package unnamed;

import android.app.Activity;
import android.content.Context;
import org.json.JSONObject;

/**
 * The SDK's analytics client: started once with its config; its events go out with the SDK's other events
 * (EventReporter3), tagged with the analytics id and channel.
 */
public class AnalyticsClient {
    private volatile AnalyticsConfig config;
    private String firstPage;

    public void init(Context context, AnalyticsConfig config) {
        init(context, config, null);
    }

    /** Starts the client; the activity on top, if any, is its first page. */
    public void init(Context context, AnalyticsConfig config, Activity topActivity) {
        this.config = config;
        this.firstPage = topActivity != null ? topActivity.getClass().getName() : null;
        if (config.isLogEnabled()) {
            AdLogger.info("Analytics", "started app " + config.getAppId() + " channel " + config.getChannel()
                    + (firstPage != null ? " on " + firstPage : ""));
        }
    }

    public boolean isStarted() {
        return config != null;
    }

    public AnalyticsConfig getConfig() {
        return config;
    }

    /** An event of the app's analytics (dropped before the client started). */
    public void track(Context context, String event, JSONObject properties) {
        AnalyticsConfig c = config;
        if (c == null) return;
        JSONObject p = properties != null ? properties : new JSONObject();
        try {
            p.put(StringDecoder.decode(""), c.getAppId());
            p.put(StringDecoder.decode(""), c.getChannel());
        } catch (Exception ignored) {
        }
        EventRouter.getInstance(context).record(event, p);
    }
}

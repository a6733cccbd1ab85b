package unnamed;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's events (ad shows, clicks, closes, config events...) to its server, one request per event:
 * the event and its data under the SDK's (hidden) keys. The server's answer is not read; a failed send is logged only.
 */
public final class EventRouter {
    public static final String KEY_EVENT = StringDecoder.decode("");
    public static final String KEY_DATA = StringDecoder.decode("");
    private static volatile EventRouter instance;
    private final Context context;

    private EventRouter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EventRouter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventRouter.class) {
                if (instance == null) instance = new EventRouter(context);
            }
        }
        return instance;
    }

    public void record(String eventName, JSONObject data) {
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_EVENT, eventName == null ? "" : eventName);
            body.put(KEY_DATA, data != null ? data : new JSONObject());
        } catch (JSONException ignored) {
        }
        try {
            ((BaseRequestBuilder<?, ?>) ApiRequest.create(context)
                    .withUrl(DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(), StringDecoder.decode(""), StringDecoder.decode("")))
                    .withParams(body)
                    .setMethod(1)
                    .setListener(response -> { })
                    .setErrorListener(error -> AdLogger.warn("EventRouter", "event " + eventName + " not sent: " + error))
                    .build()).execute();
        } catch (RuntimeException e) {
            AdLogger.warn("EventRouter", "event " + eventName + " not sent: " + e);
        }
    }
}

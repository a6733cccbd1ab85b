package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports what the server's switch config asks to report (its key, value, type and source) as an SDK event. */
public final class AdReporter {
    private AdReporter() {
    }

    public static void report(String key, String value, String type, String source) {
        if (key == null || key.isEmpty()) return;
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), key);
            data.put(StringDecoder.decode(""), value);
            data.put(StringDecoder.decode(""), type);
            data.put(StringDecoder.decode(""), source);
        } catch (JSONException ignored) {
        }
        EventRouter.getInstance(SdkEntry.getAppContext()).record(StringDecoder.decode(""), data);
    }
}

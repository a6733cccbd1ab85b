package unnamed;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Reports how the device upload went (which ids it got, whether the server asked to wait) as SDK events. */
public final class ReportSender {
    private static volatile boolean delayed;

    private ReportSender() {
    }

    /** The server asked the upload to come again later, and it did. */
    public static void markDelayed() {
        delayed = true;
    }

    public static boolean wasDelayed() {
        return delayed;
    }

    public static void report(Map<String, Boolean> flags, Map<String, String> values) {
        JSONObject data = new JSONObject();
        try {
            for (Map.Entry<String, Boolean> e : flags.entrySet()) data.put(e.getKey(), e.getValue());
            for (Map.Entry<String, String> e : values.entrySet()) data.put(e.getKey(), e.getValue());
            data.put(StringDecoder.decode(""), delayed);
        } catch (JSONException ignored) {
        }
        EventRouter.getInstance(SdkEntry.getAppContext()).record(StringDecoder.decode(""), data);
    }
}

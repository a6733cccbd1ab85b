package unnamed;

import org.json.JSONObject;

/** The extra settings the account config carries (a JSON object), for the parts that read one of them. */
public final class ExtraConfigHolder {
    private static volatile JSONObject extra = new JSONObject();

    private ExtraConfigHolder() {
    }

    public static void update(String json) {
        try {
            extra = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (Exception e) {
            AdLogger.warn("ExtraConfigHolder", "bad extra config: " + e.getMessage());
        }
    }

    public static String get(String key) {
        return extra.optString(key, null);
    }
}

/*
 * Stores one JSON object as text under a fixed key; save overwrites it whole.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object kept in the SDK's MMKV store across launches. */
public class JsonStore {
    private static final String STORE = "sdk_json_store";
    private static final String KEY = "json";

    public JSONObject load() {
        String json = MmkvProvider.getMmkv(STORE).decodeString(KEY, null);
        // A missing or corrupt stored value yields a fresh empty object rather than an error.
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void save(JSONObject json) {
        MmkvProvider.getMmkv(STORE).encode(KEY, json.toString());
    }
}

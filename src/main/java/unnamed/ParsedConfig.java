package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's answer to an authorisation (AuthTask.authV2): its status, its memo and its result, a list of
 * key=value pairs joined by '&' (values in quotes unless told otherwise) holding the auth code and the user.
 */
public class ParsedConfig {
    private final Map<String, String> raw;
    private final Map<String, String> result = new HashMap<>();

    public ParsedConfig(Map<String, String> raw, boolean removeQuotes) {
        this.raw = raw != null ? raw : new HashMap<>();
        String text = this.raw.get("result");
        if (text == null) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String value = pair.substring(eq + 1);
            if (removeQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            result.put(pair.substring(0, eq), value);
        }
    }

    /** The status (9000: done). */
    public String getPrimaryUrl() {
        return raw.get("resultStatus");
    }

    public String getRegionCode() {
        return raw.get("memo");
    }

    public String getRawSettings() {
        return raw.get("result");
    }

    public String getAppKey() {
        return result.get("auth_code");
    }

    public String getSecondaryUrl() {
        return result.get("user_id");
    }
}

package unnamed;

import org.json.JSONObject;

/** The app's own signature over the SDK's report JSON (the app sets its signer; without one nothing is added). */
public final class WpRequestSignerHolder {
    /** Adds the app's signature fields to a JSON. */
    public interface Signer {
        void sign(JSONObject json) throws org.json.JSONException;
    }

    private static volatile Signer signer;

    private WpRequestSignerHolder() {
    }

    public static void setSigner(Signer s) {
        signer = s;
    }

    public static void sign(JSONObject json) throws org.json.JSONException {
        Signer s = signer;
        if (s != null) s.sign(json);
    }
}

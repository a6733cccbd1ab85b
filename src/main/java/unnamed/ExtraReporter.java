/*
 * A single shared instance puts the event name and the payload into one JSON object under keys
 * from StringDecoder. It sends that object with ApiRequest to a URL built by
 * DeviceInfoCollector.buildSignedToken from UrlUtils.getHost().
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Sends an event of the SDK to the server's event log. */
public final class ExtraReporter {
    private static final ExtraReporter INSTANCE = new ExtraReporter();

    private ExtraReporter() {
    }

    public static ExtraReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String event, JSONObject payload) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), event);
            params.put(StringDecoder.decode(""), payload);
        } catch (org.json.JSONException e) {
            // A JSONException is rethrown unchecked, so nothing is sent with a partial body.
            throw new IllegalStateException(e);
        }
        ApiRequest.create(context).withUrl(DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(), "", ""))
                .withParams(params).build().execute();
    }
}

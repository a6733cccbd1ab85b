/*
 * Wraps the given code in a JSON body and sends it once by POST through ApiRequest to a signed URL
 * on the SDK host. The server's answer or the failure goes straight to the caller's two listeners,
 * with no retry or caching here.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Request;
import org.json.JSONException;
import org.json.JSONObject;

/** Sends the user's operation codes (what the account config asks to report) to the SDK's server. */
public class ReportCache {
    private final Application application;

    public ReportCache(Application application) {
        this.application = application;
    }

    /**
     * A null code removes the key from the JSONObject, so the request goes out with an empty body.
     */
    public void submit(String code, CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        JSONObject body = new JSONObject();
        // put with a literal key cannot fail here; the catch only satisfies the checked
        // JSONException.
        try {
            body.put("code", code);
        } catch (JSONException ignored) {
        }
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(application)
                .withUrl(DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(), StringDecoder.decode(""), StringDecoder.decode("")))
                .withParams(body)
                .setMethod(Request.Method.POST)
                .setListener(onSuccess)
                .setErrorListener(onError)
                .build()).execute();
    }
}

/*
 * Packs the five values into one JSON body and posts it once to the URL from BaseReporter, passing
 * the outcome to the caller's listeners. Each instance keeps the context it was built with, so
 * callers may make a new one per report.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one ad status report to the SDK's server: its code, the network, the request id, a name and the ad's id. */
public class RequestDispatcher extends BaseReporter {
    public RequestDispatcher(Context context) {
        super(context);
    }

    public void sendRequest(int code, String adnName, String reqId, String name, String adSystemId,
                            CallbackHolder.SuccessListener<JSONObject> listener, CallbackHolder.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            // JSONObject.put returns the same object, which lets the five puts chain. A null
            // string value removes its entry instead of failing.
            body.put(StringDecoder.decode(""), code).put(StringDecoder.decode(""), adnName).put(StringDecoder.decode(""), reqId).put(StringDecoder.decode(""), name)
                    .put(StringDecoder.decode(""), adSystemId);
        } catch (JSONException e) {
            // Rethrows as an unchecked exception, so a body that cannot be built stops the call
            // before any request is sent.
            throw new IllegalStateException(e);
        }
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context).withUrl(buildUrl(""))
                .withParams(body)
                .setMethod(Request.Method.POST)
                .setListener(listener)
                .setErrorListener(errorListener)
                .build()).execute();
    }
}

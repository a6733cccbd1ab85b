/*
 * Sends the Alipay-related calls to the SDK server as POST requests whose JSON body holds up to
 * two key-value pairs. Each public method builds its body with params and passes it to post. post
 * builds an ApiRequest for the URL from buildUrl and queues it, and the listeners receive the
 * server's JSON or its error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK server's Alipay calls: the authorisation's parameters, the signed info for it, the authorised user and unfinished payments. */
public class ApiClient2 extends BaseReporter {
    public ApiClient2(Context context) {
        super(context);
    }

    public void requestAuthParams(CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        // Sends an empty JSON object, and the request builder still adds the device info to it.
        post(new JSONObject(), onSuccess, onError);
    }

    public void fetchSignInfo(String authCode, String info, CallbackHolder.SuccessListener<JSONObject> onSuccess,
                              CallbackHolder.ErrorListener onError) {
        post(params(StringDecoder.decode(""), authCode, StringDecoder.decode(""), info), onSuccess, onError);
    }

    public void submitAuthInfo(String info, String aliUserId, CallbackHolder.SuccessListener<JSONObject> onSuccess,
                               CallbackHolder.ErrorListener onError) {
        post(params(StringDecoder.decode(""), info, StringDecoder.decode(""), aliUserId), onSuccess, onError);
    }

    /** An unfinished payment's result, for the server to check. */
    public void uploadPayResult(String result, String uid) {
        // Nothing waits for the answer: success is ignored, and a failure is only logged as a
        // warning.
        post(params(StringDecoder.decode(""), result, StringDecoder.decode(""), uid), response -> { }, error -> AdLogger.warn(null, String.valueOf(error)));
    }

    private static JSONObject params(String k1, String v1, String k2, String v2) {
        try {
            return new JSONObject().put(k1, v1).put(k2, v2);
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so the callers declare no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    private void post(JSONObject body, CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context).withUrl(buildUrl("")).withParams(body)
                .setMethod(Request.Method.POST).setListener(onSuccess).setErrorListener(onError).build()).execute();
    }
}

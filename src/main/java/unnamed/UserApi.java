/*
 * Sends the user calls as JSON POST requests: sign-in with four fields, an arbitrary string map,
 * and two info requests with an empty body. Each public method hands its body and the caller's
 * listeners to one private post, so answers and failures arrive only through those listeners. Keys
 * are decoded values, and context and buildUrl come from BaseReporter.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** The SDK server's user calls: sign-in (WeChat), binding an account, and the user's info. */
public class UserApi extends BaseReporter {
    public UserApi(Context context) {
        super(context);
    }

    public void login(String code, String name, String openId, String unionId,
                      CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        try {
            post(new JSONObject().put(StringDecoder.decode(""), code).put(StringDecoder.decode(""), name).put(StringDecoder.decode(""), openId).put(StringDecoder.decode(""), unionId),
                    onSuccess, onError);
        } catch (JSONException e) {
            // If put rejects a key or value, this rethrows the checked exception unchecked, so no
            // request is sent.
            throw new IllegalStateException(e);
        }
    }

    public void request(Map<String, String> params, CallbackHolder.SuccessListener<JSONObject> onSuccess,
                        CallbackHolder.ErrorListener onError) {
        post(new JSONObject(params), onSuccess, onError);
    }

    public void fetchUserInfo(CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        post(new JSONObject(), onSuccess, onError);
    }

    /** The user's info as it is now (the server may have changed it). */
    public void refreshUserInfo(CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        post(new JSONObject(), onSuccess, onError);
    }

    /**
     * Every call uses the same URL from buildUrl and differs only in its body.
     */
    private void post(JSONObject body, CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context).withUrl(buildUrl("")).withParams(body)
                .setMethod(Request.Method.POST).setListener(onSuccess).setErrorListener(onError).build()).execute();
    }
}

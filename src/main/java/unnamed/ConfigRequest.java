package unnamed;

import android.content.Context;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests of the remote service choice (RemoteConfigManager): fetch the bundle of service ids the server
 * offers, and send the one chosen with the ids the device supports.
 */
public class ConfigRequest {
    private final Context context;

    public ConfigRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    private String url() {
        return DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /** The listener hears the bundle as JSON text. */
    public void fetch(CallbackHolder.SuccessListener<String> onBundle, CallbackHolder.ErrorListener onError) {
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context)
                .withUrl(url())
                .withParams(new JSONObject())
                .setMethod(1)
                .setResultType(ConfigBundle.class)
                .setListener(response -> onBundle.onResponse(String.valueOf(response)))
                .setErrorListener(onError)
                .build()).execute();
    }

    public void send(String selectedId, java.util.List<String> supportedIds,
                     CallbackHolder.SuccessListener<JSONObject> onSuccess, CallbackHolder.ErrorListener onError) {
        JSONObject body = new JSONObject();
        try {
            body.put("selectedId", selectedId);
            body.put("supportedIds", new JSONArray(supportedIds));
        } catch (JSONException ignored) {
        }
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context)
                .withUrl(url())
                .withParams(body)
                .setMethod(1)
                .setListener(onSuccess != null ? onSuccess : r -> { })
                .setErrorListener(onError != null ? onError : e -> { })
                .build()).execute();
    }
}

/*
 * Builds one app-wide requester that posts an empty JSON body to a signed URL. It parses the reply
 * into the ad config and reports either that config or a failure text to the callback. The
 * instance keeps the first caller's application context.
 */
package unnamed;

import android.content.Context;
import com.alibaba.fastjson.JSON;

/** Fetches the SDK's global ad config (AdConfig2) from its server. */
public final class ConfigRequestFactory {
    private static volatile ConfigRequestFactory instance;
    private final Context context;

    private ConfigRequestFactory(Context context) {
        // Keeping the application context means the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static ConfigRequestFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRequestFactory.class) {
                if (instance == null) instance = new ConfigRequestFactory(context);
            }
        }
        return instance;
    }

    /** The callback hears the config, or why there is none. */
    public void request(ResultCallback<AdConfig2> callback) {
        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context)
                .withUrl(DeviceInfoCollector.buildSignedToken(UrlUtils.getHost(), StringDecoder.decode(""), StringDecoder.decode("")))
                .withParams(new org.json.JSONObject())
                .setMethod(1)
                .setResultType(AdConfig2.class)
                .setListener(response -> {
                    AdConfig2 config = null;
                    try {
                        // A parse error stops here with onFail carrying the exception message, so
                        // each reply yields exactly one outcome.
                        config = JSON.parseObject(String.valueOf(response), AdConfig2.class);
                    } catch (Exception e) {
                        callback.onFail("bad ad config: " + e.getMessage());
                        return;
                    }
                    // A null parse result is reported as a failure and never passed on as success.
                    if (config != null) callback.onSuccess(config);
                    else callback.onFail("no ad config");
                })
                .setErrorListener(error -> callback.onFail(String.valueOf(error)))
                .build()).execute();
    }
}

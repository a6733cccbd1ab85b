/*
 * Keeps one shared instance that sends two kinds of HTTP request through ApiRequest. The first is
 * a config fetch: its JSON reply is reduced to one nested object before it reaches the caller. The
 * second is an event report: it expects no result and only logs how it went. Both requests get
 * their address from buildUrl, which joins the host from UrlUtils, the fixed prefix from getUrl
 * and a path built per call. Caller listeners run from ApiRequest's callbacks, not from
 * fetchConfig itself. Reporting sends nothing while the app config's isEnabled flag is true.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager2 extends BaseReporter {

    /**
     * Holder class for the shared instance. The instance is created when this class is first
     * initialized, and JVM class initialization makes that happen once even when several threads
     * call getInstance together.
     */
    public static class SingletonHolder {
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private SingletonHolder() {}

        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259564082L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     * Reads the app context from SdkEntry at construction. The shared instance therefore captures
     * whatever context SdkEntry holds when the holder class first initializes.
     */
    public AdConfigManager2() {
        super(SdkEntry.getAppContext());
    }

    /**
     * Goes through the holder, so every call returns the same object.
     */
    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager2 instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564082L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    @Override
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        // The URL is the host, then the prefix from getUrl, then the given path, in that order.
        // How separators between them are handled is left to UrlUtils.concat.
        String url = UrlUtils.concat(UrlUtils.getHost(), getUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564082L) {
            System.out.println(elapsed + "");
        }
        return url;
    }

    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        // The prefix comes from StringDecoder on a constant and is worked out again on every call.
        String prefix = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564082L) {
            System.out.println(elapsed + "");
        }
        return prefix;
    }

    /**
     * The path is built from a constant, the app config's user id, a second constant and the
     * channel, with an optional suffix. A reply is passed to responseListener only when it parses
     * and holds the nested object. Otherwise errorListener gets a VolleyError, and network errors
     * are handed to errorListener unchanged.
     */
    public void fetchConfig(String extra,
                            final CallbackHolder.SuccessListener<JSONObject> responseListener,
                            final CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The app secret wins. The channel is used only when the secret is null or "", since
        // TextUtils.isEmpty is true for both.
        String channel = TextUtils.isEmpty(SdkEntry.getAppSecret()) ? SdkEntry.getChannel()
                : SdkEntry.getAppSecret();
        String path = StringDecoder.decode("")
                + SdkEntry.getAppConfig().getUserId()
                + StringDecoder.decode("")
                + channel;
        
        // A null or empty extra adds nothing, so the path ends at the channel.
        if (!TextUtils.isEmpty(extra)) {
            path += StringDecoder.decode("") + extra;
        }
        
        ApiRequest request = (ApiRequest) ApiRequest.create(SdkEntry.getAppContext())
                .withUrl(buildUrl(path))
                .setListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // The reply is reparsed from its toString form, so any response whose
                        // string is a JSON object works. A JSONException is turned into an error
                        // callback rather than thrown.
                        JSONObject responseJson = new JSONObject(response.toString());
                        // optJSONObject gives null both when the key is absent and when its value
                        // is not an object, so both cases take the error branch.
                        JSONObject data = responseJson.optJSONObject(StringDecoder.decode(""));
                        if (data != null) {
                            responseListener.onResponse(data);
                        } else {
                            errorListener.onError(new VolleyError(StringDecoder.decode("")));
                        }
                    } catch (JSONException e) {
                        errorListener.onError(new VolleyError(StringDecoder.decode("")));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1741259564082L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .setErrorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    errorListener.onError(error);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1741259564082L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564082L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * key and event are always put into the body; value is put only when it is neither null nor
     * "".
     */
    public void reportEvent(String key, String value, String event) {
        long startTime = System.currentTimeMillis();
        // While isEnabled is true the method returns here, before any URL or request is built.
        if (SdkEntry.getAppConfig().isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259564082L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        
        // This line runs outside the try, so an exception from buildUrl reaches the caller.
        // Exceptions inside the try are printed and swallowed.
        String url = buildUrl(StringDecoder.decode(""));
        
        try {
            
            JSONObject params = new JSONObject();
            
            // With org.json, putting a null value removes that name, so a null key or event leaves
            // its field out of the body.
            params.put(StringDecoder.decode(""), key);
            
            if (!TextUtils.isEmpty(value)) {
                params.put(StringDecoder.decode(""), value);
            }
            
            params.put(StringDecoder.decode(""), event);
            
            ApiRequest request = (ApiRequest) ApiRequest.create(SdkEntry.getAppContext())
                    .withUrl(url)
                    .withParams(params)
                    .setListener(result -> {
                        long callbackStart = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1741259564082L) {
                            System.out.println(callbackElapsed + "");
                        }
                    })
                    .setErrorListener(error -> {
                        long callbackStart = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1741259564082L) {
                            System.out.println(callbackElapsed + "");
                        }
                    })
                    .setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f))
                    .build();
            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564082L) {
            System.out.println(elapsed + "");
        }
    }
}

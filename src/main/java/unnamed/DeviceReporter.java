/*
 * Sends POST requests to a server, either to upload a JSON snapshot of device attributes or to
 * report an integer code, optionally with a description. Each public method first gets its target
 * from buildUrl, which passes a status value, the base from getUrl and a path to
 * DeviceInfoCollector.buildSignedToken. The JSON body is then handed to an ApiRequest builder
 * along with listeners and executed. Exceptions thrown inside each method's try block are caught
 * and printed. PrivacySettings decides whether the SIM and location fields are included.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes its Context to BaseReporter, and the request methods below use that context to create
 * each ApiRequest.
 */
public class DeviceReporter extends BaseReporter {

    public DeviceReporter(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        // The elapsed time is printed only when it exceeds the constant, so normally this method
        // just returns the decoded base string.
        long startTime = System.currentTimeMillis();
        String encrypted = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563991L) {
            System.out.println(endTime - startTime + "");
        }
        return encrypted;
    }

    @Override
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        // getUrl and getStatusValue are read again on every call, so each request gets its own
        // result from buildSignedToken for the given path.
        String signedUrl = DeviceInfoCollector.buildSignedToken(DeviceInfoCollector.getStatusValue(), getUrl(), path);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563991L) {
            System.out.println(endTime - startTime + "");
        }
        return signedUrl;
    }

    public void uploadDeviceInfo(CallbackHolder.SuccessListener<JSONObject> successListener, CallbackHolder.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the try, so an exception from buildUrl reaches the caller
        // instead of being caught and printed below.
        String url = buildUrl(StringDecoder.decode(""));
        try {
            // Gather device info using DeviceInfo3
            String ua = DeviceInfo3.getUserAgent();
            String oaid = DeviceInfo3.getOaid();
            long firstinstall = DeviceInfo3.getFirstInstallTime(context);

            JSONObject body = new JSONObject();

            // The user agent and OAID are added only when they are non-empty, and
            // URLEncoder.encode(String) encodes them with the platform default charset.
            if (!TextUtils.isEmpty(ua)) {
                body.put(StringDecoder.decode(""), URLEncoder.encode(ua));
            }

            if (!TextUtils.isEmpty(oaid)) {
                body.put(StringDecoder.decode(""), URLEncoder.encode(oaid));
            }

            // The install time, developer-mode flag, ADB flag and network type are always added.
            // Network type uses SdkEntry's application context rather than the context of this
            // reporter.
            body.put(StringDecoder.decode(""), firstinstall);
            body.put(StringDecoder.decode(""), DeviceInfo3.isDeveloperModeEnabled(context));
            body.put(StringDecoder.decode(""), DeviceInfo3.isAdbEnabled(context));
            body.put(StringDecoder.decode(""), DeviceInfo3.getNetworkType(SdkEntry.getAppContext()));
            // SIM readiness is sent only when PrivacySettings does not report phone-state access
            // as denied.
            if (!PrivacySettings.INSTANCE.isPhoneStateDenied()) {
                body.put(StringDecoder.decode(""), DeviceInfo3.isSimReady());
            }
            // A location id is sent as a one-element array, and only when location is not denied
            // and the selected id is non-empty.
            if (!PrivacySettings.INSTANCE.isLocationDenied()) {
                String locationId = RemoteConfigManager.getInstance().getSelectedId();
                if (!TextUtils.isEmpty(locationId)) {
                    JSONArray locationArray = new JSONArray();
                    locationArray.put(locationId);
                    body.put(StringDecoder.decode(""), locationArray);
                }
            }
            // The whole body is logged before the request is built.
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + body.toString());
            // The caller's success and error listeners are passed through unchanged, so they
            // receive this request's outcome.
            ApiRequest request = (ApiRequest) ApiRequest.create(context)
                    .withUrl(url)
                    .withParams(body)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build();
            request.execute();
        } catch (Exception e) {
            // If an exception is caught here, the request may never have been executed, and
            // errorListener is not called from this block.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563991L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Posts a body with a single code field. Its listeners only log, so the caller gets no result
     * back.
     */
    public void reportCode(int adCode) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), adCode);

            // The success handler logs a fixed message, and the error handler logs the error's
            // message.
            ApiRequest request = (ApiRequest) ApiRequest.create(context)
                    .withUrl(url)
                    .withParams(body)
                    .setListener(response -> {
                        long requestStartTime = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        long requestEndTime = System.currentTimeMillis();
                        if (requestEndTime - requestStartTime > 1741259563991L) {
                            System.out.println(requestEndTime - requestStartTime + "");
                        }
                    })
                    .setErrorListener(error -> {
                        long requestStartTime = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                        long requestEndTime = System.currentTimeMillis();
                        if (requestEndTime - requestStartTime > 1741259563991L) {
                            System.out.println(requestEndTime - requestStartTime + "");
                        }
                    })
                    .setMethod(Request.Method.POST)
                    .build();

            request.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563991L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * 上报代码及描述信息，并记录是否上报成功
     * @param adCode 代码
     * @param description 描述信息
     */
    public void reportResult(int adCode, String description) {
        // The URL is built outside the try, the same as in uploadDeviceInfo.
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), adCode);
            // With org.json, putting a null description removes the key, so a null description
            // sends only the code.
            body.put(StringDecoder.decode(""), description);

            ApiRequest request = (ApiRequest) ApiRequest.create(context)
                    .withUrl(url)
                    .withParams(body)
                    .setListener(response -> {
                        long requestStartTime = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adCode + StringDecoder.decode("") + description + StringDecoder.decode(""));
                        // On success the code and description are recorded with the last flag set
                        // to true. The third argument is false on both paths.
                        AdLogReporter.logErrorCode(adCode, description, false, true);
                        long requestEndTime = System.currentTimeMillis();
                        if (requestEndTime - requestStartTime > 1741259563991L) {
                            System.out.println(requestEndTime - requestStartTime + "");
                        }
                    })
                    .setErrorListener(error -> {
                        long requestStartTime = System.currentTimeMillis();
                        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                        // On failure the same record is made with the last flag set to false, so
                        // the two outcomes differ only in that flag.
                        AdLogReporter.logErrorCode(adCode, description, false, false);
                        long requestEndTime = System.currentTimeMillis();
                        if (requestEndTime - requestStartTime > 1741259563991L) {
                            System.out.println(requestEndTime - requestStartTime + "");
                        }
                    })
                    .setMethod(Request.Method.POST)
                    .build();

            request.execute();
        } catch (Exception e) {
            // When a failure happens while building the body or request, neither logErrorCode call
            // runs.
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1741259563991L) {
            System.out.println(endTime - startTime + "");
        }
    }

}

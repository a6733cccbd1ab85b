/*
 * Collects timing values, the platform config version, SDK and app details, and chosen fields from
 * the error and request JSON into one flat object. It then sends that object to the analytics
 * reporter under a business id. Each key and lookup name comes from decode. A missing source
 * object simply skips its group of fields, and a missing field falls back to a default. If
 * collection throws partway through, the fields gathered so far are still logged and sent.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import org.json.JSONObject;

public class EventReporter {

    public static void reportEvent(JSONObject error, JSONObject request, int responseTime, String eventName, long tokenTime, long getAdRequestTime, long getTokenTime, String reason) {
        // The timer covers collection, logging and sending.
        long startTime = System.currentTimeMillis();

        // This id is used for both the debug log line and the event that gets sent.
        String bizId = decode("");
        JSONObject p = new JSONObject();
        try {
            AdVersionSpec spec = AdSourceManager.getPlatformConfig(decode(""));
            // The version is added only when a platform config is found.
            if (spec != null) {
                p.put(decode(""), spec.version);
            }

            p.put(decode(""), SdkEntry.getSdkVersionCode());

            p.put(decode(""), DeviceInfo3.getAppVersionName(SdkEntry.getAppContext()));
            p.put(decode(""), SdkEntry.getChannel());

            p.put(decode(""), responseTime);

            p.put(decode(""), getTokenTime);
            p.put(decode(""), getAdRequestTime);
            p.put(decode(""), tokenTime);
            p.put(decode(""), reason);

            // Missing error strings become "" and missing numbers become -1, so the same key is
            // always written whenever an error object is given.
            if (error != null) {
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optInt(decode(""), -1));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optString(decode(""), ""));
                p.put(decode(""), error.optDouble(decode(""), -1));
            }
            if (request != null) {
                p.put(decode(""), request.optInt(decode(""), -1));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                // This int is stored as a string, unlike the other ints, and a missing value gives
                // "0".
                p.put(decode(""), "" + request.optInt(decode(""), 0));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optString(decode(""), ""));
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optDouble(decode(""), 0.));
                p.put(decode(""), request.optDouble(decode(""), -1));
                p.put(decode(""), request.optDouble(decode(""), -1));
                p.put(decode(""), request.optLong(decode(""), 0));
                p.put(decode(""), request.optLong(decode(""), 0));
                // These two become booleans: any positive value gives true, and zero, a negative
                // value or a missing key gives false.
                p.put(decode(""), request.optInt(decode(""), 0) > 0);
                p.put(decode(""), request.optInt(decode(""), 0) > 0);
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optInt(decode(""), 0));
                p.put(decode(""), request.optString(decode(""), ""));

                // Each nested object is optional, and when it is absent its keys are left out of
                // the payload.
                JSONObject deviceInfo = request.optJSONObject(decode(""));
                if (deviceInfo != null) {
                    p.put(decode(""), deviceInfo.optString(decode(""), ""));
                    p.put(decode(""), deviceInfo.optString(decode(""), ""));
                    // The device field is not copied as it is; an equality check picks one of two
                    // decoded values to store instead.
                    p.put(decode(""), decode(decode("").equals(deviceInfo.optString(decode(""), "")) ? "" : ""));
                    p.put(decode(""), deviceInfo.optString(decode(""), ""));
                    p.put(decode(""), deviceInfo.optInt(decode(""), 0));
                }
                JSONObject user = request.optJSONObject(decode(""));
                if (user != null) {
                    p.put(decode(""), user.optString(decode(""), ""));
                    p.put(decode(""), user.optString(decode(""), ""));
                }

                JSONObject extraInfo = request.optJSONObject(decode(""));
                if (extraInfo != null) {
                    p.put(decode(""), extraInfo.optString(decode(""), ""));
                    p.put(decode(""), extraInfo.optString(decode(""), ""));
                }
            }
        } catch (Exception e) {
            // A failed field stops collection; whatever was gathered is still reported.
        }

        // The full payload is written to the log only when debug mode is on.
        if (SdkEntry.isDebugEnabled()) {
            AdLogger.debug(decode(""), decode("") + bizId + " " + p.toString());
        }
        // Sending happens even when the try block stopped early.
        AnalyticsReporter.getInstance().sendEvent(bizId, p);
        long now = System.currentTimeMillis();
        // Elapsed milliseconds are printed to standard output only when they exceed the constant
        // compared here.
        if (now - startTime > 1741259563759L) {
            System.out.println((now - startTime) + "");
        }
    }
}

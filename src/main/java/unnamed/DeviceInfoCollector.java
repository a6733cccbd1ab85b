/*
 * Builds a JSON object of device, app and user attributes and provides static helpers around it.
 * buildDeviceInfo reads values from the AnalyticsTracker and UserSession found through
 * ServiceLocator, from Build and from the Context. It runs the identifying values through
 * encodeValue or encodeCached, which keep encoder output in two static maps shared by all callers.
 * appendDeviceInfo stores that object in a caller's JSON and passes the result through
 * wrapInObject, and getInnerObject reads a nested object back out by a decoded key. The remaining
 * getters return the host from UrlUtils or a raw tracker value, and buildSignedToken joins its
 * inputs with a timestamp.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so every caller in the process shares the same two encoded-value
 * caches.
 */
public class DeviceInfoCollector {
    /**
     * Flag value with no bits set.
     */
    public static final int NO_FLAG = 0;
    /**
     * Same value as NO_FLAG under an older, deprecated name; both are zero.
     */
    @Deprecated
    public static final int DEFAULT_FLAG = NO_FLAG;
    /**
     * Holds StringEncoder output keyed by the raw input, filled by encodeCached when isDeviceId is
     * false. Nothing in this class removes entries, so the map grows by one entry per distinct
     * non-empty value. ConcurrentHashMap lets concurrent builders read and fill it.
     */
    private static final Map<String, String> qsCache = new ConcurrentHashMap<>();
    /**
     * Same role as qsCache, but for Convert.encode output when isDeviceId is true. Using two maps
     * keeps the two encodings of one input from overwriting each other.
     */
    private static final Map<String, String> convertCache = new ConcurrentHashMap<>();


    /**
     * Changes the given object by adding the device info under a decoded key, then returns a new
     * wrapper from wrapInObject rather than the object passed in. A JSONException is printed and
     * wrapping still happens, so the caller gets a wrapper even without the device entry. A null
     * jsonObject throws NullPointerException at the put, which the JSONException catch does not
     * handle.
     */
    public static JSONObject appendDeviceInfo(JSONObject jsonObject, Context context) {
        long start = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject wrapped = wrapInObject(jsonObject);
        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this fixed threshold. The same
        // check recurs in every method and never affects the value returned.
        if (end - start > 1741259551595L){
            System.out.println(end - start + "");
        }
        return wrapped;
    }

    /**
     * 构建设备信息 JSON
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        // The tracker is used without a null check, but the first use is inside the try below, so
        // a missing tracker is caught and yields an empty object. userSession is checked where it
        // is used.
        AnalyticsTracker tracker = ServiceLocator.getService(AnalyticsTracker.class);
        UserSession userSession = ServiceLocator.getService(UserSession.class);
        // With a null context nothing is read and an empty object is returned.
        if (context != null) {
            try {
                // 未禁用时取跟踪ID，为空则回退到 DeviceInfo3 的值
                String deviceInfoSrc;
                // When tracking is disabled the source is a fixed decoded string, and neither the
                // tracker id nor the fallback is consulted.
                if (tracker.isTrackingDisabled()) {
                    deviceInfoSrc = StringDecoder.decode("");
                } else {
                    deviceInfoSrc = tracker.getTrackerId();
                    if (TextUtils.isEmpty(deviceInfoSrc)) {
                        deviceInfoSrc = DeviceInfo3.getUserAgent();
                    }
                }
                try {
                    // The same source is stored twice: through encodeValue (StringEncoder,
                    // qsCache) and through encodeCached with isDeviceId true (Convert,
                    // convertCache). If the first throws, the second is skipped, but the error
                    // stays inside this block and later fields are still filled.
                    String encodeCache = encodeValue(deviceInfoSrc);
                    deviceInfo.put(StringDecoder.decode(""), encodeCache);

                    String deviceIdDid = encodeCached(deviceInfoSrc, true);
                    deviceInfo.put(StringDecoder.decode(""), deviceIdDid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI is handled in its own try, so a failure to read or encode it leaves
                    // the other fields intact. An empty IMEI is stored as "" because encodeCached
                    // returns "" for empty input.
                    String s = encodeValue(DeviceInfo3.getImei(context));
                    deviceInfo.put(StringDecoder.decode(""), s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stores a fixed decoded value, not one read from the device.
                deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
                // From here on the puts have no guard of their own. The first exception jumps to
                // the outer catches and every field after it is left out, while the fields already
                // written stay in the returned object.
                deviceInfo.put(StringDecoder.decode(""), tracker.getChannel());
                deviceInfo.put(StringDecoder.decode(""), tracker.getAppVersion());
                deviceInfo.put(StringDecoder.decode(""), tracker.getOsType());
                deviceInfo.put(StringDecoder.decode(""), tracker.getRegion());
                deviceInfo.put(StringDecoder.decode(""), tracker.getSDKVersionCode());
                deviceInfo.put(StringDecoder.decode(""), AppInfoHelper.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(""), tracker.getLanguage());
                deviceInfo.put(StringDecoder.decode(""), tracker.getTimeZone());
                try {
                    String oaid = tracker.getOaid();
                    // This key is written only when the tracker returns a non-empty OAID, unlike
                    // the IMEI, which is always written.
                    if (!TextUtils.isEmpty(oaid)) {
                        oaid = encodeValue(oaid);
                        deviceInfo.put(StringDecoder.decode(""), oaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String carrierName = tracker.getCarrierName();
                // The carrier name is URL-encoded with a charset name from StringDecoder, and an
                // empty carrier becomes "". If that charset is unsupported,
                // UnsupportedEncodingException goes to the outer catch and the Build, package,
                // advertiser, user and session fields are all skipped.
                deviceInfo.put(StringDecoder.decode(""), TextUtils.isEmpty(carrierName) ? "" : URLEncoder.encode(carrierName, StringDecoder.decode("")));
                deviceInfo.put(StringDecoder.decode(""), Build.BRAND);
                deviceInfo.put(StringDecoder.decode(""), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(""), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                deviceInfo.put(StringDecoder.decode(""), context.getPackageName());

                // The advertiser id is fetched twice, once for the test and once for the value;
                // the key is omitted when it is empty.
                if (!TextUtils.isEmpty(tracker.getAdvertiserId())) {
                    deviceInfo.put(StringDecoder.decode(""), tracker.getAdvertiserId());
                }

                // 用户的id
                if (userSession != null) {
                    // The user id is written only when the session exists and returns user info;
                    // otherwise the key is absent.
                    UserInfo userInfo = userSession.getUserInfo();
                    if (userInfo != null) {
                        deviceInfo.put(StringDecoder.decode(""), userInfo.getUserId());
                    }
                }

                // The session token is written last, so any earlier failure among the unguarded
                // puts drops it.
                deviceInfo.put(StringDecoder.decode(""), tracker.getSessionToken());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551594L){
            System.out.println(end - start + "");
        }
        return deviceInfo;
    }

    @Nullable
    public static JSONObject getInnerObject(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        JSONObject inner = null;
        if (jsonObject != null) {
            // Yields null for a null input, and optJSONObject also yields null when the key is
            // absent or holds something other than an object, so callers must handle null as the
            // annotation says.
            inner = jsonObject.optJSONObject(StringDecoder.decode(""));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551595L){
            System.out.println(end - start + "");
        }
        return inner;
    }

    /**
     * Takes the non-device-id path of encodeCached: StringEncoder output cached in qsCache.
     * Anything the encoder throws passes to the caller.
     */
    private static String encodeValue(String valueToEncrypt) throws Exception {
        long start = System.currentTimeMillis();
        String encodeCache = encodeCached(valueToEncrypt, false);
        long end = System.currentTimeMillis();
        if (end - start > 1741259551594L){
            System.out.println(end - start + "");
        }
        return encodeCache;
    }

    /**
     * Null or empty input returns "" before the maps are touched, which matters because
     * ConcurrentHashMap rejects null keys. Each mode checks only its own cache, then encodes and
     * stores the result only when it is non-empty, so an empty or null result is recomputed next
     * time. Example: encodeCached("abc", true) first calls Convert.encode("abc") and stores the
     * result; a repeat returns the stored string, while encodeCached("abc", false) still runs
     * StringEncoder once.
     */
    private static String encodeCached(String valueToEncrypt, boolean isDeviceId) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(valueToEncrypt)) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return "";
        }

        // Nothing in this class removes entries, so a key found by containsKey is still present
        // for the get that follows.
        if (isDeviceId && convertCache.containsKey(valueToEncrypt)) {
            String string = convertCache.get(valueToEncrypt);
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        }

        if (!isDeviceId && qsCache.containsKey(valueToEncrypt)) {
            String string = qsCache.get(valueToEncrypt);
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        }

        String stringDE;
        if (isDeviceId) {
            stringDE = Convert.encode(valueToEncrypt);
            if (!TextUtils.isEmpty(stringDE)) {
                convertCache.put(valueToEncrypt, stringDE);
            }
        } else {
            stringDE = StringEncoder.encode(valueToEncrypt);
            if (!TextUtils.isEmpty(stringDE)) {
                qsCache.put(valueToEncrypt, stringDE);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551594L){
            System.out.println(end - start + "");
        }
        return stringDE;
    }



    /**
     * Returns a new object holding the input under a decoded key. If building it throws, the input
     * itself is returned unwrapped, so callers may get either shape.
     */
    public static JSONObject wrapInObject(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        JSONObject wrapper;
        try {
            wrapper = new JSONObject();
            wrapper.put(StringDecoder.decode(""), jsonObject);
        } catch (Exception e) {
            wrapper = jsonObject;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551595L){
            System.out.println(end - start + "");
        }
        return wrapper;
    }

    /**
     * Wraps an array the same way, but a failure returns a new empty object instead of the input.
     */
    public static JSONObject wrapInArray(JSONArray jsonArray) {
        long start = System.currentTimeMillis();
        JSONObject wrapper;
        try {
            wrapper = new JSONObject();
            wrapper.put(StringDecoder.decode(""), jsonArray);
        } catch (Exception e) {
            wrapper = new JSONObject();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551595L){
            System.out.println(end - start + "");
        }
        return wrapper;
    }

    /**
     * Each branch returns UrlUtils.getHost(), whatever getLoginState returns, so the result does
     * not vary with login state. getLoginState is called once per comparison, up to three times,
     * and the tracker is not null-checked here.
     */
    public static String getFallbackId() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Same branch structure as getFallbackId, and each branch returns UrlUtils.getHost().
     */
    public static String getStatusValue() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Same branch structure as getFallbackId, and each branch returns UrlUtils.getHost().
     */
    public static String getSecondaryId() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Uses the same tracker-id-then-user-agent fallback as buildDeviceInfo, but without the
     * tracking-disabled check or any encoding. It returns the raw value even when tracking is
     * disabled.
     */
    public static String getDeviceId(Context context) {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = ServiceLocator.getService(AnalyticsTracker.class);
        String deviceInfoSrc = tracker.getTrackerId();
        if (TextUtils.isEmpty(deviceInfoSrc)) {
            deviceInfoSrc = DeviceInfo3.getUserAgent();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551595L){
            System.out.println(end - start + "");
        }
        return deviceInfoSrc;
    }

    /**
     * Same branch structure as getFallbackId, and each branch returns UrlUtils.getHost().
     */
    public static String getUniqueId() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551595L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Same branch structure as getFallbackId, and each branch returns UrlUtils.getHost().
     */
    public static String getMacAddress() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Same branch structure as getFallbackId, and each branch returns UrlUtils.getHost().
     */
    public static String getSerialNumber() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Same branch structure as getFallbackId, and each branch returns UrlUtils.getHost().
     */
    public static String getIpAddress() {
        long start = System.currentTimeMillis();
        AnalyticsTracker tracker = getConfigService();
        if (tracker.getLoginState() == 0) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 2) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else if (tracker.getLoginState() == 3) {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        } else {
            String string = UrlUtils.getHost();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551594L){
                System.out.println(end - start + "");
            }
            return string;
        }
    }

    /**
     * Joins salt, deviceID and pid in that order; StringBuilder appends a null argument as the
     * text "null". It then searches the joined text for a decoded marker and appends one of two
     * decoded strings depending on the result, followed by another decoded string and the current
     * time in milliseconds. Example: salt "a", deviceID "b", pid "c" start the buffer as "abc",
     * and it ends with the clock value. Because the clock is read fresh, repeated calls with the
     * same arguments differ whenever the millisecond has changed.
     */
    public static String buildSignedToken(String salt, String deviceID, String pid) {
        long start = System.currentTimeMillis();
        StringBuilder buff = new StringBuilder();
        buff.append(salt);
        buff.append(deviceID);
        buff.append(pid);
        // indexOf gives -1 when the marker is absent, which selects the first branch.
        int pos = buff.indexOf(StringDecoder.decode(""));
        if (pos == -1) {
            buff.append(StringDecoder.decode(""));
        } else {
            buff.append(StringDecoder.decode(""));
        }
        buff.append(StringDecoder.decode(""));
        buff.append(System.currentTimeMillis());
        String res = buff.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1741259551595L){
            System.out.println(end - start + "");
        }
        return res;
    }


    /**
     * Looks up the tracker for the getters above and returns whatever ServiceLocator gives back,
     * unchecked.
     */
    private static AnalyticsTracker getConfigService() {
        long start = System.currentTimeMillis();
        AnalyticsTracker serviceLocator = ServiceLocator.getService(AnalyticsTracker.class);
        long end = System.currentTimeMillis();
        if (end - start > 1741259551594L){
            System.out.println(end - start + "");
        }
        return serviceLocator;
    }



    /** The app's id in the SDK (its start config's). */
    public static String getAppId(Context context) {
        return SdkEntry.getAppId();
    }
}

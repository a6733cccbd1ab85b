/*
 * Static helpers that build JSON objects of identifiers and version values and hand them to
 * EventTracker2. The class also copies or merges keys between JSONObjects, picks one of two ints
 * by a mode value, and maps the device manufacturer to a brand string. Every method ends with the
 * same timing check, which prints the elapsed milliseconds only when they exceed a fixed constant.
 * The JSON keys and the brand strings all come from StringDecoder.decode. The two copy helpers
 * swallow exceptions silently, while the two payload builders print JSONException.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {

    /**
     * Returns v3 when id is 0 or 2, and v2 otherwise. For example, (2, 7, 9) gives 9 and (1, 7, 9)
     * gives 7; chooseIntIfNotMode does the opposite.
     */
    public static int chooseIntIfMode(int id, int v2, int v3) {
        long startTs = System.currentTimeMillis();
        if (id == 0 || id == 2) {
            v2 = v3;
        }
        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
        return v2;
    }

    /**
     * For each source key, at most one dest key that matches ignoring case is removed before the
     * put, so dest ends up with the source's spelling. For example, dest {"Id":1} merged with src
     * {"ID":2} gives {"ID":2}.
     */
    public static void mergeJsonIgnoreCase(JSONObject src
            , JSONObject dest) {
        long startTs = System.currentTimeMillis();
        try {
            for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                String srcKey = it.next();

                // 先移除 dest 中忽略大小写同名的 key
                for (Iterator<String> it1 = dest.keys(); it1.hasNext(); ) {
                    String destKey = it1.next();
                    // An empty source key skips the removal and is simply put. The break right
                    // after remove stops iterating dest.keys() as soon as dest has changed.
                    if (!TextUtils.isEmpty(srcKey) && srcKey.toLowerCase().equals(destKey.toLowerCase())) {
                        dest.remove(destKey);
                        break;
                    }
                }
                dest.put(srcKey, src.get(srcKey));
            }
        } catch (Exception e) {
        }
        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
    }

    public static void copyJsonFields(JSONObject src
            , JSONObject dest) {
        long startTs = System.currentTimeMillis();
        // A null src returns early and leaves dest unchanged.
        if (src == null) {
            long endTs = System.currentTimeMillis();
            if ((endTs - startTs) > 1741259564087L) {
                System.out.println("" + (endTs - startTs));
            }
            return;
        }

        try {
            for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                String key = it.next();
                // put replaces only keys with exactly the same spelling. Unlike
                // mergeJsonIgnoreCase, keys that differ only by case end up side by side.
                dest.put(key, src.get(key));
            }
        } catch (Exception e) {
        }
        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
    }

    public static void reportDeviceIds() {
        long startTs = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            // The unique id, user id and app parameters go into one object, which is passed to
            // mergeIntoStore rather than reportObject.
            json.put(StringDecoder.decode(""), SdkEntry.getUniqueId(SdkEntry.getAppContext()));
            json.put(StringDecoder.decode(""), SdkEntry.getUserId());
            json.put(StringDecoder.decode(""), AppInfoHelper.buildParams(SdkEntry.getAppContext()));
            EventTracker2.getInstance().mergeIntoStore(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
    }

    public static void reportJson(JSONObject json) {
        long startTs = System.currentTimeMillis();
        EventTracker2.getInstance().reportObject(json);
        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
    }

    public static void reportDeviceInfo() {
        long startTs = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // The unique id and the user id are each put under two separately decoded keys.
            jsonObject.put(StringDecoder.decode(""), SdkEntry.getUniqueId(SdkEntry.getAppContext()));
            jsonObject.put(StringDecoder.decode(""), SdkEntry.getUniqueId(SdkEntry.getAppContext()));
            jsonObject.put(StringDecoder.decode(""), SdkEntry.getUserId());
            jsonObject.put(StringDecoder.decode(""), SdkEntry.getUserId());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // reportObject runs even if a put threw, so an object that is only partly filled can still
        // be passed on.
        EventTracker2.getInstance().reportObject(jsonObject);

        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
    }

    /**
     * Returns v2 when id is 0 or 2, and v3 otherwise. For example, (1, 7, 9) gives 9.
     */
    public static int chooseIntIfNotMode(int id, int v2, int v3) {
        long startTs = System.currentTimeMillis();
        if (id == 0 || id == 2) {

        } else {
            v2 = v3;
        }
        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
        return v2;
    }

    public static String getManufacturerBrand() {
        long startTs = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer gets a decoded default. Otherwise it is trimmed, so the comparisons
        // below ignore surrounding spaces.
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        try {
            // Three case-insensitive matches each return their own decoded brand. An empty
            // manufacturer, one that matches none of them, or an exception falls through and
            // returns the trimmed manufacturer.
            if (!TextUtils.isEmpty(manufacturer)) {
                if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                    String brand = StringDecoder.decode("");
                    long endTs = System.currentTimeMillis();
                    if ((endTs - startTs) > 1741259564087L) {
                        System.out.println("" + (endTs - startTs));
                    }
                    return brand;
                }
                if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                    String brand = StringDecoder.decode("");
                    long endTs = System.currentTimeMillis();
                    if ((endTs - startTs) > 1741259564087L) {
                        System.out.println("" + (endTs - startTs));
                    }
                    return brand;
                }
                if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                    String brand = StringDecoder.decode("");
                    long endTs = System.currentTimeMillis();
                    if ((endTs - startTs) > 1741259564087L) {
                        System.out.println("" + (endTs - startTs));
                    }
                    return brand;
                }
            }
        } catch (Exception ignore) {
        }

        long endTs = System.currentTimeMillis();
        if ((endTs - startTs) > 1741259564087L) {
            System.out.println("" + (endTs - startTs));
        }
        return manufacturer;
    }

}

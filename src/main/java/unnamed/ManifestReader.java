/*
 * Reads one meta-data entry from the app's own ApplicationInfo and returns it as text. readChannel
 * is the same lookup with the fixed channel key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads values of the app's manifest meta-data (the channel the build was made for, and the like). */
public final class ManifestReader {
    public static final String CHANNEL_KEY = "CHANNEL";

    private ManifestReader() {
    }

    public static String readChannel(Context context) {
        return readValue(context, CHANNEL_KEY);
    }

    public static String readValue(Context context, String key) {
        // A null context or a null or empty key returns null before the package manager is asked.
        if (context == null || key == null || key.isEmpty()) return null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta != null ? meta.get(key) : null;
            // Non-string values are turned into text with String.valueOf, so an integer meta-data
            // value 42 comes back as "42". A missing bundle or a missing key gives null.
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

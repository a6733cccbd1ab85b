package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Ids of the device the SDK can read back: one kept by the SDK (MMKV), the system's per-app id, and a key of
 * the app's preferences; and the day the app was installed.
 */
public class IdProvider {
    private static final String STORE = "sdk_ids";

    public static String getStoredId(Context context, String key) {
        return MmkvProvider.getMmkv(STORE).decodeString(key, null);
    }

    public static String getPrimaryId(Context context, String key) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSecondaryId(Context context, String key) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, null);
    }

    /** The day the app was installed (yyyy-MM-dd). */
    public String getLastDate() {
        long installed = DeviceInfo3.getFirstInstallTime(SdkEntry.getAppContext());
        return installed <= 0 ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(installed));
    }
}

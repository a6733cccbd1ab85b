/*
 * Reads and writes app preferences through a lazily cached SharedPreferences opened in
 * MODE_PRIVATE. It also exposes an SPUtils instance, each keyed by a name from
 * StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceStore {
    private static SharedPreferences prefs;

    public static void saveBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean loadBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    /** The app's preference store (also called as PrefsStore.store() / PrefsStore.prefs). */
    public static SPUtils store() {
        return SPUtils.getInstance(StringDecoder.decode(""));
    }

    /**
     * The first call caches prefs, and later calls ignore their Context argument.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        }

        return prefs;
    }
}

/*
 * Persists three account flags in one private SharedPreferences file opened from the application
 * context, and reads them back with fixed defaults. A single instance is created lazily with
 * double-checked locking, and saveFlags writes all three values together in one asynchronous
 * apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the account flags the server sent (forced logout, VIP, their expiry) across starts. */
public final class FlagStore {
    /**
     * volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile FlagStore instance;
    private final SharedPreferences prefs;

    private FlagStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static FlagStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FlagStore.class) {
                if (instance == null) instance = new FlagStore(context);
            }
        }
        return instance;
    }

    public void saveFlags(boolean logoutRequired, boolean isVip, long expireTime) {
        prefs.edit().putBoolean(StringDecoder.decode(""), logoutRequired).putBoolean(StringDecoder.decode(""), isVip)
                .putLong(StringDecoder.decode(""), expireTime).apply();
    }

    /**
     * Before any save, both flags read false and the expiry reads 0.
     */
    public boolean isLogoutRequired() { return prefs.getBoolean(StringDecoder.decode(""), false); }
    public boolean isVip() { return prefs.getBoolean(StringDecoder.decode(""), false); }
    public long getExpireTime() { return prefs.getLong(StringDecoder.decode(""), 0L); }
}

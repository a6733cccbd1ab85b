package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the account flags the server sent (forced logout, VIP, their expiry) across starts. */
public final class FlagStore {
    private static volatile FlagStore instance;
    private final SharedPreferences prefs;

    private FlagStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("sdk_account_flags", Context.MODE_PRIVATE);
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
        prefs.edit().putBoolean("logout_required", logoutRequired).putBoolean("vip", isVip)
                .putLong("expire_time", expireTime).apply();
    }

    public boolean isLogoutRequired() { return prefs.getBoolean("logout_required", false); }
    public boolean isVip() { return prefs.getBoolean("vip", false); }
    public long getExpireTime() { return prefs.getLong("expire_time", 0L); }
}

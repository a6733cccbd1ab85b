/*
 * Keeps one lazily created, preferences-backed holder per process and writes the user id into it.
 */
package unnamed;

import android.app.Application;

/** Keeps the app's user id across launches. */
public final class UserIdStore {
    private static volatile UserIdStore instance;
    private final PrefsStore2 prefs;

    private UserIdStore(Application app) {
        prefs = new PrefsStore2(app, StringDecoder.decode(""));
    }

    public static UserIdStore getInstance(Application app) {
        if (instance == null) {
            synchronized (UserIdStore.class) {
                // The volatile field and the second null check stop two threads from creating it;
                // later calls ignore their app argument.
                if (instance == null) instance = new UserIdStore(app);
            }
        }
        return instance;
    }

    public void setUserId(String userId) {
        prefs.putString(StringDecoder.decode(""), userId);
    }

}

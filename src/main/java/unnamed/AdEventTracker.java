/*
 * Keeps one tracker for the whole process, bound to the Application given on the first call. Each
 * report call forwards a named event to EventReporter3's instance for that application.
 */
package unnamed;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's video ad statistics: a video ad's show and its completion go to the SDK's event store (EventReporter3). */
public final class AdEventTracker {
    private static volatile AdEventTracker instance;
    private final Application application;

    private AdEventTracker(Application application) {
        this.application = application;
    }

    public static AdEventTracker getInstance(Application application) {
        // Double-checked locking on the volatile field builds exactly one instance. The
        // application passed on later calls is ignored.
        if (instance == null) {
            synchronized (AdEventTracker.class) {
                if (instance == null) instance = new AdEventTracker(application);
            }
        }
        return instance;
    }

    public void onAdImpression(String adId) {
        try {
            EventReporter3.getInstance(application).reportWithParams(StringDecoder.decode(""), new JSONObject().put(StringDecoder.decode(""), adId));
        } catch (JSONException e) {
            // A JSONException from building the parameters is rethrown unchecked, so a report
            // never fails silently.
            throw new IllegalStateException(e);
        }
    }

    public void onAdCompleted() {
        // A completion carries no parameters, so null is passed in their place.
        EventReporter3.getInstance(application).reportWithParams(StringDecoder.decode(""), null);
    }
}

/*
 * Reads the location on a background thread through ThreadUtil and delivers the text on the main
 * thread.
 */
package unnamed;

import android.content.Context;

/** The device's last known location, when the app may read it. */
public final class LocationProvider {
    private static final LocationProvider INSTANCE = new LocationProvider();

    private LocationProvider() {
    }

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    public void load(Context context, LocationUpdatedCallback callback) {
        ThreadUtil.execute(() -> {
            double[] location = DeviceInfo3.getLocation(context);
            // E.g. {120.1, 30.2} becomes "120.1,30.2"; no location gives an empty string, not
            // null.
            String formatted = location == null ? "" : location[0] + "," + location[1];
            ThreadUtil.runOnMain(() -> callback.onLoaded(formatted));
        });
    }
}

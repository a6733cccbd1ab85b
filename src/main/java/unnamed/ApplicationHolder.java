/*
 * Contract through which the host app supplies its Application and Context, debug and
 * device-identifier settings, and a sink for tracked events.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public interface ApplicationHolder {
    Application getApplication();

    void setApplication(Application application);

    Context getAppContext();

    boolean isDebug();

    /** 0 in the test environment. */
    int getFlag();

    boolean isImeiDisabled();

    boolean isAndroidIdDisabled();

    String getCustomDeviceId();

    String getDebugDeviceKey();

    void trackEvent(String event, JSONObject params);
}

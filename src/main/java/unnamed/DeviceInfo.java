package unnamed;

import android.content.Context;

/** The device's facts as one JSON text (what the SDK's requests carry), for reports that embed them. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getInfo(Context context) {
        return DeviceInfoCollector.buildDeviceInfo(context).toString();
    }
}

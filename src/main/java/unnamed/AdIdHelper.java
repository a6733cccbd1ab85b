package unnamed;

import android.text.TextUtils;

/** Runs the device-id work of the device upload off the main thread, and hands out the OAID when there is one. */
public final class AdIdHelper {
    private static final AdIdHelper INSTANCE = new AdIdHelper();

    private AdIdHelper() {
    }

    public static AdIdHelper getInstance() {
        return INSTANCE;
    }

    public void runTask(Runnable task) {
        ThreadUtil.execute(task);
    }

    /** The callback hears the device's OAID, or fails when the device has none. */
    public void requestId(ResultCallback<String> callback) {
        String oaid = DeviceInfo3.getOaid();
        if (!TextUtils.isEmpty(oaid)) callback.onSuccess(oaid);
        else callback.onFail("no oaid");
    }
}

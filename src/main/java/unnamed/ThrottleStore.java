package unnamed;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/** The SDK's request throttling keeps its counters in MMKV: the store is opened before any request is made. */
public final class ThrottleStore {
    private ThrottleStore() {
    }

    public static void initialize(Application app) {
        MMKV.initialize(app);
    }
}

/*
 * Reads and writes one config string in a named MMKV store, and supplies a fixed request timeout.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The stored app list config (RemoteConfigManager), and the reports' request timeout. */
public final class TimeoutConfig {
    public static final int DEFAULT_TIMEOUT = 15_000;
    private static final String STORE = "sdk_remote_config";
    private static final String KEY = "config";

    private TimeoutConfig() {
    }

    public static String load() {
        // Gives null until save has stored something under the key.
        return MmkvProvider.getMmkv(STORE).decodeString(KEY, null);
    }

    public static void save(String config) {
        MMKV store = MmkvProvider.getMmkv(STORE);
        store.encode(KEY, config);
    }

    public static int getTimeout() {
        // Always 15 seconds; nothing else changes it.
        return DEFAULT_TIMEOUT;
    }
}

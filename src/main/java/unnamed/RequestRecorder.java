package unnamed;

/** When the SDK last asked its server for the preload list (for the log and the next ask's spacing). */
public final class RequestRecorder {
    private static final String STORE = "sdk_preload";
    private static final String KEY = "last_request";

    private RequestRecorder() {
    }

    public static void record() {
        MmkvProvider.getMmkv(STORE).encode(KEY, System.currentTimeMillis());
    }

    public static long getLastRequestTime() {
        return MmkvProvider.getMmkv(STORE).decodeLong(KEY, 0L);
    }
}

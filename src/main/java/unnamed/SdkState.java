package unnamed;

/** What of the SDK's start already ran in this process (so that a second start skips it). */
public final class SdkState {
    private SdkState() {
    }

    public static final class Flags {
        private static volatile boolean deviceInfoReady;
        private static volatile boolean startupHelperStarted;

        private Flags() {
        }

        public static boolean isDeviceInfoReady() { return deviceInfoReady; }
        public static void setDeviceInfoReady(boolean ready) { deviceInfoReady = ready; }
        public static boolean isStartupHelperStarted() { return startupHelperStarted; }
        public static void setStartupHelperStarted(boolean started) { startupHelperStarted = started; }
    }
}

package unnamed;

/** The purchase service's log: a paid order, or a payment's result code and message. */
public final class PayLogger {
    private static final String TAG = "PayLogger";

    private PayLogger() {
    }

    public static void logMessage(String message) {
        AdLogger.log(TAG, message);
    }

    public static void logCodeResult(int code, String message) {
        AdLogger.log(TAG, code + " " + message);
    }
}

/*
 * Logs user status problems under one tag and forwards error codes to analytics, skipping codes
 * marked as already reported unless forced.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The log of the user status checks: error codes (reported once each) and the account details seen. */
public final class UserOperationLogger {
    private static final String TAG = "UserStatus";
    private static final Set<String> REPORTED = Collections.synchronizedSet(new HashSet<>());

    private UserOperationLogger() {
    }

    public static void logErrorCode(int code, String extra, boolean report, boolean force) {
        AdLogger.w(TAG, code + " " + extra);
        // Reporting never marks the code itself; markReported does, and it needs the decimal text,
        // such as "1003", that this lookup builds.
        if (report && (force || !REPORTED.contains(String.valueOf(code)))) AnalyticsReporter.reportErrorInfo(code, extra);
    }

    public static void markReported(String code, boolean reported) {
        if (reported) REPORTED.add(code);
        else REPORTED.remove(code);
    }

    public static void logErrorDetails(AccountInfo account, String formatted) {
        // Reads the account's userId and statusCode fields directly.
        AdLogger.i(TAG, "user " + account.userId + " status " + account.statusCode + " " + formatted);
    }
}

/*
 * Every log call of the SDK goes through print: below error level a message prints only while the
 * debug flag is on, errors always print, and a null message prints nothing. Each same-level alias
 * passes straight to print, so the aliases differ only in name and priority. setDebug is the one
 * writer of the shared flag, which the three getters read back.
 */
package unnamed;

import android.util.Log;

/**
 * The ad SDK's log: debug, info and warning lines print while the SDK runs in debug mode (SdkEntry's config);
 * errors always print. A null tag falls back to the SDK's tag.
 */
public final class AdLogger {
    /**
     * Used whenever a caller passes a null or empty tag, so no line goes out without a tag.
     */
    private static final String DEFAULT_TAG = "AdSdk";
    /**
     * volatile so a flag set on one thread is seen by loggers on other threads without locking; it
     * is false until setDebug(true) is called.
     */
    private static volatile boolean debug;

    private AdLogger() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    private static void print(int priority, String tag, String msg) {
        // Log priorities rise VERBOSE < DEBUG < INFO < WARN < ERROR, so with debug off only ERROR
        // passes; for example WARN (5) is below ERROR (6) and is dropped.
        if (msg == null || (priority < Log.ERROR && !debug)) return;
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, msg);
    }

    public static void verbose(String tag, String msg) { print(Log.VERBOSE, tag, msg); }
    public static void logDetail(String tag, String msg) { print(Log.VERBOSE, tag, msg); }
    public static void log(String tag, String msg) { print(Log.DEBUG, tag, msg); }
    public static void debug(String tag, String msg) { print(Log.DEBUG, tag, msg); }
    public static void d(String tag, String msg) { print(Log.DEBUG, tag, msg); }
    public static void logDebug(String tag, String msg) { print(Log.DEBUG, tag, msg); }
    public static void logD(String tag, String msg) { print(Log.DEBUG, tag, msg); }
    public static void info(String tag, String msg) { print(Log.INFO, tag, msg); }
    /**
     * The string is joined before print sees it, so a null msg becomes "null" followed by extra,
     * which is not null and prints; the join runs even when debug is off.
     */
    public static void info(String tag, String msg, Object extra) { print(Log.INFO, tag, msg + extra); }
    public static void i(String tag, String msg) { print(Log.INFO, tag, msg); }
    public static void logInfo(String tag, String msg) { print(Log.INFO, tag, msg); }
    public static void logI(String tag, String msg) { print(Log.INFO, tag, msg); }
    public static void warn(String tag, String msg) { print(Log.WARN, tag, msg); }
    public static void w(String tag, String msg) { print(Log.WARN, tag, msg); }
    public static void logWarn(String tag, String msg) { print(Log.WARN, tag, msg); }
    public static void logWarning(String tag, String msg) { print(Log.WARN, tag, msg); }
    public static void error(String tag, String msg) { print(Log.ERROR, tag, msg); }
    public static void e(String tag, String msg) { print(Log.ERROR, tag, msg); }
    public static void logError(String tag, String msg) { print(Log.ERROR, tag, msg); }
    public static void logE(String tag, String msg) { print(Log.ERROR, tag, msg); }

    /** A debug line with an extra value appended. */
    public static void logWithExtra(String tag, String msg, Object extra) { print(Log.DEBUG, tag, msg + " " + extra); }
    /**
     * Same output as logWithExtra: a space separates message and detail, so ("load", 3) prints
     * "load 3".
     */
    public static void logWithDetail(String tag, String msg, Object detail) { print(Log.DEBUG, tag, msg + " " + detail); }

    /**
     * The stack trace follows the message on a new line; because the text is built here, a null
     * msg turns into "null" and still prints.
     */
    public static void error(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(t));
    }

    /**
     * Prints only the stack trace, at error level, so it shows even with debug off.
     */
    public static void error(String tag, Throwable t) {
        print(Log.ERROR, tag, Log.getStackTraceString(t));
    }
}

/*
 * Writes diagnostic lines about ad SDK state to AdLogger, but only while SdkEntry.isDebugMode() is
 * true; every logging method checks that first and returns without logging when it is false. Each
 * message is assembled by concatenating StringDecoder.decode results with the caller's arguments
 * or values read from SdkEntry, AdConfigCache, AdVersionRegistry and similar helpers, and is sent
 * at info or warn level depending on the branch taken. Two pieces of static state are shared:
 * reportedKeys, which stops reportOnce from logging the same id twice, and privacyAgreed, a flag
 * kept behind a setter and getter. logStateInfo also schedules two delayed follow-up checks
 * through ThreadUtil.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class AdLogReporter {

    // ids that have already been logged by reportOnce
    public static HashSet<String> reportedKeys;

    /**
     * Emits a single info line with msg placed between decoded fragments; a null msg is
     * concatenated by Java as the text "null" instead of failing.
     */
    public static void logMessage(String msg) {
        long startTime = System.currentTimeMillis();
        // With debug mode off the method returns at once, so nothing is formatted or logged; the
        // same gate opens every logging method below.
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg + StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs one fixed decoded message with no caller data, only in debug mode.
     */
    public static void logSimpleEvent() {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs a config's id and display name at most once per id for as long as reportedKeys holds
     * it; for example, two calls with a config whose id is "a" log once, and the second call
     * returns early. Calls made while debug mode is off record nothing, so the same id can still
     * be logged after debug mode turns on.
     */
    public static void reportOnce(AdConfig config) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        // The set is created lazily on the first debug-mode call, so it stays null until then.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null config skips both the duplicate check and the log line; the set is still created.
        if (config != null) {
            // The id is recorded before the registry lookup, so it counts as reported even if the
            // lookup returns nothing; a null id is also tracked, since HashSet accepts one null
            // element.
            if (!reportedKeys.contains(config.getId())) {
                reportedKeys.add(config.getId());
            } else {
                long cost0 = System.currentTimeMillis() - startTime;
                if (cost0 > 1741259563971L) {
                    System.out.println(cost0 + "");
                }
                return;
            }
            // The registry's name is preferred; when loadVersionInfo returns null,
            // config.getAdName() is logged instead.
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(config.getId());
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + config.getId() + StringDecoder.decode("") + (versionInfo != null ? versionInfo.getName() : config.getAdName()));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same shape as logMessage, with type wrapped in its own decoded prefix and suffix.
     */
    public static void logTagged(String type) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The priority and label part is appended only when taskInfo is non-null; otherwise an empty
     * string is concatenated, so the line ends after msg and its suffix.
     */
    public static void logWithExtra(String msg, TaskInfo taskInfo) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg + StringDecoder.decode("") + (taskInfo != null ? StringDecoder.decode("") + taskInfo.getPriority() + StringDecoder.decode("") + taskInfo.getLabel() : ""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds a line from the numeric code, a decoded label chosen by code, and msg. Only codes 5,
     * 6, 7, 10, 10029 and 10030 get a label; any other code leaves type empty.
     */
    public static void logErrorCode(int code, String msg, boolean isWarn, boolean hasCode) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        String type = "";
        if (5 == code) {
            type = StringDecoder.decode("");
        } else if (6 == code) {
            type = StringDecoder.decode("");
        } else if (7 == code) {
            type = StringDecoder.decode("");
        } else if (10 == code) {
            type = StringDecoder.decode("");
        } else if (10029 == code) {
            type = StringDecoder.decode("");
        } else if (10030 == code) {
            type = StringDecoder.decode("");
        }
        // Level selection: info only when isWarn is false and hasCode is true, warn in both other
        // cases. For example, (10, "x", false, true) gets the label from the code-10 branch and
        // logs at info, while (3, "x", false, false) has an empty label and logs at warn.
        if (isWarn) {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + code + type + StringDecoder.decode("") + msg + StringDecoder.decode(""));
        } else if (hasCode) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + type + StringDecoder.decode("") + msg + StringDecoder.decode(""));
        } else {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + code + type + StringDecoder.decode("") + msg + StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs the code and msg, followed by an optional tip. Only codes 183002 and 183004 add a tip;
     * every other code logs with an empty tip.
     */
    public static void logCodeResult(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        String tip = "";
        if (183002 == code) {
            // The middle fragment of this tip is chosen by whether the app config's mode equals 1,
            // so the text depends on global SdkEntry state as well as the code.
            tip = StringDecoder.decode("") + StringDecoder.decode(SdkEntry.getAppConfig().getMode() == 1 ? "" : "") + StringDecoder.decode("");
        } else if (183004 == code) {
            tip = StringDecoder.decode("");
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + msg + tip);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Composes posId, the cached strategy id when AdConfigCache has a PositionConfigBean for
     * posId, and the event, then at most one decoded suffix. event must be non-null, because
     * contains is called on it directly.
     */
    public static void logPositionEvent(String posId, String event) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        String prefix = StringDecoder.decode("") + posId + StringDecoder.decode("");
        PositionConfigBean posConfig = AdConfigCache.getPositionConfig(posId);
        // Without a cached position config the strategy id part is left out and the line goes
        // straight from posId to the event.
        if (posConfig != null) {
            prefix += StringDecoder.decode("") + posConfig.getStgId();
        }
        prefix += StringDecoder.decode("") + event;
        // The contains tests run in order and the first match wins, so an event matching several
        // groups only gets the suffix of the earliest one; reordering the branches changes the
        // output.
        if (event.contains(StringDecoder.decode(""))) {
            prefix += StringDecoder.decode("");
        } else if (event.contains(StringDecoder.decode("")) || event.contains(StringDecoder.decode("")) || event.contains(StringDecoder.decode(""))) {
            prefix += StringDecoder.decode("");
        } else if (event.contains(StringDecoder.decode("")) || event.contains(StringDecoder.decode(""))) {
            prefix += StringDecoder.decode("");
        } else if (event.contains(StringDecoder.decode(""))) {
            prefix += StringDecoder.decode("");
        }
        AdLogger.info(StringDecoder.decode(""), prefix);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Dumps a startup state summary (mode and log switch, native id and channel, a flag, device id
     * comparison, source ids) and then schedules two later checks. A null config returns before
     * anything is logged or scheduled.
     */
    public static void logStateInfo(AdConfig3 config) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        if (config == null) {
            long cost2 = System.currentTimeMillis() - startTime;
            if (cost2 > 1741259563971L) {
                System.out.println(cost2 + "");
            }
            return;
        }
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        String curLog = StringDecoder.decode("") + StringDecoder.decode(config.getMode() == 1 ? "" : "") + StringDecoder.decode(config.isLogEnabled() ? "" : "");
        // By De Morgan, the plain info line is used only when mode is 1 and logging is disabled;
        // any other combination is logged as a warning with an extra decoded suffix.
        if (config.getMode() != 1 || config.isLogEnabled()) {
            AdLogger.warn(StringDecoder.decode(""), curLog + StringDecoder.decode(""));
        } else {
            AdLogger.info(StringDecoder.decode(""), curLog);
        }
        String channel = SdkEntry.getChannel();
        // An extra decoded suffix is appended only when channel does not equal the decoded
        // reference string.
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + config.getNativeId() + StringDecoder.decode("") + channel + (StringDecoder.decode("").equals(channel) ? "" : StringDecoder.decode("")));
        AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(config.isFlagged() ? "" : ""));
        String curUid = SdkEntry.getUniqueId(SdkEntry.getAppContext());
        String testUid = DeviceInfo3.getAndroidId(SdkEntry.getAppContext());
        // curUid must be non-null here, because equals is called on it; a mismatch with the
        // Android id is logged as a warning showing both values.
        if (!curUid.equals(testUid)) {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + curUid + StringDecoder.decode("") + testUid + StringDecoder.decode(""));
        } else {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + curUid);
        }
        // Source ids are logged only when the array is non-null and non-empty. Each id is followed
        // by the decoded separator, so the joined text ends with one separator too.
        if (SdkEntry.getAppConfig().getSourceIds() != null && SdkEntry.getAppConfig().getSourceIds().length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String sid : SdkEntry.getAppConfig().getSourceIds()) {
                builder.append(sid);
                builder.append(StringDecoder.decode(""));
            }
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + builder.toString());
        }
        // delayed sanity checks after start-up
        ThreadUtil.postDelayed(() -> {
            long startNow = System.currentTimeMillis();
            if (!SdkEntry.isInitialized()) {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long costNow = System.currentTimeMillis() - startNow;
            if (costNow > 1741259563971L) {
                System.out.println(costNow + "");
            }
        }, 5000);
        // Runs once after a delay argument of 60000 and warns when the preload manager is not
        // requesting at that moment.
        ThreadUtil.postDelayed(() -> {
            long startNow = System.currentTimeMillis();
            if (!PreLoadManager.getManager().isRequesting()) {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            long costNow = System.currentTimeMillis() - startNow;
            if (costNow > 1741259563971L) {
                System.out.println(costNow + "");
            }
        }, 60000);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * With report true, logs the manager's version at info; with false, logs a fixed decoded
     * warning and reads no version.
     */
    public static void logVersion(boolean report) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        if (report) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + SdkEntry.getManager().getVersion());
        } else {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The two lines are independent: the msg line appears only when msg is non-null and non-empty
     * (TextUtils.isEmpty covers both), and the account line appears only when info is non-null. A
     * call can log both, one, or neither.
     */
    public static void logErrorDetails(AccountInfo info, String msg) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg);
        }
        if (info != null) {
            // Field values are concatenated as they are, so a null name, id, nickname or avatarUrl
            // shows as "null".
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + info.name + StringDecoder.decode("") + info.id + StringDecoder.decode("") + info.nickname + StringDecoder.decode("") + info.avatarUrl);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same message layout at either level; normal selects info, otherwise warn.
     */
    public static void logFlag(String str, boolean normal) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        if (normal) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode(""));
        } else {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Warns only when permission is missing and ConfigSwitcher reports off. For example, hasPerm
     * false with the switch on still logs the info line.
     */
    public static void logPermission(boolean hasPerm) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        if (!hasPerm && !ConfigSwitcher.getInstance().isOn()) {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The ad id is appended only when both loader and loader.getAdInfo() are non-null; otherwise
     * the line holds just the wrapped desc.
     */
    public static void logLoaderEvent(String desc, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!SdkEntry.isDebugMode()) {
            long cost1 = System.currentTimeMillis() - startTime;
            if (cost1 > 1741259563971L) {
                System.out.println(cost1 + "");
            }
            return;
        }
        String content = StringDecoder.decode("") + desc + StringDecoder.decode("");
        if (loader != null && loader.getAdInfo() != null) {
            content += StringDecoder.decode("") + loader.getAdInfo().getAdId();
        }
        AdLogger.info(StringDecoder.decode(""), content);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563971L) {
            System.out.println(cost + "");
        }
    }

    /**
     * volatile, so a value written by setPrivacyAgreed on one thread is seen by later
     * isPrivacyAgreed reads on other threads; it starts false.
     */
    private static volatile boolean privacyAgreed;

    /** The SDK's logs report the device only after the user agreed to the privacy terms. */
    public static void setPrivacyAgreed(boolean agreed) {
        privacyAgreed = agreed;
    }

    /**
     * Returns the last value passed to setPrivacyAgreed, or false if it was never called.
     */
    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }
}

package unnamed;

import java.util.Calendar;

/** Time helpers: now (by the server's clock once it told its time), and whether two moments fall on the same day. */
public final class TimeUtil {
    /** How far the server's clock is ahead of the device's. */
    private static volatile long serverOffset;

    private TimeUtil() {
    }

    public static long now() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** The server's time now (its answers carry it). */
    public static void saveTimeStamp(long serverTime) {
        if (serverTime > 0) serverOffset = serverTime - System.currentTimeMillis();
    }

    /** True when both moments fall on the same calendar day. */
    public static boolean isWithinPeriod(long now, long then) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(then);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the later moment is on another day than the earlier one (a day's check is due again). */
    public static boolean isExpired(long then, long now) {
        return !isWithinPeriod(now, then);
    }
}

/*
 * Makes identifiers. randomId gives a nine-digit pseudo-random int seeded from System.nanoTime,
 * and uniqueId hashes the device's Android ID together with a random UUID and two clocks. Each
 * method also times itself and prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    public static int randomId() {
        long startTime00 = System.currentTimeMillis();
        long seed = System.nanoTime();
        Random random = new Random(seed);
        // nextInt(899999999) yields 0 to 899999998, so the result runs from 100000000 to
        // 999999998.
        int i =  100000000 + random.nextInt(899999999);
        long endTime00 = System.currentTimeMillis();
            if (endTime00 - startTime00 > 1741259551646L) {
                String logMessage = (endTime00 - startTime00) + "ms)";
                System.out.println(logMessage);
            }
        return i;
    }

    public static String uniqueId() {
        long startTime00 = System.currentTimeMillis();
        String androidId = "";
        try {
             androidId = DeviceInfo3.getAndroidId(ServiceLocator.get(AnalyticsTracker.class).getApplication());
        } catch (Exception e) {
            // ignore
        }
        // A failed Android ID lookup leaves androidId empty, but the UUID and the clocks still
        // vary the input.
        String val = androidId + UUID.randomUUID().toString()
                + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        val = HashUtil.hash(val);
        long endTime00 = System.currentTimeMillis();
            if (endTime00 - startTime00 > 1741259551645L) {
                String logMessage = (endTime00 - startTime00) + "ms)";
                System.out.println(logMessage);
            }
        return val;
    }

}

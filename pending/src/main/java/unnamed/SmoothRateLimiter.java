/*
 * Meters permits over time by booking each request against a moving next-free timestamp and a pool
 * of permits saved up while idle. resync turns elapsed time past nextFreeTicketMicros into stored
 * permits, at the cool-down interval a subclass supplies, capped at maxPermits.
 * reserveEarliestAvailable spends stored permits first and prices them through
 * storedPermitsToWaitTime. It prices the remainder at stableIntervalMicros and pushes the total
 * onto the next-free time. doSetRate resyncs, sets the new interval, then lets resetBucket rescale
 * the pool; SmoothBursty makes saved permits free, while SmoothWarmingUp charges more for them the
 * fuller the pool is.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.LongMath;

import java.util.concurrent.TimeUnit;

/**
 * 基于存储许可的平滑限流器，提供突发（{@link SmoothBursty}）与预热（{@link SmoothWarmingUp}）两种实现。
 */
@GwtIncompatible
public abstract class SmoothRateLimiter extends RateLimiter {

    /**
     * 当前存储的权限
     */
    public double storedPermits;
    /**
     * 允许存储的最大许可
     */
    public double maxPermits;
    /**
     * 稳定速率下每个许可的间隔（微秒）
     */
    public double stableIntervalMicros;
    /**
     * Earliest time, in microseconds, at which a new request can be granted without waiting;
     * resync only moves it forward to the current time, and each reservation adds that request's
     * cost to it.
     */
    private long nextFreeTicketMicros = 0L;

    private SmoothRateLimiter(RateLimiter.SleepingStopwatch stopwatch) {
        super(stopwatch);
    }

    @Override
    public final long getNextFreeTicketMicros(long time) {
        return nextFreeTicketMicros;
    }

    /**
     * 基于经过的时间增加储备的权限
     *
     * @param time 当前时间（微秒）
     */
    public void resync(long time) {
        // if nextFreeTicket is in the past, upgrade to now
        if (time > nextFreeTicketMicros) {
            // Example: with a cool-down interval of 200000 microseconds and 1000000 microseconds
            // elapsed, five permits are added, then clipped to maxPermits.
            double newPermits = (time - nextFreeTicketMicros)
                    / getCoolDownIntervalMicros();
            // 按经过的时间补充存储的许可，不超过最大许可
            storedPermits = Math.min(maxPermits, storedPermits + newPermits);
            // Moving the mark to the current time makes the same idle stretch count only once
            // across calls.
            nextFreeTicketMicros = time;
        }
    }

    @Override
    public final double doGetRate() {
        // Converts the interval back to permits per second; 1000000 / 200000 gives 5.0.
        return TimeUnit.SECONDS.toMicros(1L) / stableIntervalMicros;
    }

    @Override
    public final void doSetRate(double permitsPerSecond, long nowMicros) {
        // Resyncing first credits idle time at the old interval, before the interval changes, so
        // earlier idleness is not repriced at the new rate.
        resync(nowMicros);
        double stableIntervalMicros = TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
        this.stableIntervalMicros = stableIntervalMicros;
        // resetBucket runs after the field is updated, so later resyncs and SmoothWarmingUp's
        // pricing read the new interval.
        resetBucket(permitsPerSecond, stableIntervalMicros);
    }

    /**
     * 计算从存储许可中取出指定数量所需的等待时间（微秒）。
     */
    public abstract long storedPermitsToWaitTime(double storedPermits, double permitsToTake);

    /**
     * 由 {@link #doSetRate} 调用，按新速率重新计算最大许可和存储的许可。
     */
    public abstract void resetBucket(double permitsPerSecond, double stableIntervalMicros);

    @Override
    public final long reserveEarliestAvailable(int requiredPermits, long time) {
        resync(time);
        // The caller is granted the previously booked time, not the one computed here, so the cost
        // of this request is borne by whoever asks next.
        long returnValue = nextFreeTicketMicros;
        double storedPermitsToSpend = Math.min(requiredPermits, storedPermits); // 可以抽出的权限从 storedPermits
        double freshPermits = requiredPermits - storedPermitsToSpend; // 和剩余的权限 freshPermits
        // Stored permits are priced before storedPermits is reduced, because SmoothWarmingUp's
        // price depends on how full the pool is. Example: 2 stored, 5 required and a 200000
        // microsecond interval give 2 stored plus 3 fresh, costing the stored price plus 600000.
        long waitMicros = storedPermitsToWaitTime(storedPermits, storedPermitsToSpend) + (long) (freshPermits * stableIntervalMicros);

        // saturatedAdd stops at Long.MAX_VALUE instead of wrapping to a negative time when the
        // wait is huge.
        this.nextFreeTicketMicros = LongMath.saturatedAdd(nextFreeTicketMicros, waitMicros);
        this.storedPermits -= storedPermitsToSpend;
        return returnValue;
    }

    /**
     * 获取存储许可的冷却间隔，即补充一个存储许可所需的时间（微秒）。
     */
    public abstract double getCoolDownIntervalMicros();

    /**
     * 以稳定速率产生许可的限制器，最多可存储 maxBurstSeconds 秒的许可以应对突发请求。
     */
    public static final class SmoothBursty extends SmoothRateLimiter {

        /**
         * Seconds of output the pool may hold; resetBucket multiplies it by the rate to get
         * maxPermits.
         */
        public final double maxBurstSeconds;

        public SmoothBursty(RateLimiter.SleepingStopwatch stopwatch, double maxBurstSeconds) {
            super(stopwatch);
            this.maxBurstSeconds = maxBurstSeconds;
        }

        @Override
        public void resetBucket(double permitsPerSecond, double stableIntervalMicros) {
            double oldMaxPermits = maxPermits;
            // Example: 1.0 second at 5 permits per second allows 5 stored permits.
            maxPermits = maxBurstSeconds * permitsPerSecond;
            if (oldMaxPermits == Double.POSITIVE_INFINITY) {
                // 旧上限为无穷大时，直接把存储的许可设为新上限
                storedPermits = maxPermits;
            } else {
                // Keeps the same fill fraction: 2 of an old 4 becomes 2.5 of a new 5. An old limit
                // of 0.0, the field's initial value before any rate is set, starts the pool empty.
                storedPermits =
                        (oldMaxPermits == 0.0)
                                ? 0.0
                                : storedPermits * maxPermits / oldMaxPermits;
            }
        }

        @Override
        public double getCoolDownIntervalMicros() {
            // Idle time refills stored permits at the same interval at which fresh ones are
            // issued.
            return stableIntervalMicros;
        }

        // 存储的许可可立即使用，不产生等待时间
        @Override
        public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
            return 0L;
        }
    }

    /**
     * 由线性递减等待时间函数定义的RateLimiter变体。
     */
    public static final class SmoothWarmingUp extends SmoothRateLimiter {
        /**
         * Time in microseconds that draining a full pool down to thresholdPermits costs; converted
         * once at construction.
         */
        private final long warmupPeriodMicros;
        /**
         * 斜率 = （coldIntervalMicros - stableIntervalMicros）/（maxPermits - thresholdPermits）
         */
        private double slope;
        /**
         * Pool size at or below which stored permits cost the stable interval.
         */
        private double thresholdPermits;
        /**
         * Multiplier giving the interval charged for a permit when the pool is full.
         */
        private double coldFactor;

        public SmoothWarmingUp(
                RateLimiter.SleepingStopwatch stopwatch, long warmupPeriod, TimeUnit timeUnit, double coldFactor) {
            super(stopwatch);
            this.warmupPeriodMicros = timeUnit.toMicros(warmupPeriod);
            this.coldFactor = coldFactor;
        }

        @Override
        public void resetBucket(double permitsPerSecond, double stableIntervalMicros) {
            // Example: warm-up 2000000, stable 200000 and coldFactor 3 give a cold interval of
            // 600000, threshold 5, maxPermits 5 + 4000000 / 800000 = 10 and slope 80000. The ramp
            // from 5 to 10 permits then has area (200000 + 600000) / 2 × 5 = 2000000, equal to the
            // warm-up period.
            double oldMaxPermits = this.maxPermits;
            // 冷启动时的间隔
            double coldIntervalMicros = stableIntervalMicros * coldFactor;
            //到达此阈值后，我们进入恒定速率状态
            thresholdPermits = 0.5 * warmupPeriodMicros / stableIntervalMicros;
            //新的maxPermits
            maxPermits = thresholdPermits + 2.0 * warmupPeriodMicros / (stableIntervalMicros + coldIntervalMicros);
            // 公式： （冷间隔 - 稳定间隔） / （最大许可-阈值的许可）
            slope = (coldIntervalMicros - stableIntervalMicros) / (maxPermits - thresholdPermits);
            // storedPermits still holds its value from before this call; on the first rate set the
            // old limit is 0.0, which fills the pool, so the limiter starts at its slowest,
            // coldest end.
            if (oldMaxPermits == Double.POSITIVE_INFINITY) {
                // 旧上限为无穷大时，存储的许可从零开始
                storedPermits = 0.0;
            } else {
                // 按新旧上限的比例缩放存储的许可；旧上限为零时取新上限
                storedPermits =
                        (oldMaxPermits == 0.0)
                                ? maxPermits
                                : storedPermits * maxPermits / oldMaxPermits;
            }
        }

        @Override
        public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
            // 高于阈值的存储许可数
            double availablePermitsAboveThreshold = storedPermits - thresholdPermits;
            // The wait is the area under the interval-per-permit line over the span taken,
            // measured from the top of the pool downward.
            long micros = 0;
            // measuring the integral on the right part of the function (the climbing line)
            if (availablePermitsAboveThreshold > 0.0) {
                double permitsAboveThresholdToTake = Math.min(availablePermitsAboveThreshold, permitsToTake);
                // Trapezoid area: the mean of the intervals at both ends of the span, times its
                // width. With the numbers above, 10 stored and 3 taken give (600000 + 360000) / 2
                // × 3 = 1440000.
                micros = (long) ((permitsToTime(availablePermitsAboveThreshold)
                        + permitsToTime(availablePermitsAboveThreshold - permitsAboveThresholdToTake))
                        * permitsAboveThresholdToTake / 2.0);

                // What remains comes from at or below the threshold; taking 7 of 10 adds 2 ×
                // 200000 to the 2000000 for the ramp.
                permitsToTake -= permitsAboveThresholdToTake;
            }
            // measuring the integral on the left part of the function (the horizontal line)
            micros += (long) (stableIntervalMicros * permitsToTake);
            return micros;
        }

        private double permitsToTime(double permits) {
            // Interval for a permit at this height above the threshold: 0 gives the stable
            // interval, and maxPermits − thresholdPermits gives the cold one.
            return stableIntervalMicros + permits * slope;
        }

        @Override
        public double getCoolDownIntervalMicros() {
            // Refilling an empty pool to maxPermits takes warmupPeriodMicros; with the numbers
            // above, 2000000 / 10 = 200000 per permit.
            return warmupPeriodMicros / maxPermits;
        }
    }
}

/*
 * A time mark's elapsedNow decides whether it has passed: a negative value means not yet. Plus and
 * minus wrap the mark in an AdjustedTimeMark.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.time.ExperimentalTime
import kotlin.time.Duration

/**
 * Data structure for representing a mark moment in time.
 */
@SinceKotlin("1.3")
@ExperimentalTime
public interface TimeMark {

    public fun elapsedNow(): Duration

    /**
     * Zero elapsed counts as passed.
     */
    public fun hasPassedNow(): Boolean = !elapsedNow().isNegative()

    public fun hasNotPassedNow(): Boolean = elapsedNow().isNegative()

    public operator fun plus(duration: Duration): TimeMark = AdjustedTimeMark(this, duration)

    public operator fun minus(duration: Duration): TimeMark = plus(-duration)
    
}

package unnamed

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

// A TimeMark moved by a fixed duration (what TimeMark.plus returns).
@ExperimentalTime
internal class AdjustedTimeMark(private val mark: TimeMark, private val adjustment: Duration) : TimeMark {
    override fun elapsedNow(): Duration = mark.elapsedNow() - adjustment

    override fun plus(duration: Duration): TimeMark = AdjustedTimeMark(mark, adjustment + duration)
}

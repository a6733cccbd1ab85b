/*
 * An inclusive Int range with step 1, built on IntProgressionBase, whose start and endInclusive
 * simply read back the progression's first and last.
 */
package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

public class IntRange2(start: Int, endInclusive: Int) : IntProgressionBase(start, endInclusive, 1), ClosedValueRange<Int> , OpenEndValueRange<Int> {

        override val start: Int get() = first

        override val endInclusive: Int get() = last

        /**
         * Every empty range equals every other empty range whatever its bounds, so 5..1 equals
         * 1..0.
         */
        override fun equals(other: Any?): Boolean = other is IntRange2 && (this.isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

        /**
         * Empty ranges all hash to -1, which keeps hashing consistent with equals treating them as
         * one value.
         */
        override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start + endInclusive)

        override fun isEmpty(): Boolean = start > endInclusive

        override fun toString(): String = "$start..$endInclusive"
    override fun contains(value: Int): Boolean = this.first <= value && value <= this.last

    @Deprecated("Can throw an exception when it's impossible to represent the value with Int type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.7")
    @ExperimentalStdlibApi
    override fun endExclusive(): Int {
        // MAX_VALUE + 1 would overflow to MIN_VALUE, so no Int can stand for the exclusive bound
        // here.
        if (endInclusive == Int.MAX_VALUE) {
            throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
        }
        return endInclusive + 1
    }

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange2 = IntRange2(1, 0)
    }
}

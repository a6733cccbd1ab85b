/*
 * Private inline helpers that mirror the standard scope functions, each taking its subject as an
 * explicit argument instead of a receiver.
 */
package unnamed

import kotlin.NotImplementedError
import kotlin.SinceKotlin

open class ScopeFunctions {

    /**
     * Calls action once for each index from 0 to times - 1, so a zero or negative count runs
     * nothing.
     */
    private inline fun repeat(times: Int, action: (Int) -> Unit) {
        for (index in 0 until times) {
            action.invoke(index)
        }
    }

    /**
     * Returns the original object after the block runs, so whatever the block computes is
     * discarded.
     */
    private inline fun <T> apply(obj: T, block: (T) -> Unit): T {
        block(obj)
        return obj
    }

    private inline fun <T, R> let(obj: T, block: (T) -> R): R {
        return block(obj)
    }

    private inline fun <T, R> transform(obj: T, block: (T) -> R): R {
        return block(obj)
    }

    private inline fun <T, R> map(obj: T, block: (T) -> R): R {
        return block(obj)
    }

    /**
     * Its Nothing return type lets callers use it wherever any value is expected.
     */
    private inline fun notImplemented(): Nothing = throw NotImplementedError()

    @SinceKotlin("1.1")
    private inline fun <T> takeIf(obj: T, predicate: (T) -> Boolean): T? {
        return if (predicate(obj)) obj else null
    }

    @SinceKotlin("1.1")
    private inline fun <T> takeUnless(obj: T, predicate: (T) -> Boolean): T? {
        return if (!predicate(obj)) obj else null
    }

    @SinceKotlin("1.1")
    private inline fun <T> also(obj: T, block: (T) -> Unit): T {
        block(obj)
        return obj
    }

    private inline fun <R> run(block: () -> R): R {
        return block()
    }

    private inline fun notImplementedReason(reason: String): Nothing =
        throw NotImplementedError("An operation is not implemented: $reason")
}

package unnamed

import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.SinceKotlin
import kotlin.coroutines.RestrictsSuspension

/** A scope used by [DeepRecursiveFunction] definition. */
@RestrictsSuspension
@SinceKotlin("1.7")
public abstract class DeepRecursiveScope<T, R> private constructor() {
    /**
     * Not supported inside this scope; always throws.
     */
    @Deprecated(
        "'invoke' should not be called from DeepRecursiveScope. " +
            "Use 'callRecursive' to do recursion in the heap instead of the call stack.",
        ReplaceWith("this.callRecursive(value)"),
        level = DeprecationLevel.ERROR
    )
    @Suppress("UNUSED_PARAMETER")
    public operator fun DeepRecursiveFunction<*, *>.invoke(value: Any?): Nothing {
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
    }

    /**
     * Calls the given recursive [function] with [value].
     */
    public abstract suspend fun <U, S> callWith(function: DeepRecursiveFunction<U, S>, value: U): S

    /**
     * Calls a recursive function.
     */
    public abstract suspend fun callRecursive(value: T): R
}

/*
 * Combines readable and writable access to one value with an equivalence check between two values.
 */
package unnamed

public interface MutableValue<T> : ReadableValue<T>, WritableValue<T> {
    override var value: T

    fun equivalent(old: T, new: T): Boolean
}

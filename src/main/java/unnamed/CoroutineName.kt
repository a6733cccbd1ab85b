/*
 * Carries a coroutine's name as a context element, found in any context through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * User-specified name of coroutine.
 */
data class CoroutineName(
    val name: String
) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<CoroutineName>

    override fun toString(): String = "CoroutineName($name)"
}

/*
 * Abstract mutable map on java.util.AbstractMap; subclasses must implement put and entrySet.
 */
package unnamed

import java.util.AbstractMap

@SinceKotlin(version = "1.1")
abstract class ProxyMap<T, E> : AbstractMap<T, E>(), MutableMap<T, E> {

    abstract override fun put(key: T, value: E): E?
}

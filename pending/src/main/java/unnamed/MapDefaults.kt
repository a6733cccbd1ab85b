package unnamed

import java.util.NoSuchElementException

/**
 * Creates a wrapper for a [MutableMap] instance that calls the function [defaultValue] to provide default values
 * corresponding to the keys.
 */
@JvmName("withDefaultMutable")
public fun <K, V> MutableMap<K, V>.withDefault(defaultValue: SingleArgFunction<in K, out V>): MutableMap<K, V> =
    when (this) {
        is MutableDefaultingMap<K, V> -> this.map.withDefault(defaultValue)
        else -> MutableDefaultingMapWrapper(this, defaultValue)
    }

/**
 * Returns the value for the given [key] or the implicit default value for the map.
 *
 * If the implicit default value for the map is provided by [withDefault], returns the value
 * from that function, otherwise complies to the default contract of the [Map] interface
 * by throwing a [NoSuchElementException].
 *
 * @throws NoSuchElementException when the map doesn't contain a value for the specified key and
 * no implicit default was provided for the map
 */
@PublishedApi
@JvmName("getOrImplicitDefaultNullable")
@Suppress("UNCHECKED_CAST")
internal fun <K, V> Map<K, V>.getOrImplicitDefault(key: K): V = when (this) {
    is DefaultingMap<K, V> -> this.getOrImplicitDefault(key)
    else -> {
        val value = get(key)
        if (value == null && !containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
        value as V
    }
}

/**
 * Creates a wrapper for a [Map] instance that calls the function [defaultValue] to provide default values
 * corresponding to the keys.
 */
public fun <K, V> Map<K, V>.withDefault(defaultValue: SingleArgFunction<in K, out V>): Map<K, V> =
    when (this) {
        is DefaultingMap<K, V> -> this.map.withDefault(defaultValue)
        else -> DefaultingMapWrapper(this, defaultValue)
    }

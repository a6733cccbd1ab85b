/*
 * Creates an empty typed array by making a zero-length array of nulls and casting it.
 */
package unnamed

inline fun <reified T> emptyArray(): Array<T> {
    val array = kotlin.arrayOfNulls<T>(0)
    @Suppress("UNCHECKED_CAST")
    return array as kotlin.Array<T>
}

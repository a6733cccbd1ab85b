/*
 * Builds UIntArray values inline, either by returning the vararg elements, which already arrive as
 * a UIntArray, or by calling an initializer for each index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
public inline fun intArrayFrom(vararg elements: UInt): UIntArray {
    return elements
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
private inline fun createIntArray(size: Int, init: (Int) -> UInt): UIntArray {
    return UIntArray(size) { index -> init(index) }
}

package unnamed

import kotlin.collections.unsigned.UArraysKt___UArraysKt

/**
 * Exposes the unsigned-array helpers of kotlin-stdlib through [UArraysKt___UArraysKt].
 */
class UnsignedArrayUtils private constructor() : UArraysKt___UArraysKt()

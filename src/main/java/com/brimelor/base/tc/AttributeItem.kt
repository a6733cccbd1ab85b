/*
 * Pairs an integer type with a float probability, and compares and hashes the probability by its
 * bit pattern.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class AttributeItem(
    val Type: Int,
    val Probability: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeItem) return false

        if (Type != other.Type) return false
        // Comparing bits makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike ==, and
        // keeps equals consistent with hashCode.
        if (Probability.toBits() != other.Probability.toBits()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Type
        result = 31 * result + Probability.toBits()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("") + Type + StringDecoder.decode("") + Probability + ")"
    }


}

/*
 * A message pairing an optional model code with a required category code; two messages are equal
 * only when both fields match.
 */
package com.brimelor.base.message

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class SelectHomeListCategoryMessage(
    val modelCode: String? = null,
    val categoryCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectHomeListCategoryMessage) return false

        if (modelCode != other.modelCode) return false
        if (categoryCode != other.categoryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null model code contributes 0, so a message without one hashes the same as its
        // category code alone.
        var result = modelCode?.hashCode() ?: 0
        result = 31 * result + categoryCode.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("") + modelCode + StringDecoder.decode("") + categoryCode + ")"
    }

}

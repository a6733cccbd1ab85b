/*
 * A message holding one category code, with equals, hashCode and toString written out by hand and
 * all based on that code.
 */
package com.brimelor.base.message

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class SelectHomeListCategory4MainMessage(
    var categoryCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectHomeListCategory4MainMessage) return false

        if (categoryCode != other.categoryCode) return false

        return true
    }

    /**
     * Equal codes give equal hashes, as equals requires.
     */
    override fun hashCode(): Int {
        return categoryCode.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("") + categoryCode + ")"
    }

}

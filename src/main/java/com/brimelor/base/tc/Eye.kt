/*
 * Groups four attribute items for glasses, openness, eyelid type and size into one value with
 * hand-written equality, hashing and text.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
data class Eye(
    val Glass: AttributeItem,
    val EyeOpen: AttributeItem,
    val EyelidType: AttributeItem,
    val EyeSize: AttributeItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Eye) return false

        if (Glass != other.Glass) return false
        if (EyeOpen != other.EyeOpen) return false
        if (EyelidType != other.EyelidType) return false
        if (EyeSize != other.EyeSize) return false

        return true
    }

    /**
     * Folds the four item hashes with multiplier 31 in the same order equals checks them, so equal
     * eyes hash alike.
     */
    override fun hashCode(): Int {
        var result = Glass.hashCode()
        result = 31 * result + EyeOpen.hashCode()
        result = 31 * result + EyelidType.hashCode()
        result = 31 * result + EyeSize.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field's text comes from AttributeItem.toString and follows a decoded string, and a
        // closing parenthesis ends the result.
        return StringDecoder.decode("") + Glass + StringDecoder.decode("") + EyeOpen +
                StringDecoder.decode("") + EyelidType + StringDecoder.decode("") +
                EyeSize + ")"
    }


}

/*
 * Holds three AttributeItem values describing an eyebrow and overrides toString, equals and
 * hashCode, which all use the same three fields so equal objects hash alike.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class Eyebrow(
    val EyebrowDensity: AttributeItem,
    val EyebrowCurve: AttributeItem,
    val EyebrowLength: AttributeItem
) {
    override fun toString(): String {
        return StringDecoder.decode("") + EyebrowDensity +
                StringDecoder.decode("") + EyebrowCurve +
                StringDecoder.decode("") + EyebrowLength + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Eyebrow) return false

        if (EyebrowDensity != other.EyebrowDensity) return false
        if (EyebrowCurve != other.EyebrowCurve) return false
        if (EyebrowLength != other.EyebrowLength) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0

        // Starting from 0, each step multiplies by 31 and adds a field's hash; hashes 1, 2, 3 give
        // 1, 33, then 1026.
        result = 31 * result + EyebrowDensity.hashCode()
        result = 31 * result + EyebrowCurve.hashCode()
        result = 31 * result + EyebrowLength.hashCode()

        return result
    }
}

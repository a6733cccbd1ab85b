/*
 * Pairs an optional FaceRect with optional FaceDetailAttributesInfo; toString, equals and hashCode
 * all rely on these two fields, either of which may be null.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class FaceDetailInfo(
    val FaceRect: FaceRect?,
    val FaceDetailAttributesInfo: FaceDetailAttributesInfo?
) {
    override fun toString(): String {
        return StringDecoder.decode("") + FaceRect +
                StringDecoder.decode("") + FaceDetailAttributesInfo + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FaceDetailInfo) return false

        // Kotlin's != treats two nulls as equal.
        if (FaceRect != other.FaceRect) return false
        if (FaceDetailAttributesInfo != other.FaceDetailAttributesInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0

        // A null field contributes 0, so with both null the hash is 0.
        result = 31 * result + (FaceRect?.hashCode() ?: 0)
        result = 31 * result + (FaceDetailAttributesInfo?.hashCode() ?: 0)

        return result
    }
}

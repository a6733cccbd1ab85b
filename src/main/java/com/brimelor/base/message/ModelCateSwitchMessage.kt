/*
 * Carries a model code and a category id, and exposes two decoded string constants as static
 * fields for Java callers.
 */
package com.brimelor.base.message

import androidx.annotation.Keep

import unnamed.StringDecoder

@Keep
class ModelCateSwitchMessage(
    val modelCode: String,
    val categoryId: String
){
    companion object {
        @JvmField
        val MODEL_VIDEO: String = StringDecoder.decode("")
        @JvmField
        val MODEL_IMAGE: String = StringDecoder.decode("")
    }
}

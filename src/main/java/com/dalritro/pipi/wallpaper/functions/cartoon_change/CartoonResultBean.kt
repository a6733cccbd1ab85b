/*
 * Holds the generated image URL; @Keep stops shrinking so Gson can still fill the field.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
data class CartoonResultBean(//卡通化结果
    var resultUrl: String = ""
) {

    override fun toString(): String {
        return StringDecoder.decode("") + resultUrl + ")"
    }
}

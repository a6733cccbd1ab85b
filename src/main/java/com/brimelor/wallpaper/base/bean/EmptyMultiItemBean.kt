/*
 * Carries only an item type as an ExecItem; toString ends with the type and ')'.
 */
package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep
import unnamed.ExecItem
import unnamed.StringDecoder

@Keep
data class EmptyMultiItemBean(override val itemType: Int) : ExecItem {
    override fun toString() = StringDecoder.decode("") + itemType + ")"
}

/*
 * Holds one hair-change option by level, with unlock, free and VIP flags and an optional result,
 * and reports them to BaseBean through overridden properties.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.bean

import androidx.annotation.Keep

import com.brimelor.base.bean.BaseBean

import unnamed.StringDecoder

@Keep
data class HairChangeBean(
    val level: Int,
    var isUnlock: Boolean = false,
    val vipStatus: Int = 0,
    var hairResultBean: HairResultBean? = null,
    var isFree: Boolean = false
) : BaseBean() {

    /**
     * Only levels 1, 2 and 3 map to a decoded name; any other level takes the else branch.
     */
    override val extName: String get() = when (level) {
        1 -> StringDecoder.decode("")
        2 -> StringDecoder.decode("")
        3 -> StringDecoder.decode("")
        else -> ""
    }

    override val execId: String get() = ""

    /**
     * The VIP flag passes straight through from the constructor value.
     */
    override val execVipFeatures: Int get() = vipStatus

}

/*
 * One cartoon-style list item: an icon resource, an item type that defaults to 1, and an optional
 * result.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import unnamed.ExecItem

@Keep
data class CartoonChangeBean(
    var icon: Int, override val itemType: Int = 1,


    var result: CartoonResultBean? = null
) : BaseBean(), ExecItem {

    /**
     * Only type 0 counts, so items built with the default type 1 are never default.
     */
    val isDefault: Boolean
        get() = itemType == 0

    val isUnlock: Boolean
        get() = result != null

    override val execId: String
        get() = ""

    override val execVipFeatures: Int
        get() = 2
}

/*
 * Holds one age option for the age-change list: its icon, target age, text, an optional finished
 * task result, and unlock and VIP flags. For ExecItem it exposes vipStatus as execVipFeatures and
 * an empty execId.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean
import unnamed.ExecItem

@Keep
data class AgeChangeBean(
    var icon: Int,
    var age: Int,
    var des: String,
    override val itemType: Int = 1,
    var ageChangeTaskBean: AgeChangeTaskBean? = null,
    var isUnlock: Boolean = false,
    val vipStatus: Int = 0
) : BaseBean(), ExecItem {

    override val execVipFeatures: Int
        get() = vipStatus

    override val execId: String
        get() = ""
}

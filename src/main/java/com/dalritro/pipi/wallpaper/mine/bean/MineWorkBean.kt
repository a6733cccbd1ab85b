/*
 * Holds a finished work and exposes it through the base bean's id and VIP fields.
 */
package com.dalritro.pipi.wallpaper.mine.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean

/** 我的作品：[id] 作品编号（删除用），[materialId] 所用素材，[worksUrl] 成品地址 */
@Keep
class MineWorkBean(
    val id: String? = "",
    val materialId: String? = "",
    val worksUrl: String? = "",
) : BaseBean() {
    /**
     * Falls back to "" when there is no materialId, so the value is never null.
     */
    override val execId: String get() = materialId ?: ""

    // 成品无需解锁
    override val execVipFeatures: Int get() = -1
}

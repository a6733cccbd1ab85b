/*
 * Mutable discount entry; discountId defaults to zero, every string field to empty.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

@Keep
class VipRealBean {
    var discountId: Int = 0
    var actualAmount: String = ""
    var actualGoodsId: String = ""
    var discountAmount: String = ""
    var discountDoc: String = ""
}

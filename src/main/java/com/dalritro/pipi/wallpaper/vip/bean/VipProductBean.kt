/*
 * Mutable product model used as an ExecItem list entry, holding display strings, selection state,
 * optional VipRealBean discount entries, a DiscountBean and pay channels; the nullable lists stay
 * null until assigned.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import unnamed.ExecItem

@Keep
class VipProductBean(var type: Int = 0) : ExecItem {
    /**
     * Computed from type on every read, so reassigning type later also changes the reported
     * itemType.
     */
    override val itemType: Int get() = type
    var checkStatus: Boolean = false // 选中状态
    var signType: Int = 0
    var supperGood: Boolean = false
    var isPay4Second: Boolean = false
    var discountList: ArrayList<VipRealBean>? = null //优惠列表
    var discountAmount: DiscountBean? = null
    var payChannel: ArrayList<PayChannel>? = null
    var commodityProperty: String? = ""

    var showDoc: String? = ""
    var showGoodsName: String? = ""// 商品名称
    var showAmount: String? = ""
    var showGoodsId: String = ""// 商品ID
    var showDayAmount: String? = ""// 日均金额
    var showDayAmountStr: String? = ""
    var originAmountDoc: String? = ""
    var originAmount: String? = ""
    var goodsExtDoc: String? = ""
    var freeDay: Int = 0
    var freeDayType: Int = 1
    var commodityAttention: String? = ""
}

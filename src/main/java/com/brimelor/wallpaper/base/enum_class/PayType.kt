package com.brimelor.wallpaper.base.enum_class

/** 支付方式；[code] 与商品的 channelCode 对应 */
enum class PayType(val code: Int) {
    NONE(0),
    WX(1),
    ALI(2);

    val des: String get() = name
}

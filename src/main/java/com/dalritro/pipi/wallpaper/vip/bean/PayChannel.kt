package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

/** 商品可用的支付渠道；[channelCode] 与 PayType.code 对应（1 微信，2 支付宝） */
@Keep
class PayChannel {
    var channelCode: Int = 0
}

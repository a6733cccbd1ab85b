/*
 * Names the stage at which a payment failed; UNKNOWN is its only constant.
 */
package com.dalritro.pipi.wallpaper.vip

/** 支付失败的环节 */
enum class PayFailScene {
    UNKNOWN
}

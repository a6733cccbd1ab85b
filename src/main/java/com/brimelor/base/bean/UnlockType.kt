/*
 * Three unlock modes. des returns the constant name unchanged, e.g. VIP.
 */
package com.brimelor.base.bean

/** 卡片的解锁方式：看广告、会员或免费 */
enum class UnlockType {
    Advertise,
    VIP,
    Free;

    val des: String get() = name
}

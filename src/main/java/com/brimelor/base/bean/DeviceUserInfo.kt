package com.brimelor.base.bean

import androidx.annotation.Keep

@Keep
class DeviceUserInfo {
    // 一般 用于 判断是否是新用户，活跃度低的用户
    var newAble = false

    //单位天，表示用户vip到期天数，如果为0表示今天到期，-1表示非会员或永久会员都为-1
    var vip = 0

    var prdId = ""
    var vipDate: String? = ""

    // 用户的设备号
    var deviceId = ""

    // 用户的id
    var userId = ""

    // 最近一次登录时间
    var lastLoginDate = ""

    // 昵称
    var nickName = ""
}

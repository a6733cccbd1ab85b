/*
 * Holds only accountInfo, which stays null until it is assigned.
 */
package com.brimelor.base.bean

import androidx.annotation.Keep

/** 设备登录接口的返回：账号信息 */
@Keep
class DeviceInfo {
    var accountInfo: DeviceUserInfo? = null
}

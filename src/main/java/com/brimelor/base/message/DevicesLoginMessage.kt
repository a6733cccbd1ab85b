/*
 * Wraps a single device user info value as a message whose equality, hash and text form all come
 * from that one field.
 */
package com.brimelor.base.message

import androidx.annotation.Keep

import com.brimelor.base.bean.DeviceUserInfo

import unnamed.StringDecoder

@Keep
data class DevicesLoginMessage(
    var deviceInfo: DeviceUserInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevicesLoginMessage) return false

        if (deviceInfo != other.deviceInfo) return false

        return true
    }

    /**
     * Because deviceInfo is a var, changing it after the message is stored in a hash set or map
     * changes this hash.
     */
    override fun hashCode(): Int {
        return deviceInfo.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("") + deviceInfo + ")"
    }

}

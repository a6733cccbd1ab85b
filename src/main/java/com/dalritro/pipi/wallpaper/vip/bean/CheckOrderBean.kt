/*
 * Immutable value pairing a singNo string with a boolean checkStatus.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

@Keep
data class CheckOrderBean(
        val singNo: String,
        val checkStatus: Boolean
)

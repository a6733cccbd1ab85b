/*
 * Pairs a local path with the type used when joining parameters; the defaults are an empty path
 * and 0.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class LocalPathBean(
        /**
         * 本地路径
         */
        var path: String = "",
        /**
         * 拼接参数的type
         */
        var type: Int = 0) : Serializable

/*
 * Describes one tab as a serializable data class whose fields all have defaults, so keys missing
 * from the input decode to empty strings and type 0.
 */
package com.dalritro.pipi.wallpaper.main

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keeps the class and its members from being removed or renamed during code shrinking.
 */
@Keep
@Serializable
data class TabConfigBean(
    /**选中后的icon*/
    var afterTabIcon: String = "",
    /**未选中的icon*/
    var beforeTabIcon: String = "",
    var name: String = "",
    var redirectUrl: String = "",
    var remark: String = "",
    /**
     * 跳转类型，取值见 TYPE_* 常量
     */
    var type: Int = 0

) {
    /**
     * Type codes for the type field; its default of 0 equals TYPE_VIDEO_SHOW.
     */
    companion object {
        /**
         * 视频展示
         */
        const val TYPE_VIDEO_SHOW = 0

        /**
         * 图片展示
         */
        const val TYPE_PICTURE_SHOW = 1

        /**
         * 发型设计
         */
        const val TYPE_HAIRCUT_DESIGN = 2

        /**
         * 我的
         */
        const val TYPE_MINE = 3

    }
}

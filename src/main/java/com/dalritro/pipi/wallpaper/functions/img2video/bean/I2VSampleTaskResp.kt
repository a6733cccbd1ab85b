/*
 * Serializable response holding one video URL, defaulting to empty when the field is missing.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean

import kotlinx.serialization.Serializable

@Serializable
data class I2VSampleTaskResp(
    var graphVideoUrl: String = "",
) {
    companion object
}

/*
 * Serializable model holding two string fields, id and requestId, which default when absent.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean

import kotlinx.serialization.Serializable

@Serializable
data class I2VSubmitTaskResp(
    var id: String = "",
    var requestId: String = "",
)

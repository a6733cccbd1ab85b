/*
 * Holds one work record as a mutable data class, with a default value for each field.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills in these defaults for missing fields instead of
 * failing.
 */
@Serializable
data class I2VWorkItem(
    var id: Int = 0,
    var materialId: String = "",
    var modelCode: String = "",
    var processId: String = "",
    var status: Int = 0,
    var thumbUrl: String = "",
    var worksUrl: String = ""
)

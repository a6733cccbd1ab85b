/*
 * Serializable data holder pairing an Int time value with a String process identifier.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BigDataSubmitFusionResp(
    var processTime: Int,
    var visionProcessId: String,
)

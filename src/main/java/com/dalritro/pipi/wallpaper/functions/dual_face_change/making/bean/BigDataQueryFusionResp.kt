/*
 * Serializable fusion-job status response holding status text, a numeric status code and an image
 * URL that may be null.
 */
package com.dalritro.pipi.wallpaper.functions.dual_face_change.making.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BigDataQueryFusionResp(
    var imageUrl: String?,
    var jobStatus: String,
    var jobStatusCode: Int
) {
    companion object
}

/*
 * Serializable data record of codes, ids, a nullable detailUrl and an Int tapType; @Keep keeps
 * code shrinking from removing it.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings each key must be present when decoding.
 */
@Serializable
@Keep
data class RedirectInfo(
        var categoryCode: String,
        var materialId: String,
        var modelCode: String,
        var specialType: String,
        var detailUrl: String?,
        var tapType: Int,
        var tapId: String,
)

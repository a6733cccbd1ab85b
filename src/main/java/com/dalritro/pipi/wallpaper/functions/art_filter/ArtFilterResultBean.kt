/*
 * Carries one result URL string, empty by default, and is kept through code shrinking.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import androidx.annotation.Keep

@Keep
data class ArtFilterResultBean(
    val resultUrl: String = ""
)

/*
 * Describes a video by frame count, height, width and URL; because every field has a default, it
 * can be built with no arguments.
 */
package com.dalritro.pipi.wallpaper.core

import androidx.annotation.Keep

@Keep
data class FaceTaskVideoInfo(var frame: Long = 0,
                             var height: Long = 0,
                             var width: Long = 0,
                             var videoUrl: String = "")

/*
 * Two plain media kinds, image and video, with no data.
 */
package com.brimelor.wallpaper.utils

/** 要保存的媒体类型 */
enum class MediaTyeInfo {
    IMAGE,
    VIDEO
}

/*
 * Three failure kinds, as plain constants with no attached message.
 */
package com.brimelor.wallpaper.utils

/** 保存到相册失败的原因 */
enum class MediaSaveError {
    PERMISSION_DETAIN,
    DOWNLOAD_FAILED,
    SAVE_FAILED
}

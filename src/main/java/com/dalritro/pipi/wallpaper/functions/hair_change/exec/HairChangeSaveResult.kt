package com.dalritro.pipi.wallpaper.functions.hair_change.exec

import androidx.annotation.Keep

/**
 * 发型试戴结果封装
 *
 */
@Keep
sealed class HairChangeSaveResult {
    /**
     * 保存成功
     */
    data class Success(val resultUrl: String) : HairChangeSaveResult()

    /**
     * 保存失败
     */
    data class Failure(val failMsg: String) : HairChangeSaveResult()
}

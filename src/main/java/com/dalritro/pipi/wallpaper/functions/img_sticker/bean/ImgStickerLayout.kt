/*
 * Pairs layer data parsed from JSON with a bitmap that is filled in at runtime.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker.bean

import android.graphics.Bitmap
import androidx.annotation.Keep

/**
 * 贴纸模板的一个图层：type 1 为背景/前景图，2 为主体图；[bitmap] 由 ImgStickerLayoutLoader 加载
 */
@Keep
data class ImgStickerLayout(
    val type: Int = 0,
    val url: String = ""
) {
    /**
     * Transient keeps the bitmap out of serialization; reading it before it is assigned throws.
     */
    @Transient
    lateinit var bitmap: Bitmap
}

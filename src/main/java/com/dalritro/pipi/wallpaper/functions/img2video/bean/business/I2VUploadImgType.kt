/*
 * Maps each upload kind to the integer template `imgType` that the list page compares against.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean.business

/**
 * 模板要上传的图片类型（[type] 即 I2VListItem.imgType）：合照一张，或两张合成
 */
enum class I2VUploadImgType(val type: Int) {
    GROUP(1),
    TWO(2)
}

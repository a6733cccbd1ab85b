package com.dalritro.pipi.wallpaper.functions.img_sticker.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean

/**
 * 贴纸模板：一种素材，layoutInfos 为它的图层
 */
@Keep
class ImgStickerBean : MaterialBean()

package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep
import java.io.Serializable

/** 作品的作者信息 */
@Keep
class AuthorBean : Serializable

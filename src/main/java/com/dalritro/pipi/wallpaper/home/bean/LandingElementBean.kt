package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/** 落地页分组中的一个元素（[LandingElementGroupBean.elements] 的元素） */
@Keep
class LandingElementBean : Serializable

package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/** 标签分组（[unnamed.TagGroupView] 展示） */
@Keep
class TagGroupBean

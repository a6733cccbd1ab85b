package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep

/** 首页底部 tab 的配置项 */
@Keep
class MainTab

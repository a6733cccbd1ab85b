package com.brimelor.base.ad.bean

import androidx.annotation.Keep

/** 广告开关：[adOpenState] 0 关闭，1 打开 */
@Keep
class AdBean {
    var adOpenState: Int = 1
}

/*
 * Holds an optional tab list and two flags that default to true; toString shows only the list.
 */
package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class MainTabBean {

    var tabList: ArrayList<MainTab>? = null
    var naturalStatus = true
    var controlAppStyle = true

    override fun toString() = StringDecoder.decode("") + tabList + ")"
}

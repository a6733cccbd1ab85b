/*
 * Open base class whose only field, fromPage, starts out null.
 */
package com.brimelor.wallpaper.base

import com.brimelor.wallpaper.base.bean.PageTag

/** 事件上报参数的基类：来源页 */
open class EventHelper {
    var fromPage: PageTag? = null
}

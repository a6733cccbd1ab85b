/*
 * Mutable record of an Int id, four strings starting empty, a false flag and a WallPaperBean list.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class TopicWallPaperBean {
    var id:Int = 0
    var tagName: String = ""
    var tagDes: String = ""
    var bgImgUrl: String = ""
    var concernCount:String = ""
    var alreadyConcern:Boolean = false
    /**
     * Starts null rather than empty, so readers must null-check before iterating.
     */
    var wallpaperList:ArrayList<WallPaperBean>? = null
}

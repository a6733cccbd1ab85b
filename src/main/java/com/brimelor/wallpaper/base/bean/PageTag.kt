/*
 * Serializable tag: info is required, des defaults to empty, and ext defaults to 0.
 */
package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PageTag(
    var info: String
) : Serializable {

    var des = ""
    var ext: Any = 0
}

/*
 * One named group of landing elements, with its code, image and count. It is Serializable, and
 * elements starts empty.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
class LandingElementGroupBean : Serializable {

    /**
     * Kept apart from elements.size; nothing here keeps the two in sync.
     */
    var elementTotal: Int = 0
    var groupCode: String? = null
    var groupName: String? = null
    var imgUrl: String? = null
    var elements: ArrayList<LandingElementBean> = arrayListOf()
}

/*
 * Mutable record of two nullable descriptions and a list of strings that starts empty instead of
 * null.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class UserInfoBean {
    var sexDesc: String? = null
    var ageDesc: String? = null
    var ageDescList:ArrayList<String> = arrayListOf()
}

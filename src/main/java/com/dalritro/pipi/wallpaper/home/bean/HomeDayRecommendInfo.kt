/*
 * Mutable holder for one day's recommendation: its day string, its text and a renew flag.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

@Keep
class HomeDayRecommendInfo {
    var renew : Boolean = false
    var dayStr : String=""
    var recommendDoc : String=""
}

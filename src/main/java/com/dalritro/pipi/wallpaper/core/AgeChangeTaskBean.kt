/*
 * Holds one result URL, empty until set; @Keep stops shrinkers from renaming it.
 */
package com.dalritro.pipi.wallpaper.core

import androidx.annotation.Keep

@Keep
class AgeChangeTaskBean{
    var resultUrl: String = ""
}

/*
 * Rename listener that logs the original name and always returns the fixed path given at
 * construction.
 */
package com.luck.picture.lib

import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import top.zibin.luban.OnRenameListener

class PathLogTransform(private val path: String) : OnRenameListener {
    override fun rename(original: String?): String {
        Tag.infoTag(StringDecoder.decode("") + original)
        return path
    }
}

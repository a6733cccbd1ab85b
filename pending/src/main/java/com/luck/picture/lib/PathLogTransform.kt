package com.luck.picture.lib

import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import unnamed.StringMapper

class PathLogTransform(private val path: String) : StringMapper {
    override fun transform(original: String?): String {
        Tag.infoTag(StringDecoder.decode("") + original)
        return path
    }
}

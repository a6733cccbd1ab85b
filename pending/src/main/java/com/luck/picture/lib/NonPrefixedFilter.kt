package com.luck.picture.lib

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.StringFilter
import java.util.Locale

object NonPrefixedFilter : StringFilter {
    override fun apply(path: String?): Boolean {
        return !TextUtils.isEmpty(path)
                && !path!!.lowercase(Locale.getDefault())
            .startsWith(StringDecoder.decode(""))
    }
}

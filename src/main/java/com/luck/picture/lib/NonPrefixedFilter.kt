/*
 * Luban predicate that decides from its path whether an image is compressed.
 */
package com.luck.picture.lib

import android.text.TextUtils
import unnamed.StringDecoder
import top.zibin.luban.CompressionPredicate
import java.util.Locale

object NonPrefixedFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        // Null or empty paths give false; otherwise the default-locale lowercased path must not
        // start with the decoded prefix.
        return !TextUtils.isEmpty(path)
                && !path!!.lowercase(Locale.getDefault())
            .startsWith(StringDecoder.decode(""))
    }
}

/*
 * Stores and reads a PageTag as a Serializable extra under one key, decoded once when the object
 * loads. A null intent, a missing extra or a value of another type all read back as null.
 */
package unnamed

import android.content.Intent
import com.brimelor.wallpaper.base.bean.PageTag

/** 在 Intent 里放入、取出来源页面标签 */
object PageTagParser {
    private val KEY = StringDecoder.decode("")

    fun write(intent: Intent, tag: PageTag) {
        intent.putExtra(KEY, tag)
    }

    fun parse(intent: Intent?): PageTag? = intent?.getSerializableExtra(KEY) as? PageTag
}

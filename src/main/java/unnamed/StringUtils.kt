/*
 * Null-tolerant string checks and colour parsing. isBlank also counts whitespace-only text, and
 * parseColor throws IllegalArgumentException on an unrecognised string such as "red1".
 */
package unnamed

import android.graphics.Color

/** 字符串判断与颜色解析 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}

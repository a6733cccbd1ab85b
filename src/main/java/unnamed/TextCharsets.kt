/*
 * A shared charset constant: DEFAULT is UTF-8, exposed to Java as a static field.
 */
package unnamed

import java.nio.charset.Charset

/** 文本编码 */
object TextCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}

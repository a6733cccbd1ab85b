/*
 * Formats a duration as minutes:seconds, and a timestamp by a pattern that falls back to a default
 * when none is given.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 时间格式化 */
object TimeFormatter {
    /** 把毫秒时长写成 分:秒 */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        // 125_900 ms becomes 125 s and shows as 02:05; minutes are never folded into hours.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** 按 [pattern]（为空时用 yyyy-MM-dd HH:mm:ss）格式化时间戳 */
    @JvmStatic
    fun format(time: Long, pattern: String?): String =
        SimpleDateFormat(pattern ?: "yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
}

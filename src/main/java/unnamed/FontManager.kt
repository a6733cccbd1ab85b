/*
 * Keeps font files in a fonts folder under the app's files directory, created on construction; a
 * zero-length file counts as absent.
 */
package unnamed

import android.content.Context
import java.io.File

/** 下载的字体放在应用私有的字体目录里，按文件名取用 */
class FontManager(context: Context) {
    private val fontDir = File(context.filesDir, "fonts").apply { mkdirs() }

    fun getFontDir(): File = fontDir

    /** 已下载的字体文件，没有时为 null */
    fun getFontFile(fontName: String): File? = File(fontDir, fontName).takeIf { it.isFile && it.length() > 0 }
}

/*
 * Holds the icon resource ids for the copy, rotate, delete, mirror and replace actions of the
 * matting tool, its line colour, and whether replace is enabled. The companion factories all use
 * the same five mipmap icons. Each factory parses its own decoded colour string with
 * Color.parseColor, which throws IllegalArgumentException if the string is not a valid colour. The
 * factories differ only in that colour and in whether they pass replaceEnable through or leave it
 * at its default of true.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.dalritro.pipi.wallpaper.base.R

/**
 * 抠图小工具操作的配置
 */
data class MattingToolConfig(
    val copy: Int,
    val rotate: Int,
    val delete: Int,
    val mirror: Int,
    val replace: Int,
    @ColorInt val lineColor: Int,
    val replaceEnable: Boolean = true
) {

    companion object {
        /**
         * The caller's replaceEnable is passed through, and it defaults to true when omitted.
         */
        fun createWithReplaceEnable(replaceEnable: Boolean = true): MattingToolConfig {
            return MattingToolConfig(
                R.mipmap.ic_image_matting_copy,
                R.mipmap.ic_image_matting_rotate,
                R.mipmap.ic_image_matting_delete,
                R.mipmap.ic_image_matting_mirror,
                R.mipmap.ic_image_matting_replace,
                Color.parseColor(StringDecoder.decode("")),
                replaceEnable
            )
        }

        /**
         * replaceEnable is omitted here, so it is always true.
         */
        fun createDefault(): MattingToolConfig {
            return MattingToolConfig(
                R.mipmap.ic_image_matting_copy,
                R.mipmap.ic_image_matting_rotate,
                R.mipmap.ic_image_matting_delete,
                R.mipmap.ic_image_matting_mirror,
                R.mipmap.ic_image_matting_replace,
                Color.parseColor(StringDecoder.decode("")),
            )
        }

        /**
         * replaceEnable is omitted here, so it is always true.
         */
        fun createAlternative(): MattingToolConfig {
            return MattingToolConfig(
                R.mipmap.ic_image_matting_copy,
                R.mipmap.ic_image_matting_rotate,
                R.mipmap.ic_image_matting_delete,
                R.mipmap.ic_image_matting_mirror,
                R.mipmap.ic_image_matting_replace,
                Color.parseColor(StringDecoder.decode("")),
            )
        }

        /**
         * replaceEnable is omitted here, so it is always true.
         */
        fun createVariant(): MattingToolConfig {
            return MattingToolConfig(
                R.mipmap.ic_image_matting_copy,
                R.mipmap.ic_image_matting_rotate,
                R.mipmap.ic_image_matting_delete,
                R.mipmap.ic_image_matting_mirror,
                R.mipmap.ic_image_matting_replace,
                Color.parseColor(StringDecoder.decode("")),
            )
        }

        /**
         * Takes its colour from its own decoded string and passes replaceEnable through, with true
         * as the default.
         */
        fun createAlternativeWithReplaceEnable(replaceEnable: Boolean = true): MattingToolConfig {
            return MattingToolConfig(
                R.mipmap.ic_image_matting_copy,
                R.mipmap.ic_image_matting_rotate,
                R.mipmap.ic_image_matting_delete,
                R.mipmap.ic_image_matting_mirror,
                R.mipmap.ic_image_matting_replace,
                Color.parseColor(StringDecoder.decode("")),
                replaceEnable
            )
        }
    }
}

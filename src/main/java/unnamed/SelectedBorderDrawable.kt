/*
 * A rounded-corner stroke drawable whose stroke colour is chosen by a 1-based level.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** 选中项的前景：圆角描边，颜色随换发等级（1/2/3） */
open class SelectedBorderDrawable(context: Context, level: Int) : GradientDrawable() {
    init {
        cornerRadius = 12.dpIntToPxF(context)
        // level - 1 indexes the table, so a level outside 1..3, such as 0 or 4, falls back to the
        // first colour.
        setStroke(2.dpIntToPx(context), levelColors.getOrElse(level - 1) { levelColors[0] })
    }

    private companion object {
        val levelColors = intArrayOf(0xFFFFC43D.toInt(), 0xFFFF7A45.toInt(), 0xFFB65CFF.toInt())
    }
}

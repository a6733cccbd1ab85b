/*
 * Text view that shows the selected count out of the maximum as "count/total", with decoded text
 * before and after it. The whole string is tinted with a decoded color and the count part is
 * white. The config is taken once, at construction, from the last entry of TaskQueue, and the text
 * changes only when updateCount is called.
 */
package com.luck.picture.lib.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder
import unnamed.PictureSelectionConfig
import unnamed.TaskQueue

internal class SelectionCountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var count = 0
    private var total: Int = 1
    var config: PictureSelectionConfig? =
        null

    init {
        config = TaskQueue.getInstance().peekLast()
        // Without a config, total stays 1 and updateCount shows 0.
        total = config?.maxCount ?: 1
    }

    private fun updateText() {
        val content = StringDecoder.decode("") + count + "/" + total + StringDecoder.decode("")
        val colorText = SpannableString(content)
        colorText.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")))
            , 0, content.length
            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Highlight the "count/total" part in white
        val start = content.indexOf(
            count.toString() + "/" + total, 0
        )
        val end = start + (count.toString() + "/" + total).length
        colorText.setSpan(
            ForegroundColorSpan(Color.WHITE), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = colorText
    }

    fun updateCount() {
        count = config?.selectedCount() ?: 0
        updateText()
    }


}

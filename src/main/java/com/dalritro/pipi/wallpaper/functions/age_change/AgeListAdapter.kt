/*
 * Binds age options into a two-type list and marks one row as selected. Type 1 rows get an icon
 * and description from the bean. Every row, of either type, gets its info background and check
 * mark by comparing its layout position with selectedPosition.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/**
 * Description: 年龄选择列表适配器
 */
class AgeListAdapter : BaseMultiItemQuickAdapter<AgeChangeBean, BaseViewHolder>(null) {

    /**
     * Type 0 rows get no icon or text from the bean; only type 1 rows are filled from it in
     * convert.
     */
    init {
        addItemType(0, R.layout.item_age_list_adapter_0)
        addItemType(1, R.layout.item_age_list_adapter)
    }

    /**
     * This is a plain field with no setter, so changing it redraws nothing and callers must
     * refresh the old and new rows themselves. The default of 0 marks the first row.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: AgeChangeBean) {
        val position = holder.layoutPosition
        if (item.itemType == 1) {
            holder.itemView.apply {
                findViewById<ImageView>(R.id.imgPhoto).setImageResource(item.icon)
                findViewById<TextView>(R.id.tvInfo).text = item.des
            }
        }

        // This branch runs for both item types, so each layout must contain tvInfo and imgSelect;
        // only the matching row shows its check mark.
        if (position == selectedPosition) {
            holder.itemView.apply {
                findViewById<TextView>(R.id.tvInfo).setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
            }
        } else {
            holder.itemView.apply {
                findViewById<TextView>(R.id.tvInfo).setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                findViewById<ImageView>(R.id.imgSelect).visibility = View.GONE
            }
        }
    }
}

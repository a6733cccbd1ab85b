/*
 * Renders cartoon entries in a list with two row types, each with its own layout, and marks one
 * row as selected. Type-1 rows also show the entry's icon.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

class CartoonListAdapter : BaseMultiItemQuickAdapter<CartoonChangeBean, BaseViewHolder>() {

    /**
     * Compared with each row's layoutPosition; changing it does not redraw rows by itself, so the
     * caller must notify the adapter.
     */
    var selectedPosition = 0//选择的位置

    init {
        addItemType(0,R.layout.item_cartoon_list_adapter_0)
        addItemType(1,R.layout.item_cartoon_list_adapter)
    }

    override fun convert(holder: BaseViewHolder, item: CartoonChangeBean) {
        val curP = holder.layoutPosition

        // icon is a drawable resource id, and only type-1 layouts get it.
        if (item.itemType == 1) holder.itemView.findViewById<ImageView>(R.id.imgPhoto).setImageResource(item.icon)

        if (curP == selectedPosition) {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect).visibility = View.GONE
        }
    }


}

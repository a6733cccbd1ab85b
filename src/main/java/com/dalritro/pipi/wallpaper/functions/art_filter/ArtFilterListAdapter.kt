/*
 * Binds art filter items to the horizontal list, choosing a layout by itemType and highlighting
 * one position. Type 0 uses its own layout and gets no image or text. Types 1 to 4 share a layout
 * that shows the item's image resource and info text. The activity sets selectedPosition and
 * rebinds every row.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import unnamed.ArtFilterItem

class ArtFilterListAdapter : BaseMultiItemQuickAdapter<ArtFilterItem, BaseViewHolder>() {

    var selectedPosition = 0

    init {
        addItemType(0, R.layout.item_art_filter_0)
        addItemType(1, R.layout.item_art_filter_1)
        addItemType(2, R.layout.item_art_filter_1)
        addItemType(3, R.layout.item_art_filter_1)
        addItemType(4, R.layout.item_art_filter_1)
    }

    override fun convert(holder: BaseViewHolder, item: ArtFilterItem) {
        // Compares the row's layout position with selectedPosition and toggles both highlight
        // views together; for example, selectedPosition 2 marks only the third row.
        val p = holder.layoutPosition
        if (item.itemType != 0) {
            //设置图片
            holder.itemView.findViewById<ImageView>(R.id.imgPhoto).setImageResource(item.imageResId)
            //设置文字
            holder.itemView.findViewById<TextView>(R.id.tvInfo).text = item.info
        }
        //设置选中
        if (p == selectedPosition) {
            holder.itemView.findViewById<View>(R.id.imgSelect).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imgSelect2).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.imgSelect).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.imgSelect2).visibility = View.GONE
        }
    }

}

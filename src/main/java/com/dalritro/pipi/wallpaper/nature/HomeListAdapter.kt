/*
 * Binds each HomeItem to one list row: its image resource is loaded into the cover view and its
 * title is shown as text.
 */
package com.dalritro.pipi.wallpaper.nature

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.HomeItem
import unnamed.ImageLoader2

class HomeListAdapter :
    BaseQuickAdapter<HomeItem, BaseViewHolder>(R.layout.item_nature_home_list_1) {
    override fun convert(holder: BaseViewHolder, item: HomeItem) {
        // Both views are looked up by optional id. If the row layout lacks either one, binding
        // stops early and the row keeps whatever it showed before.
        val ivCover: ImageView = holder.getViewOrNull(com.effect.kiyoduck.R.id.ivCover) ?: return
        val tvTitle: TextView = holder.getViewOrNull(com.effect.kiyoduck.R.id.tvTitle) ?: return

        ImageLoader2.with(context)
            .load(item.imageRes)
            .into(ivCover)
        tvTitle.text = item.title
    }
}

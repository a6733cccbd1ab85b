/*
 * Binds each ImgStickerBean to a cell by loading its thumbnail into ivCover. Implementing
 * LoadMoreModule gives the adapter the loadMoreModule that the grid fragment uses for paging.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import unnamed.ImageLoader

class ImgStickerListAdapter :
    BaseQuickAdapter<ImgStickerBean, BaseViewHolder>(R.layout.item_list_img_sticker),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ImgStickerBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivCover).apply {
            // A null thumbUrl is replaced with an empty string, so ImageLoader.load never receives
            // null.
            ImageLoader.load(this, item.thumbUrl ?: "")
        }

    }

}

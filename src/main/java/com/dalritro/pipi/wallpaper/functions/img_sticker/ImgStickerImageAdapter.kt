/*
 * Shows sticker thumbnails; only the row at `selectedPosition` is fully opaque.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import unnamed.ImageLoader

/**
 * 贴纸详情页底部的贴纸横列，选中项高亮
 */
class ImgStickerImageAdapter :
    BaseQuickAdapter<ImgStickerBean, BaseViewHolder>(R.layout.item_list_img_sticker),
    LoadMoreModule {

    /**
     * -1 means no sticker is selected yet.
     */
    private var selectedPosition = -1

    fun selectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Both the old and the new rows are rebound, so the old one dims and the new one brightens
        // without a full refresh.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseViewHolder, item: ImgStickerBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivCover).apply {
            ImageLoader.load(this, item.thumbUrl ?: "")
            // Full opacity when selected, 60% otherwise; the selection is matched against the
            // holder's current adapter position.
            alpha = if (holder.bindingAdapterPosition == selectedPosition) 1f else 0.6f
        }
    }
}

/*
 * Renders one VIP product row. It fills in the name, the current price and a struck-through
 * original price. It then styles the row as selected or unselected by comparing the row's
 * layoutPosition with selectedPosition from the base adapter. Only the selected row shows its
 * showDoc tag. Both states set the background and two text colours explicitly, so a recycled view
 * keeps no style from its previous row.
 */
package com.dalritro.pipi.wallpaper.vip.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.StringDecoder

/**
 * VIP商品列表 Adapter
 * 显示商品时长、原价、现价、优惠标签等信息
 * 选中项使用选中背景并显示优惠标签，未选中项使用未选中背景
 */
class VipProductAdapter : BaseVipProductAdapter(R.layout.item_vip_list) {

    override fun convert(helper: BaseViewHolder, item: VipProductBean) {
        helper.apply {
            // Compared with selectedPosition, which indexes data directly.
            val index = layoutPosition

            itemView.findViewById<TextView>(R.id.tvTime).text = item.showGoodsName.toString()
            itemView.findViewById<TextView>(R.id.tvPrice).text = item.showAmount.toString()

            //显示原价
            val tvPrice = itemView.findViewById<TextView>(R.id.tvOriginPrice)

            // An empty originAmountDoc only blanks the text and leaves the paint flags as they
            // are.
            if (!TextUtils.isEmpty(item.originAmountDoc)) {
                tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPrice.text = item.originAmountDoc
            } else {
                tvPrice.text = ""
            }

            // Each view property set in this branch is set again in the else branch, so a recycled
            // row is restyled whichever state it had before.
            if (selectedPosition == index) {
                val showDoc = item.showDoc
                if (!TextUtils.isEmpty(showDoc)) {
                    itemView.findViewById<TextView>(R.id.tvTag).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvTag).text = showDoc
                } else {
                    itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
                }
                // tvPre and tvPrice are looked up under root. Their colours come from decoded
                // strings passed to Color.parseColor, which throws on a value it cannot parse.
                itemView.findViewById<ConstraintLayout>(R.id.root).findViewById<TextView>(R.id.tvPre)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<ConstraintLayout>(R.id.root)
                    .findViewById<TextView>(R.id.tvPrice)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))

                itemView.findViewById<ConstraintLayout>(R.id.root)
                    .setBackgroundResource(R.drawable.bg_vip_product_item_sel)
            } else {
                // Unselected rows always hide the tag, whatever showDoc holds.
                itemView.findViewById<TextView>(R.id.tvTag).visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.root).findViewById<TextView>(R.id.tvPre)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))
                itemView.findViewById<ConstraintLayout>(R.id.root)
                    .findViewById<TextView>(R.id.tvPrice)
                    .setTextColor(Color.parseColor(StringDecoder.decode("")))

                itemView.findViewById<ConstraintLayout>(R.id.root)
                    .setBackgroundResource(R.drawable.bg_vip_product_item_un_sel)
            }


        }

    }

}

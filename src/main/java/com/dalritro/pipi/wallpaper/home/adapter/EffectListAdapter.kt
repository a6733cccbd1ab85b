/*
 * Binds a mixed list of material cards and two kinds of ad slots for a RecyclerView. Item type 0
 * uses a layout chosen from the scene at construction time, while types 1 and 2 share one ad
 * layout and differ only in the AdTag handed to bindAdItem. convert dispatches on itemType:
 * material items load a cover image and toggle a VIP badge, and ad items empty their container and
 * then load a fresh ad into it.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.AdController
import unnamed.AdReporter2
import unnamed.ExecItem
import unnamed.ImageLoader
import unnamed.ItemBinderProvider

class EffectListAdapter(private var activity: Activity,scene: FunctionScene = FunctionScene.UNKNOWN) :
    BaseMultiItemQuickAdapter<ExecItem, BaseViewHolder>(),ItemBinderProvider {

    /**
     * The type-0 layout is registered once in init, so assigning a new scene later does not change
     * the layout this adapter inflates.
     */
    var scene = scene
        set(value) {
            field = value
        }

    init {
        // This reads the constructor value, and only PORTRAIT_DRIVER gets its own material layout.
        when (scene) {
            FunctionScene.PORTRAIT_DRIVER -> addItemType(0, R.layout.item_home_tab_list_for_portrait_driver)

            else -> addItemType(0, R.layout.item_home_tab_list)
        }      //素材item
        addItemType(1, R.layout.item_home_tab_list_type_ad)    //广告item
        addItemType(2, R.layout.item_home_tab_list_type_ad)    //广告item
    }

    /**
     * block 广告item
     */
    private fun BaseViewHolder.bindAdItem(
        adTag: AdTag
    ) {
        val adContainer = itemView.findViewById<FrameLayout>(R.id.adContainer)
        // Holders are recycled, so any ad view left from an earlier binding is removed first.
        adContainer.removeAllViews()
        // The load is deferred to the container's message queue, so layoutPosition is read when
        // the posted block runs, not at bind time.
        adContainer.post {
            // 创建并加载广告
            AdController.Builder(adTag)
                .setExtra(this.layoutPosition)
                .setContainer(AdReporter2.wrapContainer(adContainer))
                .enableShowWhenLoaded()
                .build()
                .loadAd(this@EffectListAdapter.activity)
        }


    }/**
     * block 数据item
     */
    private fun BaseViewHolder.bindMaterialItem(bean: MaterialBean) {
        // A null thumbUrl is passed on as an empty string.
        ImageLoader.loadImage(
            getView<ImageView>(com.effect.kiyoduck.R.id.ivCover),
            bean.thumbUrl ?: "",
            R.mipmap.img_defalut_item_placeholder,
            R.mipmap.img_defalut_item_placeholder
        )

        // VIP 标签
        itemView.findViewById<ImageView>(R.id.imgVipTag).apply {
            // The badge shows only when vipStatus is exactly 1, and GONE also removes the space it
            // takes.
            visibility = if (bean.vipStatus == 1) View.VISIBLE else View.GONE
        }

    }

    override fun convert(holder: BaseViewHolder, item: ExecItem) {
        when (item.itemType) {
            // The cast assumes every type-0 item is a MaterialBean, and an itemType other than 0,
            // 1 or 2 binds nothing.
            0 -> holder.bindMaterialItem(item as MaterialBean)
            1 -> holder.bindAdItem(AdTag.AD_33002)
            2 -> holder.bindAdItem(AdTag.AD_33003)
        }
    }

}

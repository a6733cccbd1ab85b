/*
 * Binds banner entries whose cover is either an animated Lottie file or a static image, both held
 * in the same cell. convert picks the mode from a prefix check on thumbUrl, then shows one view
 * and hides the other, so a recycled cell never keeps both visible.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.HomeBannerBean
import unnamed.ImageLoader2
import unnamed.StringDecoder

class HomeBannerAdapter :
    BaseQuickAdapter<HomeBannerBean, BaseViewHolder>(R.layout.item_home_top_banner_list) {
    override fun convert(holder: BaseViewHolder, bean: HomeBannerBean) {
        val thumbUrl = bean.thumbUrl

        // The URL is lowercased but the prefix from StringDecoder.decode is not, so the match
        // ignores case only if that prefix is already lowercase.
        val isLottieFileType = thumbUrl.lowercase().startsWith(StringDecoder.decode(""))


        if (isLottieFileType) {
            // 使用 LottieAnimationView 加载 Lottie 文件
            val animationView: LottieAnimationView = holder.getView<LottieAnimationView>(R.id.animCover)

            // 从 URL 加载 Lottie 动画
            animationView.setAnimationFromUrl(thumbUrl)

            // 显示并播放动画
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()

            holder.getView<ImageView>(com.effect.kiyoduck.R.id.ivCover).visibility = View.GONE
        } else {
            val animationView: LottieAnimationView = holder.getView<LottieAnimationView>(R.id.animCover)
            // This stops any animation still running from when this recycled holder last showed a
            // Lottie banner.
            animationView.cancelAnimation()
            animationView.visibility = View.GONE

            val imageView = holder.getView<ImageView>(com.effect.kiyoduck.R.id.ivCover)
            imageView.visibility = View.VISIBLE
            // The static image is loaded through ImageLoader2 using the adapter's own context.
            ImageLoader2.with(context)
                .load(thumbUrl)
                .into(imageView)
        }

    }

}

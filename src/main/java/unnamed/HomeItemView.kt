/*
 * Extends BaseView with two callbacks; the banner list may arrive as null.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.HomeBannerBean

/** 首页素材列表的数据回调 */
interface HomeItemView : BaseView {
    fun execHomeItemList(list: List<ExecItem>)

    fun onBannerLoaded(list: List<HomeBannerBean>?)
}

/*
 * A callback interface with no default methods, so an implementer must handle all three events.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** 贴纸详情页各分类页：某分类的贴纸加载到了 */
interface ImgStickerDetailListener {
    fun onImagesLoaded(categoryBean: CategoryBean, list: ArrayList<ImgStickerBean>)

    fun onCategoryChanged(bean: CategoryBean)

    fun onPositionChanged(position: Int)
}

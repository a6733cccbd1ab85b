/*
 * Implementers must supply the first three methods; showLoadError is optional.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

/** 贴纸详情页：显示分类、应用选中的贴纸 */
interface ImgStickerDetailView {
    fun showCategories(categories: List<CategoryBean>)

    fun applySticker(categoryBean: CategoryBean, stickerBean: ImgStickerBean)

    fun onLayoutIndexChanged(index: Int)

    /**
     * Does nothing by default, so a load error goes unshown unless overridden.
     */
    fun showLoadError() {}
}

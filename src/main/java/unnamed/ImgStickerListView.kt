/*
 * ImgStickerListPresenter calls onImagesLoaded with a list that is never null.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean

/** 贴纸列表页：一页贴纸加载到了 */
interface ImgStickerListView {
    fun onImagesLoaded(list: ArrayList<ImgStickerBean>)

    fun onPositionChanged(position: Int)
}

/*
 * A list entry for a multi-type adapter: itemType returns category, so the adapter picks a layout
 * per category, and result starts null and can be set later.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterResultBean

/** 一个艺术滤镜：名称、缩略图、滤镜 id、分类（即条目类型，0 为原图）及生成结果 */
class ArtFilterItem(
    val info: String,
    val imageResId: Int,
    val filterId: Int,
    val category: Int,
    val isPremium: Boolean = false,
    val isLocked: Boolean = false
) : MultiItemEntity {
    var result: ArtFilterResultBean? = null

    override val itemType: Int get() = category
}

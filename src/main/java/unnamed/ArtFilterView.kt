/*
 * The view side that receives the categories, the filter list and the current selection to
 * display.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterPresenter

/** 艺术滤镜页：分类、滤镜列表与选中结果的显示 */
interface ArtFilterView {
    fun showTabs(list: List<FilterCategory>)
    fun showFilters(list: List<ArtFilterItem>)
    fun showSelection(selection: ArtFilterPresenter.FilterSelection)
}

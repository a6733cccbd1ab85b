package unnamed

/** 分类弹窗中选中第 [position] 个分类 */
interface CategorySelectListener {
    fun onSelect(position: Int)
}

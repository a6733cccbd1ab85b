package unnamed

/** 数据回调的公共部分：请求失败时回调 [onLoadFailed]，[code] 100 为加载失败，200 为删除失败 */
interface BaseView {
    fun onLoadFailed(code: Int = 100)
}

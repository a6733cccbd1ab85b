package unnamed

/** 滤镜分类：名称，及其滤镜的条目类型 */
class FilterCategory(val name: String, val tabWeight: Int)

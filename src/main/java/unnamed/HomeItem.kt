package unnamed

/** 自然量首页的一张卡片：封面图与滤镜名 */
data class HomeItem(val imageRes: Int, val title: String)

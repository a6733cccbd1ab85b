/*
 * recyclerView may be null, so users must handle an absent list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** 提供列表及每个位置条目 id 的宿主，用于曝光统计 */
interface ItemHost {
    val recyclerView: RecyclerView?

    fun getItemId(position: Int): String
}

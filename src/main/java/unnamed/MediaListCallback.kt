/*
 * Receives the media items chosen in a multiple pick, or a cancel notice.
 */
package unnamed

import com.luck.picture.lib.entity.LocalMedia

/** 多选图结果：选中的列表或取消 */
interface MediaListCallback {
    fun onSelected(list: MutableList<LocalMedia>)

    fun cancel()
}

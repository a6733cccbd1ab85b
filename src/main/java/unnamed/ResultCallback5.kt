/*
 * Unlike SelectionListener, a result comes as one LocalMedia rather than a nullable list.
 */
package unnamed

import com.luck.picture.lib.entity.LocalMedia

/** 选图结果：选中一张或取消 */
interface ResultCallback5 {
    fun onSelected(media: LocalMedia)

    fun cancel()
}

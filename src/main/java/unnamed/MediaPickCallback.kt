/*
 * Receives the single media item chosen, or a cancel notice.
 */
package unnamed

import com.luck.picture.lib.entity.LocalMedia

/** 选图结果 */
interface MediaPickCallback {
    fun onResult(media: LocalMedia)

    fun cancel()
}

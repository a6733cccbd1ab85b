/*
 * Opens the shared image selector for one image and forwards its result and its cancel, unchanged,
 * to the caller's MediaPickCallback.
 */
package unnamed

import android.app.Activity
import com.brimelor.wallpaper.base.bean.PageTag
import com.luck.picture.lib.entity.LocalMedia

/** 选一张图片（不限人脸），结果回给 [MediaPickCallback] */
object MediaPickerHelper {
    fun openSelector(activity: Activity, callback: MediaPickCallback) {
        // Wraps the caller's callback in the selector's own callback type so that each event is
        // relayed as it arrives.
        ImageSelectHelper.selectImage(activity, ImageSelectHelper.SelectParams(fromPage = PageTag("")), object : ResultCallback5 {
            override fun onSelected(media: LocalMedia) = callback.onResult(media)

            override fun cancel() = callback.cancel()
        })
    }
}

/*
 * Reports a media save's outcome: success, or failure with a MediaSaveError.
 */
package unnamed

import com.brimelor.wallpaper.utils.MediaSaveError

interface MediaSaveCallback {
    fun onSuccess()
    fun onError(error: MediaSaveError)
}

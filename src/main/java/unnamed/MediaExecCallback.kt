/*
 * Receives the outcome of processing a picked image: a detection response, or an error that
 * defaults to a newly built MediaExecError.
 */
package unnamed

import com.brimelor.base.tc.DetectResponse
import com.luck.picture.lib.MediaExecError

/** 选图后的处理（缓存、人脸检测）结果 */
interface MediaExecCallback {
    fun onSuccess(response: DetectResponse)

    fun onFailed(error: MediaExecError = MediaExecError())
}

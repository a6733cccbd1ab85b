/*
 * Success carries the detection response; failure carries no detail.
 */
package unnamed

import com.brimelor.base.tc.DetectResponse

/** 人脸检测结果回调 */
interface DetectFaceCallback {
    fun onSuccess(response: DetectResponse)

    fun onFailed()
}

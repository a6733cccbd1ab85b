/*
 * Submits a photo URL for a remote check and hands the outcome to the caller through a
 * continuation. The trimmed URL is posted. With no request id the caller fails at once; otherwise
 * a result check runs up to five times in the IO context, and the first answer that is not a
 * status code resumes the continuation.
 */
package com.luck.picture.lib

import com.drake.net.Post
import com.brimelor.base.bigdata.BigDataCheckPhotoReq
import com.brimelor.base.bigdata.BigDataSubmitCheckPhotoResp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.withIO
import unnamed.withMain

suspend fun CoroutineScope.bigDataDetect(
    ossUrl: String,
    cont: Continuation<DualFaceMediaExecHelper.DetectResult>,
    coroutineScope: CoroutineScope
) {
    val requestUrlSuffix = ossUrl.removePrefix(StringDecoder.decode(""))
    val resp = Post<BigDataSubmitCheckPhotoResp>(StringDecoder.decode("")) {
        json(BigDataCheckPhotoReq(requestUrlSuffix))
    }.await()
    Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + resp.requestId)
    // An empty request id leaves nothing to poll, so the continuation is resumed with a failure
    // immediately.
    if (resp.requestId.isEmpty()) {
        cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
        return
    }
    var requestTimes = 0
    withIO {
        // Poll the check result at most 5 times, 2 seconds apart, until it is no longer pending
        while (requestTimes < 5) {
            // Waiting before each attempt puts the first check about 2 seconds after submission
            // and the fifth at about 10 seconds.
            delay(2000)
            ++requestTimes
            // A DetectStatusCode result counts as still pending; any other result is final.
            val result = with(DualFaceMediaExecHelper) { coroutineScope.checkPhotoResult(resp.requestId, requestUrlSuffix) }
            if (result !is DualFaceMediaExecHelper.DetectResult.DetectStatusCode) {
                cont.resume(result)
                return@withIO
            }
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // All attempts used up without a final result
        withMain {
            cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
        }
    }
}

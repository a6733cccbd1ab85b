/*
 * Resumes the given continuation at once with a failure result and does no detection work.
 */
package com.luck.picture.lib

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.StringDecoder

suspend fun execBigDataDetectFallback(cont: Continuation<DualFaceMediaExecHelper.DetectResult>) {
    cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
}

package com.luck.picture.lib

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.StringDecoder

suspend fun execBigDataDetectFallback(cont: Continuation<DualFaceMediaExecHelper.CheckResult>) {
    cont.resume(DualFaceMediaExecHelper.CheckResult.CheckFailure(StringDecoder.decode("")))
}

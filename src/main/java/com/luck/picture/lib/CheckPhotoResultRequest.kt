/*
 * Sends the request id to a service, parses the reply and resumes the given continuation with a
 * detection result. Before Gson reads the reply into NiceBasicResp, it passes through
 * encodeFileName. A status-code field picks a failure or a status result. Otherwise the entry
 * keyed by suffixUrl goes to parseDetectResult. Errors while parsing become a failure that carries
 * the exception message.
 */
package com.luck.picture.lib

import com.drake.net.Post
import com.google.gson.Gson
import com.brimelor.wallpaper.networkv2.NiceBasicResp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Logger
import unnamed.StringDecoder

suspend fun requestCheckPhotoResult(
    scope: CoroutineScope,
    reqId: String,
    cont: Continuation<DualFaceMediaExecHelper.DetectResult>,
    suffixUrl: String
) {
    Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + reqId)
    val url = StringDecoder.decode("")
    val data = scope.Post<String>(url, block = PassthroughDataBlock(reqId)).await()
    Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + data)
    try {
        val gson = Gson()
        var r = ""
        val basicResp = gson.fromJson<NiceBasicResp>(with(DualFaceMediaExecHelper) { data.encodeFileName() },
            NiceBasicResp::class.java)
        if (basicResp.success && basicResp.data != null) {
            var key = StringDecoder.decode("")
            // A missing data object or key yields null here, and only null lets the code read the
            // result object below.
            var code = basicResp.data?.asJsonObject?.get(key)?.asInt
            // For example, 9999 resumes as DetectStatusCode(9999), while -1 or any other number
            // resumes as a failure.
            if (code == 9999) {
                cont.resume(DualFaceMediaExecHelper.DetectResult.DetectStatusCode(code))
                return
            } else if (code == -1) {
                cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
                return
            } else if (code != null) {
                cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
                return
            }
            key = StringDecoder.decode("")
            val result = basicResp.data?.asJsonObject?.get(key)?.asJsonObject
            // The nested result object is keyed by suffixUrl, so a missing entry resumes as a
            // failure.
            val jsonValue = result?.get(suffixUrl)?.asJsonObject
            if (jsonValue == null) {
                cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
                return
            }
            r = jsonValue.toString()

            cont.resume(DualFaceMediaExecHelper.parseDetectResult(r))
            return
        }
        // Reached when the reply is not successful or its data is null.
        cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("")))
    } catch (e: Exception) {
        Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
        cont.resume(DualFaceMediaExecHelper.DetectResult.DetectFailure(StringDecoder.decode("") + e.message))
    }
}

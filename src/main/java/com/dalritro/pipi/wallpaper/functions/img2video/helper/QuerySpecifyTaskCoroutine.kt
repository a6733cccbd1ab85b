/*
 * Polls one image-to-video task and reports its state through a caller-supplied continuation.
 * query runs querySpecifyTaskPost on an IO coroutine, awaits the I2VTaskResult, logs it and
 * resumes the continuation with a PollResult that matches the status. querySpecifyTaskPost sends a
 * blocking POST configured by QuerySpecifyTaskBlock and converts the body. If the request or
 * conversion throws, await rethrows and query never resumes the continuation, so the caller's
 * error path has to do that.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

import unnamed.Logger
import unnamed.PollResult
import unnamed.StringDecoder

/**
 * Queries the task and resumes [cont] with the state matching the returned task status.
 */
internal suspend fun CoroutineScope.query(
    id: Int,
    taskId: String,
    cont: Continuation<PollResult<I2VTaskResult>>
) {
    val path = StringDecoder.decode("")
    val block = QuerySpecifyTaskBlock(id, taskId)
    // The fresh SupervisorJob replaces the scope's job as parent, so a failed request is rethrown
    // from await instead of cancelling the receiver scope.
    val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        querySpecifyTaskPost(path, null, block)
    }).await()
    Logger.info(
        StringDecoder.decode(""),
        StringDecoder.decode("") + id +
            StringDecoder.decode("") + taskId + StringDecoder.decode("") +
            result.taskStatus + StringDecoder.decode("") + result.model +
            StringDecoder.decode("") + result.requestId
    )
    // If the response has an empty id, the queried taskId is used, so a Failure built below
    // carries the task id rather than an empty string.
    if (result.id.isEmpty()) {
        result.id = taskId
    }
    // The continuation is resumed exactly once, and any status that matches none of the three
    // decoded values is treated as a failure.
    when (result.taskStatus) {
        StringDecoder.decode("") -> cont.resume(PollResult.Running(result))
        StringDecoder.decode("") -> cont.resume(PollResult.Failure(result.id, result.taskStatusMsg))
        StringDecoder.decode("") -> cont.resume(PollResult.Success(result))
        else -> cont.resume(PollResult.Failure(result.id, result.taskStatusMsg))
    }
}

@OptIn(ExperimentalStdlibApi::class)
// Builds and executes the POST request, converting the response into an I2VTaskResult.
private suspend fun querySpecifyTaskPost(
    name: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): I2VTaskResult {
    // Throws CancellationException at once if the coroutine is already cancelled, before anything
    // is built or sent.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(name)
    request.method = Method.POST
    request.okHttpRequest.tag(tag)
    block?.invoke(request)
    // The interceptor runs after the caller's block, so it sees the JSON body already in place.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<I2VTaskResult>())
    // execute blocks the current thread, which is why query runs this on Dispatchers.IO.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return request.converter
            .onConvert<I2VTaskResult>(typeOf<I2VTaskResult>().javaType, response) as I2VTaskResult
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, StringDecoder.decode(""), e)
    }
}

/*
 * Looks up queued tasks with a blocking POST and converts the response into a List of I2VWorkItem.
 * The steps run in a fixed order: cancellation check, path and method, caller block, global
 * interceptor, type tag, synchronous execute and then conversion. Because execute blocks the
 * calling thread, callers run it on an IO dispatcher.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VWorkItem

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.ensureActive

import unnamed.StringDecoder

@OptIn(ExperimentalStdlibApi::class)
// Builds and executes the POST request, converting the response into a list of work items.
suspend fun queryTaskInQueuePost(
    name: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): List<I2VWorkItem> {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(name)
    request.method = Method.POST
    request.okHttpRequest.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // The full generic type List<I2VWorkItem> is recorded and passed to the converter, not just a
    // raw List.
    request.okHttpRequest.setKType(typeOf<List<I2VWorkItem>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return request.converter
            .onConvert<List<I2VWorkItem>>(typeOf<List<I2VWorkItem>>().javaType, response) as List<I2VWorkItem>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, StringDecoder.decode(""), e)
    }
}

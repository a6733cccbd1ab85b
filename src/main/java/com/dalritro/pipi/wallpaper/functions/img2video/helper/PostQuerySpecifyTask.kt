/*
 * Sends a blocking POST to the given path and converts the response into an I2VTaskResult,
 * following the same steps as postMaterialName.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.StringDecoder

/**
 * 以POST方式查询指定任务
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun postQuerySpecifyTask(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): I2VTaskResult {
    // Stops early if the calling coroutine is already cancelled, before any request is built.
    currentCoroutineContext().ensureActive()
    val request = BodyRequest()
    request.apply {
        setPath(path)
        this.method = Method.POST
        okHttpRequest.tag(tag)
        block?.invoke(this)
        // The interceptor runs after the caller's block, so it sees the final body and headers.
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<I2VTaskResult>())
    }
    // execute() blocks the current thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        request.converter
            .onConvert<I2VTaskResult>(typeOf<I2VTaskResult>().javaType, response)
            ?: throw NullPointerException(StringDecoder.decode(""))
    } catch (e: Throwable) {
        // A null result becomes a NullPointerException, which this branch wraps in
        // ConvertException along with any other error that is not network-related.
        when (e) {
            // 协成取消异常正常抛出不处理
            is CancellationException -> throw e

            // 网络异常不处理
            is NetException -> throw e

            // 转换异常
            else -> throw ConvertException(response, StringDecoder.decode(""), e)
        }
    }
}

/*
 * 按id拉取素材名称：fetchMaterialName builds a JSON body from the id and runs postMaterialName on the IO
 * dispatcher inside a NetDeferred, then awaits the result. It caches the decoded I2VListItem's
 * material name in I2VHelper and resumes the waiting continuation with that name. postMaterialName
 * sends a blocking POST and sorts failures into cancellation, network or conversion errors.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.RequestParams
import unnamed.StringDecoder

/**
 * 按id请求素材，缓存其名称并用名称恢复continuation
 */
suspend fun CoroutineScope.fetchMaterialName(id: String, continuation: Continuation<String>) {
    val path = StringDecoder.decode("")
    // The id is sent as an integer, and a non-numeric id such as "12a" is sent as 0.
    val block: BodyRequest.() -> Unit = {
        json(RequestParams(StringDecoder.decode("") to (id.toIntOrNull() ?: 0)))
    }
    // Adding a fresh SupervisorJob replaces the receiver scope's job, so this async is not a child
    // of that scope and its failure does not cancel the scope.
    val item = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postMaterialName(path, null, block)
    }).await()
    I2VHelper.putMaterialName(id, item.materialName)
    // If the request or conversion throws, await rethrows and this resume is never reached, so the
    // continuation stays suspended unless some other path resumes it.
    continuation.resume(item.materialName)
}

@OptIn(ExperimentalStdlibApi::class)
suspend fun postMaterialName(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): I2VListItem {
    currentCoroutineContext().ensureActive()
    val request = BodyRequest()
    request.apply {
        setPath(path)
        this.method = Method.POST
        okHttpRequest.tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<I2VListItem>())
    }
    // execute() blocks the thread until the response arrives, which is why fetchMaterialName runs
    // this on Dispatchers.IO.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        request.converter
            .onConvert<I2VListItem>(typeOf<I2VListItem>().javaType, response)
            ?: throw NullPointerException(StringDecoder.decode(""))
    } catch (e: Throwable) {
        // A null conversion result becomes a NullPointerException and is wrapped in
        // ConvertException here.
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

package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.ConverterFactory
import unnamed.CoroutineKeys
import unnamed.RequestBuilder
import unnamed.StringDecoder
import unnamed.TypeRegistry

/**
 * 以POST方式查询指定任务
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun postQuerySpecifyTask(
    path: String,
    tag: Any?,
    block: (RequestBuilder.() -> Unit)?
): I2VTaskResult {
    val job = currentCoroutineContext()[CoroutineKeys.Key]
    currentCoroutineContext().ensureActive()
    val request = RequestBuilder()
    request.apply {
        this.path = path
        this.method = Method.POST
        this.tag = tag
        this.job = job
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        TypeRegistry.register(okHttpBuilder, typeOf<I2VTaskResult>())
    }
    val response = request.okHttpClient.newCall(request.build()).execute()
    return try {
        ConverterFactory.getConverter(response.request())
            .convert(typeOf<I2VTaskResult>().javaType, response)
            ?: throw NullPointerException(StringDecoder.decode(""))
    } catch (e: Throwable) {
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

package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VWorkItem

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.ensureActive

import unnamed.GroupContextKey
import unnamed.RequestBuilder
import unnamed.StringDecoder
import unnamed.converter
import unnamed.setKType

// Builds and executes the POST request, converting the response into a list of work items.
suspend fun queryTaskInQueuePost(
    name: String,
    tag: Any?,
    block: (RequestBuilder.() -> Unit)?
): List<I2VWorkItem> {
    coroutineContext.ensureActive()
    val request = RequestBuilder()
    request.setPath(name)
    request.setMethod(Method.POST)
    request.setGroup(coroutineContext[GroupContextKey.KEY])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.getOkHttpRequest().setKType(typeOf<List<I2VWorkItem>>())
    val response = request.getOkHttpClient().newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<List<I2VWorkItem>>(typeOf<List<I2VWorkItem>>().javaType, response) as List<I2VWorkItem>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, StringDecoder.decode(""), e)
    }
}

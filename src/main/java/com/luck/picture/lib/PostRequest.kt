/*
 * Sends a POST on the calling thread and returns the response body as a String. The request is
 * assembled, passed to the global interceptor, tagged with its expected type, built and executed
 * synchronously. Conversion failures other than cancellation and network errors are wrapped in a
 * ConvertException.
 */
package com.luck.picture.lib

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import unnamed.StringDecoder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Builds and executes a POST request and converts the response body to a String.
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postForString(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): String {
    // Throws at once if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val builder = BodyRequest().apply {
        setPath(path)
        method = Method.POST
        okHttpRequest.tag(tag)
        block?.invoke(this)
    }

    // The interceptor runs after the caller's block, so it sees the final path, tag and body.
    NetConfig.requestInterceptor?.interceptor(builder)
    builder.okHttpRequest.setKType(typeOf<String>())
    val request = builder.buildRequest()
    // execute() blocks the current thread until a response arrives.
    val response = builder.okHttpClient.newCall(request).execute()

    try {
        return builder.converter.onConvert<String>(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw  e
    } catch (e: NetException) {
        throw  e
    } catch (e: Throwable) {
        throw ConvertException(response, StringDecoder.decode(""), e)
    }
}

package com.luck.picture.lib

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.CoroutineKeys
import unnamed.RequestBuilder
import unnamed.RequestTypeChecks
import unnamed.ResponseConverters
import unnamed.StringDecoder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Builds and executes a POST request and converts the response body to a String.
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.postForString(path: String, tag: Any? = null, noinline block: (RequestBuilder.() -> Unit)? = null): String {
    coroutineContext.ensureActive()
    val builder = RequestBuilder().apply {
        this.url = path
        method = Method.POST
        setCoroutineElement(coroutineContext[CoroutineKeys.requestKey])
        this.tag = tag
        block?.invoke(this)
    }

    NetConfig.requestInterceptor?.interceptor(builder)
    RequestTypeChecks.checkType(builder.params, typeOf<String>())
    val request = builder.buildRequest()
    val response = builder.client.newCall(request).execute()

    try {
        return ResponseConverters.getConverter(response.request)
            .convert(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw  e
    } catch (e: NetException) {
        throw  e
    } catch (e: Throwable) {
        throw ConvertException(response, StringDecoder.decode(""), e)
    }
}

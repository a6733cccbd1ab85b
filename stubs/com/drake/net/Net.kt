// Stand-in for drake Net's coroutine request builders Get/Post (com.drake.net): run on IO, convert the
// response with the request's NetConverter into the reified result type.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The request runs on IO under its own SupervisorJob, so cancelling the calling scope leaves the
 * running OkHttp call going in this stub, while drake Net also cancels a scope's requests when the
 * scope is cancelled.
 */
inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { UrlRequest().execute(path, tag, block, typeOf<M>()) })

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    NetDeferred(async(Dispatchers.IO + SupervisorJob()) { BodyRequest().execute(path, tag, block, typeOf<M>()) })

@PublishedApi
@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal fun <R : BaseRequest, M> R.execute(path: String, tag: Any?, block: (R.() -> Unit)?, type: KType): M {
    setPath(path)
    okHttpRequest.tag(tag)
    block?.invoke(this)
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    val request = buildRequest()
    val response = try {
        okHttpClient.newCall(request).execute()
    } catch (e: NetException) {
        throw e
    } catch (e: IOException) {
        throw NetException(request, e.message, e)
    }
    return try {
        converter.onConvert<M>(type.javaType, response) as M
    } catch (e: Throwable) {
        when (e) {
            is CancellationException, is NetException -> throw e
            else -> throw ConvertException(response, "An exception occurred while converting the response", e)
        }
    }
}

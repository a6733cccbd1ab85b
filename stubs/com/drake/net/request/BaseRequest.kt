// Stand-in for drake Net's BaseRequest/BodyRequest/UrlRequest: builds the OkHttp request of a Get/Post call.
// Paths are joined to NetConfig.host; setKType also sends the result type as header X-Result-Type
// (the stand-in server routes by it).
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.ProgressListener
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.reflect.KType
import kotlin.reflect.javaType

/** Where and under which name a File result is downloaded, and who hears its progress. */
class DownloadConfig(var dir: String? = null, var name: String? = null, val listeners: MutableList<ProgressListener> = ArrayList())

open class BaseRequest(var method: Method = Method.GET) {
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    private var path = ""

    fun setPath(path: String?) {
        this.path = path.orEmpty()
    }

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    private var download: DownloadConfig? = null

    private fun download() = download ?: DownloadConfig().also { download = it }

    fun setDownloadFileName(name: String?) {
        download().name = name
    }

    fun setDownloadDir(dir: String?) {
        download().dir = dir
    }

    fun setDownloadDir(dir: File?) = setDownloadDir(dir?.absolutePath)

    fun addDownloadListener(listener: ProgressListener) {
        download().listeners.add(listener)
    }

    protected open fun requestBody(): RequestBody? = null

    fun buildRequest(): Request {
        val url = if (path.startsWith("http://") || path.startsWith("https://")) path else NetConfig.host + path
        download?.let { okHttpRequest.tag(DownloadConfig::class.java, it) }
        return okHttpRequest.url(url).method(method.name, requestBody()).build()
    }
}

class UrlRequest : BaseRequest(Method.GET)

class BodyRequest(method: Method = Method.POST) : BaseRequest(method) {
    var body: RequestBody? = null
    var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    /** JSON body from a String, JSONObject/JSONArray, Map or any bean (through Gson). */
    fun json(body: Any?) {
        val text = when (body) {
            null -> ""
            is String, is JSONObject, is JSONArray -> body.toString()
            is Map<*, *> -> JSONObject(body).toString()
            else -> Gson().toJson(body)
        }
        this.body = text.toRequestBody(mediaType)
    }

    fun json(vararg body: Pair<String, Any?>) = json(body.toMap())

    override fun requestBody(): RequestBody = body ?: ByteArray(0).toRequestBody(mediaType)
}

/** Records the result type the caller asked for on the request (tag + X-Result-Type header). */
@OptIn(ExperimentalStdlibApi::class)
fun Request.Builder.setKType(type: KType): Request.Builder =
    tag(KType::class.java, type).header("X-Result-Type", type.javaType.typeName)

val Request.kType: KType? get() = tag(KType::class.java)

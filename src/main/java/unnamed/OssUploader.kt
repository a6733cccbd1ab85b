/*
 * Uploads a file with a blocking OkHttp PUT, reads the url field from the JSON answer and turns
 * every failure into an empty string. The async overloads run that upload on a new thread and hand
 * the result to the main thread, where an empty result means failure. The nested objects only
 * expose path prefixes and the JPEG content type for callers that build upload parameters.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brimelor.base.oss.OssParameters
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/**
 * 上传文件到对象存储：把 [OssParameters.path] 的文件 PUT 到 `<host>upload/<ossFilePath>`，
 * 成功时回调存储返回的文件地址，失败时回调 onClear / 返回 ""。
 */
object OssUploader {
    private const val IMAGE_TYPE = "image/jpeg"
    /**
     * One client, built on first use and shared by every upload, so connections can be pooled.
     */
    private val client by lazy { OkHttpClient() }
    /**
     * A handler on the main looper, used to deliver upload results on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** 换脸、换发型的上传目录与类型 */
    object Config {
        const val basePath = ""
        const val contentType = IMAGE_TYPE
        fun contentType() = IMAGE_TYPE
        fun filePathPrefix() = basePath
        fun ossFilePathPrefix() = basePath
    }

    object FileType {
        const val prefix = ""
        const val contentType = IMAGE_TYPE
    }

    object ImageConfig {
        fun ossDir() = ""
        fun contentType() = IMAGE_TYPE
    }

    object Dir {
        const val pathPrefix = ""
        const val contentType = IMAGE_TYPE
    }

    object ContentTypes {
        fun defaultContentType() = IMAGE_TYPE
    }

    /** 在当前线程上传，返回文件地址，失败为 "" */
    @JvmStatic
    fun uploadFile(context: Context, params: OssParameters): String = try {
        val file = File(params.path ?: "")
        // No separator is added between the host and "upload/". For example, an object path of
        // face/a.jpg is put at the host value followed directly by upload/face/a.jpg.
        val request = Request.Builder()
            .url(HostProvider.getHost() + "upload/" + params.ossFilePath)
            .put(file.asRequestBody(params.contentType.toMediaTypeOrNull()))
            .build()
        // use closes the response. A non-2xx status gives an empty string, and so does an answer
        // with no url field, through optString. Bad JSON or a missing body throws and lands in the
        // catch below.
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) JSONObject(response.body!!.string()).optString("url") else ""
        }
    } catch (e: Exception) {
        // Any failure, from a missing file to a network error, is printed and returned as an empty
        // string.
        e.printStackTrace()
        ""
    }

    /** 在后台上传，结果回到主线程 */
    @JvmStatic
    fun upload(context: Context, params: OssParameters, listener: Listener2) {
        // An empty url is reported as onClear. Any other value goes to onMessage.
        upload(context, params) { url -> if (url.isEmpty()) listener.onClear() else listener.onMessage(url) }
    }

    @JvmStatic
    fun upload(context: Context, params: OssParameters, block: (String) -> Unit) {
        // Each call starts its own thread, because uploadFile blocks for the whole request.
        Thread {
            val url = uploadFile(context, params)
            // Posting to the main looper means block always runs on the UI thread.
            mainHandler.post { block(url) }
        }.start()
    }
}

package unnamed

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * 请求参数：由键值对组成的 JSON 对象（也称 RequestParams）。
 * [post] 把 JSON 发到服务端，应答在主线程回给 [JsonCallback]。
 */
open class BaseRequest(vararg pairs: Pair<String, Any?>) : HashMap<String, Any?>(pairs.toMap()) {

    interface JsonCallback {
        fun onSuccess(json: JSONObject?)

        fun onFailure(json: JSONObject?)
    }

    companion object {
        private val client by lazy { OkHttpClient() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun param(key: String, value: Any?): Pair<String, Any?> = key to value

        /**
         * 发出接口 [api] 的请求：请求头带上结果类型 JSONObject 与接口名（X-Api），替身服务据此应答。
         * 2xx 且应答是 JSON 对象时 onSuccess，否则 onFailure（应答是 JSON 对象时带上它）。
         */
        fun post(api: String, body: JSONObject?, callback: JsonCallback) {
            val request = Request.Builder()
                .url(HostProvider.getHost())
                .header("X-Result-Type", JSONObject::class.java.name)
                .header("X-Api", api)
                .post((body ?: JSONObject()).toString().toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    mainHandler.post { callback.onFailure(null) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val json = response.use { runCatching { JSONObject(it.body!!.string()) }.getOrNull() }
                    mainHandler.post {
                        if (response.isSuccessful && json != null) callback.onSuccess(json) else callback.onFailure(json)
                    }
                }
            })
        }
    }
}

typealias RequestParams = BaseRequest

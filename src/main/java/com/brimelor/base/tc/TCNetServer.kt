/*
 * Calls a face-detection HTTP service with headers signed from the credentials in a TCKeyBean, and
 * can fetch that key bean beforehand. The companion's two fetchKey variants, one with a callback
 * and one suspending, get the bean from JsonRequester; the caller then builds an instance with it.
 * detectFace serialises a request, adds signed headers built from keyBean and the body, posts it
 * through a lazily built OkHttp client, then parses, filters and hands back the result.
 * detectFaceAttributes does the same through a Net Post coroutine on the IO dispatcher. Both read
 * keyBean at request time, and every call gets a fresh timestamp and signature.
 */
package com.brimelor.base.tc

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.google.gson.Gson
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.expand.runOnMain
import java.io.DataInputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.DetectFaceCallback
import unnamed.JsonConverter
import unnamed.JsonRequester
import unnamed.StringDecoder

/**
 * keyBean supplies tmpSecretId, tmpSecretKey and token for every signed request, and is read again
 * on each call.
 */
class TCNetServer(private var keyBean: TCKeyBean) {

    companion object {
        /**
         * These constants are shared by detectFace and buildHeaders. contentType is sent as a
         * header and is also parsed with toMediaType, so it must be a valid media type or
         * detectFace throws before the call is queued.
         */
        @JvmField
        val url = StringDecoder.decode("")
        @JvmField
        val host = StringDecoder.decode("")
        @JvmField
        val contentType = StringDecoder.decode("")

        /**
         * onFailure gives null. On success, one string field is read from the JSON. A missing
         * field comes back from optString as an empty string rather than null, so the parse still
         * runs and decides the result. A null JSON object gives null.
         */
        fun fetchKey(block: (TCKeyBean?) -> Unit) {
            JsonRequester().request(object : BaseRequest.JsonCallback {
                override fun onFailure(jsonObject: JSONObject?) {
                    block.invoke(null)
                }

                override fun onSuccess(jsonObject: JSONObject?) {
                    block.invoke(
                        jsonObject?.optString(StringDecoder.decode(""))?.let {
                            GsonUtils.fromJson(
                                it,
                                TCKeyBean::class.java
                            )
                        })
                }
            })
        }

        /**
         * This suspends until the requester calls back, then resumes with the same parse result
         * that the callback variant would pass to its block.
         */
        suspend fun fetchKey(): TCKeyBean? {
            return suspendCoroutine<TCKeyBean?> { continuation ->
                JsonRequester().request(object : BaseRequest.JsonCallback {
                    override fun onFailure(jsonObject: JSONObject?) {
                        continuation.resume(null)
                    }

                    override fun onSuccess(jsonObject: JSONObject?) {
                        continuation.resume(
                            jsonObject?.optString(StringDecoder.decode(""))?.run {
                                GsonUtils.fromJson(
                                    this,
                                    TCKeyBean::class.java
                                )
                            }
                        )
                    }
                })
            }
        }
    }

    /**
     * The client is built on first use by detectFace and shared by later calls on this instance.
     * detectFaceAttributes does not use it.
     */
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * 构造签名请求
     */
    private fun buildSignRequest(zone: String, requestBodyStr: String): SignRequestInfo {
        // A new SignRequestInfo is built for each call, with an empty query list and two signed
        // header pairs: contentType and the zone argument. Both callers pass the exact JSON string
        // they then send as the body.
        val signRequestInfo = SignRequestInfo()
        signRequestInfo.queryList = arrayListOf()

        //请求头
        val signedHeadersList = signRequestInfo.signedHeadersList
        signedHeadersList.add(StringDecoder.decode("") to contentType)
        signedHeadersList.add(StringDecoder.decode("") to zone)
        signRequestInfo.requestBodyStr = requestBodyStr

        return signRequestInfo
    }

    private fun buildHeaders(requestBodyStr: String): Headers {
        val builder = Headers.Builder()
        // One timestamp feeds both the signature and the seconds header, so the two always match.
        // For example, 1234567890123 ms is sent as "1234567890".
        val timestamp = System.currentTimeMillis()
        // The value from TCSignHelper.getAuthorization signs over host and the body string, so any
        // change to the body after this point would stop it matching.
        builder.add(
            StringDecoder.decode(""),
            TCSignHelper.getAuthorization(
                timestamp,
                keyBean.tmpSecretId,
                keyBean.tmpSecretKey,
                buildSignRequest(host, requestBodyStr),
                StringDecoder.decode("")
            )
        )
        builder.add(StringDecoder.decode(""), contentType)
        builder.add(StringDecoder.decode(""), StringDecoder.decode(""))
        builder.add(StringDecoder.decode(""), host)
        builder.add(StringDecoder.decode(""), StringDecoder.decode(""))
        builder.add(StringDecoder.decode(""), (timestamp / 1000).toString())
        builder.add(StringDecoder.decode(""), StringDecoder.decode(""))
        builder.add(StringDecoder.decode(""), keyBean.token)
        return builder.build()
    }

    fun detectFace(base64: String, max: Int = 5, callback: DetectFaceCallback) {
        // max defaults to 5 and goes straight into the request object.
        val request = TCDetectFaceRequest(base64, max)
        val gson = Gson()
        // The body is serialised once, and this same string is both signed and sent.
        val requestBodyStr = gson.toJson(request)


        val requestBody = requestBodyStr.toRequestBody(contentType.toMediaType())

        val request2 = Request.Builder()
            .url(url)
            .headers(buildHeaders(requestBodyStr))
            .post(requestBody)
            .build()

        // enqueue returns at once. Every failure path calls callback.onFailed on the OkHttp
        // callback thread, while onSuccess is posted through runOnMain.
        client.newCall(request2).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Tag.logMessage(StringDecoder.decode("") + e.message)
                callback.onFailed()
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                try {
                    // A non-2xx status is thrown here so that the catch below turns it into
                    // onFailed.
                    if (!response.isSuccessful) throw IOException(StringDecoder.decode("") + response)
                    // A null body makes the !! throw NullPointerException, which is also caught
                    // below.
                    val inputStream = DataInputStream(response.body!!.byteStream())
                    val buf = ByteArray(4096)
                    var len: Int = -1
                    val str = StringBuilder()
                    while (inputStream.read(buf).also { len = it } != -1) {
                        str.append(String(buf, 0, len, Charsets.UTF_8))
                    }
                    Tag.logMessage(StringDecoder.decode("") + str)
                    // The elvis applies to the result of let, which is the parsed response
                    // returned by apply, or null. The fallback branch therefore runs only when the
                    // nested object is missing or does not parse into DetectResponse.
                    JSONObject(str.toString()).optJSONObject(StringDecoder.decode("")).let {
                        GsonUtils.fromJson(it?.toString(), DetectResponse::class.java)
                            ?.apply {
                                // A null faceInfos and an empty one are handled the same way, as
                                // no face found.
                                if ((faceInfos?.size ?: 0) == 0) {
                                    //未找到人脸
                                    Tag.logMessage(StringDecoder.decode(""))
                                    callback.onFailed()
                                } else {
                                    // 过滤掉过小的人脸
                                    val newList = arrayListOf<FaceInfo>()
                                    faceInfos?.forEach {
                                        // A face is kept only if both sides are strictly greater
                                        // than 34. For example, 35x40 is kept but 34x80 is
                                        // dropped. If every face is dropped, onSuccess still runs
                                        // with an empty list.
                                        if (it.Height > 34 && it.Width > 34) {
                                            newList.add(it)
                                        }
                                    }
                                    // The filtered list replaces the one on the same response
                                    // object before that object is posted to the main thread.
                                    this.faceInfos = newList
                                    runOnMain { callback.onSuccess(this) }
                                }
                            }
                    } ?: kotlin.run {
                        Tag.logMessage(StringDecoder.decode(""))
                        callback.onFailed()
                    }
                } catch (e: Exception) {
                    Tag.logMessage(StringDecoder.decode("") + e.message)
                    callback.onFailed()
                }
            }
        })
    }

    /**
     * The values in these holder objects are decoded once, when each object is first accessed.
     */
    internal object ResponseKeys {
        @JvmField
        val key1 = StringDecoder.decode("")
        @JvmField
        val key2 = StringDecoder.decode("")
        @JvmField
        val key3 = StringDecoder.decode("")
        @JvmField
        val key4 = StringDecoder.decode("")
        @JvmField
        val key5 = StringDecoder.decode("")
        @JvmField
        val key6 = StringDecoder.decode("")
        @JvmField
        val key7 = StringDecoder.decode("")
    }

    internal object TokenKeys {
        @JvmField
        val key1 = StringDecoder.decode("")
    }

    internal object RequestKeys {
        @JvmField
        val key1 = StringDecoder.decode("")
        @JvmField
        val key2 = StringDecoder.decode("")
        @JvmField
        val key3 = StringDecoder.decode("")
        @JvmField
        val key4 = StringDecoder.decode("")
        @JvmField
        val key5 = StringDecoder.decode("")
        @JvmField
        val key6 = StringDecoder.decode("")
        @JvmField
        val key7 = StringDecoder.decode("")
        @JvmField
        val key8 = StringDecoder.decode("")
        @JvmField
        val key9 = StringDecoder.decode("")
        @JvmField
        val key10 = StringDecoder.decode("")
        @JvmField
        val key11 = StringDecoder.decode("")
    }

    internal object UrlKeys {
        @JvmField
        val key1 = StringDecoder.decode("")
    }

    object SignHeaders {
        @JvmField
        val key1 = StringDecoder.decode("")
        @JvmField
        val key2 = StringDecoder.decode("")
        @JvmField
        val key3 = StringDecoder.decode("")
        @JvmField
        val key4 = StringDecoder.decode("")
        @JvmField
        val key5 = StringDecoder.decode("")
        @JvmField
        val key6 = StringDecoder.decode("")
        @JvmField
        val key7 = StringDecoder.decode("")
        @JvmField
        val key8 = StringDecoder.decode("")
    }

    /**
     * Any exception is printed and turned into null, including one raised by await when the
     * request or its conversion fails. Unlike detectFace, this method signs with a different zone
     * constant and its own content type, and it does no face filtering.
     */
    suspend fun detectFaceAttributes(base64: String): TCDetectFaceAttributesResponse? {
        return withContext(Dispatchers.IO) {
            try {
                val requestBodyJson = Gson().toJson(TCDetectFaceAttributesRequest(base64))
                val contentTypeJson = StringDecoder.decode("")
                Post<TCDetectFaceAttributesResponse>(StringDecoder.decode("")) {
                    // The timestamp is taken inside the request block, so the signature and the
                    // seconds header below share it.
                    val timestamp = System.currentTimeMillis()
                    addHeader(
                        StringDecoder.decode(""),
                        TCSignHelper.getAuthorization(
                            timestamp,
                            keyBean.tmpSecretId,
                            keyBean.tmpSecretKey,
                            buildSignRequest(StringDecoder.decode(""), requestBodyJson),
                            StringDecoder.decode("")
                        )
                    )
                    addHeader(StringDecoder.decode(""), contentTypeJson)
                    addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                    addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                    addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                    addHeader(StringDecoder.decode(""), (timestamp / 1000).toString())
                    addHeader(StringDecoder.decode(""), StringDecoder.decode(""))
                    addHeader(StringDecoder.decode(""), keyBean.token)
                    // The media type and the body both use contentTypeJson, matching the
                    // content-type header added above.
                    converter = JsonConverter()
                    mediaType = contentTypeJson.toMediaType()
                    body = requestBodyJson.toRequestBody(contentTypeJson.toMediaType())
                }.await()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}

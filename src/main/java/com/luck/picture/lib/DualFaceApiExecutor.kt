/*
 * Both check calls build a JSON body and go through post; all three public calls switch to
 * Dispatchers.IO, so callers may suspend from the main thread.
 */
package com.luck.picture.lib

import android.content.Context
import com.brimelor.base.oss.OssParameters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import unnamed.HostProvider
import unnamed.OssUploader
import unnamed.StringDecoder

/**
 * 双人换脸的照片检测：上传照片、提交检测、查询检测结果。
 * 请求发到服务端（请求头 X-Api 标明接口），应答原样交回调用方解析。
 */
object DualFaceApiExecutor {
    /**
     * One client, built on first use, serves every request.
     */
    private val client by lazy { OkHttpClient() }

    suspend fun execBigDataDetect(imagePath: String): Response<ResponseBody?> =
        post("execBigDataDetect", JSONObject().put(StringDecoder.decode(""), imagePath))

    suspend fun checkPhotoResult(code: String, imagePath: String): Response<ResponseBody?> =
        post("checkPhotoResult", JSONObject().put(StringDecoder.decode(""), code).put(StringDecoder.decode(""), imagePath))

    /** 上传照片，返回其地址，失败为 "" */
    suspend fun uploadToOss(context: Context, path: String): String = withContext(Dispatchers.IO) {
        OssUploader.uploadFile(context, OssParameters().apply {
            // The remote path is the file name alone: /sdcard/a/b.jpg uploads as b.jpg.
            ossFilePath = File(path).name
            contentType = OssUploader.ContentTypes.defaultContentType()
            this.path = path
        })
    }

    private suspend fun post(api: String, body: JSONObject): Response<ResponseBody?> = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(HostProvider.getHost())
            .header("X-Result-Type", ResponseBody::class.java.name)
            .header("X-Api", "DualFaceApiExecutor.$api")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // execute blocks until the reply arrives, which is why post runs on the IO dispatcher.
        val raw = client.newCall(request).execute()
        // Wraps the reply without reading its body: a 2xx reply becomes Response.success with a
        // body that may be null, and anything else becomes Response.error with its body.
        if (raw.isSuccessful) Response.success(raw.body, raw) else Response.error(raw.body!!, raw)
    }
}
